/*
 * Holds the same class name string as TemplateClassNames, also reassignable.
 */
package com.milavo.android.ui.scenes.template;

public abstract class TemplateClassNamesAlt {

    public static String className = "com.milavo.android.ui.scenes.template.K";

}
