/*
 * Holds the search screen's state as shared Compose MutableState values, so a change from any
 * caller recomposes every composable that reads it.
 */
package app.calligraphy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.VipPackage

object SearchState {
    /**
     * 是否在搜索
     */
    val active = mutableStateOf(false)
    /**
     * 搜索文本
     */
    val keyword = mutableStateOf("")
    /**
     * 搜索中
     */
    val pending = mutableStateOf(false)
    /**
     * hint, search 页面上显示
     */
    val hint = mutableStateOf("")
    /**
     * 返回的搜索文本
     */
    val searchText = mutableStateOf("")
    /**
     * 返回的搜索结果
     */
    val selectedItem: MutableState<Any?> = mutableStateOf(null)
    /**
     * VIP 套餐 (acme/acme/vip_packages.json), null until loaded
     */
    val vipPackages: MutableState<List<VipPackage>?> = mutableStateOf(null)

    /**
     * Results show once a returned search text exists and no search is pending.
     */
    fun shouldShowResults(): Boolean {
        return searchText.value.isNotEmpty() && !pending.value
    }

    /**
     * True only while a search is pending and no returned search text has been set.
     */
    fun shouldShowEmptyState(): Boolean {
        return pending.value && searchText.value.isEmpty()
    }
}
