/*
 * Empty class that declares no fields, methods or nested types.
 */
package com.bytedance.bdp.cpapi.impl.minigame.constant.api;

public class GameLive {
}
