/*
 * isBlank(null) and isBlank("  ") are true; with checkBlanks false, only null and "" count as
 * blank, so "  " is false.
 */
package unnamed;

public class StringUtils {

    public static boolean isBlank (String str) {
        return isEmptyOrBlank(str, true);
    }

    public static boolean isEmptyOrBlank (String str, boolean checkBlanks) {
        boolean blank = true;
        if (str != null) {
            if (checkBlanks) {
                blank = str.trim().length() == 0;
            } else {
                blank = str.length() == 0;
            }
        }
        return blank;
    }
}
