/*
 * Drives the social search screen. Typing three or more characters calls searchByQuery, whose
 * reply is shown either as a list of search models (screen type COUPONS) or as user cards; tapping
 * a search model loads its coupons into the same list. Each render clears items and the adapter,
 * swaps the adapter's click listener to match the rows, and refills items before refreshAdapter
 * pushes them. Coupon rows support follow, unfollow after confirmation and like, and they open
 * profile or coupon screens with request code 7, which the activity uses to reload coupons.
 */
package com.milavo.android.ui.scenes.social.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.social.SocialCoupon;
import com.milavo.android.models.social.SocialSearchModel;
import com.milavo.android.network.requests.SocialSearchCouponsRequest;
import com.milavo.android.network.requests.SocialSearchRequest;
import com.milavo.android.network.responses.SocialSearchCouponResponse;
import com.milavo.android.network.responses.SocialSearchResponse;
import com.milavo.android.network.responses.SocialSearchUserResponse;
import com.milavo.android.network.responses.SocialUserResponse;
import com.milavo.android.ui.scenes.social.detail.SocialCouponDetailActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.views.list.models.JustViewRow;
import com.milavo.android.ui.views.list.models.social.SocialCouponRow;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.SocialFollowManager;
import com.milavo.domain.util.Resource;

import app.common.core.ui.scenes.social.search.SearchState;
import app.common.core.ui.widgets.recycler.rows.SocialUserItem;
import app.common.core.ui.widgets.recycler.rows.social.CouponHeaderItem;
import app.common.core.ui.widgets.recycler.rows.social.SearchHeaderItem;
import app.common.core.ui.widgets.recycler.rows.social.SocialSearchModelItem;
import app.list.DividerItemDecoration;
import app.list.ListItem;
import app.list.MRecycleAdapter;
import app.social.SocialApi;
import app.social.SocialCalls;
import app.ui.listeners.RowClickListener;
import callbacks.DialogCallback;
import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

@HiltViewModel
public class SocialSearchViewModel extends ViewModel {

    public final SocialApi repository;
    /**
     * Latest query sent; replies for any other query are dropped, and it is set to null when the
     * input falls under three characters.
     */
    public String searchQuery;
    /**
     * Id of the last tapped search model, which the activity reuses to rerun searchCoupons after a
     * child screen returns.
     */
    public int selectedSearchId;
    public SearchState searchState;
    public ArrayList<ListItem> items;
    public MRecycleAdapter adapter;
    public SocialFollowManager sessionManager;
    /**
     * Model whose coupons are being shown; showCoupons passes it into CouponHeaderItem.
     */
    public SocialSearchModel selectedModel;
    public MutableLiveData<Boolean> loadingData;

    /**
     * There are two listeners for the one adapter: itemClickListener serves coupon and user rows,
     * and searchModelClickListener serves search-model rows. Each show method assigns the matching
     * one before it fills items.
     */
    public final RowClickListener itemClickListener = this::onRowClicked;
    public final RowClickListener searchModelClickListener = this::onUserClicked;

    @Inject
    public SocialSearchViewModel(SocialApi repository) {
        this.repository = repository;
    }

    /**
     * Dispatches on the id of the tapped child view, and each branch casts item to the row type
     * whose layout holds that id, so an id must only come from that row type.
     */
    private void onRowClicked(View view, ListItem item, int position) {
        int viewId = view.getId();
        if (viewId == R.id.item_social_coupon_row_user_photo_holder) {
            toggleFollow((SocialCouponRow) item);
        } else if (viewId == R.id.social_coupon_row_username_txt) {
            openUserProfile(((SocialCouponRow) item).getCoupon().getUser().getId());
        } else if (viewId == R.id.social_coupon_row_like_txt) {
            toggleLike((SocialCouponRow) item);
        } else if (viewId == R.id.social_coupon_row_holder || viewId == R.id.social_coupon_row_play_now_txt) {
            openCouponDetail((SocialCouponRow) item);
        } else if (viewId == R.id.card_view_social_user_list_row) {
            openUserProfile(((SocialUserItem) item).getUser().getId());
        } else if (viewId == R.id.button_show_all_popular_user) {
            // Finishes the current activity when the show-all row's button is tapped.
            MyApplication.getCurrentActivity().finish();
        }
    }

