// Stand-in for the Lynx engine's UI object (com.zenlafen.tasm.behavior.ui, not rebuilt; Lynx is a
// renderer): a page element's sign, id selector, context and children, and the engine's calls on it
// that the project's components override or make.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.a.a_2;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class LynxBaseUI {
    private static int nextSign = 1;

    protected final k mContext;
    protected final int sign;
    protected final List<LynxBaseUI> mChildren = new ArrayList<>();
    private String idSelector;
    private String name;
    protected Map<String, a_2> mEvents;
    protected int mLeft, mTop, mWidth, mHeight, mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    protected int mBorderLeftWidth, mBorderTopWidth, mBorderRightWidth, mBorderBottomWidth;

    public LynxBaseUI(k context) {
        mContext = context;
        synchronized (LynxBaseUI.class) {
            sign = nextSign++;
        }
        context.register(this);
    }

    /** An element of the engine's fiber tree: it gets its context later, and no sign register. */
    protected LynxBaseUI() {
        mContext = null;
        synchronized (LynxBaseUI.class) {
            sign = nextSign++;
        }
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

    /** The element's name attribute, as the engine sets it. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether the element lays out its children itself rather than the engine. */
    public boolean needCustomLayout() {
        return false;
    }

    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(index, child);
    }

    public void removeChild(LynxBaseUI child) {
        mChildren.remove(child);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public LynxBaseUI getChildAt(int index) {
        return mChildren.get(index);
    }

    /** The events that the page listens to on this element, by name. */
    public void setEvents(Map<String, a_2> events) {
        mEvents = events;
    }

    /** The engine's layout of the element: its box in its parent, then onLayoutUpdated. */
    public void updateLayout(int left, int top, int width, int height) {
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
        onLayoutUpdated();
    }

    public void onLayoutUpdated() {
    }

    /** Called by the engine before the element is laid out. */
    public void measure() {
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public int getScrollX() {
        return 0;
    }

    public int getScrollY() {
        return 0;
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

    /** The caret colour property, as the engine hands it on; an element with no caret has none. */
    public void setCaretColor(String color) {
    }

    /** Called when the element leaves the page. */
    public void destroy() {
    }
}
