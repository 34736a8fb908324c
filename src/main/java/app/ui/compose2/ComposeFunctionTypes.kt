package app.ui.compose2

import com.galterel.shufa.data.LanrotiaSingle

/** A tap on a single (the result grid's and the viewer's item click). */
typealias ComposeFunction1 = (LanrotiaSingle) -> Unit

/** A callback without arguments (the viewer's tap outside the image). */
typealias ComposeNodeFactory = () -> Unit
