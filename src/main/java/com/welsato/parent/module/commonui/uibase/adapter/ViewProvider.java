/*
 * Declares a contract for supplying a view for each position, along with that position's item,
 * title and view type.
 */
package com.welsato.parent.module.commonui.uibase.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewProvider {

    int getCount();

    Object getItem(int position);

    View getView(int position, View convertView, ViewGroup parent);

    CharSequence getTitle(int position);

    int getViewType(int index);
}
