package com.renbetia.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.testing.PHONE
import com.renbetia.testing.StartedServices
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.givePlayback
import com.renbetia.testing.giveStorage
import com.renbetia.testing.launchApp
import com.renbetia.testing.openLink
import com.renbetia.testing.pointCameraAtQr
import com.renbetia.testing.pressBack
import com.renbetia.testing.see
import com.renbetia.testing.setUpCamera
import com.renbetia.testing.tap
import com.renbetia.testing.type
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.camera.CameraFrame

/**
 * The host of the start command (start.sh), outside the tests: the device's part while the app runs
 * under Robolectric from its start, and no more. It starts the stub server on a free port, points
 * the app at it (`my_prefs` `api_endpoints_cached`; the JVM trusts its certificate), gives the
 * device validated Wi-Fi, a screen brightness, video and audio decoders and free storage, hands the
 * services the app starts their start commands, grants the permissions the app asks for and
 * starts ML Kit, starts the app with the launcher's intent and plays the user's steps from
 * `start.dir`/steps.txt, one a line: `type:<label>=<text>`, `tap:<text or description>`, `back`,
 * `link:<uri>`, `camera:<picture file>` (the camera sees that picture) or `camera:device-code`
 * (the QR of the code v2/users/code hands a waiting device). After the start and after each step
 * it writes what the screen shows (and a new toast) to screens.txt and a screenshot to
 * step-<n>.png there.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    @get:Rule val stub = StubServerRule(token = null)
    @get:Rule val compose = createEmptyComposeRule()

    private val dir = File(System.getProperty("start.dir")!!)
    private val report = File(dir, "screens.txt")
    private lateinit var activity: Activity
    private val services = StartedServices()
    private var toast: Toast? = null

    @Test
    fun run() {
        givePlayback()
        setUpCamera()
        giveStorage(16L shl 30)
        report.writeText("")
        val started = compose.launchApp()
        activity = started.get()
        show(0, "start (stub server on port ${stub.port})")
        File(dir, "steps.txt").readLines().filter { it.isNotBlank() }.forEachIndexed { i, step ->
            var title = step
            try {
                when {
                    step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2)
                        .let { (label, text) -> compose.type(label, text) }
                    step.startsWith("tap:") -> compose.tap(step.removePrefix("tap:"))
                    step.startsWith("swipe:") -> compose.see(step.removePrefix("swipe:")).performTouchInput { swipeLeft() }
                    step == "back" -> started.pressBack()
                    step.startsWith("link:") -> started.openLink(step.removePrefix("link:"))
                    step == "camera:device-code" -> stub.waitingDevice().get("code").asString
                        .let { code -> pointCameraAtQr(code).also { title = "$step ($code)" } }
                    step.startsWith("camera:") -> CameraFrame.file = File(step.removePrefix("camera:"))
                    else -> error("unknown step (type:<label>=<text>, tap:<text>, swipe:<text>, back, link:<uri>, camera:<picture>)")
                }
            } catch (e: Throwable) {
                show(i + 1, "$step: FAILED: ${e.message?.lineSequence()?.first()}")
                return
            }
            show(i + 1, title)
        }
    }

    /** Lets the app run until the screen has not changed for 3 s (at most 15 s), then records it. */
    private fun show(n: Int, title: String) {
        var shown = screen()
        var still = 0
        for (i in 0 until 150) {
            compose.mainClock.advanceTimeBy(100)
            services.deliver()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            val now = screen()
            if (now == shown) still++ else still = 0
            shown = now
            if (still >= 30) break
        }
        val png = File(dir, "step-$n.png")
        val view = activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        png.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val latest = ShadowToast.getLatestToast()?.takeIf { it !== toast }?.also { toast = it }
        val toastLine = latest?.let { "(toast) ${ShadowToast.getTextOfLatestToast()}\n" }.orEmpty()
        report.appendText("== $n. $title\n${shown.joinToString("\n")}\n$toastLine(screenshot: $png)\n\n")
    }

    /** The texts and descriptions on screen, in order, dialogs last. */
    private fun screen(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { it.texts() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[${it.text}]") }.orEmpty() +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.texts() }
}
