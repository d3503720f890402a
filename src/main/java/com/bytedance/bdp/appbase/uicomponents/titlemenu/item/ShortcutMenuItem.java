/*
 * Builds the add-shortcut title-menu entry. The constructor creates a MenuItemView with the
 * shortcut icon and label and sends taps through dispatchMenuItemClick to the listener on the base
 * class.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class ShortcutMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   public ShortcutMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_shortcut_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_add_short_cut));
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
    * Both setters write straight to the view, replacing the constructor's label and icon.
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
    * Final, so a subclass cannot change the "generate_shortcut" id.
    */
   @Override
   public final String getId() {
      return "generate_shortcut";
   }
}
