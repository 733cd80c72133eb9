/*
 * Reads a chat flag from a list of strings.
 */
package com.milavo.presentation.remote.mapper

/**
 * Only an exact "true" in the first element gives true; an empty list throws
 * NoSuchElementException.
 */
fun List<String>.toChatUiModel() = first() == "true"
