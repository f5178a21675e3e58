/*
 * Checked exception with only a message, thrown for NaN or infinite numbers.
 */
package unnamed;

public class NonFiniteNumberException extends Exception {
    public NonFiniteNumberException(String message) {
        super(message);
    }
}
