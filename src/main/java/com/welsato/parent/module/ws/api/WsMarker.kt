package com.welsato.parent.module.ws.api

/**
 * Marker interface without members.
 */
interface WsMarker
