/*
 * Builds a JSON body from the phone and password and logs in with the password account type,
 * returning the user.
 */
package app.verify

import app.calligraphy.AccountType
import app.resource.ApiProvider
import app.resource.loginGalterel
import app.util.codec.toJsonStringBody
import com.galterel.shufa.data.GalterelUser

/**
 * No exceptions are caught here; they reach the caller.
 */
internal suspend inline fun LoginCoroutine(phone: String, password: String): GalterelUser {
    val params = mapOf(
        "phone" to phone,
        "password" to password,
        "findback" to phone
    ).toJsonStringBody()!!

    return loginGalterel(params, AccountType.Password.toString())
}
