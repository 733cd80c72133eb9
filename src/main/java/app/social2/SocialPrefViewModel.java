/*
 * Data-binding model for the social preference toggles. setPreferences stores a
 * SocialUserPreferencesResponse and derives the comment and coupon flags from it by inverting the
 * server values. Setters that change a visible state call notifyPropertyChanged so bound views
 * refresh. The plain setters only write their field, and nothing is notified.
 */
package app.social2;

import androidx.databinding.BaseObservable;
import app.extensions.NullableDefaultsKt;

import com.milavo.android.network.responses.SocialUserPreferencesResponse;

public final class SocialPrefViewModel extends BaseObservable {
   public boolean allowCoupons;
   public boolean couponsVisible;
   public boolean couponsForEveryone;
   public boolean commentAllowedVisible;
   public boolean allowComments;
   public boolean commentsVisible;
   public boolean commentAllowed;
   public boolean couponsForEveryoneVisible;
   public SocialUserPreferencesResponse preferences;

   public final boolean getCouponsVisible() {
      return this.couponsVisible;
   }

   public final boolean getAllowCoupons() {
      return this.allowCoupons;
   }

   public final boolean getCommentsVisible() {
      return this.commentsVisible;
   }

   public final boolean getAllowComments() {
      return this.allowComments;
   }

   public final boolean getCouponsForEveryoneVisible() {
      return this.commentAllowedVisible;
   }

   public final boolean getCommentAllowed() {
      return this.commentAllowed;
   }

   public final boolean getCouponsForEveryone() {
      return this.couponsForEveryoneVisible;
   }

   public final boolean getCommentAllowedVisible() {
      return this.commentAllowedVisible;
   }

   /**
    * Sets allowCoupons to the same value, so the two stay equal until setAllowCoupons changes one
    * of them.
    */
   public final void setCouponsVisible(boolean value) {
      this.couponsVisible = value;
      this.allowCoupons = value;
      this.notifyPropertyChanged(11);
   }

   public final void setAllowCoupons(boolean value) {
      this.allowCoupons = value;
   }

   /**
    * Like setCouponsVisible, this keeps allowComments equal to commentsVisible.
    */
   public final void setCommentsVisible(boolean value) {
      this.commentsVisible = value;
      this.allowComments = value;
      this.notifyPropertyChanged(16);
   }

   public final void setAllowComments(boolean value) {
      this.allowComments = value;
   }

   public final void setCommentAllowedVisible(boolean value) {
      this.commentAllowedVisible = value;
      this.notifyPropertyChanged(64);
   }

   public final void setCommentAllowed(boolean value) {
      this.commentAllowed = value;
   }

   public final void setCouponsForEveryoneVisible(boolean value) {
      this.couponsForEveryoneVisible = value;
      this.notifyPropertyChanged(166);
   }

   public final void setCouponsForEveryone(boolean value) {
      this.couponsForEveryone = value;
   }

   public final SocialUserPreferencesResponse getPreferences() {
      return this.preferences;
   }

   /**
    * A null response clears preferences but leaves every flag unchanged.
    */
   public final void setPreferences(SocialUserPreferencesResponse preference) {
      this.preferences = preference;
      if (preference != null) {
         // A missing server value counts as false. For example, a null showCouponsToEveryone gives
         // false, so couponsForEveryone and couponsForEveryoneVisible both become true.
         boolean showToEveryone = NullableDefaultsKt.valueOrDefault(preference.getShowCouponsToEveryone(), false);
         // The inner assignment sets couponsForEveryone first, and the same value is then passed
         // to the notifying setter.
         this.setCouponsForEveryoneVisible(this.couponsForEveryone = !showToEveryone);
         boolean commentsAllowed = NullableDefaultsKt.valueOrDefault(preference.getCouponCommentAllowed(), false);
         // Same pattern: commentAllowed and commentAllowedVisible both receive the inverted server
         // flag.
         this.setCommentAllowedVisible(this.commentAllowed = !commentsAllowed);
      }

   }
}
