/*
 * Tests downloads end to end against the stub server, using media3's DownloadManager. The cases
 * are a movie downloaded from its page, removing that download, a season queued from the series
 * page, and a Wi-Fi-only setting on a mobile network that holds a download back until its playlist
 * URL is refreshed. Each test first adds decoders and selects the server, and the started services
 * are destroyed afterwards. Results are checked in three places that must agree: the
 * DownloadedContentDao row, the DownloadManager index, and the DownloadsViewModel UI state.
 * services.await waits for each of them.
 */
package com.renbetia.feature.downloads

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvents
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshTrigger
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StartedServices
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.addDecoders
import com.renbetia.testing.appBinding
import com.renbetia.testing.await
import com.renbetia.testing.downloadFromMoviePage
import com.renbetia.testing.giveStorage
import com.renbetia.testing.routeViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(AndroidJUnit4::class)
class DownloadsTest {

    @get:Rule val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so these are taken from the app only on first use, after serverReady has run.
     */
    private val dao by lazy { appBinding<DownloadedContentDao>() }
    private val manager by lazy { appBinding<DownloadManager>() }
    /**
     * Created along with each test instance and destroyed in stopServices after every test.
     */
    private val services = StartedServices()

    @Before
    fun serverReady() {
        addDecoders()
        selectServer()
    }

    @After fun stopServices() = services.destroy()

    @Test
    fun aMovieDownloadedFromItsPageKeepsItsImagesItsTracksAndItsRealSizeAndIsListed() {
        downloadMovie()
        // The row must exist here, since downloadMovie waited for its poster path.
        val row = runBlocking { dao.getByKey(MOVIE) }!!
        assertTrue(File(row.localPosterPath!!).length() > 0)
        // Video of the chosen height with both audio renditions, and its real size.
        assertEquals(360, row.height)
        // The keys are comma-separated, one per track. Three or more covers one video track and
        // two audio tracks.
        assertTrue(row.streamKeys.split(',').size >= 3)
        assertTrue(row.sizeBytes!! > 10_000)

        val model = viewModel()
        // The list fills asynchronously, so the test waits for a Completed movie before reading
        // it. single() then requires exactly one entry.
        services.await { model.uiState.value.movies.any { it.state == ItemDownloadState.Completed } }
        val item = model.uiState.value.movies.single()
        assertEquals("Первый фильм", item.title)
        // The poster URL points to the local file recorded in the row, not to a remote image.
        assertEquals("file://${row.localPosterPath}", item.posterUrl)
    }

    @Test
    fun removingADownloadDeletesItsRowItsImagesAndItsMedia() {
        downloadMovie()
        val poster = File(runBlocking { dao.getByKey(MOVIE) }!!.localPosterPath!!)
        val model = viewModel()
        services.await { model.uiState.value.movies.isNotEmpty() }
        // Removal is triggered through the screen's action, and the next wait needs both the row
        // and the list entry to be gone.
        model.setEvent(DownloadsAction.OnRemoveClicked(model.uiState.value.movies.single()))
        services.await { runBlocking { dao.getByKey(MOVIE) } == null && model.uiState.value.movies.isEmpty() }
        assertFalse(poster.exists())
        assertNull(manager.downloadIndex.getDownload(MOVIE))
        // A cacheSpace of 0 means no media bytes at all remain in the cache, not only this
        // movie's.
        assertEquals(0L, appBinding<Cache>().cacheSpace)
    }

