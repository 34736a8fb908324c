/*
 * Draws either a section header or one localized hint text, and the shared expanded flag drives
 * both. The LazyItemScope overload ignores its scope and kind and always shows the
 * author-introduction header, bound to expanded. The Boolean overload ignores its argument and
 * picks a hint string by kind, fading it while expanded is true.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import app.resource.UiHelper

class HintTextContent(private val kind: Int, private val expanded: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // horizontalPadding 0 keeps the header flush with the item, and it gets the same expanded
        // state that the hint alphas read.
        lanrotiaHeaderView(
            text = LocaleText.pick("作者简介", "作者簡介"),
            horizontalPadding = 0,
            expanded = expanded,
        )
    }

    @Composable
    operator fun invoke(value: Boolean) {
        when (kind) {
            1 -> {
                // Alpha is 0.3 while expanded is true and 0.6 otherwise, and every branch uses
                // this same rule.
                Text(
                    UiHelper.localize("kanwu_tint"),
                    color = LocalTextStyle.current.color.copy(alpha = if (expanded.value) 0.3f else 0.6f),
                    fontSize = 14.sp
                )
            }

            // Kind 2 is the only branch drawn at 15 sp; the others use 14 sp.
            2 -> {
                Text(
                    UiHelper.localize("feedback_hint"),
                    color = LocalTextStyle.current.color.copy(alpha = if (expanded.value) 0.3f else 0.6f),
                    fontSize = 15.sp
                )
            }

            3 -> {
                Text(
                    UiHelper.localize("input_contact"),
                    color = LocalTextStyle.current.color.copy(alpha = if (expanded.value) 0.3f else 0.6f),
                    fontSize = 14.sp
                )
            }

            4 -> {
                Text(
                    UiHelper.localize("jf_hint"),
                    color = LocalTextStyle.current.color.copy(alpha = if (expanded.value) 0.3f else 0.6f),
                    fontSize = 14.sp
                )
            }

            else -> {
                // Kind 0, kind 5 and any other value outside 1 to 4 show the jizi_hint text.
                Text(
                    UiHelper.localize("jizi_hint"),
                    color = LocalTextStyle.current.color.copy(alpha = if (expanded.value) 0.3f else 0.6f),
                    fontSize = 14.sp
                )
            }
        }
    }

}
