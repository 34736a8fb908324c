package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/** The overflow menu of SingleActivity's top bar for [single] (ListContent's kind 2 items). */
@Composable
fun ColumnScope.SingleMenuContent(single: LanrotiaSingle, activity: SingleActivity, showMenu: MutableState<Boolean>) =
    ListContent(single, activity, showMenu, 2).dropdownContent(this)
