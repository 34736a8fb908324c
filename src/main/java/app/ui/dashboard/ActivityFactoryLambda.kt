/*
 * Zero-argument function returning the activity's default ViewModel provider factory, read on each
 * invoke.
 */
package app.ui.dashboard

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

internal class ActivityFactoryLambda(
    private val activity: ComponentActivity,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
