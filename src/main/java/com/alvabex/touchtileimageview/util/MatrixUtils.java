package com.alvabex.touchtileimageview.util;

import android.graphics.Matrix;

public class MatrixUtils {
    private static final float[] VALUES = new float[9];

    /**
     * The scale that the matrix applies to a length along x: the length of its mapped unit x
     * vector, so that a rotation leaves it unchanged.
     */
    public static float getScale(Matrix matrix) {
        synchronized (VALUES) {
            matrix.getValues(VALUES);
            float scaleX = VALUES[Matrix.MSCALE_X];
            float skewY = VALUES[Matrix.MSKEW_Y];
            return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
        }
    }
}
