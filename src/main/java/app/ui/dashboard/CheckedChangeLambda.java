/*
 * Wraps a checkbox's current state and its callback so that invoking the click reports the toggled
 * value and then returns Unit.
 */
package app.ui.dashboard;

/**
 * Click handler of a checkbox (kind 1): tells onCheckedChange the toggled value, !checked.
 */
public final class CheckedChangeLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;

    public CheckedChangeLambda(int kind, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.Unit invoke() {
        // Since checked is final, a box built with true reports false on every click until a new
        // instance carries the new state.
        this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
        return kotlin.Unit.INSTANCE;
    }
}
