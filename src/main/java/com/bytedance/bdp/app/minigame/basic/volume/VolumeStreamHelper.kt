package com.bytedance.bdp.app.minigame.basic.volume

/**
 * Two-way mapping between caller types 1 and 2 and native stream values; reTransformType inverts
 * transformType for both mapped values.
 */
internal object VolumeStreamHelper {

    /**
     * transform volume stream type to the native stream type
     * @param type volume stream type from the caller
     */
    fun transformType(type: Int, defaultVal: Int): Int {
        return when (type) {
            1 -> 3841
            2 -> 3842
            else -> defaultVal
        }
    }

    /**
     * reverse transform native stream type to volume stream type
     *
     * @param stream native volume stream type
     */
    fun reTransformType(stream: Int): Int {
        return when (stream) {
            3841 -> {
                1
            }
            3842 -> {
                2
            }
            else -> {
                // 0 marks an unknown native value; transformType never accepts 0 as a caller type.
                0
            }
        }
    }
}
