package app.single

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyRepository
import app.calligraphy.CalligraphyScript
import app.calligraphy.CalligraphyTextUtils.getWorkOfSingle
import app.ui.home.openSingleActivity as openSinglePager
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

/**
 * Opens the single-character pager on every single written as [text], narrowed to [script] (Others
 * means any script) and to the works of [author] when one is given.
 */
fun openSingleActivity(context: Context, text: String, script: CalligraphyScript, author: Calligrapher?) {
    val singles = CalligraphyRepository.singleDao().getSinglesByChar(text).filter { single ->
        val work = getWorkOfSingle(single)
        (script == CalligraphyScript.Others || work.font == script) && (author == null || work.author == author.name)
    }
    if (singles.isEmpty()) return
    openSinglePager(context, singles.first(), singles)
}

/** Opens the analysis screen of [single]; SingleAnalyzeActivity reads its id under LanrotiaSingle's class name. */
fun openSingleAnalyze(context: Context, single: LanrotiaSingle) {
    val intent = Intent(context, SingleAnalyzeActivity::class.java)
    intent.putExtra(LanrotiaSingle::class.qualifiedName, single.id)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** The current value of a boolean flag state. */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value
