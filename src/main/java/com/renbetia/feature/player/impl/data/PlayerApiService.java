/*
 * Retrofit interface for the player's HTTP endpoints: reading and saving playback positions,
 * fetching a season's playlist, filing bug tickets and re-signing playlist URLs. Each method
 * returns an unexecuted Call that the caller must run with execute or enqueue, as
 * PlaylistRefresherImpl does with execute for refreshPlaylist.
 */
package com.renbetia.feature.player.impl.data;

import com.renbetia.feature.player.impl.data.model.MovieTicketRequestDTO;
import com.renbetia.feature.player.impl.data.model.PlaylistRefreshRequestDTO;
import com.renbetia.feature.player.impl.data.model.PlaylistRefreshResponseDTO;
import com.renbetia.feature.player.impl.data.model.SeriesPlaylistDTO;
import com.renbetia.feature.player.impl.data.model.SeriesTicketRequestDTO;
import com.renbetia.feature.player.impl.data.model.SetPosResponseDTO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayerApiService {

    /**
     * The position comes back as a map of integers keyed by string, not as a typed DTO.
     */
    @GET("v1/serial/watch/get_pos")
    Call<Map<String, Integer>> getSeriesEpisodePosition(@Query("media_id") int mediaId);

    @GET("v1/serial/watch/get_playlist")
    Call<List<SeriesPlaylistDTO>> getSeriesPlaylistBySeasonIdAndRgName(@Query("season_id") int seasonId, @Query("rg") String rgName);

    /**
     * Shares its path with postMovieBugReport and differs only in the body type, so both post to
     * the same ticket endpoint for a given appId.
     */
    @POST("v1/tickets/add/{app_id}")
    Call<String> postSeriesBugReport(@Path("app_id") int appId, @Body SeriesTicketRequestDTO seriesTicketRequestDTO);

    @POST("v2/movie/{movie}/pos/{position}")
    Call<SetPosResponseDTO> setMoviePosition(@Path("movie") String movie, @Path("position") int position);

    @POST("v2/serials/media/{media_id}/pos/{position}")
    Call<SetPosResponseDTO> setSeriesEpisodePosition(@Path("media_id") int mediaId, @Path("position") int position);

    @POST("v1/tickets/add/{app_id}")
    Call<String> postMovieBugReport(@Path("app_id") int appId, @Body MovieTicketRequestDTO movieTicketRequestDTO);

    @POST("v2/playlist/refresh")
    Call<PlaylistRefreshResponseDTO> refreshPlaylist(@Body PlaylistRefreshRequestDTO playlistRefreshRequestDTO);
}
