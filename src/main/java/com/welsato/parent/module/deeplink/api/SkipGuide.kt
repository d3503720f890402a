/*
 * Holds a skip-guide decision and its source string with value equality: two instances are equal
 * when both skip and source match.
 */
package com.welsato.parent.module.deeplink.api

class SkipGuide(
    val skip: Boolean,
    val source: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkipGuide) return false
        if (skip != other.skip) return false
        if (source != other.source) return false
        return true
    }

    override fun toString(): String {
        return "SkipGuide(skip=$skip, source=$source)"
    }

    override fun hashCode(): Int {
        // The hash starts at 1 for true and 0 for false, then mixes in source with multiplier 31;
        // for example, skip=true gives 31 + source.hashCode().
        var result = if (skip) 1 else 0
        result = 31 * result + source.hashCode()
        return result
    }
}
