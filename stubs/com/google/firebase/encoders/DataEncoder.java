// Stand-in for Firebase's DataEncoder (not served by any registry): writes an object as text.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
