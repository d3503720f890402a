package com.bytedance.bdp.bdpplatform.service.i18n;

import com.bytedance.bdp.serviceapi.defaults.i18n.BdpI18nService;

import java.util.Locale;

/**
 * The host's language for mini-apps: the system's; the open-API domain is kept as it is.
 */
public class BdpI18nServiceImpl implements BdpI18nService {
    @Override
    public String replaceOpenApiDomain() {
        return "";
    }

    @Override
    public boolean isEnableOpenSchemaAnimation() {
        return true;
    }

    @Override
    public Locale getInitLocale() {
        return Locale.getDefault();
    }
}
