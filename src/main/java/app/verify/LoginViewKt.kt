/*
 * Builds the Compose login screen, with two tabs that switch between a phone-plus-code form and a
 * username-plus-password form, sharing one PhoneViewModel. LoginView owns the screen state: the
 * selected tab, the checkbox flags, and the resend countdown loop. It passes that state down to
 * PhoneVerifyView or PasswordView, and both build their rows from VerifyEditBox. Edits to the
 * phone, username or password fields hide the listeners dialog through dismissPrivacyDialog. The
 * login button calls the suspend viewModel.login with the current tab type and pops the screen
 * only when it returns true.
 */
package app.verify

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.verify.PhoneViewModel
import app.theme.AppColors
import app.theme.getSecondBrand
import app.theme.getThirdBrand
import app.view.compose.AppDialog
import app.view.compose.ArticleScaffold
import app.view.compose.CheckboxWrapper
import app.view.compose.EditTextField
import app.view.compose.LoadingDialog
import app.locale.LocaleText
import app.resource.annotatedStringFromHtml
import app.resource.clickable as clickableNoRipple
import app.resource.clickableWithColor
import app.resource.displayWidth
import app.resource.localize
import app.calligraphy.AccountType
import app.calligraphy.LoginState
import app.lanrotia.ui.verticalSpacer as HeightSpacer
import app.lanrotia.ui.horizontalSpacer as WidthSpacer
import app.widget.clickColors
import app.widget.color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LoginView(viewModel: PhoneViewModel) {

    // 状态管理
    val secondBrandColor = getSecondBrand(MaterialTheme.colorScheme)
    // Focus manager shared with PhoneVerifyView so both the login button and the code link can
    // clear focus and drop the keyboard before acting.
    val lcoalBackFocusManager = LocalFocusManager.current
    // remember keeps the view model's state object, so checkbox writes go straight into
    // viewModel.autoLoginEnabled; this flag drives the agreement checkbox below.
    val isAutoLogin = remember { viewModel.autoLoginEnabled }
    // Same pattern for viewModel.rememberPhoneEnabled, which backs the second checkbox that
    // appears only on the phone tab.
    val isCheckPhoneNumberNotTrial = remember { viewModel.rememberPhoneEnabled }
    // The selected tab starts from LoginState.getLoginType() and is then changed only by tab
    // clicks or by the fallback at the tab row.
    val loginType = remember { mutableStateOf<AccountType>(LoginState.getLoginType()) }
    // Phone comes first in this list, so it is the tab chosen when the stored type is not in the
    // list.
    val loginTypes = getLoginTabs()


    // HTML with a font color tag, in simplified and traditional Chinese variants, later turned
    // into styled text by annotatedStringFromHtml at 16 sp.
    val agreetext = LocaleText.pick(
        "同意<font color='#3478F6'>《用户隐私协议》</font>",
        "同意<font color='#3478F6'>《用戶隱私協議》</font>")


    val context = LocalContext.current

    // Scope tied to this composition, used to run the suspend login and sendCode calls from click
    // handlers.
    val uiCoroutineScope = rememberCoroutineScope()

    // 返回
    val onBackInvoker = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher

    //  手机号 变化
    LaunchedEffect(viewModel.phoneState.value) {
        // Each new phone value hides the listeners dialog, so an error shown through
        // showPhoneError goes away once the user edits the number.
        viewModel.dismissPrivacyDialog()
    }

    //  隐私协议勾选 变化
    LaunchedEffect(isAutoLogin.value) {
    }

    //  密码 变化
    LaunchedEffect(viewModel.password.value) {
        // Editing the password also hides the listeners dialog, not the store dialog used by
        // showPasswordError.
        viewModel.dismissPrivacyDialog()
    }

    //  用户名 变化
    LaunchedEffect(viewModel.userName.value) {
        // Same for the username field on the password tab.
        viewModel.dismissPrivacyDialog()
    }

    // 3天内免验证码 勾选变化
    LaunchedEffect(isCheckPhoneNumberNotTrial.isPrivacyAccepted()) {
    }


    // 发送验证码后的倒计时
    val isSendingCode = remember { viewModel.isSending }
    // Shared with PhoneVerifyView, which shows the remaining seconds in the resend label.
    val sendingCodeCountDown = remember { viewModel.countdownSeconds }
    // Font size for the field labels on both tabs, passed down as verifyCodeHeight.
    val verifyCodeHeight = 16.sp

    // 监听那个 发送验证码-再等待N秒 的倒计时
    LaunchedEffect(isSendingCode.isCountingDown()) {
        // The effect restarts whenever the sending flag flips, and the loop runs only while the
        // flag is true and the count is positive. Starting from 3, it ticks to 2, 1 and 0 about
        // one second apart, then clears the flag. Changing the flag to false cancels the running
        // effect, and the restarted effect exits at once.
        while (isSendingCode.value && sendingCodeCountDown.intValue > 0) {
            // Suspends between ticks without blocking the UI thread, and the delay is cancelled
            // with the effect.
            delay(1000L)
            sendingCodeCountDown.intValue -= 1

            if (sendingCodeCountDown.intValue == 0) {
                // Clearing the flag at zero re-enables the get-code link and changes the effect
                // key, which ends this loop.
                isSendingCode.value = false
            }
        }
    }

    // 对话框
    LoadingDialog(viewModel.listeners)

    // The loading dialog is bound to viewModel.listeners and AppDialog to viewModel.store; these
    // are the targets of showPhoneError and showPasswordError respectively.
    AppDialog(viewModel.store)


    // 登录页内容
    val listState = rememberScrollState()
    // The outer column keeps the top bar and the bottom hint fixed, while the middle column takes
    // the remaining height and scrolls.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // Empty title; the back arrow goes through the same dispatcher that closes the screen
        // after a successful login.
        ArticleScaffold(
            title = "",
            onBackClick = { onBackInvoker.onBackPressed() },
        )

        // weight(1f) gives this scrolling column all the height left after the top bar and the
        // optional hint.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(listState)
                .padding(horizontal = 30.dp),
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // 当前选中的登录方式，不在列表中时回到第一个
                var selectedIndex = loginTypes.indexOf(loginType.value)
                // If the stored type is not one of the tabs, the selection falls back to the first
                // tab. Because the state is written here, the indicator below also finds a valid
                // index.
                if (selectedIndex < 0) {
                    loginType.value = loginTypes[0]
                    selectedIndex = 0
                }
                //  切换按钮组
                TabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier
                        .widthIn(min = (displayWidth() - 100.dp), max = 300.dp) // 避免太窄 or 太宽
                        .wrapContentSize()
                        .padding(5.dp),
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = getSecondBrand(MaterialTheme.colorScheme),
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[loginTypes.indexOf(loginType.value)])
                        )
                    },
                    divider = {},
                ) {
                    // Each tab compares against loginType, so a click recomposes the row and swaps
                    // the form below.
                    loginTypes.forEach { type ->
                        Tab(
                            selected = loginType.value == type,
                            onClick = { loginType.value = type },
                            text = {
                                Text(
                                    if (type == AccountType.Phone) LocaleText.pick("手机登录", "手機登録")
                                    else LocaleText.pick("密码登录", "密碼登録")
                                )
                            }
                        )
                    }
                }

            }
            // Gap between the tab row and the form.
            HeightSpacer(50.dp)


            // 登录视图
            when (loginType.value) {
                // The phone form receives the countdown state and scope from here, so the
                // countdown survives recomposition of the form itself.
                AccountType.Phone -> {
                    PhoneVerifyView(
                        viewModel,
                        secondBrandColor,
                        verifyCodeHeight,
                        isSendingCode,
                        sendingCodeCountDown,
                        lcoalBackFocusManager,
                        uiCoroutineScope,
                    )
                }
                // PasswordView takes its arguments in a different order from PhoneVerifyView, with
                // the color and size first and then the view model.
                AccountType.Password -> {
                    PasswordView(
                        secondBrandColor,
                        verifyCodeHeight,
                        viewModel,
                        context
                    )
                }
                else -> {
                }
            }


            // Gap above the login button.
            Spacer(modifier = Modifier.height(20.dp))
            // 登录按钮
            Button(
                onClick = {
                    lcoalBackFocusManager.clearFocus()
                    uiCoroutineScope.launch {
                        // login is given the tab type, so the same button serves both forms. On a
                        // false result the screen stays open, and any error is left to the view
                        // model's dialogs.
                        if (viewModel.login(loginType.value)) {
                            // A successful login leaves the screen by the same route as the back
                            // arrow.
                            onBackInvoker.onBackPressed()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Login button label.
                Text(LocaleText.pick("登录", "登錄"))
            }

            // Gap above the agreement row.
            Spacer(modifier = Modifier.height(15.dp))
            // 隐私协议勾选
            Row(
                modifier = Modifier
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {

                // 我已阅读
                CheckboxWrapper(
                    isAutoLogin.value,
                    { isAutoLogin.value = it },
                    Modifier
                        .size(24.dp)
                        .padding(vertical = 2.dp)
                )

                // Gap between the checkbox and the agreement text.
                Spacer(modifier = Modifier.width(5.dp))
                // 用户隐私协议
                Text(
                    text= annotatedStringFromHtml(16.sp, agreetext),
                    modifier = Modifier.clickable {
                        // Tapping the agreement text opens the agreement through
                        // showPrivacyAgreement and does not change the checkbox.
                        showPrivacyAgreement(context)
                    },
                    color = MaterialTheme.colorScheme.onSurface
                )

            }


            // The code-free checkbox is only offered on the phone tab.
            if(loginType.value == AccountType.Phone)
            {

                // Gap above the code-free row.
                Spacer(modifier = Modifier.height(10.dp))

                // 3天内免验证码登录
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start

                ) {

                    // isPrivacyAccepted only reads the flag's value; here it reads
                    // rememberPhoneEnabled, not the agreement flag.
                    CheckboxWrapper(
                        isCheckPhoneNumberNotTrial.isPrivacyAccepted(),
                        { isCheckPhoneNumberNotTrial.value = it },
                        Modifier
                            .size(24.dp)
                            .padding(vertical = 2.dp)
                    )

                    // Gap between the checkbox and its label.
                    Spacer(modifier = Modifier.width(5.dp))
                    // Unlike the checkbox, tapping this label can only set the flag to true, never
                    // clear it.
                    Text(
                        text= localize("login_code_free_in_3_days"),
                        modifier = Modifier.clickable {
                            isCheckPhoneNumberNotTrial.value = true;
                        },
                        color = MaterialTheme.colorScheme.onSurface
                    )

                }

            }
            // Closing space and divider at the end of the form.
            HeightSpacer(30.dp)
            HorizontalDivider()
            Spacer(modifier = Modifier.weight(6f))
        }

        // getLoginTabs returns two types, so this account-separation hint is currently always
        // shown.
        if(loginTypes.size > 1){
            // Sits outside the scrolling column, so the hint stays pinned at the bottom.
            Column(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 提示区域：避免混淆账号
                Text(
                    text = LocaleText.pick(
                        "手机登录和密码登录是两个不同账号",
                        "手機登録和密碼登録是兩個不同賬號",
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                )

            }
        }


    }

}


// 密码登录视图
@Composable
fun PasswordView(
    verifyCodeColor: Color,
    verifyCodeHeight: TextUnit,
    viewModel: PhoneViewModel,
    context: Context,
) {



            // Username row; the label reuses the phone-number text because the username is meant
            // to be a phone number.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 手机号
                Text(
                    text =  localize("phone_num"),
                    color = verifyCodeColor,
                    fontSize = verifyCodeHeight,

                    )
                // Gap between the label and the field.
                Spacer(modifier = Modifier.width(10.dp))
                // 文本输入框
                VerifyEditBox(
                    viewModel.userName,
                    LocaleText.pick("请输入手机号作为用户名", "請輸入手機號作為用户名"),
                    textSizeHeight = 22.sp,
                    isBorderShow = true
                )
            }

        // Divider under the username row.
        HorizontalDivider()

        // Gap above the password row.
        Spacer(modifier = Modifier.height(20.dp))
            // 密码

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 密码
                Text(
                    text =  LocaleText.pick("密　码", "密　碼"),
                    color = verifyCodeColor,
                    fontSize = verifyCodeHeight,

                    )
                // Gap between the password label and its field.
                Spacer(modifier = Modifier.width(10.dp))

                // 文本输入框
                VerifyEditBox(
                    viewModel.password,
                    LocaleText.pick("请输入密码", "請輸入密碼"),
                    isBorderShow = true,
                    keyboardType =  KeyboardType.Password
                )
            }

        // Divider under the password row, followed by the recovery row.
        HorizontalDivider()
        // 找回密码区域
            Row(
                modifier = Modifier
                    .padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // ② 详细描述文字
                Text(
                    text = LocaleText.pick(
                        "如果帐号被别人注册或忘记密码，使用手机号找回密码",
                        "如果帳號被別人注冊或忘記密碼，使用手機號找回密碼"
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .weight(1f)
                )

                // Gap that keeps the weighted description text from touching the recovery link.
                WidthSpacer(5.dp)


                // ① 核心标题
                Text(
                    text = LocaleText.pick("找回密码", "找回密碼"),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .widthIn(min = 30.dp)
                        .clickable {
                            // The recovery link hands both context and view model to
                            // showForgetPassword.
                            showForgetPassword(context, viewModel)
                        }
                        .padding(horizontal = 5.dp),

                )
            }



}


