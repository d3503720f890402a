package com.bytedance.bdp.app.miniapp.bdpservice.liveplayer

/**
 * A native live-stream player that the host's live-player SDK makes (BdpLivePlayerService).
 */
interface ITTLivePlayer
