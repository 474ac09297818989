/*
 * Recognizes and reads BMP images for Media3 by forwarding sniffing, reading, initialization and
 * seeking to one SingleSampleExtractor, which emits the whole file as a single image/bmp sample.
 */
package image.bmp;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class BmpExtractor implements Extractor {

    /**
     * The delegate is built with a two-byte file signature, which sniff compares against the start
     * of the input.
     */
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(0x424D, 2, "image/bmp");

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void init(ExtractorOutput output) { delegate.init(output); }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException { return delegate.sniff(input); }

    @Override
    public void seek(long position, long timeUs) { delegate.seek(position, timeUs); }

    @Override
    public void release() {}
}
