package com.bytedance.bdp.appbase.meta.impl.pkg;

/**
 * What made the framework ask for a mini-app's meta or package; mainType is the kind of request
 * that it counts as: a launch (normal), an update after a launch (async), or any fetch before
 * the user opens the app (preload).
 */
public enum TriggerType {
    normal(RequestType.normal),
    start_page(RequestType.normal),
    async(RequestType.async),
    preload(RequestType.preload),
    preload_enhance(RequestType.preload),
    cp_preload(RequestType.preload),
    silence(RequestType.preload),
    prefetch_host(RequestType.preload),
    jump_single(RequestType.preload),
    jump_batch(RequestType.preload);

    private final RequestType mainType;

    TriggerType(RequestType mainType) {
        this.mainType = mainType;
    }

    public RequestType getMainType() {
        return mainType;
    }
}
