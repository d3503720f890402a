/*
 * Carries one request to join or leave a channel: the app, room, user, session and token it
 * applies to, plus optional extras and a ChannelConfig. Callers get a Builder from builder(type),
 * set the fields they need with chained setters, then call build(). The constructor is private, so
 * build() is the only way to get an instance. The event is timestamped when it is built, not when
 * it is handled.
 */
package com.ss.video.rtc.engine.event.engine;

import com.ss.video.rtc.engine.config.ChannelConfig;

import java.util.List;

public class ChannelControlEvent {
    public enum EventType {
        JOIN,
        LEAVE,
    }

    public EventType eventType;
    public String appId;
    public String room;
    public String user;
    public String session;
    public String token;
    public ChannelConfig config;
    public List<String> extras;
    /**
     * Wall-clock milliseconds taken in the constructor, so it records when build() ran.
     */
    public long time;

    /**
     * Reached only through Builder.build(). Each argument is stored by reference as given, with no
     * null checks.
     */
    private ChannelControlEvent(EventType eventType, String appId, String room, String user, String session, String token, List<String> extras, ChannelConfig config) {
        this.eventType = eventType;
        this.appId = appId;
        this.room = room;
        this.user = user;
        this.session = session;
        this.token = token;
        this.extras = extras;
        this.config = config;
        this.time = System.currentTimeMillis();
    }

    public static class Builder {
        /**
         * Builder defaults: unset string fields reach the event as empty strings, while eventType,
         * extras and config stay null unless they are set.
         */
        public EventType eventType = null;
        public String appId = "";
        public String room = "";
        public String user = "";
        public String session = "";
        public String token = "";
        public List<String> extras = null;
        public ChannelConfig config = null;

        public Builder(EventType eventType) {
            this.eventType = eventType;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder room(String room) {
            this.room = room;
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder session(String session) {
            this.session = session;
            return this;
        }

        public Builder extras(List<String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder config(ChannelConfig config) {
            this.config = config;
            return this;
        }

        /**
         * Each call makes a new event with its own timestamp. Repeated calls share the same extras
         * list and config references.
         */
        public ChannelControlEvent build() {
            ChannelControlEvent t = new ChannelControlEvent(eventType,
                    appId, room, user, session,
                    token, extras, config);
            return t;
        }
    }

    /**
     * Leaves out config and extras. The time printed is the build timestamp.
     */
    @Override
    public String toString() {
        return "ChannelControlEvent{" +
                "eventType='" + eventType + '\'' +
                ", appId='" + appId + '\'' +
                ", room='" + room + '\'' +
                ", user='" + user + '\'' +
                ", session='" + session + '\'' +
                ", token='" + token + '\'' +
                ", time=" + time +
                '}';
    }

    public static Builder builder(EventType eventType) {
        return new Builder(eventType);
    }

}