    private void onUserClicked(View view, ListItem item, int position) {
        // Taps on other rows, such as the SearchHeaderItem, are ignored.
        if (item instanceof SocialSearchModelItem) {
            SocialSearchModelItem searchModelItem = (SocialSearchModelItem) item;
            selectedModel = searchModelItem.getModel();
            onSearchModelSelected(selectedModel);
        }
    }

    public void closeSearch() {
        MyApplication.getCurrentActivity().finish();
    }

    private Unit onFollowResult(SocialCouponRow socialCouponItem, Resource<?> resource) {
        // Only SUCCESS updates rows; any other status leaves the follow state as it is.
        if (resource.getStatus() == Resource.Status.SUCCESS) markUserFollowed(socialCouponItem.getCoupon().getUser().getId());
        return null;
    }

    private Unit onUnfollowResult(SocialCouponRow socialCouponItem, Resource<?> resource) {
        if (resource.getStatus() == Resource.Status.SUCCESS) markUserUnfollowed(socialCouponItem.getCoupon().getUser().getId());
        return null;
    }

    private Unit onCouponsResult(Resource<?> resource) {
        if (resource.getStatus() == Resource.Status.SUCCESS) showCoupons((SocialSearchCouponResponse) resource.getData());
        return null;
    }

    public final void toggleFollow(SocialCouponRow item) {
        // The current user's own coupons cannot be followed or unfollowed.
        if (isCurrentUser(item.getCoupon().getUser().getId())) return;

        // A true status icon leads to the unfollow path (confirmDeleteUser, then fetchFollowers);
        // false sends fetchSharedTicket and marks the author followed on success.
        if (item.getStatusIcon()) confirmDeleteUser(item);
        else SocialCalls.load(this, continuation -> repository.fetchSharedTicket(item.getCoupon().getUser().getId(), continuation),
                (resource) -> onFollowResult(item, resource));
    }

    public final void toggleLike(SocialCouponRow item) {
        // isLiked chooses the request, fetchFollowing when liked and fetchUser when not; the flag
        // flips only after SUCCESS, so a failed call leaves the row unchanged.
        if (item.isLiked()) {
            SocialCalls.load(this, continuation -> repository.fetchFollowing(item.getCoupon().getId(), continuation), (resource) -> {
                if (resource.getStatus() == Resource.Status.SUCCESS) {
                    item.setLiked(false);
                }
                return null;
            });
        } else {
            SocialCalls.load(this, continuation -> repository.fetchUser(item.getCoupon().getId(), continuation), (resource) -> {
                if (resource.getStatus() == Resource.Status.SUCCESS) {
                    item.setLiked(true);
                }
                return null;
            });
        }
    }

    /**
     * Hides the empty state and hands the adapter the same items list instance.
     */
    public final void refreshAdapter() {
        SearchState state = getSearchState();
        state.setEmptyState(false);
        getAdapter().setList(getItems());
    }

    /**
     * Updates every coupon row by that author, not only the tapped one, then refreshes each row's
     * icon; for example, three coupons from user u1 all switch to unfollowed.
     */
    public final void markUserUnfollowed(String userId) {
        for (ListItem item : getItems()) {
            if (!(item instanceof SocialCouponRow)) continue;
            SocialCouponRow couponItem = (SocialCouponRow) item;
            if (couponItem.getCoupon().getUser().getId().equals(userId)) {
                couponItem.getCoupon().getUser().setFollowing(false);
                couponItem.setStatusIcon();
            }
        }
    }

