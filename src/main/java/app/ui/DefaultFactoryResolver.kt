/*
 * Returns the activity's default view-model provider factory, looked up on each invocation.
 */
package app.ui

import androidx.activity.ComponentActivity

class DefaultFactoryResolver(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
