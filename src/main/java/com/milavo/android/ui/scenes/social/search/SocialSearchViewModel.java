package com.milavo.android.ui.scenes.social.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;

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

import f.r.MutableLiveData;
import f.r.ViewModel;

import app.common.core.data.resource.Resource;
import app.common.core.data.source.social.SocialDataSource;
import app.common.core.listeners.ActionCallback;
import app.common.core.listeners.ItemClickListener;
import app.common.core.ui.scenes.social.search.SearchState;
import app.common.core.ui.widgets.recycler.base.DividerDecoration;
import app.common.core.ui.widgets.recycler.base.ItemAdapter;
import app.common.core.ui.widgets.recycler.base.ListItem;
import app.common.core.ui.widgets.recycler.rows.LayoutItem;
import app.common.core.ui.widgets.recycler.rows.SocialUserItem;
import app.common.core.ui.widgets.recycler.rows.social.CouponHeaderItem;
import app.common.core.ui.widgets.recycler.rows.social.SearchHeaderItem;
import app.common.core.ui.widgets.recycler.rows.social.SocialCouponItem;
import app.common.core.ui.widgets.recycler.rows.social.SocialSearchModelItem;
import app.common.core.util.ActivityNavigator;
import app.common.core.util.DialogHelper;
import app.common.core.util.session.SessionManager;

import java.util.ArrayList;

import m.Unit;

/**
 * Backs the search screen. A typed query lists search models or users, and picking a model lists
 * its coupons. One adapter is reused, and its click listener is swapped to suit each result type.
 */
public class SocialSearchViewModel extends ViewModel {

    public final SocialDataSource repository;
    public String searchQuery;
    public int selectedSearchId;
    public SearchState searchState;
    public ArrayList<ListItem> items;
    public ItemAdapter<ListItem> adapter;
    public SessionManager sessionManager;
    public SocialSearchModel selectedModel;
    public MutableLiveData<Boolean> loadingData;

    /**
     * itemClickListener handles coupon rows and user rows. searchModelClickListener handles
     * search-model rows and is the adapter's initial listener.
     */
    public final ItemClickListener<ListItem> itemClickListener = this::onRowClicked;
    public final ItemClickListener<ListItem> searchModelClickListener = this::onUserClicked;

    public SocialSearchViewModel(SocialDataSource repository) {
        this.repository = repository;
    }

