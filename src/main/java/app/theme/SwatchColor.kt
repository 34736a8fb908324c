/*
 * Maps a fixed index to a colour, for use wherever a no-argument value supplier is expected.
 * invoke always returns colorValue's result, so the two never differ for the same instance. The
 * companion holds prebuilt Swatch instances for indices 0 to 29, and each one resolves its colour
 * anew on every call.
 */
package app.theme

import androidx.compose.ui.graphics.Color

class SwatchColor(
    private val index: Int,
) : () -> Any? {
    /**
     * The declared return is Any, narrowing the function type's Any?, since a colour is always
     * produced.
     */
    override fun invoke(): Any = this.colorValue()

    /**
     * No range check: index 29, any higher index and negatives take the else colour.
     */
    fun colorValue(): Color = when (index) {
        0 -> Color(0xffb0e0e6)
        1 -> Color(0xff800080)
        2 -> Color(0xffbb86fc)
        3 -> Color(0xff6200ee)
        4 -> Color(0xff3700b3)
        5 -> Color(0xffff0000)
        6 -> Color(0xffbc8f8f)
        7 -> Color(0xff4169e1)
        8 -> Color(0xff8b4513)
        9 -> Color(0xfffa8072)
        10 -> Color(0xfff4a460)
        11 -> Color(0xff2e8b57)
        12 -> Color(0xfffff5ee)
        13 -> Color(0xffededed)
        // Delegates to ColorSource at call time instead of a fixed value, so this entry follows
        // whatever paletteColor returns then.
        14 -> ColorSource.paletteColor()
        15 -> Color(0xffa0522d)
        16 -> Color(0xffc0c0c0)
        17 -> Color(0xff365880)
        18 -> Color(0xffc9cccb)
        19 -> Color(0xff87ceeb)
        20 -> Color(0xff6a5acd)
        21 -> Color(0xff708090)
        22 -> Color(0xfffffafa)
        23 -> Color(0xffc36e5e)
        24 -> Color(0xff00ff7f)
        25 -> Color(0xff4682b4)
        26 -> Color(0xffd2b48c)
        27 -> Color(0xff008080)
        28 -> Color(0xff03dac5)
        else -> Color(0xff018786)
    }

    companion object {
        val Swatch0 = SwatchColor(0)
        val Swatch1 = SwatchColor(1)
        val Swatch2 = SwatchColor(2)
        val Swatch3 = SwatchColor(3)
        val Swatch4 = SwatchColor(4)
        val Swatch5 = SwatchColor(5)
        val Swatch6 = SwatchColor(6)
        val Swatch7 = SwatchColor(7)
        val Swatch8 = SwatchColor(8)
        val Swatch9 = SwatchColor(9)
        val Swatch10 = SwatchColor(10)
        val Swatch11 = SwatchColor(11)
        val Swatch12 = SwatchColor(12)
        val Swatch13 = SwatchColor(13)
        val Swatch14 = SwatchColor(14)
        val Swatch15 = SwatchColor(15)
        val Swatch16 = SwatchColor(16)
        val Swatch17 = SwatchColor(17)
        val Swatch18 = SwatchColor(18)
        val Swatch19 = SwatchColor(19)
        val Swatch20 = SwatchColor(20)
        val Swatch21 = SwatchColor(21)
        val Swatch22 = SwatchColor(22)
        val Swatch23 = SwatchColor(23)
        val Swatch24 = SwatchColor(24)
        val Swatch25 = SwatchColor(25)
        val Swatch26 = SwatchColor(26)
        val Swatch27 = SwatchColor(27)
        val Swatch28 = SwatchColor(28)
        val Swatch29 = SwatchColor(29)
    }
}
