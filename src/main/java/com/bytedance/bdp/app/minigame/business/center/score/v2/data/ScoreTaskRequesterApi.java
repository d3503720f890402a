/*
 * Declares an empty public class with no fields or methods.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.data;

public class ScoreTaskRequesterApi {}
