/*
 * Decodes one section of a byte buffer into a PlanState of AitLink entries. After checking the
 * first byte, it reads the section length, skips header fields and a length-prefixed block, and
 * then walks the entries. For each entry it reads a control code and a loop of tag-length
 * descriptors, taking a text prefix from tag 2 (kind 3) and a suffix from tag 21. Every entry that
 * yields both parts becomes one link whose URL joins them; null is returned when the table id
 * differs or no entry yields a link.
 */
package app.ait;

import decoder.BufferDecoder;
import decoder.InputBuffer;

import encoding.TabType;

import media.PlanState;

import mediautil.JsonReader2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AitParser extends BufferDecoder {
    @Override
    public final PlanState decode(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        ArrayList result = null;
        // Only sections with table id 116 are parsed.
        if (byteBuffer.get() != 116) {
            return null;
        }
        JsonReader2 reader = new JsonReader2(byteBuffer.array(), byteBuffer.limit());
        reader.skipBits(12);
        int sectionLength = reader.readBits(12);
        // The end stops four bytes short of the section's declared length, e.g. a length of 40
        // read with the reader at byte 3 gives an end of 39, so the loop never reads those
        // trailing bytes.
        int sectionEnd = reader.getBytePosition() + sectionLength - 4;
        reader.skipBits(44);
        // The next 12 bits give a byte count, and that many bytes are skipped whole.
        reader.skipBytes(reader.readBits(12));
        reader.skipBits(16);
        ArrayList links = new ArrayList();
        while (reader.getBytePosition() < sectionEnd) {
            reader.skipBits(48);
            int controlCode = reader.readBits(8);
            reader.skipBits(4);
            // loopLength bytes of descriptors follow; loopEnd marks where the next entry begins.
            int loopLength = reader.readBits(12);
            int loopEnd = reader.getBytePosition() + loopLength;
            // Reset for each entry so that a prefix or suffix from an earlier entry is never
            // joined with a later one.
            String prefix = null;
            String suffix = null;
            while (reader.getBytePosition() < loopEnd) {
                int tag = reader.readBits(8);
                int length = reader.readBits(8);
                // tagEnd lets the reader jump past every descriptor, whether it is parsed, partly
                // parsed or unknown.
                int tagEnd = reader.getBytePosition() + length;
                if (tag == 2) {
                    int kind = reader.readBits(16);
                    reader.skipBits(8);
                    // Within kind 3, each pass overwrites prefix, so the last text before tagEnd
                    // wins; each text is followed by a counted list of length-prefixed byte runs
                    // that are skipped.
                    if (kind == 3) {
                        while (true) {
                            if (reader.getBytePosition() >= tagEnd) {
                                break;
                            }
                            int textLength = reader.readBits(8);
                            Charset charset = TabType.CHARSET;
                            byte[] bytes = new byte[textLength];
                            reader.readBytes(textLength, bytes);
                            prefix = new String(bytes, charset);
                            int skipCount = reader.readBits(8);
                            for (int index = 0; index < skipCount; index++) {
                                reader.skipBytes(reader.readBits(8));
                            }
                        }
                    }
                } else if (tag == 21) {
                    Charset charset = TabType.CHARSET;
                    byte[] bytes = new byte[length];
                    reader.readBytes(length, bytes);
                    suffix = new String(bytes, charset);
                }
                // setPosition takes a bit offset, hence the factor of 8; this realigns the reader
                // to the descriptor end however much was read.
                reader.setPosition(tagEnd * 8);
            }
            // Realigns to the entry end even if the descriptors did not fill loopLength exactly.
            reader.setPosition(loopEnd * 8);
            // An entry missing either part is dropped silently.
            if (prefix != null && suffix != null) {
                links.add(new AitLink(controlCode, prefix.concat(suffix)));
            }
        }
        if (!links.isEmpty()) {
            result = links;
        }
        // An empty link list leaves result null, so callers get null rather than an empty
        // PlanState.
        if (result == null) {
            return null;
        }
        return new PlanState(result);
    }
}
