/*
 * Carries one Mobile string that is empty by default. The setter stores any value, null included,
 * and the getter returns it unchanged.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class GetMobileResultDTOResponse {
    public static final int $stable = 8;

    private String Mobile = "";

    public final String getMobile() {
        return this.Mobile;
    }

    public final void setMobile(String str) {
        this.Mobile = str;
    }
}
