package app.ui.home

import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.compose.invokeSlot

/** A menu item whose text is a compiled composable lambda held by a Java holder. */
@Composable
fun DropdownMenuItem(text: ComposableLambda, onClick: () -> Unit, colors: MenuItemColors) =
    androidx.compose.material3.DropdownMenuItem(text = { invokeSlot(text) }, onClick = onClick, colors = colors)
