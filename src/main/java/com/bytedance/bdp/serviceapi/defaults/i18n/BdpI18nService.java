package com.bytedance.bdp.serviceapi.defaults.i18n;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Locale;

/**
 * The host's language and region settings for the framework.
 */
public interface BdpI18nService extends IBdpService {
    /** The open-API domain that replaces the default one, or empty to keep it. */
    String replaceOpenApiDomain();

    boolean isEnableOpenSchemaAnimation();

    Locale getInitLocale();
}
