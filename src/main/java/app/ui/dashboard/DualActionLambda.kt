/*
 * Backs two unrelated callbacks with one (Any?) -> Any? class, where kind picks the branch and
 * flag and target change meaning with it. Kind 0 takes a dialog state as its argument and a
 * Context as target, closes the dialog and opens the feedback screen. Any other kind takes a
 * Context as its argument and a JianhuaZi as target, and returns a view that shows that entry.
 */
package app.ui.dashboard

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.ui.dashboard.FeedbackActivity

import app.calligraphy.AppPreferences
import app.calligraphy.FontSet
import app.util.nonEmptyOrNull

import kotlin.random.Random
import widget.ConfirmDialogState

class DualActionLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> openFeedback(arg)
        else -> createTextView(arg)
    }

    /**
     * The dialog is dismissed before the feedback activity starts. When flag is set,
     * AppPreferences.rateClicked is also recorded as true.
     */
    private fun openFeedback(arg: Any?) {
        val state = arg as ConfirmDialogState
        state.dismiss()
        val activity = target as Context
        activity.startActivity(
            Intent(
                activity,
                FeedbackActivity::class.java
            )
        )
        if (flag) AppPreferences.rateClicked = true
    }

    private fun createTextView(arg: Any?): Any? {
        val activity = arg as Context
        val jianhuaZi = target as JianhuaZi
        val large = flag
        
        // Fixed seed, so every call yields the same id
        val textViewId = Random(100000).nextInt()
        // The same color value goes to setTextColor and to toImageImageText, so the plain text and
        // the rendered characters match.
        val textColor = 0xFF0000FF.toInt()
        
        val textView = TextView(activity).apply {
            id = textViewId
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            setTextColor(textColor)
            text = jianhuaZi.toImageImageText(color = textColor, large = large)
            setTextIsSelectable(false)
        }

        // A null or empty note returns the bare TextView. Otherwise the text and the note are
        // placed side by side in a ConstraintLayout.
        val note = jianhuaZi.note?.nonEmptyOrNull() ?: return textView

        val container = ConstraintLayout(activity).apply {
            addView(textView)
        }

        val noteView = TextView(activity).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            text = JianhuaZi.styledText(note, FontSet.Jinahuazi, -1, -1)
            setTextColor(Color.BLACK)
            setTextIsSelectable(false)
            // The note is capped at one line and 70% of the screen width, for example 756 px on a
            // 1080 px wide screen.
            maxWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.7F).toInt()
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        container.addView(noteView)

        // Both layoutParams are read after addView, which gives each child
        // ConstraintLayout.LayoutParams. Before that they are null and these casts would fail.
        val layoutParams = noteView.layoutParams as ConstraintLayout.LayoutParams
        val textViewLayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams

        textViewLayoutParams.startToStart = ConstraintSet.PARENT_ID
        // The note shares the text's baseline and starts at its end, which is why textView's id
        // had to be set first.
        layoutParams.baselineToBaseline = textView.id
        layoutParams.startToEnd = textView.id

        return container
    }
}
