/*
 * Holds one named int constant, main, for other code to refer to by name.
 */
package unnamed;

public final class MenuResources {
   public static final int main = 2131492864;
}
