// Stand-in for the Tencent (QQ) SDK's error; the QQ share service is not rebuilt.
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
