/*
 * Wraps the com.qq.e ad SDK for the game. init inflates five overlay layouts into the activity's
 * mFrameLayout and caches their containers. After that, static entry points load and show reward
 * video, interstitial, banner, splash and two native express feed ads. All state sits in instance
 * fields of the one adTencentSDK object, which static methods and SDK listener callbacks reach
 * through that static field, so init must run before any load or show call. View work is posted
 * with runOnUiThread, and results the game must react to (reward granted, video closed, view feed
 * opened or closed) go out as msg_id maps through GameUtils.sendEventToCocos.
 */
package org.cocos2dx.javascript;

import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.ywx.fkddm.yyh.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every static method reaches its fields through adTencentSDK, so the fields of any other instance
 * are never used by them.
 */
public class AdTencentSDK {

    /**
     * Set only by init; every static entry point uses it as SDK context, UI-thread poster and view
     * root, so a call before init dereferences null.
     */
    private static AppActivity mAppActivity;

    /**
     * Shared instance read by all static methods and listener callbacks; init reassigns it to the
     * receiver, so whichever object init ran on becomes the one whose fields hold the views.
     */
    public static AdTencentSDK adTencentSDK;
    /**
     * Lazily creates an instance that has no views yet; init must still be called on it before any
     * ad is loaded or shown.
     */
    public static AdTencentSDK getInstance() {
        if(adTencentSDK == null)
        {
            adTencentSDK = new AdTencentSDK();
        }
        return adTencentSDK;
    }
    public AdTencentSDK(){}
    /**
     * mAppActivity and adTencentSDK are set before the helpers because each helper inflates
     * through the activity and some write their container through adTencentSDK; the layouts are
     * added to mFrameLayout in call order, so later ones are drawn above earlier ones.
     */
    public void init(AppActivity mainActivity) {

        mAppActivity = mainActivity;
        adTencentSDK = this;
        //初始化bannerContainer
        tencentInitBanner();
        //初始化splash开屏容器
        tencentInitSplash();
        //初始化插屏广告
        tencentInitInteraction();
        //信息流
        tencentInitDrawFeed();
        //新版信息流
        tencentInitViewDrawFeed();
        Log.e("加载","加载init");
        checkAndRequestPermission();
    }
    //激励视频广告

