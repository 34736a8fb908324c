/*
 * Composes the privacy screen in one of two forms, chosen by actionIndex. Index 0 is an article
 * scaffold. Its back button runs PrivacyActivityAction with 0, and its bottom shows the
 * withdraw-consent link.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import app.resource.localize
import app.view.compose.AppDialog
import app.view.compose.ArticleScaffold

class PrivacyScreenContent(private val activity: PrivacyActivity, private val actionIndex: Int) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override operator fun invoke(){
        if (actionIndex == 0) {
            ArticleScaffold(title=localize("privacy"),containerColor=MaterialTheme.colorScheme.surfaceContainer, onBackClick=PrivacyActivityAction(activity, 0), bottomContent={ WithdrawPrivacyText(activity)() })
        }else {
            // Any other index first composes the dialog host for the activity's store, then the
            // page.
            AppDialog(activity.store)
            // The top bar reuses this same class with index 0. The body is PrivacyContent, which
            // receives the scaffold's inner padding.
            Scaffold(
                topBar={PrivacyScreenContent(activity,0)()},
                content = { PrivacyContent(activity)(it) }
            )
        }
    }
}
