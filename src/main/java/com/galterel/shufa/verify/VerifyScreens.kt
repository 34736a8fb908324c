package com.galterel.shufa.verify

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.LoginState
import app.locale.LocaleText
import app.verify.LoginView

/** Receiver of a verify page's content: [name] is the key its activity's lock handles are kept under. */
class ComposeScreenScope(val name: String)

/** Full-screen surface of the verify pages. */
@Composable
fun ComposeScreen(content: @Composable ComposeScreenScope.() -> Unit) {
    val name = LocalContext.current.javaClass.name
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { ComposeScreenScope(name).content() }
}

/** Login page: SMS code and password tabs (one-tap login reports itself unavailable). */
@Composable
fun PhoneVerifyScreen(viewModel: PhoneViewModel, activity: Activity) = LoginView(viewModel)

/** A remembered phone with an unexpired login: shows the signed-in number; the user may sign in again. */
@Composable
fun PhoneInfoScreen(viewModel: PhoneViewModel, activity: Activity) {
    Column(Modifier.fillMaxSize().padding(30.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(LocaleText.pick("已登录", "已登錄"), fontSize = 20.sp)
        Spacer(Modifier.height(10.dp))
        Text(viewModel.phoneNumber, fontSize = 18.sp)
        Spacer(Modifier.height(6.dp))
        Text(LoginState.getUsername(), fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(30.dp))
        Button({ activity.finish() }, Modifier.fillMaxWidth()) { Text(LocaleText.pick("完成", "完成")) }
        Spacer(Modifier.height(10.dp))
        Button({ viewModel.needsVerification.value = true }, Modifier.fillMaxWidth()) { Text(LocaleText.pick("重新验证", "重新驗證")) }
    }
}

@Composable
fun FindbackScreen(viewModel: FindbackViewModel, activity: Activity) = app.verify.FindbackScreen(viewModel, activity)
