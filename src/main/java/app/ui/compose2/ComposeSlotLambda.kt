// updateChangedFlags is the runtime's internal helper that compiled restart lambdas call.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.galterel.shufa.data.LanrotiaSingle
import app.view.compose.PhotoViewConfig
import app.view.compose.ImageRequestRemember
import app.ui.compose2.SingleImageHolder as LanrotiaImageCard

/**
 * One composable body class with two layouts of its slots, chosen by kind. The slots are untyped
 * and are cast back in invoke, so each constructor must fill them with the types that its branch
 * expects.
 */
class ComposeSlotLambda private constructor(
    private val kind: Int,
    private val modifier: Any?,
    private val onClick: Function<*>?,
    private val changedFlags: Int,
    private val onTap: Function<*>?,
    private val color: Long,
    private val items: Any?,
    private val textStyle: Any?,
    private val flags: Int,
    private val extraFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 forwards to CoroutineTimers.Picker, with the same argument order that invoke uses.
     */
    constructor(
        modifier: Modifier,
        onClick: (Int) -> String,
        changedFlags: Int,
        onTap: (Int) -> Unit,
        color: Long,
        items: Iterable<Int>,
        textStyle: TextStyle,
        flags: Int,
        extraFlags: Int
    ) : this(0, modifier, onClick, changedFlags, onTap, color, items, textStyle, flags, extraFlags)

    /**
     * kind 1 reuses the slots: the LanrotiaSingle sits in modifier, the card in items and the config
     * in textStyle.
     */
    constructor(
        single: LanrotiaSingle,
        onClick: () -> Unit,
        onTap: () -> Unit,
        color: Long,
        changedFlags: Int,
        card: LanrotiaImageCard,
        config: PhotoViewConfig,
        flags: Int,
        extraFlags: Int
    ) : this(1, single, onClick, changedFlags, onTap, color, card, config, flags, extraFlags)

    /**
     * The changed argument from the composer is ignored; the flags stored at construction are used
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both branches set the lowest bit of flags; only the kind 1 branch also passes the
            // result through updateChangedFlags.
            0 -> app.locale.CoroutineTimers.Picker(
                modifier as Modifier,
                onClick as (Int) -> String,
                changedFlags,
                onTap as (Int) -> Unit,
                color,
                items as Iterable<Int>,
                textStyle as TextStyle,
                composer,
                flags or 1,
                extraFlags
            )
            else -> ImageRequestRemember.LanrotiaSingleItem(
                modifier as LanrotiaSingle,
                onClick as () -> Unit,
                onTap as () -> Unit,
                color,
                changedFlags,
                items as LanrotiaImageCard,
                textStyle as PhotoViewConfig,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
        }
    }
}
