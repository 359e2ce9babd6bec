/*
 * Holds three resource id constants as plain ints.
 */
package res;

public final class ButtonIds {
    public static final int iconSmall = 2131230898;
    public static final int iconMedium = 2131231115;
    public static final int iconLarge = 2131231212;
}
