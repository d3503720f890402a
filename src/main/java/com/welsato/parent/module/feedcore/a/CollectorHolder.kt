/*
 * Holds a Collector only through a weak reference, so this holder never keeps it alive; clear
 * drops both.
 */
package com.welsato.parent.module.feedcore.a

import java.lang.ref.WeakReference

/**
 * 弱引用
 */
class CollectorHolder {
    private var collectorRef: WeakReference<Collector>? = null

    fun setCollector(collector: Collector) {
        collectorRef = WeakReference(collector)
    }

    fun clear() {
        collectorRef?.clear()
        collectorRef = null
    }
}
