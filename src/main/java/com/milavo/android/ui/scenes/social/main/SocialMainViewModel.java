/*
 * Drives a social feed screen that shows either a coupon list or a ranked list of popular users
 * through one shared adapter, and turns row clicks into follow, like, notification and navigation
 * actions. Building the model creates the view helper, clears the saved filters and starts a
 * coupon load; switching tabs clears the list and starts the load for the chosen tab. Each load
 * sets loading to true, empties the items and the adapter, then asks the data source. Its callback
 * adds rows to the shared items list, hands that list to the adapter and posts a runnable that
 * sets loading back to false. Follow, like and notification calls change the row models only when
 * the result reports success, so a failed request leaves the row as it was.
 */
package com.milavo.android.ui.scenes.social.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.social.SocialPopularUser;
import com.milavo.android.network.requests.SocialCouponsRequest;
import com.milavo.android.network.requests.SocialPopularUserRequest;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialCouponsResponse;
import com.milavo.android.network.responses.SocialPopularUserResponse;
import com.milavo.android.network.responses.SocialUserResponse;
import com.milavo.android.ui.scenes.social.detail.SocialCouponDetailActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.social.settings.SocialSettingsActivity;

import app.core.common.listeners.ActionCallback;
import app.core.common.listeners.ItemClickListener;
import app.core.common.data.resource.Resource;
import app.core.common.data.source.social.SocialDataSource;
import app.core.common.ui.view.social.main.SocialMainView;
import app.core.common.ui.list.recycler.base.ItemAdapter;
import app.core.common.ui.list.recycler.base.ListItem;
import app.core.common.ui.list.recycler.items.LayoutItem;
import app.core.common.ui.list.recycler.items.social.SocialCouponItem;
import app.core.common.ui.list.recycler.items.social.SocialPopularUserItem;
import app.core.common.util.ActivityNavigator;
import app.core.common.util.DialogHelper;
import app.core.common.util.result.ResourceHandler;
import app.core.common.util.session.SessionManager;

import java.util.ArrayList;

import kotlin.Unit;

public class SocialMainViewModel extends ViewModel {
    /**
     * Runs every network call; its callbacks return Kotlin Unit, which is why the lambdas and
     * handlers here return null.
     */
    public final SocialDataSource socialService;

    /**
     * Created lazily by getAdapter; the methods read it through that getter, because the field
     * stays null until first use.
     */
    public ItemAdapter<ListItem> adapter;
    public ArrayList<ListItem> items;
    public SessionManager sessionManager;
    public MutableLiveData<Boolean> filterVisible;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> featuredVisible;
    public MutableLiveData<String> message;

    public MutableLiveData<Boolean> dataLoaded;

    /**
     * Reloaded from the session on each coupon load; featured coupons are shown only while it
     * equals "ALL_COUPON".
     */
    public String selectedFilter = "ALL_COUPON";
    /**
     * Stays -1 unless a coupon row or its play button opened the detail screen; every click resets
     * it first.
     */
    public int selectedPosition = -1;

    /**
     * Kept after binding so addCouponRows and updateFeaturedVisibility can read it; a tab switch
     * does not clear it, so the featured check can use the previous response until the new one
     * arrives.
     */
    public SocialCouponsResponse couponsResponse;

    public SocialMainView socialMainView;

    /**
     * Because init runs here, a coupon load starts as soon as the model is built.
     */
    public SocialMainViewModel(final SocialDataSource socialService) {
        this.socialService = socialService;
        init();
    }

    public final ItemClickListener<ListItem> clickListener = (v, item, position) -> {
        onRowClick(v, item, position);
    };

