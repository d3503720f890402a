package com.welsato.common.track;

/** An activity that gives its page info to the pages and events inside it. */
public interface PageInfoProvider extends PageTrackable {
}
