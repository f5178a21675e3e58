/*
 * Turns JSON number tokens and constant-name strings into Java values, alongside small
 * string-building and resource-release helpers. readNumber picks a parsing route from a
 * caller-supplied int token type and reads text through the given JsonTokenReader. Whenever it
 * needs a double, it uses parseFiniteDouble, which checks NaN and infinities against the reader's
 * strictness. The three name lookups walk the ints from EnumSupport.values and match each against
 * a fixed "Type.constant" string. Failures inside the lookups leave through sneakyThrow, so
 * checked exceptions reach callers undeclared.
 */
package unnamed;

import android.content.res.TypedArray;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ParseUtils {
    public static Number readNumber(int tokenType, JsonTokenReader reader) throws NonFiniteNumberException {
        switch (tokenType) {
            case 1:
                return reader.nextNumber();
            case 2:
                return new LazyNumber(reader.nextString());
            // Any token type other than 1, 2 or 3 lands here even though this label sits before
            // case 3; the text goes to NumberParser and a format error is rewrapped with the
            // reader's path.
            default:
                String text = reader.nextString();
                try {
                    return NumberParser.parseNumber(text);
                } catch (NumberFormatException e) {
                    throw new NumberParseException("Cannot parse " + text + "; at path " + reader.getPath(), e);
                }
            case 3:
                String n = reader.nextString();
                Number result;
                // A decimal point forces a double, so "1.0" yields 1.0 rather than a Long.
                if (n.indexOf('.') >= 0) {
                    // Has a decimal point: parse as double
                    result = parseFiniteDouble(n, reader);
                } else {
                    // Try long first, fall back to double
                    try {
                        // The fallback covers both exponents and overflow: "1e3" becomes 1000.0,
                        // and "9223372036854775808", one past Long.MAX_VALUE, becomes about
                        // 9.223372036854776E18.
                        result = Long.parseLong(n);
                    } catch (NumberFormatException e) {
                        result = parseFiniteDouble(n, reader);
                    }
                }
                return result;
        }
    }

    public static Double parseFiniteDouble(String n, JsonTokenReader reader) throws NonFiniteNumberException {
        try {
            Double d = Double.valueOf(n);
            // Double.valueOf accepts "NaN" and "Infinity", and a literal like "1e400" overflows to
            // Infinity; these are rejected unless strictness is 1, in which case the non-finite
            // value is returned.
            if ((d.isInfinite() || d.isNaN()) && reader.strictness != 1) {
                throw new NonFiniteNumberException("JSON forbids NaN and infinities: " + d + "; at path " + reader.getPath());
            }
            return d;
        } catch (NumberFormatException e) {
            throw new NumberParseException("Cannot parse " + n + "; at path " + reader.getPath(), e);
        }
    }

    public static int brightnessFromName(String name) {
        try {
            // Each int is mapped to its constant name and compared with equals, so matching is
            // exact and case-sensitive; a null name matches nothing and ends in
            // NoSuchFieldException.
            for (int e : EnumSupport.values(2)) {
                String constantName;
                if (e == 1) {
                    constantName = "Brightness.light";
                } else if (e == 2) {
                    constantName = "Brightness.dark";
                } else {
                    // An int other than 1 or 2 makes throw null raise a NullPointerException,
                    // which the catch below passes on unchanged.
                    throw null;
                }
                if (constantName.equals(name))
                    return e;
            }
            // NoSuchFieldException is checked, yet the method declares nothing; the catch hands it
            // to sneakyThrow so callers still receive it.
            throw new NoSuchFieldException(EnumSupport.concat("No such Brightness: ", name));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int soundTypeFromName(String name) {
        try {
            // Same lookup over three values, so "SystemSoundType.tick" returns 2.
            for (int e : EnumSupport.values(3)) {
                String constantName;
                if (e == 1) {
                    constantName = "SystemSoundType.click";
                } else if (e == 2) {
                    constantName = "SystemSoundType.tick";
                } else if (e == 3) {
                    constantName = "SystemSoundType.alert";
                } else {
                    throw null;
                }
                if (constantName.equals(name))
                    return e;
            }
            throw new NoSuchFieldException(EnumSupport.concat("No such SoundType: ", name));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int hapticFeedbackFromName(String name) {
        try {
            for (int e : EnumSupport.values(8)) {
                String constantName = null;
                switch (e) {
                    case 1:
                        // This constant has no name and matches a null argument
                        break;
                    case 2:
                        constantName = "HapticFeedbackType.lightImpact";
                        break;
                    case 3:
                        constantName = "HapticFeedbackType.mediumImpact";
                        break;
                    case 4:
                        constantName = "HapticFeedbackType.heavyImpact";
                        break;
                    case 5:
                        constantName = "HapticFeedbackType.selectionClick";
                        break;
                    case 6:
                        constantName = "HapticFeedbackType.successNotification";
                        break;
                    case 7:
                        constantName = "HapticFeedbackType.warningNotification";
                        break;
                    case 8:
                        constantName = "HapticFeedbackType.errorNotification";
                        break;
                    default:
                        throw null;
                }
                // A null name is matched only by value 1, whose name stays null; other names go
                // through equals, so "HapticFeedbackType.heavyImpact" returns 4.
                if (constantName == null && name == null || constantName != null && constantName.equals(name))
                    return e;
            }
            throw new NoSuchFieldException(EnumSupport.concat("No such HapticFeedbackType: ", name));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * new StringBuilder(str) throws NullPointerException on a null str; appendInt("id=", 7) gives
     * "id=7".
     */
    public static String appendInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * The Uri is appended after the text despite coming first in the parameter list.
     */
    public static String appendUri(Uri u, String str) {
        return new StringBuilder(str).append(u).toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concatToBuilder(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static String concatFour(String s1, String s2, String s3, String s4) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * The throwable is appended through String.valueOf, giving its toString or "null".
     */
    public static String concatWithThrowable(String s1, Throwable throwable, String s3, String s4) {
        return new StringBuilder(s1).append(throwable).append(s3).append(s4).toString();
    }

    public static void closeQuietly(AutoCloseable obj) throws Exception {
        // A null obj fails every instanceof test and falls through to Failures.unsupportedType.
        if (obj instanceof AutoCloseable) {
            obj.close();
        } else if (obj instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) obj;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else {
            Failures.unsupportedType();
        }
    }

    public static void subscribe(Callback callback, CallbackHost host) {
        // The host registers a CallbackWrapper around the callback, not the callback itself.
        host.register(new CallbackWrapper(callback));
    }

    /**
     * Appends to the caller's builder in place and returns its whole content: sb holding "t=" with
     * 5 and "ms" yields "t=5ms", and sb keeps that text.
     */
    public static String appendLongAndText(StringBuilder sb, long num, String text) {
        sb.append(num);
        sb.append(text);
        return sb.toString();
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(t), so the compiler treats that branch
        // as ending.
        throw (T) thrown;
    }
}
