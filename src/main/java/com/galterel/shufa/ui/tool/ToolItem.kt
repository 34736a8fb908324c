package com.galterel.shufa.ui.tool

/** The dictionary chosen on the tools tab; DictActivity reads it under DictType's simple name. */
typealias ToolItem = app.ui.tool.DictType
