/*
 * Implements d_2 with an empty body, adding no overrides of its own.
 */
package com.welsato.module.praisedialog.event.bridge

class PraiseDialogLogger : com.bytedance.praisedialoglib.b.d_2
