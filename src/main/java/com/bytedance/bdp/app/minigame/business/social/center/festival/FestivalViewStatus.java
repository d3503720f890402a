/*
 * Positions that LuckyBagFloatLayout.changeLayout switches on to choose margins, background and
 * visibility.
 */
package com.bytedance.bdp.app.minigame.business.social.center.festival;

public enum  FestivalViewStatus {
    LEFT,
    RIGHT,
    MIDDLE,
    HIDE
}
