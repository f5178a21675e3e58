package unnamed;

/**
 * Reads the tokens of a JSON text: one value, or an array of values (numbers, strings in double
 * quotes and bare words such as NaN or Infinity).
 */
public class JsonTokenReader {
    // 1 is lenient: NaN and infinities are accepted
    public int strictness;
    private final String json;
    private final boolean array;
    private int pos;
    private int index = -1;

    public JsonTokenReader(String json) {
        this.json = json.trim();
        array = this.json.startsWith("[");
        pos = array ? 1 : 0;
    }

    public String nextString() {
        while (pos < json.length() && (json.charAt(pos) == ',' || Character.isWhitespace(json.charAt(pos))))
            pos++;
        index++;
        int start = pos;
        if (json.charAt(pos) == '"') {
            pos = json.indexOf('"', start + 1) + 1;
            return json.substring(start + 1, pos - 1);
        }
        while (pos < json.length() && json.charAt(pos) != ',' && json.charAt(pos) != ']'
                && !Character.isWhitespace(json.charAt(pos)))
            pos++;
        return json.substring(start, pos);
    }

    public Double nextNumber() throws NonFiniteNumberException {
        return ParseUtils.parseFiniteDouble(nextString(), this);
    }

    public String getPath() {
        return array ? "$[" + index + "]" : "$";
    }
}
