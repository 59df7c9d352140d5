package com.dalsalio.TrustDefender.TMXProfilingConnections;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class uupppp
{
    public static int b043F043F043Fп043Fп;
    public static final boolean b043Fп043Fп043Fп;
    public static int b043Fпп043F043Fп;
    public static int bп043F043Fп043Fп;
    public static int bппп043F043Fп;

    public int b043F043Fпп043Fп;

    public pupupp bпп043Fп043Fп = null;

    @Nullable
    public byte[][] b043Fппп043Fп;
    public byte[][] bп043Fпп043Fп;

    static {
        b043Fп043Fп043Fп = false;
        b043Fпп043F043Fп = 2;
        bп043F043Fп043Fп = 90;
        bппп043F043Fп = 1;
    }

    public static int b041FПП041FПП() {
        return 30;
    }

    public static int bППП041FПП() {
        return 2;
    }

    /**
     * Creation
     *
     * @param firstBlocks  first byte blocks of this request
     * @param secondBlocks second byte blocks of this request
     */
    public uupppp(@Nullable final byte[][] firstBlocks, @Nullable final byte[][] secondBlocks) {
        this.b043Fппп043Fп = firstBlocks;
        this.bп043Fпп043Fп = secondBlocks;
    }

    /**
     * Create a connection for this request.
     *
     * @return A new instance of uppupp built from this request
     */
    @Nonnull
    public uppupp b041F041FП041FПП() {
        return new ppuppp(this, b043Fппп043Fп, bп043Fпп043Fп, bпп043Fп043Fп);
    }

    /**
     * Lower cases a list of strings
     *
     * @param values inbound values
     * @return lower cased outbound values, or null for a missing or empty list
     */
    @Nullable
    public static List<String> b041FП041F041FПП(@Nullable final List<String> values) {
        if (values == null || values.isEmpty()) {
            return null;
        }

        final List<String> lowerCase = new ArrayList<>();

        for (final String value : values) {
            lowerCase.add(value.toLowerCase(Locale.US));
            int current = bп043F043Fп043Fп;
            if (((bппп043F043Fп + current) * current) % bППП041FПП() != b043F043F043Fп043Fп){
                bп043F043Fп043Fп = 20;
                b043F043F043Fп043Fп = b041FПП041FПП();
            }
        }

        return lowerCase;
    }

    public void bП041FП041FПП(){
    }

    /**
     * Sets the mode and, when asked and enabled, creates a new pupupp
     *
     * @param mode  mode to set
     * @param reset whether to create a new pupupp
     */
    public void bПП041F041FПП(final int mode, final boolean reset) {
        b043F043Fпп043Fп = mode;
        int divisor = 3;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            if (reset && b043Fп043Fп043Fп) {
                bпп043Fп043Fп = new pupupp();
            }
        }
    }
}
