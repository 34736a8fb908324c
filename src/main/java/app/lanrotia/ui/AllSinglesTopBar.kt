/*
 * Lays out a CenterAlignedTopAppBar, which Material3 marks experimental, hence the opt-in for the
 * whole file. The back icon closes an open search result first, and only a tap with no result open
 * goes to the dispatcher; with a null dispatcher that tap does nothing. Tapping the title jumps
 * straight to item 0 without animation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lanrotia.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import kotlinx.coroutines.launch

/**
 * Top bar of the all-singles page: back (through [backDispatcher]), the work's name (a tap jumps
 * back to the top of [listState]). [resultOpened] is the page's search-result flag, closed by back.
 */
@Composable
fun AllSinglesTopBar(
    viewModel: AllSingleViewModel,
    backDispatcher: OnBackPressedDispatcher?,
    resultOpened: MutableState<Boolean>,
    listState: LazyListState,
) {
    // scrollToItem suspends, so the click handler needs a coroutine scope; this one belongs to the
    // composition and is cancelled when the bar leaves it.
    val scope = rememberCoroutineScope()
    CenterAlignedTopAppBar(
        title = {
            Text(
                viewModel.work.baseChineseName().orEmpty(),
                fontSize = 17.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clickable { scope.launch { listState.scrollToItem(0) } },
            )
        },
        navigationIcon = {
            IconButton(onClick = {
                if (resultOpened.value) resultOpened.value = false else backDispatcher?.onBackPressed()
            }) {
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
    )
}

