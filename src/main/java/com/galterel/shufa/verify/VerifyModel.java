/*
 * Holds an OutId and a VerifyResult string, both starting empty. VerifyResponse creates one per
 * instance as its default Model, and the setters store values without checks.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class VerifyModel {
    public static final int $stable = 8;

    private String OutId = "";

    private String VerifyResult = "";

    public final String getOutId() {
        return this.OutId;
    }

    public final String getVerifyResult() {
        return this.VerifyResult;
    }

    public final void setOutId(String str) {
        this.OutId = str;
    }

    public final void setVerifyResult(String str) {
        this.VerifyResult = str;
    }
}
