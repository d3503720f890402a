/*
 * Contract for a title-menu entry: an id, its view, show and dismiss hooks, and a category whose
 * only value is SHARE.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item;

import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView;

public interface IMenuItem {
   enum ItemCategory {
      SHARE
   }

   String getId();

   MenuItemView getView();

   void onMenuShow();

   void onMenuDismiss();

   ItemCategory getCategory();
}
