/*
 * Builds a Brushes.BrushResult from XML. o0.c_2.a makes the builder, then o0.c_2.g and
 * parser.next() repeat until o0.c_2.d(parser) is true; at that point brushBuilder.e() and
 * brushResourceId form the result.
 */
package app.res;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

public abstract class XmlBrushLoader {
    public static final Brushes.BrushResult loadBrush(Resources.Theme theme, Resources resources, XmlResourceParser parser, int brushResourceId) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            o0.a_2 xmlReader = new o0.a_2(parser, 0, 2, null);
            n0.d_2.a_2 brushBuilder = o0.c_2.a(xmlReader, resources, theme, attrs);
            int depth = 0;
            while (true) {
                if (!o0.c_2.d(parser)) {
                    // Each call receives the int the previous call returned, starting at 0.
                    depth = o0.c_2.g(xmlReader, resources, attrs, theme, brushBuilder, depth);
                    parser.next();
                } else {
                    return new Brushes.BrushResult(brushBuilder.e(), brushResourceId);
                }
            }
        } catch (Throwable thrown) {
            // XmlPullParserException and IOException from parser.next() propagate unwrapped.
            // rethrow never returns, so this throw only ends the path.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
