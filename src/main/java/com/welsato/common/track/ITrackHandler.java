package com.welsato.common.track;

/**
 * A link in the chain EventLogger walks to enrich each Event.
 */
public interface ITrackHandler {
    ITrackHandler getNextHandler();

    void handleTrackEvent(Event event);

    void setNextHandler(ITrackHandler handler);
}
