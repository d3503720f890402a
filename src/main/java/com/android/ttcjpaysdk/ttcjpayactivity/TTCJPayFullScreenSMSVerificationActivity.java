/*
 * Hosts a full-screen SMS verification page in a PaymentFragment, on a light-gray screen with a
 * translucent status bar. createIntent packs the phone number, password, pay type, payment method,
 * card number and flow number as extras. Pressing back reports a click event to the payment
 * observer. Exiting posts a RealNameAuthEvent, which TTCJPayVerifiedRealNameActivity listens for
 * in order to close itself.
 */
package com.android.ttcjpaysdk.ttcjpayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.ttcjpaysdk.a.RealNameAuthEvent;
import com.android.ttcjpaysdk.b.EventBus;
import com.android.ttcjpaysdk.base.BasePage;
import com.android.ttcjpaysdk.base.PaymentBaseActivity;
import com.android.ttcjpaysdk.base.PaymentContext;
import com.android.ttcjpaysdk.fragment.PaymentFragment;
import com.android.ttcjpaysdk.g.StatusBarUtils2;
import com.android.ttcjpaysdk.i.DialogUtils;
import com.android.ttcjpaysdk.view.LoadingView;
import com.welsato.android.h.parent.R;

import java.util.Map;

public class TTCJPayFullScreenSMSVerificationActivity extends PaymentBaseActivity {

    private PaymentFragment fragment;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This hides the loading view if initViews has already created it. Before that, the call
        // does nothing.
        setLoading(false);
    }

    @Override
    protected int getCursorStyle() {
        // themeType 4 selects the dark cursor. Any other type, or no checkout response yet, gives
        // the light cursor.
        if (PaymentContext.checkoutResponse != null && PaymentContext.checkoutResponse.config.themeType == 4) {
            return R.style.TT_CJ_Pay_Cursor_Dark;
        }
        return R.style.TT_CJ_Pay_Cursor_Light;
    }

    @Override
    public BasePage getPage() {
        // The fragment is created lazily once, so repeated calls return the same instance.
        if (fragment == null) {
            fragment = new PaymentFragment();
        }
        return fragment;
    }

    public void setLoading(boolean isLoading) {
        if (loadingView != null) {
            loadingView.show(isLoading);
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils2.setTranslucent(this);
        loadingView = new LoadingView(this);
        loadingView.setBgColor("#00000000");
        setRootBackgroundColor("#f4f5f6");
        StatusBarUtils2.adjustRootPadding(this, this.rootLayout);
    }

    public static Intent createIntent(Context context, String phoneNumber, String pwd, String payType, String paymentMethod, String cardNo, String flowNo) {
        return new Intent(context, TTCJPayFullScreenSMSVerificationActivity.class).putExtra("param_mobile", phoneNumber)
                .putExtra("param_pay_confirm_pwd", pwd).putExtra("param_pay_confirm_pay_type", payType)
                .putExtra("param_pay_confirm_payment_method", paymentMethod)
                .putExtra("param_pay_confirm_card_no", cardNo)
                .putExtra("param_pay_flow_no", flowNo);
    }

    @Override
    public void onBackPressed() {
        // The click is reported only after the default back handling has run.
        super.onBackPressed();
        reportBackClick();
    }

    private void reportBackClick() {
        // Parameters are built only when an observer exists, so without an observer nothing is
        // collected or sent.
        if (PaymentContext.getInstance() != null && PaymentContext.getInstance().getObserver() != null) {
            Map<String, String> commonParams = DialogUtils.getCommonParams(TTCJPayFullScreenSMSVerificationActivity.this, null);
            commonParams.put("button_name", "关闭");
            PaymentContext.getInstance().getObserver().onEvent("wallet_sms_check_fullscreen_page_click", commonParams);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        // Posting after super.onExit lets an open real-name activity finish itself, without an
        // exit animation, when this flow ends.
        EventBus.instance.post(new RealNameAuthEvent());
    }

}
