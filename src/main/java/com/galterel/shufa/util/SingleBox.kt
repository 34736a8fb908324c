package com.galterel.shufa.util

import androidx.annotation.Keep

/**
 * Where a single character sits on its page (LanrotiaSingle.box, JSON such as
 * {"l":10,"t":20,"r":110,"b":130,"w":500}): left, top, right and bottom in a frame w wide.
 */
@Keep
class SingleBox {
    var l: Float = 0f
    var t: Float = 0f
    var r: Float = 0f
    var b: Float = 0f
    var w: Float = 1f
}
