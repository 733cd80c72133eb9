/*
 * Measures one child with constraints shifted by the negated left+right and top+bottom sums,
 * reports the child's size plus those sums through U0.c_2.i and U0.c_2.h, and places the child at
 * the left and top values.
 */
package app.layout

internal class PaddingNode(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float,
    var rtl: Boolean
) : a0.h_2.c_2(), z0.C_2 {
    override fun b(scope: x0.E_2, measurable: x0.z_2, constraints: Long): x0.C_2 {
        val start = scope.O0(left) + scope.O0(right)
        val vertical = scope.O0(top) + scope.O0(bottom)
        val placeable = measurable.P(U0.c_2.n(constraints, -start, -vertical))

        return x0.D_2.b(scope, U0.c_2.i(constraints, placeable.r0() + start), U0.c_2.h(constraints, placeable.j0() + vertical), null, { placementScope: x0.M_2.a_2 ->
            // Mask 4 leaves the z-index at its default
            if (rtl) {
                // rtl only picks which of the two placement calls runs; both branches use the same
                // left and top values.
                x0.M_2.a_2.l(placementScope, placeable, scope.O0(left), scope.O0(top), 0f, 4, null)
            } else {
                x0.M_2.a_2.h(placementScope, placeable, scope.O0(left), scope.O0(top), 0f, 4, null)
            }
        }, 4, null)
    }
}
