/*
 * Names three vote states, scoring them 0, 1 and -1.
 */
package com.renbetia.feature.main.impl.domain.model;

public enum LikeVote {
   None(0),
   Like(1),
   Dislike(-1);

   public final int score;

   private LikeVote(int score) {
      this.score = score;
   }
}
