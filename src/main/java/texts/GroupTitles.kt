package texts

import app.locale.LocaleText

/** Title of the group that gathers the characters written more than once in a work. */
fun repeatedGroupTitle(): String = LocaleText.pick("重复字", "重複字")
