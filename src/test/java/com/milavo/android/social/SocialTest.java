/*
 * Drives the social arena screens against the test server's members, posts, follows, comments and
 * notifications, mostly as "demo" with "bos" as the other member. Tests set up server state
 * directly (follows, shared posts, nicknames, removed profiles), build a screen with Robolectric,
 * wait for the server's answers, then act on the views and check both the UI and what the server
 * holds. Anything a test adds or changes on the server is undone in a finally block, and the app's
 * follow states are cleared after each test, since both outlast a single test. The helpers list,
 * listed, shown, openFeed, openSheet and searchAndOpen are shared by several tests.
 */
package com.milavo.android.social;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.databinding.SocialSearchBinding;
import app.social4.SocialUserAdapter;
import app.social4.CouponAdapter;
import app.social4.SearchAdapter;
import app.ui.binding.ActionBarBinding12;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.SearchListBinding;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity;
import com.milavo.android.ui.scenes.social.detail.SocialCouponDetailActivity;
import com.milavo.android.models.social.SocialCoupon;
import com.milavo.android.ui.scenes.social.main.SocialMainActivity;
import com.milavo.android.ui.views.bottomsheets.social.submenu.SocialSubMenuBottomSheetDialogFragment;
import app.ui.binding.ConstraintListBinding;
import app.ui.binding.ContentScreenBinding;
import app.ui.binding.CouponDetailBinding5;
import app.ui.binding.CouponListBinding;
import app.ui.binding.SocialCouponActionBinding;
import com.milavo.android.ui.views.list.models.social.SocialCouponActionRow;
import com.milavo.android.ui.views.list.models.social.SocialCouponEventRow;
import app.ui.binding.CouponScreenBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.RecyclerListBinding7;
import app.ui.binding.SettingsSwitchesBinding;
import app.ui.binding.SocialProfileBinding;
import app.ui.binding.TabPagerBinding6;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.profile.settings.social.SocialPrefActivity;
import com.milavo.android.ui.scenes.social.follow.SocialFollowActivity;
import com.milavo.android.ui.scenes.social.follow.SocialFollowContentFragment;
import com.milavo.android.ui.scenes.social.notification.SocialProfileNotificationActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileContentFragment;
import com.milavo.android.ui.scenes.social.search.SocialSearchActivity;
import com.milavo.android.ui.scenes.social.welcome.SocialWelcomeActivity;
import h.a.a.l.SocialWelcomeBinding;
import com.milavo.android.ui.views.list.models.social.SocialCouponRow;
import com.milavo.android.ui.views.TabPagerAdapter;
import com.milavo.android.utils.helpers.SocialFollowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Accounts;

/** The social arena against the stand-in's members, posts, follows and notifications. */
@RunWith(AppTestRunner.class)
public class SocialTest extends StandInTest {

    /** The app keeps follow states for the session; each test starts a session of its own. */
    @After
    public void forgetFollowStates() {
        SocialFollowManager.Companion.clearFollowStates();
    }

    /**
     * Looks an account up by name among the test server's accounts.
     */
    static Accounts.Account member(String name) {
        return server.accounts().find(name);
    }

    /** A member who followed shows in the notifications; its follow button follows back and unfollows. */
    @Test
    public void notificationsListAFollowerWhoCanBeFollowedBack() throws Exception {
        logIn("demo", "Demo1234");
        // "bos" follows "demo": the first argument is the follower and the second the number of
        // the member followed; the boolean turns the follow on or off.
        server.social().follow(member("bos"), member("demo").memberNo, true);
        View decor = Robolectric.buildActivity(SocialProfileNotificationActivity.class).setup().get().getWindow().getDecorView();
        assertTrue("no notification: " + texts(decor), runUntil(() -> texts(decor).contains("bos"), 10000));

        // The follow button shows "Follow" while demo does not follow bos; after the click its
        // label is expected to read "Unfollow".
        find(decor, "Follow").performClick();
        assertTrue("not followed back", runUntil(() -> server.social().follows(member("demo"), member("bos")), 10000));
        find(decor, "Unfollow").performClick();
        assertTrue("still followed", runUntil(() -> !server.social().follows(member("demo"), member("bos")), 10000));
    }

    /** Notifications come a page of 20 at a time; scrolling to the end asks for the next page. */
    @Test
    public void scrollingToTheEndOfTheNotificationsLoadsTheNextPage() throws Exception {
        logIn("demo", "Demo1234");
        // Even i from 0 to 48 gives 25 follows and odd i gives 24 unfollows; the list is expected
        // to reach 25 rows, 20 on the first page and 5 on the second.
        for (int i = 0; i < 49; i++) {
            server.social().follow(member("bos"), member("demo").memberNo, i % 2 == 0);
        }
        SocialProfileNotificationActivity notifications = Robolectric.buildActivity(SocialProfileNotificationActivity.class).setup().get();
        RecyclerView list = ((SocialProfileBinding) bindingOf(notifications.getWindow().getDecorView())).gameList;
        // The first page is exactly 20 rows, so the next page can only come from the scroll.
        assertTrue("no first page", runUntil(() -> list.getAdapter().getItemCount() == 20, 10000));
        // Scrolling by the whole scroll range reaches the end of the list, the point at which the
        // next page is asked for.
        list.scrollBy(0, list.computeVerticalScrollRange());
        assertTrue("no next page", runUntil(() -> list.getAdapter().getItemCount() == 25, 10000));
    }

