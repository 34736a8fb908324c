package app.lanrotia.ui

import android.content.Context
import android.content.Intent
import com.galterel.shufa.ui.dashboard.VipActivity

/** A tap that opens a page: kind 6 (and any other) opens the VIP page ("开通VIP查看高清单字"). */
class ClickAction(val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, VipActivity::class.java))
    }
}
