/*
 * Declares the coupon and betting operations: balance, playing, saving, cancelling and deleting
 * coupons, plus odds, markets, live events, configuration and event list version checks. Callers
 * hold the LiveData and observe it. Because of the Resource wildcard, an implementation can post
 * any payload type, so an observer has to know which type each method yields.
 */
package app.coupon3;

import androidx.lifecycle.MutableLiveData;
import com.milavo.domain.util.Resource;

import com.milavo.android.models.EventListVersion;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.SaveCouponRequest;

/**
 * Every call returns void and delivers its outcome only through the trailing MutableLiveData argument.
 */
public interface CouponService {

  public void getBalance(MutableLiveData<Resource<? extends Object>> param);
  
  public void playCoupon(PlayCouponRequest payload, MutableLiveData<Resource<? extends Object>> param);

  public void getOddsById(int id, MutableLiveData<Resource<? extends Object>> param);

  public void getCouponDetail(String couponId, MutableLiveData<Resource<? extends Object>> param);

  public void saveCoupon(SaveCouponRequest payload, MutableLiveData<Resource<? extends Object>> param);

  public void cancelCoupon(String couponCode, MutableLiveData<Resource<? extends Object>> param);

  public void getActiveCoupons(MutableLiveData<Resource<? extends Object>> param);

  public void getBetHistory(MutableLiveData<Resource<? extends Object>> param);

  public void getMarketsByEvent(String eventId, MutableLiveData<Resource<? extends Object>> param);

  public void getLiveEvents(String sportId, MutableLiveData<Resource<? extends Object>> param);

  /**
   * The identifier arrives as a plain String named payload, not as a request object.
   */
  public void getEventDetails(String payload, MutableLiveData<Resource<? extends Object>> param);

  public void getConfig(MutableLiveData<Resource<? extends Object>> param);

  /**
   * Both bounds are passed as strings; the implementation decides their format.
   */
  public void getEventsBetween(String from, String to, MutableLiveData<Resource<? extends Object>> param);

  public void checkEventListVersion(EventListVersion payload, MutableLiveData<Resource<? extends Object>> param);

  /**
   * Coupons are addressed here by an int bet id, while cancelCoupon takes a String coupon code.
   */
  public void deleteCoupon(int betId, MutableLiveData<Resource<? extends Object>> param);
}