    /**
     * Dispatches on the id of the clicked view. Each case casts the item to the row type that owns
     * that id, so an id must only appear in its own row layout.
     */
    private void onRowClick(View v, ListItem item, int position) {

        selectedPosition = -1;

        switch (v.getId()) {

            case R.id.social_popular_user_row_holder:

                openProfile(((SocialPopularUserItem) item).getUser().getId());

                break;
            case R.id.social_popular_user_row_notification_button:

                toggleNotify((SocialPopularUserItem) item);

                break;
            case R.id.social_popular_user_row_un_follow_button:

                unfollowPopularUser((SocialPopularUserItem) item);

                break;
            case R.id.social_popular_user_row_follow_button:

                followPopularUser((SocialPopularUserItem) item);

                break;
            case R.id.social_popular_user_row_edit_profile_button:

                ActivityNavigator.startActivity(SocialSettingsActivity.class, null, true);

                break;


            // Tapping the author photo follows that author, or asks to remove them when the row
            // allows deleting.
            case R.id.item_social_coupon_row_user_photo_holder:

                toggleUserFollow((SocialCouponItem) item);

                break;

            case R.id.social_coupon_row_username_txt:

                openProfile(((SocialCouponItem) item).getCoupon().user.id);

                break;

            case R.id.social_coupon_row_like_txt:

                toggleLike((SocialCouponItem) item);

                break;

            case R.id.social_coupon_row_holder:
            case R.id.social_coupon_row_play_now_txt:

                // Coupon detail is the only action that leaves a non-negative position recorded.
                selectedPosition = position;

                openCouponDetail((SocialCouponItem) item);

                break;

            default:
                break;

        }
    }


    /**
     * Called from init after socialMainView exists and before the first loadCoupons, so that load
     * reads the cleared filter.
     */
    public void resetFilters(){
        SessionManager.Companion.getInstance().clearFilters();
        socialMainView.getFilterButton().setFilterButtonState(false);
    }

    /**
     * Does nothing on the signed-in user's own coupons. A successful follow marks every coupon row
     * by that author as followed, not just the clicked one.
     */
    public void toggleUserFollow(SocialCouponItem item) {

        if (!isOwnUser(item.getCoupon().user.id)) {

            if (item.canDelete()) {
                confirmDeleteUser(item);
            } else {
                socialService.followUser(item.getCoupon().user.id, result -> onFollowResponse(item, result));
            }

        }


    }


    /**
     * The like state changes only after the server call succeeds, so a failed call leaves the
     * heart as it was.
     */
    public void toggleLike(SocialCouponItem item) {

        if (item.isLiked()) {

            socialService.unlikeCoupon(item.getCoupon().id, result -> {
                if (result.status == Resource.Status.SUCCESS) {
                    item.setLiked(false);
                }
                return null;
            });

        } else {

            socialService.likeCoupon(item.getCoupon().id, result -> {
                if (result.status == Resource.Status.SUCCESS) {
                    item.setLiked(true);
                }
                return null;

            });
        }

    }

    /**
     * Disabling clears notifyRequested on success. Enabling sets both notifyRequested and notified
     * inside the lambda passed to ResourceHandler.handleResult.
     */
    public final void toggleNotify(SocialPopularUserItem item) {

        final String userId = item.getUser().getId();

        if (item.getUser().isNotifyRequested()) {

            socialService.disableNotifications(userId, result -> {
                if (result.status == Resource.Status.SUCCESS) {
                    item.setNotifyRequested(false);
                }
                return null;
            });

        } else {

            socialService.enableNotifications(userId, result -> {
                ResourceHandler.handleResult(result, response -> {
                    item.setNotifyRequested(true);
                    item.setNotified(true);
                    return null;
                });

                return null;
            });

        }


    }

    /**
     * The list is emptied and the title set before the switch, so tab text matching neither case
     * leaves an empty list and starts no load.
     */
    public void onTabSelected(String tabText) {

        clearItems();

        socialMainView.setMessage("");

        socialMainView.setTitle(tabText);

        switch (tabText) {

            case "Kuponlar":

                // Runs before the new response arrives, so it is judged on the previous
                // couponsResponse until onCouponsLoaded checks again.
                updateFeaturedVisibility(selectedFilter.equals("ALL_COUPON"));

                loadCoupons();
                break;

            case "Krallar":

                updateFeaturedVisibility(false);

                loadPopularUsers();
                break;
        }
    }

