package unnamed;

import java.math.BigDecimal;

public abstract class NumberParser {
    // Throws NumberFormatException on text that is not a number
    public static BigDecimal parseNumber(String text) {
        return new BigDecimal(text);
    }
}
