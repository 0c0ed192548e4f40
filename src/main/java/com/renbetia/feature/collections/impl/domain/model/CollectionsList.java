/*
 * Domain-layer model of one page of collections: the page number, the total page count and the
 * collections on that page. Equality covers all three fields, and the list is compared element by
 * element.
 */
package com.renbetia.feature.collections.impl.domain.model;

import java.util.ArrayList;

public final class CollectionsList {

    public final int page;
    public final int pagesTotal;
    /**
     * The list is stored as given, so later changes to the caller's list show up here and change
     * equals and hashCode results.
     */
    public final ArrayList<Collection> collections;

    /**
     * The list comes first in the argument order, then page, then pagesTotal, which differs from
     * the field order.
     */
    public CollectionsList(ArrayList<Collection> arrayList, int page, int pagesTotal) {
        this.page = page;
        this.pagesTotal = pagesTotal;
        this.collections = arrayList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CollectionsList) {
                CollectionsList list = (CollectionsList) o;
                if (this.page == list.page && this.pagesTotal == list.pagesTotal && this.collections.equals(list.collections))
                    return true ;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.page);
        int result0 = Integer.hashCode(this.pagesTotal);
        // Folds page, pagesTotal and the list in that order: for page 2 and pagesTotal 5 this is
        // (2 * 31 + 5) * 31 = 2077, plus the list's hash.
        return this.collections.hashCode() + ((result0 + result * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionsList(page=");
        sb.append(this.page);
        sb.append(", pagesTotal=");
        sb.append(this.pagesTotal);
        sb.append(", collections=");
        return sb.append(this.collections).append(")").toString();
    }
}
