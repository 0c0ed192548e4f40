package com.renbetia.feature.main.impl.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.JsonObject
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.Person
import com.renbetia.feature.main.impl.domain.model.PersonRole
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.di.MainDataModule
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SakhCastRepositoryImplTest {

    @get:Rule val stub = StubServerRule()

    // Nothing in the build injects the repository yet, so the graph keeps no instance of it: it is
    // made by MainDataModule's providers from the graph's own Retrofit, crash reporter and DataStore.
    private val repository = MainDataModule.provideSakhCastRepository(
        MainDataModule.provideSakhCastApiService(appBinding<Retrofit>()),
        appBinding<FirebaseCrashReporter>(),
        appBinding<DataStore<Preferences>>(),
        MainDataModule.provideImageFormat(),
    ) as SakhCastRepositoryImpl

    @Before
    fun serverReady() {
        val resolver = appBinding<ApiEndpointResolver>()
        resolver.startBlocking(ApiEndpointResolver.Trigger.COLD)
        runBlocking { withTimeout(30_000) { resolver.state.first { it is EndpointState.Ready } } }
    }

    private fun <T> MyResult<T, DataError.Network>.data(): T = (this as MyResult.Success).data

    private fun MyResult<*, DataError.Network>.kind() = (this as MyResult.Error).error.kind

    @Test
    fun movieAndSeriesDetails() = runBlocking {
        val movie = repository.getMovieByAlphaId("first-movie").data()
        assertEquals(listOf("Приключения", "Драма"), movie.genres.map { it.name })
        assertEquals("Мария Лебедева", (movie.cast!!.director!!.single() as Person).ruName)
        assertEquals("5.1", movie.dolby!!.label)

        val series = repository.getFullSeries("first-show").data()
        assertEquals(listOf(301, 302), series.seasons.map { it.id })
        assertEquals("watching", series.userFavoriteInSeries!!.kind)
        assertEquals(listOf("dQw4w9WgXcQ"), series.trailers.map { it.path })

        repository.setSeriesSeasonViewed(302, 1).data()
        val episodes = repository.getSeriesEpisodesBySeasonId(302).data()
        assertEquals(listOf(1, 1), episodes.map { it.isViewed })
        assertEquals("episode-403", episodes.first().key)
        assertEquals("original", episodes.first().rgs.single().rg)
    }

    @Test
    fun listsArePagedAndSorted() = runBlocking {
        val byRating = repository.getLatestCategory("Movie.kp_rating").data().items
        assertEquals(listOf("night-city", "first-movie", "second-movie", "cold-sea"), byRating.take(4).map { it.idAlpha })
        assertEquals(45, byRating.size + repository.getLatestCategory("Movie.kp_rating", page = 1).data().items.size)
        assertEquals(listOf("first-show", "quiet-village"), repository.getRandomSeries("abc").data().items.map { it.alphaId })
        assertEquals(listOf(102, 103, 104), repository.getSimilarMovies(101).data().items.map { it.id })
    }

    @Test
    fun searchFindsTitlesAndPersons() = runBlocking {
        val search = repository.getTVSearch(true, true, true, true, "иван").data()
        assertEquals(listOf("Иван Петров"), search.personList.map { it.ruName })
        assertTrue(search.movieList.isEmpty())
        val byTitle = repository.getTVSearch(true, true, false, true, "север").data()
        assertEquals(listOf("Север"), byTitle.collectionList.map { it.title })

        val person = repository.getPersonByID(602).data()
        assertEquals(listOf(PersonRole.ACTOR, PersonRole.COMPOSER), person.participation.map { it.role })
        assertEquals(listOf("first-movie", "second-movie"), person.participation.first().items.map { it.idAlpha })
    }

    @Test
    fun favoritesAreAddedChangedAndRemoved() = runBlocking {
        repository.setFavorite("second-movie", "will", null).data()
        assertTrue(repository.getMovieFavorites("will").data().items.any { it.idAlpha == "second-movie" })
        repository.setFavorite("second-movie", "watched", "will").data()
        assertEquals(listOf("night-city", "second-movie"), repository.getMovieFavorites("watched").data().items.map { it.idAlpha })
        repository.setFavorite("second-movie", "delete", "watched").data()
        assertTrue(repository.getMovieFavorites("watched").data().items.none { it.idAlpha == "second-movie" })

        assertEquals("will", repository.addSeriesFavorite(202, FavoritesRequest("will", voices = listOf(1))).data().kind)
        assertEquals("will", repository.getSerieKindList(202).data())
        assertEquals(setOf(201, 202), repository.getFavoriteSerieIdList().data())
        assertEquals(true, repository.deleteSeriesFavorite(202).data())
        assertEquals("", repository.getSerieKindList(202).data())
        assertEquals(listOf(201), repository.getSeriesFavorites("watching").data().items.map { it.id })
    }

    @Test
    fun likesChangeTheCounts() = runBlocking {
        repository.setOpinionMovie("first-movie", LikeVote.Like).data()
        val liked = repository.getMovieByAlphaId("first-movie").data().likes!!
        assertEquals(LikeVote.Like to 13, liked.userVote to liked.likes)
        repository.setOpinionMovie("first-movie", LikeVote.None).data()
        assertEquals(LikeVote.None, repository.getMovieByAlphaId("first-movie").data().likes!!.userVote)
    }

    @Test
    fun historyIsListedAndRemoved() = runBlocking {
        val history = repository.getHistory(0).data()
        assertEquals(listOf(9003L, 9002L, 9001L), history.items.map { it.id })
        assertTrue(history.items[1].imageUrl.endsWith("logo-first-show.avif"))
        repository.removeHistoryItem(9002).data()
        assertEquals(listOf(9003L, 9001L), repository.getHistory(0).data().items.map { it.id })
        assertEquals(DataError.Network.Kind.NOT_FOUND, repository.removeHistoryItem(9002).kind())

        stub.server.data.state(1, "movie_positions").addProperty("cold-sea", 40)
        val lastWatched = repository.getLastWatched().data()
        assertEquals("cold-sea" to 40, lastWatched.movie.data!!.alphaId to lastWatched.movie.time)
        assertEquals(null, lastWatched.serial.data)
    }

    @Test
    fun profileSettingsSpeedTestAndAppVersions() = runBlocking {
        assertEquals(false, repository.getSettings().data().notifications!!.telegram)
        assertEquals("127.0.0.1", repository.getSpeedTest().data().ip)
        assertEquals(listOf(210, 200), repository.loadAppVersions(AppType.Android).data().map { it.meta.versionCode })
    }

    @Test
    fun notificationsAreReadOneAndAll() = runBlocking {
        assertEquals(listOf(false, false), repository.getUserNotifications().data().items.map { it.acknowledge })
        assertEquals(true, repository.markNotificationAsReaded(802).data().acknowledge)
        assertEquals("first-show", repository.getUserNotifications().data().items.first().summary!!.notificationData.seriesAlphaId)
        repository.markAllNotificationsAsReaded().data()
        assertEquals(listOf(true, true), repository.getUserNotifications().data().items.map { it.acknowledge })
    }

    @Test
    fun devicesAreRenamedLoggedOutAndAddedByCode() = runBlocking {
        repository.renameDevice("s1", "Мой телефон").data()
        repository.deviceLogout("s2").data()
        val pending = JsonObject().apply { addProperty("token", "token-linked") }
        stub.server.data.state(0, "device_codes").add("123456", pending)
        repository.addDeviceWithToken("123456").data()
        val devices = repository.getDevices().data()
        assertEquals(listOf("s1", "s-123456"), devices.sessions.map { (it as Session).id })
        assertEquals("Мой телефон", (devices.sessions.first() as Session).title)
        assertEquals(1, stub.server.data.userByToken("token-linked").get("id").asInt)
        assertEquals(DataError.Network.Kind.NOT_FOUND, repository.addDeviceWithToken("123456").kind())
    }

    @Test
    fun errorsMapToTheKindsTheViewModelsBranchOn() = runBlocking {
        assertEquals(DataError.Network.Kind.NOT_FOUND, repository.getMovieByAlphaId("no-such-movie").kind())
        stub.prefs.edit().putString("shared_preferences_token", "expired").commit()
        assertEquals(DataError.Network.Kind.UNAUTHORIZED, repository.getDevices().kind())
        stub.server.stop()
        assertTrue(repository.getHistory(0).kind().isTransient)
    }
}
