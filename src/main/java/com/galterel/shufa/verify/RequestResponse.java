/*
 * Combines a success flag, a Code, a Message, an AccessDeniedDetail and a nested RequestModel,
 * each with a plain getter and setter. VerifyResponse has the same set of fields, with VerifyModel
 * in place of RequestModel.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class RequestResponse {
    public static final int $stable = 8;

    /**
     * Each instance gets its own RequestModel, so getModel returns non-null unless setModel has
     * stored null.
     */
    private RequestModel Model = new RequestModel();

    private String Code = "";

    /**
     * Defaults to false until it is set.
     */
    private boolean Success;

    private String AccessDeniedDetail = "";

    private String Message = "";

    public final String getAccessDeniedDetail() {
        return this.AccessDeniedDetail;
    }

    public final String getCode() {
        return this.Code;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final RequestModel getModel() {
        return this.Model;
    }

    public final boolean getSuccess() {
        return this.Success;
    }

    public final void setAccessDeniedDetail(String str) {
        this.AccessDeniedDetail = str;
    }

    public final void setCode(String str) {
        this.Code = str;
    }

    public final void setMessage(String str) {
        this.Message = str;
    }

    public final void setModel(RequestModel requestModel) {
        this.Model = requestModel;
    }

    public final void setSuccess(boolean z) {
        this.Success = z;
    }
}
