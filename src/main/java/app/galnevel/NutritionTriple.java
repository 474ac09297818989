/*
 * Immutable value of three ints and a boolean whose equality, hash and text form all use all four
 * fields; it implements Serializable, so it can go through Java serialization.
 */
package app.galnevel;

import app.text.Strings;
import app.format.Combine;
import app.format.IntAppender;

import java.io.Serializable;

public final class NutritionTriple implements Serializable {
    public final boolean flag;
    public final int first;
    public final int second;
    public final int third;

    /**
     * The constructor takes flag first, unlike the field order used in equals and toString.
     */
    public NutritionTriple(boolean flag, int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when first, second, third and flag all match; the ints are
        // compared before the flag.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NutritionTriple)) {
            return false;
        }
        NutritionTriple nutritionTriple = (NutritionTriple) other;
        if (this.first != nutritionTriple.first) {
            return false;
        }
        if (this.second != nutritionTriple.second) {
            return false;
        }
        if (this.third != nutritionTriple.third) {
            return false;
        }
        return this.flag == nutritionTriple.flag;
    }

    @Override
    public final int hashCode() {
        // The hash starts from first's hash times 31 and folds second, then third, through
        // Combine.hash with 31. It then adds Boolean.hashCode, which is 1231 for true or 1237 for
        // false, so equal objects get equal hashes.
        int hashCode = Integer.hashCode(this.first);
        int hashCode2 = Combine.hash(this.second, hashCode * 31, 31);
        int hashCode3 = Combine.hash(this.third, hashCode2, 31);
        int flagHash = Boolean.hashCode(this.flag);
        return hashCode3 + flagHash;
    }

    @Override
    public final String toString() {
        // The text is built from a decoded leading piece, then the three ints in order through
        // IntAppender, then the flag, then a decoded trailing piece.
        StringBuilder stringBuilder = new StringBuilder(Strings.decode("",
        ""));
        IntAppender.append(this.first, "", "", stringBuilder);
        IntAppender.append(this.second, "", "", stringBuilder);
        IntAppender.append(this.third, "", "", stringBuilder);
        stringBuilder.append(this.flag);
        stringBuilder.append(Strings.decode("",
        ""));
        return stringBuilder.toString();
    }
}
