/*
 * Holds a list of HistoryItem entries with an amount and a page number, compared and hashed by all
 * three fields.
 */
package com.renbetia.feature.main.impl.domain.model;

import java.util.ArrayList;

public final class History {
   public final int amount;
   public final ArrayList<HistoryItem> items;
   public final int page;

   /**
    * Parameter order is items, amount, page, unlike the field order used by equals and toString,
    * so callers must follow this constructor order.
    */
   public History(ArrayList<HistoryItem> items, int amount, int page) {
      super();
      this.amount = amount;
      this.items = items;
      this.page = page;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof History)) {
         return false;
      } else {
         if (this.amount != ((History) other).amount) {
            return false;
         } else if (!this.items.equals(((History) other).items)) {
            return false;
         } else {
            return this.page == ((History) other).page;
         }
      }
   }

   public final int hashCode() {
      return (Integer.hashCode(this.amount) * 31 + this.items.hashCode()) * 31 + Integer.hashCode(this.page);
   }

   public final String toString() {
      return "History(amount=" + this.amount + ", items=" + this.items + ", page=" + this.page + ")";
   }
}
