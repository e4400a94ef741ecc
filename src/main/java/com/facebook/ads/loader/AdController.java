/*
 * Runs one ad placement from request to display. requestAd builds an AdRequest and sends it to the
 * ConnectionMonitor's executor unless there is no network or the request is throttled; the monitor
 * reports back to this controller as its AdEventListener, and each report is posted to a handler
 * as a task. loadNextAd walks the AdSequence one item at a time, creating an adapter per item and
 * wiring it with params, timeout tasks and callbacks for its ad type, until an item loads or the
 * items run out with NO_FILL. start() shows whatever pendingAdapter holds: it passes a banner view
 * to the listener, launches the full-screen activity for interstitials and rewarded video, or
 * hands over native and instream adapters. For banners and interstitials, scheduleRefresh reruns
 * requestAd after the sequence's refresh interval, checking again every second while the screen or
 * banner is not visible, and a screen on/off receiver cancels and resumes it.
 */
package com.facebook.ads.loader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.A;
import com.facebook.ads.AdErrorCode;
import com.facebook.ads.AdFlag;
import com.facebook.ads.AdSdkInfo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.loader.adapters.AdAdapter;
import com.facebook.ads.loader.adapters.AdMarkup;
import com.facebook.ads.loader.adapters.AdapterFactory;
import com.facebook.ads.loader.adapters.BannerAdapter;
import com.facebook.ads.loader.adapters.BannerAdapterBase;
import com.facebook.ads.loader.adapters.BannerCallback;
import com.facebook.ads.loader.adapters.BannerMarkupListener;
import com.facebook.ads.loader.adapters.BannerViewabilityListener;
import com.facebook.ads.loader.adapters.InstreamAdapter;
import com.facebook.ads.loader.adapters.InterstitialAd;
import com.facebook.ads.loader.adapters.InterstitialAdapter;
import com.facebook.ads.loader.adapters.InterstitialAdapterListener;
import com.facebook.ads.loader.adapters.InterstitialEventReceiver;
import com.facebook.ads.loader.adapters.InterstitialLoader;
import com.facebook.ads.loader.adapters.InterstitialLoaderCallback;
import com.facebook.ads.loader.adapters.NativeAdapter;
import com.facebook.ads.loader.adapters.RewardedVideoAdapter;
import com.facebook.ads.loader.adapters.RewardedVideoCacheListener;
import com.facebook.ads.loader.adapters.RewardedVideoListener;
import com.facebook.ads.loader.adapters.RewardedVideoReceiver;
import com.facebook.ads.loader.adapters.ViewabilityTracker;
import com.facebook.ads.loader.cache.MediaCache;
import com.facebook.ads.icon.AdCache;
import com.facebook.ads.icon.ConnectionUtils;
import com.facebook.ads.loader.icon.ContextHelper;
import com.facebook.ads.icon.DeviceUtils;
import com.facebook.ads.icon.ErrorUtils;
import com.facebook.ads.icon.Logger;
import com.facebook.ads.loader.icon.MarkupEncoder;
import com.facebook.ads.loader.icon.RequestParams;
import com.facebook.ads.icon.SettingsProvider;
import com.facebook.ads.icon.TrackingUrlTask;
import com.facebook.ads.icon.WeakRunnable;
import com.facebook.ads.loader.init.AdInitializer;
import com.facebook.ads.loader.model.AdDefinition;
import com.facebook.ads.loader.model.AdFormat;
import com.facebook.ads.loader.model.AdRequest;
import com.facebook.ads.loader.model.AdSequence;
import com.facebook.ads.loader.model.AdSequenceItem;
import com.facebook.ads.loader.model.DeviceEnvironment;
import com.facebook.ads.loader.network.AdLoadResult;
import com.facebook.ads.loader.network.AdRequestTask;
import com.facebook.ads.loader.network.AdType;
import com.facebook.ads.loader.network.ConnectionMonitor;
import com.facebook.ads.loader.view.AdWebView;
import com.facebook.ads.loader.visibility.BannerVisibilityChecker;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import support.web.WebViewUtils;

/**
 * Serves as the ConnectionMonitor's event listener; the constructor sets
 * connectionMonitor.listener to this instance, so errors and responses from the monitor arrive at
 * notifyError and onAdResponse.
 */
public class AdController implements ConnectionMonitor.AdEventListener {
  public static final String LOG_TAG = "n";
  /**
   * Shared by every controller and bound to the main looper; used for dispatch when isReady() is
   * true and always for scheduleLoadNextAd.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Both runnables are built once in the constructor and reused, so
   * handler.removeCallbacks(refreshTimer) finds the same instance that was posted.
   */
  public final Runnable refreshTimer;
  public final Runnable visibilityTask;
  public final ConnectionMonitor connectionMonitor;
  public final Context context;
  public final String placementId;
  public final EnumSet<AdFlag> adFlags;
  public AdSize adSize;
  public AdRequestConfig requestConfig;
  public AdConfig adConfig;
  public AdListener listener;
  /**
   * The adapter that start() shows and stop() destroys; when a newer banner loads while started,
   * this is replaced and the old one is destroyed.
   */
  public AdAdapter pendingAdapter;
  /**
   * The adapter loadNextAd is loading now; it is cleared at the start of each loadNextAd call, and
   * banner callbacks compare against it to drop results from an adapter that is no longer current.
   */
  public AdAdapter currentAdapter;
  public final AdType adType;
  public int requestIndex;
  /**
   * Must be set through setAdSequence before loadNextAd runs, because loadNextAd reads it without
   * a null check; its index advances through its items.
   */
  public AdSequence adSequence;

