package app.lanrotia.ui

import coil.compose.AsyncImagePainter

/** The result a successful image load delivered (its drawable), under the name ActivityEventHandler reads. */
val AsyncImagePainter.State.Success.target get() = result
