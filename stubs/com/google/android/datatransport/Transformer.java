// Stand-in for Google's datatransport Transformer (not served by any registry): turns a value into another.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
