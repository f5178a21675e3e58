package unnamed;

import java.util.stream.IntStream;

public abstract class EnumSupport {
    // The values of an enum of count constants, in order: 1 to count
    public static int[] values(int count) {
        return IntStream.rangeClosed(1, count).toArray();
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
