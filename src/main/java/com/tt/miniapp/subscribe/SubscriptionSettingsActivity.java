/*
 * Shows a screen where the user turns message subscriptions for the current mini app on or off,
 * and saves the changes when the screen stops. onCreate resolves the app context from an intent
 * extra, sets up the window and title bar, then loadSubscriptionState shows the locally stored
 * main switch at once. It then reads the main switch and the no-ask subscriptions on a worker
 * thread and applies them on the UI thread. Main-switch toggles land in mainSwitchChecked and row
 * toggles in changedSubscriptions; onStop compares these with the fetched baseline and sends one
 * update if anything differs. Both kinds of switch use an interceptor that shows a toast and
 * returns true when no network is available.
 */
package com.tt.miniapp.subscribe;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.base.thread.ThreadPools;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError;
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.container.ContainerHelper;
import com.tt.miniapp.subscribe.model.SubscriptionSwitch;
import com.tt.miniapp.subscribe.model.TemplateMsgInfo;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.util.NetworkUtils2;
import com.tt.miniapp.view.AppbrandSwitch;
import com.tt.miniapp.view.TitleBarHelper;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapphost.AppBrandLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SubscriptionSettingsActivity extends SwipeBackActivity {
    /**
     * Stays null when the app context offers no SubscribeMsgService; onStop then skips the update.
     */
    public SubscribeMsgService subscribeService;
    /**
     * Pending row edits, at most one per template id, each holding the new checked state. Empty
     * means no row differs from its original state.
     */
    public List<SubscriptionSwitch> changedSubscriptions = new LinkedList<SubscriptionSwitch>();
    /**
     * Baseline main-switch state from the service; false until the worker-thread read has been
     * applied on the UI thread.
     */
    public boolean mainSwitchOn;
    /**
     * Main-switch state the user wants, sent as the first argument of updateSubscriptions in
     * onStop.
     */
    public boolean mainSwitchChecked;
    /**
     * Set only when the fetched no-ask set is non-empty; it decides whether turning the main
     * switch back on shows the list again.
     */
    public boolean hasNoAskSubscriptions;
    /**
     * Set by any main-switch change so that the later service result does not overwrite a choice
     * already made.
     */
    private boolean mainSwitchToggled;
    private MiniAppContext appContext;

    /**
     * Closes at once when there is no intent or no matching app context, so the layout is inflated
     * only once a context exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String uniqueId = intent.getStringExtra("key.app.context.unique.id");
        appContext = MiniAppContextManager.INSTANCE.getAppContextByUniqueId(uniqueId);
        if (appContext == null) {
            finish();
            return;
        }
        setContentView(R.layout.microapp_m_activity_subscription_settings);
        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds is what lets the colour
        // set below show; setStatusBarColor exists only from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ResUtils.getColor(R.color.microapp_m_status_bar_color));
        }
        // The back action only finishes the activity; saving happens later in onStop.
        BdpTitleBar titleBar = TitleBarHelper.createTitleBar(this, getString(R.string.microapp_m_subscribe_message_manager), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                finish();
                return Unit.INSTANCE;
            }
        });
        ViewGroup rv = (ViewGroup) findViewById(R.id.subscription_setting_root);
        // Index 0 places the title bar above the layout's own children.
        rv.addView(titleBar.getRootView(), 0);
        ContainerHelper containerHelper = new ContainerHelper(this, new ContainerHelper.ConfigBuilder().setEnabled(true));
        containerHelper.setup(true);
        containerHelper.setActive(true);
        // Runs last because it looks up views from the content view set above.
        loadSubscriptionState();
    }

    /**
     * Without the service, the views keep their layout defaults and get no listeners.
     */
    private void loadSubscriptionState() {
        subscribeService = appContext.getService(SubscribeMsgService.class);
        if (subscribeService == null) {
            return;
        }
        final AppbrandSwitch mainSwitch = (AppbrandSwitch) findViewById(R.id.microapp_m_subscription_main_switch);
        final RecyclerView subscriptionList = (RecyclerView) findViewById(R.id.microapp_m_rv_subscriptions);
        final AppInfo appInfo = appContext.getAppInfo();
        final TextView acceptText = (TextView) findViewById(R.id.microapp_m_subscription_accept_text);
        // The app name fills the placeholder in the format string.
        acceptText.setText(String.format(getString(R.string.microapp_m_accept_send_message), appInfo.getAppName()));
        // Called before the listener is attached, so showing the local value does not count as a
        // user toggle.
        mainSwitch.setChecked(subscribeService.isLocalMainSwitchOn());
        mainSwitch.setToggleInterceptor(new AppbrandSwitch.ToggleInterceptor() {
            @Override
            public boolean intercept() {
                Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
                final boolean networkOn = NetworkUtils2.isNetworkAvailable(application);
                if (!networkOn) {
                    BdpManager.getInst().getService(BdpHostBaseUIService.class).showToast(application, "", getString(R.string.microapp_m_subscribe_message_update_no_network), 0, null);
                }
                return !networkOn;
            }
        });
        // Turning on shows the list only if it is hidden and no-ask subscriptions exist; turning
        // off hides it. For example, with two no-ask rows, off hides both rows and on brings them
        // back because hasNoAskSubscriptions is true.
        mainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppBrandLogger.i("SubscriptionSettingsActivity", "onMainSwitchChecked = " + isChecked);
                mainSwitchToggled = true;
                mainSwitchChecked = isChecked;
                if (mainSwitchChecked) {
                    if (subscriptionList.getVisibility() != View.VISIBLE && hasNoAskSubscriptions) {
                        acceptText.setVisibility(View.VISIBLE);
                        subscriptionList.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (subscriptionList.getVisibility() == View.VISIBLE) {
                        acceptText.setVisibility(View.GONE);
                        subscriptionList.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Read the switch states on a worker thread, then update the views on the UI thread.
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                final boolean serverMainSwitchOn = subscribeService.isMainSwitchOn();
                final Set<SubscriptionSwitch> noAskSubscriptions =
                        subscribeService.getNoAskSubscriptions();
                MainThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mainSwitchOn is the baseline that hasPendingChanges compares against.
                        // Unless the user already toggled, mainSwitchChecked starts equal to it,
                        // so nothing is pending until the user toggles.
                        mainSwitchOn = serverMainSwitchOn;
                        if (!mainSwitchToggled) {
                            // mainSwitchChecked is assigned before setChecked, so it already holds
                            // the fetched value if the listener runs.
                            mainSwitchChecked = serverMainSwitchOn;
                            mainSwitch.setChecked(serverMainSwitchOn);
                        }
                        // With an empty set the list gets no adapter, and hasNoAskSubscriptions
                        // stays false, so main-switch toggles never show it.
                        if (noAskSubscriptions.isEmpty()) {
                            return;
                        }
                        hasNoAskSubscriptions = true;
                        // Uses the current choice, which may already differ from the fetched value
                        // if the user toggled first.
                        if (mainSwitchChecked) {
                            acceptText.setVisibility(View.VISIBLE);
                            subscriptionList.setVisibility(View.VISIBLE);
                        }
                        subscriptionList.setLayoutManager(new LinearLayoutManager(SubscriptionSettingsActivity.this, RecyclerView.VERTICAL, false));
                        // The adapter gets an array snapshot of the set, in the set's iteration
                        // order.
                        subscriptionList.setAdapter(new SubscriptionAdapter(noAskSubscriptions.toArray(new SubscriptionSwitch[]{})));
                    }
                });
            }
        }, ThreadPools.defaults());
    }

    /**
     * Runs on every stop, not just on finish, and sends the current choices only when
     * hasPendingChanges reports a difference.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (hasPendingChanges()&&subscribeService!=null) {
            // Each callback only logs; no result is written back to the fields or views.
            subscribeService.updateSubscriptions(mainSwitchChecked, changedSubscriptions, new SubscribeMsgService.UpdateCallback() {
                @Override
                public void onUpdated(boolean isMainSwitchOn, List<SubscriptionSwitch> subscriptions) {
                    AppBrandLogger.i("SubscriptionSettingsActivity", "update subscription success, mainSwitch = "+isMainSwitchOn
                            +" subscriptions = "+subscriptions);
                }

                @Override
                public void onNetworkError(String errMsg) {
                    AppBrandLogger.i("SubscriptionSettingsActivity", "update subscription fail ,onNetworkError:", errMsg);
                }

                @Override
                public void onError(SubscribeMsgError error, String errMsg) {
                    AppBrandLogger.i("SubscriptionSettingsActivity","update subscription fail onServerError , errMsg = "+errMsg);
                }

                @Override
                public void onFailure(String errMsg) {
                    AppBrandLogger.i("SubscriptionSettingsActivity","update subscription fail ,onInternalError:", errMsg);
                }
            });
        }
    }

    /**
     * Example: with a baseline of on, turning off and then on again leaves mainSwitchChecked equal
     * to mainSwitchOn, so with no row edits this returns false and nothing is sent.
     */
    private boolean hasPendingChanges() {
        return mainSwitchChecked != mainSwitchOn
                || !changedSubscriptions.isEmpty();
    }

    /**
     * Binds one row per no-ask subscription; each row records its edits in the activity's
     * changedSubscriptions.
     */
    class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {

        SubscriptionSwitch[] items;

        public SubscriptionAdapter(SubscriptionSwitch[] items) {
            this.items = items;
        }

        @NonNull
        @Override
        public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int viewType) {
            return createItemHolder(parent, viewType);
        }

        public SubscriptionViewHolder createItemHolder(ViewGroup parent,
                                                       int viewType) {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.microapp_m_item_subscrioptions,
                            parent, false);
            return new SubscriptionViewHolder(convertView);

        }

        @Override
        public void onBindViewHolder(@NonNull SubscriptionViewHolder holder,
                                     int position) {
            bindItem(holder, position);
        }

        public void bindItem(@NonNull SubscriptionViewHolder holder,
                             int position) {
            // The row reads its item through the holder's adapter position rather than the
            // position parameter.
            final SubscriptionSwitch subscription = items[holder.getAdapterPosition()];
            final String templateId = subscription.getTemplateId();
            String title = subscription.getName();
            // When the subscription has no name, the template info supplies the title; if that is
            // missing too, the title stays empty.
            if (TextUtils.isEmpty(title)) {
                TemplateMsgInfo templateMsgInfo = subscribeService.getTemplateMsgInfo(templateId);
                if (templateMsgInfo != null) {
                    title = templateMsgInfo.getTitle();
                }
            }
            holder.nameText.setText(title);
            // The old listener is removed before setChecked so that a recycled holder does not
            // record a change for the row it showed before.
            holder.switchView.setOnCheckedChangeListener(null);
            // Shows the subscription's original state from the snapshot.
            holder.switchView.setChecked(subscription.isChecked());

            holder.switchView.setToggleInterceptor(new AppbrandSwitch.ToggleInterceptor() {
                @Override
                public boolean intercept() {
                    Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
                    final boolean networkOn = NetworkUtils2.isNetworkAvailable(application);
                    if (!networkOn) {
                        BdpManager.getInst().getService(BdpHostBaseUIService.class).showToast(application, "", getString(R.string.microapp_m_subscribe_message_update_no_network), 1000, null);
                    }
                    return !networkOn;
                }
            });

            // Captured for the new change entry built in the listener below.
            final String label = title;
            holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    AppBrandLogger.d("SubscriptionSettingsActivity", "templateId = " + templateId + " onCheckChanged: " + isChecked);
                    // The changed list stores one entry per template id. A second toggle of the
                    // same row flips that entry, and the entry is dropped when it matches the
                    // row's original state.
                    int index = indexOfSubscription(outerActivity().changedSubscriptions, templateId);
                    // Example: a row that starts on and is turned off adds (templateId, off).
                    // Turning it on again finds that entry, and toggle makes it on. That matches
                    // the original on, so the entry is removed and no row edit remains.
                    if (index >= 0) {
                        SubscriptionSwitch currentSubscription = outerActivity().changedSubscriptions.get(index);
                        currentSubscription.toggle();
                        if (currentSubscription.isChecked() == subscription.isChecked()) {
                            outerActivity().changedSubscriptions.remove(index);
                        }
                    } else {
                        // A new object is stored rather than the bound subscription, so the bound
                        // one keeps the original state used for the comparison above.
                        outerActivity().changedSubscriptions.add(new SubscriptionSwitch(templateId, label, isChecked));
                    }
                }
            });
        }

        /**
         * Linear scan that returns the first index with an equal template id, or -1.
         * TextUtils.equals also treats two null ids as equal.
         */
        public int indexOfSubscription(List<SubscriptionSwitch> changedSubscriptions, String templateId) {
            for (int i = 0; i < changedSubscriptions.size(); i++) {
                if (TextUtils.equals(changedSubscriptions.get(i).getTemplateId(), templateId)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Lets the row listeners reach the enclosing activity's changedSubscriptions.
         */
        final SubscriptionSettingsActivity outerActivity() {
            return SubscriptionSettingsActivity.this;
        }

    }

    /**
     * Looks up the name text and the switch once for each inflated row, so binding does not search
     * the row's views again.
     */
    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        AppbrandSwitch switchView;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.microapp_m_tv_subscription_name);
            switchView = (AppbrandSwitch) itemView.findViewById(R.id.microapp_m_subscription_switch);
        }
    }
}
