/*
 * Wraps a non-null name as a value object: equality and hash depend only on the name, and toString
 * renders it as Encoding{name="..."}.
 */
package app.event;

import data.TextAppender;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        super();
        if (str != null) {
            this.name = str;
            return;
        }
        // Rejecting null here lets equals and hashCode use name without checks.
        throw new NullPointerException("name is null");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding)object).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, since the XOR constant is fixed.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Encoding{name=\"");
        return TextAppender.append(this.name, "\"}", builder);
    }
}
