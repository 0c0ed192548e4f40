/*
 * Hosts the app's single activity, which shows either a leanback dialog or the main UI chosen by
 * the view model's endpoint state. It keeps the splash screen up while that state is Starting,
 * then renders a blank surface, a retry screen or the main screen. Deep-link URIs from launch and
 * from new intents go into the view model, and the screen clears them once handled. Every onStart
 * and every retry tap asks the endpoint resolver to run, guarded by its lock.
 */
package com.renbetia.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.renbetia.android.view_model.MainActivityViewModel
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver
import com.renbetia.core.data.network.endpoints.ApiEndpointResolver.Trigger
import com.renbetia.core.domain.endpoints.EndpointSource
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.common.ui.EndpointUiState
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.core.presentation.mobile.designsystem.components.TvDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Lazily created through the activity-scoped view model store, so the same instance is kept
     * across configuration changes.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    
    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the activity reaches STARTED; the grant result is ignored.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // نمایش اسپلش اسکرین - باید قبل از super.onCreate() باشد
        installSplashScreen().setKeepOnScreenCondition {
            // Evaluated on each frame the splash is drawn, so the splash disappears as soon as the
            // resolver leaves Starting.
            viewModel.endpointUiState.value is EndpointUiState.Starting
        }
        // Transparent status and navigation bars, with icon contrast chosen automatically from
        // light or dark mode.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so composables must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // درخواست مجوز اعلان در SDK 33 به بالا
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // مدیریت درخواست مجوز دسترسی حافظه
        requestStoragePermission()

        // پردازش نیت‌های عمیق
        intent.data?.let { uri ->
            viewModel._deepLinkUri.value = uri
        }

        // بقیه تنظیمات UI
        setContent {
            val currentTheme by viewModel.currentTheme.collectAsState()
            val endpointUiState by viewModel.endpointUiState.collectAsState()
            val deepLinkUri by viewModel.deepLinkUri.collectAsState()
            // Leanback devices always get TvDialog, whatever the endpoint state.
            val isTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

            SakhCastTheme(themeMode = currentTheme) {
                if (isTv) {
                    TvDialog()
                } else {
                    when (val state = endpointUiState) {
                        EndpointUiState.Starting -> {
                            // An empty primary-coloured surface under the splash, shown only while
                            // the state is Starting.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                color = MaterialTheme.colorScheme.primary
                            ) {
                            }
                        }

                        is EndpointUiState.Unavailable -> {
                            // Retry is skipped while a check is already running, and it starts
                            // under the resolver's lock, the same lock onStart takes, so the two
                            // can't start runs at once.
                            ServerUnavailableScreen(
                                errorCode = state.errorCode,
                                isChecking = state.isChecking,
                                onRetry = {
                                    val boundary = viewModel.root.boundary as ApiEndpointResolver
                                    // تلاش مجدد فقط وقتی بررسی در جریان نیست
                                    if (boundary.state.value !is EndpointState.Checking) {
                                        synchronized(boundary.lock) {
                                            boundary.startBlocking(Trigger.RETRY)
                                        }
                                    }
                                }
                            )
                        }

                        EndpointUiState.Content -> {
                            // onThemeChanged re-reads "app_theme" and falls back to SYSTEM;
                            // ThemeMode.valueOf throws IllegalArgumentException if the stored
                            // string matches no entry. Clearing the URI after handling stops the
                            // same deep link from being handled again on recomposition.
                            MainScreen(
                                onThemeChanged = {
                                    val theme = viewModel.themePreferences.sharedPreferences
                                        .getString("app_theme", "SYSTEM")
                                    viewModel._currentTheme.value = ThemeMode.valueOf(theme ?: "SYSTEM")
                                },
                                deepLinkUri = deepLinkUri,
                                onDeepLinkHandled = {
                                    viewModel._deepLinkUri.value = null
                                }
                            )
                        }
                    }
                }
            }
        }
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later reads of intent return this one rather than the
        // launch intent.
        setIntent(intent)
        // پردازش نیت عمیق
        intent.data?.let { uri ->
            viewModel._deepLinkUri.value = uri
        }
    }

    /**
     * Foreground re-trigger: every time the activity (re)starts we read the
     * gate synchronously. [ApiEndpointResolver] no-ops while a run is in
     * flight, re-runs blocking if still unresolved, and re-checks in the
     * background when cached OFFLINE or older than 15 min.
     */
    override fun onStart() {
        // The whole decision runs under boundary.lock, so checking runJob and assigning a new job
        // can't interleave with a retry tap.
        super.onStart()
        val boundary = viewModel.root.boundary as ApiEndpointResolver
        synchronized(boundary.lock) {
            // The first onStart in the resolver's lifetime counts as COLD, and every later one as
            // RESUME.
            val trigger = if (boundary.everStarted) Trigger.RESUME else Trigger.COLD
            boundary.everStarted = true
            val runJob = boundary.runJob
            if (runJob != null && runJob.isActive) {
                val message = "ensureResolved trigger=${trigger.label} ignored: run in progress"
                boundary.log.log(message, message)
            } else {
                val state = boundary._state.value
                if (state is EndpointState.Ready) {
                    // With age measured on the monotonic clock, a Ready ONLINE result that is
                    // 600,000 ms old is left alone, while one at 900,000 ms or more, or any
                    // OFFLINE result, starts a background recheck.
                    val age = boundary.monotonicNowMs() - state.at
                    if (state.source == EndpointSource.OFFLINE || age >= 900_000L) {
                        val message = "background recheck trigger=${trigger.label} age=${age}ms source=${state.source}"
                        boundary.log.log(message, message)
                        // Storing the job in runJob makes the next onStart or retry see it as
                        // active and skip.
                        boundary.runJob = boundary.scope.launch {
                            boundary.recheckInBackground(trigger)
                        }
                    }
                } else {
                    // Any state other than Ready starts a blocking run.
                    boundary.startBlocking(trigger)
                }
            }
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE at most once per install. The "permission_requested" flag is
     * written right after the request, whatever the user answers, so a denial is never asked
     * again. Request code 1001 goes through the older requestPermissions path rather than the
     * launcher.
     */
    private fun requestStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val prefs = getSharedPreferences("permissions", MODE_PRIVATE)
            val isFirstTime = !prefs.getBoolean("permission_requested", false)
            
            if (isFirstTime) {
                // فقط بار اول درخواست می‌کنیم
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1001
                )
                
                // ذخیره کنیم که درخواست شده است
                prefs.edit().putBoolean("permission_requested", true).apply()
            }
        }
    }
}
