/*
 * Keeps app-wide persisted values (the install time, the last rate-app prompt marker and whether
 * rating was clicked) as properties delegated to preference objects.
 */
package app.calligraphy

import app.prefs.LongPreference

object AppPreferences {
    private val lastShowRateAppProp = StringPreference("showRateApp")
    @JvmField val installTimeProp = LongPreference("installTime")
    private val rateClickedProp = BooleanPreference("rateClicked", false)

    var installTime: Long by installTimeProp
    var lastShowRateApp: String by lastShowRateAppProp
    var rateClicked: Boolean by rateClickedProp
}
