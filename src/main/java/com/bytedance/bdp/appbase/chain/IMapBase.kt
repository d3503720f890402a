package com.bytedance.bdp.appbase.chain

/**
 * A composite chain made by [Chain.map]: its steps are its inner nodes, and a further map copies
 * its settings into the new composite rather than nesting it.
 */
internal interface IMapBase {
    fun copyTo(target: Chain<*, *>)
}
