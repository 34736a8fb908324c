package app.analyze

/** Slider ranges of the analysis filters that take a parameter (FontStyle2 Binary, Canny, Sharpen). */
object FilterParams {
    @JvmField val binary: IntRange = 0..255
    @JvmField val canny: IntRange = 0..255
    @JvmField val sharpen: IntRange = 0..20
}
