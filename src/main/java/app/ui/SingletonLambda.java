package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;

/**
 * Java view of the shared composable lambdas of SingletonLambda.kt (top-level vals, facade
 * SingletonLambdaKt), under the names the Java lambda holders read. Each field hands on the Kotlin
 * val it names.
 */
public final class SingletonLambda {
    private SingletonLambda() {
    }

    /**
     * The block in the (item scope, composer, changed) shape that the holders wrap with composableLambdaInstance:
     * a composable lambda passes Kotlin's arity check only as a two-argument function when wrapped again.
     */
    private static Function3<Object, Composer, Integer, Object> item(Object lambda) {
        return ((ComposableLambda) lambda)::invoke;
    }

    public static final Object articlePageItem = item(SingletonLambdaKt.getArticlePageLambda2());
    public static final Object allSingleActivityItem = item(SingletonLambdaKt.getAllSingleLambda2());
    public static final Object lanrotiaPageLambda4 = item(SingletonLambdaKt.getLanrotiaPageLambda4());
    public static final Object lanrotiaPageLambda6 = item(SingletonLambdaKt.getLanrotiaPageLambda6());
    public static final Object lanrotiaPageSearchHint = item(SingletonLambdaKt.getLanrotiaPageLambda7());
    public static final Object singleAnalyzeLambda6 = item(SingletonLambdaKt.getSingleAnalyzeLambda6());
    public static final Object singleAnalyzeListItem = item(SingletonLambdaKt.getSingleAnalyzeLambda7());
    public static final Object settingsContent = item(SingletonLambdaKt.getLanrotiaSettingsLambda3());
    public static final Object browseHistoryLambda1 = item(SingletonLambdaKt.getBrowseHistoryLambda1());
    public static final Object browseHistoryLambda2 = item(SingletonLambdaKt.getBrowseHistoryLambda2());
    public static final Object collectionLambda1 = item(SingletonLambdaKt.getCollectionLambda1());
    public static final Object feedbackSubmitButton = item(SingletonLambdaKt.getFeedbackLambda1());
    public static final Object recommendLambda2 = item(SingletonLambdaKt.getRecommendLambda2());
    public static final Object dashboardRowButton = item(SingletonLambdaKt.getSettingsLambda10());
    public static final Object dashboardMoreItem = SingletonLambdaKt.getDashboardMoreHeader();
    public static final Object dictLambda1 = item(SingletonLambdaKt.getDictLambda1());
    public static final Object dictLambda5 = item(SingletonLambdaKt.getDictLambda5());
    public static final Object jianhuaziSearchHint = item(SingletonLambdaKt.getJianhuaziLambda1());
}
