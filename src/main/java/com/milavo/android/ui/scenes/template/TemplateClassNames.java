/*
 * Holds a fully qualified class name in a reassignable public static field.
 */
package com.milavo.android.ui.scenes.template;

public abstract class TemplateClassNames {

    public static String className = "com.milavo.android.ui.scenes.template.K";

}
