/*
 * Renders one pager page of dictionary results. The page index picks a character from chars, and
 * that character is the key into the map held in viewModel.results. The page is a scrollable
 * column with the result's zi as a heading, then, for each content entry, its p line in the accent
 * color with its HTML meaning indented beneath.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.ui.verticalSpacer
import app.resource.annotatedStringFromHtml
import app.theme.AppColors
import app.theme.AppTextStyles

import com.galterel.shufa.ui.tool.GuhanyuViewModel

class GhyResultPageContent(
    private val chars: List<Char>,
    private val viewModel: GuhanyuViewModel
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val currentChar = chars[page]
        // Both !! throw if results is still null or has no entry for this character. Pages must
        // therefore be shown only after every character in chars has a result, and page must be a
        // valid index into chars.
        val guhanyu = viewModel.results.value!![currentChar]!!

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = guhanyu.zi,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            verticalSpacer(10.dp)

            guhanyu.contents.forEach { gEntry ->
                Text(
                    text = gEntry.p,
                    color = AppColors.accentColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                // The HTML is parsed at 16sp to match the Text's fontSize below.
                val txt = annotatedStringFromHtml(16.sp, gEntry.meaning)
                Text(
                    text = txt,
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 16.sp,
                    style = AppTextStyles.bodyStyle
                )
            }
            verticalSpacer(20.dp)
        }
    }
}
