package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.calligraphy.Calligrapher

/** [Calligrapher.avatarPainter] with the author as argument, as the compiled-form callers write it. */
@Composable
fun avatarPainter(author: Calligrapher): Painter = author.avatarPainter()
