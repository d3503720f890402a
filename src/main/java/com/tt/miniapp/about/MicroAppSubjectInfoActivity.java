/*
 * Shows a mini app's subject information page: icon, name, company, service category, version,
 * update time, domain list and a privacy protocol row. onCreate sets up the immersive container,
 * reads every value from the launching Intent in loadIntentData, and then binds those values to
 * views in initViews, so loading must come before binding. A title bar, whose back callback
 * finishes the activity, is inserted as the root's first child. Finishing and pressing back both
 * replace the default exit transition with the shared exit animation.
 */
package com.tt.miniapp.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.base.language.LanguageChangeListener;
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar;
import com.bytedance.bdp.appbase.ui.image.RoundedImageView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.container.ContainerHelper;
import com.tt.miniapp.permission.PermissionTextHelper;
import com.tt.miniapp.util.DateUtils;
import com.tt.miniapp.view.TitleBarHelper;
import com.tt.miniapp.view.ViewSizeHelper;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapphost.util.AnimationUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MicroAppSubjectInfoActivity extends SwipeBackActivity
        implements LanguageChangeListener {

    /**
     * These public fields are filled only from Intent extras in loadIntentData; initViews treats a
     * null or empty value as absent and leaves the matching view at its layout default.
     */
    public String iconUrl;
    public String name;
    public String corpName;
    public String serviceCategory;
    public String version;
    /**
     * Held in seconds: initViews multiplies it by 1000 before formatting, and 0 means the time is
     * unknown.
     */
    public long updateTime;
    public RoundedImageView iconView;
    private List<String> domains;
    private TextView nameView;
    private TextView corpNameView;
    private TextView serviceCategoryView;
    private TextView versionView;
    private TextView updateTimeView;
    private TextView domainsView;
    private LinearLayout serviceCategoryLayout;
    private LinearLayout domainsLayout;

    private ContainerHelper containerHelper;

    /**
     * Unique id used to look up the running MiniAppContext for the protocol text; when it is
     * missing or matches no context, the privacy row is hidden.
     */
    private String bdpContextId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microapp_m_activity_about_info);
        containerHelper = new ContainerHelper(this, buildContainerConfig());
        containerHelper.setImmersive(true);
        containerHelper.setLightStatusBar(true);
        loadIntentData();
        initViews();
        // The Function1 callback receives the clicked view and must return Unit for Kotlin;
        // calling finish here also plays the custom exit animation.
        BdpTitleBar titleBar = TitleBarHelper.createTitleBar(this, getString(R.string.microapp_m_about_subject_information), new Function1() {
            @Override
            public Object invoke(Object o) {
                return onBack((View) o);
            }

            public Unit onBack(View view) {
                MicroAppSubjectInfoActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        ViewGroup rootView = findViewById(R.id.about_info_root);
        // Index 0 places the title bar above all existing page content in the root.
        rootView.addView(titleBar.getRootView(), 0);
    }

    private void initViews() {
        iconView = findViewById(R.id.iv_microapp_icon);
        float ratio = BdpCustomUiConfig.getMicroAppLogoCornerRadiusRatio();
        // The view may not be measured yet, so this radius can be computed from a height of 0; the
        // layout listener below reapplies it with the real height, e.g. ratio 0.25 and 64px gives
        // 16.
        ViewSizeHelper.setCornerRadius(iconView, (int) (ratio * iconView.getMeasuredHeight()));
        nameView = findViewById(R.id.tv_microapp_name);
        corpNameView = findViewById(R.id.tv_microapp_corp_name);
        serviceCategoryView = findViewById(R.id.tv_microapp_service_category);
        versionView = findViewById(R.id.tv_version);
        updateTimeView = findViewById(R.id.tv_update_time);
        domainsView = findViewById(R.id.tv_microapp_domains);
        serviceCategoryLayout = findViewById(R.id.ly_microapp_service_category);
        domainsLayout = findViewById(R.id.ly_microapp_domains);

        TextView tvProtocol = findViewById(R.id.microapp_m_tv_third_party_auth);
        LinearLayout microAppPrivacyProtectionL = findViewById(R.id.microapp_m_ll_privacy_protocol);

        // An empty category hides its whole row; the visibility check further down then skips
        // setting the text.
        if (TextUtils.isEmpty(serviceCategory)) {
            serviceCategoryLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            BdpLoadImageOptions opt = new BdpLoadImageOptions(Uri.parse(iconUrl)).into(iconView);
            BdpManager.getInst().getService(BdpImageService.class).loadImage(this, opt);
        } else {
            iconView.setImageDrawable(
                    ResUtils.getDrawable(R.drawable.microapp_m_game_icon_default));
        }
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
        if (!TextUtils.isEmpty(corpName)) {
            corpNameView.setText(corpName);
        }
        if (!TextUtils.isEmpty(serviceCategory) && serviceCategoryLayout.getVisibility() == View.VISIBLE) {
            serviceCategoryView.setText(serviceCategory);
        }
        if (!TextUtils.isEmpty(version)) {
            // 校验获取微应用 version 信息的时候为非法值
            if (!TextUtils.equals("null", version)) {
                versionView.setText(version);
            } else {
                versionView.setText(getString(R.string.microapp_m_unknown));
            }
        }
        //版本更新时间不为 0 时
        if (updateTime != 0) {
            // Converts seconds to milliseconds, e.g. 1600000000 becomes 1600000000000 before
            // DateUtils formats it.
            updateTimeView.setText(DateUtils.formatDate(updateTime * 1000L));
        } else {
            updateTimeView.setText(getString(R.string.microapp_m_unknown));
        }

        //若业务域名列表为空则将 domains 栏隐藏
        if (domains == null || domains.size() == 0) {
            domainsLayout.setVisibility(View.GONE);
        } else {
            // Joins the domains one per line, e.g. ["a.com","b.com"] becomes "a.com\nb.com"; the
            // check inside the loop makes the row visible if the layout had hidden it.
            StringBuffer buffer = new StringBuffer();
            int size = domains.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    buffer.append("\n");
                }
                if (!domainsLayout.isShown()) {
                    domainsLayout.setVisibility(View.VISIBLE);
                }
                buffer.append(domains.get(i));
            }
            domainsView.setText(buffer);
        }

        iconView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the radius fix run only once, on the first global
                // layout.
                iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewSizeHelper.setCornerRadius(iconView, (int) (ratio * iconView.getMeasuredHeight()));
            }
        });

        if (!TextUtils.isEmpty(bdpContextId)) {
            MiniAppContext appcontext = MiniAppContextManager.INSTANCE.getAppContextByUniqueId(bdpContextId);
            if (appcontext != null) {
                // LinkMovementMethod makes the protocol text's link spans clickable, and the
                // transparent highlight hides the press tint.
                tvProtocol.setText(PermissionTextHelper.buildProtocolText(appcontext));
                tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                tvProtocol.setHighlightColor(
                        ResUtils.getColor(this, R.color.microapp_m_transparent));
            } else {
                microAppPrivacyProtectionL.setVisibility(View.GONE);
            }
        } else {
            microAppPrivacyProtectionL.setVisibility(View.GONE);
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        iconUrl = intent.getStringExtra("icon");
        name = intent.getStringExtra("name");
        corpName = intent.getStringExtra("corp_name");
        serviceCategory = intent.getStringExtra("service_category");
        version = intent.getStringExtra("version");
        // Defaults to 0 when the extra is absent, which initViews shows as unknown.
        updateTime = intent.getLongExtra("update_time", 0);
        domains = intent.getStringArrayListExtra("domains");
        bdpContextId = intent.getStringExtra("bdp_context_id");
    }

    @Override
    public void onLanguageChange() {

    }

    @Override
    public void finish() {
        super.finish();
        // Enter animation 0 leaves the screen underneath unanimated while this page plays the exit
        // animation.
        overridePendingTransition(0, AnimationUtils2.getExitAnimation());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit transition as finish, so both ways of leaving look alike.
        overridePendingTransition(0, AnimationUtils2.getExitAnimation());
    }

    /**
     * Protected so subclasses can change fitsSystemWindows or the status bar colour used by the
     * container.
     */
    protected ContainerHelper.ConfigBuilder buildContainerConfig() {
        return new ContainerHelper.ConfigBuilder().setFitsSystemWindows(true)
                .setStatusBarColor(ResUtils.getColor(R.color.microapp_m_status_bar_color2));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }
}
