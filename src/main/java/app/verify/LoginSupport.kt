package app.verify

import android.content.Context
import android.content.Intent
import app.calligraphy.AccountType
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneViewModel

/** The privacy policy page (the login page's "《用户隐私协议》" link). */
fun showPrivacyAgreement(context: Context) = context.startActivity(Intent(context, PrivacyActivity::class.java))

/** Find-back password page for the number typed as user name on the password tab. */
fun showForgetPassword(context: Context, viewModel: PhoneViewModel) {
    val intent = Intent(context, FindbackActivity::class.java)
    intent.putExtra(AccountType.Phone.toString(), viewModel.pendingCodeState.value)
    context.startActivity(intent)
}
