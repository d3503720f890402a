/*
 * Hosts the real-name verification page in a RealNameAuthFragment, styled like the other payment
 * screens with a translucent status bar and a light-gray root. It registers on the shared EventBus
 * for its lifetime. When a RealNameAuthEvent arrives, such as the one posted when the full-screen
 * SMS verification activity exits, it closes itself without a transition animation. createIntent
 * carries the verified name, password, pay type, payment method and card number as extras. A back
 * press reports a click event to the payment observer before finishing.
 */
package com.android.ttcjpaysdk.ttcjpayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.ttcjpaysdk.a.RealNameAuthEvent;
import com.android.ttcjpaysdk.b.EventBus;
import com.android.ttcjpaysdk.b.EventListener;
import com.android.ttcjpaysdk.b.PaymentEvent;
import com.android.ttcjpaysdk.base.BasePage;
import com.android.ttcjpaysdk.base.PaymentBaseActivity;
import com.android.ttcjpaysdk.base.PaymentContext;
import com.android.ttcjpaysdk.fragment.RealNameAuthFragment;
import com.android.ttcjpaysdk.g.StatusBarUtils2;
import com.android.ttcjpaysdk.i.DialogUtils;
import com.android.ttcjpaysdk.view.LoadingView;
import com.welsato.android.h.parent.R;

import java.util.Map;

public class TTCJPayVerifiedRealNameActivity extends PaymentBaseActivity implements EventListener {
    private RealNameAuthFragment fragment;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This registration is paired with the unregister in onDestroy, so a destroyed activity
        // stops receiving RealNameAuthEvent.
        EventBus.instance.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.instance.unregister(this);
    }

    @Override
    protected int getCursorStyle() {
        // Same rule as the SMS screen: themeType 4 gives the dark cursor, and any other type, or
        // no checkout response, gives the light one.
        if (PaymentContext.checkoutResponse != null && PaymentContext.checkoutResponse.config.themeType == 4) {
            return R.style.TT_CJ_Pay_Cursor_Dark;
        }
        return R.style.TT_CJ_Pay_Cursor_Light;
    }

    @Override
    public BasePage getPage() {
        if (fragment == null) {
            // The fragment is created lazily once and reused by later calls.
            fragment = new RealNameAuthFragment();
        }
        return fragment;
    }

    @Override
    public void initViews() {
        StatusBarUtils2.setTranslucent(this);
        loadingView = new LoadingView(this);
        loadingView.setBgColor("#00000000");
        setRootBackgroundColor("#f4f5f6");
        StatusBarUtils2.adjustRootPadding(this, this.rootLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Common parameters are collected even when no observer is present to receive them.
        Map<String, String> event_params = DialogUtils.getCommonParams(TTCJPayVerifiedRealNameActivity.this,null);
        if (PaymentContext.getInstance() != null && PaymentContext.getInstance().getObserver() != null) {
            PaymentContext.getInstance().getObserver().onEvent("wallet_riskcontrol_identified_page_back_click", event_params);
        }
        finish();
    }

    public static Intent createIntent(Context context, String verifiedRealName, String pwd, String payType, String paymentMethod, String cardNo) {
        Intent intent = new Intent(context, TTCJPayVerifiedRealNameActivity.class);
        intent.putExtra("tt_cj_pay_verified_real_name", verifiedRealName);
        intent.putExtra("tt_cj_pay_verified_real_name_pay_type", payType);
        intent.putExtra("tt_cj_pay_verified_real_name_pwd", pwd);
        intent.putExtra("tt_cj_pay_verified_real_name_payment_method", paymentMethod);
        intent.putExtra("tt_cj_pay_verified_real_name_card_no", cardNo);
        return intent;
    }

    @Override
    public void onEvent(PaymentEvent bdEvent) {
        if (bdEvent instanceof RealNameAuthEvent) {
            // The isFinishing check stops a second event, or one arriving after a back press, from
            // finishing the activity again.
            if (!this.isFinishing()) {
                finish();
                // Passing 0 for both animations drops the exit transition, so this screen
                // disappears at once.
                overridePendingTransition(0,0);
            }
        }
    }

    /**
     * Only RealNameAuthEvent is delivered to onEvent.
     */
    @Override
    public Class<PaymentEvent>[] getEventTypes() {
        return new Class[] {RealNameAuthEvent.class};
    }
}
