/*
 * Wires the app's object graph through hand-written provider classes. SingletonCImpl holds
 * application-wide objects, each behind a DoubleCheck-wrapped SwitchingProvider chosen by an
 * integer id, so shared preferences, app info, the crash reporter, the preferences DataStore, the
 * media session manager and the downloader are each created once, on first request. ViewModelCImpl
 * resolves its view models through a second id switch that pulls those shared objects from
 * SingletonCImpl. For every view model except CatalogScreenViewModel, it also builds a new API
 * client through retrofit(). ActivityCImpl lists the view model class names, and
 * ActivityRetainedCImpl holds one retained lifecycle per instance; dependency objects come into
 * being only when a provider's get() runs.
 */
package com.renbetia.android

import android.content.SharedPreferences

import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.datastore.core.`DataMigrationInitializer$Companion$getInitializer$1`
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.paging.SingleRunner

import coil.ImageLoader

import com.google.common.base.Splitter
import com.google.common.collect.Maps
import com.google.firebase.DataCollectionDefaultChange
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.common.internal.zzd
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Factory
import com.renbetia.android.data.AppInfo
import com.renbetia.android.data.MediaSessionManager
import com.renbetia.android.data.api_service.LoginApiService
import com.renbetia.android.data.api_service.SakhCastApiService
import com.renbetia.android.data.downloader.AndroidDownloader
import com.renbetia.android.data.firebase_messaging.FirebaseCrashReporter
import com.renbetia.android.data.firebase_messaging.FirebaseMessagingEntryPoint
import com.renbetia.android.di.`SakhCastModule$provideHttpClient$headerInterceptor$1`
import com.renbetia.android.di.`SakhCastModule$providePreferencesDataStore$1`
import com.renbetia.android.ui.category_screens.MovieCategoryScreenViewModel
import com.renbetia.android.ui.category_screens.SeriesCategoryScreenViewModel
import com.renbetia.android.ui.general.`TvDialogKt$TvDialog$2$1`
import com.renbetia.android.ui.log_in_screen.LogInScreenViewModel
import com.renbetia.android.ui.main_screens.MainScreensViewModel
import com.renbetia.android.ui.main_screens.catalog_screen.CatalogScreenViewModel
import com.renbetia.android.ui.main_screens.favorites_screen.FavoritesScreenViewModel
import com.renbetia.android.ui.main_screens.history_screen.HistoryScreenViewModel
import com.renbetia.android.ui.main_screens.home_screen.HomeScreenViewModel
import com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel
import com.renbetia.android.ui.main_screens.search_screen.SearchScreenViewModel
import com.renbetia.android.ui.movie_player.MoviePlayerViewModel
import com.renbetia.android.ui.movie_series_view.MovieViewModel
import com.renbetia.android.ui.movie_series_view.SeriesViewModel
import com.renbetia.android.ui.secondary_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.android.ui.secondary_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.android.ui.secondary_screens.qr_scan_screen.QrScanScreenViewModel
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel
import com.renbetia.android.ui.theme.ThemePreferences

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl

import okhttp3.ConnectionPool
import okhttp3.`Handshake$peerCertificates$2`
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.internal.Util

import okio.FileSystem

import retrofit2.BuiltInConverters
import retrofit2.Platform
import retrofit2.Retrofit

/**
 * Serves only as a namespace for the nested component classes; the private constructor keeps it
 * from being instantiated.
 */
@Suppress("FunctionName", "RedundantVisibilityModifier")
public class DaggerSakhCastApplication_HiltComponents_SingletonC private constructor() {

