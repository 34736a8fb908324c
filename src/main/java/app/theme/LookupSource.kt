/*
 * Maps a fixed index to a value produced on demand, so one callable type serves many lookups.
 * Indices 0 to 11 go through colorValue. Higher indices build maps, counts or helper objects from
 * resources and repositories, several return Unit, and any index past 28 returns null. Nothing is
 * cached, so each invoke call repeats its decoding or parsing.
 */
package app.theme

import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import appcontext.AppContextHolder as ContextProvider
import com.galterel.shufa.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import app.lanrotia.ui.CalligraphyCategory2
import app.lanrotia.lambdas.OrderType
import app.calligraphy.CalligrapherRepository
import app.calligraphy.GridMode
import app.calligraphy.WorkFilter
import app.util.codec.JsonPathHelpers
import kotlin.text.first
import app.util.readRawResource

class LookupSource(
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> this.colorValue()
        1 -> this.colorValue()
        2 -> this.colorValue()
        3 -> this.colorValue()
        4 -> this.colorValue()
        5 -> this.colorValue()
        6 -> this.colorValue()
        7 -> this.colorValue()
        8 -> this.colorValue()
        9 -> this.colorValue()
        10 -> this.colorValue()
        11 -> this.colorValue()
        12 -> PhoneNumberAuthHelper.getInstance(
            ContextProvider.context(),
            null
        )

        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> CalligraphyCategory2.entries.size
        17 -> Unit
        18 -> {
            val resultMap = HashMap<Any?, Any?>()
            GridMode.entries.forEach {
                // decodeResource gives null if the drawable can't be decoded, and the !! turns
                // that into an exception; the bitmap is decoded afresh for every GridMode entry.
                val demoBitmap = BitmapFactory.decodeResource(ContextProvider.context().resources, R.drawable.demo)!!
                val scaledBitmap = it.demoBitmap(demoBitmap)
                resultMap[it] = scaledBitmap
            }

            resultMap
        }

        19 -> Unit
        20 -> Unit
        21 -> {
            val json = readRawResource(R.raw.swatch2char, ContextProvider.context())

            val map = JsonPathHelpers.parseObject(
                MutableMap::class.java,
                json
            ) as Map<*, *>


            val result = HashMap<Any?, Any?>()

            map.keys.forEach {
                // An empty key makes first() throw, and keys sharing a first char overwrite each
                // other: "ab" then "ac" both land on 'a', and the later one is kept.
                val listStr = map[it].toString()
                val chars = JsonPathHelpers.parseList(Char::class.java, listStr)
                // Keys are reduced to their first char before storing. The !! throws if a list parses to null.
                result[it.toString().first()] = chars!!
            }

            result
        }


        22 -> {
            val hashMap = HashMap<Any?, Any?>()
            // Inverts azMap, e.g. 'a' -> [x, y] gives x -> 'a' and y -> 'a'; a string listed under
            // two keys keeps whichever key is visited last.
            OrderType.azMap.forEach { (char, strings) ->
                strings.forEach { char2 ->
                    hashMap[char2] = char
                }
            }

            hashMap
        }

        23 -> Unit
        24 -> Unit
        // Reads .value once at call time; a later replacement of that value isn't reflected in the
        // returned object.
        25 -> CalligrapherRepository.primaryMap.value
        26 -> CalligrapherRepository.secondaryMap.value
        27 -> {
            val result = HashMap<Any?, Any?>()
            // Each call makes fresh states, all starting true, so two calls never share a
            // WorkFilter toggle.
            WorkFilter.entries.forEach {
                result[it] = mutableStateOf(true)
            }
            result
        }

        28 -> Unit
        else -> null
    }

    /**
     * Indices 0 to 10 have fixed colours; 11, higher indices and negatives all take the else
     * colour.
     */
    fun colorValue(): Color = when (index) {
        0 -> Color(0xffeaeaea)
        1 -> Color(0xffd8bfd8)
        2 -> Color(0xffff6347)
        3 -> androidx.compose.ui.graphics.Color.Transparent
        4 -> Color(0xff40e0d0)
        5 -> Color(0xffee82ee)
        6 -> Color(0xfff5deb3)
        7 -> androidx.compose.ui.graphics.Color.White
        8 -> Color(0xfff5f5f5)
        9 -> Color(0xffffff00)
        10 -> Color(0xff9acd32)
        else -> Color(0xff902c1f)
    }

    /**
     * Option29 has no invoke branch, so it returns null, while its colorValue is the else colour.
     */
    companion object {
        val Option0 = LookupSource(0)
        val Option1 = LookupSource(1)
        val Option2 = LookupSource(2)
        val Option3 = LookupSource(3)
        val Option4 = LookupSource(4)
        val Option5 = LookupSource(5)
        val Option6 = LookupSource(6)
        val Option7 = LookupSource(7)
        val Option8 = LookupSource(8)
        val Option9 = LookupSource(9)
        val Option10 = LookupSource(10)
        val Option11 = LookupSource(11)
        val Option12 = LookupSource(12)
        val Option13 = LookupSource(13)
        val Option14 = LookupSource(14)
        val Option15 = LookupSource(15)
        val Option16 = LookupSource(16)
        val Option17 = LookupSource(17)
        val Option18 = LookupSource(18)
        val Option19 = LookupSource(19)
        val Option20 = LookupSource(20)
        val Option21 = LookupSource(21)
        val Option22 = LookupSource(22)
        val Option23 = LookupSource(23)
        val Option24 = LookupSource(24)
        val Option25 = LookupSource(25)
        val Option26 = LookupSource(26)
        val Option27 = LookupSource(27)
        val Option28 = LookupSource(28)
        val Option29 = LookupSource(29)
    }
}
