package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligrapherRepository
import app.lanrotia.ui.ShapeMode
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** All singles of a work (issue 9), started with the extra WorkActivityAction2 sets. */
@RunWith(RobolectricTestRunner::class)
class AllSingleActivityTest {
    @Test
    fun singlesOfAWorkGroupByPageAndByRadical() {
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.name == "兰亭序" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AllSingleActivity::class.java)
            .putExtra(LanrotiaWork::class.qualifiedName, work.id)
        val vm = Robolectric.buildActivity(AllSingleActivity::class.java, intent).setup().get().viewModel
        assertTrue(idleUntil { vm.uiState.value == AllSingleUiState.Success })
        assertEquals("第一页", vm.groupedSingles.value.keys.first())
        vm.groupSingles(ShapeMode.Radical)
        val byRadical = vm.groupedSingles.value
        assertTrue(byRadical.isNotEmpty() && byRadical.all { (radical, singles) -> singles.all { it.radical == radical || it.repeat } })
    }
}
