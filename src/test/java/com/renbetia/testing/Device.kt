package com.renbetia.testing

import android.app.Service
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

    fun destroy() = running.values.forEach { it.destroy() }
}
