/*
 * Defines a single-method listener that receives the IMenuItem passed in on each click.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.item

interface MenuItemActionListener {

    fun onMenuItemClick(menuItem: IMenuItem)

}
