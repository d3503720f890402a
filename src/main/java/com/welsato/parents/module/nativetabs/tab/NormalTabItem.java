/*
 * Holds one bottom-bar tab's tag, its names and icons for the selected and unselected states, and
 * a red-point flag, and hands the bar a snapshot of itself through duplicate(). Every field but
 * the red-point flag is fixed at construction.
 */
package com.welsato.parents.module.nativetabs.tab;

import com.welsato.parents.module.nativetabs.bean.anim.TabAnimationInfo;

import java.util.Objects;

/** A tab with a name and an icon for each of its states, and a red point when something waits in it. */
public class NormalTabItem implements TabEntry {
    private final String tag;
    private final String selectedName;
    private final String unselectedName;
    private final TabAnimationInfo selectedIcon;
    private final TabAnimationInfo unselectedIcon;
    /**
     * The only mutable field. equals and hashCode include it, so changing it while the item is a
     * key in a hash-based set or map leaves it filed under its old hash.
     */
    private boolean showRedPoint;

    public NormalTabItem(String tag, String selectedName, String unselectedName,
                         TabAnimationInfo selectedIcon, TabAnimationInfo unselectedIcon, boolean showRedPoint) {
        this.tag = tag;
        this.selectedName = selectedName;
        this.unselectedName = unselectedName;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.showRedPoint = showRedPoint;
    }

    @Override
    public String tabTag() {
        return tag;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public String getUnselectedName() {
        return unselectedName;
    }

    public TabAnimationInfo getSelectedIcon() {
        return selectedIcon;
    }

    public TabAnimationInfo getUnselectedIcon() {
        return unselectedIcon;
    }

    public boolean getShowRedPoint() {
        return showRedPoint;
    }

    public boolean isRedPointOn() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    @Override
    public com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry duplicate() {
        return new com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry(
                new NormalTabItem(tag, selectedName, unselectedName, selectedIcon, unselectedIcon, showRedPoint), false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NormalTabItem)) return false;
        NormalTabItem that = (NormalTabItem) o;
        // All six fields take part, so two items with the same tag but different red-point flags
        // are not equal.
        return showRedPoint == that.showRedPoint && Objects.equals(tag, that.tag)
                && Objects.equals(selectedName, that.selectedName) && Objects.equals(unselectedName, that.unselectedName)
                && Objects.equals(selectedIcon, that.selectedIcon) && Objects.equals(unselectedIcon, that.unselectedIcon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, selectedName, unselectedName, selectedIcon, unselectedIcon, showRedPoint);
    }
}
