/*
 * Options value for sign-in. It declares token, domain, account and timing fields, but the
 * constructor fixes every field at false or null, whatever it is given. As a result, equals and
 * hashCode never depend on what was passed in.
 */
package signin;

import com.google.android.gms.common.internal.j_2;

public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2 {
   /**
    * Built with all-false and all-null arguments, matching what the constructor stores anyway.
    */
   public static final SignInOptions DEFAULT = new SignInOptions(false, false, (String)null, false, (String)null, (String)null, false, (Long)null, (Long)null, (RaffleDrawAdapter)null);
   private final boolean idTokenRequested;
   private final boolean forceRefresh;
   private final String serverAuthCode;
   private final boolean hostedDomainRequested;
   private final boolean autoSignIn;
   private final String accountName;
   private final String hostedDomain;
   private final Long timeoutSeconds;
   private final Long expiry;

   // The arguments are ignored; every instance holds the default values.
   public SignInOptions(boolean idTokenRequested, boolean forceRefresh, String serverAuthCode, boolean hostedDomainRequested, String accountName, String hostedDomain, boolean autoSignIn, Long timeoutSeconds, Long expiry, RaffleDrawAdapter adapter) {
      this.idTokenRequested = false;
      this.forceRefresh = false;
      this.serverAuthCode = null;
      this.hostedDomainRequested = false;
      this.autoSignIn = false;
      this.accountName = null;
      this.hostedDomain = null;
      this.timeoutSeconds = null;
      this.expiry = null;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuit: the same reference is always equal.
      if (other == this) {
         return true;
      } else if (!(other instanceof SignInOptions)) {
         return false;
      } else {
         boolean otherIdTokenRequested = ((SignInOptions)other).idTokenRequested;
         // The result does not depend on either instance's fields. Only the type check above and
         // these constant j_2.a calls decide it.
         return j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null);
      }
   }

   @Override
   public final int hashCode() {
      // The hash array holds fixed default values in field order, not the instance fields.
      Object[] values = new Object[]{Boolean.FALSE, Boolean.FALSE, (String)null, Boolean.FALSE, Boolean.FALSE, (String)null, (String)null, (Long)null, (Long)null};
      return j_2.b(values);
   }
}
