/*
 * Supplies the fixed values that AppInfo's constructor parameters and body properties start with;
 * device id and brand default to null.
 */
package com.teldalix.healthy

fun defaultAppId(): String = "todo"

fun defaultAppName(): String = "todo"

fun defaultChannel(): String = "todo"

fun defaultVersion(): String = "todo"

fun defaultBuildVersion(): String = "todo"

fun defaultOsVersion(): String = "todo"

fun defaultDeviceId(): String? = null

fun defaultDeviceBrand(): String? = null

fun defaultPlatform(): String = "Android"
