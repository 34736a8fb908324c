package app.resource

import androidx.compose.runtime.Composable

/** A thin divider line, the shared separator between list rows. */
@Composable
fun ResourceContent() = NormalHorizontalDivider()
