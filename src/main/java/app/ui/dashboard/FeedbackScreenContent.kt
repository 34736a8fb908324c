/*
 * Builds the feedback screen as a composable: a tall multi-line message field and a short contact
 * field, a send button, and a table of ways to reach the developer. The text and focus flags of
 * both fields are state objects held by the activity's view model, so edits land there directly
 * and the view model's sendEnabled flag decides whether the button can be pressed. The button and
 * the contact field's keyboard send action both call the activity's sendMessage. The contact table
 * is built from the activity's contactLabels map, with contactIcons supplying an icon for each
 * label key, and a tap on a value goes to onContactClick.
 */
package app.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.ContactHintContent
import app.lanrotia.ui.ContactLabelContent
import app.ui.dashboard.FeedbackLabelContent
import app.lanrotia.ui.HintTextContent
import app.lanrotia.ui.verticalSpacer
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.theme.AppTextStyles
import app.view.compose.EditTextField
import com.galterel.shufa.ui.dashboard.FeedbackActivity

/**
 * Holds only the activity, and reads its view model, maps and callbacks each time the screen
 * composes, so it keeps no state of its own between compositions.
 */
internal class FeedbackScreenContent(private val feedbackActivity: FeedbackActivity){
    @Composable
    operator fun invoke(it:PaddingValues) {
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The view model is read from the activity here rather than passed in, so this screen
            // is tied to whatever view model the activity holds at composition time.
            val feedbackViewModel = feedbackActivity.viewModel
            // isNameFocused holds the view model's feedbackFocused and isContentFocused holds
            // contactFocused; each is passed to its EditTextField as focusState and also drives
            // that field's shadow and label.
            val isNameFocused = feedbackViewModel.feedbackFocused
            val isContentFocused = feedbackViewModel.contactFocused
            // remember keeps the state objects read on first composition, so if the view model
            // later swapped in a new feedbackText or contactText object, this screen would keep
            // writing to the old one.
            val nameState = remember { feedbackViewModel.feedbackText }
            val contentState = remember { feedbackViewModel.contactText }

            // Only the form is wrapped in a vertical scroll; the contact table below sits outside
            // it in the outer column.
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Modifier order matters here: the shadow is drawn before the clip so it shows
                // outside the rounded shape, and the inner 10dp padding comes last so it insets
                // the text inside the border rather than the border itself.
                EditTextField(modifier = Modifier
                    .height(100.dp)
                    .wrapContentHeight()
                    .shadow(
                        elevation = if (isNameFocused.value) 5.dp else 0.dp,
                        shape = MaterialTheme.shapes.medium
                    )
                    .clip(MaterialTheme.shapes.medium)
                    .background(color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.medium)
                    .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.medium)
                    .padding(10.dp),
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    horizontalPadding = 0.dp,
                    focusState = isNameFocused,
                    enabled = true,
                    singleLine = false,
                    textStyle = LocalTextStyle.current.copy(fontSize = 16.dp.value.sp),
                    label = { FeedbackLabelContent(isNameFocused) },
                    leadingIcon = null,
                    placeholder = { HintTextContent(nameState) },
                    keyboardOptions = KeyboardOptions(autoCorrect = false),
                    verticalAlignment = Alignment.Top,
                    verticalPadding = 0.dp,
                )

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start

                ) {

                    Text(
                        text = UiHelper.localize("contact"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    // A focused contact field gets a 2dp shadow, lighter than the 5dp on the
                    // message field, and the field is fixed at 25dp tall.
                    EditTextField(modifier = Modifier
                        .height(25.dp)
                        .shadow(
                            elevation = if (isContentFocused.value) 2.dp else 0.dp,
                            shape = MaterialTheme.shapes.medium
                        )
                        .clip(MaterialTheme.shapes.medium)
                        .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.medium)
                        .background(color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.medium)
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                        value = contentState.value,
                        onValueChange = { contentState.value = it },
                        horizontalPadding = 0.dp,
                        focusState = isContentFocused,
                        enabled = true,
                        keyboardActions = KeyboardActions(onSend = { feedbackActivity.sendMessage() }),
                        label = { ContactLabelContent(isContentFocused) },
                        leadingIcon = null,
                        placeholder = { ContactHintContent(contentState) },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Send),
                        verticalPadding = 0.dp,
                    )

                }

                Spacer(modifier = Modifier.height(8.dp))

                // The button's enabled flag is read from the view model's sendEnabled on each
                // composition, so it changes whenever that state changes.
                Button(onClick = { feedbackActivity.sendMessage() }, modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), enabled = feedbackActivity.viewModel.sendEnabled.value, shape = MaterialTheme.shapes.large) {
                    Text(text = "Send email")
                }

            }

            // Drop focus once neither field is focused
            if (!isNameFocused.value && !isContentFocused.value)
                // The check runs on every composition of this column, and force = true clears
                // focus even from an element that would otherwise keep it.
                LocalFocusManager.current.clearFocus(force = true)

            verticalSpacer(25.dp)

            Text(
                text = UiHelper.localize("contact_developer"),
                modifier = Modifier.padding(vertical = 8.dp),
                fontSize = AppTextStyles.sectionTitleSize,
                fontWeight = AppTextStyles.sectionTitleWeight
            )

            LightHorizontalDivider()

            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {
                    // This column and the one beside it walk the same contactLabels entries in the
                    // same order, and every row in both is 50dp tall, so the icon and name for a
                    // key sit level with its value.
                    feedbackActivity.contactLabels.entries.forEach {
                        Row(
                            modifier = Modifier
                                .height(50.dp)
                                .wrapContentWidth()
                                .padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(
                                    id = feedbackActivity.contactIcons[it.key]!!
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(24.dp)
                                    .padding(horizontal = 2.dp),
                                contentScale = ContentScale.FillWidth
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The map key serves both to find the icon and as the key for the
                            // localized name shown beside it.
                            Text(text = UiHelper.localize(it.key), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }

                // weight(1f) gives this column all the row width left over after the name column,
                // and 10dp of start padding separates the two.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp)
                ) {
                    feedbackActivity.contactLabels.entries.forEach {
                        Row(
                            modifier = Modifier
                                .height(50.dp)
                                .wrapContentWidth()
                                .padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // SelectionContainer lets the user select and copy the contact value,
                            // while the clickable modifier sends both the key and the value to
                            // onContactClick, which decides what a tap does.
                            SelectionContainer {
                                Text(
                                    text = it.value,
                                    modifier = Modifier.clickable { feedbackActivity.onContactClick(it.key, it.value) }
                                )
                            }
                        }
                    }
                }

            }


        }
    }
}
