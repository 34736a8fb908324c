package com.galterel.shufa.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : BaseActivity() {
    @Composable
    abstract fun activityContent()

    open fun onBeforeContent() {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs before setContent; code a subclass puts after super.onCreate runs after the content
        // is set.
        onBeforeContent()
        setContent {
            activityContent()
        }
    }
}
