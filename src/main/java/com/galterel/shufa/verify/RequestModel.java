/*
 * Holds four strings, VerifyCode, OutId, RequestId and BizId, each starting empty with a plain
 * getter and setter. RequestResponse creates a new one for each of its instances as its default
 * Model.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestModel {
    public static final int $stable = 8;

    /**
     * No format or length is checked here; setVerifyCode stores whatever it is passed.
     */
    private String VerifyCode = "";

    private String OutId = "";

    private String RequestId = "";

    private String BizId = "";

    public final String getBizId() {
        return this.BizId;
    }

    public final String getOutId() {
        return this.OutId;
    }

    public final String getRequestId() {
        return this.RequestId;
    }

    public final String getVerifyCode() {
        return this.VerifyCode;
    }

    public final void setBizId(String str) {
        this.BizId = str;
    }

    public final void setOutId(String str) {
        this.OutId = str;
    }

    public final void setRequestId(String str) {
        this.RequestId = str;
    }

    public final void setVerifyCode(String str) {
        this.VerifyCode = str;
    }
}
