package com.galterel.shufa

import android.app.Application
import android.content.Context

/** The application: keeps the context that code outside activities reads as `App.context`. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
