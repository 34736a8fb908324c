package com.galterel.shufa.ui.article

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** Container colour of WebActivity's top bar (its title and icons are white). */
val topAppBarContainerColor: Color = AppColors.lightPrimary

/** White back arrow of a top bar: a tap goes through the back dispatcher, as a system back press. */
@Composable
fun BackButton() {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = { dispatcher?.onBackPressed() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
    }
}

/**
 * Round "back to top" button. It shows while the given list or scroll state is scrolled away from
 * the top, or always when showBackTop is set; with neither state (a WebView, whose scroll Compose
 * cannot see) it is always shown.
 */
@Composable
fun BackTopButton(
    lazyColState: LazyListState?,
    scrollState: ScrollState?,
    showBackTop: Boolean,
    onClick: () -> Unit
) {
    val visible = showBackTop || when {
        lazyColState != null -> lazyColState.firstVisibleItemIndex > 0 || lazyColState.firstVisibleItemScrollOffset > 0
        scrollState != null -> scrollState.value > 0
        else -> true
    }
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(end = 16.dp, top = 200.dp)
                .size(44.dp)
                .background(Color.Black.copy(alpha = 0.45f), CircleShape)
        ) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null, tint = Color.White)
        }
    }
}
