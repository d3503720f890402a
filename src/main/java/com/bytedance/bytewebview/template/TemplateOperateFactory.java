package com.bytedance.bytewebview.template;

/**
 * The data injection that a template gets: the default one for every template.
 */
class TemplateOperateFactory {
    static TemplateOperate create(String templateId) {
        return new DefaultTemplateDataInjection();
    }
}
