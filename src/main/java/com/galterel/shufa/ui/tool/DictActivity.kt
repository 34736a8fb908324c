/*
 * Hosts one dictionary tool chosen by the ToolItem extra. All four tool view models are bound to
 * this activity, and currentViewModel maps toolType to one of them, with Kangxi for any other
 * ToolItem. onCreate must read toolType before applying the optional "preset" text, or the preset
 * would land in the Yitizi model.
 */
package com.galterel.shufa.ui.tool

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.galterel.shufa.view.BaseComposeActivity
import app.theme.AppTheme

class DictActivity : BaseComposeActivity() {

    val recognizeViewModel: RecognizeViewModel by viewModels()
    val yitiziViewModel: VariantViewModel by viewModels()
    val kangxiViewModel: KangxiViewModel by viewModels()
    val guhanyuViewModel: GuhanyuViewModel by viewModels()

    /**
     * Stays Yitizi until onCreate reads the intent.
     */
    var toolType: ToolItem = ToolItem.Yitizi

    fun currentViewModel(): BaseDictViewModel = when (toolType) {
        ToolItem.Yitizi -> yitiziViewModel
        ToolItem.Guhanyu -> guhanyuViewModel
        ToolItem.Cao -> recognizeViewModel
        else -> kangxiViewModel
    }

    @Composable
    override fun ActivityContent() {
        AppTheme {
            DictContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a ToolItem (DictType) under its simple class name, or this
        // throws.
        toolType = intent.extras!![ToolItem::class.simpleName] as ToolItem
        intent.extras!!.getString("preset")?.let {
            currentViewModel().searchText.value = it
        }
    }
}
