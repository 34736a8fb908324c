/*
 * Builds the body of a bottom sheet for reporting an error: a 50dp header with a centered
 * localized title, a close icon on the left and a send label on the right, then a divider and a
 * multi-line text field. The field reads and writes viewModel.query, so typed text is kept in the
 * view model rather than in local state. Both header actions are click handlers built by
 * JiziFilterContent from the sheet state, the view model and the coroutine scope passed as
 * onDismiss, with the close handler also given the extra argument 1. A local focus flag shared
 * with the field controls only the field's shadow.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import androidx.compose.foundation.background
import app.lanrotia.ui.SheetAction as JiziFilterContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText.pick as localeText
import app.resource.LightHorizontalDivider
import app.resource.clickable
import app.resource.loadPainter
import app.view.compose.EditTextField
import com.galterel.shufa.R
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in a ColumnScope so it can be placed directly inside the sheet's content column.
 */
@Composable
fun ColumnScope.KanwuBottomDialogContent(
    sheetState: SheetState,
    viewModel: BaseViewModel,
    onDismiss: CoroutineScope
) {
    // Starts false and survives recomposition; it is handed to EditTextField as focusState, and
    // the field's shadow is 3dp while it is true and 0dp otherwise.
    val isFocused = remember { mutableStateOf(false) }
    // The reference is captured on first composition, and every later read and write goes through
    // query.value, so the text outlives this composable.
    val query = remember { viewModel.query }

    Column(
        modifier = Modifier.wrapContentSize()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each child is positioned with its own align, so the title stays centered however wide
        // the close icon and the send label are.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
            contentAlignment = Alignment.TopStart) {
            // The first string is picked for one locale and the second for the other, through
            // LocaleText.pick.
            Text(localeText("错误上报", "錯誤上報"),
                modifier = Modifier.align(Alignment.Center),
                fontSize = 17.sp, fontWeight = FontWeight.Medium
            )
            // The click is attached after padding and size, so the tappable area is the 20dp icon
            // and excludes the 10dp start inset.
            Icon(painter = loadPainter(R.drawable.menu_close), null,
                modifier = Modifier
                    .align(Alignment.CenterStart).padding(start = 10.dp).size(20.dp)
                    .clickable(onClick = JiziFilterContent(onDismiss, sheetState, viewModel, 1)),
                tint = MaterialTheme.colorScheme.error)
            // The send action is bound to this whole row, which wraps its text, so tapping
            // anywhere on the label triggers it.
            Row(modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp).wrapContentSize()
                .clickable(onClick = JiziFilterContent(sheetState, viewModel, onDismiss)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(localeText("发送", "發送"),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp)
            }
        }
        // Separates the fixed header from the input area below it.
        LightHorizontalDivider()
        // Modifier order matters here: the outer 10dp padding comes before the shadow, so the
        // shadow sits inside that margin. The shadow is applied before the clip, so the clip does
        // not cut it off. The inner 6dp padding comes after the border, keeping the text off the
        // edge. The placeholder appears only while the query text is empty. With singleLine false
        // and no IME action, the reason can span several lines.
        EditTextField(modifier =  Modifier
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .height(80.dp)
            .wrapContentHeight()
            .shadow(elevation = (if (isFocused.value) 3.dp else 0.dp),
                shape = MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(Color.White, shape = MaterialTheme.shapes.medium)
            .border(width = 0.5.dp, color = Color.LightGray, shape = MaterialTheme.shapes.medium)
            .padding(6.dp),
            value = query.value.toString(),
            onValueChange = remember { { query.value = it } },
            focusState = isFocused,
            horizontalPadding = 0.dp,
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 17.sp
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.None
            ),
            placeholder = {
                if (query.value.toString().isEmpty())
                    Text(text = localeText("说明上报原因", "說明上報原因"), color = Color.Gray,
                        fontSize = 17.sp, textAlign = TextAlign.Left)
            },
            singleLine = false,
            trailingIcon = null,
            verticalAlignment = Alignment.Top,
            verticalPadding = 0.dp
        )
    }
}
