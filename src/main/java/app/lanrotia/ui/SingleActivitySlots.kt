package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galterel.shufa.ui.lanrotia.SingleActivity

/*
 * SingleActivity's bar slots in the compiled form (explicit Composer and $changed mask) that the
 * slot lambdas (SingleActivityLambda2) call: a composable lambda compiles to a
 * Function2<Composer, Int, Unit>, which is invoked with the caller's composer.
 */

@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): (Composer, Int) -> Unit = content as (Composer, Int) -> Unit

fun SingleActivity.BottomBarContent(composer: Composer, changed: Int) =
    slot { BottomBarContent() }(composer, changed)

fun SingleActivity.NavigationBarContent(composer: Composer, changed: Int) =
    slot { NavigationBarContent() }(composer, changed)