    /**
     * Loops over all rows because one author can have several coupons; separator rows and other
     * non-coupon items are skipped.
     */
    public final void markUserFollowed(final String userId) {

        for (ListItem item : getItems()) {

            if (!(item instanceof SocialCouponItem)) continue;

            SocialCouponItem couponItem = (SocialCouponItem) item;

            if (couponItem.getCoupon().user.id.equals(userId)) {

                couponItem.getCoupon().user.isFollowing = true;

                couponItem.notifyChanged();
            }
        }
    }

    public final void markUserUnfollowed(final String userId) {

        for (ListItem item : getItems()) {

            if (!(item instanceof SocialCouponItem)) continue;

            SocialCouponItem couponItem = (SocialCouponItem) item;

            if (couponItem.getCoupon().user.id.equals(userId)) {

                couponItem.getCoupon().user.isFollowing = false;

                couponItem.notifyChanged();
            }
        }
    }


    /**
     * Callers pass whether the selected filter is "ALL_COUPON". Visible needs that flag, a stored
     * response and at least one featured coupon; for example, "ALL_COUPON" with zero featured
     * coupons gives false.
     */
    public void updateFeaturedVisibility(boolean isFilterApplied) {

        boolean visible = isFilterApplied && couponsResponse != null && couponsResponse.getFeaturedCoupons() != null
                && couponsResponse.getFeaturedCoupons().size() > 0;

        socialMainView.setFeaturedVisible(visible);

    }

    /**
     * Only true shows the placeholder here; false only updates the loading LiveData.
     */
    public final void setLoading(final boolean isLoading) {

        if (isLoading) {
            socialMainView.setPlaceholderVisibility(View.VISIBLE);
        }

        ((MutableLiveData<Boolean>) getLoading()).setValue(isLoading);
    }

    private void finishCouponsLoading() {
        setLoading(false);
    }

    /**
     * On success the bind ends loading through its posted runnable; any other status ends it at
     * once. dataLoaded becomes true in both cases.
     */
    private Unit onCouponsLoaded(Resource<SocialCouponsResponse> response) {

        if (response.status == Resource.Status.SUCCESS) {

            updateFeaturedVisibility(selectedFilter.equals("ALL_COUPON"));

            bindCoupons(response.data);

        } else {
            setLoading(false);
        }

        ((MutableLiveData<Boolean>) getDataLoaded()).setValue(Boolean.TRUE);

        return null;
    }

    /**
     * A success with null data counts as a failure: loading stops and the list stays empty.
     */
    private Unit onPopularUsersLoaded(Resource<SocialPopularUserResponse> response) {

        if (response.status == Resource.Status.SUCCESS && response.data != null) {

            bindPopularUsers(response.data);

        } else {
            setLoading(false);
        }

        return null;
    }

    /**
     * The view must exist before resetFilters touches its filter button; bind hands it the
     * filterVisible and title LiveData.
     */
    public void init() {

        socialMainView = new SocialMainView();

        socialMainView.bind((MutableLiveData<Boolean>) getFilterVisible(), (MutableLiveData<String>) getTitle());

        resetFilters();

        loadCoupons();

    }

    /**
     * Loading is switched off by a posted runnable rather than directly, so it runs on a later
     * pass of the current thread's looper, after these rows are bound.
     */
    public final void bindCoupons(SocialCouponsResponse response) {

        new Handler().post(this::finishCouponsLoading);

        couponsResponse = response;

        // Featured coupons are shown only with the "ALL_COUPON" filter and a non-empty featured
        // list.
        if (response != null && response.getFeaturedCoupons() != null && response.getFeaturedCoupons().size() > 0
                && selectedFilter.equals("ALL_COUPON")) {
            showFeatured();
        }

        // A separator is added before coupon rows only when there is at least one coupon;
        // getCoupons() is read as non-null whenever a response exists.
        if (response != null && response.getCoupons().size() > 0) {
            getItems().add(new LayoutItem(R.layout.seperator_row_5dp));

            addCouponRows();
        }

        updateFeaturedVisibility(selectedFilter.equals("ALL_COUPON"));

        // With no rows at all, the adapter is left cleared and the no-result message is shown
        // instead.
        if (getItems().size() > 0) {

            getAdapter().setItems(getItems());

            socialMainView.setMessage("");

        } else {
            socialMainView.setMessage("Arad\u0131\u011f\u0131n\u0131z kriterlere uygun sonu\u00e7 bulunamad\u0131.");
        }


    }

