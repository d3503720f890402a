/*
 * Global slot for the BaseHPath that init() registers. Reading it before init throws.
 */
package com.bytedance.hpath

object BaseHPathHolder {
    lateinit var path: BaseHPath<*, *>
}
