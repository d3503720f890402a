/*
 * Builds the project-mode title-menu entry, labelled with the debug-mode string. The constructor
 * creates the MenuItemView with its icon and label and routes taps through dispatchMenuItemClick
 * to the listener on the base class.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class ProjectModeMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   public ProjectModeMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_project_mode_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_debug_mode));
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
    * Both setters write straight to the view, overriding what the constructor set.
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
    * Final, so a subclass cannot change the "project_mode" id.
    */
   @Override
   public final String getId() {
      return "project_mode";
   }
}
