/*
 * Callbacks for a transition: begin, repeated updates carrying alpha and from/to values, end.
 */
package com.ss.android.ugc.aweme.transition;

public interface ITransition {
    @interface State {
    }

    void beginTransition();

    void updateTransition(float alpha, int from, int to);

    void endTransition();
}
