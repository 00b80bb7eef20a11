/*
 * Drives the AdTencentSDK bridge's static entry points on a freshly started AppActivity. After the
 * main looper has run for set amounts of device time, it checks the ad containers' visibility and
 * children and the msg_id list that the game's script received. Each test begins with
 * Scripts.start, so both bridges start without state from earlier tests. Events reach the script
 * through the GL thread, some of them late from a Timer thread, so received and await are read
 * only after the looper has run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.ywx.fkddm.yyh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdTencentSDKTest {
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Scripts.start();
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    /** The Tencent view feed container: its layout is the last one added to the frame. */
    private ViewGroup viewFeed() {
        // activity.findViewById returns the first view with a matching id in tree order, and both
        // bridges' layouts hold ViewDrawFeed_container, so the search is narrowed to the frame's
        // last child.
        ViewGroup frame = activity.mFrameLayout;
        return frame.getChildAt(frame.getChildCount() - 1).findViewById(R.id.ViewDrawFeed_container);
    }

    @Test
    public void rewardVideoRewardsThenFinishesAndLoadsTheNext() throws Exception {
        // The 500 ms idle lets the load answer before showAd; await then polls in real time
        // because the finish event arrives later from another thread.
        AdTencentSDK.loadRewardVideoAd("801");
        Scripts.idle(500);
        AdTencentSDK.showAd("801");
        Scripts.idle(2000);

        assertEquals(Arrays.asList("REWARDSUCCESS", "LOAD_VIDEO_FINISH"), Scripts.await("LOAD_VIDEO_FINISH"));
        // A second show must play the video loaded after the first one finished, doubling the
        // event list.
        AdTencentSDK.showAd("801");
        Scripts.idle(2000);
        assertEquals(Arrays.asList("REWARDSUCCESS", "LOAD_VIDEO_FINISH", "REWARDSUCCESS", "LOAD_VIDEO_FINISH"),
                Scripts.await("LOAD_VIDEO_FINISH"));
    }

    @Test
    public void showAdPlaysOnlyALoadedUnshownUnexpiredVideo() throws Exception {
        AdTencentSDK.loadRewardVideoAd("801");
        // Showing right after the load request, before it has answered, must play nothing: no
        // event arrives in the next 2,000 ms.
        AdTencentSDK.showAd("801");
        Scripts.idle(2000);
        assertEquals(Collections.emptyList(), Scripts.received());

        // Two shows back to back must play the loaded video once, giving a single REWARDSUCCESS.
        AdTencentSDK.showAd("801");
        AdTencentSDK.showAd("801");
        Scripts.idle(1100);
        assertEquals(Collections.singletonList("REWARDSUCCESS"), Scripts.received());

        Scripts.await("LOAD_VIDEO_FINISH");
        // 30 × 60 × 1000 − 400 = 1,799,600 ms of device time passes before the next show, and the
        // list must still end at the earlier LOAD_VIDEO_FINISH, so a video this old is expected
        // not to play.
        Scripts.idle(30 * 60 * 1000 - 400);
        AdTencentSDK.showAd("801");
        Scripts.idle(2000);
        assertEquals(Arrays.asList("REWARDSUCCESS", "LOAD_VIDEO_FINISH"), Scripts.received());
    }

    @Test
    public void rewardVideoLoadErrorLoadsAgainTwiceAndNoMore() {
        // An empty id fails; three logged errors within 3,000 ms mean the first load plus two
        // reloads, and no more.
        AdTencentSDK.loadRewardVideoAd("");
        Scripts.idle(3000);
        assertEquals(3, Scripts.logged("-1empty posId"));
    }

    @Test
    public void bannerReplacesItsViewAndHides() {
        AdTencentSDK.showBanner("802");
        Scripts.idle(500);
        // Showing twice must leave one ad view holding one child, so the second view replaces the
        // first rather than stacking.
        AdTencentSDK.showBanner("802");
        Scripts.idle(500);
        ViewGroup banner = container(R.id.bannerContainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());

        AdTencentSDK.hideBanner();
        Scripts.idle(0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void splashShowsOnceLoadedUntilDismissed() {
        AdTencentSDK.loadSplashAd("803");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.splashContainer).getVisibility());
        assertEquals(1, container(R.id.splashContainer).getChildCount());

        // Another 3,000 ms must end the splash, hiding its container and the skip view and
        // removing the ad view.
        Scripts.idle(3000);
        assertEquals(View.GONE, container(R.id.splashContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.skip_view).getVisibility());
        assertEquals(0, container(R.id.splashContainer).getChildCount());
    }

    @Test
    public void splashWithNoAdHidesTheContainerAndTheSkipView() {
        // With no ad, both the container and the skip view must end hidden.
        AdTencentSDK.loadSplashAd("");
        Scripts.idle(500);
        assertEquals(View.GONE, container(R.id.splashContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.skip_view).getVisibility());
    }

    @Test
    public void interstitialShowsWhenRenderedAndIsClosedByTheNextAndByHide() {
        AdTencentSDK.showInteractionExpressAd("804");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.intersitialContainer).getVisibility());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // A second interstitial must dismiss the first dialog and show a new one; hide then leaves
        // the latest dialog dismissed and the container gone.
        AdTencentSDK.showInteractionExpressAd("804");
        Scripts.idle(500);
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AdTencentSDK.hideInteractionExpressAd();
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.intersitialContainer).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedShowsTheRenderedViewAndHides() {
        AdTencentSDK.showDrawFeedAd("805");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.DrawFeedContainer).getVisibility());
        assertEquals(1, container(R.id.DrawFeedContainer).getChildCount());

        AdTencentSDK.hideDrawFeedAd();
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.DrawFeedContainer).getVisibility());
    }

    @Test
    public void feedAdsOwnCloseEmptiesAndHidesIt() {
        AdTencentSDK.showDrawFeedAd("805");
        Scripts.idle(500);
        ViewGroup feed = container(R.id.DrawFeedContainer);
        // clickControl clicks the ad view's second child, its close control here; that alone must
        // hide and empty the container.
        Scripts.clickControl(feed);
        Scripts.idle(0);
        assertEquals(View.GONE, feed.getVisibility());
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void viewFeedOpensOnLoadAndClosesOnHide() throws Exception {
        AdTencentSDK.showViewDrawFeedAd("806");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, viewFeed().getVisibility());
        assertEquals(1, viewFeed().getChildCount());
        // Loading the feed must send exactly one DRAWFEEDOPEN to the script.
        assertEquals(Collections.singletonList("DRAWFEEDOPEN"), Scripts.received());

        AdTencentSDK.hideViewDrawFeedAd();
        Scripts.idle(0);
        assertEquals(View.GONE, viewFeed().getVisibility());
        assertEquals(Arrays.asList("DRAWFEEDOPEN", "DRAWFEEDCLOSE"), Scripts.received());
    }

    @Test
    public void viewFeedOpensOnceWhileOpenAndClosesOnItsOwnClose() throws Exception {
        AdTencentSDK.showViewDrawFeedAd("806");
        Scripts.idle(500);
        // A second show while the feed is open must send no second DRAWFEEDOPEN.
        AdTencentSDK.showViewDrawFeedAd("806");
        Scripts.idle(500);
        assertEquals(Collections.singletonList("DRAWFEEDOPEN"), Scripts.received());

        // The feed's own close must do what hideViewDrawFeedAd does: hide the container, empty it
        // and send DRAWFEEDCLOSE.
        Scripts.clickControl(viewFeed());
        Scripts.idle(0);
        assertEquals(View.GONE, viewFeed().getVisibility());
        assertEquals(0, viewFeed().getChildCount());
        assertEquals(Arrays.asList("DRAWFEEDOPEN", "DRAWFEEDCLOSE"), Scripts.received());
    }
}
