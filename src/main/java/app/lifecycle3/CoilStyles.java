/*
 * Reads the "coil#css" entry of Coil request parameters as a String.
 */
package app.lifecycle3;

import coil.request.Parameters;

public abstract class CoilStyles {
    public static final String getCss(Parameters parameters) {
        return (String) parameters.value("coil#css");
    }
}
