/*
 * Action that asks to refresh favorites of one ContentType and carries a flag for showing a
 * loading indicator; both fields take part in equality and hashing.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public final class FavoritesAction$RefreshAllContent extends FavoritesAction {

    public final ContentType contentType;
    public final boolean showIndicator;

    public FavoritesAction$RefreshAllContent(ContentType contentType, boolean showLoadingIndicator) {
        this.contentType = contentType;
        this.showIndicator = showLoadingIndicator;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FavoritesAction$RefreshAllContent)) {
                return false;
            }
            FavoritesAction$RefreshAllContent content = (FavoritesAction$RefreshAllContent) other;
            // Enum constants are singletons, so == compares contentType correctly here.
            return this.contentType == content.contentType && this.showIndicator == content.showIndicator;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * contentType hash + Boolean hash, where true hashes to 1231 and false to
        // 1237.
        return Boolean.hashCode(this.showIndicator) + (this.contentType.hashCode() * 31);
    }

    public final String toString() {
        ContentType contentType = this.contentType;
        return "RefreshAllContent(contentType=" + contentType + ", showIndicator=" + this.showIndicator + ")";
    }
}
