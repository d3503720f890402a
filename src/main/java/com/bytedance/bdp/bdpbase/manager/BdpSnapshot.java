package com.bytedance.bdp.bdpbase.manager;

import org.json.JSONObject;

/**
 * The framework's runtime as BdpManager knows it, merged into one record: the content (JSON text)
 * and its overview. The merge is finished once the app modules are loaded.
 */
public final class BdpSnapshot {
    private final String mContent;
    private final JSONObject mOverview;
    private final boolean mMergeFinish;

    BdpSnapshot(String content, JSONObject overview, boolean mergeFinish) {
        mContent = content;
        mOverview = overview;
        mMergeFinish = mergeFinish;
    }

    public boolean isMergeFinish() {
        return mMergeFinish;
    }

    public String getContent() {
        return mContent;
    }

    public JSONObject getOverview() {
        return mOverview;
    }
}
