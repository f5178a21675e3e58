/*
 * Unchecked exception keeping a message and the failure that caused it.
 */
package unnamed;

public class NumberParseException extends RuntimeException {
    public NumberParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
