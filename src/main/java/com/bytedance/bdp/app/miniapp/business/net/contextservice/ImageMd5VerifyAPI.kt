/*
 * Declares an internal singleton object that has no members.
 */
package com.bytedance.bdp.app.miniapp.business.net.contextservice

internal object ImageMd5VerifyAPI
