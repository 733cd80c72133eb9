/*
 * Does the same measure-and-place work as PaddingNode, but reads the four sides from a B.C_2 whose
 * a and c sides depend on scope.layoutDirection.
 */
package app.layout

internal class PaddingValuesNode(
    var paddingValues: B.C_2
) : a0.h_2.c_2(), z0.C_2 {
    override fun b(scope: x0.E_2, measurable: x0.z_2, constraints: Long): x0.C_2 {
        val start = paddingValues.a(scope.layoutDirection)
        // Runs before any measuring, so a negative side throws IllegalArgumentException with this
        // message and the child is never measured.
        require(
            U0.i_2.l(start, U0.i_2.m(0f)) >= 0 &&
                    U0.i_2.l(paddingValues.d(), U0.i_2.m(0f)) >= 0 &&
                    U0.i_2.l(paddingValues.c(scope.layoutDirection), U0.i_2.m(0f)) >= 0 &&
                    U0.i_2.l(paddingValues.b(), U0.i_2.m(0f)) >= 0
        ) { "Padding must be non-negative" }

        val horizontal = scope.O0(paddingValues.a(scope.layoutDirection)) +
                scope.O0(paddingValues.c(scope.layoutDirection))
        val vertical = scope.O0(paddingValues.d()) +
                scope.O0(paddingValues.b())

        val placeable = measurable.P(U0.c_2.n(constraints, -horizontal, -vertical))
        // The child is placed at the a and d values only; the c and b values show up only as extra
        // reported size beyond the child.
        return x0.D_2.b(scope, U0.c_2.i(constraints, placeable.r0() + horizontal), U0.c_2.h(constraints, placeable.j0() + vertical), null, { placementScope: x0.M_2.a_2 ->
            x0.M_2.a_2.h(
                placementScope, placeable, scope.O0(paddingValues.a(scope.layoutDirection)),
                scope.O0(paddingValues.d()), 0f, 4, null)
        }, 4, null)
    }
}
