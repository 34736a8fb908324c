package screen

typealias TabItem = app.ui.TabItem
