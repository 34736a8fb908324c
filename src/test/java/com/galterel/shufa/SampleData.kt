package com.galterel.shufa

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.resource.DataInstaller
import app.ui.ActionButton
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Installs the bundled sample data the way the first launch does (DataLoadTask -> DataInstaller). */
fun installSampleData() {
    val button = ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData())
    DataInstaller.installDict(button)
    DataInstaller.installResource(button, 50)
}

/**
 * Idles the main looper until [done] holds or the time is up. With [frames] it runs one 16 ms frame a round instead
 * (for screens with an endless animation under a paused Choreographer, where idle() would never end).
 */
fun idleUntil(millis: Long = 10000, frames: Boolean = false, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        if (frames) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        else shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
