package com.galterel.shufa.ui.lanrotia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory of AllSingleActivity: the activity's default factory, read on each call
 * (AllSingleViewModel has a no-argument constructor).
 */
fun AllSingleFactory(activity: ComponentActivity): ViewModelProvider.Factory =
    activity.defaultViewModelProviderFactory
