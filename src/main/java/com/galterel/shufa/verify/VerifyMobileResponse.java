/*
 * Groups a Message, a Code and a nested GateVerifyResultDTOResponse in the same layout as
 * GetMobileResponse. The strings start empty, and each instance creates its own nested object.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class VerifyMobileResponse {
    public static final int $stable = 8;

    private String Message = "";

    private String Code = "";

    /**
     * getGateVerifyResultDTO returns this reference itself rather than a copy. It stays non-null
     * unless the setter is given null.
     */
    private GateVerifyResultDTOResponse GateVerifyResultDTO = new GateVerifyResultDTOResponse();

    public final String getCode() {
        return this.Code;
    }

    public final GateVerifyResultDTOResponse getGateVerifyResultDTO() {
        return this.GateVerifyResultDTO;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final void setCode(String str) {
        this.Code = str;
    }

    public final void setGateVerifyResultDTO(GateVerifyResultDTOResponse gateVerifyResultDTOResponse) {
        this.GateVerifyResultDTO = gateVerifyResultDTOResponse;
    }

    public final void setMessage(String str) {
        this.Message = str;
    }
}
