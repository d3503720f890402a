/*
 * Validated description of one template: its id, its inline template text or URL, and its WebView
 * reuse and preload flags. Instances come only from TemplateInfoBuilder.build. The constructor
 * enforces the id and content rules and creates the TemplateOperate used for data injection and
 * page quit.
 */
package com.bytedance.bytewebview.template;

import android.text.TextUtils;

import com.bytedance.bytewebview.log.Logger2;

import java.util.concurrent.atomic.AtomicInteger;

public class TemplateInfo {
    /**
     * Shared by every instance, so markUsed counts uses across all templates, not per template.
     */
    private static final AtomicInteger counter = new AtomicInteger(0);

    private String templateId;

    private String templateStr;

    private String templateUrl;

    private boolean reuseWebView;

    private TemplateOperate operate;

    private boolean hasInlineTemplate = false;

    private boolean alwaysCreateWebView = true;
    private boolean preloadDetail;

    private TemplateInfo(TemplateInfoBuilder templateInfoBuilder) {
        this.templateId = templateInfoBuilder.templateId;
        this.templateStr = templateInfoBuilder.templateStr;
        this.templateUrl = templateInfoBuilder.templateUrl;
        this.reuseWebView = templateInfoBuilder.reuseWebView;
        this.alwaysCreateWebView = templateInfoBuilder.alwaysCreateWebView;
        this.preloadDetail = templateInfoBuilder.preloadDetail;

        // Validation runs after copying, so a bad builder makes build throw NullPointerException.
        if (TextUtils.isEmpty(templateId)) {
            throw new NullPointerException("TextUtils.isEmpty(templateId)");
        }
        // Either source is enough; e.g. an empty templateStr with a non-empty templateUrl passes.
        if (TextUtils.isEmpty(templateStr) && TextUtils.isEmpty(templateUrl)) {
            throw new NullPointerException("templateStr和templateUrl不能同时为null或空白,至少要设置一个");
        }
        // Checks for null rather than emptiness, so an empty but non-null templateStr still counts
        // as inline.
        if (templateStr != null) {
            hasInlineTemplate = true;
        }
        operate = TemplateOperateFactory.create(templateId);

    }

    public boolean isPreloadDetail() {
        return preloadDetail;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateStr() {
        return templateStr;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    boolean isReuseWebView() {
        return reuseWebView;
    }

    void markUsed() {
        counter.getAndIncrement();
    }

    boolean hasTemplateStr() {
        return hasInlineTemplate;
    }

    boolean shouldAlwaysCreateWebView() {
        Logger2.debug("tpl_info", "alwaysCreateWebViewWhileGet " + alwaysCreateWebView);
        return alwaysCreateWebView;
    }

    TemplateOperate getOperate() {
        return operate;
    }

    /**
     * The fields are public, so templateStr, alwaysCreateWebView and preloadDetail, which have no
     * setters, are set by direct assignment before build.
     */
    public static class TemplateInfoBuilder {
        public final String templateId;
        public String templateStr = null;
        public String templateUrl = null;
        public boolean reuseWebView = false;
        public boolean alwaysCreateWebView = true;
        public boolean preloadDetail;

        public TemplateInfoBuilder(String templateKey) {
            this.templateId = templateKey;
        }

        public TemplateInfoBuilder setTemplateUrl(String templateUrl) {
            this.templateUrl = templateUrl;
            return this;
        }

        public TemplateInfoBuilder setReuseWebView(boolean reuseWebView) {
            this.reuseWebView = reuseWebView;
            return this;
        }

        public TemplateInfo build() {
            return new TemplateInfo(this);
        }
    }
}
