/*
 * Fallback TemplateProvider that TemplateManager.init uses when the init config has no provider,
 * with pool size 3 and no tags.
 */
package com.bytedance.bytewebview.template;

import java.util.List;

class DefaultTemplateConfig implements TemplateProvider {
    @Override
    public int getPoolSize() {
        return 3;
    }

    @Override
    public List<String> getTags() {
        return null;
    }
}
