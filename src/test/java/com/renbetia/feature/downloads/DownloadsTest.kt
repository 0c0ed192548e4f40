package com.renbetia.feature.downloads

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.data.auth.EncryptedSessionStorage
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.downloads.impl.data.DownloadsRepositoryImpl
import com.renbetia.feature.downloads.impl.data.OfflineContentRepositoryImpl
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.data.getSeasonDownloadInfo
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.EpisodeDownloadRequest
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshTrigger
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.PHONE
import com.renbetia.testing.StartedServices
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.addDecoders
import com.renbetia.testing.appBinding
import com.renbetia.testing.launchApp
import com.renbetia.testing.tap
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(AndroidJUnit4::class)
class DownloadsTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val repository by lazy { appBinding<DownloadsRepositoryImpl>() }
    private val dao by lazy { appBinding<DownloadedContentDao>() }
    private val manager by lazy { appBinding<DownloadManager>() }
    private val services = StartedServices()

    @Before
    fun serverReady() {
        addDecoders()
        selectServer()
    }

    @After
    fun stopService() {
        services.destroy()
        // Media3 keeps one manager per service class for the process: the next test's app has its own.
        DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aMovieDownloadsToTheEndWithItsImagesAndTheDownloadsScreenListsIt() {
        downloadMovie()
        val row = runBlocking { dao.getByKey(MOVIE) }!!
        assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload(MOVIE)!!.state)
        assertTrue(File(row.localPosterPath!!).length() > 0)
        // Video of the chosen height with both audio renditions, and its real size.
        assertEquals(360, row.height)
        assertTrue(row.streamKeys.split(',').size >= 3)
        assertTrue(row.sizeBytes!! > 10_000)

        val model = viewModel()
        awaitUntil { model.uiState.value.movies.any { it.state == ItemDownloadState.Completed } }
        val item = model.uiState.value.movies.single()
        assertEquals("Первый фильм", item.title)
        assertEquals("file://${row.localPosterPath}", item.posterUrl)
        // The profile's downloads entry lists it.
        compose.launchApp()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.downloads_title))
        awaitUntil {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Первый фильм").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun removingADownloadDeletesItsRowItsImagesAndItsMedia() {
        downloadMovie()
        val poster = File(runBlocking { dao.getByKey(MOVIE) }!!.localPosterPath!!)
        val model = viewModel()
        awaitUntil { model.uiState.value.movies.isNotEmpty() }
        model.setEvent(DownloadsAction.OnRemoveClicked(model.uiState.value.movies.single()))
        awaitUntil { runBlocking { dao.getByKey(MOVIE) } == null && model.uiState.value.movies.isEmpty() }
        assertFalse(poster.exists())
        assertNull(manager.downloadIndex.getDownload(MOVIE))
        assertEquals(0L, appBinding<Cache>().cacheSpace)
    }

    @Test
    fun aSeasonDownloadQueuesItsEpisodesAndTheScreenGroupsThemBySeason() {
        val info = runBlocking { repository.getSeasonDownloadInfo(301) } as MyResult.Success
        assertEquals(listOf(360, 180), info.data.qualities.map { (it as DownloadQualityOption).height })
        val episodes = (runBlocking { repository.getSeasonDownloadEpisodes(301, "180p", "original") } as MyResult.Success).data
        val requests = episodes.mapIndexed { i, episode ->
            EpisodeDownloadRequest(
                "first-show", "Первый сериал", "https://localhost:${stub.port}/img/series-first-show-2x.png", null,
                301, "1", episode.rgName, episode.mediaId, 401 + i, "${i + 1}", episode.titleRaw, episode.hlsUri,
                DownloadQualityOption("180p", episode.height, episode.sizeBytes),
            )
        }
        CoroutineScope(Dispatchers.IO).launch { repository.enqueueBatch(requests) }
        val model = viewModel()
        awaitUntil { model.uiState.value.series.singleOrNull()?.seasons?.singleOrNull()?.episodes?.size == 2 }
        val season = model.uiState.value.series.single().seasons.single()
        assertEquals(301 to "original", season.seasonId to season.rgName)
        assertEquals(listOf("episode:501", "episode:502"), season.episodes.map { it.id })
        awaitUntil { listOf(501, 502).all { manager.downloadIndex.getDownload("episode:$it")?.state == Download.STATE_COMPLETED } }
    }

    @Test
    fun withWifiOnlyOnAMobileNetworkTheDownloadWaits() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED),
        )
        val model = viewModel()
        model.setEvent(DownloadsAction.OnWifiOnlyChanged(true))
        awaitUntil { model.uiState.value.wifiOnly && manager.requirements.isUnmeteredNetworkRequired }
        enqueueMovie()
        awaitUntil { manager.downloadIndex.getDownload(MOVIE) != null }
        repeat(20) { awaitUntil { true }; Thread.sleep(50) }
        assertEquals(Download.STATE_QUEUED, manager.downloadIndex.getDownload(MOVIE)!!.state)
        assertEquals(Requirements.NETWORK_UNMETERED, manager.notMetRequirements)
        assertEquals(listOf(ItemDownloadState.Queued), model.uiState.value.movies.map { it.state })

        // Its signed playlist is refreshed (as the player's source reports it): the waiting
        // download goes on from the new URL.
        val old = manager.downloadIndex.getDownload(MOVIE)!!.request.uri.toString()
        val fresh = movieSource()
        appBinding<PlaylistRefreshEvents>().flow.tryEmit(
            PlaylistRefreshEvent.Refreshed(old, fresh, true, null, PlaylistRefreshTrigger.HTTP_410),
        )
        awaitUntil { manager.downloadIndex.getDownload(MOVIE)!!.request.uri.toString() == fresh }
    }

    @Test
    fun anOfflinePositionIsKeptInRoomQueuedAndReachesTheServer() = runBlocking {
        val sync = appBinding<WatchProgressSyncManager>()
        sync.playerRepository.dataStore.edit { it[EncryptedSessionStorage.FINGER_PRINT] = "fp-viewer-1" }
        dao.upsert(movieRow("https://localhost:${stub.port}/hls/movie-first-movie/master.m3u8", ""))
        // Made from the app's own bindings, as Hilt would: the player that injects it is not in yet.
        val offline = OfflineContentRepositoryImpl(dao, appBinding<DownloadStatusProvider>(), sync.dao, sync)
        offline.setSeriesEpisodePosition(MOVIE, 300, 5700)
        val row = dao.getByKey(MOVIE)!!
        assertEquals(300 to 5700, row.lastPositionSec to row.durationSec)
        assertTrue(row.lastWatchedAt > 0)
        val positions = stub.server.data.state(1, "movie_positions")
        awaitUntil { positions.has("first-movie") }
        assertEquals(300, positions.get("first-movie").asInt)
        awaitUntil { runBlocking { sync.dao.getAll() }.isEmpty() }
    }

    private fun viewModel(): DownloadsViewModel =
        ViewModelProvider(Robolectric.buildActivity(HiltTestActivity::class.java).setup().get())[DownloadsViewModel::class.java]

    private fun movieSource(): String {
        val request = Request.Builder().url("https://localhost:${stub.port}/v2/movie/first-movie")
            .header("Authorization", "token-viewer").build()
        val body = OkHttpClient().newCall(request).execute().body!!.string()
        return JSONObject(body).getJSONObject("sources").getString("default")
    }

    private fun movieRow(source: String, streamKeys: String) = DownloadedContentEntity(
        id = MOVIE, contentType = ContentType.Movie.name, title = "Первый фильм",
        posterUrl = "https://localhost:${stub.port}/img/movie-first-movie-2x.png", qualityLabel = "360p",
        height = 360, sizeBytes = 48_000, uri = source, streamKeys = streamKeys, createdAt = System.currentTimeMillis(),
        movieAlphaId = "first-movie", movieId = 101,
    )

    /** As the movie page does: its source at the chosen quality with every audio track. */
    private fun enqueueMovie() {
        val source = movieSource()
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.enqueue(MOVIE, source, DownloadQualityOption("360p", 360, 48_000), true) { keys ->
                movieRow(source, keys)
            }
            check(result is MyResult.Success) { "enqueue: $result" }
        }
    }

    private fun downloadMovie() {
        enqueueMovie()
        awaitUntil {
            manager.downloadIndex.getDownload(MOVIE)?.state == Download.STATE_COMPLETED &&
                runBlocking { dao.getByKey(MOVIE) }?.localPosterPath != null
        }
        awaitUntil { (runBlocking { dao.getByKey(MOVIE) }?.sizeBytes ?: 0) != 48_000L }
    }

    /** Runs the main looper and the service until [done], at most 30 s. */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            services.deliver()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private companion object {
        const val MOVIE = "movie:first-movie"
    }
}
