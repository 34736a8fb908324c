package app.verify

import app.resource.ApiProvider
import com.alibaba.fastjson2.JSON
import com.galterel.shufa.verify.RequestResponse
import com.galterel.shufa.verify.VerifyResponse

/** SMS verification client over the server's JiyunAPI: both calls throw when the server refuses. */
object Dynasty {
    /** Asks the server to send a verification code to [phone]. */
    suspend fun check(phone: String) {
        val body = ApiProvider.shufaApi.sendSmsVerifyCode(phone)
        val response = JSON.parseObject(body.string(), RequestResponse::class.java)
        if (response == null || !response.success) throw IllegalStateException(response?.message ?: "send_code_failed")
    }

    /** Checks [code] against the one sent to [phone]; passes only on VerifyResult "PASS". */
    suspend fun register(phone: String, code: String) {
        val body = ApiProvider.shufaApi.verifySmsCode(phone, code)
        val response = JSON.parseObject(body.string(), VerifyResponse::class.java)
        if (response == null || !response.success || response.model?.verifyResult != "PASS") throw IllegalStateException("verify_code_error")
    }
}
