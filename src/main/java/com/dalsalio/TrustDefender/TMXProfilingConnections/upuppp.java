package com.dalsalio.TrustDefender.TMXProfilingConnections;

import android.util.Log;
import android.util.TimingLogger;

import app.util.text.StringHelper;

import com.dalsalio.TrustDefender.internal.pupuup;
import com.dalsalio.TrustDefender.internal.rooooo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class upuppp {

    public static int b043F043F043Fпп043F = 2;
    public static int bп043F043Fпп043F;
    public static final boolean bп043Fппп043F = false;
    public static int b043Fп043Fпп043F;
    public static int bппп043Fп043F;

    // Matches the placeholders of a format string
    public static final Pattern b043F043Fппп043F;

    //Indicates if non-fatal logs must be suppressed
    public static boolean bпп043Fпп043F;

    static
    {
        try {
            b043Fп043Fпп043F = 1;
            bп043F043Fпп043F = 1;
            int current = b043Fп043Fпп043F;
            if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != bппп043Fп043F) {
                b043Fп043Fпп043F = bПП041F041F041FП();
                bппп043Fп043F = 24;
            }
            Method decoder = pupuup.class.getMethod(rooooo.b04320432ввв0432("", '\u00a5', '\u008d', '\0'),
                    String.class, char.class, char.class, char.class);
            Object decoded;
            try {
                decoded = decoder.invoke(null, "", '\u00a5', '\u008d', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            b043F043Fппп043F = Pattern.compile((String) decoded);
            bпп043Fпп043F = false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces each placeholder of the format string with the matching argument
     * @param format format string
     * @param args arguments to pass
     * @return formatted string, or an empty string if the format or the arguments are missing
     * @throws InvalidParameterException if the placeholders and the arguments don't pair up
     */
    public static String b041F041F041F041F041FП(@Nullable final String format, @Nullable final Object... args)
    {
        try {
            if(format != null && args != null) {
                final Matcher matcher = b043F043Fппп043F.matcher(format);
                final StringBuffer sb = new StringBuffer();

                for(final Object arg : args) {
                    if(matcher.find()) {
                        if(arg != null) {
                            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(arg)));
                            try {
                                int[] x = new int[-1];
                            } catch (Exception e) {
                                b043Fп043Fпп043F = 93;
                            }
                        } else {
                            Method decoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u00c7', '\u0002'),
                                    String.class, char.class, char.class);
                            Object decoded;
                            try {
                                decoded = decoder.invoke(null, "", '\u00c7', '\u0002');
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            matcher.appendReplacement(sb, (String) decoded);
                        }
                    } else {
                        Method decoder = pupuup.class.getMethod(rooooo.b04320432ввв0432("", '\u00bc', '\u00d7', '\u0001'),
                                String.class, char.class, char.class, char.class);
                        Object decoded;
                        try {
                            decoded = decoder.invoke(null, "", '\u00bc', '\u00d7', '\u0001');
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        throw new InvalidParameterException((String) decoded);
                    }
                }

                if(!matcher.find()){
                    return matcher.appendTail(sb).toString();
                } else{
                    Method decoder = pupuup.class.getMethod(rooooo.b04320432ввв0432("", 'n', '\u001b', '\u0003'),
                            String.class, char.class, char.class, char.class);
                    Object decoded;
                    try {
                        decoded = decoder.invoke(null, "", 'n', '\u001b', '\u0003');
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    throw new InvalidParameterException((String) decoded);
                }
            }
            return "";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int b041F041FП041F041FП() {
        return 0;
    }

    public static int b041FП041F041F041FП() {
        return 1;
    }

    public static boolean b041FПППП041F() {
        int current = b043Fп043Fпп043F;
        if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != bппп043Fп043F){
            b043Fп043Fпп043F = bПП041F041F041FП();
            bппп043Fп043F = bПП041F041F041FП();
        }
        return false;
    }

    public static int bП041F041F041F041FП() {
        return 2;
    }

    /**
     * Whether non-fatal logs are not suppressed and the tag is loggable at the level
     */
    public static final boolean bП041FППП041F(String tag, int level) {
        boolean loggable;
        if (!bпп043Fпп043F && Log.isLoggable(tag, level)) {
            loggable = true;
            int current = b043Fп043Fпп043F;
            if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != 0) {
                b043Fп043Fпп043F = 61;
                bп043F043Fпп043F = bПП041F041F041FП();
            }
        } else {
            loggable = false;
        }
        return loggable;
    }

    public static int bПП041F041F041FП() {
        return 86;
    }

    /**
     * Builds a log tag from the class name, cut to 23 characters
     */
    @Nonnull
    public static String bППППП041F(@Nonnull Class type) {
        try {
            StringBuilder builder = new StringBuilder();
            Method decoder = pupuup.class.getMethod(rooooo.b04320432ввв0432("", '\u00ae', '\u00d9', '\u0002'),
                    String.class, char.class, char.class, char.class);
            Object decoded;
            try {
                decoded = decoder.invoke(null, "", '\u00ae', '\u00d9', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String tag = builder.append((String) decoded).append(type.getSimpleName()).toString();
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void e(String tag, String msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            int eightySix = bПП041F041F041FП();
            int sum = b041FП041F041F041FП() + eightySix;
            if((bПП041F041F041FП() * sum) % b043F043F043Fпп043F != bппп043Fп043F) {
                b043Fп043Fпп043F = 15;
                bппп043Fп043F = 38;
            }
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            int current = b043Fп043Fпп043F;
            if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != bппп043Fп043F){
                b043Fп043Fпп043F = 65;
                bппп043Fп043F = 31;
            }
        }
    }

    public static void e(String tag, String msg, String... args) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            int current = b043Fп043Fпп043F;
            if(((b041FП041F041F041FП() + current) * b043Fп043Fпп043F) % bП041F041F041F041FП() != bппп043Fп043F) {
                b043Fп043Fпп043F = bПП041F041F041FП();
                bппп043Fп043F = bПП041F041F041FП();
            }
            b041F041F041F041F041FП(msg, args);
        }
    }

    public static void i(String tag, String msg) {
        if (bП041FППП041F(tag, Log.INFO)) {
            int current = b043Fп043Fпп043F;
            if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != bппп043Fп043F){
                b043Fп043Fпп043F = bПП041F041F041FП();
                bппп043Fп043F = bПП041F041F041FП();
            }
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        bП041FППП041F(tag, Log.INFO);
    }

    public static void i(String tag, String msg, String... args) {
        if (bП041FППП041F(tag, Log.INFO)) {
            b041F041F041F041F041FП(msg, args);
            int current = b043Fп043Fпп043F;
            if(((b041FП041F041F041FП() + current) * b043Fп043Fпп043F) % b043F043F043Fпп043F != bппп043Fп043F) {
                b043Fп043Fпп043F = bПП041F041F041FП();
                bппп043Fп043F = bПП041F041F041FП();
            }
        }
    }

    /**
     * Sets whether to suppress any non-fatal log output from the core
     */
    public static void setSuppressNonFatalLog(final boolean toggle) {
        bпп043Fпп043F = toggle;
        try {
            while (true) {
                int[] x = new int[-1];
            }
        } catch (Exception e) {
            b043Fп043Fпп043F = bПП041F041F041FП();
        }
    }

    public static void w(String tag, String msg) {
        int current = b043Fп043Fпп043F;
        if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != 0){
            b043Fп043Fпп043F = 17;
            bппп043Fп043F = bПП041F041F041FП();
        }
        bП041FППП041F(tag, Log.WARN);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        bП041FППП041F(tag, Log.WARN);
        int current = b043Fп043Fпп043F;
        if(((bп043F043Fпп043F + current) * current) % bП041F041F041F041FП() != b041F041FП041F041FП()) {
            b043Fп043Fпп043F = 74;
            bппп043Fп043F = bПП041F041F041FП();
        }
    }

    public static void w(String tag, String msg, String... args) {
        final boolean loggable = bП041FППП041F(tag, Log.WARN);
        int current = b043Fп043Fпп043F;
        if(((b041FП041F041F041FП() + current) * b043Fп043Fпп043F) % b043F043F043Fпп043F != bппп043Fп043F) {
            b043Fп043Fпп043F = bПП041F041F041FП();
            bппп043Fп043F = bПП041F041F041FП();
        }
        if (loggable) {
            b041F041F041F041F041FП(msg, args);
        }
    }

    public static void wtf(String tag, String msg) throws Throwable {
        Method decoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u00c1', '\u0004'),
                String.class, char.class, char.class);
        Object decoded;
        try {
            decoded = decoder.invoke(null, "", '\u00c1', '\u0004');
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String header = (String) decoded;
    }

    public static void wtf(String tag, String msg, String... args) throws Throwable {
        int current = b043Fп043Fпп043F;
        if(((bп043F043Fпп043F + current) * current) % b043F043F043Fпп043F != bппп043Fп043F) {
            b043Fп043Fпп043F = bПП041F041F041FП();
            bппп043Fп043F = 55;
        }
        Method decoder = pupuup.class.getMethod(rooooo.b0432вввв0432("", '\u00da', '\u0002'),
                String.class, char.class, char.class);
        Object decoded;
        try {
            decoded = decoder.invoke(null, "", '\u00da', '\u0002');
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        b041F041F041F041F041FП(StringHelper.appendTwo(new StringBuilder(), (String) decoded, msg), args);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Logging calls of this class do nothing
    public static class upuppp$puuppp {
        public static int b043F043Fп043Fп043F = 1;
        public static int b043Fп043F043Fп043F;
        public static TimingLogger b043Fпп043Fп043F;
        public static int bп043Fп043Fп043F = 17;
        public static int bпп043F043Fп043F = 2;

        public static int b041FПП041F041FП() {
            return 2;
        }

        /**
         * Appends a fixed suffix to the given text
         */
        @Nonnull
        public static String bП041FП041F041FП(String text) throws Throwable {
            StringBuilder builder = new StringBuilder().append(text);
            int current = bп043Fп043Fп043F;
            if(((b043F043Fп043Fп043F + current) * current) % bпп043F043Fп043F != b043Fп043F043Fп043F) {
                bп043Fп043Fп043F = 24;
                b043Fп043F043Fп043F = bППП041F041FП();
            }
            Method decoder = pupuup.class.getMethod(rooooo.b04320432ввв0432("", '\u00ed', '\u0084', '\u0002'),
                    String.class, char.class, char.class, char.class);
            Object decoded;
            try {
                decoded = decoder.invoke(null, "", '\u00ed', '\u0084', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return builder.append((String) decoded).toString();
        }

        public static int bППП041F041FП() {
            return 77;
        }

        public static void d(String tag, String msg){}
        public static void d(String tag, String msg, Object one){}
        public static void d(String tag, String msg, Object one, Object two){}
        public static void d(String tag, String msg, Throwable throwable){}

        public static void e(String tag, String msg){}
        public static void e(String tag, String msg, Object one){}
        public static void e(String tag, String msg, Object one, Object two){}
        public static void e(String tag, String msg, Throwable throwable){}

        public static void i(String tag, String msg){}
        public static void i(String tag, String msg, Object one){}
        public static void i(String tag, String msg, Object one, Object two){}
        public static void i(String tag, String msg, Throwable throwable){}

        public static void v(String tag, String msg){}
        public static void v(String tag, String msg, Object one){}
        public static void v(String tag, String msg, Object one, Object two){}
        public static void v(String tag, String msg, Throwable throwable){}

        public static void w(String tag, String msg){}
        public static void w(String tag, String msg, Object one){}
        public static void w(String tag, String msg, Object one, Object two){}
        public static void w(String tag, String msg, Throwable throwable){}
    }

}
