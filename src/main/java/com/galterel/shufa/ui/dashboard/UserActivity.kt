/*
 * Lets the user change their nickname and delete their account. The text field edits
 * UserViewModel.username, which is SearchState.keyword, so typing also changes that shared value.
 * The keyboard's done action passes the current text to submitUsername, which either shows a
 * message or starts LoginCoroutine on the IO dispatcher. Both actions report through showMessage
 * into viewModel.dialog, drawn by AppDialog, and a progress indicator shows while
 * viewModel.loading is true. The field takes focus when the screen first composes and loses it
 * whenever the keyboard hides.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.dashboard.LoginCoroutine
import app.ui.dashboard.UserActivityMenuContent
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope

import app.calligraphy.LoginState

import com.galterel.shufa.view.BaseComposeActivity

import widget.ConfirmDialogState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import app.resource.UiHelper
import app.theme.AppColors
import app.theme.AppTheme
import app.view.compose.AppDialog
import app.view.compose.AppCircularProgressIndicator

class UserActivity : BaseComposeActivity() {
    companion object {
        const val stabilityParam = 0
    }

    /**
     * defaultViewModelProviderFactory is the factory viewModels uses anyway, so the model is
     * scoped to this activity and kept across configuration changes.
     */
    val viewModel: UserViewModel by viewModels<UserViewModel> {
        defaultViewModelProviderFactory
    }

    @Composable
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun ActivityContent() {
        AppTheme {
            // remember keeps one FocusRequester across recompositions. It must be attached to the
            // field through focusRequester before requestFocus runs in the effect below.
            val focusRequester = remember { FocusRequester() }
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            AppDialog(viewModel.dialog)

            Scaffold(
                topBar = { Navigation(UiHelper.localize("change_nickname"), backDispatcher) { UserActivityMenuContent(remember { mutableStateOf(false) }, this@UserActivity) } },
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .background(Background)
                        .scrollable(rememberScrollState(), Orientation.Vertical)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    ) {
                        Text(
                            modifier = Modifier
                                .lpadding(20)
                                .rpadding(20),
                            text = UiHelper.localize("username_details"),
                            color = Color.DarkGray,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // A delegated read: the field recomposes on each change, and onDone
                        // submits the text as of the last composition.
                        val username by viewModel.username
                        BasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .autoFill(types = listOf(AutofillType.Username), onFill = {
                                    viewModel.username.value = it
                                })
                                .focusRequester(focusRequester),
                            minLines = 1,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done,
                                autoCorrect = false
                            ),
                            keyboardActions = KeyboardActions(onDone = {
                                submitUsername(username)
                            }),
                            maxLines = 1,
                            cursorBrush = SolidColor(Color.Black),
                            singleLine = true,
                            textStyle = LocalTextStyle.current.copy(color = Color.Black),
                            value = username,
                            onValueChange = {
                                viewModel.username.value = it
                            },
                            decorationBox = {
                                // Composition locals can't be read inside the draw lambda
                                val lineColor =
                                    if (!LocalIsBlackTextMode.current) LocalPrimaryColor.current else AppColors.secondaryColor()
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (!LocalIsBlackTextMode.current) LocalPrimaryColor.current else Color.DarkGray)
                                        .drawBehind {
                                            // The underline sits 1dp above the bottom edge and is
                                            // 1sp thick, both converted to pixels with the current
                                            // density. In black-text mode it takes the secondary
                                            // colour; otherwise it takes the primary colour.
                                            drawLine(
                                                lineColor,
                                                Offset(0f, size.height - 1.dp.toPx()),
                                                Offset(size.width, size.height - 1.dp.toPx()),
                                                1.sp.toPx()
                                            )
                                        }
                                        .rpadding(40)
                                ) {
                                    // The inner box holds the text with 5dp of space before it and
                                    // 15dp after it, vertically centred; it() draws the editable
                                    // text itself.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(start = 5.dp, end = 15.dp),
                                        contentAlignment = Alignment.CenterStart
                                    ) {
                                        it()
                                    }
                                }
                            }
                        )
                        val loading by viewModel.loading
                        // The indicator is centred horizontally under the field while loading is
                        // true; this screen only reads the flag.
                        if (loading) {
                            AppCircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(vertical = 10.dp)
                            )
                        }

                    }
                }
            }
            val focusManager = LocalFocusManager.current
            // Unit as the key runs the effect once, when it enters composition, after the field's
            // focusRequester is attached, so the cursor starts in the field.
            LaunchedEffect(key1 = Unit) {
                focusRequester.requestFocus()
            }
            LaunchedEffect(key1 = Unit) {
                // When the keyboard reports that it is hidden, focus is cleared. focusManager is
                // read during composition because a composition local cannot be read inside this
                // listener.
                KeyboardVisibilityEvent.setEventListener(this@UserActivity) {
                    if (!it) {
                        focusManager.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * The name is trimmed first, so "  abc " becomes "abc". An empty name, or one equal to the
     * current name, only shows a message. A new name is sent to the server on the IO dispatcher by
     * LoginCoroutine, which saves the returned user and shows the outcome.
     */
    fun submitUsername(username: String) = with(this) {
        val name = username.trim()
        // The comparison uses the trimmed name, so " bob " against a current name of "bob" counts
        // as equal and shows username_equal.
        showMessage(
            UiHelper.localize(
                when {
                    name.isEmpty() -> "username_is_empty"
                    name != LoginState.getUsername() -> {
                        lifecycleScope.launch(Dispatchers.IO) {
                            LoginCoroutine(name, this@UserActivity)
                        }
                        // return@with exits the whole with block, so showMessage is skipped and
                        // the when yields no key for a new name.
                        return@with
                    }
                    else -> "username_equal"
                }
            )
        )
    }

    /**
     * Deletes the account on the server (refused for VIP users); on success the "account deleted"
     * dialog signs out and leaves.
     */
    fun deleteAccount() {
        // The VIP check runs on the calling thread before any request is made.
        if (LoginState.isVip()) {
            showMessage(UiHelper.localize("account_vip_no_delete"))
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher. Any Exception it throws is caught, the coroutine
                // switches to Main, and error_try_later is shown.
                app.ui.dashboard.UserLoadCoroutine(this@UserActivity).invoke()
            } catch (e: Exception) {
                kotlinx.coroutines.withContext(Dispatchers.Main) { showMessage(UiHelper.localize("error_try_later")) }
            }
        }
    }

    /**
     * submitUsername and deleteAccount report through here as a title-only dialog in
     * viewModel.dialog, which AppDialog draws.
     */
    fun showMessage(message: String) {
        ConfirmDialogState.show(
            viewModel.dialog,
            title = message
        )
    }
}
