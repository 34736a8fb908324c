/*
 * Holds punctuation tables: three lazy lists from ResourceProvider and an eager array of
 * sentence-level marks.
 */
package app.resource;

public abstract class Punctuation {

    public static final kotlin.Lazy sentenceEnders = kotlin.LazyKt.lazy(ResourceProvider.PUNCTUATION_LIST);

    public static final kotlin.Lazy quoteMarks = kotlin.LazyKt.lazy(ResourceProvider.CLOSING_PUNCTUATION);

    public static final kotlin.Lazy bracketMarks = kotlin.LazyKt.lazy(ResourceProvider.SENTENCE_PUNCTUATION);

    static {
        kotlin.LazyKt.lazy(ResourceProvider.QUOTE_PUNCTUATION);
        kotlin.LazyKt.lazy(ResourceProvider.CHINESE_CLOSERS);
    }

    /**
     * Ten entries: comma, semicolon, full stop, question mark and exclamation mark, each as the
     * full-width form followed by its ASCII counterpart.
     */
    public static final Character[] fullWidthPunctuation = new Character[]{Character.valueOf('，'), Character.valueOf(','), Character.valueOf('；'), Character.valueOf(';'), Character.valueOf('。'), Character.valueOf('.'), Character.valueOf('？'), Character.valueOf('?'), Character.valueOf('！'), Character.valueOf('!')};
}
