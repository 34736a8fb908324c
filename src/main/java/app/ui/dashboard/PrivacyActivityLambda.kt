/*
 * Provides the privacy screen's two actions as a no-argument function. Kind 0 goes back through
 * the activity's back-press dispatcher. Any other kind opens a document titled with the localized
 * "third_party_sdk" string, whose body is the raw resource third_party. invoke passes both kinds
 * to performAction and always returns Unit.
 */
package app.ui.dashboard

import com.galterel.shufa.R
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import app.resource.UiHelper
import app.ui.dashboard.CommonUtils
import appcontext.AppContextHolder

class PrivacyActivityLambda(
    private val activity: PrivacyActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> performAction()
            else -> performAction()
        }
        return Unit
    }

    private fun performAction() {
        when (kind) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // The raw text is read with the application-wide context from AppContextHolder,
                // not with the activity.
                CommonUtils.showDocument(
                    activity,
                    UiHelper.localize("third_party_sdk"),
                    CommonUtils.readRawText(
                        R.raw.third_party,
                        AppContextHolder.context()
                    ),
                    false
                )
            }
        }
    }
}
