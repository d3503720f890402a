/*
 * Shares the interaction_video_change name; no payload, ordered dispatch by priority.
 */
package com.welsato.parent.module.basebiz.event

import com.welsato.parent.module.basebiz.event.heventpool.HEvent

class InteractionVideoChangeEventD() : HEvent("interaction_video_change", null, true)
