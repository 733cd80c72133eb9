/*
 * Empty abstract class with no members; it exists only to be extended.
 */
package com.milavo.android.utils.manager;

public abstract class BaseManagerOne {
}
