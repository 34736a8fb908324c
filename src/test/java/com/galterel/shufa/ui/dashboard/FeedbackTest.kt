/*
 * Covers FeedbackActivity.submit in two cases. With content and contact set on its view model, the
 * text reaches StubServer's feedback list. With nothing set, a dialog titled with the localized
 * empty-content message appears and nothing is sent.
 */
package com.galterel.shufa.ui.dashboard

import android.os.Looper
import app.resource.UiHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun chineseFeedbackReachesTheServer() {
        StubServer.start()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.viewModel.content.value = "字帖很好"
        activity.viewModel.contact.value = "13800000000"
        FeedbackActivity.submit(activity)
        // The loop drains the main looper every 50 ms until feedback arrives or 10000 ms pass; on
        // timeout the size check fails with 0.
        val end = System.currentTimeMillis() + 10000
        while (StubServer.feedback.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, StubServer.feedback.size)
        assertTrue(StubServer.feedback[0].contains("字帖很好"))
    }

    @Test
    fun emptyFeedbackShowsItsMessage() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        FeedbackActivity.submit(activity)
        // Nothing is idled after submit, so the empty-content dialog must be set synchronously.
        assertTrue(activity.viewModel.dialog.visible.value)
        assertEquals(UiHelper.localize("please_input_feedback_contents"), activity.viewModel.dialog.title)
        assertTrue(StubServer.feedback.isEmpty())
    }
}
