/*
 * Serves as a no-argument callback for PayActivity, with mode choosing the action. Mode 0 launches
 * a PayCoroutine on Dispatchers.IO in GlobalScope, using the activity's payOptions and vipPackage.
 * Any other mode returns a new PayOptionsStore built from the activity's dialog.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.PayActivity
import app.screens.PayCoroutine
import app.screens.ScreenLambda
import app.screens.PurchaseCallback as PayOptionsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// mode 0：在 IO 调度器上启动支付协程；其他：创建支付数据存储
class PayLambda(val payActivity: PayActivity, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val store = payActivity.payOptions
                val options = payActivity.vipPackage
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = PayCoroutine(store, options, payActivity, ScreenLambda(0, store, payActivity), null)
                )
                // Mode 0 returns Unit right after launching, and the coroutine is not awaited.
                Unit
            }
            else -> PayOptionsStore(payActivity.dialog)
        }
    }
}
