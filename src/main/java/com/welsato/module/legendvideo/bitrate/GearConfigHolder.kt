/*
 * Holds one gear configuration parsed from an inline JSON literal, naming 480p as the default out
 * of six gears from 144p to 1080p. getDefaultGearConfig first asks PatchProxy, passing
 * changeQuickRedirect. Only when that result is not supported does it fall through to the parsed
 * instance. RegulatorProvider reads it when it builds its regulator.
 */
package com.welsato.module.legendvideo.bitrate

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsato.module.legendvideo.bitrate.bean.GearConfig
import com.welsato.module.legendvideo.bitrate.bean.GearSet

object GearConfigHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Gson builds this when the object is first initialized; the literal's keys must match
     * GearConfig's serialized names, or those fields are left unset.
     */
    private val mDefaultGearConfig = Gson().fromJson<GearConfig>(
            "{\n" +
                    "    \"default_gear_name\": \"480p\",\n" +
                    "    \"gear_group\": [\n" +
                    "      \"144p\",\n" +
                    "      \"240p\",\n" +
                    "      \"360p\",\n" +
                    "      \"480p\",\n" +
                    "      \"720p\",\n" +
                    "      \"1080p\"\n" +
                    "    ]\n" +
                    "  }",
            GearConfig::class.java
        )

    private val gearSets = Gson().fromJson<List<GearSet>>(
            "[\n" +
                    "    {\n" +
                    "      \"network_upper\": 150,\n" +
                    "      \"network_lower\": 0,\n" +
                    "      \"bit_rate\": 200000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 200,\n" +
                    "      \"network_lower\": 100,\n" +
                    "      \"bit_rate\": 300000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 250,\n" +
                    "      \"network_lower\": 150,\n" +
                    "      \"bit_rate\": 600000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 300,\n" +
                    "      \"network_lower\": 200,\n" +
                    "      \"bit_rate\": 800000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 400,\n" +
                    "      \"network_lower\": 250,\n" +
                    "      \"bit_rate\": 1200000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 500,\n" +
                    "      \"network_lower\": 300,\n" +
                    "      \"bit_rate\": 1600000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"network_upper\": 1000000,\n" +
                    "      \"network_lower\": 400,\n" +
                    "      \"bit_rate\": 2400000\n" +
                    "    }\n" +
                    "  ]",
            object : TypeToken<List<GearSet>>() {}.type
        )

    /**
     * Every unpatched call returns the same instance, so a caller that mutates it changes it for
     * all later callers.
     */
    fun getDefaultGearConfig(): GearConfig {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9384)
        // A supported proxy result replaces the whole method body, and its value must cast to
        // GearConfig.
        if (result.isSupported) {
            return result.result as GearConfig
        }
        return mDefaultGearConfig
    }
}
