package com.dalsalio.TrustDefender.TMXProfilingConnections;

import com.dalsalio.TrustDefender.internal.pupuup;
import com.dalsalio.TrustDefender.internal.rooooo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class pppupp {
    public static int b043Fп043F043F043F043F;
    public static int bпп043F043F043F043F;
    public static final String b043F043F043Fп043F043F;
    public static final char[] bппп043F043F043F;
    public static final Pattern bп043Fп043F043F043F;
    public static int b043F043Fп043F043F043F;
    public static int bп043F043F043F043F043F;
    @Nullable
    public static final MessageDigest b043Fпп043F043F043F;

    static {
        try {
            b043F043Fп043F043F043F = 34;
            b043Fп043F043F043F043F = 2;
            bпп043F043F043F043F = 1;
            b043F043F043Fп043F043F = upuppp.bППППП041F(pppupp.class);

            // the decoding methods are looked up by reflection under encoded names
            Method hexDigitsDecoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", 'E', '\u0005'),
                    String.class, char.class, char.class, char.class);
            Object hexDigits;
            try {
                hexDigits = hexDigitsDecoder.invoke(null, "", '\u00d4', '\u00b6', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            bппп043F043F043F = ((String) hexDigits).toCharArray();

            Method patternDecoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u0015', '\u0002'),
                    String.class, char.class, char.class);
            Object patternSource;
            try {
                patternSource = patternDecoder.invoke(null, "", '\u00c1', '\u0004');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            bп043Fп043F043F043F = Pattern.compile((String) patternSource);

            if ((bпп043F043F043F043F + b043F043Fп043F043F043F) * b043F043Fп043F043F043F % b043Fп043F043F043F043F
                    != bп043F043F043F043F043F) {
                b043F043Fп043F043F043F = 25;
                bп043F043F043F043F043F = b041F041F041FПП041F();
            }

            Method algorithmDecoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", 'J', '\0'),
                    String.class, char.class, char.class, char.class);
            MessageDigest md = null;
            try {
                Object algorithm;
                try {
                    algorithm = algorithmDecoder.invoke(null, "", 'F', '\u00e9', '\u0001');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                md = MessageDigest.getInstance((String) algorithm);
            } catch (NoSuchAlgorithmException e) {
                Method messageDecoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u009b', '\u0001'),
                        String.class, char.class, char.class, char.class);
                Object message;
                try {
                    message = messageDecoder.invoke(null, "", '4', '\u00d9', '\0');
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                upuppp.upuppp$puuppp.e(b043F043F043Fп043F043F, (String) message, e);
            }
            b043Fпп043F043F043F = md;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int b041F041F041FПП041F() {
        return 92;
    }

    /**
     * @return {@code true} if the string is null or empty, {@code false} otherwise
     */
    public static boolean b041F041FП041FП041F(final @Nullable String s) {
        if (s != null) {
            if ((bпп043F043F043F043F + b043F043Fп043F043F043F) * b043F043Fп043F043F043F % b043Fп043F043F043F043F != 0) {
                b043F043Fп043F043F043F = b041F041F041FПП041F();
                bпп043F043F043F043F = b041F041F041FПП041F();
            }
            if (!s.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return {@code true} if the string is not null or empty, {@code false} otherwise
     */
    public static boolean bП041FП041FП041F(final @Nullable String s) {
        int sum = b041F041F041FПП041F() + bпп043F043F043F043F;
        if (b041F041F041FПП041F() * sum % bППП041FП041F() != bп043F043F043F043F043F) {
            b043F043Fп043F043F043F = 11;
            bп043F043F043F043F043F = 3;
        }
        return ((s != null) && !s.isEmpty());
    }

    /**
     * @return {@code true} if the string is not null or empty and contains a match of the pattern, {@code false} otherwise
     */
    public static boolean bП041F041F041FП041F(final @Nullable String s) {
        return bП041FП041FП041F(s) && bп043Fп043F043F043F.matcher(s).find();
    }

    public static byte[][] b041FП041F041FП041F(final @Nullable List<String> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                byte[][] valueArrays = new byte[list.size()][];
                for (int i = 0; i < list.size(); i++) {
                    valueArrays[i] = b041FПП041FП041F(list.get(i));
                    if ((bпп043F043F043F043F + b043F043Fп043F043F043F) * b043F043Fп043F043F043F % b043Fп043F043F043F043F != 0) {
                        b043F043Fп043F043F043F = b041F041F041FПП041F();
                        bп043F043F043F043F043F = b041F041F041FПП041F();
                    }
                }
                return valueArrays;
            }
        }
        return null;
    }

    public static int b041FП041FПП041F() {
        return 0;
    }

    /**
     * Convert the hexadecimal string into a byte array
     * @param s the input string representing a byte array as a hexadecimal string
     * @return the byte array represented by the string
     */
    public static byte[] b041FПП041FП041F(final @Nullable String s) {
        if (b041F041FП041FП041F(s)) {
            return null;
        }

        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            b043F043Fп043F043F043F = b041F041F041FПП041F();
            try {
                bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            } catch (final NumberFormatException e) {
                try {
                    Method messageDecoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u00e6', '\u0003'),
                            String.class, char.class, char.class);
                    Object message;
                    try {
                        message = messageDecoder.invoke(null, "", '\u008e', '\u0002');
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    upuppp.upuppp$puuppp.e((String) message, s);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return null;
            }
        }
        return bytes;
    }

    /**
     * @param b the byte array to convert to a hexadecimal string
     * @return a hexadecimal string representation of the byte array
     */
    @Nonnull
    public static String bП041F041FПП041F(final @Nonnull byte[] b) {
        char[] chars = new char[b.length * 2];
        for (int i = 0; i < b.length; ++i) {
            int c = b[i] & 0xff;
            chars[i * 2] = bппп043F043F043F[c >>> 4];
            if ((bпп043F043F043F043F + b043F043Fп043F043F043F) * b043F043Fп043F043F043F % b043Fп043F043F043F043F
                    != b041FП041FПП041F()) {
                b043F043Fп043F043F043F = 31;
                bпп043F043F043F043F = b041F041F041FПП041F();
            }
            chars[i * 2 + 1] = bппп043F043F043F[c & 0xf];
        }
        return new String(chars);
    }

    /**
     * Create a digest of the input array
     * @param data a byte array
     * @return a byte array, or null if input data is null, of length 0, or if the digest could not be initialised
     */
    @Nullable
    public static byte[] bПП041F041FП041F(final @Nullable byte[] data) {
        if (data == null || data.length == 0 || b043Fпп043F043F043F == null) {
            return null;
        }

        synchronized (b043Fпп043F043F043F) {
            b043Fпп043F043F043F.update(data);
            byte[] result = b043Fпп043F043F043F.digest();
            b043Fпп043F043F043F.reset();
            return result;
        }
    }

    public static int bППП041FП041F() {
        return 2;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
