package com.welsato.common.track;

/**
 * A page that tracking knows: its own page info, the page it was opened from, and the names of the
 * enter and stay events that PageTracker sends for it (IPageEventConfig). Unlike IPage it is not a
 * track handler: a virtual PageEntry is one without handling events.
 */
public interface PageTrackable extends IPageEventConfig {
    PageInfo getPageInfo();

    PageInfo getFromPageInfo();

    void setFromPageInfo(PageInfo pageInfo);
}
