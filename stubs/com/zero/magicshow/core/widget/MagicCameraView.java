// Stand-in for the camera preview (the device is not rebuilt): one plain colour for each camera.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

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
