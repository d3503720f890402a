/*
 * Builds the see-profile title-menu entry. The constructor sets only the icon and wires taps to
 * dispatchMenuItemClick, so the entry has no label until setLabel is called.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class SeeProfileMenuItem extends MenuItemAdapter {
   private Activity mActivity;
   private MenuItemView mItemView;

   public SeeProfileMenuItem(Activity activity, MenuItemView.MenuItemStyle style) {
      this.mActivity = activity;
      mItemView = new MenuItemView(activity, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_see_profile_menu_item));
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
    * This is the only place the label gets set, so callers must supply it after construction.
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
    * Final, so a subclass cannot change the "see_profile" id.
    */
   @Override
   public final String getId() {
      return "see_profile";
   }


}
