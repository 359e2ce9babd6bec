/*
 * Subclass of the editor whose operation pixelates the picture; each further tap pixelates the
 * already pixelated result again.
 */
package com.zenleria.editty.activty;

import android.graphics.Bitmap;

/**
 * The editor with a mosaic in place of the rotation.
 */
public class MosaicActivity extends ImgEditActivity {
    @Override
    protected String getOperationName() {
        return "马赛克";
    }

    /**
     * Square blocks, a sixteenth of the shorter side, each in the colour of its centre pixel.
     */
    @Override
    protected Bitmap applyOperation(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Blocks are at least 2 pixels wide: a 160x160 picture gets size 10, while a 20x20 one
        // would get 1 and is raised to 2.
        int size = Math.max(2, Math.min(width, height) / 16);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel copies its block's centre, clamped to the last column or row for blocks
            // cut off at an edge; with size 10, x 23 reads column 25. Working in place holds up
            // because a centre pixel copies itself, so it keeps its colour for the pixels read
            // after it.
            int x = Math.min(i % width / size * size + size / 2, width - 1);
            int y = Math.min(i / width / size * size + size / 2, height - 1);
            pixels[i] = pixels[y * width + x];
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
