package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Reads a picture file for decoding, buffered. */
public final class ImageInputStream extends BufferedInputStream {
    public ImageInputStream(InputStream in) {
        super(in);
    }
}