  public final SdkState sdkContext;
  /**
   * new Handler() binds to the looper of the thread running the constructor, so that thread must
   * have a looper; timeouts, refresh and visibility rechecks run there.
   */
  public final Handler handler = new Handler();
  public final ScreenStateReceiver screenReceiver;

  public View bannerView;
  public AdRequest adRequest;
  public boolean autoRefreshDisabled;
  public boolean receiverRegistered;

  /**
   * True only from posting refreshTimer until it runs or is cancelled; it keeps scheduleRefresh
   * from posting the timer twice.
   */
  public volatile boolean refreshScheduled;
  /**
   * Set by start() and cleared by stop(); a banner that loads while this is true is shown at once
   * instead of only being reported.
   */
  public volatile boolean started;

  /**
   * Static, so one value governs every controller; read through isReady() to pick the dispatch
   * handler.
   */
  public static boolean sReady = false;
  /**
   * Passed unchanged to RewardedVideoCacheListener when a rewarded video is loaded.
   */
  public boolean rewardedFlag = false;

  public AdController(Context context, String placementId, AdConfig adConfig, AdType adType,
                      AdSize adSize, AdRequestConfig requestConfig, int index,
                      boolean autoRefreshDisabled) {
    // Delegates with a flag set holding only AdFlag.NONE.
    this(context, placementId, adConfig, adType, adSize, requestConfig, index, autoRefreshDisabled,
        EnumSet.of(AdFlag.NONE));
  }

  public AdController(Context context, String placementId, AdConfig adConfig, AdType adType,
                      AdSize adSize, AdRequestConfig requestConfig, int index,
                      boolean autoRefreshDisabled, EnumSet<AdFlag> adFlags) {
    this.context = context;
    this.placementId = placementId;
    this.adConfig = adConfig;
    this.adType = adType;
    this.adSize = adSize;
    this.requestConfig = requestConfig;
    this.requestIndex = index;
    this.screenReceiver = new ScreenStateReceiver();
    this.adFlags = adFlags;
    connectionMonitor = new ConnectionMonitor(context);
    connectionMonitor.listener = this;
    refreshTimer = new RefreshTimerTask(this);
    visibilityTask = new VisibilityCheckTask(this);

    // The screen receiver is registered only when auto refresh is on; receiverRegistered records
    // this so stop() unregisters it no more than once.
    this.autoRefreshDisabled = autoRefreshDisabled;
    if (!this.autoRefreshDisabled) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      this.context.registerReceiver(screenReceiver, filter);
      receiverRegistered = true;
    }

