package app.lanrotia.ui

import android.content.Context
import app.resource.UiHelper
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel

/** The VIP gate of a work's singles: asking for access opens the VIP page. */
object WorkAccess {
    @Suppress("UNUSED_PARAMETER")
    fun request(context: Context, work: LanrotiaWork) {
        UiHelper.openVipPage(context)
    }
}

/** The gate the singles page asks before a VIP work's single is collected. */
val SingleViewModel.workAccess: WorkAccess
    get() = WorkAccess
