package app.lanrotia.ui

import app.ui.tool.DictType
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.GuhanyuViewModel
import com.galterel.shufa.ui.tool.RecognizeViewModel
import com.galterel.shufa.ui.tool.VariantViewModel

/** The dictionary a dictionary page's view model serves (the reverse of DictActivity.currentViewModel). */
val BaseDictViewModel.category: DictType
    get() = when (this) {
        is VariantViewModel -> DictType.Yitizi
        is GuhanyuViewModel -> DictType.Guhanyu
        is RecognizeViewModel -> DictType.Cao
        else -> DictType.Kangxizidian
    }
