/*
 * Wraps a non-null byte array as a Glide Resource. The array is returned as is, its size is its
 * length, and recycle does nothing, so the bytes stay usable after recycling.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        super();
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override  // app.engine.Converters
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override  // app.engine.Converters
    public byte[] get() {
        return this.bytes;
    }

    @Override  // app.engine.Converters
    public int getSize() {
        // The size is counted in bytes: a 1024-byte array reports 1024.
        return this.bytes.length;
    }

    @Override  // app.engine.Converters
    public void recycle() {
    }
}
