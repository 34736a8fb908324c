package app.calligraphy

import app.ui.home.AuthorSort

object SortPreferences {

    private val lastSelectedPageProp = IntPreference()
    var lastSelectedPage: Int by lastSelectedPageProp

    fun getAuthorSortType(): AuthorSort {
        val name = AppSettings.getString2("authorSortType", AuthorSort.Famous.toString())!!
        return AuthorSort.valueOf(name)
    }

}