    /**
     * Dispatches by the clicked view's id. Each cast assumes the id belongs to that row type. The
     * "show all" footer button finishes whichever activity is current.
     */
    private void onRowClicked(View view, ListItem item, int position) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.item_social_coupon_row_user_photo_holder:
                toggleFollow((SocialCouponItem) item);
                break;
            case R.id.social_coupon_row_username_txt:
                openUserProfile(((SocialCouponItem) item).getCoupon().user.id);
                break;
            case R.id.social_coupon_row_like_txt:
                toggleLike((SocialCouponItem) item);
                break;
            case R.id.social_coupon_row_holder:
            case R.id.social_coupon_row_play_now_txt:
                openCouponDetail((SocialCouponItem) item);
                break;
            case R.id.card_view_social_user_list_row:
                openUserProfile(((SocialUserItem) item).getUser().getId());
                break;
            case R.id.button_show_all_popular_user:
                MyApplication.getCurrentActivity().finish();
                break;
        }
    }

    /**
     * Rows that are not search models, such as the header, ignore clicks.
     */
    private void onUserClicked(View view, ListItem item, int position) {
        if (item instanceof SocialSearchModelItem) {
            SocialSearchModelItem searchModelItem = (SocialSearchModelItem) item;
            selectedModel = searchModelItem.getModel();
            onSearchModelSelected(selectedModel);
        }
    }

    public void closeSearch() {
        MyApplication.getCurrentActivity().finish();
    }

    /**
     * Only a successful reply changes follow state. A failed reply leaves the rows untouched.
     */
    private Unit onFollowResult(SocialCouponItem socialCouponItem, Resource<?> resource) {
        if (resource.status == Resource.Status.SUCCESS) markUserFollowed(socialCouponItem.getCoupon().user.id);
        return null;
    }

    private Unit onUnfollowResult(SocialCouponItem socialCouponItem, Resource<?> resource) {
        if (resource.status == Resource.Status.SUCCESS) markUserUnfollowed(socialCouponItem.getCoupon().user.id);
        return null;
    }

    private Unit onCouponsResult(Resource<?> resource) {
        if (resource.status == Resource.Status.SUCCESS) showCoupons((SocialSearchCouponResponse) resource.data);
        return null;
    }

    /**
     * The user's own coupons cannot be followed. Unfollowing asks for confirmation first, while
     * following is sent straight away.
     */
    public final void toggleFollow(SocialCouponItem item) {
        if (isCurrentUser(item.getCoupon().user.id)) return;

        if (item.isUserFollowed()) confirmDeleteUser(item);
        else repository.followUser(item.getCoupon().user.id, (resource) -> onFollowResult(item, resource));
    }

    /**
     * The like state changes only after the server confirms. It changes on the captured item, even
     * if the list has been rebuilt meanwhile.
     */
    public final void toggleLike(SocialCouponItem item) {
        if (item.isLiked()) {
            repository.unlikeCoupon(item.getCoupon().id, (resource) -> {
                if (resource.status == Resource.Status.SUCCESS) {
                    item.setLiked(false);
                }
                return null;
            });
        } else {
            repository.likeCoupon(item.getCoupon().id, (resource) -> {
                if (resource.status == Resource.Status.SUCCESS) {
                    item.setLiked(true);
                }
                return null;
            });
        }
    }

    /**
     * Call this after the items are filled. It hides the empty state and hands the whole list to
     * the adapter.
     */
    public final void refreshAdapter() {
        SearchState state = getSearchState();
        state.setEmptyState(false);
        getAdapter().setItems(getItems());
    }

    /**
     * Updates every coupon row by this user, not only the tapped one, so all of their rows show
     * the same follow state.
     */
    public final void markUserUnfollowed(String userId) {
        for (ListItem item : getItems()) {
            if (!(item instanceof SocialCouponItem)) continue;
            SocialCouponItem couponItem = (SocialCouponItem) item;
            if (couponItem.getCoupon().user.id.equals(userId)) {
                couponItem.getCoupon().user.isFollowing = false;
                couponItem.refreshFollowState();
            }
        }
    }

    public final void markUserFollowed(String userId) {
        for (ListItem item : getItems()) {
            if (!(item instanceof SocialCouponItem)) continue;
            SocialCouponItem couponItem = (SocialCouponItem) item;
            if (couponItem.getCoupon().user.id.equals(userId)) {
                couponItem.getCoupon().user.isFollowing = true;
                couponItem.refreshFollowState();
            }
        }
    }

    /**
     * Returns false when the session has no user id. It also returns false for a null userId,
     * because equals is called on the current id.
     */
    public final boolean isCurrentUser(String userId) {
        SessionManager manager = getSessionManager();
        String currentId = manager.getCurrentUser().getId();
        return currentId != null && currentId.equals(userId);
    }

    public final void confirmDeleteUser(SocialCouponItem item) {
        DialogHelper.showConfirmDialog(MyApplication.getCurrentActivity(), null, ActivityNavigator.getString(R.string.msg_confirm_deleting_user),
                ActivityNavigator.getString(R.string.lbl_ok), ActivityNavigator.getString(R.string.lbl_dismiss),
                R.mipmap.ic_dialog_info, new ActionCallback() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        deleteUser(item);
                    }
                });
    }

    public final void deleteUser(SocialCouponItem item) {
        repository.unfollowUser(item.getCoupon().user.id,
                (resource) -> onUnfollowResult(item, resource));
    }

    public final void openUserProfile(String userId) {
        // A null or empty id opens nothing.
        if (userId == null || userId.isEmpty()) return;

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // Request code 7 matches SocialSearchActivity.onActivityResult, which reloads the coupons
        // on a successful return.
        ActivityNavigator.openActivity(SocialProfileActivity.class, 7, bundle, false);
    }

    public final void openCouponDetail(SocialCouponItem item) {
        String couponId = item.getCoupon().id;
        Bundle bundle = new Bundle();
        bundle.putString("couponId", couponId);
        ActivityNavigator.openActivity(SocialCouponDetailActivity.class, 7, bundle, false);
    }

    public final void clearResults() {
        getItems().clear();
        getAdapter().clearItems();
    }

    public void searchCoupons(int id) {
        SocialSearchCouponsRequest request = new SocialSearchCouponsRequest(id);
        repository.searchCoupons(request, this::onCouponsResult);
    }

    /**
     * The query is kept so refreshSearch can resend it. searchState must already exist, because it
     * is read without the lazy getter.
     */
    public void searchByQuery(String query) {
        searchQuery = query;
        SocialSearchRequest request = new SocialSearchRequest(searchState.getScreenType(), searchQuery);
        repository.search(request, (resource) -> onSearchResult(request, resource));
    }

    private Unit onSearchResult(SocialSearchRequest request, Resource<?> resource) {
        if (resource.status == Resource.Status.SUCCESS) {
            // The branch uses the screen type of the request that was sent, so each reply is
            // parsed as the kind of query it answers.
            if (request.getScreenType().equals("COUPONS"))
                showSearchResults((SocialSearchResponse) resource.data);
            else showUserResults((SocialSearchUserResponse) resource.data);
        }
        return null;
    }

    public ItemAdapter<ListItem> getAdapter() {
        if (adapter == null)
            adapter = new ItemAdapter<>(searchModelClickListener);
        return adapter;
    }

    public DividerDecoration getDividerDecoration() {
        return new DividerDecoration(MyApplication.getCurrentActivity(), R.drawable.divider, 20);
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

    private Unit onShowMoreClick(Boolean ignored) {
        refreshSearch();
        return null;
    }

    /**
     * Resends the last query and marks loading. Posting TRUE makes the activity refocus the search
     * field.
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
                // Three or more characters send a search on every change. Fewer characters clear
                // the results, so "ab" clears and "abc" searches.
                if (s.length() >= 3) {
                    searchByQuery(s.toString());
                } else {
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

    public final SessionManager getSessionManager() {
        if (sessionManager == null) sessionManager = new SessionManager();
        return sessionManager;
    }

    public SearchState getSearchState() {
        if (searchState == null) searchState = new SearchState();
        return searchState;
    }

    /**
     * Coupon rows dispatch by view id, so the listener is switched here. Loading ends before the
     * response is checked, so an empty reply also stops it.
     */
    public final void showCoupons(SocialSearchCouponResponse response) {
        clearResults();
        getAdapter().setClickListener(itemClickListener);
        searchState.setLoading(false);
        ((MutableLiveData<Boolean>) getLoadingData()).setValue(Boolean.FALSE);

        if (response != null && response.socialCoupons != null && response.socialCoupons.size() > 0) {
            // The header comes first. It carries the selected model and a show-more action that
            // reruns the last query.
            getItems().add(new CouponHeaderItem(selectedModel, this::onShowMoreClick));
            for (SocialCoupon coupon : response.socialCoupons) {
                getItems().add(new SocialCouponItem(coupon));
            }
            refreshAdapter();
        } else {
            // Items were already cleared, so only the empty state remains.
            getSearchState().showEmptyState();
        }
    }

    public final void onSearchModelSelected(SocialSearchModel model) {
        // The id is remembered so a successful return from a child screen reloads the same
        // coupons.
        selectedSearchId = model.id;
        searchCoupons(model.id);
    }

    /**
     * Model rows use searchModelClickListener, with a header row placed before them. Unlike
     * showCoupons, this does not change the loading state.
     */
    public final void showSearchResults(SocialSearchResponse response) {
        clearResults();
        getAdapter().setClickListener(searchModelClickListener);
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

    /**
     * User rows are followed by a "show all" footer, whose button finishes the current activity.
     */
    public final void showUserResults(SocialSearchUserResponse response) {
        clearResults();
        getAdapter().setClickListener(itemClickListener);
        if (response != null && response.socialUser != null && response.socialUser.size() > 0) {
            for (SocialUserResponse socialUser : response.socialUser) {
                getItems().add(new SocialUserItem(false, socialUser));
            }
            // At least one user was just added, so this check always passes and the footer is
            // always appended.
            if (!getItems().isEmpty())
                getItems().add(new LayoutItem(R.layout.item_show_all_popular_user));
            refreshAdapter();
        } else {
            getSearchState().showEmptyState();
        }
    }
}
