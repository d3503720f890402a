package com.tt.miniapp.ad.manager

/**
 * The listeners of the games' ads.
 */
class GameAdListeners {
    /** Hears the ads' events; a listener overrides those it wants. */
    interface GameAdEventListener
}
