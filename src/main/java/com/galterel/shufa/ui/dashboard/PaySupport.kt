package com.galterel.shufa.ui.dashboard

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.LoginState
import app.locale.LocaleText
import app.resource.UiHelper
import app.screens.PurchaseCallback
import app.screens.syncVip
import appcontext.AppContextHolder
import com.alipay.sdk.app.PayTask
import com.galterel.shufa.R
import com.galterel.shufa.data.VipPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Payment channels, in the order they are listed. Every channel goes through the PayTask stand-in. */
enum class PayType(val iconDrawableId: Int, val fullTitle: String, val desc: String) {
    WeChatPay(R.drawable.ic_wechat, LocaleText.pick("微信支付", "微信支付"), LocaleText.pick("使用微信支付", "使用微信支付")),
    Card(R.drawable.ic_wechat, LocaleText.pick("银行卡支付", "銀行卡支付"), ""),
    GooglePlay(R.drawable.account_google, "Google Play", ""),
}

/** One row of the pay page: what it shows and what a tap on "pay" does. */
class PayOption(
    val type: PayType,
    val drawableId: Int,
    val background: Color,
    val action: () -> Unit,
    val title: String,
    val desc: String,
)

/** Starts a payment and, when the channel reports it paid, waits for the server's VIP record. */
object Paying {
    /** Channels offered on this device: WeChat; card and Google Play are not offered. */
    fun isSupport(type: PayType): Boolean = type == PayType.WeChatPay

    /** Alipay's code for a completed payment. */
    const val PAID = "9000"

    /**
     * Pays [purchase] through the channel (the stand-in always answers unpaid). A paid order is
     * confirmed only by the server's user record (syncVip); otherwise the user is told the payment
     * was not completed and stays as they were.
     */
    fun pay(activity: PayActivity, payType: PayType, purchase: VipPackage, phone: String?) {
        val order = "app_id=&biz_content={\"subject\":\"${purchase.name}\",\"total_amount\":\"${purchase.price}\",\"user\":\"${LoginState.getUserId()}\",\"channel\":\"$payType\",\"phone\":\"${phone ?: ""}\"}"
        GlobalScope.launch(Dispatchers.IO) {
            val result = PayTask(activity).payV2(order, true)
            val callback = PurchaseCallback(activity.dialog)
            if (result["resultStatus"] == PAID) {
                syncVip(callback, activity)
            } else withContext(Dispatchers.Main) {
                callback.showResult(LocaleText.pick("支付未完成", "支付未完成"), UiHelper.localize("purchase")) {}
            }
        }
    }
}

/** Network state for the offline check before paying. */
object Device {
    val isNetworkConnected: Boolean
        get() {
            val cm = AppContextHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}

/** Phone-number check for the confirm dialog: null when valid, else the message to show. */
object DialogUtil {
    fun checkPhoneNumber(phone: String): String? =
        if (Regex("^1\\d{10}$").matches(phone.trim())) null else LocaleText.pick("请输入正确的手机号", "請輸入正確的手機號")
}

val PaymentBackground = Color(0xFFF5F5F5)
val LocalIsBlackTextMode = compositionLocalOf { false }
val LocalPrimaryColor = compositionLocalOf { Color(0xFF3478F6) }

/** Horizontal padding in dp. */
fun Modifier.lpadding(dp: Int): Modifier = padding(horizontal = dp.dp)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Navigation(title: String, backDispatcher: OnBackPressedDispatcher?, actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {}) {
    TopAppBar(title = { Text(title) }, navigationIcon = {
        IconButton(onClick = { backDispatcher?.onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    }, actions = actions)
}

@Composable
fun PaymentButton(onClick: () -> Unit) {
    Button(onClick, Modifier.fillMaxWidth().padding(16.dp)) { Text(LocaleText.pick("立即支付", "立即支付")) }
}

@Composable
fun PaymentOption(isSelected: Boolean, onSelect: () -> Unit, icon: Int, title: String, desc: String) {
    Row(Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onSelect).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), null, Modifier.size(28.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp)
            if (desc.isNotEmpty()) Text(desc, fontSize = 12.sp, color = Color.Gray)
        }
        RadioButton(isSelected, onSelect)
    }
}

@Composable
fun InputMobileDialogContent(confirmPhone: (String) -> Unit, cancel: () -> Unit) {
    val phone = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = cancel,
        title = { Text(UiHelper.localize("input_phone_number")) },
        text = { OutlinedTextField(phone.value, { phone.value = it.filter(Char::isDigit) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)) },
        confirmButton = { TextButton({ confirmPhone(phone.value) }) { Text(UiHelper.localize("confirm")) } },
        dismissButton = { TextButton(cancel) { Text(UiHelper.localize("cancel")) } },
    )
}

/** Page background of the account pages. */
val Background = Color(0xFFF5F5F5)

/** End padding in dp. */
fun Modifier.rpadding(dp: Int): Modifier = padding(end = dp.dp)

/**
 * Marks a text field as fillable with the given autofill types; [onFill] receives the filled text.
 * The JVM host has no autofill service, so nothing is ever filled.
 */
@androidx.compose.ui.ExperimentalComposeUiApi
fun Modifier.autoFill(types: List<androidx.compose.ui.autofill.AutofillType>, onFill: (String) -> Unit): Modifier = this

/** The VIP page's content: status, plans and the pay button. */
@Composable
fun VipActivity.VipPage() = app.ui.dashboard.VipContent(viewModel)
