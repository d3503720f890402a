/*
 * Holds the texts, icon, privacy config, permission list and style that describe an authorization
 * view, and is created only through Builder.build. Builder collects optional values; build
 * requires a permission list, then fills each text or icon left null from the context's app info
 * and localized string resources, and stamps the given view type.
 */
package com.bytedance.bdp.appbase.auth.ui.entity;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.welsato.android.h.parent.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AuthViewProperty {
    public String appIconURL;
    public String authTitleText;
    public String authSubTitleText;
    public String allowText;
    public String cancelText;
    public String rememberChoiceText;
    public PrivacyPolicyConfig privacyPolicyConfig;
    public List<PermissionInfoEntity> permissionInfo;
    public @AuthViewType
    int authViewType;
    public AuthViewStyle style;

    /**
     * Private, so instances come only from Builder.build, which ensures permissionInfo is
     * non-null; privacyPolicyConfig and style may still be null.
     */
    private AuthViewProperty(int authViewType, String authTitleText, String authSubTitleText, String appIconURL,
                             String allowText, String cancelText, String rememberChoiceText,
                             PrivacyPolicyConfig privacyPolicyConfig, List<PermissionInfoEntity> permissionInfo,
                             AuthViewStyle style) {
        this.authViewType = authViewType;
        this.authTitleText = authTitleText;
        this.authSubTitleText = authSubTitleText;
        this.appIconURL = appIconURL;
        this.allowText = allowText;
        this.cancelText = cancelText;
        this.rememberChoiceText = rememberChoiceText;
        this.privacyPolicyConfig = privacyPolicyConfig;
        this.permissionInfo = permissionInfo;
        this.style = style;
    }

    /**
     * SOURCE retention means the tag is dropped after compilation, and with no members declared it
     * restricts nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthViewType {
    }

    /**
     * Plain holder of three strings passed through unchanged; nothing here checks them for null.
     */
    public static final class PrivacyPolicyConfig {
        public String appName;
        public String privacyPolicySuffix;
        public String customerText;

        public PrivacyPolicyConfig(String appName, String privacyPolicySuffix, String customerText) {
            this.appName = appName;
            this.privacyPolicySuffix = privacyPolicySuffix;
            this.customerText = customerText;
        }
    }

    /**
     * Each setter returns the builder for chaining; a text or icon set to null is handled exactly
     * like one never set and gets build's default.
     */
    public static final class Builder {
        private String authTitleText;
        private String authSubTitleText;
        private String appIconURL;
        private String allowText;
        private String cancelText;
        private String rememberChoiceText;
        private PrivacyPolicyConfig privacyPolicyConfig;
        private List<PermissionInfoEntity> permissionInfo;
        private AuthViewStyle style;
        public Builder() {

        }

        public final Builder setAuthTitleText(String authTitleText) {
            this.authTitleText = authTitleText;
            return this;
        }

        public final Builder setAuthSubTitleText(String authSubTitleText) {
            this.authSubTitleText = authSubTitleText;
            return this;
        }

        public final Builder setAppIconURL(String appIconURL) {
            this.appIconURL = appIconURL;
            return this;
        }

        public final Builder setAllowText(String allowText) {
            this.allowText = allowText;
            return this;
        }

        public final Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public final Builder setRememberChoiceText(String rememberChoiceText) {
            this.rememberChoiceText = rememberChoiceText;
            return this;
        }

        public final Builder setPrivacyPolicyConfig(PrivacyPolicyConfig privacyPolicyConfig) {
            this.privacyPolicyConfig = privacyPolicyConfig;
            return this;
        }

        public final Builder setPermissionInfo(List<PermissionInfoEntity> permissionInfo) {
            this.permissionInfo = permissionInfo;
            return this;
        }

        public final Builder setStyle(AuthViewStyle style) {
            this.style = style;
            return this;
        }

        /**
         * The view type comes in here rather than through a setter. build writes its defaults into
         * the builder's own fields, so a second build on the same builder reuses the first call's
         * filled-in texts even with a different context.
         */
        public final AuthViewProperty build(BdpAppContext context, int authViewType) {
            // check required param
            if (permissionInfo == null) {
                // Thrown before any default is computed, so a missing list fails without touching
                // the context.
                throw new RuntimeException("required param permissionInfo is null");
            }
            // initial arguments use application context
            Context appContext = context.getApplicationContext();

            if (authTitleText == null) {
                authTitleText = context.getAppInfo().getAppName();
            }
            if (appIconURL == null) {
                appIconURL = context.getAppInfo().getIcon();
            }
            Resources resources = appContext.getResources();
            if (authSubTitleText == null) {
                // The default subtitle is a leading space, then the permission-request string,
                // then the colon string: for resource texts A and B it is " " + A + B.
                authSubTitleText = " " +
                        resources.getString(R.string.bdp_auth_request_your_permission)
                        + resources.getString(R.string.bdp_auth_colon);
            }
            if (allowText == null) {
                allowText = resources.getString(R.string.bdp_auth_ok);
            }
            if (cancelText == null) {
                cancelText = resources.getString(R.string.bdp_auth_cancel);
            }
            if (rememberChoiceText == null) {
                rememberChoiceText = resources.getString(R.string.bdp_auth_always_keep_choice);
            }

            // privacyPolicyConfig and style pass through as given, possibly null, so view code
            // must handle their absence.
            return new AuthViewProperty(authViewType,
                    authTitleText, authSubTitleText, appIconURL, allowText, cancelText,
                    rememberChoiceText, privacyPolicyConfig, permissionInfo, style);
        }
    }
}
