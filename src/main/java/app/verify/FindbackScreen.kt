/*
 * Drives the find-back password page from the view model's states: the phone, code and password
 * fields write their typed values straight back into those states. A LaunchedEffect keyed on
 * isSending counts the resend button down. The code button launches FindbackCheckCoroutine. The
 * reset button checks the inputs in order, then runs the code check and the reset one after
 * another in a single IO coroutine.
 */
package app.verify

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.locale.LocaleText
import app.resource.localize
import app.view.compose.AppDialog
import app.view.compose.ArticleScaffold
import com.galterel.shufa.verify.FindbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Find-back password page: the phone number, an SMS code (with resend countdown) and the new
 * password twice. The code is checked first; then the new password is sent to the server.
 */
@Composable
fun FindbackScreen(viewModel: FindbackViewModel, activity: Activity? = null) {
    // Coroutines launched from this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    // This needs an OnBackPressedDispatcherOwner in the composition; without one the `!!` throws.
    // The dispatcher is also passed on so a successful reset can close the page.
    val backPress = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    // The repeated password lives only in this composition, not in the view model, so it is
    // compared but never sent.
    val repeat = remember { mutableStateOf("") }
    // Keying on isSending restarts the effect whenever the flag flips. A change to false cancels
    // the running loop, and a change to true starts counting from whatever countdownSeconds holds.
    LaunchedEffect(viewModel.isSending.value) {
        while (viewModel.isSending.value && viewModel.countdownSeconds.intValue > 0) {
            delay(1000L)
            viewModel.countdownSeconds.intValue -= 1
            // Example: starting at 60, after 60 one-second ticks the count reaches 0. isSending
            // then turns false and the code button is enabled again.
            if (viewModel.countdownSeconds.intValue == 0) viewModel.isSending.value = false
        }
    }
    AppDialog(viewModel.store)
    Column(Modifier.fillMaxSize()) {
        ArticleScaffold(title = LocaleText.pick("找回密码", "找回密碼"), onBackClick = { backPress.onBackPressed() })
        Column(Modifier.fillMaxWidth().padding(horizontal = 30.dp)) {
            // Non-digits are dropped as the user types, so a pasted "+86 138" becomes "86138".
            OutlinedTextField(viewModel.phone.value, { viewModel.phone.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(),
                label = { Text(localize("phone_number")) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(viewModel.codeInput.value, { viewModel.codeInput.value = it.filter(Char::isDigit) }, Modifier.weight(1f),
                    label = { Text(localize("verify_code")) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                // The button stays disabled while a countdown runs, which blocks repeated sends.
                // An empty phone only shows a message and sends nothing.
                TextButton(enabled = !viewModel.isSending.value, onClick = {
                    val phone = viewModel.phone.value
                    if (phone.isEmpty()) viewModel.store.show(localize("input_phone_number"))
                    else scope.launch(Dispatchers.IO) { FindbackCheckCoroutine(phone, viewModel) }
                }) {
                    Text(if (viewModel.isSending.value) "${localize("resend")} ${viewModel.countdownSeconds.intValue}" else localize("get_verify_code"))
                }
            }
            OutlinedTextField(viewModel.password.value, { viewModel.password.value = it }, Modifier.fillMaxWidth(),
                label = { Text(LocaleText.pick("新密码", "新密碼")) }, singleLine = true, visualTransformation = PasswordVisualTransformation())
            OutlinedTextField(repeat.value, { repeat.value = it }, Modifier.fillMaxWidth(),
                label = { Text(LocaleText.pick("确认新密码", "確認新密碼")) }, singleLine = true, visualTransformation = PasswordVisualTransformation())
            Spacer(Modifier.height(20.dp))
            // The checks run top to bottom, and only the first failing one is shown. For example,
            // a 5-character password is rejected before the two entries are compared.
            Button(modifier = Modifier.fillMaxWidth(), onClick = {
                val password = viewModel.password.value
                when {
                    viewModel.phone.value.isEmpty() -> viewModel.store.show(localize("input_phone_number"))
                    viewModel.codeInput.value.isEmpty() -> viewModel.store.show(localize("input_verify_code"))
                    password.length < 6 -> viewModel.store.show(LocaleText.pick("密码至少6位", "密碼至少6位"))
                    password != repeat.value -> viewModel.store.show(LocaleText.pick("两次密码不相等", "兩次密碼不相等"))
                    else -> scope.launch(Dispatchers.IO) {
                        // The reset runs only if the code check left codeChecked true. Both steps
                        // run in order in the same IO coroutine.
                        CheckCodeCoroutine(viewModel, viewModel.codeInput.value, viewModel.codeChecked)
                        if (viewModel.codeChecked.value) FindbackCoroutine(viewModel, password, backPress)
                    }
                }
            }) { Text(LocaleText.pick("重置密码", "重置密碼")) }
        }
    }
}
