package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the camera preview (the camera device is not rebuilt): a plain colour, one for the
 * back camera and another for the front one.
 */
public class MagicCameraView extends View {
    private boolean front;

    public MagicCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void switchFacing() {
        front = !front;
        setBackgroundColor(front ? Color.LTGRAY : Color.DKGRAY);
    }
}
