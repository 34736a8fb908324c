package filters

/** The single analysis' image filters, named ParamFilterOp by the view model. */
typealias ParamFilterOp = app.calligraphy.tools.FontStyle2
