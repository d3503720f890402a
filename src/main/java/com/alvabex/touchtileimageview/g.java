package com.alvabex.touchtileimageview;

/**
 * What a TouchTileImageView reports while its image is pulled down: a(fraction) the share of the
 * background that still shows (1 opaque, 0 gone), a() the image was pulled away and the screen
 * should close at once, b() the pull was let go short and the image went back, c() the screen
 * should leave the way back does (a tap, or a pull in the TransitionAndScale style).
 */
public interface g {
    void a(float fraction);

    void a();

    void b();

    void c();
}
