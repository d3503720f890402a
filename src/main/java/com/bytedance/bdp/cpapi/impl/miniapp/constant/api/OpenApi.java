/*
 * Empty class that contains one empty inner class, Interact, and nothing else.
 */
package com.bytedance.bdp.cpapi.impl.miniapp.constant.api;

public class OpenApi {
    public class Interact {
    }
}
