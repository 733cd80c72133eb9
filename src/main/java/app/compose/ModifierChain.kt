package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import app.semantics.NoInspectorInfo

/**
 * Composes a modifier into a modifier that no longer contain [ComposedModifier] by calling
 * their factory functions.
 *
 * @param modifier the modifier to compose; the receiver composer is used for creating
 * ComposedModifiers' states.
 * @return a composed Modifier that contains the composed modifier's members
 */
fun Composer.materialize(modifier: Modifier): Modifier {
    // Fast path: returns the same instance and opens no group when nothing needs composing.
    if (modifier.all { it !is ComposedModifier }) return modifier
    // Fixed key lets the composer match this group across recompositions.
    startReplaceableGroup(1219399079)
    // Replace each ComposedModifier with the materialized result of its factory.
    var result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        if (element is ComposedModifier) {
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as Modifier.(Composer, Int) -> Modifier
            // Called with an empty Modifier receiver and 0 as the changed flags.
            val composedResult = factory(Modifier, this, 0)
            // The factory may itself return composed modifiers, so its result is materialized
            // recursively.
            acc then materializeModifier(composedResult)
        } else {
            acc then element
        }
    }
    endReplaceableGroup()
    return result
}

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

fun Modifier.wrapComposed(
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
): Modifier {
    return this.then(ComposedModifier(inspectorInfo, factory))
}

fun Composer.materializeWithGroup(modifier: Modifier): Modifier {
    // Wraps materialize in a replace group with its own fixed key.
    startReplaceGroup(439770924)
    val result = materialize(modifier)
    endReplaceGroup()
    return result
}
