/*
 * Declares empty nested classes; ExternalApp, Inner and HostMethod are non-static, so creating one
 * needs an InnerAbilityApi instance.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class InnerAbilityApi {

    public static class Preload {
    }

    public static class User {
    }

    public static class ModalWebView {
    }

    public class ExternalApp {
    }

    public class Inner {
    }

    public static class Debug {
    }

    public class HostMethod {
    }

}
