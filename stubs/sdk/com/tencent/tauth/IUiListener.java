// Stand-in for the Tencent (QQ) SDK's result listener; the QQ share service is not rebuilt.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
