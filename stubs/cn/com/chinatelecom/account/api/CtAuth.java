// Stand-in for the telecom sign-in SDK's entry (cn.com.chinatelecom.account.api.CtAuth), a sign-in
// service that is not rebuilt: mContext is the context the SDK keeps, here the application's.
package cn.com.chinatelecom.account.api;

import android.content.Context;

import com.welsato.common.base.NCAppContext;

public final class CtAuth {
    public static Context mContext = NCAppContext.getAppContext();

    private CtAuth() {
    }
}
