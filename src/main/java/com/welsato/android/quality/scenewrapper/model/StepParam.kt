/*
 * Declares an empty class with no members.
 */
package com.welsato.android.quality.scenewrapper.model

class StepParam
