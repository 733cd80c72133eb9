/*
 * Holds a shape's name, hidden flag, merge mode and three animations, each registered with the
 * layer and subscribed to this object. Whenever any of them calls a(), the call is fanned out to
 * every listener added through addListener, in the order added; FillContent adds itself this way
 * for simultaneous groups. b() ignores its arguments.
 */
package drawing.content;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupContent implements c_2, o3.a_2.b_2 {
    /**
     * Listeners are never removed, and one added twice is notified twice.
     */
    public final List listeners = new ArrayList();
    public final String name;
    public final boolean hidden;
    public final o3.a_2 positionAnimation;
    public final o3.a_2 endAnimation;
    public final s3.t_2.a_2 mergeMode;
    public final o3.a_2 offsetAnimation;


    public ShapeGroupContent(t3.b_2 layer, s3.t_2 shape) {
        name = shape.c();
        hidden = shape.g();
        mergeMode = shape.f();

        positionAnimation = shape.e().a();
        endAnimation = shape.b().a();
        offsetAnimation = shape.d().a();

        layer.i(positionAnimation);
        layer.i(endAnimation);
        layer.i(offsetAnimation);

        positionAnimation.a(this);
        endAnimation.a(this);
        offsetAnimation.a(this);
    }

    public void addListener(o3.a_2.b_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void b(List list, List list2) {
    }

    @Override
    public void a() {
        for (int i = 0; i < listeners.size(); i++) {
            ((o3.a_2.b_2) listeners.get(i)).a();
        }
    }

    public o3.a_2 getEndAnimation() {
        return endAnimation;
    }

    public o3.a_2 getOffsetAnimation() {
        return offsetAnimation;
    }

    public o3.a_2 getPositionAnimation() {
        return positionAnimation;
    }

    public s3.t_2.a_2 getMergeMode() {
        return mergeMode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
