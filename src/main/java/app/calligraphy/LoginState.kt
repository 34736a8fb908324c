/*
 * Tracks the signed-in user. The profile and VIP status live in AppSettings under SettingKey keys,
 * while currentUser and isVipUser are held in memory. saveUser writes the user's fields and
 * records which credential was used, then calls refreshState, which copies the login, VIP, name,
 * expiry and status text into SearchState values. Status and expiry checks read the store on every
 * call instead of caching.
 */
package app.calligraphy

import app.locale.LocaleText
import com.galterel.shufa.data.GalterelUser
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LoginState {

    @JvmField var currentUser: GalterelUser? = null

    @JvmField var isVipUser = false //VIP用户

    // Initialization
    init {
        // Runs once, on first access to LoginState, so the hint shows the stored state even before
        // any saveUser call.
        SearchState.hint.value = getStatusText()
        LoginState.isVipUser = LoginState.isVip()
    }

    // 用户ID Getter
    fun getUserId(): String = AppSettings.getString2(SettingKey.ID.key, "")!!

    // 用户名 Getter
    fun getUsername(): String = AppSettings.getString2(SettingKey.Name.key, "")!!

    // VIP到期日期 Getter
    fun getVipExpired(): String = AppSettings.getString2(SettingKey.VipExpired.key, "")!!

    // Get login status text
    fun getStatusText(): String = when {
        // The logged-out case is checked before VIP. A non-VIP user with a stored expiry reads as
        // expired, and one with no expiry reads as never opened.
        !isLoggedIn() -> LocaleText.select("未登录", "未登錄")
        !isVip() -> {
            val expired = getVipExpired()
            if (expired.isNotEmpty()) {
                LocaleText.select("已过期", "已過期")
            } else {
                LocaleText.select("未开通", "未開通")
            }
        }
        else -> {
            LocaleText.select("已开通", "已開通")
        }
    }

    //用户是否已登录
    @JvmStatic fun isLoggedIn(): Boolean  = AppSettings.getBoolean2(SettingKey.Login.key, SettingKey.Login.defaultValue as Boolean)

    // 账户是否VIP
    @JvmStatic fun isVip(): Boolean {
        return AppSettings.getBoolean2(SettingKey.IsVip.key, false)
    }

    // 登录用户
    @JvmStatic fun saveUser(user: GalterelUser) {
        // 记录登录用户
        LoginState.currentUser = user

        // 保存与显示用户信息
        AppSettings.putString2(SettingKey.Source.key, user.loginSource.toString())
        // The non-null assertions throw if username, avatarUrl, id or lastLogin is null. By then
        // Source has been written, but Login has not yet been set to true.
        AppSettings.putString2(SettingKey.Name.key, user.username!!)
        AppSettings.putString2(SettingKey.Avatar.key, user.avatarUrl!!)
        AppSettings.putString2(SettingKey.ID.key, user.id!!)
        AppSettings.putBoolean2(SettingKey.Login.key, true)
        AppSettings.putString2(SettingKey.LoginTime.key, user.lastLogin!!)

        // Check VIP status | 检查VIP状态
        val isVip = user.vip
        AppSettings.putBoolean2(SettingKey.IsVip.key, isVip)
        LoginState.isVipUser = isVip

        // Update VIP expiry date | 更新VIP到期日期
        val expired = user.vipExpired ?: ""
        AppSettings.putString2(SettingKey.VipExpired.key,expired)

        // Clear previous login credentials | 清除以前的登录凭证
        AppSettings.getStore().putString(SettingKey.PasswordNumber.key, "")
        // Both credential keys are blanked first, so after the branch below only the key matching
        // this login holds a value.
        AppSettings.getStore().putString(SettingKey.PhoneNumber.key, "")

        // Login
        when {
            // Compares source with the enum's name string; any other value takes the phone branch.
            user.source == AccountType.Password.toString() -> {
                val passwordPhone = user.passwordPhone()
                // Adds the phone only once, in the ",phone," form that isLoginPhone searches for.
                if (!passwordPhone.isNullOrEmpty() && !LoginPrefs.isLoginPhone(passwordPhone)) {
                    LoginPrefs.loginPhones += ",$passwordPhone,"
                }
                // Stores uID with every "lr" removed.
                AppSettings.getStore().putString(SettingKey.PasswordNumber.key,
                    user.uID?.replace("lr", "") ?: ""
                )
            }
            else -> {
                AppSettings.getStore().putString(SettingKey.PhoneNumber.key,
                    user.uID ?: ""
                )
            }
        }

        // Refresh login status | 更新登录状态
        LoginState.refreshState()
    }



    // Refresh login state | 刷新登录状态
    @JvmStatic fun refreshState() {

        // Must run after saveUser's writes. These SearchState fields carry login values: active
        // holds logged-in, pending holds VIP, keyword holds the name and searchText holds the
        // expiry.
        SearchState.active.value = isLoggedIn()
        SearchState.pending.value = isVip()
        SearchState.keyword.value = getUsername()
        SearchState.searchText.value = getVipExpired()
        SearchState.hint.value = getStatusText()

        val vm = CalligrapherRepository.instance
    }

    // Check if login is expired | 检查登录是否过期
    fun isLoginExpired(): Boolean {
        try {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Turns a "yyyy-MM-ddTHH:mm:ss.fffZ" style time into the formatter's pattern by
            // replacing T with a space and dropping a trailing fraction with its optional Z.
            val loginTime = AppSettings.getString2(SettingKey.LoginTime.key, "")!!.replace("T", " ")
            val date: Date = formatter.parse(loginTime.replace(Regex("\\.[0-9]+[Z]?$"), "")) ?: return false
            // Counts whole days by integer division, so 89.9 days counts as 89.
            val days = (System.currentTimeMillis() - date.time) / (1000 * 60 * 60 * 24)
            // The limit comes from "loginExpiredDays", defaults to 90 and is never below 30, so a
            // stored 10 acts as 30. Login is expired only when the days strictly exceed the limit.
            return days > AppSettings.getInt2("loginExpiredDays", 90).coerceAtLeast(30)
        } catch (e: Exception) {
            println("lastLogin null")
            return false
        }
    }

    // Get login type
    @JvmStatic fun getLoginType(): AccountType = when {
        // Only a stored Password source gives Password; every other source maps to Phone.
        getSource() == AccountType.Password -> AccountType.Password
        else -> AccountType.Phone
    }

    /**
     * valueOf throws IllegalArgumentException if the stored string is not an AccountType name.
     */
    fun getSource() = AccountType.valueOf(
        AppSettings.getString2(
            SettingKey.Source.key, SettingKey.Source.defaultValue as String
        )!!
    )
}
