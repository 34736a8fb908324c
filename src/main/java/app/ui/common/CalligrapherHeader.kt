package app.ui.common

import androidx.compose.runtime.Composable

/** A group header's name [ts] with its item [count], as app.ui.home.CalligrapherHeader draws it. */
@Composable
fun CalligrapherHeader(ts: String, count: Int) = app.ui.home.CalligrapherHeader(ts, count)