    /**
     * Same sweep as markUserUnfollowed, with following set to true.
     */
    public final void markUserFollowed(String userId) {
        for (ListItem item : getItems()) {
            if (!(item instanceof SocialCouponRow)) continue;
            SocialCouponRow couponItem = (SocialCouponRow) item;
            if (couponItem.getCoupon().getUser().getId().equals(userId)) {
                couponItem.getCoupon().getUser().setFollowing(true);
                couponItem.setStatusIcon();
            }
        }
    }

    /**
     * Returns false when the session manager holds no social user, so toggleFollow then proceeds
     * for any author.
     */
    public final boolean isCurrentUser(String userId) {
        SocialFollowManager manager = getSessionManager();
        String currentId = manager.getSocialUser() == null ? null : manager.getSocialUser().getId();
        return currentId != null && currentId.equals(userId);
    }

    public final void confirmDeleteUser(SocialCouponRow item) {
        PopupDisplay.showPromptDialog(MyApplication.getCurrentActivity(), null, Utils.getResourceString(R.string.msg_confirm_deleting_user),
                Utils.getResourceString(R.string.lbl_ok), Utils.getResourceString(R.string.lbl_dismiss),
                R.mipmap.ic_dialog_info, new DialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        deleteUser(item);
                    }
                });
    }

    public final void deleteUser(SocialCouponRow item) {
        SocialCalls.load(this, continuation -> repository.fetchFollowers(item.getCoupon().getUser().getId(), continuation),
                (resource) -> onUnfollowResult(item, resource));
    }

    public final void openUserProfile(String userId) {
        // A null or empty id opens nothing.
        if (userId == null || userId.isEmpty()) return;

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // Request code 7 matches the check in SocialSearchActivity.onActivityResult, which reruns
        // the coupon search on RESULT_OK.
        Utils.startActivityForResult(SocialProfileActivity.class, 7, bundle, false);
    }

    public final void openCouponDetail(SocialCouponRow item) {
        String couponId = item.getCoupon().getId();
        Bundle bundle = new Bundle();
        bundle.putString("couponId", couponId);
        Utils.startActivityForResult(SocialCouponDetailActivity.class, 7, bundle, false);
    }

    /**
     * Both lists are emptied, since refreshAdapter later passes items to the adapter again.
     */
    public final void clearResults() {
        getItems().clear();
        getAdapter().clearList();
    }

    public void searchCoupons(int id) {
        SocialSearchCouponsRequest request = new SocialSearchCouponsRequest(id);
        SocialCalls.load(this, continuation -> repository.searchCoupons(request, continuation), this::onCouponsResult);
    }

    public void searchByQuery(String query) {
        // searchQuery is overwritten before the request is sent, so when replies arrive out of
        // order only one whose query still equals searchQuery is handled. Example: typing abc and
        // then abcd sends two requests; if abc answers last, abc no longer equals abcd and that
        // reply is dropped.
        searchQuery = query;
        SocialSearchRequest request = new SocialSearchRequest(searchState.getScreenType(), searchQuery);
        SocialCalls.load(this, continuation -> repository.searchSocial(request, continuation),
                (resource) -> query != null && query.equals(searchQuery) ? onSearchResult(request, resource) : null);
    }

    /**
     * Loading is cleared for a current reply whatever its status. The screen type chooses the
     * cast: COUPONS reads a search-model response, and any other type reads a user response.
     */
    private Unit onSearchResult(SocialSearchRequest request, Resource<?> resource) {
        getSearchState().setLoading(false);
        if (resource.getStatus() == Resource.Status.SUCCESS) {
            if (request.getScreenType().equals("COUPONS"))
                showSearchResults((SocialSearchResponse) resource.getData());
            else showUserResults((SocialSearchUserResponse) resource.getData());
        }
        return null;
    }

    /**
     * Created lazily with the search-model listener; the show methods reassign listener afterward.
     */
    public MRecycleAdapter getAdapter() {
        if (adapter == null)
            adapter = new MRecycleAdapter(searchModelClickListener);
        return adapter;
    }

    public DividerItemDecoration getDividerDecoration() {
        return new DividerItemDecoration(MyApplication.getCurrentActivity(), R.drawable.divider);
    }

    public LiveData<Boolean> getLoadingData() {
        if (loadingData == null)
            loadingData = new MutableLiveData<>();
        return loadingData;
    }

    public ArrayList<ListItem> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    /**
     * The header's show-more callback reruns the current query; its Boolean argument is ignored.
     */
    private Unit onShowMoreClick(Boolean ignored) {
        refreshSearch();
        return null;
    }

    /**
     * Re-sends the stored query, marks loading, records the query length, and emits TRUE so that
     * the activity focuses the search field.
     */
    public final void refreshSearch() {
        searchByQuery(searchQuery);
        searchState.setLoading(true);
        searchState.setQueryLength(getQuery().length());
        ((MutableLiveData<Boolean>) getLoadingData()).setValue(Boolean.TRUE);
    }

    public TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Under three characters nothing is sent. The query becomes null, so pending
                // replies fail the equals check and are dropped, and the list and state are reset;
                // for example, deleting from abc to ab clears the results.
                if (s.length() >= 3) {
                    searchByQuery(s.toString());
                } else {
                    searchQuery = null;
                    clearResults();
                    searchState.resetState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public final String getQuery() {
        return searchQuery;
    }

    public int getSelectedId() {
        return selectedSearchId;
    }

    public final SocialFollowManager getSessionManager() {
        if (sessionManager == null) sessionManager = new SocialFollowManager();
        return sessionManager;
    }

    public SearchState getSearchState() {
        if (searchState == null) searchState = new SearchState();
        return searchState;
    }

    /**
     * Emits FALSE on loadingData and clears loading whatever the response holds. A non-empty
     * coupon list renders a header followed by one row per coupon, and anything else shows the
     * empty state.
     */
    public final void showCoupons(SocialSearchCouponResponse response) {
        clearResults();
        getAdapter().listener = itemClickListener;
        searchState.setLoading(false);
        ((MutableLiveData<Boolean>) getLoadingData()).setValue(Boolean.FALSE);

        if (response != null && response.socialCoupons != null && response.socialCoupons.size() > 0) {
            getItems().add(new CouponHeaderItem(selectedModel, this::onShowMoreClick));
            for (SocialCoupon coupon : response.socialCoupons) {
                getItems().add(new SocialCouponRow(coupon));
            }
            refreshAdapter();
        } else {
            getSearchState().showEmptyState();
        }
    }

    public final void onSearchModelSelected(SocialSearchModel model) {
        // Stores the id so that the activity can rerun this search after a child screen returns.
        selectedSearchId = model.getId();
        searchCoupons(model.getId());
    }

    public final void showSearchResults(SocialSearchResponse response) {
        clearResults();
        getAdapter().listener = searchModelClickListener;
        // A null response, a null list or an empty list all lead to the empty state; otherwise a
        // SearchHeaderItem precedes one row per model.
        if (response != null && response.socialSearchList != null && response.socialSearchList.size() > 0) {
            getItems().add(new SearchHeaderItem());
            for (SocialSearchModel model : response.socialSearchList) {
                getItems().add(new SocialSearchModelItem(model));
            }
            refreshAdapter();
        } else {
            getSearchState().showEmptyState();
        }
    }

    public final void showUserResults(SocialSearchUserResponse response) {
        clearResults();
        getAdapter().listener = itemClickListener;
        // Users are listed without a header. When at least one user row is added, a show-all row
        // follows it, and that row's button finishes the current activity in onRowClicked.
        if (response != null && response.socialUser != null && response.socialUser.size() > 0) {
            for (SocialUserResponse socialUser : response.socialUser) {
                getItems().add(new SocialUserItem(false, socialUser));
            }
            if (!getItems().isEmpty())
                getItems().add(new JustViewRow(R.layout.item_show_all_popular_user));
            refreshAdapter();
        } else {
            getSearchState().showEmptyState();
        }
    }
}