    /**
     * Reads couponsResponse, so it must run after bindCoupons stores the response.
     */
    public final void addCouponRows() {

        for (int i = 0; i < couponsResponse.getCoupons().size(); i++) {
            getItems().add(new SocialCouponItem(couponsResponse.getCoupons().get(i)));
        }

        getAdapter().setItems(getItems());

    }

    public final void showFeatured() {
        ((MutableLiveData<Boolean>) getFeaturedVisible()).setValue(true);
    }

    private void finishUsersLoading() {
        setLoading(false);
    }

    /**
     * Ranks follow response order starting at 1: the third user in the list gets ranking 3.
     */
    public final void bindPopularUsers(SocialPopularUserResponse response) {

        new Handler().post(this::finishUsersLoading);

        // Two separators bracket the user rows even when no users come back.
        getItems().add(new LayoutItem(R.layout.seperator_row_5dp));

        if (response != null && response.popularUsers != null && response.popularUsers.size() > 0) {

            int rank = 1;

            for (SocialPopularUser user : response.popularUsers) {
                user.setRanking(rank);

                // The second argument marks the signed-in user's own row.
                getItems().add(new SocialPopularUserItem(user, isOwnUser(user.getId())));

                rank++;
            }

        }

        getItems().add(new LayoutItem(R.layout.seperator_row_5dp));

        // The list always holds the two separator rows, so more than two means at least one user
        if (getItems().size() > 2) {

            getAdapter().setItems(getItems());

            socialMainView.setMessage("");

        } else {
            socialMainView.setMessage("N\u0259tic\u0259 Tap\u0131lmad\u0131");
        }

    }

    /**
     * Returns false when there is no current user or its id is null, so every row then counts as
     * another user's.
     */
    public final boolean isOwnUser(String userId) {

        SocialUserResponse user = getUserStore().getCurrentUser();

        if (user != null && user.getId() != null && user.getId().equals(userId)) {
            return true;
        }

        return false;

    }

    /**
     * Clears both the adapter's rows and the backing list so a new load starts empty.
     */
    public final void clearItems() {
        getAdapter().clear();
        getItems().clear();
    }

    /**
     * The row's follow flag changes only after a successful call, followed by a redraw of that
     * row.
     */
    public final void followPopularUser(SocialPopularUserItem item) {

        final String followedUserId = item.getUser().getId();

        socialService.followUser(followedUserId, result -> {
            if (result.status == Resource.Status.SUCCESS) {

                item.getUser().setFollowing(true);

                item.notifyChanged();
            }
            return null;
        });
    }

    /**
     * Same as following, but clears the flag on success.
     */
    public final void unfollowPopularUser(SocialPopularUserItem item) {

        final String followedUserId = item.getUser().getId();

        socialService.unfollowUser(followedUserId, result -> {
            if (result.status == Resource.Status.SUCCESS) {

                item.getUser().setFollowing(false);

                item.notifyChanged();
            }
            return null;
        });
    }

    public void openCouponDetail(SocialCouponItem item) {

        String couponId = item.getCoupon().id;

        Bundle params = new Bundle();
        // The detail screen receives only the coupon id, under the key "couponId".
        params.putString("couponId", couponId);

        ActivityNavigator.startActivityForResult(SocialCouponDetailActivity.class, 7, params, false);

    }

    public void openProfile(final String user) {

        // A null or empty id opens nothing.
        if (user == null || user.isEmpty()) return;

        Bundle params = new Bundle();
        params.putString("userId", user);

        ActivityNavigator.startActivityForResult(SocialProfileActivity.class, 7, params, false);

    }

