package app.resource;

public abstract class Punctuation {

    public static final o3.n_2 sentenceEnders = w0.a.A(ResourceProvider.PUNCTUATION_LIST);

    public static final o3.n_2 quoteMarks = w0.a.A(ResourceProvider.CLOSING_PUNCTUATION);

    public static final o3.n_2 bracketMarks = w0.a.A(ResourceProvider.SENTENCE_PUNCTUATION);

    static {
        w0.a.A(ResourceProvider.QUOTE_PUNCTUATION);
        w0.a.A(ResourceProvider.CHINESE_CLOSERS);
    }

    /**
     * Full-width marks alternate with their ASCII counterparts, so one membership test covers both
     * input styles.
     */
    public static final Character[] fullWidthPunctuation = new Character[]{Character.valueOf('，'), Character.valueOf(','), Character.valueOf('；'), Character.valueOf(';'), Character.valueOf('。'), Character.valueOf('.'), Character.valueOf('？'), Character.valueOf('?'), Character.valueOf('！'), Character.valueOf('!')};
}
