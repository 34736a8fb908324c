package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.components.AuthorCardStyle
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

private val authorCardStyleState: MutableState<AuthorCardStyle> = mutableStateOf(AuthorCardStyle.Avatar)

/** The look of the author cards on the works tab (shared by its lists). */
val LanrotiaMainViewModel.authorCardStyle: MutableState<AuthorCardStyle>
    get() = authorCardStyleState
