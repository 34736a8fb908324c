/*
 * Hands out the WorkViewModel's viewModelScope: kind 0 wraps it in a new ScopedRunner on each
 * call, and any other kind returns the scope itself.
 */
package app.lanrotia.lambdas

import androidx.lifecycle.viewModelScope
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import kotlin.jvm.internal.Lambda
import support.ScopedRunner

class ViewModelScopeLambda(
    val model: WorkViewModel,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ScopedRunner(model.viewModelScope)
            else -> model.viewModelScope
        }
    }
}
