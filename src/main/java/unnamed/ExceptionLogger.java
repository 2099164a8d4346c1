/*
 * Prints the same fixed marker line to standard output on every call, whatever exception is
 * passed.
 */
package unnamed;

public class ExceptionLogger {

    public static void logException(Exception e) {
        System.out.println("[CATCHED EXCEPTIOn]");
    }

}
