/*
 * Bitrate gear settings read from JSON keys and exposed through the interface accessors a to d.
 * The first three return stored fields as they are, while d turns the bitrate_range list into a
 * Pair.
 */
package com.welsato.module.legendvideo.bitrate.bean;

import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.lib.video.bitrate.regulator.a.d_2;

import java.util.List;
import java.util.Set;

public class GearConfig implements d_2 {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("default_gear_name")
    private String defaultGearName;
    @SerializedName("gear_group")
    private Set<String> gearGroup;

    @SerializedName("default_bitrate")
    private double defaultBitrate;
    @SerializedName("bitrate_range")
    private List<Double> bitrateRange;

    @Override
    public String a() {
        return this.defaultGearName;
    }

    @Override
    public Set<String> b() {
        return this.gearGroup;
    }
    @Override
    public double c() {
        return this.defaultBitrate;
    }

    @Override
    public Pair<Double, Double> d() {
        // When the patch proxy reports the call as supported, its result replaces the computed
        // pair.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9389);
        if (result.isSupported) {
            return (Pair)result.result;
        } else {
            // Only a list of exactly two values gives a Pair, first element then second, e.g.
            // [0.5, 2.0] gives (0.5, 2.0); a missing list or a list of any other length gives
            // null.
            return this.bitrateRange != null && this.bitrateRange.size() == 2 ? new Pair(this.bitrateRange.get(0), this.bitrateRange.get(1)) : null;
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9390);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Prints only the gear name and group; defaultBitrate and bitrateRange are left out.
            StringBuilder builder = new StringBuilder();
            builder.append("GearConfig{defaultGearName='");
            builder.append(this.defaultGearName);
            builder.append('\'');
            builder.append(", gearGroup=");
            builder.append(this.gearGroup);
            builder.append('}');
            return builder.toString();
        }
    }
}
