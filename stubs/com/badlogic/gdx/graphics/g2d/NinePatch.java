/* Stand-in for libGDX's NinePatch: a region cut in nine, drawn with unscaled corners and stretched edges and middle. */
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
    private final TextureRegion region;
    private final int left, right, top, bottom;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public float getTotalWidth() {
        return region.regionWidth;
    }

    public float getTotalHeight() {
        return region.regionHeight;
    }

    public void draw(Batch batch, float x, float y, float width, float height) {
        int[] srcX = {0, left, region.regionWidth - right, region.regionWidth};
        int[] srcY = {0, top, region.regionHeight - bottom, region.regionHeight};
        float[] dstX = {x, x + left, x + width - right, x + width};
        // texture rows run downward, world y upward: the top slice is drawn highest
        float[] dstY = {y + height, y + height - top, y + bottom, y};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int sw = srcX[col + 1] - srcX[col], sh = srcY[row + 1] - srcY[row];
                float dw = dstX[col + 1] - dstX[col], dh = dstY[row] - dstY[row + 1];
                if (sw <= 0 || sh <= 0 || dw <= 0 || dh <= 0) continue;
                batch.draw(region.texture, dstX[col], dstY[row + 1], 0, 0, dw, dh, 1, 1, 0, region.regionX + srcX[col],
                        region.regionY + srcY[row], sw, sh, false, false);
            }
        }
    }
}
