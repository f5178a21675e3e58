package unnamed;

/**
 * A number kept as its text, parsed only when a value is asked for.
 */
public class LazyNumber extends Number {
    private final String value;

    public LazyNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        return NumberParser.parseNumber(value).intValue();
    }

    @Override
    public long longValue() {
        return NumberParser.parseNumber(value).longValue();
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
