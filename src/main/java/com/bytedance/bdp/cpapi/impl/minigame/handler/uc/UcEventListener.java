/*
 * Contract that receives an event name and a data string and returns a string reply.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.uc;

public interface UcEventListener {
    String handleEvent(String event, String data);
}
