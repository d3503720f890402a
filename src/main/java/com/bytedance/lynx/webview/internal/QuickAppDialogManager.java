/*
 * Collapses quick-app jump prompts for one WebView into a single prompt, using one QuickAppDialog
 * per WebView hashCode. The first caller posts the app's QuickAppHandler to the UI thread. Callers
 * that arrive while that prompt is open only queue their callbacks. Every caller blocks until
 * notifyAllCustomers passes the chosen action to all queued callbacks and reopens the condition.
 * If no handler is set, the post fails, or an exception occurs, callers receive
 * QUICK_APP_ACTION_PROCEED.
 */
package com.bytedance.lynx.webview.internal;

import android.os.ConditionVariable;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class QuickAppDialogManager {
    private final HashMap<Integer, QuickAppDialog> mDialogs;
    private final Object mDialogsLock;

    private QuickAppDialogManager() {
        mDialogsLock = new Object();
        mDialogs = new HashMap<>();
    }

    private static class LazyHolder {
        // 这种初始化方式能保证线程安全
        public static final QuickAppDialogManager sInstance = new QuickAppDialogManager();
    }

    public static QuickAppDialogManager getInstance() {
        return LazyHolder.sInstance;
    }

    public void allowJumpQuickApp(WebView webView, ValueCallback<TTWebSdk.QuickAppHandler.QuickAppAction> callback) {
        try {
            // Entries are keyed by hashCode, so two WebViews with equal hash codes share one
            // dialog.
            Integer webViewHashCode = webView.hashCode();
            QuickAppDialog dialog = null;
            synchronized (mDialogsLock) {
                dialog = mDialogs.get(webViewHashCode);
                if (dialog == null) {
                    dialog = new QuickAppDialog();
                    mDialogs.put(webViewHashCode, dialog);
                }
            }
            dialog.allowJumpQuickApp(webView, callback);
        } catch (Exception e) {
            // Any exception here, including one from a null webView, lets the caller proceed
            // instead of leaving it without an answer.
            callback.onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
        }
    }

    private static class QuickAppDialog {
        private final ConditionVariable mCondition;
        private final Object mCustomerAndIsShowLock; // 由于mIsShow和多个客户回调逻辑需要做成原子操作，所以他们使用同一把锁
        private final AtomicBoolean mIsShow;
        private final LinkedList<ValueCallback<TTWebSdk.QuickAppHandler.QuickAppAction>> mCustomers;

        public QuickAppDialog() {
            mCondition = new ConditionVariable();
            mCustomerAndIsShowLock = new Object();
            mIsShow = new AtomicBoolean(false);
            mCustomers = new LinkedList<>();
        }

        public void allowJumpQuickApp(final WebView view, ValueCallback<TTWebSdk.QuickAppHandler.QuickAppAction> callback) {
            synchronized (mCustomerAndIsShowLock) {
                mCustomers.add(callback);
                // getAndSet makes only the first caller since the last answer start a prompt.
                // Closing the condition makes this caller and later ones wait at block().
                if (!mIsShow.getAndSet(true)) {
                    mCondition.close();
                    boolean quickAppCallFlag = false;
                    try {
                        final TTWebSdk.QuickAppHandler handler = TTWebContext.getQuickAppHandler();
                        if (handler != null && TTWebContext.getUIHandler() != null) {
                            // post() returns false when the message cannot be queued, so
                            // quickAppCallFlag stays false and the fallback below runs.
                            if (TTWebContext.getUIHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.allowJumpQuickApp(view, new ValueCallback<TTWebSdk.QuickAppHandler.QuickAppAction>() {
                                        @Override
                                        public void onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction allow) {
                                            notifyAllCustomers(view, allow);
                                        }
                                    });
                                }
                            })) {
                                quickAppCallFlag = true;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("ttweb_quickapp", "调用QickAppHandler弹窗异常：" + e.toString());
                    }
                    // The fallback runs on the calling thread while the lock is still held;
                    // synchronized is reentrant, so notifyAllCustomers can take the lock again. It
                    // opens the condition before block() is reached, so the caller does not wait.
                    if (!quickAppCallFlag) {
                        notifyAllCustomers(view, TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
                        Log.i("ttweb_quickapp", "QickAppHandler post 弹窗失败，同步执行回调");
                    }
                }
            }
            mCondition.block(); // 阻塞调用，必须在保证引用不为空且可回调的情况下阻塞
        }

        public void notifyAllCustomers(final WebView view, TTWebSdk.QuickAppHandler.QuickAppAction allow) {
            try {
                synchronized (mCustomerAndIsShowLock) {
                    try {
                        for (ValueCallback<TTWebSdk.QuickAppHandler.QuickAppAction> customer :
                                mCustomers) {
                            customer.onReceiveValue(allow);
                        }
                        // Clearing the queue and resetting mIsShow lets the next caller start a
                        // new prompt instead of joining a finished one.
                        mCustomers.clear();
                        mIsShow.set(false);
                    } finally {
                        // Opened in finally so blocked callers wake up even if a callback throws,
                        // and under the lock so it cannot reopen a newer prompt's condition.
                        mCondition.open();
                    }
                }
                // A complaint answer is delivered to every waiting caller first; the complaint
                // handler is then posted to the UI thread separately.
                if (allow == TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_COMPLAIN) {
                    final TTWebSdk.QuickAppHandler handler = TTWebContext.getQuickAppHandler();
                    if (handler != null && TTWebContext.getUIHandler() != null) {
                        TTWebContext.getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                handler.handleComplain(view, "https://webmaster.example/page/outer/contact");
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown by callbacks end up here after the finally block has already
                // reopened the condition, so waiting callers are still released.
                Log.e("ttweb_quickapp", "notifyAllCustomers exception: " + e.toString());
            }
        }
    }
}
