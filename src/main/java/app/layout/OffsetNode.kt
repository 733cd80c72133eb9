package app.layout

/**
 * Both fields are var, so a change can be written into this node without creating a new one.
 */
internal class OffsetNode(
    var offsetProvider: (x0.E_2) -> U0.p_2,
    var placeRelative: Boolean
) : a0.h_2.c_2(), z0.C_2 {
    override fun b(scope: x0.E_2, measurable: x0.z_2, constraints: Long): x0.C_2 {
        val placeable = measurable.P(constraints)

        // Mask 4 leaves the alignment lines at their default
        return x0.D_2.b(scope, placeable.r0(), placeable.j0(), null, { placementScope: x0.M_2.a_2 ->
            val offset = offsetProvider(scope).p()
            // Mask 12 leaves z-index and layer block at their defaults
            if (placeRelative) {
                x0.M_2.a_2.n(placementScope, placeable, U0.p_2.j(offset), U0.p_2.k(offset), 0f, null, 12, null)
            } else {
                x0.M_2.a_2.t(placementScope, placeable, U0.p_2.j(offset), U0.p_2.k(offset), 0f, null, 12, null)
            }
        }, 4, null)
    }
}
