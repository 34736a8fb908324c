/*
 * An immutable value type for one dashboard entry: a title, an icon, a float, a supplier for its
 * value and a click handler. Equality, hashing and the text form cover all five fields, so two
 * items built from equal supplier and handler objects compare equal.
 */
package app.ui.dashboard;

import app.home.actions.HomeActions;
import app.theme.LookupSource;

public final class DashboardItem {

    public final String title;
    public final Object icon;
    public final float extra;
    public final kotlin.jvm.functions.Function0 value;
    public final kotlin.jvm.functions.Function1 onClick;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public DashboardItem(String title, Object icon, float extra, kotlin.jvm.functions.Function0 value, kotlin.jvm.functions.Function1 onClick) {
        this.title = title;
        this.icon = icon;
        this.extra = extra;
        this.value = value;
        this.onClick = onClick;
    }

    // bits of mask mark the arguments left at their defaults
    public DashboardItem(String title, Integer icon, float extra, ShufaDataSupplier shufaDataSupplier, kotlin.jvm.functions.Function1 onClick, int mask) {
        // Bit 4 zeroes extra, bit 8 substitutes LookupSource.Option29, and bit 16 substitutes
        // HomeActions.ignoreContext. For example, mask 12 resets extra and value but keeps
        // onClick. Title and icon have no default.
        extra = (mask & 4) != 0 ? 0.0f : extra;
        // Defaults are chosen before the null checks, so a null value passes when bit 8 replaces
        // it; title, icon and the resulting value must be non-null or checkNotNullParameter
        // throws.
        kotlin.jvm.functions.Function0 value = (mask & 8) != 0 ? LookupSource.Companion.getOption29() : shufaDataSupplier;
        onClick = (mask & 16) != 0 ? HomeActions.ignoreContext : onClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.icon = icon;
        this.extra = extra;
        this.value = value;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardItem)) {
            return false;
        }
        DashboardItem dashboardItem = (DashboardItem) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; the
        // other fields go through areEqual, which accepts nulls on both sides.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, dashboardItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.icon, dashboardItem.icon) && Float.compare(this.extra, dashboardItem.extra) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.value, dashboardItem.value) && kotlin.jvm.internal.Intrinsics.areEqual(this.onClick, dashboardItem.onClick);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, as ((((title * 31 + icon) * 31
        // + extra) * 31 + value) * 31 + onClick), each term being that field's hash code.
        return this.onClick.hashCode() + ((this.value.hashCode() + (Float.hashCode(this.extra) + (this.icon.hashCode() + (this.title.hashCode() * 31)) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "DashboardItem(title=" + this.title + ", icon=" + this.icon + ", extra=" + this.extra + ", value=" + this.value + ", onClick=" + this.onClick + ")";
    }
}