  /**
   * Activity-level component that keeps references to the singleton and retained components it was
   * created under and exposes the view model keys.
   */
  public class ActivityCImpl(
    @JvmField public val singletonCImpl: SingletonCImpl,
    @JvmField public val activityRetainedCImpl: ActivityRetainedCImpl
  ) : MainActivity_GeneratedInjector,
      ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {

    /**
     * Returns a map from each view model's fully qualified class name to true. The 17 entries line
     * up one-to-one, in the same order, with ids 0 to 16 of ViewModelCImpl.SwitchingProvider.
     * Adding a view model therefore means adding a key here, a provider field and a when branch
     * there, and raising the size in the two lines below.
     */
    public fun getViewModelKeys(): LazyClassKeyMap<*> {
      // Rejects a negative expected size before it is used as a capacity hint; 17 equals the
      // number of put calls that follow.
      Maps.checkNonnegative("expectedSize", 17)
      val builder = Splitter(17)
      // Keys are plain strings rather than Class objects, so a renamed or moved view model class
      // needs its string updated here by hand.
      builder.put("com.renbetia.android.ui.main_screens.catalog_screen.CatalogScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.secondary_screens.devices_screen.DevicesScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.main_screens.favorites_screen.FavoritesScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.main_screens.history_screen.HistoryScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.main_screens.home_screen.HomeScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.log_in_screen.LogInScreenViewModel", true)
        builder.put("com.renbetia.android.ui.main_screens.MainScreensViewModel", true)
        builder.put("com.renbetia.android.ui.category_screens.MovieCategoryScreenViewModel", true)
        builder.put("com.renbetia.android.ui.movie_player.MoviePlayerViewModel", true)
        builder.put("com.renbetia.android.ui.movie_series_view.MovieViewModel", true)
        builder.put("com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.secondary_screens.profile_screen.ProfileScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.secondary_screens.qr_scan_screen.QrScanScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.main_screens.search_screen.SearchScreenViewModel",
                true)
        builder.put("com.renbetia.android.ui.category_screens.SeriesCategoryScreenViewModel", true)
        builder.put("com.renbetia.android.ui.series_player.SeriesPlayerViewModel", true)
        builder.put("com.renbetia.android.ui.movie_series_view.SeriesViewModel", true)
      val map = builder.buildOrThrow()
      // LazyClassKeyMap lets callers query by Class while the map itself is keyed by name strings,
      // so the view model classes need not be loaded just to build it.
      return LazyClassKeyMap(map)
    }
  }

