/*
 * Marker interface grouping card-favorites actions under the UIAction type.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface CardFavoritesAction extends UIAction {
}