    @Test
    fun aSeasonDownloadedFromTheSeriesPageQueuesItsEpisodesAndTheScreenGroupsThemBySeason() {
        // 16L shl 30 is 16 × 2^30 bytes, that is 16 GiB of free storage.
        giveStorage(16L shl 30)
        val page = routeViewModel<SeriesViewModel, SeriesViewScreen>(SeriesViewScreen("first-show"))
        // Each step waits on the page state before sending the next event, because the panel's
        // options and its episodes load asynchronously.
        page.uiState.await { it.episodeList.isNotEmpty() }
        page.setEvent(SeriesAction.OnDownloadPanelOpened)
        val panel = page.uiState.await { it.downloadPanel?.qualityOptions?.isNotEmpty() == true }.downloadPanel!!
        // The 'original' group and the 180p option are chosen before all episodes are toggled on
        // and the choice is confirmed.
        page.setEvent(SeriesAction.OnDownloadPanelRgSelected("original"))
        page.setEvent(SeriesAction.OnDownloadQualitySelected(panel.qualityOptions.single { it.label == "180p" }))
        page.uiState.await { it.downloadPanel!!.episodesLoaded }
        page.setEvent(SeriesAction.OnDownloadToggleAllClicked)
        page.setEvent(SeriesAction.OnDownloadConfirmClicked)

        val model = viewModel()
        // Both episodes must land under one series and one season, which is keyed by season 301
        // and group 'original'. Their ids carry the 'episode:' prefix.
        services.await { model.uiState.value.series.singleOrNull()?.seasons?.singleOrNull()?.episodes?.size == 2 }
        val season = model.uiState.value.series.single().seasons.single()
        assertEquals(301 to "original", season.seasonId to season.rgName)
        assertEquals(listOf("episode:501", "episode:502"), season.episodes.map { it.id })
        // Completion is checked in the DownloadManager index, separately from how the screen
        // groups the entries.
        services.await { listOf(501, 502).all { manager.downloadIndex.getDownload("episode:$it")?.state == Download.STATE_COMPLETED } }
    }

    @Test
    fun withWifiOnlyOnAMobileNetworkTheDownloadWaits() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network is reported as a connected mobile network, which counts as metered.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED),
        )
        val model = viewModel()
        model.setEvent(DownloadsAction.OnWifiOnlyChanged(true))
        // Waits until the setting is both in the UI state and applied to the manager's
        // requirements, so the download below is queued under it.
        services.await { model.uiState.value.wifiOnly && manager.requirements.isUnmeteredNetworkRequired }
        services.downloadFromMoviePage("360p")
        services.await { manager.downloadIndex.getDownload(MOVIE) != null }
        // Twenty rounds of await followed by a 50 ms sleep give the manager about a second in
        // which it could start. The download must still be queued, its one unmet requirement must
        // be an unmetered network, and the screen must show it as Queued.
        repeat(20) { services.await { true }; Thread.sleep(50) }
        assertEquals(Download.STATE_QUEUED, manager.downloadIndex.getDownload(MOVIE)!!.state)
        assertEquals(Requirements.NETWORK_UNMETERED, manager.notMetRequirements)
        assertEquals(listOf(ItemDownloadState.Queued), model.uiState.value.movies.map { it.state })

        // Its signed playlist is refreshed (as the player's source reports it): the waiting
        // download goes on from the new URL.
        val old = manager.downloadIndex.getDownload(MOVIE)!!.request.uri.toString()
        // Fetching the movie again yields a newly signed default source, which must differ from
        // the URL the download was queued with.
        val movie = runBlocking { appBinding<SakhCastRepository>().getMovieByAlphaId("first-movie") } as MyResult.Success
        val fresh = movie.data.sources!!.defaultSource!!
        assertNotEquals(old, fresh)
        // The event carries the old and new URLs with the HTTP_410 trigger. The test then waits
        // until the download's request holds the new URL.
        appBinding<PlaylistRefreshEvents>().flow.tryEmit(
            PlaylistRefreshEvent.Refreshed(old, fresh, true, null, PlaylistRefreshTrigger.HTTP_410),
        )
        services.await { manager.downloadIndex.getDownload(MOVIE)!!.request.uri.toString() == fresh }
    }

    /**
     * Each call builds a new activity, so two calls give two separate ViewModels.
     */
    private fun viewModel(): DownloadsViewModel =
        ViewModelProvider(Robolectric.buildActivity(HiltTestActivity::class.java).setup().get())[DownloadsViewModel::class.java]

    /** The movie downloaded from its page to the end, with its images and its real size recorded. */
    private fun downloadMovie() {
        services.downloadFromMoviePage("360p")
        // The first wait needs completion in the index and a poster path in the row. The second
        // ends as soon as sizeBytes is anything other than 48,000, including a missing size, which
        // is read as 0.
        services.await {
            manager.downloadIndex.getDownload(MOVIE)?.state == Download.STATE_COMPLETED &&
                runBlocking { dao.getByKey(MOVIE) }?.localPosterPath != null
        }
        services.await { (runBlocking { dao.getByKey(MOVIE) }?.sizeBytes ?: 0) != 48_000L }
    }

    private companion object {
        /**
         * The download id shared by the index, the DAO row and the screen, in the form type:key.
         */
        const val MOVIE = "movie:first-movie"
    }
}
