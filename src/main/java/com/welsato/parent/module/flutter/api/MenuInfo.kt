/*
 * Serializable menu entry; text defaults to null and icon to -1.
 */
package com.welsato.parent.module.flutter.api

import java.io.Serializable

class MenuInfo(val text: String? = null, val icon: Int = -1) : Serializable
