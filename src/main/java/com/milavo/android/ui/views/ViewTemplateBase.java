/*
 * Empty abstract base type with no members or behaviour.
 */
package com.milavo.android.ui.views;

public abstract class ViewTemplateBase {}
