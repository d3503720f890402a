/*
 * Implements c_2 with an empty body, adding no overrides of its own.
 */
package com.welsato.module.praisedialog.event.bridge

class PraiseDialogStats : com.bytedance.praisedialoglib.b.c_2