  /**
   * Retained component that carries one retained lifecycle object, built lazily and reused for the
   * life of this instance.
   */
  public class ActivityRetainedCImpl(
    @JvmField public val singletonCImpl: SingletonCImpl
  ) : ActivityComponentBuilderEntryPoint,
      ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @JvmField public val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck caches the first RetainedLifecycleImpl, so every request through this provider
     * on this component returns the same object.
     */
    @JvmField public val provideActivityRetainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider())

    /**
     * Has no id switch because this component provides a single binding. Each call creates a new
     * RetainedLifecycleImpl, and only the DoubleCheck wrapper above makes it one per component.
     */
    public class SwitchingProvider : Provider<Any> {
      override fun `get`(): Any = RetainedLifecycleImpl()
    }
  }

  /**
   * Application-wide component whose constructor arguments are the two module instances. Seven
   * memoized providers, ids 0 to 6, each hand out one shared object, while retrofit() and
   * exoPlayer() are not cached and build a new object on every call.
   */
  public class SingletonCImpl(
    @JvmField public val applicationContextModule: AndroidFontLoader,
    @JvmField public val sakhCastModule: zzd
  ) : SakhCastApplication_GeneratedInjector,
      FirebaseMessagingEntryPoint,
      ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    @JvmField public val singletonCImpl: SingletonCImpl = this

    /**
     * Fields initialize in declaration order, and each wrapper captures this before later fields
     * exist. This is harmless because DoubleCheck defers SwitchingProvider.get() until first use,
     * after construction has finished.
     */
    @JvmField public val provideSharedPreferencesProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 0))

    /**
     * The theme preferences read provideSharedPreferencesProvider when created, so theme settings
     * and other preferences share one SharedPreferences object.
     */
    @JvmField public val provideThemePreferencesProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 1))

    @JvmField public val provideAppInfoProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 2))

    /**
     * One crash reporter is shared by every API wrapper that repository() and the login branch
     * build.
     */
    @JvmField public val provideCrashReporterProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 3))

    /**
     * Caching matters here because each uncached get would open a new DataStoreImpl over the same
     * file, and DataStore expects a single instance per file within a process.
     */
    @JvmField public val providePreferencesDataStoreProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 4))

    @JvmField public val provideMediaSessionManagerProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 5))

    @JvmField public val provideDownloaderProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 6))

    // Builds a fresh API client with the auth header interceptor and JSON converter.
    public fun retrofit(): Retrofit {
      // Both values come from memoized providers, so the header interceptor of every client reads
      // the same SharedPreferences and AppInfo; only the objects built around them are new on each
      // call.
      val preferences = provideSharedPreferencesProvider.get() as SharedPreferences
      val info = provideAppInfoProvider.get() as AppInfo
      val headerInterceptor = `SakhCastModule$provideHttpClient$headerInterceptor$1`(preferences, info)
      val builder = OkHttpClient.Builder()
      // Added to the application interceptor list, so the header logic runs once per call before
      // OkHttp's own network handling.
      builder.interceptors.add(headerInterceptor)
      val unit = TimeUnit.SECONDS
      builder.connectTimeout = Util.checkDuration(unit)
      builder.readTimeout = Util.checkDuration(unit)
      builder.writeTimeout = Util.checkDuration(unit)
      // Each retrofit() call gets its own client built from a fresh builder; no client or
      // connection pool is shared between calls here.
      val client = OkHttpClient(builder)
      // The default settings are copied field by field below so that exactly one option can be
      // changed while all others keep their default values.
      val json = Json.Default
      val configuration = json.configuration
      val classDiscriminatorMode = configuration.classDiscriminatorMode
      val useArrayPolymorphism = configuration.useArrayPolymorphism
      val classDiscriminator = configuration.classDiscriminator
      // With Json.Default, useArrayPolymorphism is false, so this block is skipped. It throws only
      // if array polymorphism is on together with a non-default discriminator name or mode.
      if (useArrayPolymorphism) {
        if (classDiscriminator != "type") {
          throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
        }
        if (classDiscriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
          throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
        }
      }
      val prettyPrint = configuration.prettyPrint
      val prettyPrintIndent = configuration.prettyPrintIndent
      // With default settings, prettyPrint is false and the indent is four spaces, so neither
      // check throws. With pretty printing off, any other indent is rejected. With it on, any
      // character besides space, tab, carriage return or newline throws: an indent of two spaces
      // passes, while "--" fails at its first character.
      if (!prettyPrint) {
        if (prettyPrintIndent != "    ") {
          throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
      } else if (prettyPrintIndent != "    ") {
        for (i in 0 until prettyPrintIndent.length) {
          val symbol = prettyPrintIndent[i]
          if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
            throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + prettyPrintIndent)
          }
        }
      }
      // These remaining options are read only to pass them unchanged into the new configuration.
      val allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
      val useAlternativeNames = configuration.useAlternativeNames
      val encodeDefaults = configuration.encodeDefaults
      val isLenient = configuration.isLenient
      val allowStructuredMapKeys = configuration.allowStructuredMapKeys
      val explicitNulls = configuration.explicitNulls
      val coerceInputValues = configuration.coerceInputValues
      val decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
      val allowTrailingComma = configuration.allowTrailingComma
      // Same as the default configuration, but unknown keys are ignored.
      val jsonConfiguration = JsonConfiguration(encodeDefaults, true, isLenient,
          allowStructuredMapKeys, prettyPrint, explicitNulls, prettyPrintIndent, coerceInputValues,
          useArrayPolymorphism, classDiscriminator, allowSpecialFloatingPointValues, useAlternativeNames,
          decodeEnumsCaseInsensitive, allowTrailingComma, classDiscriminatorMode)
      // Keeping the default serializers module means only the configuration differs from
      // Json.Default.
      val serializersModule = json.serializersModule
      val jsonFormat = JsonImpl(jsonConfiguration, serializersModule)
      val pattern = MediaType.TYPE_SUBTYPE
      // This content type is given to the JSON converter factory, which uses it for request bodies
      // it writes.
      val contentType = MediaType.Companion.get("application/json")
      val converterFactories = ArrayList<Any?>()
      // The call adapter list stays empty, so only the platform's default adapters added below are
      // used.
      val callAdapterFactories = ArrayList<Any?>()
      val urlBuilder = HttpUrl.Builder(0)
      urlBuilder.`parse$okhttp`(null, "https://api.streaming.example")
      val url = urlBuilder.build()
      val pathSegments = url.pathSegments
      // Retrofit needs a base URL ending in a slash. A bare host parses to a single empty path
      // segment, so the last segment is "" and the check passes. A base ending in a path such as
      // /v1 would end in the segment v1 and throw.
      if ("" != pathSegments[pathSegments.size - 1]) {
        throw IllegalArgumentException("baseUrl must end in /: " + url)
      }
      // jsonFormat, with unknown keys ignored, is what the converter factory uses for every body
      // it reads or writes.
      val serializer = ConnectionPool(16, jsonFormat)
      converterFactories.add(Factory(contentType, serializer))
      val callbackExecutor = Platform.callbackExecutor
      val builtInFactories = Platform.builtInFactories
      val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
      // Default call adapters are built with the platform's callback executor, which decides the
      // thread on which callbacks are delivered.
      val defaultCallAdapterFactories = builtInFactories.createDefaultCallAdapterFactories(callbackExecutor)
      allCallAdapterFactories.addAll(defaultCallAdapterFactories)
      val defaultConverterFactories = builtInFactories.createDefaultConverterFactories()
      val size = defaultConverterFactories.size
      // Capacity counts the built-in converter, the custom ones and the defaults. With one custom
      // factory and, say, two defaults, it is 1 + 1 + 2 = 4, so the list never has to grow.
      val capacity = converterFactories.size + 1 + size
      val allConverterFactories = ArrayList<Any?>(capacity)
      // Order matters because converter factories are tried first to last: built-in converters
      // first, then the JSON factory, then the platform defaults. The JSON factory therefore
      // handles any body type the built-ins decline.
      allConverterFactories.add(BuiltInConverters(0))
      allConverterFactories.addAll(converterFactories)
      allConverterFactories.addAll(defaultConverterFactories)
      // Both lists are wrapped read-only and the originals stay local, so the factories of the
      // returned Retrofit cannot be changed afterwards.
      val unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories)
      val unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories)
      defaultCallAdapterFactories.size
      // The result goes to repository() or the login branch, which call create() on it for a
      // service interface.
      return Retrofit(client, url, unmodifiableConverterFactories, unmodifiableCallAdapterFactories)
    }

    public companion object {
      @JvmStatic
      public fun exoPlayer(impl: SingletonCImpl): ExoPlayerImpl {
        // Nothing is cached here, so each call, and thus each player view model, gets a separate
        // ExoPlayerImpl.
        val context = impl.applicationContextModule.context
        // Fails fast with a NullPointerException if the module returned no context, rather than
        // passing null into the builder.
        Preconditions.checkNotNullFromProvides(context)
        val builder = ExoPlayer.Builder(context)
        // An ExoPlayer builder may build only once. The builder is fresh here, so the state check
        // always passes, and setting the flag marks it used.
        Log.checkState(!builder.buildCalled)
        builder.buildCalled = true
        return ExoPlayerImpl(builder)
      }
    }

    /**
     * Resolves the seven singleton bindings by id. It does no caching itself, so each instance it
     * builds is kept only by the DoubleCheck wrapper around it.
     */
    public class SwitchingProvider(
      @JvmField public val singletonCImpl: SingletonCImpl,
      @JvmField public val id: Int
    ) : Provider<Any> {
      override fun `get`(): Any {
        val result: Any = when (id) {
          0 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // Opens the preferences file named "my_prefs"; every reader of provider 0 sees this
            // same instance.
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("my_prefs", 0)
            sharedPreferences
          }
          1 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
            ThemePreferences(preferences)
          }
          2 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            AppInfo(context)
          }
          3 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            // FirebaseApp.getInstance throws if the default Firebase app has not been initialized.
            // A missing Crashlytics component yields null, which becomes the NullPointerException
            // below. Either failure surfaces on first use of this provider, not at construction.
            val crashlytics: FirebaseCrashlytics? = FirebaseApp.getInstance()
                .get(FirebaseCrashlytics::class.java)
            if (crashlytics == null) {
              throw NullPointerException("FirebaseCrashlytics component is not present.")
            }
            FirebaseCrashReporter(crashlytics)
          }
          4 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // The store's work runs on the IO dispatcher in a scope with a SupervisorJob. The
            // supervisor keeps one failed child coroutine from cancelling the whole scope, and
            // nothing in this file ever cancels the scope.
            val runner = SingleRunner(`SakhCastModule$providePreferencesDataStore$1`.INSTANCE)
            val scheduler = Dispatchers.IO
            val job = SupervisorJob()
            val scope = CoroutineScope(DataCollectionDefaultChange.plus(scheduler, job))
            val fileProducer = `TvDialogKt$TvDialog$2$1`(context, 2)
            // No migrations are registered, so the initializer task has nothing to migrate before
            // the first read.
            val migrations = emptyList<Nothing>()
            val storage = OkioStorage(FileSystem.SYSTEM, `Handshake$peerCertificates$2`(fileProducer, 1))
            val initTasks = listOf(`DataMigrationInitializer$Companion$getInitializer$1`(migrations, null))
            val dataStore = DataStoreImpl(storage, initTasks, runner, scope)
            val store = PreferenceDataStore(dataStore)
            PreferenceDataStore(store)
          }
          5 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            MediaSessionManager(context)
          }
          6 -> {
            val sakhCastModule = singletonCImpl.sakhCastModule
            val context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            AndroidDownloader(context)
          }
          else -> throw AssertionError(id)
        }
        return result
      }
    }
  }

  /**
   * View model component whose seventeen SwitchingProvider fields, ids 0 to 16, have no
   * DoubleCheck wrapper. Each get() builds a new view model and, for every id but 0, a new API
   * client too.
   */
  public class ViewModelCImpl(
    @JvmField public val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @JvmField public val catalogScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 0)

    @JvmField public val devicesScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 1)

    @JvmField public val favoritesScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 2)

    @JvmField public val historyScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 3)

    @JvmField public val homeScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 4)

    @JvmField public val logInScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 5)

    @JvmField public val mainScreensViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 6)

    @JvmField public val movieCategoryScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 7)

    @JvmField public val moviePlayerViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 8)

    @JvmField public val movieViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 9)

    @JvmField public val notificationScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 10)

    @JvmField public val profileScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 11)

    @JvmField public val qrScanScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 12)

    @JvmField public val searchScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 13)

    @JvmField public val seriesCategoryScreenViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 14)

    @JvmField public val seriesPlayerViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 15)

    @JvmField public val seriesViewModelProvider: SwitchingProvider = SwitchingProvider(singletonCImpl, this, 16)

    public companion object {
      // Each call builds a new API service and wraps it with the crash reporter.
      @JvmStatic
      public fun repository(impl: ViewModelCImpl): ImageLoader.Builder {
        // Because retrofit() runs anew on each call, two view models never share an OkHttpClient,
        // while the crash reporter they receive is the same memoized object.
        val singletonCImpl = impl.singletonCImpl
        val service: SakhCastApiService = singletonCImpl.retrofit().create(SakhCastApiService::class.java)
        val reporter = singletonCImpl.provideCrashReporterProvider.get() as FirebaseCrashReporter
        return ImageLoader.Builder(service, reporter)
      }
    }

    public class SwitchingProvider(
      @JvmField public val singletonCImpl: SingletonCImpl,
      @JvmField public val viewModelCImpl: ViewModelCImpl,
      @JvmField public val id: Int
    ) : Provider<Any> {
      /**
       * Most branches pass the result of repository() plus zero or more shared objects from
       * SingletonCImpl; ids 0 and 5 are the exceptions.
       */
      override fun `get`(): Any {
        val result: Any = when (id) {
          0 -> {
            // Takes no dependencies, so no API client is built for it.
            CatalogScreenViewModel()
          }
          1 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            DevicesScreenViewModel(builder)
          }
          2 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            FavoritesScreenViewModel(builder)
          }
          3 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            HistoryScreenViewModel(builder)
          }
          4 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            HomeScreenViewModel(builder)
          }
          5 -> {
            // Login builds its own LoginApiService wrapper because repository() only creates
            // SakhCastApiService. Here viewModelCImpl.singletonCImpl is the same component as
            // singletonCImpl, so both paths read the same memoized providers.
            val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
            val viewModelSingletonCImpl = viewModelCImpl.singletonCImpl
            val service: LoginApiService = viewModelSingletonCImpl.retrofit().create(LoginApiService::class.java)
            val reporter = viewModelSingletonCImpl.provideCrashReporterProvider.get() as FirebaseCrashReporter
            val builder = ImageLoader.Builder(service, reporter)
            @Suppress("UNCHECKED_CAST")
            val store = singletonCImpl.providePreferencesDataStoreProvider.get() as DataStore<Preferences>
            LogInScreenViewModel(preferences, builder, store)
          }
          6 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            MainScreensViewModel(builder)
          }
          7 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            MovieCategoryScreenViewModel(builder)
          }
          8 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            // The movie and series players take identical dependencies: the shared media session
            // manager, preferences and app info, plus a new ExoPlayerImpl from exoPlayer(). Two
            // player screens alive at once therefore hold two separate players.
            val manager = singletonCImpl.provideMediaSessionManagerProvider.get() as MediaSessionManager
            val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
            val info = singletonCImpl.provideAppInfoProvider.get() as AppInfo
            val player = SingletonCImpl.exoPlayer(singletonCImpl)
            MoviePlayerViewModel(builder, manager, preferences, info, player)
          }
          9 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            // Shares the single memoized downloader with the profile screen at id 11.
            val downloader = singletonCImpl.provideDownloaderProvider.get() as AndroidDownloader
            MovieViewModel(builder, downloader)
          }
          10 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            NotificationScreenViewModel(builder)
          }
          11 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            val downloader = singletonCImpl.provideDownloaderProvider.get() as AndroidDownloader
            // Theme preferences wrap the same SharedPreferences as provider 0, so the profile
            // screen and the player screens read one instance.
            val preferences = singletonCImpl.provideThemePreferencesProvider.get() as ThemePreferences
            ProfileScreenViewModel(builder, downloader, preferences)
          }
          12 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            QrScanScreenViewModel(builder)
          }
          13 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            SearchScreenViewModel(builder)
          }
          14 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            SeriesCategoryScreenViewModel(builder)
          }
          15 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            val manager = singletonCImpl.provideMediaSessionManagerProvider.get() as MediaSessionManager
            val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
            val info = singletonCImpl.provideAppInfoProvider.get() as AppInfo
            val player = SingletonCImpl.exoPlayer(singletonCImpl)
            SeriesPlayerViewModel(builder, manager, preferences, info, player)
          }
          16 -> {
            val builder = ViewModelCImpl.repository(viewModelCImpl)
            SeriesViewModel(builder)
          }
          else -> throw AssertionError(id)
        }
        return result
      }
    }
  }
}
