/*
 * Builds the settings title-menu entry with its icon and label. The click handler, which calls
 * dispatchMenuItemClick, is kept in a field so that other code can fetch and reuse it through
 * getClickListener.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class SettingsMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;
   private View.OnClickListener mClickListener;

   public SettingsMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_settings_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_settings));

      // Stored before it is attached, so the view and getClickListener share one instance.
      mClickListener = new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dispatchMenuItemClick();
         }
      };
      mItemView.setOnClickListener(mClickListener);
   }

   @Override
   public final MenuItemView getView() {
      return mItemView;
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
    * Returns the handler the view uses. Calling its onClick has the same effect as a tap and
    * notifies the base-class listener.
    */
   public View.OnClickListener getClickListener() {
      return mClickListener;
   }

   /**
    * Final, so a subclass cannot change the "settings" id.
    */
   @Override
   public final String getId() {
      return "settings";
   }
}
