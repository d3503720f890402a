/*
 * Wraps either an existing exception or a plain message as an unchecked Android runtime exception.
 */
package com.bytedance.em.drawingboard.exception

import android.util.AndroidRuntimeException

/**
 * 包装了Exception
 */

class DrawingBoardException : AndroidRuntimeException {
    constructor(e: java.lang.Exception) : super(e)
    constructor(message: String) : super(message)
}
