/*
 * Holds seven string resource ids as static ints that are not final, so any code can read or
 * reassign them.
 */
package resources;

/** Resource ids. */
public abstract class StringIds {
    public static int stringIdA = 2131689538;
    public static int stringIdB = 2131689539;
    public static int stringIdC = 2131689543;
    public static int stringIdD = 2131689544;
    public static int stringIdE = 2131689545;
    public static int stringIdF = 2131689546;
    public static int stringIdG = 2131689547;
}
