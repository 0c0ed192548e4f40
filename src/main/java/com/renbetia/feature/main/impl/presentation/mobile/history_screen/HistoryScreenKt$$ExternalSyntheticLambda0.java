/*
 * Routes one-off screen effects from four view-model contracts to two callbacks: a logout action
 * and a navigate function that takes a destination. One class serves all four uses, and classId,
 * fixed at construction, picks which effect type invoke expects and how it is mapped. Logout
 * effects call onLogout. Navigation effects extract or build a destination and hand it to
 * onNavigate. Handled effects return Unit; any other effect goes to m$1 and yields null.
 */
package com.renbetia.feature.main.impl.presentation.mobile.history_screen;

import coil.util._Utils$$ExternalSyntheticBUOutline0;

import com.renbetia.core.domain.model.ContentType;
import com.renbetia.core.presentation.common.designsystem.PlayerScreen;
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect$Logout;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect$NavigateToMovieView;
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryEffect$NavigateToPlayer;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect$Logout;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeEffect$NavigateToPlayer;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect$Logout;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiEffect$NavigateToOfflinePlayer;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect$Logout;
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesEffect$NavigateToPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HistoryScreenKt$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Set once per instance; HistoryScreen passes 0. The values 0, 1 and 2 select the history,
     * home and movie branches, and any other value takes the series branch.
     */
    public final byte classId;
    public final Function0 onLogout;
    public final Function1 onNavigate;

    public HistoryScreenKt$$ExternalSyntheticLambda0(Function0 onLogout, Function1 onNavigate, byte id) {
        this.classId = id;
        this.onLogout = onLogout;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object value) {
        byte id = this.classId;
        Unit unit = Unit.INSTANCE;
        Function1 navigate = this.onNavigate;
        Function0 logout = this.onLogout;
        switch (id) {
            case 0:
                {
                    HistoryEffect effect = (HistoryEffect) value;
                    // getClass() throws NullPointerException on a null effect before any callback
                    // runs.
                    effect.getClass();
                    // History logout is matched by type, whereas the other branches compare the
                    // effect against a singleton INSTANCE with equals.
                    if (effect instanceof HistoryEffect$Logout) {
                        logout.invoke();
                    } else if (effect instanceof HistoryEffect$NavigateToMovieView) {
                        // The movie view destination is carried inside the effect and forwarded
                        // unchanged.
                        navigate.invoke(((HistoryEffect$NavigateToMovieView) effect).movieView);
                    } else if (effect instanceof HistoryEffect$NavigateToPlayer) {
                        HistoryEffect$NavigateToPlayer player = (HistoryEffect$NavigateToPlayer) effect;
                        String seriesAlphaId = player.seriesAlphaId;
                        // With a series id present, onNavigate is called twice: first with a
                        // SeriesViewScreen for that id, then with the player screen. Without an
                        // id, only the player screen is sent.
                        if (seriesAlphaId != null) {
                            navigate.invoke(new SeriesViewScreen(seriesAlphaId));
                        }
                        navigate.invoke(player.playerScreen);
                    } else {
                        _Utils$$ExternalSyntheticBUOutline0.m$1();
                        unit = null;
                    }
                    // unit is still Unit.INSTANCE for handled effects and becomes null only after
                    // the m$1 path.
                    return unit;
                }
            case 1:
                {
                    HomeEffect effect = (HomeEffect) value;
                    effect.getClass();
                    if (effect.equals(HomeEffect$Logout.INSTANCE)) {
                        logout.invoke();
                    } else if (effect instanceof HomeEffect$NavigateToPlayer) {
                        navigate.invoke(null);
                    } else {
                        _Utils$$ExternalSyntheticBUOutline0.m$1();
                        unit = null;
                    }
                    return unit;
                }
            case 2:
                {
                    MovieUiEffect effect = (MovieUiEffect) value;
                    effect.getClass();
                    // Movie logout is matched by equality with its singleton.
                    if (effect.equals(MovieUiEffect$Logout.INSTANCE)) {
                        logout.invoke();
                    } else if (effect instanceof MovieUiEffect$NavigateToOfflinePlayer) {
                        // The offline player destination comes ready-made inside the effect.
                        navigate.invoke(((MovieUiEffect$NavigateToOfflinePlayer) effect).playerScreen);
                    } else {
                        _Utils$$ExternalSyntheticBUOutline0.m$1();
                        unit = null;
                    }
                    return unit;
                }
            // Any byte other than 0, 1 or 2 reaches this branch, so the value passed must then be
            // a SeriesEffect.
            default:
                {
                    SeriesEffect effect = (SeriesEffect) value;
                    effect.getClass();
                    if (effect.equals(SeriesEffect$Logout.INSTANCE)) {
                        logout.invoke();
                    } else if (effect instanceof SeriesEffect$NavigateToPlayer) {
                        Object companion = PlayerScreen.Companion;
                        SeriesEffect$NavigateToPlayer player = (SeriesEffect$NavigateToPlayer) effect;
                        String title = player.title;
                        int position = player.position;
                        int seriesSeasonId = player.seriesSeasonId;
                        int seriesEpisodeChosenIndex = player.seriesEpisodeChosenIndex;
                        String seriesRgChosen = player.seriesRgChosen;
                        String seriesSeasonNumber = player.seriesSeasonNumber;
                        String seriesAlphaId = player.seriesAlphaId;
                        ContentType type = ContentType.Series;
                        // Builds a Series-typed player screen from the effect's title, position,
                        // season id, chosen episode index, seriesRgChosen, season number and alpha
                        // id. The remaining positions are filled with nulls, zeros and fixed
                        // constants rather than values from the effect.
                        navigate.invoke(new PlayerScreen(type, title, position, null, null, 0, seriesSeasonId,
                                seriesEpisodeChosenIndex, seriesRgChosen, seriesSeasonNumber, seriesAlphaId, 0, 12408));
                    } else {
                        _Utils$$ExternalSyntheticBUOutline0.m$1();
                        unit = null;
                    }
                    return unit;
                }
        }
    }
}
