/*
 * Host hooks Morpheus relies on: the application, a way to run plugin network requests, and build
 * identifiers.
 */
package com.bytedance.morpheus;

import android.app.Application;

public interface IMorpheusAdapter {

    Application getApplication();

    String executePluginRequest(int id, String url, byte[] postData, String mime) throws Exception;

    int getUpdateVersionCode();

    String getReleaseBuild();
}
