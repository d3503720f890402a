/*
 * Represents a position in the inbox as an index plus a creation time. A cursor is built from a
 * protobuf inbox payload or from a stored UserMetaEntity, and a shared EMPTY value stands for no
 * position. Ordering compares index alone, while equality, which comes from the data class,
 * compares both fields.
 */
package com.welsato.parent.module.ws.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaEntity

data class InboxCursor(val index: Long, val createAt: Long) : Comparable<InboxCursor> {
  override operator fun compareTo(other: InboxCursor): Int {
    val patchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(other),
      this,
      changeQuickRedirect,
      false,
      26054,
    )
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Int
    }
    // For example, (5, 900) against (7, 100) gives -1, and (5, 900) against (5, 100) gives 0, even
    // though the two cursors are not equal.
    return when {
      index < other.index -> -1
      index == other.index -> 0
      else -> 1
    }
  }

  public companion object {
    fun empty(): InboxCursor {
      val patchProxyResult = PatchProxy.proxy(
        emptyArray(),
        this,
        changeQuickRedirect,
        false,
        26047,
      )
      if (patchProxyResult.isSupported) {
        return patchProxyResult.result as InboxCursor
      }
      // Returns the same EMPTY instance on each call; both fields are val, so sharing it cannot
      // change it.
      return EMPTY
    }

    fun fromProto(payload: PB_InboxPayload.InboxPayload): InboxCursor {
      val patchProxyResult = PatchProxy.proxy(
        arrayOf<Any>(payload),
        this,
        changeQuickRedirect,
        false,
        26048,
      )
      if (patchProxyResult.isSupported) {
        return patchProxyResult.result as InboxCursor
      }
      return InboxCursor(
        index = payload.index,
        createAt = payload.createAt,
      )
    }

    fun fromEntity(entity: UserMetaEntity): InboxCursor {
      val patchProxyResult = PatchProxy.proxy(
        arrayOf<Any>(entity),
        this,
        changeQuickRedirect,
        false,
        26049,
      )
      if (patchProxyResult.isSupported) {
        return patchProxyResult.result as InboxCursor
      }
      return InboxCursor(
        index = entity.inboxCursor,
        createAt = entity.inboxCreateAt,
      )
    }

    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    public val EMPTY: InboxCursor = InboxCursor(index = -1, createAt = 0L)
  }
}
