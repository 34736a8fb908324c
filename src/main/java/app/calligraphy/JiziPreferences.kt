/*
 * Persists the last Jizi text through a string preference delegate.
 */
package app.calligraphy

object JiziPreferences {

    private val lastJiziTextProp = StringPreference("lastJiziText")
    var lastJiziText: String by lastJiziTextProp

}
