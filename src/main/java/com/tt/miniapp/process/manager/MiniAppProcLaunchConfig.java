/*
 * Holds the options of one launch as plain fields that only the nested Builder writes, since the
 * private constructor leaves Builder as the only way to get an instance from outside. Each Builder
 * setter stores its value in the one config the builder owns and returns the builder, so calls
 * chain in any order and a later call for the same option replaces the earlier value. Options
 * never set keep Java's defaults: null strings, false flags and a zero strategy.
 */
package com.tt.miniapp.process.manager;

/**
 * How a launch asks for its process: the app and version, on the host's stack or its own, forced
 * cold or hot, in the host's process, a mini-game, shared, floating, and what it waits on
 * TTWebView for.
 */
public class MiniAppProcLaunchConfig {
    private String mAppId;
    private String mVersionType;
    private boolean mHostStack;
    private boolean mHostStackAlt;
    private boolean mForceColdBoot;
    private boolean mForceHotBoot;
    /**
     * Exposed through isForceInHostProcess rather than a getter named after the field.
     */
    private boolean mHostMode;
    private boolean mMicroGame;
    private boolean mShared;
    private boolean mFloatStyle;
    private boolean mFloatStyleAlt;
    private int mTtWebviewDependStrategy;

    private MiniAppProcLaunchConfig() {
    }

    public String getAppId() {
        return mAppId;
    }

    public String getVersionType() {
        return mVersionType;
    }

    public boolean isHostStack() {
        // Either host-stack flag counts: hostStack(false) with hostStackAlt(true) still gives
        // true, so a launch is off the host's stack only when both are false.
        return mHostStack || mHostStackAlt;
    }

    public boolean isForceColdBoot() {
        return mForceColdBoot;
    }

    public boolean isForceHotBoot() {
        return mForceHotBoot;
    }

    /** A host-mode launch runs in the host's own process. */
    public boolean isForceInHostProcess() {
        return mHostMode;
    }

    public boolean isMicroGame() {
        return mMicroGame;
    }

    public boolean isShared() {
        return mShared;
    }

    public boolean isFloatStyle() {
        // Follows the same rule as isHostStack: it is true when either float flag is set, so both
        // must be false for a launch that does not float.
        return mFloatStyle || mFloatStyleAlt;
    }

    public int getTtWebviewDependStrategy() {
        return mTtWebviewDependStrategy;
    }

    public static class Builder {
        private final MiniAppProcLaunchConfig mConfig = new MiniAppProcLaunchConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder versionType(String versionType) {
            mConfig.mVersionType = versionType;
            return this;
        }

        public Builder hostStack(boolean hostStack) {
            mConfig.mHostStack = hostStack;
            return this;
        }

        public Builder hostStackAlt(boolean hostStackAlt) {
            mConfig.mHostStackAlt = hostStackAlt;
            return this;
        }

        public Builder forceColdBoot(boolean forceColdBoot) {
            mConfig.mForceColdBoot = forceColdBoot;
            return this;
        }

        public Builder forceHotBoot(boolean forceHotBoot) {
            mConfig.mForceHotBoot = forceHotBoot;
            return this;
        }

        public Builder hostMode(boolean hostMode) {
            mConfig.mHostMode = hostMode;
            return this;
        }

        public Builder microGame(boolean microGame) {
            mConfig.mMicroGame = microGame;
            return this;
        }

        public Builder shared(boolean shared) {
            mConfig.mShared = shared;
            return this;
        }

        public Builder floatStyle(boolean floatStyle) {
            mConfig.mFloatStyle = floatStyle;
            return this;
        }

        public Builder floatStyleAlt(boolean floatStyleAlt) {
            mConfig.mFloatStyleAlt = floatStyleAlt;
            return this;
        }

        public Builder ttWebDependStrategy(int strategy) {
            mConfig.mTtWebviewDependStrategy = strategy;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so a setter called on the same builder
         * after build() still changes the config already returned.
         */
        public MiniAppProcLaunchConfig build() {
            return mConfig;
        }
    }
}
