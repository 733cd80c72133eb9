/*
 * Sealed base wrapping a lambda that acts as an observer callback.
 */
package ui.invalidation

internal sealed class ScopedAction(val action: () -> Any?)
