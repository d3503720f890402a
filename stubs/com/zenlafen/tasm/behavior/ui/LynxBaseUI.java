// Stand-in for the Lynx engine's UI object (com.zenlafen.tasm.behavior.ui, not rebuilt; Lynx is a
// renderer): a page element's sign, id selector, context and children, and the engine's calls on it
// that the project's components override or make.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.q;

import java.util.ArrayList;
import java.util.List;

public abstract class LynxBaseUI {
    private static int nextSign = 1;

    protected final k mContext;
    protected final int sign;
    protected final List<LynxBaseUI> mChildren = new ArrayList<>();
    private String idSelector;

    public LynxBaseUI(k context) {
        mContext = context;
        synchronized (LynxBaseUI.class) {
            sign = nextSign++;
        }
        context.register(this);
    }

    public int getSign() {
        return sign;
    }

    /** The context as the page's context, or null when the element has none. */
    public LynxContext getLynxContext() {
        return mContext instanceof LynxContext ? (LynxContext) mContext : null;
    }

    public String getIdSelector() {
        return idSelector;
    }

    public void setIdSelector(String idSelector) {
        this.idSelector = idSelector;
    }

    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(index, child);
    }

    public boolean isUserInteractionEnabled() {
        return true;
    }

    public void updateProperties(q props) {
    }

    public void onPropsUpdated() {
    }

    public void updateExtraData(Object extraData) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setBorderRadius(int index, String radius) {
    }

    public void setBorderStyle(int index, int style) {
    }

    public void setBorderColor(int index, int color) {
    }

    public void setBorderWidth(int index, int width) {
    }

    /** Answers code 0 and the element's box; a UI object without a view has none. */
    public void boundingClientRect(ReadableMap params, Callback callback) {
        callback.invoke(0);
    }

    public void scrollIntoView(ReadableMap params) {
    }
}
