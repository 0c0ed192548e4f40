/*
 * Stores the arguments of one SeriesInfo or SeriesDownloads call and, when invoked with a composer
 * and flags, calls that composable again with them. Both constructors fill one shared set of
 * fields, so in kind 1 several fields hold values of another type than their names suggest; invoke
 * switches on classId and casts each one back.
 */
package com.renbetia.android.ui.movie_series_view;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.paging.PageFetcher$flow$1$2$1;

import com.renbetia.android.model.Series;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * Recompose callback that calls SeriesInfo (kind 0) or SeriesDownloads (kind 1) again with the
 * arguments it was created with. Kind 1 stores its arguments in the same fields.
 */
public final class SeriesInfoRecompose extends Lambda implements Function2 {
    /**
     * 0 selects SeriesInfo and any other value SeriesDownloads; the constructors only ever set 0
     * or 1.
     */
    public final int classId;
    /**
     * Holds a Series for kind 0 but the seasons List for kind 1, which is why it is typed Object.
     */
    public final Object series;
    public final List seriesEpisodes;
    public final Function1 navigateToSeriesCategoryScreen;
    public final Object navigateToSeriesCategoryByCompany;
    public final Function5 navigateToSeriesPlayer;
    public final int seasonId;
    public final String seriesName;
    public final PageFetcher$flow$1$2$1 getLastMediaData;
    public final Object onSeasonChanged;
    /**
     * Changed flags captured from the original call; invoke passes them on with the lowest bit
     * set.
     */
    public final int changed;

    public SeriesInfoRecompose(Series series, List seriesEpisodes, Function1 navigateToSeriesCategoryScreen,
            Function2 navigateToSeriesCategoryByCompany, Function5 navigateToSeriesPlayer, int seasonId,
            String seriesName, PageFetcher$flow$1$2$1 getLastMediaData, Function1 onSeasonChanged, int changed) {
        super(2);
        this.classId = 0;
        this.series = series;
        this.seriesEpisodes = seriesEpisodes;
        this.navigateToSeriesCategoryScreen = navigateToSeriesCategoryScreen;
        this.navigateToSeriesCategoryByCompany = navigateToSeriesCategoryByCompany;
        this.navigateToSeriesPlayer = navigateToSeriesPlayer;
        this.seasonId = seasonId;
        this.seriesName = seriesName;
        this.getLastMediaData = getLastMediaData;
        this.onSeasonChanged = onSeasonChanged;
        this.changed = changed;
    }

    /**
     * Kind 1 parameters follow SeriesDownloads' order, so they land in fields out of declared
     * order, for example seasons into series and text into onSeasonChanged.
     */
    public SeriesInfoRecompose(String name, List episodes, List seasons, Function1 callback, String text,
            Function5 navigateToSeriesPlayer, int seasonId, String otherText, PageFetcher$flow$1$2$1 getLastMediaData,
            int changed) {
        super(2);
        this.classId = 1;
        this.seriesName = name;
        this.seriesEpisodes = episodes;
        this.series = seasons;
        this.navigateToSeriesCategoryScreen = callback;
        this.onSeasonChanged = text;
        this.navigateToSeriesPlayer = navigateToSeriesPlayer;
        this.seasonId = seasonId;
        this.navigateToSeriesCategoryByCompany = otherText;
        this.getLastMediaData = getLastMediaData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (classId) {
            case 0:
                {
                    // Both arguments are cast, so a composer that isn't a ComposerImpl or flags
                    // that aren't a Number throw ClassCastException; the flags value itself is
                    // unused.
                    ComposerImpl impl = (ComposerImpl) composer;
                    ((Number) changedFlags).intValue();
                    // Ors 1 into changed before updateChangedFlags, so a captured 6 becomes 7 and
                    // a captured 7 stays 7.
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    SeriesViewKt.SeriesInfo((Series) series, seriesEpisodes, navigateToSeriesCategoryScreen,
                            (Function2) navigateToSeriesCategoryByCompany, navigateToSeriesPlayer, seasonId,
                            seriesName, getLastMediaData, (Function1) onSeasonChanged, impl, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl impl = (ComposerImpl) composer;
                    ((Number) changedFlags).intValue();
                    int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                    // Casts the kind 1 fields back: series to the seasons List, and
                    // onSeasonChanged and navigateToSeriesCategoryByCompany to Strings; mixing
                    // these up still compiles but throws or passes the wrong text.
                    SeriesViewKt.SeriesDownloads(seriesName, seriesEpisodes, (List) series,
                            navigateToSeriesCategoryScreen, (String) onSeasonChanged, navigateToSeriesPlayer,
                            seasonId, (String) navigateToSeriesCategoryByCompany, getLastMediaData, impl,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
