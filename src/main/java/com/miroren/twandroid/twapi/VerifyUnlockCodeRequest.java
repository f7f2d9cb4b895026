/*
 * Request body carrying the unlock code to verify.
 */
package com.miroren.twandroid.twapi;

public class VerifyUnlockCodeRequest {

    public final String UnlockCode;

    public VerifyUnlockCodeRequest(String code) {
        this.UnlockCode = code;
    }

}
