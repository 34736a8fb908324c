/*
 * Remembers login form input in the preference store: the phones that logged in successfully, the
 * last phone and password used for password login, and two flags for verification-code login.
 */
package app.calligraphy

object LoginPrefs {

    /// 保存登录成功的手机号码
    var loginPhones by StringPreference("loginPhones")

    var lastPasswordPhone: String by StringPreference("lastPasswordPhone")// 最后使用密码登录的
    var lastPassword: String by StringPreference("lastPassword")// 最后使用的密码

    var lastPhoneNumber: String by StringPreference("lastPhoneNumber")// 最后的手机号码

    var verifyCodeFree: Boolean by BooleanPreference("keyCodeFree", true)/// 验证码登录免密
    var verifyAgreePrivacy: Boolean by BooleanPreference("verifyPrivacy", false) // 验证码登录是否同意隐私政策

    fun isLoginPhone(phone: String): Boolean {
        // loginPhones is a chain of ",phone," segments, so wrapping the query in commas stops it
        // matching part of a longer number, such as 123 inside ,91234,.
        return phone.isNotEmpty() && loginPhones.contains(",$phone,")
    }
}
