package com.welsato.common.track;

/**
 * A page that tracking knows: its own page info, the page it was opened from (IPage), and the
 * names of the enter and stay events that PageTracker sends for it (IPageEventConfig).
 */
public interface PageTrackable extends IPage, IPageEventConfig {
}
