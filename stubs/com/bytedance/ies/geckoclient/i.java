// Stand-in for the offline-package SDK's update listener (com.bytedance.ies.geckoclient, not served): the steps
// of an update: local packages read, server check done or failed, each package downloaded and activated or failed.
package com.bytedance.ies.geckoclient;

import com.bytedance.ies.geckoclient.b.a_2;

import java.util.List;

public interface i {
    void a(List list);

    void a();

    void a(Exception e);

    void a(int id, a_2 packageInfo);

    void a(int id, a_2 packageInfo, Exception e);

    void b(int id, a_2 packageInfo);

    void b(int id, a_2 packageInfo, Exception e);
}
