package app.coupon3;

import androidx.lifecycle.L_2;

import com.milavo.android.models.EventListVersion;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.SaveCouponRequest;

/**
 * Every call returns void and delivers its outcome only through the trailing L_2 argument.
 */
public interface CouponService {

  public void getBalance(L_2 param);
  
  public void playCoupon(PlayCouponRequest payload, L_2 param);

  public void getOddsById(int id, L_2 param);

  public void getCouponDetail(String couponId, L_2 param);

  public void saveCoupon(SaveCouponRequest payload, L_2 param);

  public void cancelCoupon(String couponCode, L_2 param);

  public void getActiveCoupons(L_2 param);

  public void getBetHistory(L_2 param);

  public void getMarketsByEvent(String eventId, L_2 param);

  public void getLiveEvents(String sportId, L_2 param);

  public void getEventDetails(String payload, L_2 param);

  public void getConfig(L_2 param);

  public void getEventsBetween(String from, String to, L_2 param);

  public void checkEventListVersion(EventListVersion payload, L_2 param);

  /**
   * Coupons are cancelled by a string coupon code but deleted by an integer bet id.
   */
  public void deleteCoupon(int betId, L_2 param);
}
