/*
 * Glide decoder that parses an InputStream into an AndroidSVG SVG wrapped in a SimpleResource;
 * SvgDrawableTranscoder then turns that into a PictureDrawable. The Object overloads cast their
 * source to InputStream and delegate to the typed ones.
 */
package app.glide2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        return handles((InputStream) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decode((InputStream) source, width, height, options);
    }

    public Resource decode(InputStream stream, int width, int height, Options options) throws IOException {
        try {
            // width and height are ignored; the parsed SVG keeps its own size.
            SVG svg = SVG.getFromInputStream(stream);
            return new SimpleResource(svg);
        } catch (SVGParseException e) {
            // Parse errors become an IOException, the only checked exception decode declares, so
            // the load fails.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    public boolean handles(InputStream stream, Options options) {
        // Accepts every stream without inspecting it, so data that is not SVG fails only in
        // decode.
        return true;
    }
}
