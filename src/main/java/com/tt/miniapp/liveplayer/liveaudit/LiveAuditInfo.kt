package com.tt.miniapp.liveplayer.liveaudit

/** A live player's stream under audit: the player's component id, the audit's id and the stream's URL. */
class LiveAuditInfo(val componentId: Int, val auditId: String, val url: String)
