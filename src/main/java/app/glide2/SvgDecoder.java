package app.glide2;

import C8.j_2;

import E8.v_2;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements j_2 {
    @Override
    public boolean a(Object source, C8.h_2 options) {
        return handles((InputStream) source, options);
    }

    @Override
    public v_2 b(Object source, int width, int height, C8.h_2 options) throws IOException {
        return decode((InputStream) source, width, height, options);
    }

    /**
     * Parse errors become IOException with the parser exception kept as the cause.
     */
    public v_2 decode(InputStream stream, int width, int height, C8.h_2 options) throws IOException {
        try {
            a9.g_2 svg = a9.g_2.l(stream);
            return new K8.j_2(svg);
        } catch (a9.j_2 e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    /**
     * Always claims the stream, so every InputStream routed here is parsed as SVG, and bad input
     * fails only in decode.
     */
    public boolean handles(InputStream stream, C8.h_2 options) {
        return true;
    }
}
