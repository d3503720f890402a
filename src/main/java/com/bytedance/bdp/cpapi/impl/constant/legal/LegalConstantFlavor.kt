/*
 * Holds the two domain lists that NetLegalConstant.SpecificDomain re-exports. Both are read-only
 * lists, built once when Request is first accessed.
 */
package com.bytedance.bdp.cpapi.impl.constant.legal

object LegalConstantFlavor {

    object Request {
        /**
         * Eleven host names in fixed order. listOf returns a read-only List, so callers cannot add
         * entries to it.
         */
        val INNER_DOMAIN = listOf(
            "portal-one.example",
            "portal-two.example",
            "portal-three.example",
            "portal-four.example",
            "corp-one-net.example",
            "portal-five.example",
            "node-a.cdn-one.example",
            "node-b.cdn-one.example",
            "node-c.cdn-one.example",
            "cdn-one.example",
            "portal-six.example"
        )

        val ADD_COMMON_PARAMS_WHITELIST_DOMAIN = listOf(
            "api-service.corp-one.example"
        )

    }
}
