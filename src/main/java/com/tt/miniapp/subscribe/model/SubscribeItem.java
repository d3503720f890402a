package com.tt.miniapp.subscribe.model;

/**
 * One template's answer in the subscription dialog, reported to the server: the template, the
 * action sent for it, whether the user accepted, and whether the answer is kept in the cache.
 */
public class SubscribeItem {
    private final String templateId;
    private final long action;
    private final boolean accept;
    private final boolean shouldCache;

    public SubscribeItem(String templateId, long action, boolean accept, boolean shouldCache) {
        this.templateId = templateId;
        this.action = action;
        this.accept = accept;
        this.shouldCache = shouldCache;
    }

    public String getTemplateId() {
        return templateId;
    }

    public Long getAction() {
        return action;
    }

    public boolean isAccept() {
        return accept;
    }

    public boolean shouldCache() {
        return shouldCache;
    }
}
