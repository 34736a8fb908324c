package hanzi

import app.resource.ChineseVariants

/** This character and its variant forms (traditional, similar, grouped), as ChineseVariants lists them. */
val Char.allVariants: List<Char>
    get() = ChineseVariants.getAllVariants(this).distinct()
