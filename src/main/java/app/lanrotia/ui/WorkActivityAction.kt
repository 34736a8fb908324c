/*
 * Bundles several activity callbacks into one type, with `i` choosing the action. Code 0 goes
 * back, 1 inflates the binding, 2 creates a callback, and any other value toggles the panel.
 */
package app.lanrotia.ui

import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.ui.lanrotia.WorkActivity
import app.resource.toggle

class WorkActivityAction(val activity: WorkActivity, val i: Int) : () -> Any {
  override fun invoke(): Any {
    return when (i) {
      0 -> invokeAction()
      1 -> ActivityWorkBinding.inflate(activity.layoutInflater)
      2 -> WorkActivityCallback(activity)
      else -> invokeAction()
    }
  }

  /**
   * Returns Unit, so `invoke` yields Unit for code 0 and for any unknown code.
   */
  fun invokeAction() {
    when (i) {
      0 -> activity.onBackPressedDispatcher.onBackPressed()
      else -> toggle(activity.binding.panel)
    }
  }
}
