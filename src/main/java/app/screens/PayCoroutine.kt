package app.screens

import app.resource.UiHelper
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.PayType
import com.galterel.shufa.ui.dashboard.Paying
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Pays [vipPackage] through the first channel of [payOptions] (the options the device supports,
 * in the order the pay page lists them); with none, [callback] tells the user to pick a way.
 */
@Suppress("UNUSED_PARAMETER")
fun PayCoroutine(
    payOptions: Map<*, *>,
    vipPackage: VipPackage,
    activity: PayActivity,
    callback: ScreenLambda,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val type = payOptions.keys.firstOrNull() as? PayType
    if (type == null) {
        withContext(Dispatchers.Main) { callback.showResult(UiHelper.localize("select_pay_way"), UiHelper.localize("purchase")) }
    } else {
        Paying.pay(activity, type, vipPackage, null)
    }
}
