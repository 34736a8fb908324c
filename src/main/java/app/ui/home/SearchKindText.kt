package app.ui.home

import widget.DictSearchKind

/** The kind's label (汉字 / 部件) in the user's script. */
val DictSearchKind.chinese get() = getChinese()

/** The other search kind (the picker's toggle). */
val DictSearchKind.otherwise: DictSearchKind get() = getOtherwise()

/** The search field's hint for this kind. */
val DictSearchKind.hint get() = getHint()
