package app.calligraphy

/**
 * Keys of the signed-in account's values in the settings store, each with the value read when
 * nothing is stored. The key is the constant name plus a suffix, so Login gives "LoginSettingsKey".
 */
enum class SettingKey(val defaultValue: Any) {
    ID(""),
    Name(""),
    Avatar(""),
    Login(false),
    LoginTime(""),
    IsVip(false),
    VipExpired(""),
    // The account type (an AccountType name) the user signed in with.
    Source(AccountType.Unknown.name),
    // The phone number of a password account, saved at login.
    PasswordNumber(""),
    // The "86"-prefixed phone number of a phone account, saved at login.
    PhoneNumber("");

    val key: String
        get() = name + "SettingsKey"
}
