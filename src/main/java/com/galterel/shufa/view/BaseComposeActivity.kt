/*
 * Sets the Compose content in onCreate after calling onBeforeContent. The default activityContent
 * delegates to ActivityContent, so a subclass can override either one.
 */
package com.galterel.shufa.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : BaseActivity() {
    @Composable
    open fun activityContent() = ActivityContent()

    // Most screens override this name, the others activityContent.
    @Composable
    open fun ActivityContent() {}

    open fun onBeforeContent() {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs before setContent, so any state it prepares exists before the first composition.
        onBeforeContent()
        setContent {
            activityContent()
        }
    }
}
