/*
 * A media3 Extractor for WebP images. sniff checks the header itself. init, read and seek all
 * delegate to a SingleSampleExtractor, which emits the input as one image/webp sample. release has
 * nothing to free.
 */
package webp;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    public final ParsableByteArray scratch;

    public final SingleSampleExtractor webpReader;

    public WebpExtractor() {
        scratch = new ParsableByteArray(4);
        webpReader = new SingleSampleExtractor(-1, -1, "image/webp");
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        scratch.reset(4);
        // sniff assumes a DefaultExtractorInput; any other ExtractorInput throws
        // ClassCastException here.
        DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
        peekInput.peekFully(scratch.getData(), 0, 4, false);
        // Peek RIFF header.
        if (scratch.readUnsignedInt() != 1380533830L) {
            return false;
        }
        // Only the peek position moves, so later reads are unaffected, and the four size bytes
        // between the two tags are never checked.
        peekInput.advancePeekPosition(4, false); // skip chunk size

        // The layout is bytes 0 to 3 for the first tag, 4 to 7 for the size and 8 to 11 for the
        // form type, so 12 bytes are peeked in all.
        scratch.reset(4);
        peekInput.peekFully(scratch.getData(), 0, 4, false);
        // Peek WEBP header.
        return scratch.readUnsignedInt() == 1464156752L;
    }

    @Override
    public final void init(ExtractorOutput output) {
        webpReader.init(output);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return webpReader.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        webpReader.seek(position, timeUs);
    }

    @Override
    public final void release() {
        /* do nothing */
    }
}
