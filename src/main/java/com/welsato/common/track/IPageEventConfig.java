package com.welsato.common.track;

/** The names of a page's enter and stay events, and whether they are sent automatically. */
public interface IPageEventConfig {
    String enterEventName();

    String stayEventName();

    boolean isEnterEventAutoSend();

    boolean isStayEventAutoSend();
}
