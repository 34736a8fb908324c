package app.lanrotia.lambdas

/**
 * One recorded touch point of a drawn stroke: the pointer that made it, its position in view
 * pixels and the touch size (MotionEvent.toolMajor).
 */
data class StrokePoint(val pointerId: Int, val x: Float, val y: Float, val size: Float)
