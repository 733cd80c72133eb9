// Stand-in for the BlurView library's blur algorithm (see eightbitlab.com.blurview.BlurView): it
// only carries the context; the stand-in BlurView blurs nothing.
package app.blur;

import android.content.Context;

public class LegacyBlurAlgorithm {
    public LegacyBlurAlgorithm(Context context) {
    }
}
