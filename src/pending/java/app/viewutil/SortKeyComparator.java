/*
 * Comparator whose kind chooses the ordering. Kind 0 orders int arrays by their first element, and
 * every other kind orders Scope objects by compareTo on their b field.
 */
package app.viewutil;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                return ((Scope) obj).b.compareTo(((Scope) obj2).b);
            case 0:
                int[] iArray = (int[]) obj;
                int[] iArray2 = (int[]) obj2;
                // Returns the plain difference, so {3} against {5} gives -2; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return iArray[0] - iArray2[0];
        }
    }
}
