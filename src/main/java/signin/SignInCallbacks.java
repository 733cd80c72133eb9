/*
 * Adds a finish callback and a result callback to a_2.f_2.
 */
package signin;

public interface SignInCallbacks extends com.google.android.gms.common.api.a_2.f_2 {
   void onFinished();

   void onResult(com.google.android.gms.signin.internal.e_2 result);
}
