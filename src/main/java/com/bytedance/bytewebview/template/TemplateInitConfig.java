/*
 * Immutable init options for TemplateManager, created through newBuilder. The provider may stay
 * null, in which case TemplateManager.init substitutes DefaultTemplateConfig.
 */
package com.bytedance.bytewebview.template;

public class TemplateInitConfig {
    private TemplateProvider provider;

    private TemplateInitConfig(TemplateInitConfigBuilder builder) {
        this.provider = builder.provider;
    }

    public static TemplateInitConfigBuilder newBuilder() {
        return new TemplateInitConfigBuilder();
    }

    public TemplateProvider getProvider() {
        return provider;
    }

    public final static class TemplateInitConfigBuilder {
        public TemplateProvider provider;

        /**
         * The constructor is private, so builders come only from TemplateInitConfig.newBuilder.
         */
        private TemplateInitConfigBuilder() {

        }

        public TemplateInitConfigBuilder setProvider(TemplateProvider provider) {
            this.provider = provider;
            return this;
        }

        public TemplateInitConfig build() {
            return new TemplateInitConfig(this);
        }
    }

}
