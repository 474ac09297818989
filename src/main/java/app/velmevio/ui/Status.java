/*
 * Models a UI status as one of six fixed variants that are compared by value. Idle, Ready, Busy,
 * Paused and Stopped each carry a single enabled flag that their constructor sets to true. As a
 * result, any two instances of the same variant are equal and hash alike, while different variants
 * never compare equal even though their flags match. Pair2 carries two independent flags and
 * equals only another Pair2 whose first and second both match. Every toString joins the flag
 * values with text returned by StringDecoder.decode.
 */
package app.velmevio.ui;

import codec.StringDecoder;

public abstract class Status {

    public static final class Idle extends Status {
        public final boolean enabled;

        public Idle() {
            enabled = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Idle is final, so this instanceof test accepts exactly Idle instances and rejects
            // null.
            if (!(o instanceof Idle)) {
                return false;
            }
            Idle other = (Idle) o;
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true, so every Idle hashes to 1231, which agrees
            // with equals.
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            // The decoded pieces are placed around the flag value, so the output depends on what
            // StringDecoder returns for these arguments.
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "");
        }
    }

    public static final class Ready extends Status {
        public final boolean enabled;

        public Ready() {
            enabled = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // As with Idle, the final class turns instanceof into an exact type test, so a Ready
            // never equals an Idle.
            if (!(o instanceof Ready)) {
                return false;
            }
            Ready other = (Ready) o;
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "");
        }
    }

    public static final class Busy extends Status {
        public final boolean enabled;

        public Busy() {
            enabled = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Busy, Paused and Stopped repeat the same pattern, each equal only to its own class.
            if (!(o instanceof Busy)) {
                return false;
            }
            Busy other = (Busy) o;
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "");
        }
    }

    public static final class Paused extends Status {
        public final boolean enabled;

        public Paused() {
            enabled = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Paused)) {
                return false;
            }
            Paused other = (Paused) o;
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "");
        }
    }

    public static final class Stopped extends Status {
        public final boolean enabled;

        public Stopped() {
            enabled = true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Stopped)) {
                return false;
            }
            Stopped other = (Stopped) o;
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled);
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + enabled + StringDecoder.decode("", "");
        }
    }

    public static final class Pair2 extends Status {
        public final boolean first;
        public final boolean second;

        public Pair2(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Pair2)) {
                return false;
            }
            Pair2 other = (Pair2) o;
            // The first flags are compared before the second ones, so the method returns early on
            // the first mismatch.
            if (first != other.first) {
                return false;
            }
            return second == other.second;
        }

        @Override
        public int hashCode() {
            // The first flag's hash is weighted by 31 so that swapped flags hash differently:
            // (true, false) gives 31 × 1231 + 1237 = 39398, while (false, true) gives 31 × 1237 +
            // 1231 = 39578.
            int result = Boolean.hashCode(first) * 31;
            return Boolean.hashCode(second) + result;
        }

        @Override
        public String toString() {
            // Both flags appear in order, first then second, between the decoded text pieces.
            return StringDecoder.decode("", "") + first
                    + StringDecoder.decode("", "") + second + StringDecoder.decode("", "");
        }
    }
}
