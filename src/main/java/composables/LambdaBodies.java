package composables;

import app.ui.dashboard.ComposableSingletonLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Bodies the home lambda holders (app.ui.home ComposableLambdas, DialogComposables,
 * PreviewComposables, SheetComposables) wrap. previewLambdaABody is the calligrapher-page preview
 * (ComposableSingletonLambda.calligrapherPageContent, drawn inside calligrapherSurface); the other
 * bodies have no known content and draw nothing (no caller reads their holders).
 */
public final class LambdaBodies {
    private LambdaBodies() {
    }

    /** A composable body that draws nothing, callable with or without a receiver scope. */
    public static final class Empty implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
        public static final Empty INSTANCE = new Empty();

        @Override
        public Object invoke(Object composer, Object changed) {
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object item, Object composer, Object changed) {
            return Unit.INSTANCE;
        }
    }

    public static final Object composableLambdaABody = Empty.INSTANCE;
    public static final Object dialogLambdaABody = Empty.INSTANCE;
    public static final Object previewLambdaABody = ComposableSingletonLambda.Companion.getCalligrapherPageContent();
    public static final Object sheetLambdaBody = Empty.INSTANCE;
}