// 手机验证视图
@Composable
fun PhoneVerifyView(
    viewModel: PhoneViewModel,
    verifyCodeColor: Color,
    verifyCodeHeight: TextUnit,
    isSendingCode: MutableState<Boolean>,
    sendingCodeCountDown: MutableIntState,
    lcoalBackFocusManager: FocusManager,
    uiCoroutineScope: CoroutineScope,
) {


    // HTML fragment that styles the local-login name inside the hint below, so the hint's wording
    // matches the link text.
    val localBackColor = "<font color=\"#778A64\"><b><u>" + LocaleText.pick("本机登录", "本機登録") + "</u></b></font>"
    // Built on every recomposition; rendered at 596 only when needsVerification is true.
    val localbackThisphoneNumber = LocaleText.pick(
                "如果是本机号码，并已用本机号码开启4G/5G流量，点击「$localBackColor」直接登录，否则发送验证码",
                "如果是本機號碼，并已用本機號碼開啟4G/5G流量，點擊「$localBackColor」直接登錄，否則發送驗證碼")

    // Color scheme read once here for the countdown label's dimmed color.
    val myColorScheme = MaterialTheme.colorScheme


    // Phone row: label, number field, and the optional local-login link.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 手机号
        Text(
            text =  localize("phone_num"),
            color = verifyCodeColor,
            fontSize = verifyCodeHeight,

            )
        // Gap between the label and the number field.
        Spacer(modifier = Modifier.width(10.dp))
        // 文本输入框
        VerifyEditBox(
            viewModel.phoneState,
            localize("input_phone_number"),
            textSizeHeight = 22.sp,
            isBorderShow = true
        )


        // 本机登录
        val localLoginColors = clickColors(
            getThirdBrand(MaterialTheme.colorScheme),
            MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The local-login link appears only while needsVerification is true, the same condition
        // that shows the code row.
        if(viewModel.needsVerification.value){
            Text(
                text = LocaleText.pick("本机登录", "本機登録"),
                color = localLoginColors.color,
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .clickableWithColor(localLoginColors) {

                        // The callback passes a status number and a message. With 100, the message
                        // is always shown; with 200, it is shown only if verification is still
                        // needed. Any other number is ignored.
                        viewModel.gotoNextPageWithLocalPhoneNumberCode{ pro ,str ->
                            if (pro == 100) {
                                viewModel.showPhoneError(str)
                            } else if (pro == 200) {
                                // The flag is read again inside the callback, so its value at
                                // callback time decides, not its value when the link was tapped.
                                if(viewModel.needsVerification.value){
                                    viewModel.showPhoneError(str)
                                }
                            }
                        }


                    },

                )
        }
    }

    // Divider under the phone row.
    HorizontalDivider()


    // Gap above the code section.
    Spacer(modifier = Modifier.height(20.dp))

    // The code row and its hint are shown only while the view model reports that verification is
    // needed.
    if(viewModel.needsVerification.value){
        // 验证码区域
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 验证码
            Text(text = localize("verify_code"), color = verifyCodeColor, fontSize = verifyCodeHeight)
            // Gap between the label and the code field.
            Spacer(modifier = Modifier.width(10.dp))
            // 文本输入框
            VerifyEditBox(
                viewModel.codeInput,
                localize("input_verify_code"),
                isBorderShow = false)
            // Gap before the get-code link.
            Spacer(modifier = Modifier.width(20.dp))
            // While counting down, the label shows the resend text followed by the seconds left,
            // for example the resend text then 42. Otherwise it shows the get-code text.
            Text(
                text = if (isSendingCode.isCountingDown()) { "${localize("resend")} ${sendingCodeCountDown.intValue}" } else { localize("get_verify_code") },
                color = if (isSendingCode.isCountingDown()) { myColorScheme.onSurfaceVariant } else { AppColors.codeLinkText() },
                fontSize = 14.sp,
                modifier = Modifier.clickableNoRipple {
                    // Focus is cleared on every tap, even when the tap is ignored during the
                    // countdown.
                    lcoalBackFocusManager.clearFocus()
                    // Taps during the countdown send nothing.
                    if (!isSendingCode.isCountingDown()) {
                        uiCoroutineScope.launch {
                            // sendCode is a suspend call, run in the screen's scope so the click
                            // handler returns at once.
                            viewModel.sendCode()
                        }
                    }
                }
            )
        }
        // Divider under the code row.
        HorizontalDivider()



        // Gap above the local-login hint.
        HeightSpacer(8.dp)
        Text(
            text = annotatedStringFromHtml(12.sp, localbackThisphoneNumber),
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
            letterSpacing = 0.1.sp
        )
    }





}

