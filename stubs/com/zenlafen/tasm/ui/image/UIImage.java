// Stand-in for the Lynx engine's image element (com.zenlafen.tasm.ui.image, not rebuilt): a UI
// object whose Android view is an image view; keeps whether the image may be cached locally.
package com.zenlafen.tasm.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.zenlafen.tasm.behavior.k;
import com.zenlafen.tasm.behavior.ui.view.UISimpleView;

public class UIImage<T> extends UISimpleView<ImageView> {
    private boolean localCache;

    public UIImage(k context) {
        super(context);
    }

    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    public void setLocalCache(boolean enable) {
        localCache = enable;
    }

    public boolean isLocalCache() {
        return localCache;
    }
}
