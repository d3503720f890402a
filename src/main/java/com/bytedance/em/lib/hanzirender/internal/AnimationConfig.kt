/*
 * Keeps one shared, mutable duration value, 300 by default, in its companion.
 */
package com.bytedance.em.lib.hanzirender.internal

class AnimationConfig {
    companion object {
        var duration: Long = 300
    }
}
