package app.resource

import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.util.TranslateMode
import okhttp3.ResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// GalterelApi and ContentApi are Java interfaces whose methods end in a Continuation and return
// Object: the JVM shape of a Kotlin suspend function, which Retrofit 2.11 serves as one (the
// continuation's type argument is the answer type) and which Kotlin 2 calls as suspend members.
// Static Java methods of that shape are not seen as suspend: ApiProvider's two get suspend
// forms here, with the conversion calls under the names the converter screens use.

/** ApiProvider.syncUser: password accounts by stored phone and password, others by [userId]. */
suspend fun syncUser(userId: String): GalterelUser =
    suspendCoroutineUninterceptedOrReturn { ApiProvider.syncUser(userId, it) }

/** ApiProvider.loginGalterel: signs in with the device id and app version added. */
suspend fun loginGalterel(response: String, source: String): GalterelUser =
    suspendCoroutineUninterceptedOrReturn { ApiProvider.loginGalterel(response, source, it) }

/**
 * Simplified/traditional conversion of [text] through Opencc/Convert; the answer body is the
 * converted text. Variant and region are left empty: plain OpenCC.
 */
suspend fun GalterelApi.translate(text: String, mode: TranslateMode): ResponseBody =
    convertText(text, mode, "", "")

/** Same request as [translate]; the JF converter screen calls it by this name. */
suspend fun GalterelApi.translateAPI(text: String, mode: TranslateMode): ResponseBody = translate(text, mode)
