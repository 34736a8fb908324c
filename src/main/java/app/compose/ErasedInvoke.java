package app.compose;

import androidx.compose.runtime.Composer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * The erased FunctionN.invoke of the app's classes that implement a composable function type: the Compose
 * compiler gives such a class its compiled invoke(..., Composer, int) but no bridge for the erased
 * invoke(Object, ...) that Compose and the library call, so each class hands that call on to here.
 */
public final class ErasedInvoke {
    private ErasedInvoke() {
    }

    public static Object call(Object target, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("invoke") && types.length == args.length
                    && types[types.length - 2] == Composer.class && types[types.length - 1] == int.class) {
                try {
                    Object result = method.invoke(target, args);
                    return result == null ? Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalStateException("no compiled invoke on " + target.getClass().getName());
    }
}
