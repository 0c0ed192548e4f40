package com.renbetia.feature.main.impl.domain.model;

import com.google.mlkit.common.internal.zzb;

/**
 * score gives each vote a signed weight: Like +1, Dislike -1, None 0.
 */
public enum LikeVote {
   None(0),
   Like(1),
   Dislike(-1);

   public static final zzb Companion = new zzb((byte) 15);
   public final int score;

   private LikeVote(int score) {
      this.score = score;
   }
}
