package app.ui.tool;

import androidx.compose.runtime.Composer;

/**
 * The Function3 entry of ComposableLambda2 as Compose calls it, (item, composer, changed): the Compose compiler
 * gives a class implementing a composable function type no bridge for the erased invoke, so this hands on to
 * its dispatch by index.
 */
final class ComposableLambda2Bridge {
    private ComposableLambda2Bridge() {
    }

    static Object invoke(ComposableLambda2 lambda, Object item, Object composer, Object changed) {
        return lambda.invokeAny(item, (Composer) composer, (Integer) changed);
    }
}
