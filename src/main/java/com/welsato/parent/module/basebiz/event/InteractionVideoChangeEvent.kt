/*
 * Parameterless event named interaction_video_change, no payload, dispatched in priority order.
 */
package com.welsato.parent.module.basebiz.event

import com.welsato.parent.module.basebiz.event.heventpool.HEvent

class InteractionVideoChangeEvent() : HEvent("interaction_video_change", null, true)
