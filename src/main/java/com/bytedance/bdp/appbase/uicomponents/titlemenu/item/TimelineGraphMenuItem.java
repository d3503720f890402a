/*
 * Builds a title-menu entry whose MenuItemView is created once in the constructor with a fixed
 * icon and label. Clicks on that view are forwarded to dispatchMenuItemClick, and the label and
 * icon setters write straight through to the same view.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class TimelineGraphMenuItem extends MenuItemAdapter {
  MenuItemView mItemView;

  public TimelineGraphMenuItem(Activity activity, MenuItemView.MenuItemStyle style) {
    mItemView = new MenuItemView(activity, style);
    mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_project_mode_menu_item));
    mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_create_timeline_diagram));
    mItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        dispatchMenuItemClick();
      }
    });
  }

  @Override
  void setLabel(String label) {
    mItemView.setLabel(label);
  }

  @Override
  void setIcon(Drawable drawable) {
    mItemView.setIcon(drawable);
  }

  @Override
  public MenuItemView getView() {
    return mItemView;
  }

  @Override
  public String getId() {
    // A constant id, identical for every instance of this item.
    return "timeline_graph";
  }
}
