package lanrotia

import android.content.Intent
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AuthorActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

/**
 * The author page's callbacks: kind 0 is onClickWork (open the work's intro page), kind 1 is
 * onSelectionChange (a selection of one work opens it; several are shown by the page's sheet).
 */
class AuthorActivityCallbacks(private val activity: AuthorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> open(arg as LanrotiaWork)
            else -> (arg as List<*>).singleOrNull()?.let { open(it as LanrotiaWork) }
        }
    }

    private fun open(work: LanrotiaWork) {
        // WorkIntroActivity reads the id under the qualified LanrotiaWork class name.
        activity.startActivity(
            Intent(activity, WorkIntroActivity::class.java).putExtra(LanrotiaWork::class.java.name, work.id)
        )
    }
}