    private boolean rewardVideoLoaded;
    /**
     * Replaced by every loadRewardVideoAd call; showAd consults only this newest object, gated by
     * rewardVideoLoaded, which onADLoad sets.
     */
    private RewardVideoAD rewardVideoAD;
    // Reloads left after load errors in a row; a loaded video resets it.
    private int rewardRetries = 2;
    /**
     * Sent from onReward as soon as the SDK grants the reward; the close event follows separately,
     * delayed in sendRewardClose.
     */
    private static void sendReward(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msg_id","REWARDSUCCESS");

        GameUtils.sendEventToCocos(map);
    }
    private static void sendRewardClose(){
        // A new Timer (and its thread) is created on every close and cancelled by its one task;
        // the 500 ms delay is what orders this event after the reward event.
        final Timer timer = new Timer();

        timer.schedule(new TimerTask(){
            //定时器到时间后执行
            @Override
            public void run(){
                // Cancelling the timer inside its only task lets the timer thread end after this
                // run; Timer.cancel does not stop a task that is already running, so the event
                // below is still sent.
                timer.cancel();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("msg_id","LOAD_VIDEO_FINISH");
                // This runs on the Timer's own thread, not the UI thread, so sendEventToCocos is
                // called from a background thread here.
                GameUtils.sendEventToCocos(map);
            }
        },500); //500毫秒后执行定时器里的run方法
    }
    /**
     * Starts a fresh load for slot; the listener captures slot, so reloads after a close or an
     * error reuse the same slot. The loaded flag stays false until onADLoad arrives.
     */
    public static void loadRewardVideoAd(final String slot) {

        // Cleared first so that a showAd between now and onADLoad refuses, instead of showing the
        // previous, possibly already shown, object.
        adTencentSDK.rewardVideoLoaded = false;
        adTencentSDK.rewardVideoAD = new RewardVideoAD(mAppActivity, slot, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adTencentSDK.rewardRetries = 2;
                adTencentSDK.rewardVideoLoaded  = true;
            }


            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {


            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map map) {
                sendReward();
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // The close event waits 500 ms on a timer while the reload starts at once, so the
                // next video is already loading when the game hears LOAD_VIDEO_FINISH;
                // rewardVideoLoaded stays false until it loads.
                sendRewardClose();
                loadRewardVideoAd(slot);
            }

            @Override
            public void onError(AdError adError) {

                // Trace from a count of 2: the first error sees 2 and reloads (count 1), the
                // second sees 1 and reloads (count 0), the third sees 0, stops and leaves -1. Only
                // a successful onADLoad restores 2, so a later manual load that fails gets no
                // automatic retry.
                Log.e("加载激励视频出现错误",adError.getErrorCode()+adError.getErrorMsg());
                // Retries at most twice in a row, so a slot that keeps failing stops reloading.
                if (adTencentSDK.rewardRetries-- > 0) {
                    loadRewardVideoAd(slot);
                }
            }
        });
        adTencentSDK.rewardVideoAD.loadAD();
    }
    /**
     * Shows the current reward video only when it has loaded, has not been shown, and is not
     * within a second of expiry; each refusal is only logged, so the game gets no event and no
     * reload starts from here.
     */
    public static void showAd(String slot) {
            Log.e("showAd", "");
            if (adTencentSDK.rewardVideoLoaded) {
                if (!adTencentSDK.rewardVideoAD.hasShown()) {
                    long delta = 1000;//给广告过期时间留出缓冲
                    // Example: with an expiry timestamp of 600000, the video shows only while
                    // elapsedRealtime is below 599000; the 1000 ms margin keeps it from starting
                    // just as it expires.
                    if (SystemClock.elapsedRealtime() < (adTencentSDK.rewardVideoAD.getExpireTimestamp() - delta)) {
                        adTencentSDK.rewardVideoAD.showAD();
                    } else {
                        Log.e("showAd", "激励视频广告已过期，请再次请求广告后进行广告展示！");
                    }
                } else {
                    Log.e("showAd", "此条广告已经展示过，请再次请求广告后进行广告展示");
                }
            } else {
                Log.e("showAd", "成功加载广告后再进行广告展示");
            }
    }

    //插屏半屏广告
    private UnifiedInterstitialAD interstitialAD;
    /**
     * Made visible by showInteractionExpressAd and gone by hideInteractionExpressAd; the
     * interstitial itself is displayed through its own show() call and is not added to this
     * container.
     */
    private RelativeLayout interactionContainer;
    /**
     * Each call discards any current interstitial (close, then destroy) and fetches a new one for
     * slot; nothing is preloaded, and the ad appears only once onRenderSuccess fires after loadAD.
     */
    public static void showInteractionExpressAd(final String slot) {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.interactionContainer.setVisibility(View.VISIBLE);
                if (adTencentSDK.interstitialAD != null) {
                    adTencentSDK.interstitialAD.close();
                    adTencentSDK.interstitialAD.destroy();
                    adTencentSDK.interstitialAD = null;
                }

                adTencentSDK.interstitialAD = new UnifiedInterstitialAD(mAppActivity, slot, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {

                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // A failed load is only logged; the container made visible above stays
                        // visible until hideInteractionExpressAd runs.
                        Log.e("加载插屏出现错误",adError.getErrorMsg()+adError.getErrorCode());

                    }

                    @Override
                    public void onADOpened() {

                    }

                    @Override
                    public void onRenderSuccess() {
                        // Reads the field at callback time, so it shows whichever interstitial was
                        // stored last.
                        adTencentSDK.interstitialAD.show();

                    }

                    @Override
                    public void onRenderFail() {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {

                    }
                });


                adTencentSDK.interstitialAD.loadAD();
            }
        });
    }
    /**
     * Nulling the field after destroy lets the next show call skip its close-and-destroy step.
     */
    public static void hideInteractionExpressAd(){

        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.interactionContainer.setVisibility(View.GONE);
                if (adTencentSDK.interstitialAD != null) {
                    adTencentSDK.interstitialAD.close();
                    adTencentSDK.interstitialAD.destroy();
                    adTencentSDK.interstitialAD = null;
                }
            }
        });
    }

    //banner广告加载模块
    private UnifiedBannerView bannerAD;
    private FrameLayout bannerContainer;
    /**
     * Every call replaces the banner: the old view is detached and destroyed before a new
     * UnifiedBannerView for posId is built, added and loaded on the UI thread.
     */
    public static void showBanner(final String posId) {
        Log.e("andoird调用加载banner广告","showBanner");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.bannerContainer.setVisibility(View.VISIBLE);
                if (adTencentSDK.bannerAD != null) {
                    adTencentSDK.bannerContainer.removeView(adTencentSDK.bannerAD);
                    adTencentSDK.bannerAD.destroy();
                }
                adTencentSDK.bannerAD = new UnifiedBannerView(mAppActivity, posId, new UnifiedBannerADListener() {
                    @Override
                    public void onADReceive() {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("加载banner出现错误",adError.getErrorMsg()+adError.getErrorCode());
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClosed() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADOpenOverlay() {

                    }

                    @Override
                    public void onADCloseOverlay() {

                    }
                });
                // Sets the SDK's automatic refresh interval to 30 before the first load, so the
                // banner changes without further calls from the game.
                adTencentSDK.bannerAD.setRefresh(30);
                // The view is attached to the container before loadAD, so a received ad renders
                // straight into the visible container.
                adTencentSDK.bannerContainer.addView(adTencentSDK.bannerAD);
                adTencentSDK.bannerAD.loadAD();
            }
        });
    }
    /**
     * Hides the container, then detaches and destroys the banner; showBanner builds a new view
     * next time.
     */
    public static void hideBanner(){

        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.bannerContainer.setVisibility(View.GONE);
                if (adTencentSDK.bannerAD != null) {
                    adTencentSDK.bannerContainer.removeView(adTencentSDK.bannerAD);
                    adTencentSDK.bannerAD.destroy();
                }
            }
        });
    }

    //开屏广告加载模块
    private RelativeLayout splashContainer;
    private SplashAD splashAD;
    /**
     * Taken from the tx_splash layout; in this class it is only ever hidden, by goToMainActivity.
     */
    private TextView skipView;
    /**
     * Ends the splash for both outcomes: it is reached from onADDismissed and from onNoAD, so the
     * container is hidden and emptied whether or not an ad appeared.
     */
    private static void goToMainActivity() {
        Log.d("GAMEUTILS", "跳转到主页面");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.splashContainer.setVisibility(View.GONE);
                adTencentSDK.skipView.setVisibility(View.GONE);
            }
        });
        adTencentSDK.splashContainer.removeAllViews();
    }
    /**
     * Shows the splash container, then fetches without showing, with a 3000 ms fetch timeout.
     * onADLoaded puts the ad into the container, and either dismissal or a failed fetch leads to
     * goToMainActivity.
     */
    public static void loadSplashAd(final String slotId) {
        Log.e("andoird调用加载Splash广告","loadSplashAd");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.splashContainer.setVisibility(View.VISIBLE);
                adTencentSDK.splashAD = new SplashAD(mAppActivity, slotId, new SplashADListener() {
                    @Override
                    public void onADPresent() {
                        Log.e("加载开屏加载成功","");
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADTick(long l) {

                    }

                    @Override
                    public void onADDismissed() {
                        goToMainActivity();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("加载开屏出现错误", adError.getErrorCode() + adError.getErrorMsg());
                        goToMainActivity();
                    }

                    @Override
                    public void onADLoaded(long l) {
                        Log.e("加载开屏加载成功","");
                        // The container was made visible before the fetch, so the ad fills an
                        // overlay that is already showing.
                        adTencentSDK.splashAD.showAd(adTencentSDK.splashContainer);
                    }
                }, 3000);
                // 仅拉取广告，不展示；加载成功后在onADLoaded中展示
                adTencentSDK.splashAD.fetchAdOnly();
            }
        });

    }



    //右侧飘窗信息流广告
    private NativeExpressADView drawFeedADView;
    /**
     * These fields form two independent feed slots: the drawFeed fields serve showDrawFeedAd and
     * the viewDrawFeed fields serve showViewDrawFeedAd, each with its own loader, current view and
     * container.
     */
    private NativeExpressADView viewDrawFeedADView;
    private FrameLayout drawFeedContainer;
    private NativeExpressAD drawFeedAD;
    private NativeExpressAD viewDrawFeedAD;
    /**
     * Attached only to feed views of pattern type 2; of its callbacks, only onVideoCached acts, by
     * logging.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView view) {//视频初始化完成。



        }

        @Override
        public void onVideoLoading(NativeExpressADView view) {//视频加载。

        }

        @Override
        public void onVideoCached(NativeExpressADView view) {//视频下载完成。
            Log.d("GAMEUTILS","视频下载完成");

        }

        @Override
        public void onVideoReady(NativeExpressADView view, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView view) {

        }

        @Override
        public void onVideoPause(NativeExpressADView view) {//视频暂停。

        }

        @Override
        public void onVideoComplete(NativeExpressADView view) {//视频播放完成。

        }

        @Override
        public void onVideoError(NativeExpressADView view, AdError error) {
            //视频播放错误。

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView view) {//视频播放页面打开。

        }

        @Override
        public void onVideoPageClose(NativeExpressADView view) {//视频播放页面关闭。

        }
    };
    /**
     * Clears the feed container and requests one ad with the ADSize below, limited to videos of 5
     * to 60 seconds; onADLoaded destroys the previous view, makes the container visible and adds
     * the new one.
     */
    public static void showDrawFeedAd(final String posId) {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.drawFeedContainer.removeAllViews();
                int w = -1;//-1代表宽度撑满
                int h = -2;//-2代表高度自适应

                Log.d("GAMEUTILS", "w："+ w + "h:" + h);
                adTencentSDK.drawFeedAD = new  NativeExpressAD(mAppActivity, new ADSize(w, h),posId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("加载信息流出现错误",adError.getErrorCode()+adError.getErrorMsg());
                    }
                    @Override
                    public void onADLoaded(List<NativeExpressADView> data) {
                        // 释放前一个展示的NativeExpressADView的资源
                        if (adTencentSDK.drawFeedADView != null) {
                            adTencentSDK.drawFeedADView.destroy();
                        }
                        if (adTencentSDK.drawFeedContainer.getVisibility() != View.VISIBLE) {
                            adTencentSDK.drawFeedContainer.setVisibility(View.VISIBLE);
                        }
                        // loadAD(1) requests a single ad, so only the first element of the list is
                        // used.
                        adTencentSDK.drawFeedADView = data.get(0);
                        Log.d("GAMEUTILS", "信息流加载成功, info: " + adTencentSDK.getAdInfo(adTencentSDK.drawFeedADView));
                        // 视频类广告(patternType 2)设置视频监听
                        if (adTencentSDK.drawFeedADView.getBoundData().getAdPatternType() == 2) {
                            adTencentSDK.drawFeedADView.setMediaListener(adTencentSDK.mediaListener);
                        }
                        // render is called before the view is added; the render callbacks below do
                        // nothing, so the view is added whether or not rendering succeeds.
                        adTencentSDK.drawFeedADView.render();
                        // 将adView添加到父控件中
                        adTencentSDK.drawFeedContainer.addView(adTencentSDK.drawFeedADView);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {

                    }
                    @Override
                    public void onRenderFail(NativeExpressADView adView) {

                    }
                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }
                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // 关闭按钮被点击时移除广告并隐藏容器
                        adTencentSDK.drawFeedContainer.removeAllViews();
                        hideDrawFeedAd();
                    }
                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADOpenOverlay(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADCloseOverlay(NativeExpressADView adView) {
                    }
                });

                // 设置视频时长范围，只拉取该范围内的视频广告
                adTencentSDK.drawFeedAD.setMinVideoDuration(5);
                adTencentSDK.drawFeedAD.setMaxVideoDuration(60);
                adTencentSDK.drawFeedAD.setVideoPlayPolicy(1);
                adTencentSDK.drawFeedAD.loadAD(1);
            }
        });
    }
    /**
     * Hides the container and destroys the current view, but sends no event to the game, unlike
     * hideViewDrawFeedAd.
     */
    public static void hideDrawFeedAd(){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.drawFeedContainer.setVisibility(View.GONE);

                // The destroyed view is kept in drawFeedADView, so the next onADLoaded destroys it
                // a second time.
                if (adTencentSDK.drawFeedADView != null) {
                    adTencentSDK.drawFeedADView.destroy();
                }

            }
        });
    }

    //view自定义飘窗
    private NativeExpressMediaListener viewDrawFeedMediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView view) {//视频初始化完成。



        }

        @Override
        public void onVideoLoading(NativeExpressADView view) {//视频加载。

        }

        @Override
        public void onVideoCached(NativeExpressADView view) {//视频下载完成。
            Log.d("GAMEUTILS","视频下载完成");

        }

        @Override
        public void onVideoReady(NativeExpressADView view, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView view) {

        }

        @Override
        public void onVideoPause(NativeExpressADView view) {//视频暂停。

        }

        @Override
        public void onVideoComplete(NativeExpressADView view) {//视频播放完成。

        }

        @Override
        public void onVideoError(NativeExpressADView view, AdError error) {
            //视频播放错误。

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView view) {//视频播放页面打开。

        }

        @Override
        public void onVideoPageClose(NativeExpressADView view) {//视频播放页面关闭。

        }
    };
    /**
     * Its visibility drives the open event: DRAWFEEDOPEN is sent only when a load finds this
     * container not visible.
     */
    private RelativeLayout drawFeedViewContainer;
    /**
     * Called only on the hidden-to-visible change in onADLoaded; for example, two show calls while
     * the feed stays up send DRAWFEEDOPEN once.
     */
    private static void openDrawFeed(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msg_id","DRAWFEEDOPEN");
        GameUtils.sendEventToCocos(map);
    }
    /**
     * Sent by every hideViewDrawFeedAd call, including one made while the feed is already hidden.
     */
    private static void closeDrawFeed(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msg_id","DRAWFEEDCLOSE");
        GameUtils.sendEventToCocos(map);
    }
    /**
     * Same flow as showDrawFeedAd with ADSize(300, 0) and its own container and listener, plus
     * DRAWFEEDOPEN when the container becomes visible and DRAWFEEDCLOSE through hideViewDrawFeedAd
     * when the ad is closed.
     */
    public static void showViewDrawFeedAd(final String posId) {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.drawFeedViewContainer.removeAllViews();
                int w = 300;
                int h = 0;

                Log.d("GAMEUTILS", "w："+ w + "h:" + h);
                adTencentSDK.viewDrawFeedAD = new  NativeExpressAD(mAppActivity, new ADSize(w, h),posId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("加载信息流出现错误",adError.getErrorCode()+adError.getErrorMsg());
                    }
                    @Override
                    public void onADLoaded(List<NativeExpressADView> data) {
                        // 释放前一个展示的NativeExpressADView的资源
                        if (adTencentSDK.viewDrawFeedADView != null) {
                            adTencentSDK.viewDrawFeedADView.destroy();
                        }
                        if (adTencentSDK.drawFeedViewContainer.getVisibility() != View.VISIBLE) {
                            adTencentSDK.drawFeedViewContainer.setVisibility(View.VISIBLE);
                            // Inside the visibility check, so reloads while the feed is already
                            // visible do not repeat the open event.
                            openDrawFeed();
                        }
                        adTencentSDK.viewDrawFeedADView = data.get(0);
                        Log.d("GAMEUTILS", "信息流加载成功, info: " + adTencentSDK.getAdInfo(adTencentSDK.viewDrawFeedADView));
                        // 视频类广告(patternType 2)设置视频监听
                        if (adTencentSDK.viewDrawFeedADView.getBoundData().getAdPatternType() == 2) {
                            adTencentSDK.viewDrawFeedADView.setMediaListener(adTencentSDK.viewDrawFeedMediaListener);
                        }
                        adTencentSDK.viewDrawFeedADView.render();
                        // 将adView添加到父控件中
                        adTencentSDK.drawFeedViewContainer.addView(adTencentSDK.viewDrawFeedADView);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {

                    }
                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // 关闭按钮被点击时移除广告并隐藏容器
                        adTencentSDK.drawFeedViewContainer.removeAllViews();
                        hideViewDrawFeedAd();
                    }
                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADOpenOverlay(NativeExpressADView adView) {
                    }
                    @Override
                    public void onADCloseOverlay(NativeExpressADView adView) {
                    }
                });

                // 设置视频时长范围，只拉取该范围内的视频广告
                adTencentSDK.viewDrawFeedAD.setMinVideoDuration(5);
                adTencentSDK.viewDrawFeedAD.setMaxVideoDuration(60);
                adTencentSDK.viewDrawFeedAD.setVideoPlayPolicy(1);
                adTencentSDK.viewDrawFeedAD.loadAD(1);
            }
        });
    }
    /**
     * closeDrawFeed runs on the calling thread before the hide is posted, so the game hears
     * DRAWFEEDCLOSE before the container is actually hidden.
     */
    public static void hideViewDrawFeedAd(){
        closeDrawFeed();
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adTencentSDK.drawFeedViewContainer.setVisibility(View.GONE);
                if (adTencentSDK.viewDrawFeedADView != null) {
                    adTencentSDK.viewDrawFeedADView.destroy();
                }

            }
        });
    }

    /**
     * The layout is added to mFrameLayout before the lookup, so the activity-wide findViewById can
     * find bannerContainer inside it.
     */
    private void tencentInitBanner(){
       View bannerWgt = LayoutInflater.from(mAppActivity).inflate(R.layout.tx_banner, null);

       mAppActivity.mFrameLayout.addView(bannerWgt);


        adTencentSDK.bannerContainer = mAppActivity.findViewById(R.id.bannerContainer);

    }
    /**
     * Unlike the other containers, the splash container keeps the visibility set in its layout;
     * loadSplashAd makes it visible and goToMainActivity hides it.
     */
    private void tencentInitSplash(){
        View splashWgt = LayoutInflater.from(mAppActivity).inflate(R.layout.tx_splash, null);
        mAppActivity.mFrameLayout.addView(splashWgt);
        adTencentSDK.splashContainer = mAppActivity.findViewById(R.id.splashContainer);
        skipView = mAppActivity.findViewById(R.id.skip_view);
    }
    /**
     * Starts hidden; showInteractionExpressAd makes it visible.
     */
    private void tencentInitInteraction() {
        View interactionWgt = LayoutInflater.from(mAppActivity).inflate(R.layout.tx_intersitial, null);
        mAppActivity.mFrameLayout.addView(interactionWgt);
        adTencentSDK.interactionContainer = mAppActivity.findViewById(R.id.intersitialContainer);
        adTencentSDK.interactionContainer.setVisibility(View.GONE);
    }
    /**
     * Starts hidden; the first onADLoaded in showDrawFeedAd makes it visible.
     */
    private void tencentInitDrawFeed() {
        View drawFeedUI = LayoutInflater.from(mAppActivity).inflate(R.layout.tx_drawfree, null);
        mAppActivity.mFrameLayout.addView(drawFeedUI);
        drawFeedContainer = mAppActivity.findViewById(R.id.DrawFeedContainer);
        adTencentSDK.drawFeedContainer.setVisibility(View.GONE);
    }
    private void tencentInitViewDrawFeed() {
        View viewDrawFeedUI = LayoutInflater.from(mAppActivity).inflate(R.layout.tx_customdrawfree, null);
        mAppActivity.mFrameLayout.addView(viewDrawFeedUI);
        // The Pangle view feed layout holds the same id, so the lookup stays within this layout.
        drawFeedViewContainer = viewDrawFeedUI.findViewById(R.id.ViewDrawFeed_container);
        // Starting as GONE is what makes the first successful load count as an opening and send
        // DRAWFEEDOPEN.
        adTencentSDK.drawFeedViewContainer.setVisibility(View.GONE);
    }


    private void checkAndRequestPermission() {
    }

    /**
     * 工具方法，打印广告对象的核心信息
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        // Returns null when the view has no bound data; otherwise it returns a string such as
        // title:T,desc:D,patternType:1, and it also logs the eCPM level and video duration.
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType()).append("");
            if (adData.getAdPatternType() == 2) {
                // getProperty looks up this ad's VideoPlayer; getVideoInfo turns a missing player
                // into null, which StringBuilder appends as the text null.
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            Log.d("GAMEUTILS","eCPMLevel = " + adData.getECPMLevel() + " , videoDuration = " +adData.getVideoDuration());

            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * 工具方法，打印视频信息
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // Puts state, duration and current position into one brace-delimited string, or returns
        // null when there is no player.
        if (videoPlayer != null) {
            return "{state:" + videoPlayer.getVideoState() + ","
                    + "duration:" + videoPlayer.getDuration() + ","
                    + "position:" + (videoPlayer.getCurrentPosition()) + "}";
        }
        return null;
    }




}
