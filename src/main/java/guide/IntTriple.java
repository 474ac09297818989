/*
 * Holds three ints plus a boolean flag in a serializable object, with equality and hashing over
 * all four fields. The ints are fixed at construction, while the flag starts false and can be
 * changed later.
 */
package guide;

import java.io.Serializable;

import app.format.TextFormatter;
import app.text.Strings;
import util.HashHelper;
import app.format.IntAppender;

public final class IntTriple implements Serializable {
    public final int first;
    public final int second;
    public final int third;
    /**
     * Mutable and part of equals and hashCode, so flipping it while the object is stored in a hash
     * set, or used as a map key, changes its hash and the entry can no longer be found.
     */
    public boolean flag;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this instanceof test matches only IntTriple itself, and null
        // fails it.
        if (!(obj instanceof IntTriple)) {
            return false;
        }
        IntTriple intTriple = (IntTriple) obj;
        if (this.first != intTriple.first) {
            return false;
        }
        if (this.second != intTriple.second) {
            return false;
        }
        if (this.third != intTriple.third) {
            return false;
        }
        return this.flag == intTriple.flag;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.first) * 31;
        result = HashHelper.combine(this.second, result, 31);
        result = HashHelper.combine(this.third, result, 31);
        // Boolean.hashCode adds 1231 when flag is true and 1237 when it is false.
        return Boolean.hashCode(this.flag) + result;
    }

    @Override
    public final String toString() {
        int first = this.first;
        int second = this.second;
        int third = this.third;
        boolean flag = this.flag;
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.build("", ""));
        IntAppender.append(first, "", "", sb);
        IntAppender.append(second, "", "", sb);
        return TextFormatter.format("", "", sb.append(third).append(Strings.build("", "")).append(flag));
    }
}
