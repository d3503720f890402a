/*
 * Builds the "about" title-menu entry. The constructor creates a MenuItemView with the about icon
 * and label from ResUtils and routes taps to dispatchMenuItemClick, so the listener set on the
 * base class receives this item.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class AboutMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   public AboutMenuItem(Activity activity, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(activity, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_about_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_about));
      mItemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dispatchMenuItemClick();
         }
      });
   }

   /**
    * Both setters write straight to the view, replacing the label or icon chosen in the
    * constructor.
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
    * getView and getId are final, so a subclass cannot swap the view or change the "about" id.
    */
   @Override
   public final MenuItemView getView() {
      return mItemView;
   }

   @Override
   public final String getId() {
      return "about";
   }
}
