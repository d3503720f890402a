/*
 * Builds the restart title-menu entry. The constructor creates a MenuItemView with the restart
 * icon and label and passes taps through dispatchMenuItemClick to the listener set on the base
 * class.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class RestartMiniAppMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;
   private Activity mActivity;

   public RestartMiniAppMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      this.mActivity = context;
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_restart_miniapp_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_restart_program));
      mItemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dispatchMenuItemClick();
         }
      });
   }

   @Override
   public final MenuItemView getView() {
      return mItemView;
   }

   /**
    * Final, so a subclass cannot change the "restart_mini_app" id.
    */
   @Override
   public final String getId() {
      return "restart_mini_app";
   }

   /**
    * setLabel and setIcon both ignore their argument, so this entry keeps the label and icon set
    * in the constructor.
    */
   @Override
   void setLabel(String label) {

   }

   @Override
   void setIcon(Drawable drawable) {

   }
}
