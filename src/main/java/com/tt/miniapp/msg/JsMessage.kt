package com.tt.miniapp.msg

import java.nio.ByteBuffer

/** A message for the script that carries array buffers: its JSON text and the buffers it names. */
class JsMessage(val content: String, val buffers: List<ByteBuffer>)
