/*
 * Runs ParseUtils on fixed inputs: a shared JSON array reader, a builder, a reader that gets
 * closed, and a list acting as callback host.
 */
package unnamed;

import android.net.Uri;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

// Calls each job of ParseUtils on sample input and prints what comes back
public class Example {
    public static void main(String[] args) throws Exception {
        JsonTokenReader reader = new JsonTokenReader("[1.5, \"42\", 1e3, 7]");
        // Concatenation evaluates left to right, so the four calls take 1.5, "42", 1e3 and 7 from
        // the shared reader in that order.
        System.out.println("readNumber: " + ParseUtils.readNumber(1, reader) + ", " + ParseUtils.readNumber(2, reader)
                + ", " + ParseUtils.readNumber(3, reader) + ", " + ParseUtils.readNumber(0, reader));
        System.out.println("enum names: " + ParseUtils.brightnessFromName("Brightness.dark") + ", "
                + ParseUtils.soundTypeFromName("SystemSoundType.alert") + ", "
                + ParseUtils.hapticFeedbackFromName("HapticFeedbackType.heavyImpact"));
        // appendLongAndText writes into sb itself, so sb holds id=7; afterwards.
        StringBuilder sb = new StringBuilder("id=");
        System.out.println("strings: " + ParseUtils.appendInt("n=", 3) + " | "
                + ParseUtils.appendUri(Uri.parse("https://example.org/a"), "see ") + " | "
                + ParseUtils.concatToBuilder("a", "b", "c") + " | " + ParseUtils.concatFour("a", "b", "c", "d") + " | "
                + ParseUtils.concatWithThrowable("error ", new Exception("x"), "", "!") + " | "
                + ParseUtils.appendLongAndText(sb, 7, ";"));
        StringReader resource = new StringReader("text");
        ParseUtils.closeQuietly(resource);
        // read on a closed StringReader throws IOException, which shows the close took effect.
        try {
            resource.read();
        } catch (java.io.IOException e) {
            System.out.println("closeQuietly: closed, read gives " + e.getMessage());
        }
        List<CallbackWrapper> host = new ArrayList<>();
        // host::add acts as the CallbackHost, so the wrapper only lands in the list and runs when
        // forEach fires it.
        ParseUtils.subscribe(() -> System.out.println("subscribe: callback ran"), host::add);
        host.forEach(CallbackWrapper::call);
    }
}
