/*
 * buildClient never returns a client. After passing options to b_2.a and reading a_2.zaa, the
 * throw null statement raises a NullPointerException.
 */
package signin;

import android.content.Context;
import android.os.Looper;

public final class SignInFallbackFactory extends com.google.android.gms.common.api.a_2.a_3 {
   @Override
   public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options, com.google.android.gms.common.api.f_2.a_2 callbacks, com.google.android.gms.common.api.f_2.b_2 listener) {
      android.support.v4.media.session.b_2.a(options);
      int value = com.google.android.gms.signin.internal.a_2.zaa;
      throw null;
   }
}
