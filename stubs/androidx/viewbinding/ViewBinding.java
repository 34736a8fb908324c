// Stands in for the androidx viewbinding artifact (androidx.databinding:viewbinding), which the
// Maven repositories this build uses do not serve: the one interface that generated *Binding
// classes implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** The outermost view in the associated layout file. */
    @NonNull
    View getRoot();
}
