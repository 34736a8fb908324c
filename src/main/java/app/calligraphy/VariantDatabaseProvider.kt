package app.calligraphy

/** The variants.db holder (DividerItem) under the name the variant lookup uses. */
typealias VariantDatabaseProvider = DividerItem
