// Stand-in for the video-shop player framework's layer (com.ss.android.videoshop, the maker's
// player framework, not rebuilt): a layer hands the video view its views (a(Context,
// LayoutInflater)), names the event codes it wants (j()) and handles them (a(f)); q() is the view
// that hosts it, where layers find each other by type.
package com.ss.android.videoshop.h.a;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.ss.android.videoshop.f.f;
import com.ss.android.videoshop.j.b_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class a_2 {
    private b_2 host;

    public void setHost(b_2 host) {
        this.host = host;
    }

    public b_2 q() {
        return host;
    }

    /** The layer's type, by which q().a(int) finds it; 0 when it has none. */
    public int getLayerType() {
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
