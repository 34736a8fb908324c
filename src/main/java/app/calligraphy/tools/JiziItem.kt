package app.calligraphy.tools

/**
 * One option of the single-character analysis screen: an image filter (FontStyle2), an analysis
 * (FontCategory) or a grid mode (GridMode, GridType).
 */
interface JiziItem {
    /** The label shown under the option's thumbnail. */
    val chinese: String

    /** Whether the option takes a slider value (filterArg). */
    fun hasParam(): Boolean

    /** VIP options count against UsageLimit.CentroidAnalyze and carry the VIP watermark at the limit. */
    val isVipProperty: Boolean

    /** The slider value an option starts with. */
    val defaultValue: Int
}
