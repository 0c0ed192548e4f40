package com.renbetia.testing

import android.app.Service
import android.os.Looper
import android.provider.Settings
import androidx.media3.exoplayer.offline.DownloadService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowStatFs

/** The device's storage: the volume of the app's files has [freeBytes] free, as StatFs reports it. */
fun giveStorage(freeBytes: Long) {
    val blocks = (freeBytes / 4096).toInt() // StatFs's block size under Robolectric
    ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, blocks * 2, blocks, blocks)
}

/** What playing needs of the device: its H.264/AAC decoders and a screen brightness, which a device always holds. */
fun givePlayback() {
    addDecoders()
    Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
}

/** The services the app starts: each is created once and handed every start command, as Android does. */
class StartedServices {
    private val running = mutableMapOf<String, ServiceController<out Service>>()

    /** Delivers the commands sent with startService since the last call. */
    fun deliver() {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            val controller = running.getOrPut(intent.component!!.className) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }

    /** Runs the main looper and delivers the commands until [done], at most 30 s. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            deliver()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun destroy() {
        running.values.forEach { it.destroy() }
        // Media3 keeps one manager per service class for the process: the next test's app has its own.
        DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }
}
