/*
 * buildClient casts the options to SignInOptions and passes the context, looper, settings,
 * callbacks and listener to a_2's constructor. It also passes true and a value that a_2.e derives
 * from the settings.
 */
package signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
   @Override
   public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options, com.google.android.gms.common.api.f_2.a_2 callbacks, com.google.android.gms.common.api.f_2.b_2 listener) {
      SignInOptions signInOptions = (SignInOptions)options;
      return new com.google.android.gms.signin.internal.a_2(context, looper, true, settings, com.google.android.gms.signin.internal.a_2.e(settings), callbacks, listener);
   }
}
