// Stand-in for the video-shop player framework's simple media view (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): a plain FrameLayout that draws no video. It keeps its
// layers, the play entity and whether it plays or was released: a() plays, b() pauses, c()
// releases, k() tells whether it plays, n() whether it was released. Its attach listener hears
// a(view) when the view is attached to a window and b(view) when it is detached; a(view, boolean)
// is never called here.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.ss.android.videoshop.api.a_2;
import com.ss.android.videoshop.d.b_2;
import java.util.ArrayList;
import java.util.List;

public class SimpleMediaView extends FrameLayout {
    private final List<com.ss.android.videoshop.h.a.a_2> layers = new ArrayList<>();
    private b_2 playEntity;
    private a_2 attachListener;
    private boolean playing;
    private boolean released;

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(com.ss.android.videoshop.h.a.a_2 layer) {
        layers.add(layer);
    }

    public void setPlayEntity(b_2 entity) {
        playEntity = entity;
        released = false;
    }

    public void setAttachListener(a_2 listener) {
        attachListener = listener;
    }

    /** Plays the entity, if one is set. */
    public void a() {
        if (playEntity != null) {
            playing = true;
            released = false;
        }
    }

    public void b() {
        playing = false;
    }

    public void c() {
        playing = false;
        released = true;
    }

    public boolean k() {
        return playing;
    }

    public boolean n() {
        return released;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachListener != null) {
            attachListener.a(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachListener != null) {
            attachListener.b(this);
        }
    }
}
