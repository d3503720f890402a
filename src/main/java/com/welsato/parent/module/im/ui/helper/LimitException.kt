/*
 * An empty Exception subclass, so callers can tell this failure apart only by its type.
 */
package com.welsato.parent.module.im.ui.helper

class LimitException : Exception()
