package com.welsato.parent.module.basebiz.components.lifecycle

import kotlin.reflect.KProperty1

// Property reference yielding the Java class of an Int value
internal val JavaClassOfValue: KProperty1<Int, Class<Int>> = Int::javaClass
