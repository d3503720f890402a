/*
 * Declares empty nested classes under OpenApi; only MiniProgramManage, PhoneNumber and User are
 * static, and the rest are inner classes whose instances need an enclosing OpenApi object.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class OpenApi {

    public static class MiniProgramManage {
    }

    public class AppNavigate {
    }

    public class Host {
    }

    public class Im {
    }

    public class Subscribe {
    }

    public class ExternalApp {
    }

    public class Permission {
    }

    public class Shortcut {
    }

    public static class PhoneNumber {
    }


    public static class User {

        public User() {
        }
    }

    public class Follow {
    }

    public class OpenData {
    }

    public class Preference {
    }

    public class Favorite {
    }
}