// 检测状态
fun MutableState<Boolean>.isCountingDown(): Boolean = this.value

// 检测状态
fun MutableState<Boolean>.isPrivacyAccepted(): Boolean = this.value


// 在 listeners 对话框中显示消息
fun PhoneViewModel.showPhoneError(message:String){
    // Routes the message to the listeners holder, the same one LoadingDialog renders and
    // dismissPrivacyDialog hides.
    listeners.show(message)
}

// 在 store 对话框中显示消息
fun PhoneViewModel.showPasswordError(message:String){
    // Routes the message to the store holder rendered by AppDialog.
    store.show(message)
}



/**
 * The order sets both tab positions and the fallback tab, which is index 0, Phone.
 */
fun getLoginTabs(): List<AccountType> {
    return listOf(
        AccountType.Phone, AccountType.Password
    )
}


/**
 * Field helper for rows. It must be called in a RowScope because it takes weight(1f) and fills the
 * row's leftover width. Writes go straight into the caller's MutableState, so the view model sees
 * every edit.
 */
@Composable
fun RowScope.VerifyEditBox(
                                    value: MutableState<String>,
                                    placeText: String,
                                    textSizeHeight: TextUnit = 20.sp,
                                    isBorderShow: Boolean = false,
                                    keyboardType : KeyboardType = KeyboardType.Number         // 键盘类型
) {
    // remember keeps the first state object passed at this position, so a different state passed
    // later to the same call site would be ignored.
    val textState = remember { value }
    // 输入框
    EditTextField(
        value =   textState.value,
        onValueChange =   { newValue ->
            // 数字键盘只接受数字
            textState.value = if (keyboardType == KeyboardType.Number) newValue.filter { it.isDigit() } else newValue
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),  // 键盘类型
        modifier = Modifier
            .wrapContentHeight()
            .weight(1f)
            .background(MaterialTheme.colorScheme.background),
        textStyle = LocalTextStyle.current.copy(fontSize = textSizeHeight, fontWeight = FontWeight.Normal),
        placeholder = {
            Text(text = placeText)
        },
        trailingIcon = if (isBorderShow) {
            {
                // isBorderShow here only controls this clear button, which empties the bound state
                // and so also triggers that field's LaunchedEffect in LoginView.
                IconButton(onClick = { textState.value = "" }) {
                    // Decorative icon with no content description.
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        } else {
            // No trailing slot for fields created with isBorderShow false, such as the code field.
            null
        },
        singleLine = true,
    )
}

// 隐藏 listeners 对话框
fun PhoneViewModel.dismissPrivacyDialog() {
    // Sets only the visibility flag of the listeners holder; its message is left as it was.
    listeners.visible.value = false
}
