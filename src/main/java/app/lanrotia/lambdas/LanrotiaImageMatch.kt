/*
 * Holds one search hit: a work, its matching images and the keyword, plus a per-entry collapsed
 * flag that starts false.
 */
package app.lanrotia.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork

data class LanrotiaImageMatch(
    val work: LanrotiaWork,
    val images: List<LanrotiaImage>,
    val keyword: String,
    val collapse: MutableState<Boolean> = mutableStateOf(false)
)
