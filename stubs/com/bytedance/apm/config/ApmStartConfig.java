// Stand-in for the APM SDK's start configuration (com.bytedance.apm.config): the executor it uses.
package com.bytedance.apm.config;

import java.util.concurrent.ExecutorService;

/**
 * Keeps only the injected executor; build() without injectExecutor leaves it null.
 */
public final class ApmStartConfig {
    public final ExecutorService executor;

    private ApmStartConfig(ExecutorService executor) {
        this.executor = executor;
    }

    public static final class Builder {
        private ExecutorService executor;

        public Builder injectExecutor(ExecutorService e) {
            executor = e;
            return this;
        }

        public ApmStartConfig build() {
            return new ApmStartConfig(executor);
        }
    }
}
