/*
 * Declares four empty static nested classes; Performance only adds an explicit public no-argument
 * constructor.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class InfoApi {
    public static class App {
    }

    public static class Host {
    }

    public static class Performance {

        public Performance() {
        }
    }

    public static class Setting {
    }
}
