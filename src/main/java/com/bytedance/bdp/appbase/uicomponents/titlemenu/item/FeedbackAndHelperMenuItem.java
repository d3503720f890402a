/*
 * Builds the feedback-and-help title-menu entry. The constructor creates a MenuItemView with its
 * icon and FAQ-title label and sends taps through dispatchMenuItemClick to the base-class
 * listener.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class FeedbackAndHelperMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   public FeedbackAndHelperMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_feedback_helper_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_feedback_faq_list_title));
      mItemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dispatchMenuItemClick();
         }
      });
   }

   /**
    * Public here, unlike the package-private setIcon, so code outside this package can relabel the
    * entry.
    */
   @Override
   public void setLabel(String label) {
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

   /**
    * Final, so a subclass cannot change the "feedback_and_helper" id.
    */
   @Override
   public final String getId() {
      return "feedback_and_helper";
   }
}
