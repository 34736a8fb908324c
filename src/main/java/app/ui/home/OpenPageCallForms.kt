package app.ui.home

import android.content.Context
import android.content.Intent
import app.calligraphy.Calligrapher
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/** Plain-function form of Context.openAuthorPage, as app.ui.ActionLambda (kinds 11, 18) calls it. */
fun openAuthorPage(context: Context, calligrapher: Calligrapher) = context.openAuthorPage(calligrapher)

/**
 * Opens the single-character pager on single among related (the singles it can be paged through):
 * SingleActivity takes the list from loadedList and starts at "selectedIndex" (0 when single is
 * not in the list).
 */
fun openSingleActivity(context: Context, single: LanrotiaSingle, related: List<LanrotiaSingle>) {
    SingleActivity.loadedList = related
    val intent = Intent(context, SingleActivity::class.java)
    intent.putExtra("selectedIndex", related.indexOfFirst { it.id == single.id }.coerceAtLeast(0))
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
