/*
 * Declares an empty singleton object that has no members.
 */
package com.welsato.parent.module.basebiz.widget.dialog

object DialogPriority
