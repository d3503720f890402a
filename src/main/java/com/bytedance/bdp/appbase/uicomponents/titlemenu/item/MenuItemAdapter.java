/*
 * Base for title-menu items that gives every IMenuItem method a default: null for getId, getView
 * and getCategory, and empty show and dismiss hooks. It also forwards clicks to one registered
 * listener. setLabel and setIcon are abstract and package-private, so only subclasses in this
 * package can implement them.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import android.graphics.drawable.Drawable;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;

public abstract class MenuItemAdapter implements IMenuItem {

    protected BdpAppContext appContext;

   protected MenuItemActionListener itemActionListener = null;

    public void setAppContext(BdpAppContext appContext) {
        this.appContext = appContext;
    }

   abstract void setLabel(String label);
   abstract void setIcon(Drawable drawable);

   public void setActionListener(MenuItemActionListener actionListener) {
      this.itemActionListener = actionListener;
   }

   /**
    * Does nothing when no listener has been set; otherwise it passes this item, so one listener
    * can serve several entries and tell which one was clicked.
    */
   protected void dispatchMenuItemClick() {
      if (itemActionListener != null) {
         itemActionListener.onMenuItemClick(this);
      }
   }

   @Override
   public String getId() {
      return null;
   }

   @Override
   public MenuItemView getView() {
      return null;
   }

   @Override
   public void onMenuShow() {

   }

   @Override
   public void onMenuDismiss() {

   }

   @Override
   public ItemCategory getCategory() {
      return null;
   }
}
