package com.welsato.module.legendvideo.bitrate.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One network band of the gear table: lower and upper speed and the bitrate for it.
 */
public class GearSet {
    @SerializedName("network_upper")
    private int networkUpper;
    @SerializedName("network_lower")
    private int networkLower;
    @SerializedName("bit_rate")
    private int bitRate;
}
