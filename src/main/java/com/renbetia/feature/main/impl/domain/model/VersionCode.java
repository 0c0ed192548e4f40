/*
 * Wraps one int version code as a value: two instances are equal exactly when their numbers match,
 * and the hash is the number itself, e.g. 42 hashes to 42.
 */
package com.renbetia.feature.main.impl.domain.model;

public final class VersionCode {
   public final int versionCode;

   public VersionCode(int versionCode) {
      super();
      this.versionCode = versionCode;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof VersionCode ? this.versionCode == ((VersionCode) other).versionCode : false;
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.versionCode);
   }

   public final String toString() {
      return "VersionCode(versionCode=" + this.versionCode + ")";
   }
}