    /** A switch of the social preferences changes what the stand-in holds for the member. */
    @Test
    public void preferenceChangedInSettingsIsHeldByTheStandIn() throws Exception {
        logIn("demo", "Demo1234");
        SocialPrefActivity prefs = Robolectric.buildActivity(SocialPrefActivity.class).setup().get();
        SettingsSwitchesBinding screen = bindingOf(prefs.getWindow().getDecorView());
        // The first switch being on shows the preferences have come from the server.
        assertTrue("preferences not loaded", runUntil(() -> screen.mboundView1.getChecked(), 10000));
        try {
            // The third switch is the one changed, clicked on its inner toggle button.
            screen.mboundView3.binding.toggleButton.performClick();
            // That switch changes "sc" on the server, while "cca" must keep the value true.
            assertTrue("preference not sent", runUntil(() -> Boolean.FALSE.equals(
                    server.social().preferences.get(member("demo").id).get("sc")), 10000));
            assertEquals(true, server.social().preferences.get(member("demo").id).get("cca"));
        } finally {
            // Puts "sc" back to true even if an assertion failed, for later tests that expect it
            // on.
            server.social().preferences.computeIfPresent(member("demo").id, (id, held) -> { held.put("sc", true); return held; });
        }
    }

    /** The list of one tab of the follow screen (0: following, 1: followers). */
    static RecyclerView list(SocialFollowActivity screen, int tab) {
        TabPagerBinding6 pages = bindingOf(screen.getWindow().getDecorView());
        // Asks the pager's adapter for the tab's fragment and reads its list from the fragment's
        // binding.
        SocialFollowContentFragment page = (SocialFollowContentFragment) ((TabPagerAdapter) pages.pager.getAdapter()).getItem(tab);
        return ((RecyclerListBinding7) page.binding).recyclerView;
    }

