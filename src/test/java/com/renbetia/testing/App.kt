package com.renbetia.testing

import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.renbetia.android.R
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** A phone's screen, as the app is shown on. */
const val PHONE = "w411dp-h891dp-xxhdpi"

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER intent, resolved by the
 * package manager, to the activity it names; or, given a [link], as the system starts it for the
 * link. The UI clock is driven by [see] (the loading shimmers are endless animations).
 */
fun ComposeTestRule.launchApp(link: String? = null): ActivityController<ComponentActivity> {
    mainClock.autoAdvance = false
    restartUiDispatcher()
    val app = RuntimeEnvironment.getApplication()
    val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!! else linkIntent(link)
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<ComponentActivity>, intent).setup()
}

/**
 * Robolectric drops what is posted to the main looper when a test ends, while Compose's main
 * dispatcher lives for the process: one left waiting on a dropped post runs nothing again (paged
 * lists stay empty). Its dispatch is run once, as the dropped post would have.
 */
private fun restartUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    val dispatch = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (dispatch as Runnable).run()
    (dispatch as Choreographer.FrameCallback).doFrame(System.nanoTime())
}

/** Starts the app as the launcher does and puts off the newer version the server offers, as a user does. */
fun ComposeTestRule.launchAndPutOffTheUpdate() =
    launchApp().also { tap(RuntimeEnvironment.getApplication().getString(R.string.later)) }

/** Opens [link] as the system delivers it: to the activity its intent filter names. */
fun ActivityController<ComponentActivity>.openLink(link: String) {
    val intent = linkIntent(link)
    check(intent.component!!.className == get().javaClass.name) { "resolved to ${intent.component}" }
    newIntent(intent)
}

/** The VIEW intent of [link], sent to the activity whose intent filter takes it. */
private fun linkIntent(link: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
    return intent.setClassName(target.packageName, target.name)
}

/** Runs the app until a node matching [matcher] is on screen, at most 10 s, and returns it. */
fun ComposeTestRule.see(matcher: SemanticsMatcher): SemanticsNodeInteraction {
    try {
        awaitUntil {
            mainClock.advanceTimeBy(100)
            onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: IllegalStateException) {
        val shown = onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { it.texts() }
        throw AssertionError("${matcher.description} is not on screen, which shows $shown", e)
    }
    return onAllNodes(matcher)[0]
}

fun ComposeTestRule.see(text: String, substring: Boolean = false) = see(hasText(text, substring))

/**
 * Taps the element that shows [text] or has it as its description. Where it lies below the end of
 * the screen's scrolling list, or the list has not composed it yet, the user scrolls down to it
 * first, a second of the UI clock after each scroll.
 */
fun ComposeTestRule.tap(text: String) {
    val matcher = hasText(text) or hasContentDescription(text)
    val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    for (attempt in 0 until 40) {
        mainClock.advanceTimeBy(250)
        val node = onAllNodes(matcher).fetchSemanticsNodes().firstOrNull()
        val list = if (node != null) {
            generateSequence(node.parent) { it.parent }.firstOrNull { vertical.matches(it) }
        } else {
            onAllNodes(vertical).fetchSemanticsNodes().maxByOrNull { it.size.width * it.size.height }
        }
        if (list == null) if (node != null) break else continue
        // Bounds in the root are clipped to the list; the node's own position is not.
        val below = if (node != null) node.positionInRoot.y + node.size.height - list.boundsInRoot.bottom else list.size.height / 2f
        if (below <= 0f) break
        if (node != null || attempt % 4 == 3) {
            onNode(SemanticsMatcher("the list around $text") { it.id == list.id })
                .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, below + 16f) }
            mainClock.advanceTimeBy(1_000)
        }
    }
    see(matcher)
    // A screen takes taps once its entering transition is over, as it does for a user; the element
    // is looked up again then, as the screen left may have shown the same text.
    mainClock.advanceTimeBy(1_000)
    see(matcher).performClick()
}

/** Types [text] into the field labelled [label]. */
fun ComposeTestRule.type(label: String, text: String) {
    see(hasSetTextAction() and hasText(label)).performTextInput(text)
}

/** Presses the system back button. */
fun ActivityController<ComponentActivity>.pressBack() = get().onBackPressedDispatcher.onBackPressed()

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.texts() }
