/*
 * Callbacks a pager navigator receives: attach to and detach from a magic indicator, scroll
 * progress, page selection, scroll-state changes and a data refresh.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.Indicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
