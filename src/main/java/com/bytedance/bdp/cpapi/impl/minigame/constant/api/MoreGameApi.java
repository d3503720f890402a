/*
 * Empty class that holds two empty nested classes, Banner and Const.
 */
package com.bytedance.bdp.cpapi.impl.minigame.constant.api;

public class MoreGameApi {
    public static class Banner {
    }

    public static final class Const {
    }
}
