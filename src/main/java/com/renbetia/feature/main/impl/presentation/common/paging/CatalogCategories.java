/*
 * Turns a category alias into the value a catalog request uses, checking the fixed category tables
 * first, then the genre tables, and passing unknown aliases through unchanged.
 */
package com.renbetia.feature.main.impl.presentation.common.paging;

import com.renbetia.feature.main.impl.presentation.common.Genres;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class CatalogCategories {
    /**
     * Keys are the shown labels and values the series sort codes, so "Топ КП" resolves to
     * "top_kp".
     */
    public static final Map<String, String> seriesCategoryMap = MapsKt.mapOf(new Pair("Все", "all"), new Pair("Новинки", "new"), new Pair("Топ КП", "top_kp"), new Pair("Топ IMDb", "top_imdb"), new Pair("Сейчас смотрят", "popular"), new Pair("По алфавиту", "abc"));
    public static final Map<String, String> movieCategoryMap = MapsKt.mapOf(new Pair("Все", "Movie.sort"), new Pair("Свежее", "Movie.update_time"), new Pair("Новинки", "Movie.release_date"), new Pair("Сейчас смотрят", "Movie.popularity"), new Pair("Топ КП", "Movie.kp_rating"), new Pair("Топ IMDb", "Movie.imdb_rating"));

    public static String resolveMovieUrl(String alias) {
        // Throws NullPointerException on a null alias before any lookup.
        alias.getClass();
        String str = movieCategoryMap.get(alias);
        // A category hit wins over a genre entry with the same alias; if the alias is in neither,
        // it is returned as given.
        if (str == null && (str = Genres.movieGenresMap.get(alias)) == null)
            return alias;
        return str;
    }

    public static String resolveSeriesUrl(String alias) {
        alias.getClass();
        String str = seriesCategoryMap.get(alias);
        if (str == null && (str = Genres.seriesGenresMap.get(alias)) == null)
            return alias;
        return str;
    }
}
