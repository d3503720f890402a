package com.welsato.common.rx

/**
 * The observer that ignores what it is not given to handle, under the name the chat code uses.
 */
typealias RxObserver<T> = EmptyObserver<T>
