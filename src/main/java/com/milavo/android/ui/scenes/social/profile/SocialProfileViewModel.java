/*
 * Drives a social profile screen: it loads one user's profile, pages that user's coupons into a
 * list adapter, and sends follow, subscribe, block and coupon-like requests through a
 * SocialDataSource whose callbacks update the fields and the shared ProfileUiState. The usual path
 * starts at loadUser, which decides whether the profile is the viewer's own and calls loadProfile.
 * On success, loadProfile applies the user response, clears the coupons and fetches the first page
 * through fetchCoupons. Each fetch appends to the coupons list and to the adapter, then moves page
 * past the server's page number. LiveData fields carry navigation and refresh signals to the view.
 */
package com.milavo.android.ui.scenes.social.profile;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.R;
import com.milavo.android.models.social.SocialCoupon;
import com.milavo.android.network.requests.BlockSocialUserRequest;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialCouponsResponse;
import com.milavo.android.network.responses.SocialUserResponse;

import shared.core.app.data.model.Resource;
import shared.core.app.data.source.social.SocialDataSource;
import shared.core.app.listeners.ItemClickListener;
import shared.core.app.ui.components.social.profile.ProfileUiState;
import shared.core.app.ui.lists.recycler.common.ItemAdapter;
import shared.core.app.ui.lists.recycler.common.ListItem;
import shared.core.app.ui.lists.recycler.rows.social.SocialCouponItem;
import shared.core.app.util.ActivityNavigator;
import shared.core.app.util.betslip.BetslipManager;
import shared.core.app.util.extensions.BooleanUtils;
import shared.core.app.util.extensions.ResourceHandler;
import shared.core.app.util.extensions.StringUtils;
import shared.core.app.util.session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialProfileViewModel extends ViewModel {
    public final ProfileUiState profileState;
    /**
     * Created lazily by getAdapter and null until then, so setCouponItems and resetCoupons skip it
     * while it is null; refreshAdapterItems later rebuilds its rows from coupons.
     */
    public ItemAdapter<ListItem> adapter;
    /**
     * Changed only by followUser and unfollowUser and read by selectUser, separately from
     * isFollowedByViewer, which toggleFollow flips through subscribe and unsubscribe requests.
     */
    public boolean isFollowing;
    public boolean isFollowedByViewer;
    /**
     * Set by loadUser; it chooses getOwnProfile over getUserProfile and makes onPrimaryAction post
     * ownProfileEvent.
     */
    public boolean isOwnProfile;
    /**
     * Also true when the profile response has no data, as applyUserResponse treats a missing user
     * as blocked.
     */
    public boolean isBlocked;
    public String userId;
    /**
     * Set to true after a successful subscribe or unsubscribe; nothing here sets it back to false.
     */
    public boolean loaded;

    public final SocialDataSource dataSource;
    /**
     * Every coupon loaded so far across pages, in arrival order; buildItems rebuilds the adapter
     * rows from it, and resetCoupons empties it.
     */
    public final ArrayList<SocialCoupon> coupons;
    /**
     * The last non-empty order passed to fetchCoupons, or null when that call had none.
     */
    public String orderType;
    public boolean isLoadingMore;
    /**
     * Next page to request: 0 after resetCoupons, then the server's page number plus one after
     * each successful fetch.
     */
    public int page;
    /**
     * Starts at 1 before any fetch and is then replaced by the server's total, or 0 when a
     * successful response has no data.
     */
    public int totalPages = 1;
    public final ItemClickListener<ListItem> itemClickListener;
    public final MutableLiveData<String> userIdEvent;
    public final MutableLiveData<Unit> ownProfileEvent;
    public final MutableLiveData<String> followEvent;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Unit> refreshEvent;
    public final MutableLiveData<String> titleState;

    public SocialProfileViewModel(SocialDataSource dataSource) {
        this.dataSource = dataSource;
        profileState = new ProfileUiState();
        totalPages = 1;
        coupons = new ArrayList<>();
        ownProfileEvent = new MutableLiveData<>();
        userIdEvent = new MutableLiveData<>();
        followEvent = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        refreshEvent = new MutableLiveData<>();
        titleState = new MutableLiveData<>();
        // Dispatches on the clicked view's id. The row holder posts the coupon's id on
        // userIdEvent. The like text toggles that row's like. The photo calls selectUser, which
        // acts on this profile's userId, not on the coupon's user.
        itemClickListener = new ItemClickListener<ListItem>() {
            @Override
            public void onItemClick(View v, ListItem model, int position) {
                switch (v.getId()) {
                    case R.id.social_coupon_row_holder:
                        userIdEvent.setValue(((SocialCouponItem) model).getCoupon().id);
                        break;
                    case R.id.social_coupon_row_like_txt:
                        onCouponLike((SocialCouponItem) model);
                        break;
                    case R.id.item_social_coupon_row_user_photo_holder:
                        selectUser();
                        break;
                }

            }
        };
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final MutableLiveData<String> getFollowEvent() {
        return followEvent;
    }

    public final int getPage() {
        return page;
    }

    public final MutableLiveData<Unit> getRefreshEvent() {
        return refreshEvent;
    }

    public final MutableLiveData<String> getTitleState() {
        return titleState;
    }

    public final String getOrderType() {
        return orderType;
    }

    public final int getTotalPages() {
        return totalPages;
    }

    public final String getUserId() {
        return userId;
    }

    public final ProfileUiState getProfileState() {
        return profileState;
    }

    /**
     * Clears the rows and rebuilds them from coupons, so that follow changes written into the
     * coupon users reach the view; it does nothing before getAdapter has created the adapter.
     */
    public final void refreshAdapterItems() {
        ItemAdapter<ListItem> itemAdapter = adapter;
        if (itemAdapter != null) {
            itemAdapter.clearItems();
            itemAdapter.setItems(buildItems());
        }
    }

    public final boolean isFollowing() {
        return isFollowing;
    }

    public final boolean isLoadingMore() {
        return isLoadingMore;
    }

    public final void emitRefresh() {
        refreshEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Checks run in a fixed order: an own profile only posts an event, and a blocked profile goes
     * to toggleBlock, which unblocks because isBlocked is true. Only otherwise does it follow or
     * hand off through selectUser.
     */
    public final void onPrimaryAction() {
        if (isOwnProfile) {
            ownProfileEvent.setValue(Unit.INSTANCE);
            return;
        }
        if (isBlocked) {
            toggleBlock();
            return;
        }
        selectUser();
    }

    /**
     * Picks unsubscribe or subscribe from isFollowedByViewer; the flag and profileState change
     * only on SUCCESS, and any other status shows the response message.
     */
    public final void toggleFollow() {
        if (isFollowedByViewer) {
            dataSource.unsubscribeUser(StringUtils.orDefault(userId), new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        isFollowedByViewer = false;
                        profileState.setFollowedByViewer(isFollowedByViewer);
                        setLoaded(true);
                    } else {
                        ActivityNavigator.showError(resource.message);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            // The follow info title is read and posted to titleState before profileState hears of
            // the new followed state.
            dataSource.subscribeUser(StringUtils.orDefault(userId), new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status != Resource.Status.SUCCESS) {
                        ActivityNavigator.showError(resource.message);
                    }
                    ResourceHandler.onSuccess(resource, new Function1<SimpleResponse, Unit>() {
                        @Override
                        public Unit invoke(SimpleResponse simpleResponse) {
                            titleState.setValue(profileState.getFollowInfo().getTitle());
                            isFollowedByViewer = true;
                            profileState.setFollowedByViewer(isFollowedByViewer);
                            setLoaded(true);
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Does nothing while userId is null. If already following, it only posts the id on followEvent
     * for the view to handle; otherwise it sends a follow request.
     */
    public final void selectUser() {
        if (userId != null) {
            if (isFollowing()) {
                followEvent.setValue(userId);
            } else {
                followUser(userId);
            }
        }
    }

    /**
     * On success it sets isFollowing, mirrors it into profileState, and marks the user of every
     * loaded coupon as followed. It then rebuilds the rows so each row shows the change.
     */
    public final void followUser(final String id) {
        dataSource.followUser(id, new Function1<Resource<? extends SimpleResponse>, Unit>() {
            @Override
            public Unit invoke(Resource<? extends SimpleResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    setFollowing(true);
                    profileState.setFollowing(isFollowing());
                    for (SocialCoupon coupon : coupons) {
                        coupon.user.isFollowing = true;
                    }
                    refreshAdapterItems();
                } else {
                    ActivityNavigator.showError(resource.message);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Both directions send a BlockSocialUserRequest built from the current userId; isBlocked flips
     * only on SUCCESS, so a failed call leaves the screen state as it was.
     */
    public final void toggleBlock() {
        if (isBlocked) {
            dataSource.unblockUser(new BlockSocialUserRequest(userId), new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        isBlocked = false;
                        profileState.setBlocked(isBlocked);
                    } else {
                        ActivityNavigator.showError(resource.message);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            dataSource.blockUser(new BlockSocialUserRequest(userId), new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        isBlocked = true;
                        profileState.setBlocked(isBlocked);
                    } else {
                        ActivityNavigator.showError(resource.message);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Chooses unlike or like from the row's current state and updates only the row on SUCCESS;
     * failures are dropped with no message, unlike the profile actions.
     */
    public final void onCouponLike(final SocialCouponItem row) {
        if (row.isLiked()) {
            dataSource.unlikeCoupon(row.getCoupon().id, new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        row.setLiked(false);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            dataSource.likeCoupon(row.getCoupon().id, new Function1<Resource<? extends SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SimpleResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        row.setLiked(true);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The blocked flag is written before the null check, so a null response marks the profile
     * blocked while userId and the follow flags keep their earlier values. setUserLoaded runs
     * last, after the user is bound.
     */
    public final void applyUserResponse(SocialUserResponse user) {
        // A missing response is treated as a blocked profile.
        isBlocked = user == null || BooleanUtils.toBoolean(user.getBlocked());
        profileState.setBlocked(isBlocked);
        if (user == null) {
            return;
        }
        setUserId(user.getId());
        isFollowedByViewer = BooleanUtils.toBoolean(user.getFollowedByViewer());
        setFollowing(BooleanUtils.toBoolean(user.getFollowing()));
        getProfileState().setUser(user);
        getProfileState().bindUserDetails(user);

        getProfileState().setUserLoaded(true);
    }

    /**
     * Appends rows only for the given page and leaves coupons untouched, so the caller must add
     * the same coupons to that list for later rebuilds to include them.
     */
    public final void setCouponItems(List<? extends SocialCoupon> socialCoupons) {
        List<ListItem> items = new ArrayList<>();
        for (SocialCoupon socialCoupon : socialCoupons) {
            items.add(new SocialCouponItem(socialCoupon));
        }
        if (adapter != null) {
            adapter.addItems(items);
        }
    }

    /**
     * Resetting page to 0 makes the next fetchCoupons start from the first page instead of
     * continuing after the old list.
     */
    public final void resetCoupons() {
        coupons.clear();
        page = 0;
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    /**
     * Mirrors followUser: on success it clears isFollowing and the follow flag of each loaded
     * coupon's user, then rebuilds the rows.
     */
    public final void unfollowUser(String id) {
        dataSource.unfollowUser(id, new Function1<Resource<? extends SimpleResponse>, Unit>() {
            @Override
            public Unit invoke(Resource<? extends SimpleResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    setFollowing(false);
                    profileState.setFollowing(isFollowing());
                    for (SocialCoupon coupon : coupons) {
                        coupon.user.isFollowing = false;
                    }
                    refreshAdapterItems();
                } else {
                    ActivityNavigator.showError(resource.message);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A null id counts as the viewer's own profile. A non-null id is compared with the social user
     * stored in SessionManager; if none is stored, the comparison fails and the profile is treated
     * as another user's.
     */
    public final void loadUser(String id) {
        userId = id;
        if (id != null) {
            SocialUserResponse user = new SessionManager().getSocialUser();
            isOwnProfile = Objects.equals(id, user == null ? null : user.getId());
        } else {
            isOwnProfile = true;
        }
        profileState.setOwnProfile(isOwnProfile);
        loadProfile(id);
    }

    /**
     * Sets loadingState to true before the request and sends page as a string, so page 2 is sent
     * as "2". An empty or null orderType clears the stored order and leaves the orderType
     * parameter out.
     */
    public final void fetchCoupons(String id, String orderType) {
        loadingState.setValue(Boolean.TRUE);
        HashMap<String, Object> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        if (TextUtils.isEmpty(orderType)) {
            this.orderType = null;
        } else {
            this.orderType = orderType;
            data.put("orderType", orderType);
        }

        // Both loading flags are cleared on every outcome. On success with pageNumber 2 and
        // totalPage 5, page becomes 3 and totalPages 5; with no data, totalPages becomes 0 and
        // page becomes 1.
        dataSource.getUserCoupons(id, data, new Function1<Resource<? extends SocialCouponsResponse>, Unit>() {
            @Override
            public Unit invoke(Resource<? extends SocialCouponsResponse> resource) {
                loadingState.setValue(Boolean.FALSE);
                setLoadingMore(false);
                if (resource.status == Resource.Status.SUCCESS) {
                    setTotalPages(resource.data == null ? 0 : resource.data.getTotalPage());
                    setPage((resource.data == null ? 0 : resource.data.getPageNumber()) + 1);
                    List<SocialCoupon> newCoupons = resource.data == null ? null : resource.data.getCoupons();
                    if (!(newCoupons == null || newCoupons.isEmpty())) {
                        coupons.addAll(newCoupons);
                        setCouponItems(newCoupons);
                    }
                }
                // The empty flag is set here when nothing is loaded, even after a failure, and is
                // set back to false once coupons are loaded.
                profileState.setEmpty(coupons.isEmpty());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the own-profile branch saves the returned user to SessionManager. Both branches apply
     * the response, clear old coupons and fetch the first page with no order, and only on SUCCESS;
     * on failure the old profile and coupons stay.
     */
    public final void loadProfile(final String id) {
        if (isOwnProfile) {
            dataSource.getOwnProfile(new Function1<Resource<? extends SocialUserResponse>, Unit>() {
                @Override
                public Unit invoke(Resource<? extends SocialUserResponse> resource) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        SocialUserResponse user = resource.data;
                        if (user != null) {
                            new SessionManager().saveSocialUser(user);
                        }
                        applyUserResponse(resource.data);
                        resetCoupons();
                        fetchCoupons(id, null);
                    } else {
                        ActivityNavigator.showError(resource.message);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            // StringUtils.orDefault is applied to the id for the profile request, while
            // fetchCoupons later receives the raw id.
            dataSource.getUserProfile(StringUtils.orDefault(id),
                    new Function1<Resource<? extends SocialUserResponse>, Unit>() {
                        @Override
                        public Unit invoke(Resource<? extends SocialUserResponse> resource) {
                            if (resource.status == Resource.Status.SUCCESS) {
                                applyUserResponse(resource.data);
                                resetCoupons();
                                fetchCoupons(id, null);
                            } else {
                                ActivityNavigator.showError(resource.message);
                            }
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * The adapter is created once with the shared click listener. Every call rebuilds its rows
     * from coupons, so a view that attaches again gets the full list loaded so far.
     */
    public final ItemAdapter<?> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter<>(itemClickListener);
        }
        refreshAdapterItems();

        return adapter;
    }

    /**
     * Hands out the LiveData of the BetslipManager singleton, so the view watches betslip changes
     * through this ViewModel.
     */
    public final LiveData<Boolean> getChangeResult() {
        return BetslipManager.getInstance().getChangeResult();
    }

    /**
     * Builds one new SocialCouponItem per loaded coupon, in load order, from the current state of
     * each coupon.
     */
    public final ArrayList<ListItem> buildItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        for (SocialCoupon socialCoupon : coupons) {
            items.add(new SocialCouponItem(socialCoupon));
        }
        return items;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final MutableLiveData<String> getUserIdEvent() {
        return userIdEvent;
    }

    public final MutableLiveData<Unit> getOwnProfileEvent() {
        return ownProfileEvent;
    }
}
