package com.galterel.shufa.model

import androidx.lifecycle.ViewModel

/** The base of the app's view models. */
abstract class AppViewModel : ViewModel()
