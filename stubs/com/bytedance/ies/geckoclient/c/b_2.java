// Stand-in for the offline-package SDK's downloader type (com.bytedance.ies.geckoclient, not served): the type of
// GeckoConfig's downloader; no member of it is called.
package com.bytedance.ies.geckoclient.c;

public interface b_2 {
}
