package com.welsato.common.track;

/**
 * A page that tracking knows: its own page info, the page it was opened from, and the names of the
 * enter and stay events that PageTracker sends for it.
 */
public interface PageTrackable {
    PageInfo getPageInfo();

    PageInfo getFromPageInfo();

    void setFromPageInfo(PageInfo pageInfo);

    String enterEventName();

    String stayEventName();

    boolean isEnterEventAutoSend();

    boolean isStayEventAutoSend();
}
