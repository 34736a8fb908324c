package app.ui;

/**
 * Java view of the shared composable lambdas of SingletonLambda.kt (top-level vals, facade
 * SingletonLambdaKt), under the names the Java lambda holders read. Each field is the same
 * instance as the Kotlin val it names.
 */
public final class SingletonLambda {
    private SingletonLambda() {
    }

    public static final Object articlePageItem = SingletonLambdaKt.getArticlePageLambda2();
    public static final Object allSingleActivityItem = SingletonLambdaKt.getAllSingleLambda2();
    public static final Object lanrotiaPageLambda4 = SingletonLambdaKt.getLanrotiaPageLambda4();
    public static final Object lanrotiaPageLambda6 = SingletonLambdaKt.getLanrotiaPageLambda6();
    public static final Object lanrotiaPageSearchHint = SingletonLambdaKt.getLanrotiaPageLambda7();
    public static final Object singleAnalyzeLambda6 = SingletonLambdaKt.getSingleAnalyzeLambda6();
    public static final Object singleAnalyzeListItem = SingletonLambdaKt.getSingleAnalyzeLambda7();
    public static final Object settingsContent = SingletonLambdaKt.getLanrotiaSettingsLambda3();
    public static final Object browseHistoryLambda1 = SingletonLambdaKt.getBrowseHistoryLambda1();
    public static final Object browseHistoryLambda2 = SingletonLambdaKt.getBrowseHistoryLambda2();
    public static final Object collectionLambda1 = SingletonLambdaKt.getCollectionLambda1();
    public static final Object feedbackSubmitButton = SingletonLambdaKt.getFeedbackLambda1();
    public static final Object recommendLambda2 = SingletonLambdaKt.getRecommendLambda2();
    public static final Object dashboardRowButton = SingletonLambdaKt.getSettingsLambda10();
    public static final Object dashboardMoreItem = SingletonLambdaKt.getDashboardMoreHeader();
    public static final Object dictLambda1 = SingletonLambdaKt.getDictLambda1();
    public static final Object dictLambda5 = SingletonLambdaKt.getDictLambda5();
    public static final Object jianhuaziSearchHint = SingletonLambdaKt.getJianhuaziLambda1();
}
