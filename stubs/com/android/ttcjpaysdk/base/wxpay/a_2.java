// Stand-in for the pay SDK's WeChat-pay result screen (com.android.ttcjpaysdk, the maker's, not
// served), which the WeChat app opens with a payment's result. No WeChat app or payment service
// is here, so no result ever arrives: the screen closes as soon as it opens.
package com.android.ttcjpaysdk.base.wxpay;

import android.app.Activity;
import android.os.Bundle;

public class a_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
