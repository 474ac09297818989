package webp;

import b1.y_2;

import v1.A_2;
import v1.D_2;
import v1.i;
import v1.n_2;
import v1.o_2;
import v1.p_2;

public final class WebpExtractor implements n_2 {
    public final y_2 scratch;

    public final D_2 webpReader;

    public WebpExtractor() {
        scratch = new y_2(4);
        webpReader = new D_2(-1, -1, "image/webp");
    }

    @Override
    public final boolean g(o_2 input) {
        scratch.C(4);
        i peekInput = (i) input;
        peekInput.d(scratch.a, 0, 4, false);
        // Peek RIFF header.
        if (scratch.v() != 1380533830L) {
            return false;
        }
        peekInput.n(4, false); // skip chunk size

        scratch.C(4);
        peekInput.d(scratch.a, 0, 4, false);
        // Peek WEBP header.
        return scratch.v() == 1464156752L;
    }

    @Override
    public final void d(p_2 output) {
        webpReader.d(output);
    }

    @Override
    public final int a(o_2 input, A_2 seekPosition) {
        return webpReader.a(input, seekPosition);
    }

    @Override
    public final void h(long position, long timeUs) {
        webpReader.h(position, timeUs);
    }

    @Override
    public final void release() {
        /* do nothing */
    }
}
