/*
 * Builds the share title-menu entry and reports the SHARE category. By default, taps go through
 * dispatchMenuItemClick to the base-class listener. setOnClickListener replaces that path with a
 * parameterless callback.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class ShareMenuItem extends MenuItemAdapter {
    private MenuItemView mItemView;

    public ShareMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
        mItemView = new MenuItemView(context, style);
        mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_share_menu_item));
        mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_share));
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchMenuItemClick();
            }
        });
    }

    @Override
    public MenuItemView getView() {
        return mItemView;
    }

    /**
     * Overrides the base default of null, so code grouping entries by category can single this one
     * out.
     */
    @Override
    public ItemCategory getCategory() {
        return ItemCategory.SHARE;
    }

    @Override
    void setLabel(String label) {
        mItemView.setLabel(label);
    }

    @Override
    void setIcon(Drawable drawable) {
        mItemView.setIcon(drawable);
    }

    /**
     * Replaces the view's click listener, so after this call taps reach only the given callback
     * and the base-class listener is no longer notified. A null argument is stored without a check
     * and throws NullPointerException on the first tap.
     */
    public void setOnClickListener(final OnClickListener onClickListener) {
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick();
            }
        });
    }

    /**
     * Takes no arguments, so the receiver gets neither the view nor the item.
     */
    public interface OnClickListener {
        void onClick();
    }

    @Override
    public final String getId() {
        return "share";
    }
}
