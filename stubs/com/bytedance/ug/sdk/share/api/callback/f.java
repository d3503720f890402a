// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the download callback: started or paused a(), progress a(int), done b(), failed a(Throwable), cancelled c().
package com.bytedance.ug.sdk.share.api.callback;

public interface f {
    void a();

    void a(int progress);

    void b();

    void a(Throwable error);

    void c();
}
