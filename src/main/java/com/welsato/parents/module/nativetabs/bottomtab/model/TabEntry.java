package com.welsato.parents.module.nativetabs.bottomtab.model;

import java.util.Objects;

/** A tab as the bar shows it: the tab, and whether it is the selected one. */
public class TabEntry {
    private final com.welsato.parents.module.nativetabs.tab.TabEntry tabItem;
    private final boolean selected;

    public TabEntry(com.welsato.parents.module.nativetabs.tab.TabEntry tabItem, boolean selected) {
        this.tabItem = tabItem;
        this.selected = selected;
    }

    public com.welsato.parents.module.nativetabs.tab.TabEntry getTabItem() {
        return tabItem;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The same tab, selected when its tag is the given one. */
    public TabEntry withSelectedTag(String selectedTag) {
        return new TabEntry(tabItem, tabItem.tabTag().equals(selectedTag));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabEntry)) return false;
        TabEntry that = (TabEntry) o;
        return selected == that.selected && Objects.equals(tabItem, that.tabItem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabItem, selected);
    }
}
