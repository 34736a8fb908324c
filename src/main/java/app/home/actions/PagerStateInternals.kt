package app.home.actions

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState

/** The pager's underlying list state (accompanist keeps it module-internal; read through its JVM getter). */
internal fun PagerState.listState(): LazyListState =
    PagerState::class.java.getMethod("getLazyListState\$pager_release").invoke(this) as LazyListState

/** The gap between pages, in pixels (module-internal in accompanist, read the same way). */
internal fun PagerState.itemSpacingPx(): Int =
    PagerState::class.java.getMethod("getItemSpacing\$pager_release").invoke(this) as Int
