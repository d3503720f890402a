/*
 * Builds the "back home" title-menu entry. The constructor creates a MenuItemView with the
 * back-home icon and label and sends taps through dispatchMenuItemClick to the listener set on the
 * base class.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class BackHomeMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   /**
    * The Activity serves only as the view's context; the icon and label come from ResUtils.
    */
   public BackHomeMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_back_home_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_backhome));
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
    * Label and icon changes go straight to the view and replace the constructor's defaults.
    */
   @Override
   void setLabel(String label) {
      mItemView.setLabel(label);
   }

   @Override
   void setIcon(Drawable drawable) {
      mItemView.setIcon(drawable);
   }

   /**
    * Final, so a subclass cannot change the "back_home" id.
    */
   @Override
   public final String getId() {
      return "back_home";
   }


}
