/*
 * Draws a stroke whose color, and optionally a color filter, come from animations. The constructor
 * passes cap, join and the other stroke settings to the a_2 superclass and subscribes to the color
 * animation. h() sets the color and filter on the inherited paint i before delegating to the
 * superclass draw, and draws nothing when hidden. c() sends color callbacks to the color animation
 * and swaps the color-filter animation for O_2.K.
 */
package drawing.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import l3.I_2;
import l3.O_2;

public class StrokeContent extends a_2 {
    public final String name;
    public final t3.b_2 layer;
    public final o3.a_2 colorAnimation;
    public final boolean hidden;
    public o3.a_2 colorFilterAnimation;

    public StrokeContent(I_2 drawable, t3.b_2 layer, s3.s_2 stroke) {
        super(drawable, layer, stroke.b().toPaintCap(), stroke.e().toPaintJoin(),
                stroke.g(), stroke.i(), stroke.j(), stroke.f(), stroke.d());
        this.layer = layer;
        name = stroke.h();
        hidden = stroke.k();

        colorAnimation = stroke.c().a();
        colorAnimation.a(this);
        layer.i(colorAnimation);
    }

    @Override
    public void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        this.i.setColor(((o3.b_2) colorAnimation).q());

        // The filter is applied only while a filter animation exists.
        if (colorFilterAnimation != null) {
            this.i.setColorFilter((ColorFilter) colorFilterAnimation.h());
        }

        super.h(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void c(Object property, y3.c_2 l4ValueCallback) {
        super.c(property, l4ValueCallback);
        if (property == O_2.b) {
            colorAnimation.o(l4ValueCallback);
        } else if (property == O_2.K) {
            // The old filter animation is detached from the layer before it is replaced or
            // cleared.
            if (colorFilterAnimation != null) {
                layer.G(colorFilterAnimation);
            }

            // A null callback leaves no filter animation, so h() stops setting a filter.
            if (l4ValueCallback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new o3.q_2(l4ValueCallback);
                colorFilterAnimation.a(this);
                layer.i(colorFilterAnimation);
            }
        }
    }
}
