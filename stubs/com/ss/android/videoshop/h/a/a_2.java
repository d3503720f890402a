// Stand-in for the video-shop player framework's layer (com.ss.android.videoshop, the maker's
// player framework, not rebuilt): a layer hands the video view its views (a(Context,
// LayoutInflater)), names the event codes it wants (j()) and handles them (a(f)); q() (also
// getHost(), getEventDispatcher()) is its layer host, which sends events and commands and finds
// the other layers by type. A layer's type is getLayerType(), e() or getVersion(), whichever the
// layer overrides; its level is getLayerLevel(), k() or getLayerId().
package com.ss.android.videoshop.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.f.f;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class a_2 {
    private LayerHost host;
    protected final Handler n = new Handler(Looper.getMainLooper());

    public void setHost(LayerHost host) {
        this.host = host;
    }

    public LayerHost q() {
        return host;
    }

    public LayerHost getHost() {
        return host;
    }

    public LayerHost getEventDispatcher() {
        return host;
    }

    public Handler getHandler() {
        return n;
    }

    public Context getContext() {
        return host == null ? null : host.a().getContext();
    }

    public m getVideoStateInquirer() {
        return host == null ? null : host.getVideoStateInquirer();
    }

    /** The layer's type, by which the host finds it. */
    public int getLayerType() {
        return e();
    }

    public int e() {
        return getVersion();
    }

    public int getVersion() {
        return 0;
    }

    public int getLayerLevel() {
        return k();
    }

    public int k() {
        return getLayerId();
    }

    public int getLayerId() {
        return 0;
    }

    public int getPriority() {
        return 0;
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return new ArrayList<>();
    }

    public Map<View, RelativeLayout.LayoutParams> a(Context context) {
        return null;
    }

    public ArrayList<Integer> j() {
        return new ArrayList<>();
    }

    public boolean a(f event) {
        return false;
    }
}
