// Stand-in for the video-shop player framework's attach listener of a simple media view
// (com.ss.android.videoshop, the maker's player framework, not rebuilt).
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

public interface a_2 {
    void a(SimpleMediaView view);

    void b(SimpleMediaView view);

    void a(SimpleMediaView view, boolean flag);
}
