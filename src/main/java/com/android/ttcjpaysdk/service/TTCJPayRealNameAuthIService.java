/*
 * Service contract for starting real-name authentication with a password and pay type.
 */
package com.android.ttcjpaysdk.service;

import android.content.Context;

public interface TTCJPayRealNameAuthIService extends TTCJPayBaseIService{
    void startTTCJPayRealNameAuthActivity(Context context, String pwd, String payType);
}
