package app.resources;

import app.resources3.DrawableResources;

/**
 * Both ids are copied from DrawableResources when the class initialises.
 */
public final class ResourceIds {
    public static final ResourceIds INSTANCE = new ResourceIds();
    public static final int FIRST_RES_ID = DrawableResources.firstId;
    public static final int SECOND_RES_ID = DrawableResources.secondId;

    public final int getFirstResId() {
        return FIRST_RES_ID;
    }

    public final int getSecondResId() {
        return SECOND_RES_ID;
    }

    // Named by the code but missing here: each points at the resource of its type and name in R.
    public static int defaultIconRes = com.milavo.android.R.drawable.default_icon_res;
}
