package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

/**
 * How an API behaves while the mini-app is in the background. Every API info names DEFAULT:
 * it runs in the foreground and in the background alike.
 */
public final class ForeBackStrategyInfoEntity {
    public static final ForeBackStrategyInfoEntity DEFAULT = new ForeBackStrategyInfoEntity();

    private ForeBackStrategyInfoEntity() {
    }
}
