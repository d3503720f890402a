// Stand-in for the passport SDK's token interceptor (com.ss.android.account, not rebuilt): with no
// sign-in service there is no token to add, so it hands each request on unchanged.
package com.ss.android.account.token;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.intercept.Interceptor;

public class a_2 implements Interceptor {
    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        return chain.proceed(chain.request());
    }
}
