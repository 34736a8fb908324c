package app.lanrotia.common

import app.resource.Punctuation

/** The punctuation sets the search-result snippets are cut by (see app.resource.Punctuation). */

/** Full-width sentence marks and their ASCII twins (，, ；; 。. ？? ！!). */
val fullWidthPunctuation: Set<Char> by lazy { Punctuation.fullWidthPunctuation.toSet() }

/** Closing quote and bracket marks: a snippet may end right after one. */
@Suppress("UNCHECKED_CAST")
val quoteMarks: Lazy<Collection<Char>>
    get() = Punctuation.quoteMarks as Lazy<Collection<Char>>

/** Marks that end a sentence or clause: a snippet not ending on one gets "...". */
@Suppress("UNCHECKED_CAST")
val sentenceEndMarks: Lazy<Collection<Char>>
    get() = Punctuation.sentenceEnders as Lazy<Collection<Char>>
