/*
 * Immutable result of a licence check: a validity flag, an expiry time and an int status, with
 * StatusCode listing the named status values and isActive judged from the status alone.
 */
package com.microblink.licence;

public final class LicenceInfo {

    /**
     * Defines possible values for status code.
     */
    public static final class StatusCode {
        protected StatusCode() {
        }

        public static final int INACTIVE = 1;

        public static final int PENDING = 2;

        public static final int UNKNOWN = 3;

        public static final int TRIAL = 4;

        public static final int EXPIRED = 5;

        public static final int codes[] = {
                INACTIVE,
                PENDING,
                UNKNOWN,
                TRIAL,
                EXPIRED
        };

        public static int[] values() {
            return codes.clone();
        }

        /**
         * Treats value as an index into codes rather than as a code: 0 gives INACTIVE and 4 gives
         * EXPIRED, 5 or more gives UNKNOWN, and a negative value throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int fromValue(int value) {
            if (value >= values().length) {
                return UNKNOWN;
            } else {
                return values()[value];
            }
        }
    }

    /**
     * Is the licence valid.
     */
    public final boolean valid;

    /**
     * Expiry time of the licence.
     */
    public final long expiryTime;
    /**
     * Status code of loaded licence.
     */
    public final int status;

    public LicenceInfo(boolean valid, long expiryTime, int status) {
        this.valid = valid;
        this.expiryTime = expiryTime;
        this.status = status;
    }

    /**
     * Only status 0 and INACTIVE count as inactive, so PENDING, UNKNOWN, TRIAL and EXPIRED all
     * return true.
     */
    public final boolean isActive() {
        return (status != 0 && status != StatusCode.INACTIVE);
    }

}
