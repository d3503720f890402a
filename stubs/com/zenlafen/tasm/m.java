// Stand-in for the Lynx engine's view builder (com.zenlafen.tasm, not rebuilt): keeps the element
// behaviors, the group, the layout switches and the preset measure specs, and builds a LynxView
// that holds them.
package com.zenlafen.tasm;

import android.content.Context;

import com.zenlafen.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.List;

public class m {
    final List<Behavior> behaviors = new ArrayList<>();
    k group;
    boolean asyncLayout;
    ThreadStrategyForRendering threadStrategy = ThreadStrategyForRendering.ALL_ON_UI;
    int widthMeasureSpec, heightMeasureSpec;

    public m b(List<Behavior> list) {
        behaviors.addAll(list);
        return this;
    }

    public m b(k lynxGroup) {
        group = lynxGroup;
        return this;
    }

    public m b(boolean enableAsyncLayout) {
        asyncLayout = enableAsyncLayout;
        return this;
    }

    public m b(ThreadStrategyForRendering strategy) {
        threadStrategy = strategy;
        return this;
    }

    public m b(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        return this;
    }

    public LynxView a(Context context) {
        LynxView view = new LynxView(context);
        view.behaviors.addAll(behaviors);
        view.group = group;
        view.asyncLayout = asyncLayout;
        view.threadStrategy = threadStrategy;
        view.widthMeasureSpec = widthMeasureSpec;
        view.heightMeasureSpec = heightMeasureSpec;
        return view;
    }
}
