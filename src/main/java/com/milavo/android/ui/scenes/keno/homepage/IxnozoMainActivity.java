/*
 * Builds a lottery home screen from view-model LiveData: two banner pagers, a category list, a
 * balance and an announcement count. onCreate binds the views, registers the observers, then asks
 * the view model for three sections. Each observer unwraps a Resource and, on success, rebuilds an
 * adapter or updates the shared balance state. Each banner result replaces its pager's adapter
 * and, unless stopTimers has already run, restarts a Timer that advances the page about every
 * fifteen seconds on the main thread. A page selection writes the index back to a field and
 * rebuilds the indicator pairs in the view model, while index changes coming from the view model
 * move the pager. onDestroy releases the main adapter and stops both timers for good.
 */
package com.milavo.android.ui.scenes.keno.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.R;
import com.milavo.android.models.Balance;
import com.milavo.android.network.responses.AnnouncementCount;
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse;
import com.milavo.android.network.responses.IxnozoBannerResponse;

import app.core.common.data.resource.ApiError;
import app.core.common.data.resource.Resource;
import app.core.common.databinding.LotereyaMainBinding;
import app.core.common.ui.features.program.model.LotereyaProgram;
import app.core.common.ui.shared.lottery.home.BaseViewModelActivity;
import app.core.common.ui.shared.lottery.home.CategoryAdapter;
import app.core.common.ui.shared.lottery.home.MainBannerAdapter;
import app.core.common.ui.shared.lottery.home.SecondaryBannerAdapter;
import app.core.common.util.ActivityNavigator;
import app.core.common.util.extensions.BannerMapper;
import app.core.common.util.extensions.ErrorDialogs;
import app.core.common.util.extensions.NullableLongUtils;
import app.core.common.util.extensions.ResourceHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lottery home screen with two auto-advancing banner pagers, a category list and balance and
 * announcement state, all fed by IxnozoMainViewModel observers.
 */
public final class IxnozoMainActivity extends BaseViewModelActivity {
    /**
     * Path set by every successful resulted-draw load.
     */
    public String resultsUrl;
    public MainBannerAdapter mainBannerAdapter;
    /**
     * Timer driving main-pager auto-advance; every startMainTimer call cancels the old one before
     * replacing it.
     */
    public Timer time;
    public TimerTask timer;
    /**
     * Current main page, written by page selection and incremented by nextMainPage, which wraps it
     * to 0 so it stays below the adapter count.
     */
    public int mainPageIndex;
    /**
     * Once stopTimers sets this, later main banner results still replace the adapter but no longer
     * start a timer.
     */
    public boolean timersCancelled;

    public SecondaryBannerAdapter secondaryBannerAdapter;
    public Timer time2;
    public TimerTask timer2;
    public int secondaryPageIndex;
    /**
     * Plays the same role as timersCancelled, for the secondary pager.
     */
    public boolean secondaryTimerCancelled;
    /**
     * Cache for _$_findCachedViewById, keyed by view id; it holds only views that were found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Target of the play-now click; while it is empty the click does nothing.
     */
    public String navigationUrl = "";
    /**
     * Draw times, one per banner in banner order, refilled by onBannerResult and passed to the
     * main banner adapter so that index i belongs to banner i.
     */
    public final ArrayList<Long> drawTimes = new ArrayList<>();

