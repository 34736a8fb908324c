/*
 * Collects a feedback text and an optional contact, checks them and posts them as JSON. submit
 * reads the form from FeedbackViewModel and shows a dialog for each failed check. Otherwise it
 * hands the JSON string to sendFeedback, which turns off the send flag and runs postFeedback on
 * the main dispatcher. The three contact maps share the keys weixin, qq_group, cellphone and
 * mailbox, and give each contact kind its label, icon and tint.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson2.JSONObject
import com.galterel.shufa.R
import com.galterel.shufa.view.BaseComposeActivity

import widget.ConfirmDialogState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.resource.UiHelper
import app.theme.AppColors
import app.theme.AppTheme
import text.isAvailableChinese as containsChinese
import util.ipAddress

class FeedbackActivity : BaseComposeActivity() {
    val viewModel by viewModels<FeedbackViewModel>()

    /**
     * A LinkedHashMap keeps insertion order, so iterating it yields weixin, qq_group, cellphone,
     * mailbox in that order; the icon and colour maps are looked up by these same keys.
     */
    val contactLabels: LinkedHashMap<String, String> = linkedMapOf(
        "weixin" to UiHelper.localize("wechat_account"),
        "qq_group" to UiHelper.localize("qq_group_number"),
        "cellphone" to UiHelper.localize("phone_number"),
        "mailbox" to UiHelper.localize("mail_address")
    )
    val contactIcons: HashMap<String, Int> = hashMapOf(
        "weixin" to R.drawable.ic_wechat,
        "qq_group" to R.drawable.ic_qq,
        "cellphone" to R.drawable.ic_mobilephone,
        "mailbox" to R.drawable.ic_envelope
    )
    val contactColors: HashMap<String, Color> = hashMapOf(
        "weixin" to Color.Black,
        "qq_group" to Color(0xFF23A0F0),
        "cellphone" to AppColors.primaryColor(),
        "mailbox" to AppColors.accentColor
    )

    @Composable
    override fun ActivityContent() {
        AppTheme {
            FeedbackScreen()
        }
    }

    fun sendFeedback(content: String) {
        // Cleared before the launch. The coroutine belongs to lifecycleScope, so it is cancelled
        // if the activity is destroyed before postFeedback finishes.
        viewModel.sendEnabled.value = false
        lifecycleScope.launch(Dispatchers.Main) {
            postFeedback(this@FeedbackActivity, content)
        }
    }

    companion object {
        fun submit(activity: FeedbackActivity): Unit = with(activity) {
            viewModel.submitting.value = false
            viewModel.contactError.value = false
            val content = viewModel.content.value
            val contact = viewModel.contact.value

            // The checks run in this order and each one stops at the first failure: first empty
            // content, then content for which containsChinese() is false. An empty string
            // therefore shows only the first message.
            if (content.isEmpty()) {
                ConfirmDialogState.show(
                    viewModel.dialog,
                    title = UiHelper.localize("please_input_feedback_contents")
                )
                return
            }
            if (!content.containsChinese()) {
                ConfirmDialogState.show(
                    viewModel.dialog,
                    title = UiHelper.localize("kanwu_chinese_not_found")
                )
                return
            }

            // The JSON is built before the contact check, so the OK lambda below sends this same
            // object, with contact stored as an empty string.
            val strJson = JSONObject()
            strJson["feedback"] = content
            strJson["contact"] = contact
            strJson["ip"] = ipAddress()
            // With no contact the user chooses: OK sends the feedback anyway, and cancel marks the
            // contact field as in error and sends nothing.
            if (contact.isEmpty()) {
                ConfirmDialogState.show(
                    dialog = viewModel.dialog,
                    title = UiHelper.localize("feedback_no_contact_info"),
                    message = UiHelper.localize("info"),
                    onOk = {
                        sendFeedback(strJson.toString())
                    },
                    okTitle = UiHelper.localize("feedback_no_replay"),
                    onCancel = {
                        viewModel.contactError.value = true
                    },
                    cancelTitle = UiHelper.localize("back_to_fill")
                )
                return
            }

            sendFeedback(strJson.toString())
        }
    }
}
