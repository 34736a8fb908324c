/*
 * Draws one of several dashboard or splash composables again from captured arguments, with kind
 * choosing the target. Kind 0 calls SplashScreenUi.AgreeContent directly. Other kinds go through
 * the private content lambda, whose Content body switches on kind again. The constructors keep the
 * caller's changed flags in different fields, so invoke has to read the matching one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // updateChangedFlags is Compose-internal
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.lanrotia.ui.AuthenticityTag
import app.ui.dashboard.VipPackageCard
import app.ui.dashboard.VipScreens
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.VipPackage
import kotlin.jvm.internal.Lambda

/**
 * Recompose callback that calls one of several composables again with the arguments it captured.
 */
class VipPackageComposeLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    /**
     * Kind 0 is AgreeContent, 1 is AuthenticityTag, 2 is VipPackageCard and any other value is
     * VipPackageItem. Kinds 2 and 3 come from the typed constructors.
     */
    @JvmField val kind: Int
    @JvmField val number: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val mask: Int

    constructor(index: Int, vipPackage: VipPackage, state: MutableState<*>, changed: Int) : super(2) {
        kind = 3
        number = index
        first = vipPackage
        second = state
        mask = changed
    }

    /**
     * This stores onClick in first and the package in second, the reverse of the kind-3
     * constructor, to match the casts in Content.
     */
    constructor(vipPackage: VipPackage, onClick: () -> Unit, changed: Int, defaults: Int) : super(2) {
        kind = 2
        second = vipPackage
        first = onClick
        number = changed
        mask = defaults
    }

    constructor(first: Any?, second: Any?, changed: Int, defaults: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        number = changed
        mask = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from mask for kind 3 and from number otherwise, which is the changed argument
        // in each constructor. For example, kind 3 built with changed 4 passes 4 or 1, which is 5.
        when (kind) {
            0 -> SplashScreenUi.AgreeContent(first as () -> Unit, second as () -> Unit, composer, updateChangedFlags(number or 1), mask)
            else -> (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags((if (kind == 3) mask else number) or 1))
        }
    }

    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (kind) {
            1 -> AuthenticityTag(first as LanrotiaWork, second as Modifier)
            2 -> VipPackageCard(second as VipPackage, first as () -> Unit)
            else -> VipScreens.VipPackageItem(number, first as VipPackage, second as MutableState<Int>)
        }
    }
}
