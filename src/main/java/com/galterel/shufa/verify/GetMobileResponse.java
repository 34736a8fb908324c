/*
 * Groups a Message, a Code and a nested GetMobileResultDTOResponse. Each instance starts with its
 * own new nested object, so getGetMobileResultDTO stays non-null unless setGetMobileResultDTO is
 * given null.
 */
package com.galterel.shufa.verify;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class GetMobileResponse {
    public static final int $stable = 8;

    private String Message = "";

    private String Code = "";

    /**
     * The getter returns this same object, so changes made through it also change this response.
     */
    private GetMobileResultDTOResponse GetMobileResultDTO = new GetMobileResultDTOResponse();

    public final String getCode() {
        return this.Code;
    }

    public final GetMobileResultDTOResponse getGetMobileResultDTO() {
        return this.GetMobileResultDTO;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final void setCode(String str) {
        this.Code = str;
    }

    public final void setGetMobileResultDTO(GetMobileResultDTOResponse getMobileResultDTOResponse) {
        this.GetMobileResultDTO = getMobileResultDTOResponse;
    }

    public final void setMessage(String str) {
        this.Message = str;
    }
}
