/*
 * Turns one of six stored choices into a no-argument callback that dispatches a favorites or
 * series action through onAction. The byte chosen at construction picks the action. For every
 * choice except 0, the shared MutableState is reset to false after dispatch.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites;

import androidx.compose.runtime.MutableState;

import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.ContentType;
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction$RefreshAllContent;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction$OnAddToCollectionClicked;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction$OnDownloadPanelOpened;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction$SetSeriesViewed;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction$ToggleVoicesBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoritesScreenActionLambda implements Function0 {
    public final byte classId;
    public final Function1 onAction;
    /**
     * Must hold a ContentType when classId is 0, since that branch casts its value; the other
     * branches write Boolean.FALSE into it.
     */
    public final MutableState state;

    public FavoritesScreenActionLambda(Function1 onAction, MutableState state, byte classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Function1 onAction = this.onAction;
        switch (classId) {
            case 0:
                // Refreshes content for the type currently held in state, with the boolean
                // argument fixed to true; state itself is left unchanged.
                onAction.invoke(new FavoritesAction$RefreshAllContent((ContentType) state.getValue(), true));
                break;
            case 1:
                onAction.invoke(SeriesAction$ToggleVoicesBottomSheet.INSTANCE);
                // The action is dispatched before state is cleared, so anything the handler reads
                // from state still sees the previous value.
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                onAction.invoke(SeriesAction$OnDownloadPanelOpened.INSTANCE);
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                onAction.invoke(new SeriesAction$SetSeriesViewed(true));
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                onAction.invoke(new SeriesAction$SetSeriesViewed(false));
                state.setValue(Boolean.FALSE);
                break;
            // Any classId above 4 or below 0 lands here and requests adding to a collection.
            default:
                onAction.invoke(SeriesAction$OnAddToCollectionClicked.INSTANCE);
                state.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
