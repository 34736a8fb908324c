/*
 * Builds the view-model factory for AuthorActivity. The factory wraps the LanrotiaSourceItem that
 * the launching intent carries as a JSON string under that class's simple name.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.AuthorActivity
import com.galterel.shufa.ui.lanrotia.LanrotiaViewModelFactory
import com.galterel.shufa.ui.lanrotia.model.LanrotiaSourceItem
import app.util.codec.JsonPathHelpers
import androidx.lifecycle.ViewModelProvider

class AuthorViewModelProvider(
    private val activity: AuthorActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The activity must be started with extras, or this throws.
        val extras = activity.intent.extras!!
        val item = JsonPathHelpers.parseObject(
            LanrotiaSourceItem::class.java,
            extras.getString(LanrotiaSourceItem::class.simpleName, "")
        ) as LanrotiaSourceItem
        return LanrotiaViewModelFactory(item)
    }
}
