/*
 * Wraps one VerifyResult string that starts empty. The capitalized field name stays as written
 * because @Keep stops shrinking tools from renaming it.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class GateVerifyResultDTOResponse {
    public static final int $stable = 8;

    private String VerifyResult = "";

    public final String getVerifyResult() {
        return this.VerifyResult;
    }

    public final void setVerifyResult(String str) {
        this.VerifyResult = str;
    }
}