    /**
     * Binds the view model, and this activity as lifecycle owner, so layout bindings follow
     * LiveData updates; then wires the play-now click.
     */
    public final void bindViews() {
        ((LotereyaMainBinding) binding).setViewModel((IxnozoMainViewModel) viewModel);
        ((LotereyaMainBinding) binding).setLifecycleOwner(this);
        ((LotereyaMainBinding) binding).playNowLayout.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IxnozoMainActivity.onNavigationClick(IxnozoMainActivity.this, view);
            }
        });
    }

    /**
     * Navigates through ActivityNavigator only when navigationUrl is non-empty.
     */
    public static final void onNavigationClick(IxnozoMainActivity activity, View view) {
        if (activity.navigationUrl.length() > 0) {
            ActivityNavigator.navigate(activity.navigationUrl);
        }
    }

    public final void setupMainBanners(List<IxnozoBannerResponse> bannerResponses) {
        // Responses are mapped to banner models, and each call builds a fresh adapter that
        // replaces the earlier one.
        List banners = BannerMapper.map(bannerResponses);
        MainBannerAdapter mainBannerAdapter = new MainBannerAdapter(banners, this, this.drawTimes);
        this.mainBannerAdapter = mainBannerAdapter;
        ((LotereyaMainBinding) binding).mainBannerLayout.pager.setAdapter(mainBannerAdapter);
        // Skips auto-advance once stopTimers has run, so a result arriving after teardown starts
        // no new Timer.
        if (!this.timersCancelled) {
            startMainTimer();
        }
        MainBannerAdapter mainBannerAdapter2 = this.mainBannerAdapter;
        if (mainBannerAdapter2 != null) {
            // Play-now taps on a main banner go to PlayNowUrlOpener, which ignores empty URLs.
            mainBannerAdapter2.setOnPlayNowClick(PlayNowUrlOpener.INSTANCE);
        }
        ((LotereyaMainBinding) binding).mainBannerLayout.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the auto-advance position in step with manual swipes, so the next tick
                // moves on from the page the user chose.
                IxnozoMainActivity.this.mainPageIndex = position;
                // Rebuild the page indicators, marking the selected page
                ArrayList arrayList = new ArrayList<>();
                Iterable iterable = ((IxnozoMainViewModel) IxnozoMainActivity.this.viewModel).getMainPageItems();
                if (iterable != null) {
                    int index = 0;
                    for (Object item : iterable) {
                        int next = index + 1;
                        arrayList.add(new Pair(Integer.valueOf(next), Boolean.valueOf(index == position)));
                        index = next;
                    }
                }
                ((IxnozoMainViewModel) IxnozoMainActivity.this.viewModel).setMainPageItems(arrayList);
            }
        });
    }

    public final void setupSecondaryBanners(List<IxnozoBannerResponse> bannerResponses) {
        List banners = BannerMapper.map(bannerResponses);
        // Follows the same flow as setupMainBanners, without draw times.
        SecondaryBannerAdapter secondaryBannerAdapter = new SecondaryBannerAdapter(banners, this);
        this.secondaryBannerAdapter = secondaryBannerAdapter;
        ((LotereyaMainBinding) binding).secondaryBannerPager.setAdapter(secondaryBannerAdapter);
        if (!this.secondaryTimerCancelled) {
            startSecondaryTimer();
        }
        SecondaryBannerAdapter secondaryBannerAdapter2 = this.secondaryBannerAdapter;
        if (secondaryBannerAdapter2 != null) {
            // Secondary banners open their play-now URLs through SuperKenoUrlOpener.
            secondaryBannerAdapter2.setOnPlayNowClick(SuperKenoUrlOpener.INSTANCE);
        }
        ((LotereyaMainBinding) binding).secondaryBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // As with the main pager, a swipe resets the auto-advance position and rebuilds
                // the indicator pairs.
                IxnozoMainActivity.this.secondaryPageIndex = position;
                // Rebuild the page indicators, marking the selected page
                ArrayList arrayList = new ArrayList<>();
                Iterable iterable = ((IxnozoMainViewModel) IxnozoMainActivity.this.viewModel).getSecondaryPageItems();
                if (iterable != null) {
                    int index = 0;
                    for (Object item : iterable) {
                        int next = index + 1;
                        arrayList.add(new Pair(Integer.valueOf(next), Boolean.valueOf(index == position)));
                        index = next;
                    }
                }
                ((IxnozoMainViewModel) IxnozoMainActivity.this.viewModel).setSecondaryPageItems(arrayList);
            }
        });
    }

    /**
     * Every LiveData is observed with this activity as lifecycle owner, so callbacks stop after
     * destruction. The two index streams let the view model move either pager.
     */
    public final void observeViewModel() {
        ((IxnozoMainViewModel) viewModel).getBannerResult().observe(this, resource -> onBannerResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getBalanceResult().observe(this, resource -> onBalanceResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getAnnouncementCountResult().observe(this, resource -> onAnnouncementCountResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getCategoryResult().observe(this, resource -> onCategoryResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getResultedDrawResult().observe(this, resource -> onResultedDrawResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getSecondaryBannerResult().observe(this, resource -> onSecondaryBannerResult(this, resource));
        ((IxnozoMainViewModel) viewModel).getMainPageIndex().observe(this, num -> onMainPageIndexChanged(this, num));
        ((IxnozoMainViewModel) viewModel).getSecondaryPageIndex().observe(this, num -> onSecondaryPageIndexChanged(this, num));
    }

    /**
     * Acts on success only; in other states the current banners stay as they are.
     */
    public static final void onBannerResult(IxnozoMainActivity activity, Resource resource) {
        ResourceHandler.onSuccess(resource, new Function1<List<? extends IxnozoBannerResponse>, Unit>() {
            @Override
            public Unit invoke(List<? extends IxnozoBannerResponse> list) {
                handle((List<IxnozoBannerResponse>) list);
                return Unit.INSTANCE;
            }

            public final void handle(List<IxnozoBannerResponse> list) {
                // Cleared first so the list holds exactly one entry per banner in the new
                // response, in the same order.
                activity.drawTimes.clear();
                if (list != null) {
                    for (IxnozoBannerResponse response : list) {
                        LotereyaProgram ixnozoProgram = response.getIxnozoProgram();
                        // A missing program or a missing time counts as 0.
                        long programTime = NullableLongUtils.toLongOrDefault(ixnozoProgram == null ? null : ixnozoProgram.getTime(), 0L);
                        Calendar calendar = Calendar.getInstance();
                        // Program time plus the seconds elapsed since midnight
                        long drawTime = programTime + (calendar.get(11) * 3600 + calendar.get(12) * 60 + calendar.get(13));
                        activity.drawTimes.add(Long.valueOf(drawTime));
                    }
                }
                // Runs after drawTimes is filled, so the new adapter sees the current times; a
                // null list still reaches setupMainBanners.
                activity.setupMainBanners(list);
            }
        });
    }

    /**
     * On success the balance is cleared and then set; on error the code either shows the
     * session-expired dialog or just clears the balance.
     */
    public static final void onBalanceResult(IxnozoMainActivity activity, Resource resource) {
        ResourceHandler.handle(resource, new Function1<Balance, Unit>() {
            @Override
            public Unit invoke(Balance balance) {
                handle(balance);
                return Unit.INSTANCE;
            }

            public final void handle(Balance balance) {
                ((IxnozoMainViewModel) activity.viewModel).getBalanceState().clearBalance();
                ((IxnozoMainViewModel) activity.viewModel).getBalanceState().setBalance(balance);
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError apiError) {
                handle(apiError);
                return Unit.INSTANCE;
            }

            public final void handle(ApiError apiError) {
                // A null error has no code, so it falls through to clearing the balance.
                if (Intrinsics.areEqual(apiError == null ? null : apiError.getCode(), "misli.900001")) {
                    // For this error code the shown balance is kept and the session-expired dialog
                    // appears instead.
                    ErrorDialogs.showSessionExpired(activity);
                } else {
                    ((IxnozoMainViewModel) activity.viewModel).getBalanceState().clearBalance();
                }
            }
        });
    }

    public static final void onAnnouncementCountResult(IxnozoMainActivity activity, Resource resource) {
        ResourceHandler.onSuccess(resource, new Function1<AnnouncementCount, Unit>() {
            @Override
            public Unit invoke(AnnouncementCount announcementCount) {
                handle(announcementCount);
                return Unit.INSTANCE;
            }

            public final void handle(AnnouncementCount announcementCount) {
                // A null payload leaves the current count unchanged.
                if (announcementCount != null) {
                    ((IxnozoMainViewModel) activity.viewModel).getBalanceState().setAnnouncementCount(announcementCount.getCount());
                }
            }
        });
    }

    public static final void onCategoryResult(IxnozoMainActivity activity, Resource categoryResponse) {
        ResourceHandler.onSuccess(categoryResponse, new Function1<List<? extends IxnozoBannerResponse>, Unit>() {
            @Override
            public Unit invoke(List<? extends IxnozoBannerResponse> list) {
                handle((List<IxnozoBannerResponse>) list);
                return Unit.INSTANCE;
            }

            public final void handle(List<IxnozoBannerResponse> list) {
                // Reads the data straight from the Resource rather than from the callback
                // argument. Null becomes an empty list, and the items are copied into a new
                // ArrayList for a new adapter.
                List list2 = (List) categoryResponse.data;
                if (list2 == null) {
                    list2 = CollectionsKt.emptyList();
                }
                CategoryAdapter categoryAdapter = new CategoryAdapter();
                categoryAdapter.setItems(new ArrayList<>(list2));
                ((LotereyaMainBinding) activity.binding).categoryLayout.recyclerView.setAdapter(categoryAdapter);
            }
        });
    }

    public static final void onResultedDrawResult(IxnozoMainActivity activity, Resource resource) {
        ResourceHandler.onSuccess(resource, new Function1<List<? extends KenoEkspresLastResultedDrawResponse>, Unit>() {
            @Override
            public Unit invoke(List<? extends KenoEkspresLastResultedDrawResponse> list) {
                handle((List<KenoEkspresLastResultedDrawResponse>) list);
                return Unit.INSTANCE;
            }

            public final void handle(List<KenoEkspresLastResultedDrawResponse> list) {
                // The list content is not read; every successful result sets this fixed path.
                activity.resultsUrl = "/ixnozo/super-keno/neticeler";
            }
        });
    }

    public static final void onSecondaryBannerResult(IxnozoMainActivity activity, Resource resource) {
        ResourceHandler.onSuccess(resource, new Function1<List<? extends IxnozoBannerResponse>, Unit>() {
            @Override
            public Unit invoke(List<? extends IxnozoBannerResponse> list) {
                handle((List<IxnozoBannerResponse>) list);
                return Unit.INSTANCE;
            }

            public final void handle(List<IxnozoBannerResponse> list) {
                activity.setupSecondaryBanners(list);
            }
        });
    }

    /**
     * Lets the view model drive the main pager, which in turn fires onPageSelected and so updates
     * mainPageIndex and the indicators.
     */
    public static final void onMainPageIndexChanged(IxnozoMainActivity activity, Integer num) {
        ((LotereyaMainBinding) activity.binding).mainBannerLayout.pager.setCurrentItem(num);
    }

    public static final void onSecondaryPageIndexChanged(IxnozoMainActivity activity, Integer num) {
        ((LotereyaMainBinding) activity.binding).secondaryBannerPager.setCurrentItem(num);
    }

    /**
     * Cancels any previous Timer before creating a new one, so repeated banner results leave one
     * timer running per pager.
     */
    public final void startMainTimer() {
        if (this.time != null) {
            this.time.cancel();
        }
        // Timer runs the task on its own background thread, so the page change is posted to the
        // main looper. The first tick fires at once, but the 15 s post delay puts the first
        // advance about 15 s after start, and later ones roughly every 15 s.
        this.timer = new TimerTask() {
            @Override
            public void run() {
                // The page change runs on the main thread, 15 seconds after each tick
                new Handler(Looper.getMainLooper()).postDelayed(() -> nextMainPage(), 15000L);
            }
        };
        Timer timer = new Timer();
        this.time = timer;
        timer.schedule(this.timer, 0L, 15000L);
    }

    /**
     * Moves forward one page and wraps. With 3 pages, index 2 becomes 3, which is not below the
     * count, so it resets to 0. With no adapter the count is 0, so the index always resets to 0.
     */
    public final void nextMainPage() {
        PagerAdapter adapter = ((LotereyaMainBinding) binding).mainBannerLayout.pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (++this.mainPageIndex >= count) {
            this.mainPageIndex = 0;
        }
        ((LotereyaMainBinding) binding).mainBannerLayout.pager.setCurrentItem(this.mainPageIndex);
    }

    /**
     * Mirrors startMainTimer for the secondary pager, using time2 and timer2.
     */
    public final void startSecondaryTimer() {
        if (this.time2 != null) {
            this.time2.cancel();
        }
        this.timer2 = new TimerTask() {
            @Override
            public void run() {
                // The page change runs on the main thread, 15 seconds after each tick
                new Handler(Looper.getMainLooper()).postDelayed(() -> nextSecondaryPage(), 15000L);
            }
        };
        Timer timer = new Timer();
        this.time2 = timer;
        timer.schedule(this.timer2, 0L, 15000L);
    }

    /**
     * Applies the same wrap rule as nextMainPage to secondaryPageIndex.
     */
    public final void nextSecondaryPage() {
        PagerAdapter adapter = ((LotereyaMainBinding) binding).secondaryBannerPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (++this.secondaryPageIndex >= count) {
            this.secondaryPageIndex = 0;
        }
        ((LotereyaMainBinding) binding).secondaryBannerPager.setCurrentItem(this.secondaryPageIndex);
    }

    /**
     * Cancels the tasks and timers of both pagers and sets both flags, so later banner results do
     * not restart auto-advance. The null checks allow a call before any banners have arrived.
     */
    public final void stopTimers() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.time != null) {
            this.time.cancel();
        }
        this.timersCancelled = true;
        if (this.timer2 != null) {
            this.timer2.cancel();
        }
        if (this.time2 != null) {
            this.time2.cancel();
        }
        this.secondaryTimerCancelled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and observers registered before the three section loads are requested.
        bindViews();
        observeViewModel();
        ((IxnozoMainViewModel) viewModel).loadSection("ANDROID_IXNOZO_CATEGORY_LEFT");
        ((IxnozoMainViewModel) viewModel).loadSection("ANDROID_IXNOZO_SLIDER");
        ((IxnozoMainViewModel) viewModel).loadSection("ANDROID_IXNOZO_NETICELER");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the main adapter if banners ever arrived.
        MainBannerAdapter mainBannerAdapter = this.mainBannerAdapter;
        if (mainBannerAdapter != null) {
            mainBannerAdapter.release();
        }
        stopTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((IxnozoMainViewModel) viewModel).refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ixnozo_main;
    }

    @Override
    public Class<IxnozoMainViewModel> getViewModelClass() {
        return IxnozoMainViewModel.class;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null && (findViewById = findViewById(id)) != null) {
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
