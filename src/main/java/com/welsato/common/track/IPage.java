package com.welsato.common.track;

/** A page: its own page info and the page it was opened from, and the handler of its events. */
public interface IPage extends ITrackHandler {
    PageInfo getPageInfo();

    PageInfo getFromPageInfo();

    void setFromPageInfo(PageInfo pageInfo);
}
