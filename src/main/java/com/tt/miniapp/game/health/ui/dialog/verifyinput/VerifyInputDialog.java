/*
 * Shows a dialog fragment that collects a card number and a name, checks them together with a
 * protocol agreement, and submits them through AntiAddictionMgr.submitVerifyInfo on a long-IO
 * pool. The three managers built in onViewCreated own the inputs, the agreement and the toasts,
 * and invalid() makes every entry point return early until they exist. The submit button's state
 * (0 disabled, 1 enabled, 2 loading) lives in a view tag that onValidStateChanged writes and
 * clickSubmit reads. The verification outcome is kept in mVerifiedRespCode, which ResultCallback2
 * hands to its listener when the dialog is dismissed.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.base.thread.ThreadPools;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.dialog.TouchDialog;
import com.tt.miniapp.game.health.AntiAddictionMgr;
import com.tt.miniapp.game.health.GameHealthService;
import com.tt.miniapp.game.health.verify.VerifyCallback;
import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.dialog.AbsCloseBtnDialog;
import com.tt.miniapp.game.health.util.HealthUtil;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.titlemenu.protocol.ProtocolIntentFactory;
import com.tt.miniapp.util.SoftInputUtil;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.ClockUtil;

import java.util.Objects;

/**
 * 实名认证页面
 */
public class VerifyInputDialog extends AbsCloseBtnDialog implements View.OnClickListener {

    /**
     * Passed unchanged to submitVerifyInfo. It is read from KEY_UID with an empty-string default,
     * and stays null if the fragment has no arguments.
     */
    public String mUid;
    private AbsDialog.LeftBtnListener mLeftBtnListener;
    private CharSequence mBtnLTxt;
    /**
     * Controls two branches: "duration" makes the exit button leave the mini game, and "payment"
     * makes the callback report scene "payment" (anything else, null included, reports "normal").
     */
    public String mFrom;
    /**
     * The three managers stay null until onViewCreated, and invalid() tests exactly these to
     * decide whether the view is ready.
     */
    public TextManager mTextManager;
    private ProtocolManager mProtocolManager;
    public ToastManager mToastManager;
    private View mSubmit;
    private ProgressBar mSubmitPro;
    private TextView mSubmitTxt;
    /**
     * Its Y position is the upper bound for the landscape scroll in onKeyboardChanged.
     */
    private View mScrollAnchor;
    protected BdpAppContext baseAppContext;
    /**
     * 记录防沉迷校验的返回的code
     */
    public Integer mVerifiedRespCode;

    public VerifyInputDialog(BdpAppContext baseAppContext) {
        this.baseAppContext = baseAppContext;
    }

    /**
     * Leaves baseAppContext null and requests dismissal at once, so none of the service calls
     * below can run on an instance built this way.
     */
    public VerifyInputDialog() {
        this.dismissAllowingStateLoss();
    }

