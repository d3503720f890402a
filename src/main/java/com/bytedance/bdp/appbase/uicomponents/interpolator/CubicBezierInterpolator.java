package com.bytedance.bdp.appbase.uicomponents.interpolator;

import android.view.animation.Interpolator;

/**
 * Maps normalized time to progress along a cubic Bezier curve whose end points are fixed at (0,0)
 * and (1,1). (x1,y1) and (x2,y2) are the two control points.
 */
public class CubicBezierInterpolator implements Interpolator {

    private final float mX1;
    private final float mY1;
    private final float mX2;
    private final float mY2;

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this.mX1 = x1;
        this.mY1 = y1;
        this.mX2 = x2;
        this.mY2 = y2;
    }

    /**
     * Narrows each value to float before delegating.
     */
    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this((float)x1, (float)y1, (float)x2, (float)y2);
    }

    @Override
    public float getInterpolation(float normalizedTime) {
        float x = normalizedTime;
        float t = this.getTForXValue(x);
        float y = this.getY(t);
        return y;
    }

    private float getX(float t) {
        return getCoordinate(t, this.mX1, this.mX2);
    }

    private float getY(float t) {
        return getCoordinate(t, this.mY1, this.mY2);
    }

    /**
     * Evaluates one axis by de Casteljau with P0 = 0 and P3 = 1. For example, p1 = p2 = 0.25 at t
     * = 0.5 gives 0.09375 + 0.09375 + 0.125 = 0.3125. A t of exactly 0 or 1 returns t, matching
     * the fixed end points.
     */
    private float getCoordinate(float t, float p1, float p2) {
        if (t == 0 || t == 1) {
            return t;
        }

        float p3 = 1;
        float p0 = 0;

        // First iteration
        // Q0 = (1 - t)P0 + tP1;
        float q0 = linearInterpolate(p0, p1, t);
        // Q1 = (1 - t)P1 + tP2;
        float q1 = linearInterpolate(p1, p2, t);
        // Q2 = (1 - t)P2 + tP3;
        float q2 = linearInterpolate(p2, p3, t);

        // Second iteration
        // R0 = (1 - t)Q0 + tQ1
        float r0 = linearInterpolate(q0, q1, t);
        // R1 = (1 - t)Q1 + tQ2
        float r1 = linearInterpolate(q1, q2, t);

        // B(t) = (1 - t)R0 + tR1
        return linearInterpolate(r0, r1, t);
    }

    /**
     * Finds t where getX(t) is within 0.0001 of the target. It tries up to 8 Newton steps, then up
     * to 8 bisection steps. Input at or below 0 maps to 0, and at or above 1 maps to 1.
     */
    private float getTForXValue(float normalizedTime) {
        int MaxIteration = 8;
        float MinError = 0.0001f;

        float xPoint = normalizedTime;
        if(xPoint <= 0) return 0;
        if(xPoint >= 1) return 1;

        float prevX = normalizedTime;
        float prevLimit = 0f;
        float nextLimit = 1.0f;
        float x = xPoint;
        for (int i = 0; i < MaxIteration; i++) {
            //Get x
            x = getX(prevX);

            //Calculate derivative dx / dt
            float dt = prevX + MinError;
            float dx = getX(dt);
            // Forward-difference slope dx/dt, using the same 0.0001 as the step size.
            double derivative = (dx - x) / MinError;

            float xError = x - xPoint;
            if (Math.abs(xError) < MinError) {
                return prevX;
            }

            // If the derivative is too small, fall back to bisection.
            if(Math.abs(derivative) < MinError) break;

            // Records t as a lower or upper bracket for the bisection that may follow.
            if(x < xPoint) { // Target lies above the current t
                prevLimit = prevX;
            } else { // Target lies below or at the current t
                nextLimit = prevX;
            }

            prevX = (float) (prevX - xError/derivative);
        }

        // Each pass halves the gap between t and the bracket on the target's side. If both loops
        // run out, the last t is returned even when it misses the tolerance.
        for(int i = 0; i < MaxIteration && Math.abs(x - xPoint) > MinError; i++) {
            if(x < xPoint) { // Target lies above the current t
                prevLimit = prevX;
                prevX = (prevX + nextLimit) / 2;
            } else { // Target lies below or at the current t
                nextLimit = prevX;
                prevX = (prevX + prevLimit) / 2;
            }

            //Get x
            x = getX(prevX);
        }
        return prevX;
    }


    private float linearInterpolate(float p0, float p1, float t) {
        return p0 + ((p1 - p0) * t);
    }

}
