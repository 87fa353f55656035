/*
 * Drawable ids for the seven splash layers, read once by the SplashView constructor; the fields
 * are static and not final.
 */
package splash;

/** Drawable resource ids used by the splash. */
public abstract class IconIds {
    public static int pulseIcon = 2131230854;
    public static int titleIcon = 2131230855;
    public static int subtitleIcon = 2131230856;
    public static int ringIcon1 = 2131230857;
    public static int ringIcon2 = 2131230858;
    public static int ringIcon3 = 2131230859;
    public static int ringIcon4 = 2131230860;
}
