package app.calligraphy

import app.prefs.LongPreference

object AppPreferences {
    private val lastShowRateAppProp = StringPreference("showRateApp")
    private val installTimeProp = LongPreference()
    private val rateClickedProp = BooleanPreference("rateClicked", false)

    var installTime: Long by installTimeProp
    var lastShowRateApp: String by lastShowRateAppProp
    var rateClicked: Boolean by rateClickedProp
}