    /**
     * Packs every input into the argument Bundle, where onCreate reads them back.
     */
    public static VerifyInputDialog newInst(BdpAppContext baseAppContext, String uid, CharSequence btnLTxt, String from, byte closeSetting) {
        VerifyInputDialog dialog = new VerifyInputDialog(baseAppContext);
        Bundle args = new Bundle();
        args.putString("KEY_UID", uid);
        args.putByte("key_close_setting", closeSetting);
        args.putCharSequence("KEY_L_BTN_TXT", btnLTxt);
        args.putString("KEY_FROM", from);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mUid, mBtnLTxt and mFrom keep their null defaults, so the left button
        // gets no text and mFrom matches neither "duration" nor "payment".
        if (args == null) return;
        mUid = args.getString("KEY_UID", "");
        mBtnLTxt = args.getCharSequence("KEY_L_BTN_TXT", AnimationUtils2.getString(R.string.microapp_g_health_vg_btn_exit));
        mFrom = args.getString("KEY_FROM", "duration");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Overrides touch handling only for ACTION_UP: a release beyond the decor view's bounds,
        // widened by the window touch slop, clears input focus. With slop 16 and width 600, x =
        // 617 counts as outside, while x = 616 does not.
        TouchDialog dialog = new TouchDialog(getActivity(), getTheme()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Window w = getWindow();
                if (w == null || event.getAction() != MotionEvent.ACTION_UP || invalid()) {
                    return super.onTouchEvent(event);
                }
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final int slop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
                final View decorView = w.getDecorView();
                // touch released outside the window area
                if (x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop)) {
                    mTextManager.clearInputFocus();
                }
                return super.onTouchEvent(event);
            }
        };
        // Bit 0x2 of mCloseSetting makes the dialog cancelable and bit 0x1 lets an outside touch
        // cancel it. A value of 3 enables both, and a value of 0 disables both.
        boolean cancelable = (byte) (mCloseSetting & 0x2) != 0x0;
        dialog.setCancelable(cancelable);
        // When not cancelable, the BACK key is consumed so it cannot close the dialog, while every
        // other key falls through to default handling.
        dialog.setOnKeyListener(cancelable ? null : new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return KeyEvent.KEYCODE_BACK == keyCode;
            }
        });
        dialog.setCanceledOnTouchOutside((byte) (mCloseSetting & 0x1) != 0x0);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.microapp_m_dialog_verify_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Only after these three assignments does invalid() return false, so clicks and keyboard
        // events arriving earlier are ignored.
        mTextManager = new TextManager(this, root);
        mProtocolManager = new ProtocolManager(this, root);
        mToastManager = new ToastManager(root);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        // Places a 14dp square question icon to the right of the title, 6dp from the text. The
        // title itself is made clickable further down and opens the protocol page.
        Drawable rightDrawable = root.getContext().getDrawable(R.drawable.microapp_m_btn_vi_question);
        int pw = AnimationUtils2.dip2Px(root.getContext(), 14);
        int padding = AnimationUtils2.dip2Px(root.getContext(), 6);
        rightDrawable.setBounds(0, 0, pw, pw);
        tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        tvTitle.setCompoundDrawablePadding(padding);

        mScrollAnchor = root.findViewById(R.id.v_input_anchor);

        TextView btnL = root.findViewById(R.id.btn_exit);
        btnL.setText(mBtnLTxt);
        btnL.setOnClickListener(this);
        btnL.setTextColor(Color.parseColor(BdpCustomUiConfig.getNegativeTextColor()));
        // The left button gets a white rounded background with a 0.5dp stroke in 0x1a000000, a
        // black with low alpha.
        GradientDrawable btnLaBg = new GradientDrawable();
        btnLaBg.setShape(GradientDrawable.RECTANGLE);
        btnLaBg.setStroke((int) AnimationUtils2.dip2Px(root.getContext(), 0.5f), 0x1a000000);
        btnLaBg.setColor(ActivityCompat.getColor(btnL.getContext(), R.color.microapp_m_white));
        btnLaBg.setCornerRadius(AnimationUtils2.dip2Px(root.getContext(), 4f));
        btnL.setBackground(btnLaBg);

        mSubmit = root.findViewById(R.id.btn_submit);
        mSubmitPro = root.findViewById(R.id.btn_submit_pro);
        mSubmitTxt = root.findViewById(R.id.btn_submit_txt);
        mSubmit.setOnClickListener(this);
        int rBtnTxtC = Color.parseColor(BdpCustomUiConfig.getPositiveItemNegativeTextColor());
        mSubmitTxt.setTextColor(rBtnTxtC);
        Drawable loadingD = root.getContext().getDrawable(R.drawable.microapp_m_loading_progress);
        // Only a RotateDrawable is tinted with the submit text color and installed. Any other
        // drawable leaves the progress bar's default indeterminate drawable in place.
        if (loadingD instanceof RotateDrawable) {
            RotateDrawable container = ((RotateDrawable) loadingD);
            container.setToDegrees(360);
            Drawable d = container.getDrawable();
            if (d != null) {
                d.setColorFilter(rBtnTxtC, PorterDuff.Mode.MULTIPLY);
            }
            mSubmitPro.setIndeterminateDrawable(loadingD);
        }
        GradientDrawable rBtnBg = new GradientDrawable();
        rBtnBg.setShape(GradientDrawable.RECTANGLE);
        rBtnBg.setColor(Color.parseColor(BdpCustomUiConfig.getPositiveColor()));
        rBtnBg.setCornerRadius(AnimationUtils2.dip2Px(root.getContext(), 4f));
        mSubmit.setBackground(rBtnBg);
        // The submit button starts disabled until onValidStateChanged finds the inputs acceptable.
        setRBtnState(0);

        final View.OnClickListener l = this;
        root.findViewById(R.id.tv_title).setOnClickListener(l);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) return;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing the window, so
        // onKeyboardChanged has to shift and scroll it by hand.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard and resets the window offset and scroll to their no-keyboard values.
        SoftInputUtil.hideSoftInput(getActivity());
        onKeyboardChanged(false, 0);
    }

    @Override
    public void onClick(View v) {
        if (invalid()) {
            return;
        }
        // Every click is ignored while a toast is showing, including the exit and submit buttons.
        if (mToastManager.isShowing()) {
            return;
        }
        int id = v.getId();
        if (R.id.btn_submit == id) {
            clickSubmit();
        } else if (R.id.btn_exit == id) {
            // A custom left-button listener replaces the default handling entirely. The dialog is
            // then neither dismissed nor is the game exited here.
            if (null != mLeftBtnListener) {
                mLeftBtnListener.onLeftBtnClick(this);
                return;
            }
            // From the "duration" flow, exiting also leaves the mini game in the current activity
            // before the dialog is dismissed.
            if ("duration".equals(mFrom)) {
                baseAppContext.getService(HealthUtil.class).exitMiniGame(((AntiAddictionMgr) baseAppContext.getService(GameHealthService.class)).getCurrentActivity());
            }
            dismissAllowingStateLoss();
        } else if (R.id.tv_title == id) {
            FragmentActivity activity = getActivity();
            if (null == activity) {
                // Falls back to the activity tracked by AntiAddictionMgr when the fragment is
                // detached, and does nothing if both are null.
                activity = ((AntiAddictionMgr) baseAppContext.getService(GameHealthService.class)).getCurrentActivity();
            }
            if (activity == null) return;
            long appId = ((AntiAddictionMgr) baseAppContext.getService(GameHealthService.class)).getAntiConfig().appId;
            Intent intent = ProtocolIntentFactory.createIntent(activity, baseAppContext, appId);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else if (R.id.iv_card_clear == id
                || R.id.iv_name_clear == id) {
            // Both clear icons go to TextManager with the current time and the id that tells which
            // field to clear.
            mTextManager.onClearClick(id, ClockUtil.now());
        } else {
            // Any other id, such as the close button of the base class, goes to the superclass
            // handler.
            super.onClick(v);
        }
    }

    @Override
    public VerifyInputDialog show(FragmentActivity activity) {
        return (VerifyInputDialog) super.show(activity);
    }

    @Override
    public VerifyInputDialog runOnDismiss(AbsDialog.OnDismissListener onDismissListener) {
        return (VerifyInputDialog) super.runOnDismiss(onDismissListener);
    }

    /**
     * Raises the window by half the keyboard height, so a 600px keyboard gives lp.y = -300. In
     * landscape it also scrolls the decor view. The return value says whether an input field still
     * holds focus.
     */
    public boolean onKeyboardChanged(boolean visible, int keyboardHeight) {
        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (invalid()) {
            return false;
        }
        if (null != dialog && null != activity) {
            final Window window = dialog.getWindow();
            if (null != window) {
                final WindowManager.LayoutParams lp = window.getAttributes();
                if (visible) {
                    lp.y = -keyboardHeight / 2;
                } else {
                    lp.y = 0;
                }
                window.setAttributes(lp);
                if (ResUtils.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    final View v = window.getDecorView();
                    if (!visible) {
                        v.scrollTo(0, 0);
                        return mTextManager.hasInputFocus();
                    }
                    // The scroll is the part of the dialog hidden below the keyboard, capped at
                    // the anchor's Y. With screen 1080, keyboard 500 and dialog 700 the scroll is
                    // 120 when the anchor is at 200. If the computed value is 300 or negative, the
                    // scroll becomes 200.
                    final int visibleBottomHeight = AnimationUtils2.getScreenHeight(activity) - keyboardHeight;
                    int need2Scroll = v.getMeasuredHeight() - visibleBottomHeight;
                    if (need2Scroll > mScrollAnchor.getY() || need2Scroll < 0) {
                        need2Scroll = (int) mScrollAnchor.getY();
                    }
                    v.scrollTo(0, need2Scroll);
                }
            }
        }
        return mTextManager.hasInputFocus();
    }

    /**
     * Stores the listener used by the exit button instead of its default handling and returns this
     * for chaining.
     */
    public VerifyInputDialog clickLeft(AbsDialog.LeftBtnListener lBE) {
        mLeftBtnListener = lBE;
        return this;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    /**
     * An inner class that reads mVerifiedRespCode at dismiss time: null if no response arrived, 0
     * on success, otherwise the failure code, with negative codes already mapped to 6.
     */
    public abstract class ResultCallback2 implements AbsDialog.OnDismissListener {

        @Override
        public void onDismiss() {
            onResult(mVerifiedRespCode);
        }

        public abstract void onResult(Integer code);
    }

    /**
     * Does nothing before onViewCreated, when the toast manager does not exist yet.
     */
    void showToast(String text) {
        if (mToastManager != null) {
            mToastManager.show(text);
        }
    }

    /**
     * Enables submit only when the protocol is agreed, the card input carries a TRUE tag under the
     * btn_submit id, and the card text is at least 15 characters long. A 14-character card
     * therefore keeps the button disabled.
     */
    void onValidStateChanged() {
        if (invalid()) {
            return;
        }
        if (mProtocolManager.isAgreed() &&
                Boolean.TRUE.equals(mTextManager.getCardInput().getTag(R.id.btn_submit))
                && String.valueOf(mTextManager.getCardInput().getText()).length() >= 15) {
            setRBtnState(1);
        } else {
            setRBtnState(0);
        }
    }

    /**
     * @param state 0: disabled, 1: enabled, 2: loading
     */
    public void setRBtnState(@IntRange(from = 0, to = 2) int state) {
        // The state is stored as a boxed Integer, which clickSubmit compares with Objects.equals
        // against 1. Only the disabled state is drawn at 0.7 alpha.
        mSubmit.setTag(R.id.btn_submit, state);
        if (state == 0) {
            mSubmit.setAlpha(0.7f);
        } else {
            mSubmit.setAlpha(1.0f);
        }
        if (state == 2) {
            mSubmitPro.setVisibility(View.VISIBLE);
            mSubmitTxt.setText(R.string.microapp_g_health_vi_btn_submit_now);
        } else {
            mSubmitPro.setVisibility(View.GONE);
            mSubmitTxt.setText(R.string.microapp_g_health_vi_btn_submit);
        }
    }

    private void clickSubmit() {
        if (invalid()) return;
        // A click on a button that is not enabled runs invalidInput and discards its result, so no
        // submission starts.
        if (!Objects.equals(mSubmit.getTag(R.id.btn_submit), 1)) {
            invalidInput();
            return;
        }
        // Switching to loading before the request also changes the tag away from 1, so repeated
        // clicks stop at the check above until a callback restores state 1.
        setRBtnState(2);
        final String card = mTextManager.getCardInput().getText().toString();
        final String name = mTextManager.getNameInput().getText().toString();
        if (invalidInput()) {
            setRBtnState(1);
            return;
        }
        mTextManager.clearInputFocus();

        final VerifyCallback callback = new VerifyCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // The code is recorded before the state check so that ResultCallback2 still sees
                // it even if the dialog is no longer usable. Negative codes are stored as 6.
                mVerifiedRespCode = (code < 0) ? 6 : code;
                if (invalidState(true)) return;
                setRBtnState(1);
                showToast(msg);
            }

            @Override
            public void onSuccess() {
                mVerifiedRespCode = 0;
                if (invalidState(true)) return;
                setRBtnState(1);
                showToast(getString(R.string.microapp_g_health_vi_res_succeed));
                // Dismissal waits for the success toast's duration so that the toast is seen
                // before the dialog closes.
                long duration = mToastManager.getShowDuration();
                MainThreadRunner.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (invalidState(false)) return;
                        dismissAllowingStateLoss();
                    }
                }, duration);
            }

            @Override
            public String getScene() {
                if ("payment".equals(mFrom)) {
                    return "payment";
                } else {
                    return "normal";
                }
            }
        };

        // The submission itself runs on the long-IO pool, with the input values captured
        // beforehand on the calling thread.
        MainThreadRunner.runOn(new Runnable() {
            @Override
            public void run() {
                ((AntiAddictionMgr) baseAppContext.getService(GameHealthService.class)).submitVerifyInfo(mUid, card, name, mFrom, callback);
            }
        }, ThreadPools.longIO());
    }

    /**
     * Returns true when the managers are missing or any check fails. The checks short-circuit, so
     * an invalid card skips the name and protocol checks.
     */
    private boolean invalidInput() {
        if (invalid()) {
            return true;
        }
        return mTextManager.checkCardInvalid()
                || mTextManager.checkNameInvalid()
                || mProtocolManager.checkInvalid();
    }

    /**
     * True until onViewCreated has created all three managers.
     */
    public boolean invalid() {
        return mTextManager == null
                || mProtocolManager == null
                || mToastManager == null;
    }
}
