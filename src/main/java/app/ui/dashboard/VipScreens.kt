/*
 * Builds the VIP purchase screen and its pieces with Compose. VipContent gathers the display
 * strings, then hands them with the VipViewModel and context to a Scaffold whose top bar is
 * VipBackHandler and whose body is VipContentBody. VipPackageItem draws one selectable package
 * row, and every row shares a single MutableState holding the selected position. VipSyncBadge
 * shows a "synced" label followed by tappable icons of the other ShufaSite apps.
 */
package app.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.getThirdBrand
import app.resource.UiHelper
import app.resource.clickable
import app.resource.rememberAsyncImagePainter
import app.lanrotia.ui.horizontalSpacer
import app.calligraphy.AppSettings
import app.locale.LocaleText
import app.locale.LocaleText.pick as localizedName
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel

@Composable  
fun VipContent(viewModel: VipViewModel) {  
    // All strings are resolved here during composition and passed down as plain values, so
    // VipContentBody does not look them up itself.
    val already = UiHelper.localize("already_vip")  
    val expired = UiHelper.localize("vip_expired")  
    val noneVip = UiHelper.localize("none_vip")  
    // The two arguments are the same login prompt in simplified and traditional script, and
    // getValue picks one; both carry HTML markup such as &nbsp;, <font> and <u>.
    val loginHint = AppSettings.getChineseVersion().getValue(  
        "购买VIP需要进行登录，请先&nbsp;<font color=\"#0000FF\"><u><big>登录</big></u></font>",  
        "購買VIP需要進行登錄，請先&nbsp;<font color=\"#0000FF\"><u><big>登錄</big></u></font>"  
    )  
    // The localized phone label is spliced between two fixed parts, with &nbsp; around the pipe
    // separator.
    val service = "客服微信: support_example &nbsp;| &nbsp;" + UiHelper.localize("phone") + ": 12345678900"  
    // The label is wrapped in underline and italic tags; the ">" right after "<i>" is literal
    // text, so it reads ">> label >>".
    val viewPrivilege = "<u><i>>> " + UiHelper.localize("view_vip_privilege") + " >></i></u>"  
    val context = LocalContext.current  
    // This is null when no back-press dispatcher owner is provided, and the null is passed on to
    // VipBackHandler as it is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher  
    Scaffold(  
        topBar = { VipBackHandler(dispatcher) },  
        content = { VipContentBody(already, expired, noneVip, loginHint, viewPrivilege, context, viewModel, service) }  
    )  
}  
  
@Composable  
fun VipPackageItem(  
    position: Int,  
    vipPackage: VipPackage,  
    selectedPosition: MutableState<Int>  
) {  
    // Each row compares its own position with the shared state. Tapping a row writes its position,
    // so with rows 0 to 2, tapping row 2 gives row 2 the surface color and its check icon, while
    // rows 0 and 1 switch to surfaceVariant.
    val bgColor = if (selectedPosition.value == position) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant  
    Row(  
        modifier = Modifier  
            .fillMaxWidth()  
            .wrapContentHeight()  
            .height(IntrinsicSize.Max)  
            .background(bgColor)  
            .clickable { selectedPosition.value = position }  
            .padding(vertical = 10.dp),  
        horizontalArrangement = Arrangement.Start,  
        verticalAlignment = Alignment.CenterVertically  
    ) {  
        Spacer(modifier = Modifier.width(10.dp))  
        if (selectedPosition.value == position) {  
            Icon(  
                imageVector = Icons.Rounded.CheckCircle,  
                modifier = Modifier  
                    .width(30.dp),  
                tint = AppColors.highlight.value,  
                contentDescription = null  
            )  
        } else {  
            // This 30dp spacer matches the icon width, so package names line up whether or not a
            // row is selected.
            Spacer(modifier = Modifier.width(30.dp))  
        }  
        horizontalSpacer(15.dp)  
        Text(  
            text = localizedName(vipPackage.name, vipPackage.nameCht),  
            modifier = Modifier  
                .wrapContentWidth()  
                .wrapContentHeight(),  
            fontSize = 20.sp,  
            letterSpacing = 2.sp,  
            textAlign = TextAlign.Center,  
            color = MaterialTheme.colorScheme.onSurface,  
        )  
        horizontalSpacer(10.dp)  
        VerticalDivider(  
            modifier = Modifier.height(20.dp)  
        )  
        horizontalSpacer(10.dp)  
        // The struck-through price is formatted to one decimal. For example, 20 becomes "￥20.0"
        // and 19.9 becomes "￥19.9". minWidth 60dp keeps short prices from narrowing the column.
        Text(  
            text = "￥" + String.format("%.1f", vipPackage.futurePrice),  
            modifier = Modifier  
                .defaultMinSize(minWidth = 60.dp),  
            fontSize = 16.sp,  
            textDecoration = TextDecoration.LineThrough,  
            textAlign = TextAlign.Center,  
            color = MaterialTheme.colorScheme.onSurfaceVariant,  
        )  
        // weight(1f) gives the current price all the width left in the row, and it is centered
        // within that space.
        Text(  
            text = "￥" + String.format("%.1f", vipPackage.price),  
            modifier = Modifier  
                .weight(1f)  
                .wrapContentHeight(),  
            fontSize = 20.sp,  
            letterSpacing = 0.3.sp,  
            textAlign = TextAlign.Center,  
            color = MaterialTheme.colorScheme.onSurface,  
        )  
    }  
}  
  
@Composable  
fun VipSyncBadge() {  
    // The context is read here in composition, because a composition local cannot be read inside
    // the click lambda below.
    val context = LocalContext.current  
    Row(  
        modifier = Modifier  
            .padding(vertical = 2.dp)  
            .border(  
                width = 0.3.dp,  
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),  
                shape = RoundedCornerShape(5.dp)  
            )  
            .padding(horizontal = 5.dp, vertical = 2.dp)  
            .wrapContentSize(),  
        horizontalArrangement = Arrangement.Start,  
        verticalAlignment = Alignment.CenterVertically  
    ) {  
        horizontalSpacer(3.dp)  
        Text(  
            text = LocaleText.pick("已同步", "已同步"),  
            fontSize = 12.sp,  
            fontWeight = FontWeight.Medium,  
            color = getThirdBrand(MaterialTheme.colorScheme),  
            textDecoration = TextDecoration.None,  
        )  
        horizontalSpacer(3.dp)  
        // Icons of the other apps of the suite; this app itself is left out
        ShufaSite.entries.filter { it.pkg != "com.example.shufa" }.forEach {  
            Image(  
                painter = rememberAsyncImagePainter(it.url),  
                contentDescription = null,  
                modifier = Modifier  
                    .clickable {  
                        ShufaSite.openShufaApp(it, context)  
                    }  
                    .padding(2.dp)  
                    .border(  
                        width = 0.3.dp,  
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),  
                        shape = CircleShape  
                    )  
                    .size(21.dp)  
                    .clip(CircleShape)  
            )  
            // The 2dp spacer follows every icon, including the last one, so the badge ends with
            // trailing space.
            horizontalSpacer(2.dp)  
        }  
    }  
}
