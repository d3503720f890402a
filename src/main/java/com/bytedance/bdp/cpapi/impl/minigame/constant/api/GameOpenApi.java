/*
 * Empty class that groups four empty static nested classes: Record, Rank, Health and Pay.
 */
package com.bytedance.bdp.cpapi.impl.minigame.constant.api;

public class GameOpenApi {
    public static class Record {
    }

    public static class Rank {
    }

    public static class Health {
    }

    public static class Pay {
    }
}
