package app.calligraphy

/** A VariantItem row of variants.db (utf8, word, tw glyph codes, kr glyph codes), read by the variant lookup. */
typealias WordItem = WordEntry
