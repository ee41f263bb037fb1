/* Stand-in for libGDX's Scaling: how a source size is fitted into a target size. */
package com.badlogic.gdx.utils;

public enum Scaling {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    /** The scaled size of source inside target, as {width, height}. */
    public float[] apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        float targetRatio = targetHeight / targetWidth, sourceRatio = sourceHeight / sourceWidth;
        float scale;
        switch (this) {
            case fit:
                scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                return new float[] {sourceWidth * scale, sourceHeight * scale};
            case fill:
                scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                return new float[] {sourceWidth * scale, sourceHeight * scale};
            case fillX:
                scale = targetWidth / sourceWidth;
                return new float[] {sourceWidth * scale, sourceHeight * scale};
            case fillY:
                scale = targetHeight / sourceHeight;
                return new float[] {sourceWidth * scale, sourceHeight * scale};
            case stretch:
                return new float[] {targetWidth, targetHeight};
            case stretchX:
                return new float[] {targetWidth, sourceHeight};
            case stretchY:
                return new float[] {sourceWidth, targetHeight};
            default:
                return new float[] {sourceWidth, sourceHeight};
        }
    }
}
