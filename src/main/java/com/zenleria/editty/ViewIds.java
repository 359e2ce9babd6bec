/*
 * Re-exports view ids from the generated R.id class as plain int constants, so other code can name
 * them through one class. Each constant holds the value of the R.id field of the same name.
 */
package com.zenleria.editty;

public final class ViewIds {
    public static final int adContainer = R.id.adContainer;
    public static final int backButton = R.id.backButton;
    public static final int cameraButton = R.id.cameraButton;
    public static final int cameraContainer = R.id.cameraContainer;
    public static final int captureButton = R.id.captureButton;
    public static final int imageEditButton = R.id.imageEditButton;
    public static final int mosaicButton = R.id.mosaicButton;
    public static final int radioGroup = R.id.radioGroup;
    public static final int splicingButton = R.id.splicingButton;
    public static final int switchButton = R.id.switchButton;
    /**
     * The constant is camel-cased, but the resource id it copies is all lower case, topbar.
     */
    public static final int topBar = R.id.topbar;
    public static final int viewPager = R.id.viewPager;
}
