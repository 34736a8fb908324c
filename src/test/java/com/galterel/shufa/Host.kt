package com.galterel.shufa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The host's part for the start command and the tests: frames of the main looper, taps on compose nodes. */
object Host {
    const val FRAME = 16L

    /** Runs the main looper frame by frame until the activity starts another one, or the time is up. */
    fun nextStarted(activity: Activity, millis: Long): Intent? {
        repeat((millis / FRAME).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(FRAME)
        }
        return null
    }

    /** The click action of the compose node showing [label] (its text or its content description), as a tap runs it. */
    fun clickable(view: View, label: String): (() -> Unit)? = nodes(view).firstOrNull { node ->
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        label in texts && node.config.getOrNull(SemanticsActions.OnClick) != null
    }?.let { node -> { node.config[SemanticsActions.OnClick].action!!.invoke() } }

    /** The windows on screen, oldest first: each activity's and its popups, menus and dialogs (the window manager's root views). */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    /** Taps the first of [labels] that a window shows, once one shows it (the activity's, a menu's popup, a dialog). */
    fun tap(vararg labels: String) = assertTrue(labels[0], idleUntil(frames = true) {
        // Snapshot.sendApplyNotifications: the last tap's state write, as a JVM's first test's frame loop would send it
        Snapshot.sendApplyNotifications()
        windows().firstNotNullOfOrNull { root -> labels.firstNotNullOfOrNull { clickable(root, it) } }?.invoke() != null
    })

    /** The compose nodes under [view]. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the compose nodes under [view] show. */
    fun texts(view: View): List<String> = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
