package com.bytedance.bdp.serviceapi.defaults.ui.model;

import android.view.View;

/**
 * The host's own loading view for a mini-app's launch, and the listener that hears when the
 * loading starts, ends or fails.
 */
public class BdpCustomLaunchViewConfig {
    private final View appLaunchLoadingView;
    private final LaunchLoadingListener launchLoadingListener;

    private BdpCustomLaunchViewConfig(Builder builder) {
        appLaunchLoadingView = builder.appLaunchLoadingView;
        launchLoadingListener = builder.launchLoadingListener;
    }

    public View getAppLaunchLoadingView() {
        return appLaunchLoadingView;
    }

    public LaunchLoadingListener getLaunchLoadingListener() {
        return launchLoadingListener;
    }

    /** Lets the host's loading view act on the launch it shows. */
    public interface ILaunchLoadingController {
    }

    public interface LaunchLoadingListener {
        void onLoadingStart(ILaunchLoadingController controller);

        void onLoadingEnd();

        void onLoadingFail(String errMsg);
    }

    public static class Builder {
        private View appLaunchLoadingView;
        private LaunchLoadingListener launchLoadingListener;

        public Builder setAppLaunchLoadingView(View view) {
            appLaunchLoadingView = view;
            return this;
        }

        public Builder setAppLaunchLoadingListener(LaunchLoadingListener listener) {
            launchLoadingListener = listener;
            return this;
        }

        public BdpCustomLaunchViewConfig build() {
            return new BdpCustomLaunchViewConfig(this);
        }
    }
}
