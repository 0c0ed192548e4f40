/*
 * Holds a login, two password strings and three notification flags, compared, hashed and printed
 * by all six fields.
 */
package com.renbetia.feature.main.impl.domain.model;

public final class SettingsSetUpRequest {
   public final String login;
   public final String password1;
   public final String password2;
   public final boolean emailNotifications;
   public final boolean pushNotifications;
   public final boolean telegramNotifications;

   // Only the notification flags are set; credentials stay empty.
   public SettingsSetUpRequest(boolean emailNotifications, boolean pushNotifications, boolean telegramNotifications) {
      super();
      // equals and hashCode call methods on these strings, so a null here would make them throw;
      // empty strings avoid that.
      this.login = "";
      this.password1 = "";
      this.password2 = "";
      this.emailNotifications = emailNotifications;
      this.pushNotifications = pushNotifications;
      this.telegramNotifications = telegramNotifications;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingsSetUpRequest)) {
         return false;
      } else {
         if (!this.login.equals(((SettingsSetUpRequest) other).login)) {
            return false;
         } else if (!this.password1.equals(((SettingsSetUpRequest) other).password1)) {
            return false;
         } else if (!this.password2.equals(((SettingsSetUpRequest) other).password2)) {
            return false;
         } else if (this.emailNotifications != ((SettingsSetUpRequest) other).emailNotifications) {
            return false;
         } else if (this.pushNotifications != ((SettingsSetUpRequest) other).pushNotifications) {
            return false;
         } else {
            return this.telegramNotifications == ((SettingsSetUpRequest) other).telegramNotifications;
         }
      }
   }

   public final int hashCode() {
      // e.g. with the three empty strings (hash 0) and flags true, false, false, Boolean.hashCode
      // gives 1231 and 1237, so the chain runs 0, 0, 1231, 39398, 1222575.
      return ((((this.login.hashCode() * 31 + this.password1.hashCode()) * 31 + this.password2.hashCode()) * 31 + Boolean.hashCode(this.emailNotifications)) * 31 + Boolean.hashCode(this.pushNotifications)) * 31 + Boolean.hashCode(this.telegramNotifications);
   }

   public final String toString() {
      return "SettingsSetUpRequest(login=" + this.login + ", password1=" + this.password1 + ", password2=" + this.password2 + ", emailNotifications=" + this.emailNotifications + ", pushNotifications=" + this.pushNotifications + ", telegramNotifications=" + this.telegramNotifications + ")";
   }
}
