/*
 * Builds the record-problem title-menu entry. The constructor creates a MenuItemView with the
 * start-record icon and the record-problem label and sends taps to dispatchMenuItemClick, so the
 * base-class listener receives this item.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

public class RecordProblemMenuItem extends MenuItemAdapter {
   private MenuItemView mItemView;

   public RecordProblemMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      mItemView = new MenuItemView(context, style);
      mItemView.setIcon(ResUtils.getDrawable(R.drawable.bdpapp_m_icon_start_record_problem_menu_item));
      mItemView.setLabel(ResUtils.getString(R.string.bdpapp_m_record_problem));
      mItemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dispatchMenuItemClick();
         }
      });
   }

   /**
    * setLabel and setIcon are how callers replace the constructor's label and icon after creation.
    */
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

   /**
    * Final, so a subclass cannot change the "record_problem" id.
    */
   @Override
   public final String getId() {
      return "record_problem";
   }
}
