package com.tt.miniapp.game.more.common.entity

/**
 * The guide that the more-games guide request answers: the game that it leads to.
 */
class GuideInfo(val targetAppId: String)
