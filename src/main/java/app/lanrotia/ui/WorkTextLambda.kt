/*
 * Serves as one callback with two uses chosen by kind. Kind 0 takes a numeric page position and
 * scrolls the work pager on the main thread, and other kinds build a TextView for the given
 * Context. The Int value is the pager argument in kind 0 and the text color elsewhere.
 */
package app.lanrotia.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.calligraphy.KangxiCharacter
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import appcontext.AppContextHolder

class WorkTextLambda(private val value: Int, private val kind: Int, private val captured: Any) : Function1<Any?, Any?> {

    /**
     * Builds the kind 0 scroll callback, storing resultProperty as value.
     */
    constructor(activity: WorkActivity, resultProperty: Int) : this(resultProperty, 0, activity)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = (p1 as Number).toFloat()
                val activity = captured as WorkActivity
                // The scroll runs in the activity's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed; the launched Job is dropped and invoke returns Unit.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (PagerScrollToItem(activity, value, index, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }
                Unit
            }
            else -> createTextView(p1 as Context)
        }
    }

    fun createTextView(context: Context): TextView {
        val textView = TextView(context)
        when (kind) {
            1 -> {
                val kangxiChar = captured as KangxiCharacter
                // The view fills the parent's width and wraps its content's height, and the text
                // is 16 scaled pixels.
                textView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                textView.setTextSize(2, 16f)
                textView.setTextColor(value)
                textView.text = AppContextHolder.formatText(-1, kangxiChar.text)
                textView.setTextIsSelectable(true)
            }
            else -> {
                val viewModel = captured as BaseViewModel
                textView.setTextSize(2, 18f)
                textView.setTextColor(value)
                // The query's current value is read once at creation, so later query changes do
                // not update this view.
                textView.text = viewModel.query.value
                textView.setTextIsSelectable(false)
            }
        }
        return textView
    }
}
