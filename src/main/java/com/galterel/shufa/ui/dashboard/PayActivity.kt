/*
 * Lets the user pick a payment method for the VipPackage passed in the intent and start payment.
 * onBeforeContent parses the package from JSON. payOptions is built on first use from the PayType
 * entries that Paying reports as supported. The screen lists these options and remembers the
 * choice; the bottom button runs the chosen option's action, which checks the network and calls
 * Paying.pay. One ConfirmDialogState, drawn by AppDialog, carries every message, and a
 * phone-number dialog can pay with a confirmed number.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.fastjson2.JSON
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.view.BaseComposeActivity

import widget.ConfirmDialogState
import app.resource.UiHelper
import app.theme.AppColors
import app.theme.AppTheme
import app.view.compose.AppDialog

@OptIn(ExperimentalMaterial3Api::class)
class PayActivity : BaseComposeActivity() {
    /**
     * The single dialog state for every message on this screen, rendered by AppDialog in
     * ActivityContent.
     */
    val dialog = ConfirmDialogState()
    /**
     * Set in onBeforeContent; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var vipPackage: VipPackage
    /**
     * associateWith keeps the order of PayType.entries, so the supported types are listed, and the
     * default is picked, in enum declaration order. Each action calls pay with its own type.
     */
    val payOptions by lazy {
        PayType.entries.filter {
            Paying.isSupport(it)
        }.associateWith {
            PayOption(
                type = it,
                drawableId = it.iconDrawableId,
                background = AppColors.secondaryColor(),
                action = {
                    pay(it)
                },
                title = it.fullTitle,
                desc = it.desc
            )
        }
    }

    @Composable
    override fun ActivityContent() {
        AppTheme {
            // rememberSaveable keeps the choice across configuration changes. It starts at the
            // first supported type, or at null when Paying supports none.
            var selected by rememberSaveable {
                mutableStateOf(payOptions.keys.firstOrNull())
            }
            // While this is true, the phone-number dialog below is shown.
            var confirmPhone by rememberSaveable {
                mutableStateOf(false)
            }

            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            AppDialog(dialog)

            Scaffold(
                topBar = { Navigation("立即支付", backDispatcher) },
                bottomBar = {
                    PaymentButton {
                        // With nothing selected, which happens when no type is supported, the
                        // button shows the select_pay_way message instead. The check also
                        // guarantees that the !! lookup finds an entry.
                        if (selected != null && payOptions.containsKey(selected)) {
                            payOptions[selected]!!.action.invoke()
                        } else {
                            ConfirmDialogState.show(
                                dialog,
                                title = UiHelper.localize("select_pay_way")
                            )
                        }
                    }
                }
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(innerPadding)
                        .background(PaymentBackground)
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color.White)
                            .lpadding(16),
                        text = UiHelper.localize("pay_select_way"),
                        color = if (LocalIsBlackTextMode.current) LocalPrimaryColor.current else Color.Black,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Start
                    )
                    // One row per supported option. Tapping a row only changes selected; payment
                    // starts from the bottom button.
                    for (payType in payOptions.entries) {
                        PaymentOption(
                            isSelected = selected == payType.key,
                            onSelect = {
                                selected = payType.key
                            },
                            icon = payType.value.drawableId,
                            title = payType.value.title,
                            desc = payType.value.desc
                        )
                    }
                }
            }

            if (confirmPhone) {
                InputMobileDialogContent(
                    confirmPhone = {
                        DialogUtil.checkPhoneNumber(it)?.let { mess ->
                            ConfirmDialogState.show(
                                dialog,
                                title = mess
                            )
                            return@InputMobileDialogContent
                        }
                        confirmPhone = false
                        ConfirmDialogState.show(
                            dialog,
                            ConfirmDialogState(
                                title = UiHelper.localize("confirm_phone_number"),
                                message = it,
                                onOk = {
                                    Paying.pay(
                                        activity = this@PayActivity,
                                        payType = selected!!,
                                        purchase = vipPackage,
                                        phone = it
                                    )
                                },
                                onCancel = {
                                    confirmPhone = true
                                }
                            )
                        )
                    },
                    cancel = {
                        confirmPhone = false
                    }
                )
            }
        }
    }

    override fun onBeforeContent() {
        // Requires extras holding the package as a JSON string under VipPackage's simple class
        // name; missing extras throw at the !!.
        val extras = intent.extras!!
        vipPackage = JSON.parseObject(extras.getString(VipPackage::class.simpleName), VipPackage::class.java)
    }

    /**
     * The network check comes first, so a tap while offline only shows payment_offline. Only
     * WeChatPay, Card and GooglePlay reach Paying.pay, each without a phone number; any other type
     * does nothing here.
     */
    private fun pay(payType: PayType) = with(this) {
        if (!Device.isNetworkConnected) {
            ConfirmDialogState.show(
                dialog,
                title = UiHelper.localize("payment_offline")
            )
            return@with
        }
        if (payType == PayType.WeChatPay) {
            Paying.pay(this, payType, vipPackage, null)
        } else if (payType == PayType.Card) {
            Paying.pay(this, payType, vipPackage, null)
        } else if (payType == PayType.GooglePlay) {
            Paying.pay(this, payType, vipPackage, null)
        }
    }
}
