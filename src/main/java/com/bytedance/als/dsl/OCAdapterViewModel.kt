/*
 * Holds an ObjectContainer for the lifetime of the ViewModel. The container is built with the
 * given parent when one is passed and without one otherwise.
 */
package com.bytedance.als.dsl

import androidx.lifecycle.ViewModel

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerParent

class OCAdapterViewModel(parent: ObjectContainerParent? = null) : ViewModel() {
    private val container = if (null == parent) {
        ObjectContainer()
    } else {
        ObjectContainer(parent)
    }
}
