package com.galterel.shufa.ui.dashboard

import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligrapherRepository
import app.calligraphy.CollectionRepository
import app.calligraphy.WorkFilter
import app.calligraphy.toggle
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /** The favourite button's toggle, run off the main thread as the screens launch it. */
    private fun toggle(work: Any) =
        GlobalScope.launch(Dispatchers.IO) { CollectionRepository.INSTANCE.toggle(ApplicationProvider.getApplicationContext(), WorkFilter.Lanrotia, work) }

    @Test
    fun favouriteToggledOnAWorkAppearsAndLeaves() {
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { !it.vip }
        val added = toggle(work)
        assertTrue(idleUntil { added.isCompleted })
        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val shown = { Host.texts(activity.window.decorView) }
        assertTrue(idleUntil(frames = true) { work.name in shown() })

        toggle(work)
        assertTrue(idleUntil(frames = true) { "你还没有收藏" in shown() && work.name !in shown() })
    }
}
