/*
 * Throws IllegalArgumentException saying the type is not supported.
 */
package unnamed;

public abstract class Failures {
    public static void unsupportedType() {
        throw new IllegalArgumentException("Type is not supported");
    }
}
