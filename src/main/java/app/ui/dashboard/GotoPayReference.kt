package app.ui.dashboard

import android.content.Intent
import app.calligraphy.SearchState
import app.util.codec.JsonPathHelpers
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.VipActivity

/**
 * `gotoPay` of [VipActivity].
 *
 * Takes the currently selected [VipPackage] (index
 * `viewModel.selectedTab` into [SearchState.vipPackages]), serializes it to
 * JSON, and passes it to [PayActivity] under the `VipPackage` class name as
 * the extra key. Then `startActivity`.
 */
internal class GotoPayReference(private val receiver: VipActivity) : () -> Unit {
    override fun invoke() {
        // The packages must already be loaded, because a null list throws here. selectedTab must
        // also be a valid index into the list.
        val vipPackages: List<VipPackage> = SearchState.vipPackages.value!!
        val selectedPackage =
            vipPackages[(receiver.viewModel.selectedTab.intValue)]

        val intent = Intent(receiver, PayActivity::class.java)
        // PayActivity reads this extra under the same simple class name and parses the JSON back.
        intent.putExtra(
            VipPackage::class.simpleName,
            JsonPathHelpers.toJsonString(selectedPackage),
        )
        receiver.startActivity(intent)
    }
}
