// Stand-in for the settings SDK's lazy config under its short name (com.bytedance.news.common.settings.b_2,
// not served): the update version code that the app gives, built through b_2.a_2.
package com.bytedance.news.common.settings;

public final class b_2 {
    public final String updateVersionCode;

    private b_2(String updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public static final class a_2 {
        private String updateVersionCode;

        public a_2 a(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        public b_2 a() {
            return new b_2(updateVersionCode);
        }
    }
}
