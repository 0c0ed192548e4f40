/*
 * Pairs a list of Session entries with a maximum session count, compared and hashed by both. The
 * constructor stores both as given, without relating the list size to maxSessions.
 */
package com.renbetia.feature.main.impl.domain.model;

import java.util.List;

public final class SessionList {
   public final int maxSessions;
   public final List<Session> sessions;

   public SessionList(int maxSessions, List<Session> sessions) {
      super();
      this.maxSessions = maxSessions;
      // The list is kept by reference, so later changes the caller makes to it show up in this
      // object and its hash.
      this.sessions = sessions;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionList)) {
         return false;
      } else {
         if (this.maxSessions != ((SessionList) other).maxSessions) {
            return false;
         } else {
            return this.sessions.equals(((SessionList) other).sessions);
         }
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.maxSessions) * 31 + this.sessions.hashCode();
   }

   public final String toString() {
      return "SessionList(maxSessions=" + this.maxSessions + ", sessions=" + this.sessions + ")";
   }
}
