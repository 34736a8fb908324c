package com.galterel.shufa.data

import androidx.annotation.Keep
import app.calligraphy.AccountType

/**
 * The server's user record (GalterelAPI login and sync calls, read by Gson). source is the name
 * of the AccountType the account signs in with ("Phone", "Password", ...); uID is the account's
 * number: "86" + phone for phone accounts, "lr" + phone for password accounts. vip and
 * vipExpired are the server's word on VIP, the only source of the local VIP flag. deviceID lists
 * the devices (android_id, comma-separated) the account is signed in on; null when the server
 * keeps no device limit.
 */
@Keep
class GalterelUser {
    var id: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    var source: String = AccountType.Unknown.name
    var uID: String? = null
    var lastLogin: String? = null
    var vip: Boolean = false
    var vipExpired: String? = null
    var deviceID: String? = null

    /** The user id under the name the startup sync compares. */
    val ID: String? get() = id

    /** source as an AccountType; Unknown for a name that is not one. */
    val loginSource: AccountType
        get() = AccountType.values().firstOrNull { it.name == source } ?: AccountType.Unknown

    /** The phone number of a password account, else null. */
    fun passwordPhone(): String? =
        if (source == AccountType.Password.name) uID?.removePrefix("lr") else null
}