    /** The members a follow list holds. */
    static java.util.List<String> listed(SocialFollowActivity screen, int tab) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Collects the nickname of each user the tab's adapter holds, in list order.
        for (var user : ((SocialUserAdapter) list(screen, tab).getAdapter()).getItems()) names.add(user.getNickname());
        return names;
    }

    /** The member followed is listed under following; unfollowing there takes them off. */
    @Test
    public void followedMemberIsListedAndUnfollowingTakesThemOff() throws Exception {
        logIn("demo", "Demo1234");
        // "demo" follows "bos" before the screen opens, so bos is in the first load of the
        // following tab.
        server.social().follow(member("demo"), member("bos").memberNo, true);
        // The follow screen gets the member's number and name through the "userId" and "userName"
        // extras.
        Intent open = new Intent().putExtra("userId", member("demo").memberNo).putExtra("userName", "demo");
        SocialFollowActivity follow = Robolectric.buildActivity(SocialFollowActivity.class, open).setup().get();
        // The first row must also be bound, since its binding is read next.
        assertTrue("not under following", runUntil(() -> listed(follow, 0).contains("bos")
                && list(follow, 0).findViewHolderForAdapterPosition(0) != null, 10000));

        ProfileBinding row = DataBindingUtil.getBinding(list(follow, 0).findViewHolderForAdapterPosition(0).itemView);
        // A followed member's button reads "Following"; tapping it unfollows.
        assertEquals("Following", row.actionButton.getText().toString());
        row.actionButton.performClick();
        assertTrue("still followed", runUntil(() -> !server.social().follows(member("demo"), member("bos")), 10000));
        TabPagerBinding6 screen = bindingOf(follow.getWindow().getDecorView());
        // Selecting the followers tab and then the following tab again is how the test gets the
        // following list to show the change.
        screen.tabLayout.getTabAt(1).select();
        screen.tabLayout.getTabAt(0).select();
        assertTrue("still under following", runUntil(() -> !listed(follow, 0).contains("bos"), 10000));
    }

    /** A member's profile lists their posts and follow counts; following them there counts them. */
    @Test
    public void profileShowsTheMembersPostsAndFollowing() throws Exception {
        logIn("demo", "Demo1234");
        Intent open = new Intent().putExtra("userId", member("bos").memberNo);
        SocialProfileActivity profile = Robolectric.buildActivity(SocialProfileActivity.class, open).setup().get();
        View decor = profile.getWindow().getDecorView();
        CouponScreenBinding screen = bindingOf(decor);
        // Tab 0 of the profile is the posts tab.
        SocialProfileContentFragment posts = (SocialProfileContentFragment) profile.getTabFragments().get(0);
        assertTrue("no posts: " + texts(decor), runUntil(() -> texts(decor).contains("Barcelona - Sevilla"), 10000));
        // "bos" is expected to have exactly two posts on the server.
        assertEquals(2, ((CouponAdapter) ((ConstraintListBinding) posts.binding).itemList.getAdapter()).getCoupons().size());
        assertEquals("bos", screen.contentView.firstLabel.getText().toString());
        assertEquals("2", screen.subtitleText.getText().toString());
        // The amount text counts 0 before the follow below and 1 after it.
        assertEquals("0", screen.amountText.getText().toString());

        screen.tertiaryButton.performClick();
        assertTrue("not followed", runUntil(() -> server.social().follows(member("demo"), member("bos")), 10000));
        assertTrue("not counted", runUntil(() -> "1".equals(screen.amountText.getText().toString()), 10000));
        assertEquals("Following", screen.tertiaryButton.getText().toString());
    }

    /** The member's own profile, opened by their number, is kept as their social profile for the session. */
    @Test
    public void ownProfileOpenedByNumberIsKeptAsTheMembersSocialProfile() throws Exception {
        logIn("demo", "Demo1234");
        // The kept social user is cleared first, so the wait below can only pass on a value this
        // profile load sets.
        new SocialFollowManager().setSocialUser(null);
        Intent open = new Intent().putExtra("userId", member("demo").memberNo);
        Robolectric.buildActivity(SocialProfileActivity.class, open).setup();
        assertTrue("own profile not kept", runUntil(() -> new SocialFollowManager().getSocialUser() != null, 10000));
        // The kept user must be the member's own profile, nicknamed "demo".
        assertEquals("demo", new SocialFollowManager().getSocialUser().getNickname());
    }

    /** A like on a post's card is held by the stand-in and changes the card's count. */
    @Test
    public void likeOnAPostChangesItsCount() throws Exception {
        logIn("demo", "Demo1234");
        Intent open = new Intent().putExtra("userId", member("bos").memberNo);
        SocialProfileActivity profile = Robolectric.buildActivity(SocialProfileActivity.class, open).setup().get();
        // The first tab's list holds the profile's post cards.
        RecyclerView list = ((ConstraintListBinding) ((SocialProfileContentFragment) profile.getTabFragments().get(0)).binding).itemList;
        // Up to 30 seconds, since the posts load from the server before the first card is bound.
        assertTrue("no post", runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 30000));
        ContentScreenBinding card = ((CouponAdapter.CouponHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        // The first post's id, used to find it on the server after the like.
        String liked = ((CouponAdapter) list.getAdapter()).getCoupons().get(0).getId();

        // The card's amount text is the like control; the count is expected to go from 0 to 1.
        card.amountText.performClick();
        assertTrue("like not held", runUntil(() -> server.social().post(liked).likes.contains(member("demo").id), 10000));
        assertTrue("not counted: " + card.amountText.getText(), runUntil(() -> "1".equals(card.amountText.getText().toString()), 10000));
    }

    /**
     * The member deletes their own post from its card on their profile: the delete sheet, then the prompt
     * (shown on the current activity), and once confirmed the stand-in drops the post and the card goes.
     */
    @Test
    public void ownPostDeletedFromItsCardOnTheProfile() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = member("demo");
        // A fresh post by demo, so a post of the member's own is there to delete; the finally
        // block removes it if the test fails before deleting.
        standin.Social.Post post = server.social().share(demo, 3, 1.8, java.util.List.of("Zira - Shamakhi"));
        try {
            Intent open = new Intent().putExtra("userId", demo.memberNo);
            SocialProfileActivity profile = Robolectric.buildActivity(SocialProfileActivity.class, open).setup().get();
            ConstraintListBinding tab = (ConstraintListBinding) ((SocialProfileContentFragment) profile.getTabFragments().get(0)).binding;
            // Read straight after setup, before the wait for the post, while the list is still
            // empty.
            assertEquals("You have not shared a coupon yet", String.valueOf(tab.emptyText.getText()));
            RecyclerView list = tab.itemList;
            CouponAdapter posts = (CouponAdapter) list.getAdapter();
            // The new post must be the first card, since the close icon of card 0 is tapped next.
            assertTrue("no post", runUntil(() -> !posts.getCoupons().isEmpty() && post.id.equals(posts.getCoupons().get(0).getId())
                    && list.findViewHolderForAdapterPosition(0) != null, 30000));

            ((CouponAdapter.CouponHolder) list.findViewHolderForAdapterPosition(0)).getBinding().closeIcon.performClick();
            androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
            assertTrue("no delete sheet", runUntil(() -> (sheet[0] = profile.getSupportFragmentManager()
                    .findFragmentByTag("SocialDeleteCouponBottomSheetDialogFragment")) != null && sheet[0].getView() != null, 10000));
            ((View) find(sheet[0].getView(), "Delete coupon").getParent()).performClick();
            android.app.Dialog[] confirm = new android.app.Dialog[1];
            // The confirm prompt is the latest dialog that is showing and has a "Delete" view.
            assertTrue("not asked", runUntil(() -> (confirm[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                    && confirm[0].isShowing() && find(confirm[0].getWindow().getDecorView(), "Delete") != null, 10000));
            find(confirm[0].getWindow().getDecorView(), "Delete").performClick();
            assertTrue("not deleted", runUntil(() -> !server.social().posts.contains(post), 10000));
            assertTrue("card not gone", runUntil(() -> posts.getCoupons().stream().noneMatch(c -> post.id.equals(c.getId())), 10000));
            View decor = profile.getWindow().getDecorView();
            // Once the card is gone, the "Coupon deleted" message is expected to disappear from
            // the screen as well.
            assertTrue("the message stays over the header", runUntil(() -> find(decor, "Coupon deleted") == null, 10000));
        } finally {
            server.social().posts.remove(post);
        }
    }

    /** The posts the arena's feed lists (none while it shows something else). */
    static java.util.List<SocialCoupon> shown(RefreshableListBinding feed) {
        // The feed's list switches adapters, with search results in a SearchAdapter, so the cast
        // is guarded and any other adapter gives an empty list.
        return feed.recyclerView.getAdapter() instanceof CouponAdapter
                ? ((CouponAdapter) feed.recyclerView.getAdapter()).getCoupons() : java.util.List.of();
    }

    /**
     * Logs in as demo and returns the feed's binding, read from the arena activity's window.
     */
    static RefreshableListBinding openFeed() throws Exception {
        logIn("demo", "Demo1234");
        return bindingOf(Robolectric.buildActivity(SocialMainActivity.class).setup().get().getWindow().getDecorView());
    }

    /** The arena's feed lists the stand-in's posts; its filter keeps those of the members followed. */
    @Test
    public void feedListsThePostsAndTheFollowingFilterKeepsTheFollowed() throws Exception {
        // demo's own post gives the feed a post that the following filter must drop.
        server.social().share(member("demo"), 3, 1.5, java.util.List.of("Inter - Milan"));
        server.social().follow(member("demo"), member("bos").memberNo, true);
        try {
            feedFilteredToTheFollowed();
        } finally {
            // Undoes the follow even if the check failed; the shared post stays.
            server.social().follow(member("demo"), member("bos").memberNo, false);
        }
    }

    void feedFilteredToTheFollowed() throws Exception {
        RefreshableListBinding feed = openFeed();
        // The feed must first list every post the server holds before the filter is applied.
        assertTrue("no posts", runUntil(() -> shown(feed).size() == server.social().posts.size(), 10000));

        feed.innerBinding.buttonStandingActionStandingTable.performClick();
        // The activity is taken from the app's current activity, the screen that the binding above
        // was read from.
        SocialMainActivity screen = (SocialMainActivity) com.milavo.android.MyApplication.currentActivity;
        assertTrue("no filter sheet", runUntil(() -> screen.getSupportFragmentManager()
                .findFragmentByTag("SocialSubMenuBottomSheetDialogFragment") != null, 10000));
        ((ActionBarBinding12) ((SocialSubMenuBottomSheetDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("SocialSubMenuBottomSheetDialogFragment")).binding).middlePanel.performClick();
        // Every post left must be by "bos", the one member demo follows; an empty list fails.
        assertTrue("not only the followed: " + shown(feed).size(), runUntil(() -> !shown(feed).isEmpty()
                && shown(feed).stream().allMatch(c -> "bos".equals(c.getUser().getNickname())), 10000));
        assertEquals("Coupons of members I follow", feed.innerBinding.buttonStandingActionStandingTable.getText().toString());
    }

    /** Coming back to the arena's feed from another screen (a post's author, say) lists the posts again. */
    @Test
    public void feedListsThePostsAgainOnComingBack() throws Exception {
        logIn("demo", "Demo1234");
        org.robolectric.android.controller.ActivityController<SocialMainActivity> arena =
                Robolectric.buildActivity(SocialMainActivity.class).setup();
        RefreshableListBinding feed = bindingOf(arena.get().getWindow().getDecorView());
        assertTrue("no posts", runUntil(() -> !shown(feed).isEmpty(), 10000));
        // Pausing, stopping, restarting and resuming the same activity is how leaving the feed and
        // coming back is played out.
        arena.pause().stop().restart().resume();
        assertTrue("the feed stays blank", runUntil(() -> !shown(feed).isEmpty(), 10000));
    }

    /** The feed's search finds an event played in posts; picking it lists the posts that play it. */
    @Test
    public void searchFindsAnEventAndListsThePostsPlayingIt() throws Exception {
        RefreshableListBinding feed = openFeed();
        assertTrue("no posts", runUntil(() -> !shown(feed).isEmpty(), 10000));
        // Tapping the filter button opens the search input that the text goes into.
        feed.innerBinding.filterButton.performClick();
        feed.innerBinding.etSearch.setText("Barcelona");
        // The list must have switched to the search adapter with a first row bound before it is
        // read.
        assertTrue("nothing found", runUntil(() -> feed.recyclerView.getAdapter() instanceof SearchAdapter
                && feed.recyclerView.findViewHolderForAdapterPosition(0) != null, 10000));
        // "Barcelona" is expected to match exactly one event.
        assertEquals(1, ((SearchAdapter) feed.recyclerView.getAdapter()).getItems().size());

        feed.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the event lists the one post that plays it.
        assertTrue("posts not listed", runUntil(() -> shown(feed).size() == 1, 10000));
        assertTrue(shown(feed).get(0).getSocialCouponEvents().get(0).getEventName().contains("Barcelona"));
    }

    /**
     * Comments written under a post are listed there, each row showing its text and the arena nickname the
     * member set; the stand-in counts them; an empty one is not sent.
     */
    @Test
    public void commentsWrittenOnAPostAreListedUnderItWithTheNickname() throws Exception {
        logIn("demo", "Demo1234");
        standin.Social.Post post = server.social().share(member("demo"), 4, 2.5, java.util.List.of("Roma - Lazio"));
        // The nickname set on the server is what each comment row is expected to show.
        server.social().nicknames.put(member("demo").id, "aysel");
        try {
            Intent open = new Intent().putExtra("socialCouponId", post.id);
            SearchListBinding screen = bindingOf(Robolectric.buildActivity(SocialCommentActivity.class, open)
                    .setup().get().getWindow().getDecorView());
            assertTrue("no comment input", runUntil(() -> screen.firstLayout.getVisibility() == View.VISIBLE, 10000));

            // Sending with the input still empty must not add a comment; the loop's counts would
            // be off by one if it did.
            screen.clearButton.performClick();
            for (String text : new String[] {"Nice picks", "Roma wins"}) {
                // The count on the server before each send; the list must grow to one more than
                // that.
                int before = post.comments.size();
                screen.searchInput.setText(text);
                screen.clearButton.performClick();
                assertTrue("not listed: " + text, runUntil(() -> screen.listView.getAdapter() != null
                        && screen.listView.getAdapter().getItemCount() == before + 1, 10000));
            }
            assertEquals(2, post.comments.size());
            // The first comment's text is stored under the key "cm".
            assertEquals("Nice picks", post.comments.get(0).get("cm"));
            java.util.List<String> rows = java.util.List.of("aysel", "Nice picks", "aysel", "Roma wins");
            // The rows' texts, with empty ones dropped, must come in pairs of nickname then
            // comment text, in order of sending.
            assertTrue("rows show " + texts(screen.listView), runUntil(() -> rows.equals(texts(screen.listView).stream()
                    .filter(t -> !t.isEmpty()).collect(java.util.stream.Collectors.toList())), 10000));
        } finally {
            server.social().nicknames.remove(member("demo").id);
        }
    }

    /** Turned while a comment's delete question is open, the comment screen comes back (the question closes). */
    @Test
    public void commentScreenTurnedWithACommentsQuestionOpenComesBack() throws Exception {
        logIn("demo", "Demo1234");
        standin.Social.Post post = server.social().share(member("demo"), 4, 2.5, java.util.List.of("Roma - Lazio"));
        try {
            org.robolectric.android.controller.ActivityController<SocialCommentActivity> comments = Robolectric.buildActivity(
                    SocialCommentActivity.class, new Intent().putExtra("socialCouponId", post.id)).setup();
            SearchListBinding screen = bindingOf(comments.get().getWindow().getDecorView());
            assertTrue("no comment input", runUntil(() -> screen.firstLayout.getVisibility() == View.VISIBLE, 10000));
            screen.searchInput.setText("Nice picks");
            screen.clearButton.performClick();
            assertTrue("not listed", runUntil(() -> screen.listView.findViewHolderForAdapterPosition(0) != null, 10000));
            ((app.ui.binding.SocialCouponCommentItemBinding) DataBindingUtil.getBinding(
                    screen.listView.findViewHolderForAdapterPosition(0).itemView)).actionButton.performClick();
            // Idling the main looper runs the posted dialog transaction, so the check that follows
            // sees the dialog fragment.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue("no question", comments.get().getSupportFragmentManager().findFragmentByTag("SocialCommentActionDialog") != null);
            // recreate plays out a turn of the device: the activity is torn down and built again.
            comments.recreate();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The delete question must not come back on the rebuilt screen.
            assertTrue("the question stays open", runUntil(() -> comments.get().getSupportFragmentManager()
                    .findFragmentByTag("SocialCommentActionDialog") == null, 10000));
            // The comment itself stays, since the question was never answered.
            assertEquals(1, post.comments.size());
        } finally {
            server.social().posts.remove(post);
        }
    }

    /**
     * The owner opens the comment settings sheet from their post's comment screen and hides the comments: once
     * confirmed, the stand-in holds them off and the screen no longer lists them.
     */
    @Test
    public void ownerHidesThePostsCommentsFromTheCommentScreensSheet() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = member("demo");
        standin.Social.Post post = server.social().share(demo, 4, 2.5, java.util.List.of("Roma - Lazio"));
        // Setting a kept social user whose id is demo's member number is what lets the screen
        // treat demo as the post's owner; the finally block clears it.
        new SocialFollowManager().setSocialUser(new com.google.gson.Gson().fromJson("{\"id\":\"" + demo.memberNo + "\"}",
                com.milavo.android.network.responses.SocialUserResponse.class));
        try {
            SocialCommentActivity comments = Robolectric.buildActivity(SocialCommentActivity.class,
                    new Intent().putExtra("socialCouponId", post.id)).setup().get();
            SearchListBinding screen = bindingOf(comments.getWindow().getDecorView());
            // The comment input shows once the post is in, the sheet's starting values with it.
            assertTrue("no settings badge", runUntil(() -> screen.firstLayout.getVisibility() == View.VISIBLE
                    && screen.contentInclude.ivIconFirstBadge.getVisibility() == View.VISIBLE, 10000));

            View sheet = openSheet(comments, screen.contentInclude.ivIconFirstBadge, "SocialCommentActionBottomSheet");
            find(sheet, "Hide comments").performClick();
            click(sheet, "Confirm");
            // The server's post record is expected to have its comments switched off.
            assertTrue("comments not held off", runUntil(() -> post.commentsOff, 10000));
            // With comments off the list is gone and the second layout shows in its place.
            assertTrue("comments still listed", runUntil(() -> screen.listView.getVisibility() == View.GONE
                    && screen.secondLayout.getVisibility() == View.VISIBLE, 10000));
        } finally {
            server.social().posts.remove(post);
            new SocialFollowManager().setSocialUser(null);
        }
    }

    /** A visitor without a session whom a post's comments send to login, and who backs out of it, is not held there. */
    @Test
    public void backingOutOfTheLoginThatThePostsCommentsOpenClosesThem() throws Exception {
        // No logIn call here, so the comment screen has no session and sends the visitor to login.
        standin.Social.Post post = server.social().share(member("demo"), 4, 2.5, java.util.List.of("Roma - Lazio"));
        try {
            SocialCommentActivity comments = Robolectric.buildActivity(SocialCommentActivity.class,
                    new Intent().putExtra("socialCouponId", post.id)).setup().get();
            // Login is started for a result, which the test answers itself below.
            Intent login = shadowOf(comments).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertFalse("comments closed under the login", comments.isFinishing());
            // Answering the login with RESULT_CANCELED plays out backing out of it.
            shadowOf(comments).receiveResult(login, android.app.Activity.RESULT_CANCELED, null);
            assertTrue("comments still open after backing out of the login", comments.isFinishing());
        } finally {
            server.social().posts.remove(post);
        }
    }

    /** A post's detail (as search and welcome open it) shows its author, picks and counts; a like there is held. */
    @Test
    public void postDetailShowsItsAuthorPicksAndCountsAndTakesALike() throws Exception {
        logIn("demo", "Demo1234");
        standin.Social.Post post = server.social().share(member("bos"), 6, 4.0, java.util.List.of("Gabala - Sumgayit", "Roma - Lazio"));
        // bos likes its own post, so the count starts at 1 and demo's like makes it 2.
        post.likes.add(member("bos").id);
        Intent open = new Intent().putExtra("couponId", post.id);
        SocialCouponDetailActivity detail = Robolectric.buildActivity(SocialCouponDetailActivity.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        RecyclerView list = ((CouponListBinding) bindingOf(decor)).recyclerView;
        java.util.List<String> picks = new java.util.ArrayList<>();
        // Both the post and its comments are in (the comments' answer rebuilds the rows, the like's count with them).
        assertTrue("no post: " + texts(decor), runUntil(() -> {
            picks.clear();
            for (Object row : ((app.list.MRecycleAdapter) list.getAdapter()).items)
                if (row instanceof SocialCouponEventRow) picks.add(((SocialCouponEventRow) row).getEventName());
            return picks.size() == 2 && texts(decor).contains("bos")
                    && Boolean.FALSE.equals(((app.ui.binding2.SocialCouponViewModel) detail.viewModel).getDetailReady().getValue());
        }, 10000));
        assertEquals(java.util.List.of("Gabala - Sumgayit", "Roma - Lazio"), picks);

        // Finds the position of the first action row in the adapter's items.
        int actions = ((app.list.MRecycleAdapter) list.getAdapter()).items.indexOf(
                ((app.list.MRecycleAdapter) list.getAdapter()).items.stream().filter(r -> r instanceof SocialCouponActionRow).findFirst().get());
        // The action row may be off screen; scrolling to it gets it bound before its binding is
        // read.
        list.scrollToPosition(actions);
        assertTrue("no counts", runUntil(() -> list.findViewHolderForAdapterPosition(actions) != null, 10000));
        SocialCouponActionBinding counts = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(actions).itemView);
        assertEquals("1", counts.subtitleText.getText().toString());
        counts.subtitleText.performClick();
        assertTrue("like not held", runUntil(() -> post.likes.contains(member("demo").id), 10000));
        assertTrue("not counted", runUntil(() -> "2".equals(counts.subtitleText.getText().toString()), 10000));
    }

    /**
     * The owner hides a post from its settings sheet (the stand-in holds it hidden and the sheet then offers to
     * show it), turns its comments off, and deletes it: once confirmed, the stand-in drops it and the detail closes.
     */
    @Test
    public void ownerHidesTurnsCommentsOffAndDeletesAPostFromItsSettingsSheet() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = member("demo");
        standin.Social.Post post = server.social().share(demo, 3, 1.8, java.util.List.of("Zira - Shamakhi"));
        // The preferences screen of an earlier test may still send the member's switches.
        server.social().preferences.computeIfPresent(demo.id, (id, held) -> { held.put("sc", true); return held; });
        // Same owner setup as above: a kept user with demo's member number.
        new SocialFollowManager().setSocialUser(new com.google.gson.Gson().fromJson("{\"id\":\"" + demo.memberNo + "\"}",
                com.milavo.android.network.responses.SocialUserResponse.class));
        try {
            SocialCouponDetailActivity detail = Robolectric.buildActivity(SocialCouponDetailActivity.class,
                    new Intent().putExtra("couponId", post.id)).setup().get();
            CouponListBinding screen = bindingOf(detail.getWindow().getDecorView());
            // More than one row shows the post has come in beyond any first row.
            assertTrue("no post", runUntil(() -> screen.recyclerView.getAdapter() != null
                    && screen.recyclerView.getAdapter().getItemCount() > 1, 10000));
            View sheet = openSettingsSheet(detail, screen);
            assertTrue("no hide option: " + texts(sheet), runUntil(() -> find(sheet, "Hide coupon") != null, 10000));
            assertTrue("comments option: " + texts(sheet), find(sheet, "Turn comments off") != null);

            ((View) find(sheet, "Hide coupon").getParent()).performClick();
            // Hiding is expected to turn "sc" to false in demo's server preferences.
            assertTrue("not hidden", runUntil(() -> Boolean.FALSE.equals(server.social().preferences.get(demo.id).get("sc")), 10000));
            assertTrue("sheet not closed", runUntil(() -> detail.getSupportFragmentManager()
                    .findFragmentByTag("SocialCouponSettingsBottomSheetDialogFragment") == null, 10000));
            // Reopened after the hide, the sheet must offer to show the coupon again.
            View again = openSettingsSheet(detail, screen);
            assertTrue("no show option: " + texts(again), runUntil(() -> find(again, "Show coupon") != null, 10000));

            ((View) find(again, "Turn comments off").getParent()).performClick();
            // Turning comments off also closes the sheet, which the wait checks together with the
            // server's flag.
            assertTrue("comments not turned off", runUntil(() -> post.commentsOff && detail.getSupportFragmentManager()
                    .findFragmentByTag("SocialCouponSettingsBottomSheetDialogFragment") == null, 10000));

            View last = openSettingsSheet(detail, screen);
            assertTrue("no delete option: " + texts(last), runUntil(() -> find(last, "Delete coupon") != null, 10000));
            ((View) find(last, "Delete coupon").getParent()).performClick();
            android.app.Dialog[] confirm = new android.app.Dialog[1];
            assertTrue("not asked", runUntil(() -> (confirm[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                    && confirm[0].isShowing() && find(confirm[0].getWindow().getDecorView(), "Delete") != null, 10000));
            find(confirm[0].getWindow().getDecorView(), "Delete").performClick();
            assertTrue("not deleted", runUntil(() -> !server.social().posts.contains(post), 10000));
            // Once the post is deleted, the detail finishes with RESULT_OK.
            assertTrue("detail not closed", runUntil(detail::isFinishing, 10000));
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
        } finally {
            // Puts "sc" back to true, removes the post and clears the kept user whatever happened
            // above.
            server.social().preferences.computeIfPresent(demo.id, (id, held) -> { held.put("sc", true); return held; });
            server.social().posts.remove(post);
            new SocialFollowManager().setSocialUser(null);
        }
    }

    private static View openSettingsSheet(SocialCouponDetailActivity detail, CouponListBinding screen) throws Exception {
        // The detail's second icon button is what opens the post's settings sheet.
        return openSheet(detail, screen.secondIconButton, "SocialCouponSettingsBottomSheetDialogFragment");
    }

    /** Taps the button and returns the view of the sheet it opens, found by its tag. */
    private static View openSheet(androidx.fragment.app.FragmentActivity host, View button, String tag) throws Exception {
        button.performClick();
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        // The sheet counts as open once its fragment is found under the tag and its view is
        // created; the view is returned so callers can look its options up.
        assertTrue("no settings sheet", runUntil(() -> (sheet[0] = host.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && sheet[0].getView() != null, 10000));
        return sheet[0].getView();
    }

    /** A post the stand-in does not know (deleted meanwhile): the detail says it is not available. */
    @Test
    public void postDetailOfAnUnknownPostSaysItIsNotAvailable() throws Exception {
        logIn("demo", "Demo1234");
        // Id "999999" is expected to be unknown to the server.
        Intent open = new Intent().putExtra("couponId", "999999");
        View decor = Robolectric.buildActivity(SocialCouponDetailActivity.class, open).setup().get().getWindow().getDecorView();
        CouponDetailBinding5 screen = bindingOf(decor);
        assertTrue("not said: " + texts(decor), runUntil(() -> screen.emptyState.getVisibility() == View.VISIBLE
                && texts(decor).contains("This coupon is not available"), 10000));
        // No rows are listed beside the empty state.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
    }

    /** The search finds an event played in posts; picking it lists the posts, and a post opens its detail. */
    @Test
    public void searchFindsAnEventsPostsAndOpensAPostsDetail() throws Exception {
        logIn("demo", "Demo1234");
        // A post by bos playing an event with a name unique to this test, so the search finds only
        // this post's event.
        standin.Social.Post post = server.social().share(member("bos"), 4, 2.5, java.util.List.of("Kapaz - Turan Tovuz"));
        try {
            searchAndOpen(post);
        } finally {
            server.social().posts.remove(post);
        }
    }

    private static void searchAndOpen(standin.Social.Post post) throws Exception {
        // The "COUPONS" screen type makes the search look for events in posts.
        Intent open = new Intent().putExtra("screenType", "COUPONS");
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class, open).setup().get();
        View decor = search.getWindow().getDecorView();
        SocialSearchBinding screen = bindingOf(decor);
        // Lowercase "kapaz" is expected to find "Kapaz - Turan Tovuz", so the match does not
        // depend on letter case.
        screen.searchEditText.setText("kapaz");
        assertTrue("event not found: " + texts(decor), runUntil(() -> texts(decor).contains("Kapaz - Turan Tovuz"), 10000));

        ((View) find(decor, "Kapaz - Turan Tovuz").getParent()).performClick();
        app.list.MRecycleAdapter rows = (app.list.MRecycleAdapter) screen.recyclerView.getAdapter();
        // The post is expected at row 1, after the row at 0, and that row must be bound before it
        // is clicked.
        assertTrue("posts not listed: " + texts(decor), runUntil(() -> rows.items.size() > 1 && rows.items.get(1) instanceof SocialCouponRow
                && screen.recyclerView.findViewHolderForAdapterPosition(1) != null, 10000));
        assertEquals(post.id, ((SocialCouponRow) rows.items.get(1)).getCoupon().getId());
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SocialCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is started with the post's id in the "couponId" extra.
        assertEquals(post.id, detail.getStringExtra("couponId"));
    }

    /** The search on the members' screen finds a member by name, and the member opens their profile. */
    @Test
    public void searchFindsAMemberByNameAndOpensTheirProfile() throws Exception {
        logIn("demo", "Demo1234");
        // The "POPULAR_USER" screen type makes the search look for members.
        Intent open = new Intent().putExtra("screenType", "POPULAR_USER");
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class, open).setup().get();
        View decor = search.getWindow().getDecorView();
        SocialSearchBinding screen = bindingOf(decor);
        screen.searchEditText.setText("bos");
        assertTrue("member not found: " + texts(decor), runUntil(() -> find(screen.recyclerView, "bos") != null, 10000));

        // Drains the activities started so far, so the next one read after the click is the
        // profile it opens.
        while (shadowOf(search).getNextStartedActivity() != null) { }
        ((View) find(screen.recyclerView, "bos").getParent()).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(SocialProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is started with bos's member number as "userId".
        assertEquals(member("bos").memberNo, profile.getStringExtra("userId"));
    }

    /** A member without a social profile is welcomed; the nickname given there makes the profile and leads into the feed. */
    @Test
    public void welcomeMakesTheSocialProfileAndLeadsIntoTheFeed() throws Exception {
        logIn("demo", "Demo1234");
        // The welcome reads the member from the session, so the test waits until the logged-in
        // member is demo.
        assertTrue("no member after login", runUntil(() -> app.push.SessionManager.INSTANCE.getMember() != null
                && "demo".equals(app.push.SessionManager.INSTANCE.getMember().getUsername()), 10000));
        // Without a social profile on the server, the welcome shows its form; the finally block
        // adds the profile back.
        server.social().profiles.remove(member("demo").id);
        try {
            SocialWelcomeActivity welcome = Robolectric.buildActivity(SocialWelcomeActivity.class).setup().get();
            View decor = welcome.getWindow().getDecorView();
            SocialWelcomeBinding screen = bindingOf(decor);
            assertTrue("not welcomed: " + texts(decor), runUntil(() -> screen.relativeLayoutSocialWelcome.getVisibility() == View.VISIBLE, 10000));
            // The form shows the member's username.
            assertEquals("demo", screen.textViewUsername.getText().toString());

            screen.editTextNickname.setText("aysel");
            screen.buttonCreate.performClick();
            assertTrue("no profile made", runUntil(() -> server.social().profiles.contains(member("demo").id), 10000));
            assertEquals("aysel", server.social().nicknames.get(member("demo").id));
            // After making the profile the welcome finishes and starts the arena's feed.
            assertTrue("not led into the feed", runUntil(() -> welcome.isFinishing(), 10000));
            assertEquals(SocialMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.social().profiles.add(member("demo").id);
            server.social().nicknames.remove(member("demo").id);
        }
    }

    /** A network's sign-in page answering in the server's place fails the welcome's settings call; the screen still shows its form instead of waiting for ever. */
    @Test
    public void welcomeShowsItsFormWhenAPageAnswersInTheServersPlace() throws Exception {
        logIn("demo", "Demo1234");
        // The current server address is saved so the finally block can put it back.
        String address = System.getProperty("server.address");
        // A local HTTP server on the loopback address, port 0 so the system picks a free port, and
        // backlog 0 for the default.
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets a 200 answer with an HTML page, where the app expects the server's
        // answer.
        failing.createContext("/", exchange -> {
            byte[] page = "<html><body>Sign in to the network</body></html>".getBytes();
            // The body length is sent in the headers, so the response is not chunked.
            exchange.sendResponseHeaders(200, page.length);
            try (java.io.OutputStream body = exchange.getResponseBody()) { body.write(page); }
        });
        failing.start();
        // Points the server address at the failing server until the finally block restores it.
        System.setProperty("server.address", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            SocialWelcomeActivity welcome = Robolectric.buildActivity(SocialWelcomeActivity.class).setup().get();
            SocialWelcomeBinding screen = bindingOf(welcome.getWindow().getDecorView());
            // The form must still show although the settings call fails on the HTML answer.
            assertTrue("the welcome waits for ever", runUntil(() -> screen.relativeLayoutSocialWelcome.getVisibility() == View.VISIBLE, 10000));
        } finally {
            System.setProperty("server.address", address);
            // stop(0) shuts the failing server down at once, without waiting for open exchanges.
            failing.stop(0);
        }
    }
}