    public void loadCoupons() {

        // Loading and clearing happen before the request, so the old rows disappear while the new
        // ones are fetched.
        setLoading(true);

        clearItems();

        // Updated before the response returns, so the featured checks in the callback use the
        // filter this request was sent with.
        selectedFilter = SessionManager.Companion.getInstance().getCouponFilter();

        SocialCouponsRequest request = new SocialCouponsRequest(selectedFilter);

        socialService.fetchCoupons(request, result -> onCouponsLoaded(result));
    }

    public void loadPopularUsers() {

        setLoading(true);

        clearItems();

        SocialPopularUserRequest request = new SocialPopularUserRequest();

        socialService.fetchPopularUsers(request, response -> onPopularUsersLoaded(response));
    }


    /**
     * Built with clickListener, so every row click goes to onRowClick.
     */
    public ItemAdapter<ListItem> getAdapter() {

        if (adapter == null) {
            adapter = new ItemAdapter<ListItem>(clickListener);
        }

        return adapter;
    }


    public ArrayList<ListItem> getItems() {

        if (items == null) items = new ArrayList<>();

        return items;
    }

    public LiveData<Boolean> getLoading() {

        if (loading == null) {
            loading = new MutableLiveData<>();
        }

        return loading;
    }

    public LiveData<String> getTitle() {

        if (title == null) {
            title = new MutableLiveData<>();
        }

        return title;
    }

    public LiveData<Boolean> getFilterVisible() {

        if (filterVisible == null) {
            filterVisible = new MutableLiveData<>();
        }

        return filterVisible;

    }

    /**
     * Created lazily on first use; it is a separate instance from
     * SessionManager.Companion.getInstance(), which is used for the filters.
     */
    public final SessionManager getUserStore() {
        if (sessionManager == null) {
            sessionManager = new SessionManager();
        }

        return sessionManager;
    }

    public LiveData<String> getMessage() {

        if (message == null) {
            message = new MutableLiveData<>();
        }

        return message;
    }

    public LiveData<Boolean> getFeaturedVisible() {

        if (featuredVisible == null) {
            featuredVisible = new MutableLiveData<>();
        }

        return featuredVisible;
    }

    public SocialCouponsResponse getCouponsResponse() {
        return couponsResponse;
    }

    /**
     * Set to true after each coupon response, successful or not; nothing here sets it back to
     * false.
     */
    public LiveData<Boolean> getDataLoaded() {

        if (dataLoaded == null) {
            dataLoaded = new MutableLiveData<>();
        }

        return dataLoaded;

    }

    //******************** FOLLOW *********************************************//

    private Unit onFollowResponse(SocialCouponItem item, Resource<SimpleResponse> resource) {

        // Only a successful follow updates the rows.
        if (resource.status == Resource.Status.SUCCESS) {

            markUserFollowed(item.getCoupon().user.id);

        }

        return null;
    }

    //******************** DELETE *********************************************//

    public final void confirmDeleteUser(final SocialCouponItem item) {

        // Uses the application context. Confirming sends the unfollow, and dismissing does
        // nothing.
        DialogHelper.showConfirmDialog(MyApplication.g(), null, ActivityNavigator.getString(R.string.msg_confirm_deleting_user),
                ActivityNavigator.getString(R.string.lbl_ok), ActivityNavigator.getString(R.string.lbl_dismiss),
                R.mipmap.ic_dialog_info, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        requestUserDelete(item);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }


    public final void requestUserDelete(final SocialCouponItem item) {
        // Removal here is an unfollow call; on success every coupon row by that author is marked
        // as not followed.
        socialService.unfollowUser(item.getCoupon().user.id, result -> onDeleteResponse(item, result));
    }

    private Unit onDeleteResponse(SocialCouponItem item, Resource<SimpleResponse> resource) {

        if (resource.status == Resource.Status.SUCCESS) {

            markUserUnfollowed(item.getCoupon().user.id);

        }

        return null;
    }

}
