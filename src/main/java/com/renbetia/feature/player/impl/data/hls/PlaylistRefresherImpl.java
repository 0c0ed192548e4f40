/*
 * Turns a SignedPlaylistUrl into a MyResult by calling refreshPlaylist synchronously and mapping
 * the outcome. A response with a usable body becomes a Success carrying a RefreshedPlaylist. A
 * response without one is classified, reported to the crash reporter and returned as an Error. A
 * thrown exception is handed to handleFailure, and its result becomes the Error.
 */
package com.renbetia.feature.player.impl.data.hls;

import com.renbetia.core.data.NetworkExtensionsKt;
import com.renbetia.core.data.PendingNetworkFailure;
import com.renbetia.core.data.firebase.FirebaseCrashReporter;
import com.renbetia.core.domain.util.DataError;
import com.renbetia.core.domain.util.MyResult;
import com.renbetia.feature.player.impl.data.PlayerApiService;
import com.renbetia.feature.player.impl.data.model.PlaylistRefreshRequestDTO;
import com.renbetia.feature.player.impl.data.model.PlaylistRefreshResponseDTO;
import com.renbetia.feature.player.impl.domain.hls.RefreshedPlaylist;
import com.renbetia.feature.player.impl.domain.hls.SignedPlaylistUrl;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the API service and the crash reporter used for playlist refreshes: signs an expiring or
 * expired playlist URL again ({@code POST v2/playlist/refresh}). Runs on the player's loading
 * thread, so the call is blocking.
 */
public final class PlaylistRefresherImpl implements Function1<SignedPlaylistUrl, MyResult<RefreshedPlaylist, DataError.Network>> {

    public final PlayerApiService playerApiService;
    public final FirebaseCrashReporter crashReporter;

    public PlaylistRefresherImpl(PlayerApiService playerApiService, FirebaseCrashReporter crashReporter) {
        this.playerApiService = playerApiService;
        this.crashReporter = crashReporter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MyResult<RefreshedPlaylist, DataError.Network> invoke(SignedPlaylistUrl url) {
        // Declared outside the try so the catch can pass it to handleFailure. It is still null
        // there if building the request or calling refreshPlaylist throws.
        Call<PlaylistRefreshResponseDTO> call = null;
        try {
            call = playerApiService.refreshPlaylist(new PlaylistRefreshRequestDTO(url.getUrl()));
            Response<PlaylistRefreshResponseDTO> response = call.execute();
            PlaylistRefreshResponseDTO body = NetworkExtensionsKt.liveBodyOrNull(response);
            if (body == null) {
                // With no body, the failure is judged from the response itself and reported under
                // the tag refreshPlaylist before its error is returned.
                PendingNetworkFailure failure = NetworkExtensionsKt.classifyResponseFailure(response);
                failure.report(crashReporter, "refreshPlaylist", false);
                // The raw casts let the Error and Success values be returned as the declared
                // result type.
                return (MyResult) new MyResult.Error<>(failure.error);
            }
            return (MyResult) new MyResult.Success<>(new RefreshedPlaylist(body.getUrl(), body.getExpire(), body.getContentType(),
                    body.getContentId(), body.getHlsType(), body.getChanged()));
        } catch (Exception e) {
            return (MyResult) new MyResult.Error<>(NetworkExtensionsKt.handleFailure(e, call, crashReporter, "refreshPlaylist", false));
        }
    }
}
