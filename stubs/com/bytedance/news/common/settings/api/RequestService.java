// Stand-in for the settings SDK's request service interface (com.bytedance.news.common.settings.api,
// not served): the app fetches the settings and answers with a Response.
package com.bytedance.news.common.settings.api;

public interface RequestService {
    Response request();
}
