// Stand-in for the deep-link SDK's app-link callback (com.bytedance.ug.sdk.deeplink, not served):
// the hosts the app owns and the handler that opens a link.
package com.bytedance.ug.sdk.deeplink;

import java.util.List;

public interface CallBackForAppLink {
    List<String> getHostList();

    boolean dealWithSchema(String schema);
}
