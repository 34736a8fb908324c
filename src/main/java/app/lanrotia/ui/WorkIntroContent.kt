/*
 * Lays out a detail page for activity.work in three stacked parts. The top part is a separator
 * line. The middle part is a scrollable list of labelled fields, and the bottom part is a
 * clickable "查看" row that calls activity.showWorkMessage(). Only the top inset from paddingValues
 * is applied. Optional fields are skipped when their value is absent, empty or not in range, so
 * the list length varies by work.
 */
package app.lanrotia.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import app.locale.LocaleText.pick as chineseVariant
import app.calligraphy.WorkMedium
import app.resource.LightHorizontalDivider as SeparatorLine

class WorkIntroContent(
    private val scrollState: ScrollState,
    private val activity: WorkIntroActivity
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SeparatorLine()
            // weight(1f) gives this scrolling column all the height the separators and bottom row
            // leave over, which keeps the "查看" row pinned at the bottom however long the fields
            // get.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                verticalSpacer(20.dp)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The authenticity view is always shown. NotTrueIcon is added beneath it only
                    // when work.isTrue() is false.
                    activity.AuthenticityView()
                    if(!activity.work.isTrue()){
                        NotTrueIcon(iconSize = 18.dp)
                    }
                }
                verticalSpacer(5.dp)
                WorkIntroView(chineseVariant("名称","名稱"),activity.work.chineseName())
                // The safe call copes with a null version as well as one that nonEmptyOrNull turns
                // into null, and either way the row is skipped.
                val version = activity.work.chineseVersion()?.nonEmptyOrNull()
                if(version != null){
                    WorkIntroView(chineseVariant("版本","版本"),version)
                }
                WorkIntroView("朝代",activity.work.dynasty.chinese)
                WorkIntroView(chineseVariant("作者","作者"),activity.work.chineseAuthor())
                // The date row appears only for a positive ceYear, so zero or negative years are
                // omitted. For example, ceYear 353 renders as the chineseYear() text followed by
                // "(353年)".
                if(activity.work.ceYear > 0){
                    WorkIntroView(chineseVariant("时间","時間"),"${activity.work.chineseYear()}(${activity.work.ceYear}年)")
                }
                WorkIntroView(chineseVariant("类型","類型"),activity.work.type.typeChinese)
                // Works of type Hua skip the script and size rows. Every other type must have a
                // non-null shuType, because the !! on the next line throws NullPointerException
                // when it is null.
                if(activity.work.type != WorkMedium.Hua){
                    WorkIntroView(chineseVariant("书体","書體"),activity.work.font.longChinese)
                    WorkIntroView("尺寸",activity.work.shuType!!.chinese)
                }
                if(activity.work.hasSingle()){
                    // Prefixing "" turns the numeric singleCount into the String the row expects.
                    WorkIntroView(chineseVariant("单字","單字"),""+activity.work.singleCount)
                }
                // Intro and text need no safe call, unlike version, and each row appears only when
                // nonEmptyOrNull returns a value.
                val intro = activity.work.chineseIntro().nonEmptyOrNull()
                if(intro != null){
                    WorkIntroView(chineseVariant("简介","簡介"),intro)
                }
                val text = activity.work.chineseText().nonEmptyOrNull()
                if(text != null){
                    WorkIntroView(chineseVariant("释文","釋文"),text)
                }
                verticalSpacer(10.dp)
            }
            SeparatorLine()
            Row(
                modifier = Modifier
                    .clickable {
                        activity.showWorkMessage()
                    }
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "查看",
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier,
                )
            }
        }
    }
}
