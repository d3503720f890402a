/*
 * Open no-op implementation of the f listener: every override has an empty body, and the two
 * overloads that return Boolean return false. A subclass overrides only the callbacks it needs and
 * inherits silent defaults for the rest. The class holds no fields, so overriding one callback
 * never depends on another.
 */
package com.welsato.module.legendvideo.view.layer

import com.ss.android.videoshop.a.f
import com.ss.android.videoshop.a.m
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.e.b_2
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.Error

open class EmptyPlayerListener : f {

    /**
     * All parameters are nullable and ignored, so the defaults accept a null player or entity
     * without effect.
     */
    override fun a(player: m?, entity: b_2?, value: Int) {
    }

    override fun a(player: m?, entity: b_2?, first: Boolean, value: Int, second: Boolean, third: Boolean) {
    }

    override fun a(player: m?, entity: b_2?, resolution: Resolution?, value: Int) {
    }

    override fun a(player: m?, entity: b_2?, value: Long) {
    }

    override fun a(player: m?, entity: b_2?, error: Error?) {
    }

    /**
     * The Boolean overloads default to false; a subclass that needs another answer has to override
     * them.
     */
    override fun a(player: m?, entity: b_2?, extra: com.ss.android.videoshop.b.b_2?): Boolean {
        return false
    }

    override fun a(player: m?, entity: b_2?, value: Int, extra: Int) {
    }

    override fun a(player: m?, entity: b_2?) {
    }

    override fun a(player: m?, entity: b_2?, context: VideoContext?, first: Boolean, value: Int, second: Boolean, third: Boolean) {
    }

    override fun k(player: m?, entity: b_2?) {
    }

    override fun m(player: m?, entity: b_2?) {
    }

    override fun a(player: m?, entity: b_2?, first: Boolean, value: Int, second: Boolean): Boolean {
        return false
    }

    override fun b(player: m?, entity: b_2?) {
    }

    override fun i(player: m?, entity: b_2?) {
    }

    override fun b(player: m?, entity: b_2?, value: Int) {
    }

    override fun b(player: m?, entity: b_2?, value: Long) {
    }

    override fun b(player: m?, entity: b_2?, value: Int, extra: Int) {
    }

    override fun b(player: m?, entity: b_2?, flag: Boolean) {
    }

    override fun f(player: m?, entity: b_2?) {
    }

    override fun j(player: m?, entity: b_2?) {
    }

    override fun e(player: m?, entity: b_2?) {
    }

    override fun d(player: m?, entity: b_2?) {
    }

    override fun n(player: m?, entity: b_2?) {
    }

    override fun c(player: m?, entity: b_2?) {
    }

    override fun c(player: m?, entity: b_2?, value: Int) {
    }

    override fun c(player: m?, entity: b_2?, flag: Boolean) {
    }

    override fun d(player: m?, entity: b_2?, value: Int) {
    }

    override fun f(player: m?, entity: b_2?, value: Int) {
    }

    override fun h(player: m?, entity: b_2?) {
    }

    override fun e(player: m?, entity: b_2?, value: Int) {
    }

    override fun l(player: m?, entity: b_2?) {
    }

    override fun g(player: m?, entity: b_2?) {
    }

    override fun a(player: m?, entity: b_2?, flag: Boolean) {
    }

    override fun g(player: m?, entity: b_2?, value: Int) {
    }

    override fun a(player: m?, entity: b_2?, resolution: Resolution?, flag: Boolean) {
    }
}
