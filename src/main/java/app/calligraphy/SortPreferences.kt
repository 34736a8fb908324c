/*
 * Persists the last selected page and reads the stored author sort order, which defaults to
 * Famous.
 */
package app.calligraphy

import app.ui.home.AuthorSort

object SortPreferences {

    val lastSelectedPageProp = IntPreference("lastSelectedPage")
    var lastSelectedPage: Int by lastSelectedPageProp

    internal fun getAuthorSortType(): AuthorSort {
        val name = AppSettings.getString2("authorSortType", AuthorSort.Famous.toString())!!
        // valueOf throws IllegalArgumentException if the stored name matches no AuthorSort
        // constant.
        return AuthorSort.valueOf(name)
    }

}