    // The CookieManager result is discarded, so the call is made only to set up the cookie store;
    // before Lollipop, CookieSyncManager also needs createInstance. Any failure only logs and
    // construction goes on.
    try {
      CookieManager.getInstance();
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CookieSyncManager.createInstance(context);
      }
    } catch (Exception exception) {
      Log.w(LOG_TAG, "Failed to initialize CookieManager.", exception);
    }
    // Initialization runs before sdkContext is created; sdkContext is later passed to the
    // interstitial, instream and native adapters when they load.
    AdInitializer.getInstance(context).initialize();
    sdkContext = SdkContextFactory.create(context);
  }

  /**
   * Returns null until a sequence has been set.
   */
  public AdDefinition getAdDefinition() {
    AdSequence sequence = adSequence;
    if (sequence == null) {
      return null;
    }
    return sequence.definition;
  }

  /**
   * Requires a pendingAdapter and a controller not yet started. started is set before the switch,
   * so an interstitial that fails here still leaves the controller started until stop().
   */
  public void start() {
    if (pendingAdapter == null) {
      throw new IllegalStateException("no adapter ready to start");
    }
    if (started) {
      throw new IllegalStateException("ad already started");
    }
    started = true;
    switch (pendingAdapter.getAdType()) {
      case BANNER: {
        // The banner is only reported, and refresh only scheduled, when a view has been stored;
        // otherwise nothing happens.
        View view = bannerView;
        if (view != null) {
          listener.onAdLoaded(view);
          scheduleRefresh();
        }
        break;
      }
      case INTERSTITIAL: {
        InterstitialAd interstitialAd = (InterstitialAd) pendingAdapter;
        // An interstitial that is not loaded reports INTERNAL_ERROR through its own listener and
        // launches no activity.
        if (!interstitialAd.loaded) {
          InterstitialAdapterListener adapterListener = interstitialAd.listener;
          if (adapterListener != null) {
            ((AdLoadListener) adapterListener).onInterstitialError(interstitialAd, AdErrorCode.INTERNAL_ERROR);
          }
          break;
        }
        Intent intent = new Intent(interstitialAd.context, AudienceNetworkActivity.class);
        int rotation = ((WindowManager) interstitialAd.context.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay().getRotation();
        InterstitialAd.Orientation orientation = interstitialAd.orientation;
        // Screen orientation constants: -1 unspecified, 0/8 landscape, 1/9 portrait, reversed for upside-down rotations.
        int predefinedOrientation;
        if (orientation == InterstitialAd.Orientation.UNSPECIFIED) {
          predefinedOrientation = -1;
        } else if (orientation == InterstitialAd.Orientation.HORIZONTAL) {
          // Worked mapping: HORIZONTAL with rotation 2 or 3 gives 8, any other rotation gives 0;
          // the remaining orientation gives 9 at rotation 2 and 1 otherwise.
          predefinedOrientation = rotation != 2 && rotation != 3 ? 0 : 8;
        } else {
          predefinedOrientation = rotation != 2 ? 1 : 9;
        }
        intent.putExtra("predefinedOrientationKey", predefinedOrientation);
        intent.putExtra("uniqueId", interstitialAd.uniqueId);
        intent.putExtra("placementId", interstitialAd.placementId);
        intent.putExtra("requestTime", interstitialAd.requestTime);
        // Ads whose uniqueId is a key in the static nativeAds map open as a native view; all
        // others carry the HTML markup and its settings in the intent.
        if (InterstitialAd.nativeAds.containsKey(interstitialAd.uniqueId)) {
          intent.putExtra("viewType", AudienceNetworkActivity.ViewType.NATIVE);
        } else {
          intent.putExtra("viewType", AudienceNetworkActivity.ViewType.DISPLAY);
          AdMarkup markup = interstitialAd.markup;
          intent.putExtra("markup", MarkupEncoder.encode(markup.html));
          intent.putExtra("activation_command", markup.activationCommand);
          intent.putExtra("request_id", markup.requestId);
          intent.putExtra("viewability_check_initial_delay", markup.viewabilityCheckInitialDelay);
          intent.putExtra("viewability_check_interval", markup.viewabilityCheckInterval);
          intent.putExtra("skipAfterSeconds", markup.skipAfterSeconds);
          intent.putExtra("ct", markup.clientToken);
        }
        // Added on every interstitial launch, as the ad's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          interstitialAd.context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
          intent.setClass(interstitialAd.context, A.class);
          interstitialAd.context.startActivity(intent);
        }
        break;
      }
      case NATIVE: {
        NativeAdapter nativeAdapter = (NativeAdapter) pendingAdapter;
        if (!nativeAdapter.isReady()) {
          throw new IllegalStateException("ad is not ready or already displayed");
        }
        listener.onAdapterLoaded(nativeAdapter);
        break;
      }
      case INSTREAM: {
        InstreamAdapter instreamAdapter = (InstreamAdapter) pendingAdapter;
        instreamAdapter.show();
        break;
      }
      case REWARDED_VIDEO: {
        RewardedVideoAdapter videoAdapter = (RewardedVideoAdapter) pendingAdapter;
        // A rewarded video that is not loaded is skipped without any error callback.
        if (!videoAdapter.loaded) {
          break;
        }
        Intent intent = new Intent(videoAdapter.context, AudienceNetworkActivity.class);
        intent.putExtra("viewType", AudienceNetworkActivity.ViewType.REWARDED_VIDEO);
        MediaCache mediaCache = videoAdapter.mediaCache;
        String cachedUrl;
        // A cached local copy of the video is preferred; with no cache or an empty cached URL the
        // remote videoUrl is sent.
        if (mediaCache != null) {
          cachedUrl = mediaCache.getCachedUrl(videoAdapter.videoUrl);
        } else {
          cachedUrl = "";
        }
        intent.putExtra("videoURL", TextUtils.isEmpty(cachedUrl) ? videoAdapter.videoUrl : cachedUrl);
        intent.putExtra("videoReportURL", videoAdapter.videoReportUrl);
        String autorotate = SdkSettings.getInstance(videoAdapter.context).preferences
            .getString("video_and_endcard_autorotate", "autorotate_disabled");
        // A missing value or the literal string "null" counts as disabled. Only
        // "autorotate_enabled" leaves the orientation free; every other value puts 6 into
        // predefinedOrientationKey.
        if (autorotate == null || autorotate.equals("null")) {
          autorotate = "autorotate_disabled";
        }
        if (!autorotate.equals("autorotate_enabled")) {
          intent.putExtra("predefinedOrientationKey", 6);
        }
        intent.putExtra("facebookRewardedVideoEndCardActivationCommand", videoAdapter.endCardActivationCommand);
        intent.putExtra("uniqueId", videoAdapter.uniqueId);
        intent.putExtra("facebookRewardedVideoEndCardMarkup", MarkupEncoder.encode(videoAdapter.endCardMarkup));
        intent.putExtra("clientToken", videoAdapter.clientToken);
        intent.putExtra("rewardServerURL", (String) null);
        intent.putExtra("contextSwitchBehavior", videoAdapter.contextSwitchBehavior);
        intent.putExtra("adTitle", videoAdapter.title);
        intent.putExtra("adSubtitle", videoAdapter.subtitle);
        intent.putExtra("adIconUrl", videoAdapter.iconUrl);
        intent.putExtra("skipAfterSeconds", videoAdapter.skipAfterSeconds);
        intent.putExtra("placementId", videoAdapter.placementId);
        intent.putExtra("requestTime", videoAdapter.requestTime);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; OR-ing
        // keeps any flags already on the intent.
        if (!(videoAdapter.context instanceof Activity)) {
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | intent.getFlags());
        }
        videoAdapter.context.startActivity(intent);
        break;
      }
      default:
        Log.e(LOG_TAG, "start unexpected adapter type");
    }
  }

  /**
   * Repeated calls do nothing more, because receiverRegistered and started are cleared. If
   * unregistering fails, the error is logged and receiverRegistered stays true.
   */
  public void stop() {
    if (receiverRegistered) {
      try {
        context.unregisterReceiver(screenReceiver);
        receiverRegistered = false;
      } catch (Exception exception) {
        Logger.log(ErrorUtils.create(exception, "Error unregistering screen state receiever"));
      }
    }
    // Only a started controller tears down its shown adapter. bannerView is cleared, so start()
    // after stop() reports no banner until a new one loads.
    if (started) {
      cancelRefresh();
      destroyAdapter(pendingAdapter);
      connectionMonitor.reset();
      bannerView = null;
      started = false;
    }
  }

  /**
   * Only the interstitial and banner types get past the switch; every other type returns through
   * the default case, so they never auto-refresh.
   */
  public final void scheduleRefresh() {
    if (autoRefreshDisabled || refreshScheduled) {
      return;
    }

    switch (resolveAdType()) {
      case INTERSTITIAL: {
        boolean interstitialVisible = DeviceUtils.isScreenOn(context)
            && !SettingsProvider.isKeyguardLocked(SettingsProvider.getKeyguardState(context));
        // With the screen off or the keyguard locked, a recheck is posted one second later, and no
        // refresh yet.
        if (!interstitialVisible) {
          handler.postDelayed(visibilityTask, 1000);
          return;
        }
        break;
      }
      case BANNER: {
        // Without a sequence, view type 1 is passed to the visibility checker.
        int viewType = (adSequence == null) ? 1 : adSequence.definition.viewType;
        boolean bannerVisible = BannerVisibilityChecker.create(bannerView, viewType).isVisible();
        // A banner that has no view yet is not waited for; it goes straight to the timer.
        if (bannerView != null && !bannerVisible) {
          handler.postDelayed(visibilityTask, 1000);
          return;
        }
        break;
      }
      default:
        return;
    }
    // The sequence's interval is in seconds, e.g. 45 becomes 45000 ms; with no sequence it is
    // 30000 ms. Zero or less posts nothing and leaves refreshScheduled false.
    long refreshInterval =
        (adSequence == null) ? 30000 : adSequence.definition.refreshInterval * 1000;
    if (refreshInterval <= 0) {
      return;
    }
    handler.postDelayed(refreshTimer, refreshInterval);
    refreshScheduled = true;
  }

  /**
   * Removes only the refresh timer, then clears the flag so the next scheduleRefresh can post
   * again.
   */
  public final void cancelRefresh() {
    if (!refreshScheduled) {
      return;
    }
    handler.removeCallbacks(refreshTimer);
    refreshScheduled = false;
  }

  @Override
  public synchronized void onAdResponse(final AdLoadResult adLoadResult) {
    boolean ready = isReady();
    Handler target = (!ready) ? handler : mainHandler;
    target.post(new ResponseDispatchTask(this, adLoadResult));
  }

  @Override
  public synchronized void notifyError(final AdError adError) {
    boolean ready = isReady();
    Handler target = (!ready) ? handler : mainHandler;
    target.post(new ErrorDispatchTask(this, adError));
  }

  /**
   * Example with two items and index 0: index becomes 1 and item 0 is used. Once index equals the
   * item count, the listener gets NO_FILL and a refresh is scheduled.
   */
  public static void loadNextAd(final AdController adController) {
    AdSequenceItem self;
    // Cleared first, so callbacks still pending from the previous adapter no longer match
    // currentAdapter.
    adController.currentAdapter = null;
    AdSequence adSequence = adController.adSequence;
    if (adSequence.index < adSequence.items.size()) {
      adSequence.index++;
      self = adSequence.items.get(adSequence.index - 1);
    } else {
      self = null;
    }
    final AdSequenceItem capture = self;
    if (capture == null) {
      adController.listener.onError(AdErrorType.NO_FILL.toAdError(""));
      adController.scheduleRefresh();
    } else {
      String adapterName = capture.adapterName;
      final AdAdapter adapter2 = AdapterFactory.create(adapterName, adSequence.definition.placementType);
      // An unknown adapter name is logged, and the next item is tried through a main-looper post
      // rather than within this call.
      if (adapter2 == null) {
        Log.e(LOG_TAG, "Adapter does not exist: " + adapterName);
        adController.scheduleLoadNextAd();
      } else {
        AdError adError;
        // The adapter's type must match resolveAdType(); a mismatch reports INTERNAL_ERROR and
        // does not move on to the next item.
        if (adController.resolveAdType() != adapter2.getAdType()) {
          adError = AdErrorType.INTERNAL_ERROR.toAdError("");
        } else {
          adController.currentAdapter = adapter2;
          // One params map serves every ad type: the item's data JSON, the definition, the
          // placement id and the request time.
          final Map<String, Object> params = new HashMap<>();
          final AdDefinition adDefinition = adSequence.definition;
          params.put("data", capture.data);
          params.put("definition", adDefinition);
          params.put("placementId", adController.placementId);
          params.put("requestTime", adDefinition.requestTime);
          // Requires adRequest from requestAd; without it the listener gets UNKNOWN_ERROR
          // "environment is empty", though currentAdapter has already been set.
          if (adController.adRequest != null) {
            switch (adapter2.getAdType()) {
              case BANNER: {
                final BannerAdapterBase bannerAdapterBase = (BannerAdapterBase) adapter2;
                final BannerTimeoutTask bannerTimeoutTask = new BannerTimeoutTask(adController, bannerAdapterBase);
                // The timeout is posted before loading starts, after definition.timeout
                // milliseconds; both the rejection path and the load path below remove it.
                adController.handler.postDelayed(bannerTimeoutTask, adSequence.definition.timeout);
                Context context = adController.context;
                BannerTimeoutCallback timeoutCallback = new BannerTimeoutCallback(adController, bannerTimeoutTask);
                BannerAdapter bannerAdapter = (BannerAdapter) bannerAdapterBase;
                bannerAdapter.context = context;
                bannerAdapter.callback = timeoutCallback;
                bannerAdapter.params = params;
                AdDefinition bannerDefinition = (AdDefinition) params.get("definition");
                bannerAdapter.timestamp = 0L;
                bannerAdapter.pendingData = null;
                AdMarkup markup = AdMarkup.fromJson((JSONObject) bannerAdapter.params.get("data"));
                if (WebViewUtils.isMarkupRejected(bannerAdapter.context, markup)) {
                  // Drop this adapter and move on to the next one in the sequence.
                  BannerTimeoutCallback rejectedCallback = (BannerTimeoutCallback) bannerAdapter.callback;
                  AdController owner = rejectedCallback.controller;
                  // The result is ignored when another adapter has become current meanwhile.
                  if (bannerAdapter != owner.currentAdapter) {
                    return;
                  }
                  owner.handler.removeCallbacks(rejectedCallback.timeoutTask);
                  owner.destroyAdapter(bannerAdapter);
                  owner.scheduleLoadNextAd();
                  return;
                }
                // The web view reports markup events to BannerMarkupListener and checks
                // viewability using the definition's initial delay and interval.
                bannerAdapter.webView = new AdWebView(bannerAdapter.context,
                    new BannerMarkupListener(bannerAdapter, markup), bannerDefinition.viewType);
                bannerAdapter.webView.setViewabilityCheckIntervals(bannerDefinition.viewabilityInitialDelay,
                    bannerDefinition.viewabilityInterval);
                BannerViewabilityListener viewabilityListener = new BannerViewabilityListener(bannerAdapter);
                AdWebView webView = bannerAdapter.webView;
                bannerAdapter.viewabilityTracker = new ViewabilityTracker(bannerAdapter.context, webView,
                    webView.getViewabilityChecker(), viewabilityListener);
                bannerAdapter.viewabilityTracker.setMarkup(markup);
                bannerAdapter.webView.loadDataWithBaseURL(WebViewUtils.getBaseUrl(), markup.html, "text/html",
                    "utf-8", null);
                BannerCallback bannerCallback = bannerAdapter.callback;
                // callback was set to a new BannerTimeoutCallback just above, so this branch
                // always runs, and the load is reported right after loadDataWithBaseURL is called.
                if (bannerCallback != null) {
                  AdWebView loadedView = bannerAdapter.webView;
                  BannerTimeoutCallback loadedCallback = (BannerTimeoutCallback) bannerCallback;
                  AdController owner = loadedCallback.controller;
                  if (bannerAdapter != owner.currentAdapter) {
                    return;
                  }
                  owner.handler.removeCallbacks(loadedCallback.timeoutTask);
                  AdAdapter previousAdapter = owner.pendingAdapter;
                  owner.pendingAdapter = bannerAdapter;
                  owner.bannerView = loadedView;
                  // When not started, the adapter is only reported for a later start(), and the
                  // previous pending adapter is not destroyed on this path. When started, the new
                  // view is shown, the old adapter is destroyed and refresh is scheduled.
                  if (!owner.started) {
                    owner.listener.onAdapterLoaded(bannerAdapter);
                    return;
                  }
                  owner.listener.onAdLoaded(loadedView);
                  owner.destroyAdapter(previousAdapter);
                  owner.scheduleRefresh();
                }
                return;
              }
              case INTERSTITIAL: {
                InterstitialAdapter interstitialAdapter = (InterstitialAdapter) adapter2;
                final InterstitialTimeoutTask interstitialTimeoutTask = new InterstitialTimeoutTask(adController, interstitialAdapter);
                // The timeout task is held by the AdLoadListener, which receives this
                // interstitial's load result or error.
                adController.handler.postDelayed(interstitialTimeoutTask, adSequence.definition.timeout);
                Context applicationContext = adController.context;
                AdLoadListener loadCallback = new AdLoadListener(adController, interstitialTimeoutTask);
                SdkState sdkContext = adController.sdkContext;
                EnumSet<AdFlag> adFlags = adController.adFlags;
                InterstitialAd interstitialAd = (InterstitialAd) interstitialAdapter;
                interstitialAd.context = applicationContext;
                interstitialAd.listener = loadCallback;
                interstitialAd.placementId = (String) params.get("placementId");
                interstitialAd.requestTime = (Long) params.get("requestTime");
                JSONObject data = (JSONObject) params.get("data");
                // Data with inline "markup" is handled here; otherwise the work goes to
                // InterstitialLoader below.
                if (data.has("markup")) {
                  interstitialAd.markup = AdMarkup.fromJson(data);
                  // Rejected markup reports MARKUP_ERROR before any event receiver is registered.
                  if (WebViewUtils.isMarkupRejected(applicationContext, interstitialAd.markup)) {
                    loadCallback.onInterstitialError(interstitialAd, AdErrorCode.MARKUP_ERROR);
                    return;
                  }
                  interstitialAd.eventReceiver = new InterstitialEventReceiver(applicationContext,
                      interstitialAd.uniqueId, interstitialAd, interstitialAd.listener);
                  interstitialAd.eventReceiver.register();
                  Map<String, String> metadata = interstitialAd.markup.metadata;
                  if (metadata.containsKey("orientation")) {
                    // The metadata value must be a decimal integer; Integer.parseInt throws
                    // NumberFormatException on anything else.
                    interstitialAd.orientation =
                        InterstitialAd.Orientation.fromValue(Integer.parseInt(metadata.get("orientation")));
                  }
                  // loaded is set before the loaded callback, so start() called from inside that
                  // callback finds the ad ready.
                  interstitialAd.loaded = true;
                  InterstitialAdapterListener adapterListener = interstitialAd.listener;
                  if (adapterListener != null) {
                    ((AdLoadListener) adapterListener).onInterstitialLoaded(interstitialAd);
                  }
                  // Optionally preloads the markup so the web view cache is warm when the ad is shown.
                  if (SdkSettings.getInstance(applicationContext).getBoolean("adnw_enable_interstitial_cache", false)) {
                    // A separate AdWebView with no listener loads the same HTML and is not kept.
                    new AdWebView(applicationContext, null, 0)
                        .loadDataWithBaseURL(WebViewUtils.getBaseUrl(), interstitialAd.markup.html, "text/html",
                            "utf-8", null);
                  }
                  return;
                }
                interstitialAd.eventReceiver = new InterstitialEventReceiver(applicationContext,
                    interstitialAd.uniqueId, interstitialAd, interstitialAd.listener);
                interstitialAd.eventReceiver.register();
                // The event receiver is registered first; the loader then receives the params,
                // sdkContext and flags.
                InterstitialLoader loader = new InterstitialLoader();
                loader.load(applicationContext, new InterstitialLoaderCallback(interstitialAd, loader), params,
                    sdkContext, adFlags);
                return;
              }
              case INSTREAM: {
                InstreamAdapter instreamAdapter = (InstreamAdapter) adapter2;
                // No timeout task is posted for instream ads; the result comes only through
                // InstreamLoadCallback.
                instreamAdapter.load(adController.context, new InstreamLoadCallback(adController), params, adController.sdkContext, adController.adFlags);
                return;
              }
              case NATIVE: {
                NativeAdapter nativeAdapter = (NativeAdapter) adapter2;
                // The same start time and sequence item go to both the timeout task and the load
                // callback.
                long currentTime = System.currentTimeMillis();
                final NativeTimeoutTask nativeTimeoutTask = new NativeTimeoutTask(adController, nativeAdapter, currentTime, capture);
                adController.handler.postDelayed(nativeTimeoutTask, adSequence.definition.timeout);
                nativeAdapter.load(adController.context, new NativeLoadCallback(adController, nativeTimeoutTask, currentTime, capture),
                        adController.sdkContext, params);
                return;
              }
              case REWARDED_VIDEO: {
                Context context = adController.context;
                // No timeout task is posted for rewarded video.
                RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(adController);
                boolean rewardedFlag = adController.rewardedFlag;
                RewardedVideoAdapter videoAdapter = (RewardedVideoAdapter) adapter2;
                videoAdapter.listener = rewardedLoadCallback;
                videoAdapter.context = context;
                videoAdapter.loaded = false;
                JSONObject data = (JSONObject) params.get("data");
                videoAdapter.videoUrl = data.optString("video_url");
                String videoUrl = videoAdapter.videoUrl;
                // optString returns "" for a missing key, so this check covers both a missing and
                // an empty URL; either case reports INTERNAL_ERROR through the callback.
                if (videoUrl != null && !videoUrl.isEmpty()) {
                  videoAdapter.videoReportUrl = data.optString("video_report_url");
                  videoAdapter.clientToken = data.optString("ct");
                  videoAdapter.endCardMarkup = data.optString("end_card_markup");
                  videoAdapter.endCardActivationCommand = data.optString("activation_command");
                  videoAdapter.contextSwitchBehavior = data.optString("context_switch", "endvideo");
                  videoAdapter.title = data.optString("title");
                  videoAdapter.subtitle = data.optString("subtitle");
                  // A JSON error while reading the icon URL only logs, and iconUrl keeps its
                  // earlier value.
                  if (data.has("icon") && !data.isNull("icon")) {
                    try {
                      videoAdapter.iconUrl = data.getJSONObject("icon").getString("url");
                    } catch (JSONException exception) {
                      Log.w(RewardedVideoAdapter.class.toString(), "Failed to get adIconURL", exception);
                    }
                  }
                  videoAdapter.skipAfterSeconds = data.optInt("skippable_seconds");
                  videoAdapter.placementId = (String) params.get("placementId");
                  String videoPlacementId = videoAdapter.placementId;
                  // appId is the placement id up to the first underscore, e.g. "123_456" gives
                  // "123"; an id with no underscore is kept whole, and a null id gives "".
                  videoAdapter.appId = videoPlacementId != null ? videoPlacementId.split("_")[0] : "";
                  videoAdapter.requestTime = (Long) params.get("requestTime");
                  videoAdapter.receiver = new RewardedVideoReceiver(videoAdapter.uniqueId, videoAdapter, rewardedLoadCallback);
                  LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(videoAdapter.context);
                  RewardedVideoReceiver receiver = videoAdapter.receiver;
                  // The receiver is registered on the local broadcast manager; the load then
                  // finishes in RewardedVideoCacheListener once the media cache has loaded the
                  // video.
                  broadcastManager.registerReceiver(receiver, receiver.getIntentFilter());
                  videoAdapter.mediaCache = new MediaCache(context);
                  videoAdapter.mediaCache.addVideo(videoAdapter.videoUrl);
                  videoAdapter.mediaCache.load(new RewardedVideoCacheListener(videoAdapter, rewardedFlag));
                  return;
                }
                RewardedVideoListener videoListener = videoAdapter.listener;
                ((RewardedLoadCallback) videoListener).onError(videoAdapter, AdErrorCode.INTERNAL_ERROR);
                return;
              }
              default:
                Log.e(LOG_TAG, "attempt unexpected adapter type");
                return;
            }
          }
          adError = AdErrorType.UNKNOWN_ERROR.toAdError("environment is empty");
        }
        adController.listener.onError(adError);
      }
    }
  }

  /**
   * Outcomes: bad request data gives notifyError, no network gives NETWORK_ERROR, a fresh request
   * goes to the executor, and a throttled one reuses a cached response or gives
   * LOAD_TOO_FREQUENTLY.
   */
  public final void requestAd(String requestData) {
    RequestParams requestParams;
    try {
      requestParams = new RequestParams(context, requestData, placementId, adConfig);
    } catch (AdRequestException exception) {
      notifyError(exception.error);
      return;
    }
    // Stored in adRequest, which loadNextAd requires before it will load any adapter.
    adRequest = new AdRequest(context, new DeviceEnvironment(context, false), placementId, adSize, adConfig,
        requestConfig, requestIndex, AdSdkInfo.get(context), requestParams);
    ConnectionMonitor monitor = connectionMonitor;
    AdRequest request = adRequest;
    // The monitor is reset before each request. The error paths reset it again at the end; the
    // executor path returns first, so currentRequest stays set while the task runs.
    monitor.reset();
    AdError error;
    ConnectionMonitor.AdEventListener monitorListener;
    if (ConnectionUtils.getConnectionType(monitor.context) == ConnectionUtils.ConnectionType.NONE) {
      error = new AdError(AdErrorType.NETWORK_ERROR, "No network connection");
      monitorListener = monitor.listener;
      if (monitorListener != null) {
        ((AdController) monitorListener).notifyError(error);
      }
    } else {
      monitor.currentRequest = request;
      ContextHelper.update(monitor.context);
      String cacheKey = AdCache.getKey(request);
      // A request is throttled while the minimum interval since the last one for the same key has not passed.
      boolean throttled = false;
      if (AdCache.lastRequestTimes.containsKey(cacheKey)) {
        long lastRequestTime = AdCache.lastRequestTimes.get(cacheKey).longValue();
        AdFormat adFormat = request.adFormat;
        long minInterval;
        if (AdCache.minIntervals.containsKey(cacheKey)) {
          minInterval = AdCache.minIntervals.get(cacheKey).longValue();
        } else {
          // Example for a banner with no stored interval: last request 10 s ago gives 10000 <
          // 15000, throttled; 20 s ago is not. For other formats the elapsed time would have to be
          // below -1000 ms to throttle.
          switch (adFormat) {
            case BANNER:
              minInterval = 15000L;
              break;
            default:
              minInterval = -1000L;
              break;
          }
        }
        if (System.currentTimeMillis() - lastRequestTime < minInterval) {
          throttled = true;
        }
      }
      if (!throttled) {
        ConnectionMonitor.executor.submit(new AdRequestTask(monitor, request));
        return;
      }
      // A throttled request uses the cached response string for the same key, passed through
      // handleResponse instead of the network.
      String cachedResponse = AdCache.cachedResponses.get(AdCache.getKey(request));
      if (cachedResponse != null) {
        monitor.handleResponse(cachedResponse);
        return;
      }
      error = AdErrorType.LOAD_TOO_FREQUENTLY.toAdError(null);
      monitorListener = monitor.listener;
      if (monitorListener != null) {
        ((AdController) monitorListener).notifyError(error);
      }
    }
    monitor.reset();
  }

  /**
   * Builds the tracking parameters holding the time passed since the given start time.
   */
  public final Map<String, String> buildDelayParams(long requestStart) {
    Map<String, String> params = new HashMap<>();
    // Example: start 1000 and now 1350 gives "350".
    params.put("delay", String.valueOf(System.currentTimeMillis() - requestStart));
    return params;
  }

  /**
   * Fires each tracking URL with the given extra parameters.
   */
  public final void fireTrackingUrls(List<String> url, Map<String, String> extra) {
    if (url == null || url.isEmpty()) {
      return;
    }
    // Each URL gets its own task, and all of them share the same extra map.
    for (String postUrl: url) {
      new TrackingUrlTask(extra, null).execute(postUrl);
    }
  }

  /**
   * A null adapter is accepted, so callers can pass pendingAdapter or a previous adapter without
   * checking.
   */
  public final void destroyAdapter(AdAdapter adapter) {
    if (adapter != null) {
      adapter.onDestroy();
    }
  }

  public final AdType resolveAdType() {
    if (adType != null) {
      return adType;
    }
    // Without an explicit ad type the ad size decides.
    if (adSize == null) {
      return AdType.NATIVE;
    }
    // An INTERSTITIAL size gives the interstitial type; any other non-null size gives the banner
    // type.
    if (adSize == AdSize.INTERSTITIAL) {
      return AdType.INTERSTITIAL;
    }
    return AdType.BANNER;
  }

  /**
   * Posts a LoadNextTask for this controller to the main looper, so the work runs later on the
   * main thread. It locks the instance, like onAdResponse and notifyError.
   */
  public final synchronized void scheduleLoadNextAd() {
      mainHandler.post(new LoadNextTask(this));
  }

  /**
   * These static helpers give code outside the instance access to its fields and methods; each
   * setter returns the value it assigned.
   */
  public static View setBannerView(AdController adController, View view) {
      adController.bannerView = view;
      return view;
  }

  public static AdAdapter setPendingAdapter(AdController adController, AdAdapter adAdapter) {
      adController.pendingAdapter = adAdapter;
      return adAdapter;
  }

  public static AdSequence setAdSequence(AdController adController, AdSequence adSequence) {
      adController.adSequence = adSequence;
      return adSequence;
  }

  public static Map<String, String> createDelayParams(AdController adController, long requestStart) {
      return adController.buildDelayParams(requestStart);
  }

  public static void startRefresh(AdController adController) {
      adController.scheduleRefresh();
  }

  public static void sendRequest(AdController adController, String requestData) {
      adController.requestAd(requestData);
  }

  public static void sendTrackingUrls(AdController adController, List<String> list, Map<String, String> map) {
      adController.fireTrackingUrls(list, map);
  }

  /**
   * Writes the flag directly, bypassing the checks in scheduleRefresh and cancelRefresh.
   */
  public static boolean setRefreshScheduled(AdController adController, boolean scheduled) {
      adController.refreshScheduled = scheduled;
      return scheduled;
  }

  public static void loadNext(AdController adController) {
      adController.scheduleLoadNextAd();
  }

  public static void releaseAdapter(AdController adController, AdAdapter adAdapter) {
      adController.destroyAdapter(adAdapter);
  }

  /**
   * Writes started directly, bypassing the checks in start() and stop().
   */
  public static boolean setStarted(AdController adController, boolean started) {
      adController.started = started;
      return started;
  }

  public static AdAdapter getCurrentAdapter(AdController adController) {
      return adController.currentAdapter;
  }

  public static Handler getHandler(AdController adController) {
      return adController.handler;
  }

  public static AdAdapter getPendingAdapter(AdController adController) {
      return adController.pendingAdapter;
  }

  public static boolean isStarted(AdController adController) {
      return adController.started;
  }

  public static void stopRefresh(AdController adController) {
      adController.cancelRefresh();
  }

  /**
   * Locks the class, a different lock from the instance-synchronized methods.
   */
  public static synchronized boolean isReady() {
      return sReady;
  }

  public static AdRequest getAdRequest(AdController adController) {
      return adController.adRequest;
  }

  public static Context getContext(AdController adController) {
      return adController.context;
  }

  public static boolean isAutoRefreshDisabled(AdController adController) {
      return adController.autoRefreshDisabled;
  }

  public static boolean isRefreshScheduled(AdController adController) {
      return adController.refreshScheduled;
  }

  public static AdType getAdType(AdController adController) {
      return adController.resolveAdType();
  }

  public static Runnable getRefreshTimer(AdController adController) {
      return adController.refreshTimer;
  }

  /**
   * Registered in the constructor only when auto refresh is enabled.
   */
  private class ScreenStateReceiver extends BroadcastReceiver {
      private ScreenStateReceiver() {
      }

      @Override
      public void onReceive(Context context, Intent intent) {
          String action = intent.getAction();
          // Screen off cancels a pending refresh timer; screen on runs scheduleRefresh again,
          // which may first wait for visibility.
          if (Intent.ACTION_SCREEN_OFF.equals(action)) {
              AdController.this.cancelRefresh();
          } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
              AdController.this.scheduleRefresh();
          }
      }
  }

  /**
   * get() may return null, in which case the task does nothing.
   */
  private static final class RefreshTimerTask extends WeakRunnable<AdController> {
    public RefreshTimerTask(AdController adController) {
        super(adController);
    }

    @Override
    public void run() {
      AdController adController = get();
      if (adController == null) {
        return;
      }
      // Cleared before the request so that scheduleRefresh after the next load can post the timer
      // again.
      adController.refreshScheduled = false;

      // The refresh request passes null request data to RequestParams.
      adController.requestAd(null);
    }
  }

  /**
   * Each run calls scheduleRefresh again, which posts either another one-second recheck or the
   * refresh timer.
   */
  private static final class VisibilityCheckTask extends WeakRunnable<AdController> {
    public VisibilityCheckTask(AdController adController) {
      super(adController);
    }

    @Override
    public void run() {
      AdController adController = get();
      if (adController == null) {
        return;
      }
      adController.scheduleRefresh();
    }
  }
}
