/*
 * Holds three attribute id arrays. textAttrs mixes platform attributes with one raw numeric id;
 * the other two arrays use only raw ids.
 */
package com.zenleria.editty;

public final class StyleableIds {
    public static final int[] cornerRadii = {2130903137, 2130903176, 2130903218, 2130903291, 2130903540, 2130903989, 2130904098};
    public static final int[] textAttrs = {android.R.attr.fadingEdgeLength, android.R.attr.divider, android.R.attr.requiresFadingEdge, 2130903290};
    public static final int[] pagerAttrs = {2130903154, 2130904003, 2130904005};
}
