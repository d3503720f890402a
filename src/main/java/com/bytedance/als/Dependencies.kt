package com.bytedance.als

/**
 * Marker for classes; BINARY retention keeps it in class files but hides it from runtime
 * reflection.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Dependencies
