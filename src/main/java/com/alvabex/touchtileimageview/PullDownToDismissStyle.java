package com.alvabex.touchtileimageview;

/**
 * How a pulled-down image leaves: Transition moves it with the finger and closes the screen once
 * let go far enough; TransitionAndScale also shrinks it and leaves the way back does.
 */
public enum PullDownToDismissStyle {
    Transition,
    TransitionAndScale
}
