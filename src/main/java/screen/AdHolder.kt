package screen

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

/** Where the splash ad is shown: the splash's ad container and (weakly) the splash activity. */
object AdHolder {
    @JvmField
    var adLayoutHolder: ViewGroup? = null

    @JvmField
    var adActivity: WeakReference<Activity>? = null
}
