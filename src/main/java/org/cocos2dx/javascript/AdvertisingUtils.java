/*
 * Loads and shows the ad SDK's reward video, banner, splash, full-screen "interaction" video and
 * two native express feed ads for AppActivity. init stores the activity and this instance in
 * static fields, creates one ad native per placement, and inflates one layout per placement into
 * the activity's mFrameLayout, keeping a reference to each container. The static show and hide
 * methods reach that state through advertisingUtils, so init must run before any of them.
 * Visibility changes are posted to the UI thread and loaded ads are kept in instance fields.
 * Results go back to the game as msg_id maps through GameUtils.sendEventToCocos.
 */
package org.cocos2dx.javascript;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ywx.fkddm.yyh.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AdvertisingUtils {
    /**
     * Lazily filled by getInstance and kept apart from advertisingUtils. The static methods read
     * advertisingUtils, which only init sets, so an instance obtained here serves the static calls
     * only after init has run on it.
     */
    private static AdvertisingUtils mInstance;
    private TTAdNative mTTAdNative;
    private FrameLayout mExpressContainer;
    public static AdvertisingUtils advertisingUtils;
    /**
     * Holds at most one loaded reward video. onRewardVideoAdLoad sets it and showAd clears it
     * right after showing, so each loaded ad is shown once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTBannerAdNative;
    /**
     * Latest banner from loadBannerExpressAd. hideBanner destroys it but leaves the reference set,
     * and the next successful load overwrites it.
     */
    private TTNativeExpressAd mTTAd;
    private RelativeLayout mSplashContainer;
    private TTAdNative mTTSplashAdNative;
    /**
     * Static so the static entry points can post to the UI thread and pass the activity to SDK
     * calls; set by init.
     */
    private static AppActivity mAppActivity;
    private TTAdNative mTTInteractionAdNative;
    private RelativeLayout mInteractionContainer;
    private TTNativeExpressAd mTTDrawFeedAd;
    private TTAdNative mTTDrawFeedAdNative;
    private FrameLayout mDrawFeedContainer;
    private TTNativeExpressAd mTTViewDrawFeedAd;
    private TTAdNative mTTViewDrawFeedAdNative;
    private RelativeLayout mViewDrawFeedContainer;

    /**
     * Creates the single instance on first call and returns it. The static fields advertisingUtils
     * and mAppActivity stay unset until init is called on the returned object.
     */
    public static AdvertisingUtils getInstance() {
        if (mInstance == null) {
            mInstance =  new AdvertisingUtils();
        }
        return mInstance;
    }

    /**
     * Passed to loadSplashAd as its timeout argument. When the load runs past it, onTimeout ends
     * the splash through goToMainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set when a full-screen video loads in showInteractionExpressAd and cleared by
     * hideInteractionExpressAd. The ad is played as soon as it loads rather than kept for later.
     */
    private TTFullScreenVideoAd mTTInteractionAd;


    public void init(AppActivity active) {
        mAppActivity = active;
        // Static methods reach every instance field through advertisingUtils. showAd, showBanner and
        // the other static entry points fail until init has run.
        advertisingUtils = this;
        // The holder's manager is initialised here, before get() is called and before any ad
        // native is created from it.
        TTAdManagerHolder.init(mAppActivity);
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(active);
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(active.getApplicationContext());

        // Two of the init methods below read containers through advertisingUtils rather than this,
        // so they depend on the assignment made above; moved before it on a first init, they would
        // throw NullPointerException.
        createView();

        // Each layout is added to mAppActivity.mFrameLayout in the order of these calls, and each
        // container is then looked up by id on the activity.
        chuanShanJiaInitViewDrawFeed();
        chuanShanJiaInitBanner();
        chuanShanJiaInitSplash();
        chuanShanJiaInitInteraction();
        chuanShanJiaInitDrawFeed();
    }

    /**
     * Shows a cached reward video if one is waiting, otherwise starts loading one. Example: the
     * first call with nothing cached only loads; once onRewardVideoAdLoad stores the ad, the next
     * call shows it and clears the field.
     */
    public static void showAd(String codeId){
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(advertisingUtils.mttRewardVideoAd!=null) {
                    advertisingUtils.mttRewardVideoAd.showRewardVideoAd(mAppActivity);
                    // Cleared right after showing so a second showAd cannot replay the same ad;
                    // the next one comes from the reload in onAdClose.
                    advertisingUtils.mttRewardVideoAd = null;
                }else {
                    // The ad loaded by this call is only stored, not shown, so the game has to
                    // call showAd again to play it.
                    loadRewardVideoAd(codeId,1);
                    Log.e("GAMEUTILS","请先加载广告");
                }
            }
        });
    }
    /**
     * Tells the game with msg_id REWARDSUCCESS that the reward was verified; called only from
     * onRewardVerify.
     */
    private static void sendReward() {
        Log.d("GAMEUTILS", "穿山甲发送视频奖励");
        Map<String, Object> map = new HashMap();
        map.put("msg_id", "REWARDSUCCESS");
        GameUtils.sendEventToCocos(map);
    }

    /**
     * Tells the game with msg_id LOAD_VIDEO_FINISH that the reward video has closed. It is sent
     * whether or not onRewardVerify granted a reward.
     */
    private static void sendRewardClose() {
        // The 500 ms delay sends LOAD_VIDEO_FINISH after onAdClose has returned. The new Timer
        // thread posts the event off the UI thread, and its one task cancels it.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                Map<String, Object> map = new HashMap();
                map.put("msg_id", "LOAD_VIDEO_FINISH");
                GameUtils.sendEventToCocos(map);
            }
        }, 500);

    }

    /**
     * Requests one reward video for codeId; the result arrives later in onRewardVideoAdLoad, not
     * as a return value. It is called from showAd when nothing is cached and from onAdClose to
     * refill the cache, and both pass orientation 1.
     */
    public  static void loadRewardVideoAd(String codeId,int orientation) {

        // The slot asks for a reward amount of 1 with an empty user id. Orientation is passed
        // through from the caller unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)             // 支持 deeplink 跳转
                .setImageAcceptedSize(600, 300)
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(orientation) //横竖屏
                .build();

        advertisingUtils.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GAMEUTILS",code+"    "+message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("GAMEUTILS", "rewardVideoAd video cached");
            }
            //视频广告加载后，视频资源缓存到本地的回调
            public void onRewardVideoCached(final TTRewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                Log.e("GAMEUTILS", "rewardVideoAd loaded");
                // Overwrites any ad still waiting to be shown. The interaction listener is bound
                // to this ad here, so its close and reward callbacks belong to the ad that showAd
                // later plays.
                advertisingUtils.mttRewardVideoAd = rewardVideoAd;
                advertisingUtils.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e("GAMEUTILS", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("GAMEUTILS", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("GAMEUTILS", "rewardVideoAd close");
                        AdvertisingUtils.sendRewardClose();
                        // Reloading on close keeps an ad ready for the next showAd, using the same
                        // codeId as the ad just closed.
                        loadRewardVideoAd(codeId, 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("GAMEUTILS", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("GAMEUTILS", "rewardVideoAd error");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code, String msg) {
                        Log.e("GAMEUTILS", "rewardVideoAd rewardVerify");
                        // The reward event is sent only when the reward is verified.
                        if (rewardVerify) {
                            sendReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        });
    }

    // 展示Banner
    public static void showBanner(String placementId){


        // Only the visibility change is posted to the UI thread. The request below runs on the
        // caller's thread, so the container can be visible before any banner is in it.
        Log.e("andoird调用加载banner广告","loadBanner");
        mAppActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                advertisingUtils.mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        // Stored because onRenderFail has no placement id of its own and retries with this one.
        advertisingUtils.bannerId = placementId;

        // Asks for one template banner with an accepted size of 600 by 90 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600,90) //期望模板广告view的size,单位dp
                .build();

        advertisingUtils.mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("加载banner出现错误",message);
                advertisingUtils.mExpressContainer.removeAllViews();
                // Retry budget: from its start value of 2, the check passes at 2, 1 and 0, so load
                // errors and render failures together trigger at most three retries. Both paths
                // decrement the same field, and nothing in this class raises it again. The retry
                // call is made before the decrement.
                if (advertisingUtils.bannerLoadTime >= 0) {
                    AdvertisingUtils.showBanner(placementId);
                    advertisingUtils.bannerLoadTime -= 1;
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving the container as it is.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of the list is kept, which matches setAdCount(1) in the slot.
                advertisingUtils.mTTAd = ads.get(0);
                bindBannerListener(advertisingUtils.mTTAd);

                // 20 * 1000 sets the banner's carousel interval to 20000 ms.
                advertisingUtils.mTTAd.setSlideIntervalTime(20 * 1000);  //设置广告Banner广告的轮询时间间隔

                // Rendering is asynchronous. The view reaches the container only in
                // onRenderSuccess of the listener bound above, which is why the binding comes
                // before render().
                advertisingUtils.mTTAd.render();

            }
        });


    }

    //banner广告监听
    private static void bindBannerListener(TTNativeExpressAd ad) {
        // Wires render results to the banner container and to the shared retry counter. Ads whose
        // interaction type is 4 also get a download listener that only logs.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("Banner被点击","点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("广告Banner展示成功","successful");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Retries with bannerId, the last placement passed to showBanner, under the same
                // counter as onError in showBanner.
                if (advertisingUtils.bannerLoadTime >= 0) {
                    AdvertisingUtils.showBanner(advertisingUtils.bannerId);
                    advertisingUtils.bannerLoadTime -= 1;
                }
                Log.e("广告Banner渲染失败","Fail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("GAMEUTILS","width:"+width+"height:"+height);
                // The banner view replaces the earlier one only after rendering succeeds. A failed
                // render adds nothing, even though showBanner already made the container visible.
                advertisingUtils.mExpressContainer.removeAllViews();
                advertisingUtils.mExpressContainer.addView(view);
            }
        });
        //如果想要获取下载进度，需要设置下载状态变换回调
        if (ad.getInteractionType() != 4) {
            // Only ads whose interaction type is 4 get the download listener; all others return
            // here with just the interaction listener set.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("下载中",appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    //隐藏Banner
    public static void hideBanner(){
        // Hides the container rather than emptying it. The rendered view stays inside until the
        // next onRenderSuccess clears it, and the next showBanner makes the container visible
        // again.
        mAppActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                advertisingUtils.mExpressContainer.setVisibility(View.GONE);
                if (advertisingUtils.mTTAd != null) {
                    advertisingUtils.mTTAd.destroy();
                }
            }
        });
    }

    //加载开屏广告
    public static void loadSplashAd(final String codeId) {
        // The whole sequence, including the load request, runs on the UI thread, unlike
        // showBanner, which sends its request from the caller's thread.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Made visible before loading. Error, timeout, skip and countdown end all call
                // goToMainActivity, which hides the container again.
                advertisingUtils.mSplashContainer.setVisibility(View.VISIBLE);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(720, 1280)
                        .build();
                Log.d("GAMEUTILS","开屏广告adSlot:"+adSlot);
                //开始加载开屏广告
                advertisingUtils.mTTSplashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e("GAMEUTILS", "加载SplashAd出现错误" + message);
                        goToMainActivity();
                    }

                    @Override
                    public void onTimeout() {
                        Log.e("GAMEUTILS", "开屏广告加载超时");
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.e("GAMEUTILS", "开屏广告请求成功");
                        if (ad == null) {
                            return;
                        }
                        //获取SplashView
                        View view = ad.getSplashView();
                        // Clears any earlier splash view first so the container holds only this
                        // ad's view.
                        if (view != null && advertisingUtils.mSplashContainer != null) {
                            advertisingUtils.mSplashContainer.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            advertisingUtils.mSplashContainer.addView(view);
                        } else {
                            Log.e("GAMEUTILS", "获取SplashView报错");
                            goToMainActivity();
                        }

                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d("GAMEUTILS", "开屏广告点击");

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d("GAMEUTILS", "开屏广告展示");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d("GAMEUTILS", "开屏广告跳过");
                                goToMainActivity();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d("GAMEUTILS", "开屏广告倒计时结束");
                                goToMainActivity();
                            }
                        });
                        // As with the banner, only interaction type 4 gets a download listener.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                // Per-listener flag, so the downloading message is logged once per
                                // splash ad rather than on every progress callback.
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        Log.d("GAMEUTILS", "下载中...");

                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("GAMEUTILS", "下载暂停...");

                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("GAMEUTILS", "下载失败...");

                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    Log.d("GAMEUTILS", "下载完成...");

                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    Log.d("GAMEUTILS", "安装完成...");

                                }
                            });
                        }
                    }
                }, AD_TIME_OUT);

            }
        });
    }

    // 加载插屏广告
    public static void showInteractionExpressAd(String codeId){

        // Visibility is posted to the UI thread while the load runs on the caller's thread. The ad
        // is shown through showFullScreenVideoAd on the activity; nothing in this class adds a
        // view to mInteractionContainer.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mInteractionContainer.setVisibility(View.VISIBLE);
            }
        });

        // Accepted express view size of 500 by 500.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .build();
        advertisingUtils.mTTInteractionAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GAMEUTILS","Interaction报错"+code+", "+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    return;
                }
                advertisingUtils.mTTInteractionAd = ad;
                bindInteractionAdListener(advertisingUtils.mTTInteractionAd);
                // Shown as soon as it loads, so each showInteractionExpressAd call loads and plays
                // a new video. Unlike the reward path, nothing is kept for a later call.
                advertisingUtils.mTTInteractionAd.showFullScreenVideoAd(mAppActivity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    //插屏广告监听
    private static void bindInteractionAdListener(TTFullScreenVideoAd ad) {
        // The callbacks only log. Closing the video does not hide mInteractionContainer, which
        // stays visible until hideInteractionExpressAd runs.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("GAMEUTILS", "广告展示");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("GAMEUTILS", "广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.d("GAMEUTILS", "广告关闭");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Attaches the SDK's dislike dialog to the given ad with callbacks that only log; no container
     * is changed.
     */
    private static void bindInteractionDislike(TTNativeExpressAd ad, boolean customStyle) {

        ad.setDislikeCallback(mAppActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d("GAMEUTILS", "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n" +
                        "我们将为您带来更优质的广告体验");
            }

            @Override
            public void onCancel() {

                Log.d("GAMEUTILS", "点击取消");
            }

            @Override
            public void onShow() {
                Log.d("GAMEUTILS", "您已成功提交反馈，请勿重复提交哦！");
            }

        });
    }

    //隐藏插屏广告
    public static void hideInteractionExpressAd(){
        // Hides the container and drops the stored full-screen ad reference without calling any
        // SDK method on it.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mInteractionContainer.setVisibility(View.GONE);
                if (advertisingUtils.mTTInteractionAd != null) {
                    advertisingUtils.mTTInteractionAd = null;
                }
            }
        });
    }

    /**
     * Loads one native express ad into the feed container. The container is emptied first on the
     * UI thread, the ad is rendered after it loads, and the container becomes visible only in
     * onRenderSuccess. Its accepted width is 350, against 300 in showViewDrawFeedAd.
     */
    public static void showDrawFeedAd(String codeId) {

        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mDrawFeedContainer.removeAllViews();
            }
        });

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .build();

        advertisingUtils.mTTDrawFeedAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GAMEUTILS","DrawFeed报错"+code+", "+message);
                // On error the container is emptied, and hideDrawFeedAd hides it and destroys the
                // stored feed ad if there is one.
                advertisingUtils.mDrawFeedContainer.removeAllViews();
                hideDrawFeedAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of the list is kept, which matches setAdCount(1) in the slot.
                advertisingUtils.mTTDrawFeedAd = ads.get(0);
                bindDrawFeedAdListener(advertisingUtils.mTTDrawFeedAd);
                advertisingUtils.mTTDrawFeedAd.render();
            }
        });

    }

    private static void bindDrawFeedAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("GAMEUTILS", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("GAMEUTILS", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("GAMEUTILS", "render fail code:" + code + "msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("GAMEUTILS", "渲染成功 width:" + width + "height:" + height);
                //返回view的宽高 单位 dp
                
                mAppActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility is posted to the UI thread, while the addView below runs
                        // directly on the thread that delivers this callback, so the view can be
                        // added before the container is shown.
                        advertisingUtils.mDrawFeedContainer.setVisibility(View.VISIBLE);
                    }
                });
                advertisingUtils.mDrawFeedContainer.addView(view);
            }
        });
        //dislike设置
        bindDrawFeedDislike(ad, false);
        // The dislike callback above is set for every ad; the download listener that follows is
        // added only for interaction type 4.
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("GAMEUTILS", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载中，点击暂停");

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载失败，点击重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("GAMEUTILS", "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "点击安装");
            }
        });
    }

    /**
     * Called with customStyle false. Choosing any dislike reason empties and hides the feed
     * container.
     */
    private static void bindDrawFeedDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mAppActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                advertisingUtils.mDrawFeedContainer.removeAllViews();
                hideDrawFeedAd();
            }

            @Override
            public void onCancel() {
                Log.d("GAMEUTILS", "点击取消");
            }

            @Override
            public void onShow() {
            }

        });
    }

    //隐藏信息流广告
    public static void hideDrawFeedAd(){

        // Reached from the error path, from the dislike callback and from outside callers. It
        // hides the container and destroys the stored ad but keeps the reference, and unlike
        // hideViewDrawFeedAd it sends no event to the game.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mDrawFeedContainer.setVisibility(View.GONE);

                if (advertisingUtils.mTTDrawFeedAd != null) {
                    advertisingUtils.mTTDrawFeedAd.destroy();
                }
            }
        });
    }

        /**
         * Sent only from the view feed's onRenderSuccess, telling the game with msg_id
         * DRAWFEEDOPEN that the feed view is being added.
         */
        private static void openDrawFeed() {
            Map<String, Object> map = new HashMap();
            map.put("msg_id", "DRAWFEEDOPEN");
            GameUtils.sendEventToCocos(map);
        }

        /**
         * Sent from hideViewDrawFeedAd, so every hide of the view feed, including the error and
         * dislike paths, reports DRAWFEEDCLOSE.
         */
        private static void closeDrawFeed() {
            Map<String, Object> map = new HashMap();
            map.put("msg_id", "DRAWFEEDCLOSE");
            GameUtils.sendEventToCocos(map);

        }
    /**
     * Same load and render flow as showDrawFeedAd, but the container is emptied and made visible
     * before the request is sent, and the game is told when the feed opens and closes.
     */
    public static void showViewDrawFeedAd(String codeId) {

        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mViewDrawFeedContainer.removeAllViews();
                advertisingUtils.mViewDrawFeedContainer.setVisibility(View.VISIBLE);
            }
        });

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 0)
                .build();

        advertisingUtils.mTTViewDrawFeedAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GAMEUTILS","DrawFeed报错"+code+", "+message);
                // On a load error hideViewDrawFeedAd still sends DRAWFEEDCLOSE, even though no
                // DRAWFEEDOPEN came before it for this load.
                advertisingUtils.mViewDrawFeedContainer.removeAllViews();
                hideViewDrawFeedAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                advertisingUtils.mTTViewDrawFeedAd = ads.get(0);
                bindViewDrawFeedAdListener(advertisingUtils.mTTViewDrawFeedAd);
                advertisingUtils.mTTViewDrawFeedAd.render();
            }
        });

    }

    private static void bindViewDrawFeedAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("GAMEUTILS", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("GAMEUTILS", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("GAMEUTILS", "render fail code:" + code + "msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("GAMEUTILS", "渲染成功 width:" + width + "height:" + height);
                //返回view的宽高 单位 dp
                openDrawFeed();//通知Cocos信息流已打开
                // The open event goes out before the view is added, and addView runs on the
                // callback's thread. The container was already made visible in showViewDrawFeedAd.
                advertisingUtils.mViewDrawFeedContainer.addView(view);
            }
        });
        //dislike设置
        bindViewDrawFeedDislike(ad, false);
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("GAMEUTILS", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载中，点击暂停");

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "下载失败，点击重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("GAMEUTILS", "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("GAMEUTILS", "点击安装");
            }
        });
    }

    private static void bindViewDrawFeedDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mAppActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing any dislike reason empties the view feed container and goes through
                // hideViewDrawFeedAd, so the game also receives DRAWFEEDCLOSE.
                advertisingUtils.mViewDrawFeedContainer.removeAllViews();
                hideViewDrawFeedAd();
            }

            @Override
            public void onCancel() {
                Log.d("GAMEUTILS", "点击取消");
            }

            @Override
            public void onShow() {
            }

        });
    }



    public static void hideViewDrawFeedAd(){
        // The close event is sent at once on the caller's thread, before the posted hide and
        // destroy run on the UI thread.
        closeDrawFeed();//通知Cocos信息流已关闭
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mViewDrawFeedContainer.setVisibility(View.GONE);

                if (advertisingUtils.mTTViewDrawFeedAd != null) {
                    advertisingUtils.mTTViewDrawFeedAd.destroy();
                }

            }
        });
    }

    /**
     * FLAG_SHOW_WHEN_LOCKED and FLAG_TURN_SCREEN_ON let the window show over the lock screen and
     * turn the screen on when it appears. init calls this before any ad layout is inflated.
     */
    private void createView() {
        //窗口标志，并让GL表面半透明以显示下层广告视图
        mAppActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mAppActivity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * The layout is inflated with a null parent, so its root's layout attributes are not applied
     * and it takes default layout params when added to mFrameLayout.
     */
    private void chuanShanJiaInitBanner() {
        View view = LayoutInflater.from(mAppActivity).inflate(R.layout.activity_native_express_banner, null);
        mAppActivity.mFrameLayout.addView(view);

        // findViewById searches the whole advertisingUtils. banner_container has to be unique among all
        // the inflated ad layouts.
        mExpressContainer = mAppActivity.findViewById(R.id.banner_container);
        // Each placement gets its own TTAdNative, created from the application context by the same
        // manager that made mTTAdNative.
        mTTBannerAdNative = TTAdManagerHolder.get().createAdNative(mAppActivity.getApplicationContext());

    }
    private void chuanShanJiaInitSplash() {

        View view = LayoutInflater.from(mAppActivity).inflate(R.layout.activity_splash, null);
        mAppActivity.mFrameLayout.addView(view);
        // The container is looked up after addView because findViewById on the activity only finds
        // views attached to its hierarchy.
        mSplashContainer = mAppActivity.findViewById(R.id.splash_container);
        mTTSplashAdNative = TTAdManagerHolder.get().createAdNative(mAppActivity.getApplicationContext());
    }

    private void chuanShanJiaInitInteraction() {

        // Here the ad native is created before the layout is inflated; neither step reads the
        // other, so their order has no effect.
        mTTInteractionAdNative = TTAdManagerHolder.get().createAdNative(mAppActivity.getApplicationContext());

        View view = LayoutInflater.from(mAppActivity).inflate(R.layout.activity_native_express_intersitial, null);
        mAppActivity.mFrameLayout.addView(view);

        // This method does not hide the container, so it starts with whatever visibility the
        // layout gives it.
        mInteractionContainer = mAppActivity.findViewById(R.id.size_layout);
    }

    private void chuanShanJiaInitDrawFeed() {

        mTTDrawFeedAdNative = TTAdManagerHolder.get().createAdNative(mAppActivity.getApplicationContext());

        View view = LayoutInflater.from(mAppActivity).inflate(R.layout.activity_native_express, null);
        mAppActivity.mFrameLayout.addView(view);

        mDrawFeedContainer = mAppActivity.findViewById(R.id.DrawFeed_container);
        // Hidden at start so the feed area is not shown until a rendered ad makes it visible. It
        // is reached through advertisingUtils, which init points at this instance before calling
        // here.
        advertisingUtils.mDrawFeedContainer.setVisibility(View.GONE);
    }


    private void chuanShanJiaInitViewDrawFeed() {

        mTTViewDrawFeedAdNative = TTAdManagerHolder.get().createAdNative(mAppActivity.getApplicationContext());

        View view = LayoutInflater.from(mAppActivity).inflate(R.layout.activity_native_frawfeed, null);
        mAppActivity.mFrameLayout.addView(view);

        mViewDrawFeedContainer = mAppActivity.findViewById(R.id.ViewDrawFeed_container);
        // Hidden at start; showViewDrawFeedAd makes it visible again before requesting an ad.
        advertisingUtils.mViewDrawFeedContainer.setVisibility(View.GONE);
    }

    private HorizontalScrollView mFrameLayout;
    /**
     * Retry budget shared by the banner's onError and onRenderFail; see showBanner for the count.
     */
    private int bannerLoadTime = 2;
    /**
     * Last placement id passed to showBanner, null until the first call; onRenderFail retries with
     * it.
     */
    private String bannerId = null;

    /**
     * Ends the splash. It starts no activity: it hides the splash container on the UI thread and
     * clears its views.
     */
    private static void goToMainActivity() {
        Log.d("GAMEUTILS", "跳转到主页面");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                advertisingUtils.mSplashContainer.setVisibility(View.GONE);
            }
        });
        // removeAllViews runs immediately on the calling thread while the hide above is only
        // posted. When called off the UI thread, the views can therefore be removed before the
        // container is hidden.
        advertisingUtils.mSplashContainer.removeAllViews();

    }
}
