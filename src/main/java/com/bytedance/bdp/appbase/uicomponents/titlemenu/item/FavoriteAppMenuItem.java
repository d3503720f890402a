/*
 * Builds the "favorite" title-menu entry, whose icon and label switch between a collect state and
 * a remove-collection state. The constructor only creates the view and wires taps to
 * dispatchMenuItemClick, so the view has no icon or label until setCollected runs. setCollected
 * picks the icon, fills in any missing label from the activity's string resources and shows the
 * label that matches the state.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.welsato.android.h.parent.R;

import java.util.LinkedHashSet;

public class FavoriteAppMenuItem extends MenuItemAdapter {
   /**
    * Static, so a single set is shared by every instance and by any code that reaches it through
    * the class.
    */
   public static LinkedHashSet<String> sFavoriteSet;

   private MenuItemView mItemView;
   private final Activity mActivity;

   private String mCollectLabel;
   private String mRemoveCollectionLabel;

   public FavoriteAppMenuItem(Activity context, MenuItemView.MenuItemStyle style) {
      this.mActivity = context;
      mItemView = new MenuItemView(context, style);
      mItemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
               dispatchMenuItemClick();
         }
      });
   }

   /**
    * With no custom labels, setCollected(true) shows the remove-favorite icon and the
    * remove-collect string. setCollected(false) shows the favorite icon and the collect string.
    */
   public void setCollected(boolean isCollected) {
      mItemView.setIcon(makeIcon(mActivity, isCollected));

      if (this.mCollectLabel == null) {
         this.mCollectLabel = mActivity.getResources().getString(R.string.bdpapp_m_collect);
      }
      if (this.mRemoveCollectionLabel == null) {
         this.mRemoveCollectionLabel = mActivity.getResources().getString(R.string.bdpapp_m_remove_collect);
      }
      mItemView.setLabel(makeLabel(mActivity, isCollected));


   }

   /**
    * Only stores the two labels; the view keeps its current text until the next setCollected call,
    * and any label left null is filled from resources there.
    */
   public void setLabel(String mCollectLabel, String mRemoveCollectionLabel) {
      this.mCollectLabel = mCollectLabel;
      this.mRemoveCollectionLabel = mRemoveCollectionLabel;
   }

   private Drawable makeIcon(Activity context, boolean isCollected) {
      return isCollected
          ? ResUtils.getDrawable(R.drawable.bdpapp_m_icon_remove_favorite_miniapp_menu_item)
          : ResUtils.getDrawable(R.drawable.bdpapp_m_icon_favorite_miniapp_menu_item);
   }

   /**
    * Reads the stored fields rather than resources, so it relies on setCollected having filled in
    * any null label first.
    */
   private String makeLabel(Context context, boolean isCollected) {
      return isCollected
          ? this.mRemoveCollectionLabel
          : this.mCollectLabel;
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
      return "favorite";
   }
}
