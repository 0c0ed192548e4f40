/*
 * Immutable pair of like and dislike counts with value equality, produced by its serializer from
 * input where either count may be absent.
 */
package com.renbetia.feature.main.impl.data.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class LikesDTO {
    public static final LikesDTO$Companion Companion = new LikesDTO$Companion();
    public final int dislikes;
    public final int likes;

    /**
     * Bit 1 of seenFields says likes was decoded and bit 2 says dislikes was. An unset bit stores
     * 0 instead of the passed value, so a mask of 1 with arguments 5 and 9 gives likes 5, dislikes
     * 0.
     */
    public LikesDTO(int seenFields, int likes, int dislikes) {
        if ((seenFields & 1) == 0) {
            this.likes = 0;
        } else {
            this.likes = likes;
        }
        if ((seenFields & 2) == 0) {
            this.dislikes = 0;
        } else {
            this.dislikes = dislikes;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LikesDTO)) {
            return false;
        }
        LikesDTO likesDTO = (LikesDTO) obj;
        return this.likes == likesDTO.likes && this.dislikes == likesDTO.dislikes;
    }

    public final int hashCode() {
        // The hash is the likes hash times 31 plus the dislikes hash. For likes 2 and dislikes 1
        // this gives 2 * 31 + 1 = 63.
        return Integer.hashCode(this.dislikes) + (Integer.hashCode(this.likes) * 31);
    }

    public final String toString() {
        int likes = this.likes;
        int dislikes = this.dislikes;
        StringBuilder sb = new StringBuilder("LikesDTO(likes=");
        sb.append(likes);
        sb.append(", dislikes=");
        sb.append(dislikes);
        sb.append(")");
        return sb.toString();
    }
}
