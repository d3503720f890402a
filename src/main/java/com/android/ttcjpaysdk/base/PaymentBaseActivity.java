package com.android.ttcjpaysdk.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.welsato.android.h.parent.R;

/**
 * Base of the payment flow's full-screen pages: one page, the one that getPage gives, with the
 * cursor style that getCursorStyle gives. finish() lets the subclass act through onExit().
 */
public abstract class PaymentBaseActivity extends AppCompatActivity {

    protected ViewGroup rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTheme().applyStyle(getCursorStyle(), true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_cj_pay_activity_fragment_container);
        rootLayout = findViewById(R.id.tt_cj_pay_activity_root_view);
        findViewById(R.id.tt_cj_pay_titlebar_layout).setVisibility(android.view.View.GONE);
        initViews();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tt_cj_pay_fragment_container, getPage()).commitNow();
        }
    }

    protected abstract int getCursorStyle();

    public abstract BasePage getPage();

    public abstract void initViews();

    public void setRootBackgroundColor(String color) {
        rootLayout.setBackgroundColor(Color.parseColor(color));
    }

    public void onExit() {
    }

    @Override
    public void finish() {
        super.finish();
        onExit();
    }
}
