// Stand-in for the Lynx engine's UI object with an Android view (com.zenlafen.tasm.behavior.ui, not
// rebuilt): the view is made by createView when the element is made.
package com.zenlafen.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.k;

import java.util.HashMap;
import java.util.Map;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
    protected T mView;

    public LynxUI(k context) {
        super(context);
        mView = createView(context);
    }

    /** The element's view; an element that makes none has none. */
    protected T createView(Context context) {
        return null;
    }

    /** The view made with the engine's creation parameters: the plain view. */
    protected T createView(Context context, Object params) {
        return createView(context);
    }

    public T getView() {
        return mView;
    }

    /** The view that the children's views are put in. */
    public View getRealParentView() {
        return mView;
    }

    @Override
    public void setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
    }

    @Override
    public void boundingClientRect(ReadableMap params, Callback callback) {
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        Map<String, Object> rect = new HashMap<>();
        rect.put("left", location[0]);
        rect.put("top", location[1]);
        rect.put("width", mView.getWidth());
        rect.put("height", mView.getHeight());
        callback.invoke(0, rect);
    }

    @Override
    public void scrollIntoView(ReadableMap params) {
        mView.requestRectangleOnScreen(new Rect(0, 0, mView.getWidth(), mView.getHeight()));
    }

    /** The engine's step after making the element: the view was made with it, nothing is left. */
    public void initialize() {
    }
}
