/*
 * Produces a cached fill path for a shape layer. The constructor registers the path animation with
 * the layer and subscribes to it, so each animation update calls a(), which clears pathValid and
 * asks the drawable to redraw. b() routes simultaneous trim-path groups to the path trimmer and
 * other s_2 contents to the animation. getPath() rebuilds the path only when it is invalid or the
 * animation's k() is true.
 */
package drawing.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import l3.I_2;
import l3.O_2;

public class FillContent implements m_2, o3.a_2.b_2, k_2 {
    @Override
    public void a() {
        invalidatePath();
    }

    public final I_2 drawable;
    /**
     * Cleared by invalidatePath; getPath reuses the stored path while this stays true.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final b_2 pathTrimmer = new b_2();

    public final String name;
    public final o3.m_2 pathAnimation;
    public final boolean hidden;


    public FillContent(I_2 lottieDrawable, t3.b_2 layer, s3.r_2 fill) {
        name = fill.b();
        hidden = fill.d();

        drawable = lottieDrawable;

        pathAnimation = fill.c().a();
        layer.i(pathAnimation);
        pathAnimation.a(this);
    }

    private void invalidatePath() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void b(List list, List list2) {
        // Created lazily, so when no s_2 content is found the animation receives null.
        List list3 = null;
        for (int i = 0; i < list.size(); i++) {
            c_2 content = (c_2) list.get(i);
            // Only simultaneous trim paths are applied to this path; other modifiers go to the animation
            if (content instanceof ShapeGroupContent
                    && ((ShapeGroupContent) content).getMergeMode() == s3.t_2.a_2.SIMULTANEOUSLY) {
                ShapeGroupContent trimPathContent = (ShapeGroupContent) content;
                pathTrimmer.a(trimPathContent);
                // Subscribing means changes to the group's animations reach a() and invalidate
                // this path.
                trimPathContent.addListener(this);
            } else if (content instanceof s_2) {
                if (list3 == null) {
                    list3 = new ArrayList();
                }
                list3.add((s_2) content);
            }
        }
        pathAnimation.r(list3);

    }

    @Override
    public void c(Object property, y3.c_2 l4ValueCallback) {
        // Only the O_2.P property is handled here; any other property is ignored.
        if (property == O_2.P) {
            pathAnimation.o(l4ValueCallback);
        }
    }

    @Override
    public void d(q3.e_2 keyPath, int depth, List list, q3.e_2 currentPartialKeyPath) {
        x3.k_2.k(keyPath, depth, list, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid && !pathAnimation.k()) {
            return path;
        }

        path.reset();

        // A hidden shape contributes an empty path
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path path = (Path) pathAnimation.h();
        // With no animation value the freshly reset path is returned and pathValid stays false, so
        // the next call tries again.
        if (path == null) {
            return this.path;
        }
        // The animation's path is copied into the owned path, so the trimmer works on that copy
        // and not on the animation's object.
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        pathTrimmer.b(this.path);
        pathValid = true;
        return this.path;
    }
}
