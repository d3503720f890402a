// Stand-in for the article base app's splash marker (com.bytedance.article.baseapp.app, not in the
// tree): an activity class carrying it counts as a launch from the splash.
package com.bytedance.article.baseapp.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SplashActivity {
}
