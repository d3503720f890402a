// Stand-in for the video-shop player framework's layer host (com.ss.android.videoshop, the maker's
// player framework, not rebuilt): it holds a video view's layers, adds their views to the view,
// sends each layer the events it asks for and hands the layers' commands to the view.
package com.ss.android.videoshop.h.a;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.f.f;
import com.ss.android.videoshop.j.b_2;
import java.util.ArrayList;
import java.util.List;

public class LayerHost {
    private final b_2 view;
    private final List<a_2> layers = new ArrayList<>();

    public LayerHost(b_2 view) {
        this.view = view;
    }

    /** The view that holds the layers' views. */
    public b_2 a() {
        return view;
    }

    public m getVideoStateInquirer() {
        return view.getVideoStateInquirer();
    }

    /** Adds a layer and its views. */
    public void a(a_2 layer) {
        if (layer == null || layers.contains(layer)) {
            return;
        }
        layer.setHost(this);
        layers.add(layer);
        List<Pair<View, RelativeLayout.LayoutParams>> views = layer.a(view.getContext(), LayoutInflater.from(view.getContext()));
        if (views != null) {
            for (Pair<View, RelativeLayout.LayoutParams> item : views) {
                if (item.first.getParent() == null) {
                    view.addView(item.first, item.second);
                }
            }
        }
    }

    /** The layer of a type, or null. */
    public a_2 a(int layerType) {
        for (a_2 layer : layers) {
            if (layer.getLayerType() == layerType) {
                return layer;
            }
        }
        return null;
    }

    /** Sends an event to each layer that asks for its code. */
    public void a(f event) {
        if (event == null) {
            return;
        }
        for (a_2 layer : new ArrayList<>(layers)) {
            if (layer.j().contains(event.c())) {
                layer.a(event);
            }
        }
    }

    /** Hands a layer's command to the view. */
    public void a(com.ss.android.videoshop.b.b_2 command) {
        view.execCommand(command);
    }
}
