/*
 * JUnit tests pinning what ParseUtils returns or throws for number reading, enum names, string
 * joining, closing and subscribing. Only the first test shares one reader across calls, so its
 * assertion order matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ParseUtilsTest {
    @Test
    public void readsNumbersElementByElement() throws Exception {
        // Each readNumber call consumes the next element, so these asserts must stay in element
        // order or each would see a different token.
        JsonTokenReader reader = new JsonTokenReader("[1.5, \"42\", 1e3, NaN, \"abc\"]");
        assertEquals(1.5, ParseUtils.readNumber(1, reader));
        Number lazy = ParseUtils.readNumber(2, reader);
        // The quoted "42" comes back as a LazyNumber keeping its text, and longValue parses that
        // text through BigDecimal.
        assertTrue(lazy instanceof LazyNumber);
        assertEquals("42", lazy.toString());
        assertEquals(42L, lazy.longValue());
        assertEquals(1000.0, ParseUtils.readNumber(3, reader));
        // The fourth call reads NaN at index 3, and strictness is still 0, so it is rejected with
        // the path from getPath.
        NonFiniteNumberException nan = assertThrows(NonFiniteNumberException.class, () -> ParseUtils.readNumber(3, reader));
        assertEquals("JSON forbids NaN and infinities: NaN; at path $[3]", nan.getMessage());
        // The fifth element, abc, is not a number, and the NumberFormatException is wrapped as the
        // cause.
        NumberParseException abc = assertThrows(NumberParseException.class, () -> ParseUtils.readNumber(3, reader));
        assertEquals("Cannot parse abc; at path $[4]", abc.getMessage());
        assertTrue(abc.getCause() instanceof NumberFormatException);
    }

    @Test
    public void tokenTypeThreeGivesLongOrDouble() throws Exception {
        // assertEquals compares these as objects, so the result must be a Long 42 and a Double
        // 1.5, not just equal values; a lone value gives path $.
        assertEquals(42L, ParseUtils.readNumber(3, new JsonTokenReader("\"42\"")));
        assertEquals(1.5, ParseUtils.readNumber(3, new JsonTokenReader("1.5")));
    }

    @Test
    public void nonFiniteOnlyWhenLenient() throws Exception {
        JsonTokenReader lenient = new JsonTokenReader("NaN");
        lenient.strictness = 1;
        // Double.equals treats NaN as equal to NaN, so this passes with lenient strictness 1.
        assertEquals(Double.NaN, ParseUtils.readNumber(1, lenient));
        NonFiniteNumberException e = assertThrows(NonFiniteNumberException.class,
                () -> ParseUtils.readNumber(1, new JsonTokenReader("Infinity")));
        assertEquals("JSON forbids NaN and infinities: Infinity; at path $", e.getMessage());
    }

    @Test
    public void otherTokenTypesGiveExactDecimal() throws Exception {
        // BigDecimal.equals checks scale too, so the result must keep scale 1 as written.
        assertEquals(new BigDecimal("1.5"), ParseUtils.readNumber(0, new JsonTokenReader("[1.5]")));
        NumberParseException e = assertThrows(NumberParseException.class,
                () -> ParseUtils.readNumber(4, new JsonTokenReader("[\"abc\"]")));
        assertEquals("Cannot parse abc; at path $[0]", e.getMessage());
        assertTrue(e.getCause() instanceof NumberFormatException);
    }

    @Test
    public void mapsEnumNames() {
        assertEquals(2, ParseUtils.brightnessFromName("Brightness.dark"));
        assertEquals(1, ParseUtils.soundTypeFromName("SystemSoundType.click"));
        assertEquals(3, ParseUtils.soundTypeFromName("SystemSoundType.alert"));
        assertEquals(4, ParseUtils.hapticFeedbackFromName("HapticFeedbackType.heavyImpact"));
        // A null haptic name gives 1, while a null brightness name throws below.
        assertEquals(1, ParseUtils.hapticFeedbackFromName(null));
    }

    @Test
    public void unknownOrNullEnumNameThrows() {
        // The message repeats the given name as it is, printing null for a null name.
        Throwable dim = assertThrows(NoSuchFieldException.class, () -> ParseUtils.brightnessFromName("Brightness.dim"));
        assertEquals("No such Brightness: Brightness.dim", dim.getMessage());
        Throwable none = assertThrows(NoSuchFieldException.class, () -> ParseUtils.brightnessFromName(null));
        assertEquals("No such Brightness: null", none.getMessage());
        assertThrows(NoSuchFieldException.class, () -> ParseUtils.soundTypeFromName("SystemSoundType.beep"));
    }

    @Test
    public void buildsStrings() {
        assertEquals("n=3", ParseUtils.appendInt("n=", 3));
        assertEquals("see https://example.org/a", ParseUtils.appendUri(Uri.parse("https://example.org/a"), "see "));
        assertEquals("abc", ParseUtils.concatToBuilder("a", "b", "c").toString());
        assertEquals("abcd", ParseUtils.concatFour("a", "b", "c", "d"));
        // The Exception shows as its class name and message, and the empty third part adds
        // nothing.
        assertEquals("e: java.lang.Exception: x!", ParseUtils.concatWithThrowable("e: ", new Exception("x"), "", "!"));
        StringBuilder sb = new StringBuilder("id=");
        assertEquals("id=7;", ParseUtils.appendLongAndText(sb, 7, ";"));
        // The builder passed in is changed in place to match the returned text.
        assertEquals("id=7;", sb.toString());
    }

    @Test
    public void closesResources() throws Exception {
        StringReader first = new StringReader("a");
        StringReader second = new StringReader("b");
        ParseUtils.closeQuietly(first);
        ParseUtils.closeQuietly(second);
        assertThrows(IOException.class, first::read);
        assertThrows(IOException.class, second::read);
        // Null is rejected with IllegalArgumentException rather than ignored.
        assertThrows(IllegalArgumentException.class, () -> ParseUtils.closeQuietly(null));
    }

    @Test
    public void subscribedCallbacksRunWhenHostFires() {
        List<CallbackWrapper> host = new ArrayList<>();
        // Array slots serve as counters because a lambda can only capture effectively final
        // locals.
        int[] runs = new int[2];
        ParseUtils.subscribe(() -> runs[0]++, host::add);
        ParseUtils.subscribe(() -> runs[1]++, host::add);
        // Each subscribe registers exactly one wrapper with the host.
        assertEquals(2, host.size());
        host.get(0).call();
        host.get(0).call();
        host.get(1).call();
        // The first wrapper fired twice and the second once, so each wrapper runs only its own
        // callback.
        assertEquals(2, runs[0]);
        assertEquals(1, runs[1]);
    }
}
