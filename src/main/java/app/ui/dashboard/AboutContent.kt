/*
 * Builds the About page: a Scaffold whose top bar is the shared article header, with a back button
 * and an overflow menu, and whose body shows the localized about text through AboutContentLambda.
 * The overflow menu is an icon that opens a DropdownMenu filled by LambdaContent. One remembered
 * Boolean state holds whether the menu is open. The icon opens it, dismissal closes it, and the
 * menu items receive the same state object.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.clickable as clickableItem
import app.resource.loadPainter as painterOf
import app.theme.AppTextStyles
import app.lanrotia.ui.crop as styled
import app.ui.compose.LambdaContent
import app.resource.UiHelper
import app.view.compose.ArticleScaffold

class AboutContent(private val context: Context) {
    /** AboutActivity's page: the top bar (title, back, this menu) over AboutContentLambda's header and text. */
    val page: @Composable () -> Unit = {
        Scaffold(topBar = { ArticleScaffold(UiHelper.localize("about_Mifu"), action = { invoke() }, onBackClick = { (context as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }) }) { AboutContentLambda(UiHelper.localize("about_text"))(it) }
    }

    /**
     * Fills the top bar's action slot. It uses remember, so it must run inside composition.
     */
    @Composable fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The menu starts closed. The same state object goes to LambdaContent, so a chosen
            // item can close the menu itself.
            val menu = remember { mutableStateOf(false) }
            // The remembered lambdas keep one instance across recompositions. Padding comes after
            // clickable, so the whole 40x36 dp box stays tappable while the image is inset by 10
            // dp on each side.
            Image(painterOf(2131165431), null, Modifier.width(40.dp).height(36.dp).clickableItem(remember { { menu.value = true } }).padding(horizontal = 10.dp))
            // The menu's look comes from AppTextStyles.menu through the styled modifier, and its
            // background from the theme's background color.
            DropdownMenu(expanded = menu.value, onDismissRequest = remember { { menu.value = false } }, modifier = Modifier.styled(AppTextStyles.menu).background(MaterialTheme.colorScheme.background), content = { LambdaContent(5, context, menu).invoke(this) }) }
    }
}
