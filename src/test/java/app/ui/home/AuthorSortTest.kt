package app.ui.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorSortTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The calligrapher grouping picked in the works tab's menu is the one a new view model starts with. */
    @Test
    fun pickedGroupingSurvivesANewViewModel() {
        installSampleData()
        val vm = LanrotiaMainViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AuthorSortView(vm.selectedGroup, true) }
        // The app's press filter clicks only on an UP with a positive down time.
        compose.onNodeWithText("名家排序").performTouchInput { advanceEventTime(100); down(center); up() }
        compose.onAllNodesWithText("朝代")[0].performClick()
        assertEquals(AuthorSort.Dynasty, vm.selectedGroup.value)
        assertEquals(AuthorSort.Dynasty, LanrotiaMainViewModel().selectedGroup.value)
    }
}
