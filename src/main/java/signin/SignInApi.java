/*
 * Static holder for the sign-in API definitions: two scopes, two client keys, and two factories.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApi {
   public static final com.google.android.gms.common.api.a_2.g_2 CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2();
   public static final com.google.android.gms.common.api.a_2.g_2 INTERNAL_CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2();
   public static final com.google.android.gms.common.api.a_2.a_3 CLIENT_FACTORY = new SignInClientFactory();
   public static final com.google.android.gms.common.api.a_2.a_3 INTERNAL_CLIENT_FACTORY = new SignInFallbackFactory();
   public static final Scope PROFILE_SCOPE = new Scope("profile");
   public static final Scope EMAIL_SCOPE = new Scope("email");
   /**
    * Static fields initialise in textual order, so the factory and key above already exist here.
    * Moving these lines above them would pass null.
    */
   public static final com.google.android.gms.common.api.a_2 SIGN_IN_API = new com.google.android.gms.common.api.a_2("SignIn.API", CLIENT_FACTORY, CLIENT_KEY);
   /**
    * The internal API pairs its own key with the fallback factory.
    */
   public static final com.google.android.gms.common.api.a_2 SIGN_IN_INTERNAL_API = new com.google.android.gms.common.api.a_2("SignIn.INTERNAL_API", INTERNAL_CLIENT_FACTORY, INTERNAL_CLIENT_KEY);
}
