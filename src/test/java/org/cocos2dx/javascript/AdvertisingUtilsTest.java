/*
 * Drives the AdvertisingUtils bridge's static entry points on a fresh AppActivity, runs the main
 * looper for set amounts of device time, and then checks container visibility and children, the
 * events the script received and how often given messages were logged. Counting logged messages
 * checks steps that leave no view behind, such as reward video loads and shows.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.ywx.fkddm.yyh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingUtilsTest {
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Scripts.start();
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void rewardVideoRewardsThenFinishesAndLoadsTheNext() throws Exception {
        // The first showAd only loads, since nothing is loaded yet; the second, 500 ms later,
        // plays that video.
        AdvertisingUtils.showAd("901");
        Scripts.idle(500);
        AdvertisingUtils.showAd("901");
        Scripts.idle(2000);

        assertEquals(Arrays.asList("REWARDSUCCESS", "LOAD_VIDEO_FINISH"), Scripts.await("LOAD_VIDEO_FINISH"));
        // Two 'rewardVideoAd loaded' lines: the load from the first showAd and the reload after
        // the video finished.
        assertEquals(2, Scripts.logged("rewardVideoAd loaded"));
        AdvertisingUtils.showAd("901");
        Scripts.idle(2000);
        assertEquals(2, Scripts.logged("rewardVideoAd show"));
        assertEquals(Arrays.asList("REWARDSUCCESS", "LOAD_VIDEO_FINISH", "REWARDSUCCESS", "LOAD_VIDEO_FINISH"),
                Scripts.await("LOAD_VIDEO_FINISH"));
    }

    @Test
    public void showAdWithNothingLoadedOnlyLoadsAndALoadedVideoPlaysOnce() throws Exception {
        // With nothing loaded, showAd must neither show a video nor send any event within 500 ms.
        AdvertisingUtils.showAd("901");
        Scripts.idle(500);
        assertEquals(0, Scripts.logged("rewardVideoAd show"));
        assertEquals(Collections.emptyList(), Scripts.received());

        // Two back-to-back shows of one loaded video must log only one show.
        AdvertisingUtils.showAd("901");
        AdvertisingUtils.showAd("901");
        Scripts.idle(100);
        assertEquals(1, Scripts.logged("rewardVideoAd show"));
    }

    @Test
    public void bannerShowsTheRenderedViewAndHides() {
        AdvertisingUtils.showBanner("902");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.banner_container).getVisibility());
        assertEquals(1, container(R.id.banner_container).getChildCount());

        AdvertisingUtils.hideBanner();
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.banner_container).getVisibility());

        // Showing again after hide must still leave one child, so the earlier banner view is not
        // kept beside the new one.
        AdvertisingUtils.showBanner("902");
        Scripts.idle(500);
        assertEquals(1, container(R.id.banner_container).getChildCount());
    }

    @Test
    public void bannerLoadErrorIsRetriedThreeTimesAndNoMore() {
        // Four 'loadBanner' lines within 5,000 ms: the first load after the empty id, then three
        // retries, then no more.
        AdvertisingUtils.showBanner("");
        Scripts.idle(5000);
        assertEquals(4, Scripts.logged("loadBanner"));
    }

    @Test
    public void splashShowsUntilItsCountdownEnds() {
        AdvertisingUtils.loadSplashAd("903");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.splash_container).getVisibility());
        assertEquals(1, container(R.id.splash_container).getChildCount());

        // The splash ends by itself within another 3,000 ms, leaving the container hidden and
        // empty.
        Scripts.idle(3000);
        assertEquals(View.GONE, container(R.id.splash_container).getVisibility());
        assertEquals(0, container(R.id.splash_container).getChildCount());
    }

    @Test
    public void splashErrorAndSkipHideAndEmptyTheContainer() {
        AdvertisingUtils.loadSplashAd("");
        Scripts.idle(500);
        assertEquals(View.GONE, container(R.id.splash_container).getVisibility());

        // Here a loaded splash is skipped through its control, and the skip must empty the
        // container as well as hide it.
        AdvertisingUtils.loadSplashAd("903");
        Scripts.idle(500);
        Scripts.clickControl(container(R.id.splash_container));
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.splash_container).getVisibility());
        assertEquals(0, container(R.id.splash_container).getChildCount());
    }

    @Test
    public void interstitialLoadsAndShowsAFullScreenVideo() {
        AdvertisingUtils.showInteractionExpressAd("904");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.size_layout).getVisibility());
        // The interstitial is a full-screen video, so the test can only see its container's
        // visibility and the one logged show message.
        assertEquals(1, Scripts.logged("广告展示"));

        AdvertisingUtils.hideInteractionExpressAd();
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.size_layout).getVisibility());
    }

    @Test
    public void feedShowsTheRenderedViewAndHides() {
        AdvertisingUtils.showDrawFeedAd("905");
        Scripts.idle(500);
        assertEquals(View.VISIBLE, container(R.id.DrawFeed_container).getVisibility());
        assertEquals(1, container(R.id.DrawFeed_container).getChildCount());

        AdvertisingUtils.hideDrawFeedAd();
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.DrawFeed_container).getVisibility());
    }

    @Test
    public void feedDislikeAndLoadErrorEmptyAndHideIt() {
        AdvertisingUtils.showDrawFeedAd("905");
        Scripts.idle(500);
        // clickControl clicks the ad view's dislike control, which must hide and empty the
        // container.
        Scripts.clickControl(container(R.id.DrawFeed_container));
        Scripts.idle(0);
        assertEquals(View.GONE, container(R.id.DrawFeed_container).getVisibility());
        assertEquals(0, container(R.id.DrawFeed_container).getChildCount());

        AdvertisingUtils.showDrawFeedAd("905");
        Scripts.idle(500);
        // A failed load after a shown feed must also clear the earlier ad rather than leave it on
        // screen.
        AdvertisingUtils.showDrawFeedAd("");
        Scripts.idle(500);
        assertEquals(View.GONE, container(R.id.DrawFeed_container).getVisibility());
        assertEquals(0, container(R.id.DrawFeed_container).getChildCount());
    }

    @Test
    public void viewFeedOpensOnRenderAndClosesOnHide() throws Exception {
        // Unlike the AdTencentSDK feed, this bridge's container is found directly with
        // findViewById, because it is the first ViewDrawFeed_container in the tree.
        AdvertisingUtils.showViewDrawFeedAd("906");
        Scripts.idle(500);
        ViewGroup viewFeed = container(R.id.ViewDrawFeed_container);
        assertEquals(View.VISIBLE, viewFeed.getVisibility());
        assertEquals(1, viewFeed.getChildCount());
        // DRAWFEEDOPEN must reach the script once the ad has rendered.
        assertEquals(Collections.singletonList("DRAWFEEDOPEN"), Scripts.received());

        AdvertisingUtils.hideViewDrawFeedAd();
        Scripts.idle(0);
        assertEquals(View.GONE, viewFeed.getVisibility());
        assertEquals(Arrays.asList("DRAWFEEDOPEN", "DRAWFEEDCLOSE"), Scripts.received());
    }

    @Test
    public void viewFeedDislikeEmptiesHidesAndCloses() throws Exception {
        AdvertisingUtils.showViewDrawFeedAd("906");
        Scripts.idle(500);
        ViewGroup viewFeed = container(R.id.ViewDrawFeed_container);
        // Disliking must act like hideViewDrawFeedAd and also remove the ad view.
        Scripts.clickControl(viewFeed);
        Scripts.idle(0);
        assertEquals(View.GONE, viewFeed.getVisibility());
        assertEquals(0, viewFeed.getChildCount());
        assertEquals(Arrays.asList("DRAWFEEDOPEN", "DRAWFEEDCLOSE"), Scripts.received());
    }
}
