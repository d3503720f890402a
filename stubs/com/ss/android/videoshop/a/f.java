// Stand-in for the video-shop player framework's player listener (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): the callbacks that the project's listeners implement.
// The view stand-in (j.b_2) calls a(m, b_2) when prepared, f(m, b_2) at render start,
// a(m, b_2, int) on a playback state change (0 stopped, 1 playing, 2 paused),
// a(m, b_2, Resolution, boolean) on a resolution switch, e(m, b_2) on completion,
// g(m, b_2) before release and b(m, b_2) after it, a(m, b_2, Error) on an error and
// b(m, b_2, int) on a status exception; the others are never called here.
package com.ss.android.videoshop.a;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.e.b_2;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.Error;

public interface f {
    void a(m player, b_2 entity, int value);
    void a(m player, b_2 entity, boolean first, int value, boolean second, boolean third);
    void a(m player, b_2 entity, Resolution resolution, int value);
    void a(m player, b_2 entity, long value);
    void a(m player, b_2 entity, Error error);
    boolean a(m player, b_2 entity, com.ss.android.videoshop.b.b_2 extra);
    void a(m player, b_2 entity, int value, int extra);
    void a(m player, b_2 entity);
    void a(m player, b_2 entity, VideoContext context, boolean first, int value, boolean second, boolean third);
    void k(m player, b_2 entity);
    void m(m player, b_2 entity);
    boolean a(m player, b_2 entity, boolean first, int value, boolean second);
    void b(m player, b_2 entity);
    void i(m player, b_2 entity);
    void b(m player, b_2 entity, int value);
    void b(m player, b_2 entity, long value);
    void b(m player, b_2 entity, int value, int extra);
    void b(m player, b_2 entity, boolean flag);
    void f(m player, b_2 entity);
    void j(m player, b_2 entity);
    void e(m player, b_2 entity);
    void d(m player, b_2 entity);
    void n(m player, b_2 entity);
    void c(m player, b_2 entity);
    void c(m player, b_2 entity, int value);
    void c(m player, b_2 entity, boolean flag);
    void d(m player, b_2 entity, int value);
    void f(m player, b_2 entity, int value);
    void h(m player, b_2 entity);
    void e(m player, b_2 entity, int value);
    void l(m player, b_2 entity);
    void g(m player, b_2 entity);
    void a(m player, b_2 entity, boolean flag);
    void g(m player, b_2 entity, int value);
    void a(m player, b_2 entity, Resolution resolution, boolean flag);
}
