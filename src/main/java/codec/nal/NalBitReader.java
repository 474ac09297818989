/*
 * Reads bits and Exp-Golomb codes from a NAL unit's bytes, from an offset up to a limit. The
 * cursor is the pair bytePos and bitPos. Every method that moves the cursor steps over a 0x03 byte
 * that follows two zero bytes, then runs checkInvariant. canSkipBits and hasMoreRbspData only look
 * ahead and leave the cursor where it was.
 */
package codec.nal;

public final class NalBitReader {

    public byte[] data;
    public int bytePos;
    public int limit;
    public int bitPos;

    public NalBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePos = offset;
        this.limit = limit;
        this.bitPos = 0;
        this.checkInvariant();
    }

    public final void checkInvariant() {
        boolean valid = true;
        // The cursor is valid while bytePos lies in [0, limit), or when it sits exactly at limit
        // with bitPos 0, which marks full consumption; any other state fails checkState.
        if (0 > this.bytePos || this.bytePos >= this.limit) {
            if (this.bytePos < 0 || this.bytePos != this.limit || this.bitPos != 0) {
                valid = false;
            }
        }
        androidx.core.util.Preconditions.checkState(valid);
    }

    public final boolean canSkipBits(int nBits) {
        int lastBytePos = this.bytePos + nBits / 8;
        // Example: bytePos 4, bitPos 6 and nBits 10 give lastBytePos 5 and lastBitPos 8, which
        // carries to byte 6, bit 0.
        int lastBitPos = this.bitPos + nBits - (nBits / 8) * 8;
        if (lastBitPos > 7) {
            lastBytePos++;
            lastBitPos -= 8;
        }
        int checkPos = this.bytePos + 1;
        // Each emulation prevention byte inside the span pushes the end one byte further, since
        // that byte carries no payload bits.
        while (checkPos <= lastBytePos && lastBytePos < this.limit) {
            if (this.isEmulationPrevention(checkPos)) {
                lastBytePos++;
                checkPos += 2;
            }
            checkPos++;
        }
        if (lastBytePos >= this.limit) {
            if (lastBytePos != this.limit || lastBitPos != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasMoreRbspData() {
        int prevBitPos = this.bitPos;
        int prevBytePos = this.bytePos;
        int rbspTrailingZeroBits = 0;
        while (this.bytePos < this.limit && !this.readBit()) {
            rbspTrailingZeroBits++;
        }
        boolean reachedLimit = this.bytePos == this.limit;
        this.bytePos = prevBytePos;
        this.bitPos = prevBitPos;
        // The zero-counting loop above moves the cursor, which is then restored. More data exists
        // only if a one bit came before the limit and the span still fits; for example, 3 zero
        // bits lead to a check that 7 bits can be skipped from the restored cursor.
        return !reachedLimit && this.canSkipBits(rbspTrailingZeroBits * 2 + 1);
    }

    public final boolean readBit() {
        int b = (data[bytePos] & 0xFF) & (0x80 >> bitPos);
        advanceBit();
        return b != 0;
    }

    public final int readBits(int bits) {
        // bitPos is advanced past the request first, and whole bytes are taken while it exceeds 8.
        // Example: bitPos 5 and bits 6 give 11, so one byte is shifted left by 3, and the top 3
        // bits of the next byte complete the value.
        bitPos += bits;
        int ret = 0;
        while (bitPos > 8) {
            bitPos -= 8;
            ret |= (data[bytePos] & 0xFF) << bitPos;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        // Keep only the lowest 'bits' bits of the result.
        ret = (-1 >>> (32 - bits)) & (ret | ((data[bytePos] & 0xFF) >> (8 - bitPos)));
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        checkInvariant();
        return ret;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeroBits = 0;
        while (!readBit()) {
            leadingZeroBits++;
        }
        // Example: bits 00101 give 2 leading zeros, and the one bit is consumed by readBit.
        // readBits(2) then reads 01, so the result is 3 + 1 = 4.
        return (1 << leadingZeroBits) - 1 + (leadingZeroBits > 0 ? readBits(leadingZeroBits) : 0);
    }

    public final int readSignedExpGolomb() {
        int codeNum = readUnsignedExpGolomb();
        // Code numbers 1, 2, 3 and 4 map to 1, -1, 2 and -2, and 0 maps to 0.
        int sign = codeNum % 2 == 0 ? -1 : 1;
        return sign * ((codeNum + 1) / 2);
    }

    /**
     * Checks if the byte at the given index is an emulation prevention byte (0x03 preceded by two 0x00 bytes).
     */
    public final boolean isEmulationPrevention(int pos) {
        return pos >= 2 && pos < limit && data[pos] == 0x03 && data[pos - 2] == 0x00 && data[pos - 1] == 0x00;
    }

    public final void advanceBit() {
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        checkInvariant();
    }

    public final void skipBits(int bits) {
        int startOffset = bytePos;
        int bytesSkipped = bits / 8; // 7 / 8 = 0 && 8 / 8 = 1 // 2 / 8 = 0 && 9 / 8 = 1
        bytePos += bytesSkipped;
        bitPos += bits - (bytesSkipped * 8);
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }

        for (int i = startOffset + 1; i <= bytePos; i++) {
            if (isEmulationPrevention(i)) {
                // Skip this byte.
                bytePos++;
                i += 2;
            }
        }
        checkInvariant();
    }
}
