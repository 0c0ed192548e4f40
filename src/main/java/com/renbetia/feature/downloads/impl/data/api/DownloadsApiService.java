/*
 * Declares Retrofit endpoints for season downloads, watch positions, serial user data and movie
 * runtime and position. Each method returns an unexecuted Call, which the caller runs with execute
 * or enqueue; relative paths resolve against the Retrofit instance's base URL.
 */
package com.renbetia.feature.downloads.impl.data.api;

import com.renbetia.feature.downloads.impl.data.api.model.MovieRuntimeDTO;
import com.renbetia.feature.downloads.impl.data.api.model.SeasonDlListDTO;
import com.renbetia.feature.downloads.impl.data.api.model.SeasonDownloadDTO;
import com.renbetia.feature.downloads.impl.data.api.model.SerialUserDataDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DownloadsApiService {
    @GET("v1/seasons/download")
    Call<SeasonDownloadDTO> getSeasonDownload(@Query("season_id") int seasonId, @Query("ql") String qualities, @Query("rg") String releaseGroups);

    @GET("v1/seasons/dl_list")
    Call<SeasonDlListDTO> getSeasonDlList(@Query("season_id") int seasonId);

    @GET("v1/serial/watch/get_pos")
    Call<Map<String, Integer>> getSeasonWatchPositions(@Query("media_id") int mediaId);

    @GET("v1/serials/get")
    Call<SerialUserDataDTO> getSerialUserData(@Query("tvshow") String tvshow);

    @GET("v2/movie/{movie}")
    Call<MovieRuntimeDTO> getMovieRuntime(@Path("movie") String movie);

    @GET("v2/movie/{movie}/pos")
    Call<Integer> getMoviePosition(@Path("movie") String movie);
}
