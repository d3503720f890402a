package com.bytedance.als

/**
 * What a logic component offers the rest of its host. ApiCenter keeps one per class and finds it
 * by that class or by an interface or superclass of it.
 */
interface ApiObject
