/*
 * Holds like and dislike counts together with a LikeVote, compared, hashed and printed by all
 * three values.
 */
package com.renbetia.feature.main.impl.domain.model;

public final class ContentLikes {
   public final int likes;
   public final int dislikes;
   public final LikeVote userVote;

   public ContentLikes(int likes, int dislikes, LikeVote userVote) {
      super();
      this.likes = likes;
      this.dislikes = dislikes;
      this.userVote = userVote;
   }

   /**
    * Adds both counts, e.g. 12 likes and 3 dislikes give 15; very large counts overflow int and
    * wrap negative.
    */
   public final int getTotal() {
      return this.likes + this.dislikes;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentLikes)) {
         return false;
      } else {
         if (this.likes != ((ContentLikes) other).likes) {
            return false;
         } else if (this.dislikes != ((ContentLikes) other).dislikes) {
            return false;
         } else {
            return this.userVote == ((ContentLikes) other).userVote;
         }
      }
   }

   public final int hashCode() {
      // userVote must be non-null here, since its hashCode is called directly.
      return (Integer.hashCode(this.likes) * 31 + Integer.hashCode(this.dislikes)) * 31 + this.userVote.hashCode();
   }

   public final String toString() {
      return "ContentLikes(likes=" + this.likes + ", dislikes=" + this.dislikes + ", userVote=" + this.userVote + ")";
   }
}
