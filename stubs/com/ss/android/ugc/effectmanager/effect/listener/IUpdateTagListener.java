// Stand-in for the effect platform SDK's callback for a sticker's "new" tag update.
package com.ss.android.ugc.effectmanager.effect.listener;

public interface IUpdateTagListener {
    void onFinally();
}
