/*
 * Shared lambda returning false, used as the fallback when a team flag is missing from config.
 */
package app.match.layout

internal val DefaultFalse: () -> Boolean = { false }
