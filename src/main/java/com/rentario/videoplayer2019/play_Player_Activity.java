/*
 * Runs a full-screen video player activity on ExoPlayer, loading media from the launch intent's
 * action: a shared list, one URL, or a passed folder list. Depending on SDK level, onStart or
 * onResume builds the player through initializePlayer, and onStop or onPause releases it. The last
 * window and position are kept in resumeWindow/resumePosition so a rebuilt player can return
 * there. Scrolls on the player view adjust seek, volume or brightness, and the seek is applied
 * through messageHandler when the finger lifts. Per-file stop times live in the maxplayer SQLite
 * table and drive a resume prompt for folder playback. A lock button hides the controls, and
 * unlocking can require watching a rewarded ad.
 */
package com.rentario.videoplayer2019;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.rentario.videoplayer2019.media.VideoItem;
import com.rentario.videoplayer2019.utils.AppConstants;
import com.rentario.videoplayer2019.utils.NetworkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.UUID;

public class play_Player_Activity extends Activity
    implements View.OnClickListener,
        ExoPlayer.EventListener,
        PlaybackControlView.VisibilityListener,
        RewardedVideoAdListener
{
    /**
     * One meter shared by every instance; it feeds adaptive track selection and the data source
     * factories that buildDataSourceFactory(true) returns.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * Installed as the process-wide CookieHandler in onCreate, so HTTP media requests carry
     * cookies under the policy set in the static block.
     */
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Runs on the main looper because both messages touch views or the player. onGestureEnd sends
     * what 3 and what 4.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Applies the seek a horizontal swipe chose, then sets -1 so a repeated message
                // does nothing.
                case 3:
                    if (pendingSeekPosition >= 0) {
                        playerView.getPlayer().seekTo((long) (int) pendingSeekPosition);
                        pendingSeekPosition = -1;
                    }
                    break;
                // Hides all four gesture overlays. onGestureEnd sends this 500 ms after the finger
                // lifts.
                case 4:
                    viewHelper.findView(R.id.app_video_volume_box)
                            .hide();
                    viewHelper.findView(R.id.app_video_brightness_box)
                            .hide();
                    viewHelper.findView(R.id.app_video_fastForward_box)
                            .hide();
                    viewHelper.findView(R.id.app_video_ratio_box)
                            .hide();
                    break;
            }
        }
    };
    private ImageButton videoButton;
    private ImageButton audioButton;
    private ImageButton moreButton;
    private ImageButton textButton;
    private ImageButton lockButton;
    private SimpleExoPlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    private Handler handler;
    private TrackGroupArray lastTrackGroups;
    private DefaultTrackSelector trackSelector;
    private TrackSelectionHelper trackSelectionHelper;
    private EventLogger eventLogger;
    private LinearLayout controlsContainer;
    private ImageButton ratioButton;
    private ViewHelper viewHelper;
    private int screenWidth;
    private AudioManager audioManager;
    /**
     * -1 means no baseline has been read for the current gesture. adjustBrightness reads one, and
     * onGestureEnd clears it.
     */
    private float initialBrightness = -1;
    /**
     * Same -1 sentinel as initialBrightness, holding the stream volume at the start of a vertical
     * swipe.
     */
    private int initialVolume = -1;
    private int maxVolume;
    /**
     * Target of an unfinished swipe seek in ms. Any negative value means no seek is pending.
     */
    private long pendingSeekPosition = -1;
    /**
     * Set after a player error, so the next initializePlayer reloads media into the existing
     * player. While it is set, position discontinuities also save the position.
     */
    private boolean needsInit;
    /**
     * Passed to setPlayWhenReady. releasePlayer copies the player's state back here, so a rebuilt
     * player keeps play or pause.
     */
    private boolean startAutoPlay;
    /**
     * Window and position to restore. resetPlaybackPosition sets -1 and C.TIME_UNSET, which means
     * there is nothing to restore.
     */
    private int resumeWindow;
    private long resumePosition;
    /**
     * 0 means unlocked and 1 means locked. LockClickListener is the only code that changes it.
     */
    int lockState = 0;
    /**
     * Opened in onCreate and closed in onDestroy. It holds the maxplayer table used by
     * savePlaybackTime and getSavedTime.
     */
    SQLiteDatabase database;
    /**
     * Set only for the "video_folder" action, as the window to start in.
     */
    int videoIndex;
    /**
     * Non-null only after a "video_folder" launch. onBackPressed saves a stop time only in that
     * case.
     */
    ArrayList<VideoItem> videoList;

    /**
     * Holds the "videoloaded" flag. onRewarded sets it, and LockClickListener checks it before
     * unlocking.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private LinearLayout controlsRoot;
    private RewardedVideoAd rewardedAd;
    /**
     * Resize mode handed to the player view. The ratio button cycles it 0, 1, 2, 3, then back to
     * 0.
     */
    private int ratioMode = 0;
    /**
     * showLockDialog replaces this with a fresh dialog each time, and onRewarded dismisses the
     * current one.
     */
    private Dialog lockDialog;

    static {
        // Cookies are accepted only from the server that set them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate and setContentView, so the window is full screen from its
        // first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        startAutoPlay = true;
        prefs = getSharedPreferences("X1",0);
        prefsEditor = prefs.edit();
        lockDialog = new Dialog(this);
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
         // Ads are set up only with a network. Any exception is swallowed so that playback setup
         // still continues.
         if(NetworkUtils.isNetworkAvailable(getApplication())) {
             try {
                 MobileAds.initialize(play_Player_Activity.this, AppConstants.ADMOB_APP_ID);
                 rewardedAd.setRewardedVideoAdListener(this);
                 loadRewardedAd();
             }
             catch (Exception e){

             }
         }

        // The first initializePlayer then finds no kept position and uses the intent's start
        // window.
        resetPlaybackPosition();
        this.dataSourceFactory = buildDataSourceFactory(true);

        handler = new Handler();
        // Only replaces the default handler when it differs, so recreating the activity installs
        // the same manager again.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        setContentView(R.layout.player_activity);
        View rootView = findViewById(R.id.root);



         // Opened with CREATE_IF_NECESSARY, so the first launch creates the file. The maxplayer
         // table is queried by savePlaybackTime and getSavedTime.
         database   = openOrCreateDatabase("max player", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        audioButton = (ImageButton) findViewById(R.id.btnAudio);
        moreButton = (ImageButton) findViewById(R.id.btnMore);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final PopupMenu popup = new PopupMenu(play_Player_Activity.this,moreButton);
                popup.getMenuInflater().inflate(R.menu.more_menu,popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Intent i;
                        // Items are matched by title text, so the titles in more_menu must equal
                        // these literals exactly. Any other item does nothing but still counts as
                        // handled.
                        switch (item.getTitle().toString())
                        {
                            case "Rate Us":
                                // Opens this app's own store page. If no activity handles the
                                // market scheme, the stack trace is printed and nothing else
                                // happens.
                                final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                                try {
                                        startActivity(marketIntent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                }
                                break;
                            case "More":
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(getString(R.string.more_app)));
                                startActivity(i);
                                break;
                            case "Privacy Policy":
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(getString(R.string.privacy)));
                                startActivity(i);
                                break;
                        }

                        return true;
                    }
                });
                popup.show();
            }
        });
        // controlsRoot and controlsContainer both point at the same layout. onClick tests parents
        // against controlsContainer, and the lock code toggles controlsRoot.
        controlsRoot = (LinearLayout) findViewById(R.id.controls_root);
        videoButton = (ImageButton) findViewById(R.id.btnVideo);
        textButton = (ImageButton) findViewById(R.id.btnText);
        lockButton = (ImageButton) findViewById(R.id.btnLock);
        playerView = ((SimpleExoPlayerView) findViewById(R.id.player_view));
        playerView.setControllerVisibilityListener(this);
        lockButton.setOnClickListener(new LockClickListener());
        rootView.setOnClickListener(this);
        controlsContainer = (LinearLayout) findViewById(R.id.controls_root);
        ratioButton = (ImageButton)findViewById(R.id.btnRatio);
        ratioButton.setOnClickListener(this);
        playerView.requestFocus();
        viewHelper = new ViewHelper(this);
        // Read once. onScroll compares the touch start against half of it to choose volume (right)
        // or brightness (left).
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Upper bound for the volume index, and the scale adjustVolume uses to turn swipe
        // fractions into steps.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Captured by the touch listener below. Its listener decides per touch whether a swipe
        // seeks, sets volume or sets brightness.
        GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());
        playerView.setClickable(true);
        // Every touch goes to the detector first. Only an ACTION_UP that the detector leaves
        // unconsumed ends the gesture. Returning false lets the view's own click handling
        // continue.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event))
                    return true;

                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        onGestureEnd();
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Fluent helper holding the last view found. Each findView replaces that view, so every show,
     * hide, setText or setImage must follow its own findView. Calls on a missing view, or on a
     * view of the wrong type, are ignored.
     */
    class ViewHelper {
        private final Activity activity;
        private View view;

        public ViewHelper(Activity activity) {
            this.activity = activity;
        }

        @SuppressLint("WrongConstant")
        public ViewHelper show() {
            if (view != null)
                view.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Stores whatever findViewById returns, null included, and later calls check for it.
         */
        public ViewHelper findView(int id) {
            view = activity.findViewById(id);
            return this;
        }

        public ViewHelper setText(CharSequence text) {
            if (view != null && view instanceof TextView)
                ((TextView) view).setText(text);
            return this;
        }
        @SuppressLint("WrongConstant")
        public ViewHelper hide() {
            if (view != null)
                view.setVisibility(View.GONE);
            return this;
        }

        public ViewHelper setImage(int resid) {
            if (view instanceof ImageView)
                ((ImageView) view).setImageResource(resid);
            return this;
        }
    }

    /**
     * Picks one direction per touch: the first scroll after onDown fixes horizontal or vertical
     * and left or right until the next touch.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean firstScroll;// 每次触摸屏幕后，第一次scroll的标志
        private boolean horizontalScroll;// 标定一次Scroll是否为左右滑动。
        // 设定为false则认为是上下滑动
        private boolean rightSide;

        @Override
        public boolean onDown(MotionEvent e) {
            firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
            return super.onDown(e);
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Deltas are measured from the touch start (e1), not from the last event. Each call
            // carries the total travel, and the adjust methods add it to the baseline read at
            // gesture start.
            float oldX = e1.getX();
            float oldY = e1.getY();
            float deltaY = oldY - e2.getY();
            float deltaX = oldX - e2.getX();

            if (firstScroll) {
                // Ties count as horizontal. Example: a first step of dx 5, dy 5 chooses seeking.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                rightSide = oldX > screenWidth * 0.5F;
                firstScroll = false;
            }
            if (horizontalScroll) {
                // Negated so a rightward swipe is positive. Example: view width 1000, finger from
                // x 200 to 700, deltaX -500, percent 0.5.
                adjustSeek(-deltaX / playerView.getWidth());
            } else {
                // deltaY is positive when the finger moves up, so upward raises the level.
                // Example: height 800, up 200, percent 0.25.
                float percent = deltaY / playerView.getHeight();
                if (rightSide)
                    adjustVolume(percent);
                else
                    adjustBrightness(percent);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return true;
        }

        /**
         * 单击
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Consuming the tap stops its ACTION_UP from reaching onGestureEnd, but a tap shows no
            // overlay and sets no seek.
            return true;
        }
    }

    /**
     * 手势结束
     */
    private void onGestureEnd() {
        // Clearing the baselines makes the next swipe read fresh volume and brightness values.
        initialVolume = -1;
        initialBrightness = -1;
        if (pendingSeekPosition >= 0) {
            // Removing first leaves at most one seek message queued. The seek runs at once, after
            // the finger lifts rather than during the swipe.
            messageHandler.removeMessages(3);
            messageHandler.sendEmptyMessage(3);
        }
        // Restarts the hide delay, so the overlays stay up until 500 ms after the latest gesture
        // end.
        messageHandler.removeMessages(4);
        messageHandler.sendEmptyMessageDelayed(4, 500);
    }

    /**
     * 调节进度
     */
    private void adjustSeek(float percent) {
        long position = playerView.getPlayer().getCurrentPosition();
        long duration = playerView.getPlayer().getDuration();
        // A full-width swipe moves at most 100000 ms, and never more than the time left, or when
        // rewinding the time played. Example: position 30000, duration 600000, swipe right over
        // half the width: deltaMax 100000, delta 50000, target 80000, label "+50s".
        long deltaMax = Math.min(100000, percent < 0 ? position : duration - position);
        long delta = (long) (deltaMax * percent);
        // The target can still fall outside 0..duration, so it is clamped below.
        pendingSeekPosition = position + delta;
        if (pendingSeekPosition > duration) {
            pendingSeekPosition = duration;
        } else if (pendingSeekPosition <= 0) {
            // At the lower clamp, delta becomes the real jump. Example: position 4000 with delta
            // -9000 gives target 0 and label "-4s".
            pendingSeekPosition = 0;
            delta = -position;
        }
        // The cast applies to delta before the division, and integer division truncates toward
        // zero. A jump under one second (delta 800 gives 0) leaves the overlay as it was.
        int showDelta = (int) delta / 1000;
        if (showDelta != 0) {
            viewHelper.findView(R.id.app_video_fastForward_box).show();
            // A negative number already carries its minus sign, so only positive values get a "+".
            String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
            viewHelper.findView(R.id.app_video_fastForward).setText(text + "s");
            viewHelper.findView(R.id.app_video_fastForward_target).setText(formatTime(pendingSeekPosition) + "/");
            viewHelper.findView(R.id.app_video_fastForward_all).setText(formatTime(duration));
        }

    }

    /**
     * Hours are not wrapped. Example: 3725000 ms is 3725 s, so 1 h, 2 min, 5 s, giving "01:02:05".
     * 125000 ms gives "02:05".
     */
    private String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000L);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 调节亮度
     */

    private void adjustBrightness(float percent) {
        // A window brightness of -1 follows the system setting. Any value of zero or less uses 0.5
        // as the baseline, so the first swipe starts mid-range.
        if (initialBrightness < 0) {
            initialBrightness = getWindow().getAttributes().screenBrightness;
            if (initialBrightness <= 0.0f) {
                initialBrightness = 0.5f;
            } else if (initialBrightness < 0.01f) {
                initialBrightness = 0.01f;
            }
        }
        Log.d(this.getClass().getSimpleName(), "brightness:" + initialBrightness + ",percent:" + percent);
        viewHelper.findView(R.id.app_video_brightness_box).show();
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The result is clamped to 0.01..1. Example: baseline 0.5, percent 0.25 gives 0.75, shown
        // as "75%".
        lpa.screenBrightness = initialBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        viewHelper.findView(R.id.app_video_brightness).setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }

    /**
     * 调节音量
     */
    private void adjustVolume(float percent) {
        // The stream volume is read only once per gesture. Each later scroll event is then
        // relative to that baseline, not to the last value set.
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0)
                initialVolume = 0;
        }
        // The fraction becomes whole steps, truncated, and is clamped to 0..maxVolume. Example:
        // maxVolume 15, baseline 6, percent 0.25: (int) 3.75 is 3, so index 9, shown as 60%.
        int index = (int) (percent * maxVolume) + initialVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 显示音量
        int i = (int) (index * 1.0 / maxVolume * 100);
        // A zero percentage shows "off" and the muted icon.
        String text = i + "%";
        if (i == 0) {
            text = "off";
        }
        viewHelper.findView(R.id.app_video_volume_icon).setImage(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        // The other two boxes are hidden so the volume box shows alone while a swipe changes the
        // volume.
        viewHelper.findView(R.id.app_video_brightness_box).hide();
        viewHelper.findView(R.id.app_video_ratio_box).hide();
        viewHelper.findView(R.id.app_video_volume_box).show();
        viewHelper.findView(R.id.app_video_volume).setText(text).show();
    }
    private void onEnded()
    {
    }

    /**
     * Below API 18 there is no DRM support here, and null makes the player run without a session
     * manager.
     */
    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // The array holds name/value pairs. Stopping at length - 1 drops an unpaired last
            // entry. Example: length 5 sets pairs (0,1) and (2,3) and ignores entry 4.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        // Errors from the session manager are reported through handler to eventLogger.
        return new DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,handler, eventLogger);
    }

    /**
     * Delegates to the application class. true adds the shared bandwidth meter, so transfers feed
     * adaptive track selection.
     */
    private DataSource.Factory buildDataSourceFactory(boolean b) {
        return ((play_DemoApplication) this.getApplication()).buildDataSourceFactory(b ? bandwidthMeter : null);
    }
    /**
     * Each call asks for a new ad. The listener callbacks call it again after an ad is shown,
     * closed, or fails to load.
     */
    private void loadRewardedAd() {
        rewardedAd.loadAd(AppConstants.REWARDED_AD_UNIT_ID,
                new AdRequest.Builder().build());
    }
    private void showToast(String message) {

        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    private static boolean isBehindLiveWindow(ExoPlaybackException error) {
        // Only a source error is checked. The whole cause chain is walked, because the
        // matching exception may be wrapped.
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = error.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean b) {
        return ((play_DemoApplication) this.getApplication()).buildHttpDataSourceFactory(b ? bandwidthMeter : null);
    }
    /**
     * Works in two phases. A missing player is built first. Then media is loaded when the player
     * is new or needsInit is set, so a plain onStart with a live player does nothing.
     */
    @SuppressLint("WrongConstant")
    private void initializePlayer() {
        Intent intent = this.getIntent();
        // Checked before the player is created, because the media phase below needs to know
        // whether this call built it.
        boolean b = player == null;
        if (b) {
            AdaptiveTrackSelection.Factory a2 = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(a2);
            this.trackSelectionHelper = new TrackSelectionHelper(this.trackSelector, a2);
            this.lastTrackGroups = null;
            eventLogger = new EventLogger(trackSelector);

            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
            // DRM comes only from intent extras. On an unsupported scheme a toast appears and the
            // method returns with player still null, so a later onResume tries again.
            if (intent.hasExtra("drm_scheme_uuid")) {
                final UUID fromString = UUID.fromString(intent.getStringExtra("drm_scheme_uuid"));
                try {
                    drmSessionManager = this.buildDrmSessionManager(fromString, intent.getStringExtra("drm_license_url"), intent.getStringArrayExtra("drm_key_request_properties"));
                } catch (UnsupportedDrmException obj) {
                    int n = (Util.SDK_INT < 18) ? R.string.error_drm_not_supported : ((obj.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown);
                    this.showToastResource(n);
                    return;
                }
            } else {
                drmSessionManager = null;
            }
            (player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this, drmSessionManager, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER), trackSelector)).addListener(this);
            // eventLogger gets player, audio, video and metadata events, and it is also the
            // listener of every media source.
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.setMetadataOutput(eventLogger);
            playerView.setPlayer(player);
            // After a rebuild, this restores the play or pause state that releasePlayer kept.
            player.setPlayWhenReady(startAutoPlay);
        }
        if (b || needsInit) {
            // The seeks below save the position while needsInit is set, so the kept one is read
            // first. A player rebuilt after a stop or an error goes back to it, when it has one.
            final int keptWindow = resumeWindow;
            final long keptPosition = resumePosition;
            final String action = intent.getAction();
            // The shared list in Main_Activity becomes one window per entry. A single entry is
            // used directly and several are joined, so window index equals list index.
            if ("video_list".equals(action)) {
                final int intExtra = intent.getIntExtra("position", -1);
                final MediaSource[] array = new MediaSource[Main_Activity.allVideos.size()];
                for (int i = 0; i < Main_Activity.allVideos.size(); ++i) {
                    final Uri parse = Uri.parse(Main_Activity.allVideos.get(i).getPath());
                    array[i] = this.buildMediaSource(parse);
                }


                // prepare(source, false, false) keeps the position and state. The seekTo after it
                // chooses the starting window.
                this.player.prepare((array.length == 1) ? array[0] : new ConcatenatingMediaSource(array), false, false);
                // C.TIME_UNSET, here and in resetPlaybackPosition, marks "no position", so playback
                // starts at the window's default position.
                this.player.seekTo(intExtra, C.TIME_UNSET);
            }
            else if ("video_single".equals(action)){
                // One URL from the "url" extra, played from its default position in window 0.
                String videoPath = intent.getStringExtra("url");
                Uri    selectedVideoUri=Uri.parse(videoPath);
                final MediaSource[] array = new MediaSource[1];
                array[0] = buildMediaSource(selectedVideoUri);
                this.player.prepare(array[0], false, false);
                this.player.seekTo(0, C.TIME_UNSET);


            }
            else if ("video_folder".equals(action)){
                // Reads the start index, then the list serialized under "ARRAYLIST" inside the
                // "BUNDLE" bundle extra.
                videoIndex = intent.getIntExtra("position",-1);
                Bundle args = intent.getBundleExtra("BUNDLE");
                videoList = (ArrayList<VideoItem>) args.getSerializable("ARRAYLIST");
                final MediaSource[] array = new MediaSource[videoList.size()];
                for (int i = 0; i < videoList.size(); ++i) {
                    final Uri parse = Uri.parse(videoList.get(i).getPath());
                    array[i] = this.buildMediaSource(parse);
                }


                // Built once and captured by both dialog buttons, so either choice prepares the
                // same source.
                MediaSource s1 = (array.length == 1) ? array[0] : new ConcatenatingMediaSource(array);
                // A saved time greater than 0 offers a resume dialog. Media is prepared only after
                // a button is chosen. Both buttons prepare the same source and differ only in the
                // start position. A rebuilt player resumes without asking.
                if(keptPosition == C.TIME_UNSET && getSavedTime(videoList.get(videoIndex).getPath())>0) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(this);
                    builder.setTitle(videoList.get(videoIndex).getTitle());
                    builder.setMessage("Do you wish to resume from where you stopped?");
                    builder.setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            player.prepare(s1, false, false);
                            // Reads the saved time again and seeks to it in the chosen window.
                            player.seekTo(videoIndex, getSavedTime(videoList.get(videoIndex).getPath()));
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("Start over", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            player.prepare(s1, false, false);
                            player.seekTo(videoIndex, C.TIME_UNSET);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
                else {
                    this.player.prepare(s1, false, false);
                    this.player.seekTo(videoIndex, C.TIME_UNSET);
                }

            }
            if (keptPosition != C.TIME_UNSET) {
                this.player.seekTo(keptWindow, keptPosition);
            }
            // Clearing the flag stops onPositionDiscontinuity from saving positions until the next
            // error.
            needsInit = false;
            updateTrackButtons();
        }
    }

    /**
     * Util.inferContentType returns the library's stream type constants: 0 DASH, 1
     * SmoothStreaming, 2 HLS, 3 other, such as a plain file.
     */
    private MediaSource  buildMediaSource(final Uri uri) {
        final int b = Util.inferContentType(uri);
        switch (b) {
            case 3: {
                return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), handler, eventLogger);
            }
            case 2: {
                return new HlsMediaSource(uri, dataSourceFactory, handler, eventLogger);
            }
            case 0: {
                // The manifest is loaded without the bandwidth meter, and media chunks go through
                // the metered factory.
                return new DashMediaSource(uri, buildDataSourceFactory(false), new DefaultDashChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            }
            case 1: {
                return new SsMediaSource(uri, buildDataSourceFactory(false), new DefaultSsChunkSource.Factory(dataSourceFactory), handler, eventLogger);
            }
            default: {
                // Thrown out of initializePlayer, because no source type matches.
                throw new IllegalStateException("Unsupported type: " + b);
            }
        }
    }

    /**
     * Only acts while recovering from an error, so the saved position follows the player until
     * initializePlayer reloads media.
     */
    @Override
    public void onPositionDiscontinuity() {
        if (needsInit) {
            this.savePlaybackPosition();
        }
    }

    @Override
    public void onRepeatModeChanged(final int repeatMode) {

    }

    /**
     * Every state change refreshes the track buttons, since new tracks can become known when the
     * player gets ready.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            this.onEnded();
        }
        this.updateTrackButtons();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    /**
     * All three track buttons are hidden first, and the lock button is always shown. A button
     * appears again only when a renderer of its type has tracks.
     */
    @SuppressLint("WrongConstant")
    private void updateTrackButtons() {
        videoButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.VISIBLE);
        if (this.player == null) {
            return;
        }
        final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (currentMappedTrackInfo == null) {
            return;
        }
        for (int n = 0; n < currentMappedTrackInfo.length; ++n) {
            if (currentMappedTrackInfo.getTrackGroups(n).length != 0) {

                switch (this.player.getRendererType(n)) {
                    case C.TRACK_TYPE_AUDIO: {
                        // The tag stores the renderer index that onClick passes to the selection
                        // dialog. When two renderers share a type, the later one wins.
                        audioButton.setTag(n);
                        audioButton.setVisibility(View.VISIBLE);
                        audioButton.setOnClickListener((View.OnClickListener)this);
                        continue;
                    }
                    case C.TRACK_TYPE_VIDEO: {
                        videoButton.setTag(n);
                        videoButton.setVisibility(View.VISIBLE);
                        videoButton.setOnClickListener((View.OnClickListener)this);
                        continue;
                    }
                    case C.TRACK_TYPE_TEXT: {
                        textButton.setTag(n);
                        textButton.setVisibility(View.VISIBLE);
                        textButton.setOnClickListener((View.OnClickListener)this);
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
    }

    @Override
    public void onPlayerError(final ExoPlaybackException error) {
        // Only decoder initialization failures from a renderer produce a toast. Every other error
        // is handled without a message.
        final boolean isRendererError = error.type == ExoPlaybackException.TYPE_RENDERER;
        String errorString = null;
        if (isRendererError) {
            final Exception cause = error.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                final MediaCodecRenderer.DecoderInitializationException decoderException = (MediaCodecRenderer.DecoderInitializationException)cause;
                if (decoderException.decoderName != null) {
                    errorString = this.getString(R.string.error_instantiating_decoder, new Object[] { decoderException.decoderName });
                }
                else if (decoderException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = this.getString(R.string.error_querying_decoders);
                }
                else if (decoderException.secureDecoderRequired) {
                    errorString = this.getString(R.string.error_no_secure_decoder, new Object[] { decoderException.mimeType });
                }
                else {
                    errorString = this.getString(R.string.error_no_decoder, new Object[] { decoderException.mimeType });
                }
            }
        }
        if (errorString != null) {
            showToast(errorString);
        }
        // Set before either branch, so the next initializePlayer reloads media into the existing
        // player.
        needsInit = true;
        // A live stream that fell behind its window restarts at once from the default position,
        // since the kept position was cleared.
        if (isBehindLiveWindow(error)) {
            resetPlaybackPosition();
            initializePlayer();
        }
        else {
            // Keeps the position so that the reload on the next initializePlayer resumes there.
            savePlaybackPosition();
            updateTrackButtons();
            onEnded();
        }
    }

    @Override
    public void onTracksChanged(final TrackGroupArray lastTrackGroups, final TrackSelectionArray trackSelections) {
        this.updateTrackButtons();
        // The parameter shadows the field. The field stores the last group array warned about, so
        // unchanged tracks do not toast again.
        if (lastTrackGroups != this.lastTrackGroups) {
            final MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo != null) {
                if (currentMappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    this.showToastResource(R.string.error_unsupported_video);
                }
                if (currentMappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    this.showToastResource(R.string.error_unsupported_audio);
                }
            }
            this.lastTrackGroups = lastTrackGroups;
        }
    }

    private void showToastResource(final int n) {
        showToast(this.getString(n));
    }

    @Override
    public void onClick(final View view) {
        // Only buttons inside the control bar are handled. Clicks from any other registered view
        // return here.
        if (view.getParent() != this.controlsContainer) {
            return;
        }
        if(view.getId() == R.id.btnRatio){
            // Cycles through four modes. Example: 3 + 1 is 4, which wraps to 0.
            ratioMode+=1;
            if(ratioMode > 3) ratioMode = 0;
            playerView.setResizeMode(ratioMode);

        }
        else if (this.trackSelector.getCurrentMappedTrackInfo() != null) {
            // The tag holds the renderer index set in updateTrackButtons. With no mapped track
            // info, none of these dialogs open.
            if( (((ImageButton)view).getId())==R.id.btnAudio)
            {
                this.trackSelectionHelper.showSelectionDialog(this, "Audio", this.trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
            }
            else if( (((ImageButton)view).getId())==R.id.btnVideo)
            {
                this.trackSelectionHelper.showSelectionDialog(this, "Video", this.trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
            }
            else if( (((ImageButton)view).getId())==R.id.btnText)
            {
                this.trackSelectionHelper.showSelectionDialog(this, "Text", this.trackSelector.getCurrentMappedTrackInfo(), (Integer) view.getTag());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        // The activity handles a key first, and only unhandled keys go to the player view as media
        // keys.
        return super.dispatchKeyEvent(keyEvent) || this.playerView.dispatchMediaKeyEvent(keyEvent);
    }

    /**
     * Releases now and stores the new intent. The next initializePlayer, from onStart or onResume,
     * loads the new media from its start.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        this.releasePlayer();
        startAutoPlay = true;
        resetPlaybackPosition();
        this.setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        // A first result of 0 is PERMISSION_GRANTED. Anything else, including an empty result,
        // shows a toast and closes the activity.
        if (array2.length > 0 && array2[0] == 0) {
            this.initializePlayer();
            return;
        }
        this.showToastResource(R.string.storage_permission_denied);
        this.finish();
    }

    /**
     * On API 18 and above the player lives from onStart to onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 17) {
            this.initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 17 and below the player lives from onResume to onPause. On newer versions this
        // only rebuilds a player that onStart could not create.
        if (Util.SDK_INT <= 17 || player == null) {
            this.initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 17) {
            this.releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 17) {
            this.releasePlayer();
        }
    }
    @Override
    public void onDestroy() {
        // The database is closed here, so the saved-time methods must not run after this point.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Saves the stop time of the file in the current window, keyed by its path. Only folder
        // playback has a list to map the window to.
        if (videoList != null) {
            savePlaybackTime(videoList.get(player.getCurrentWindowIndex()).getPath(),player.getCurrentPosition());
        }
        player.stop();
        super.onBackPressed();
    }

    /**
     * Captures the play state and position before release. Clearing the selector, helper and
     * logger makes initializePlayer build fresh ones with the next player.
     */
    private void releasePlayer() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            savePlaybackPosition();
            player.release();
            player = null;
            trackSelector = null;
            trackSelectionHelper = null;
            eventLogger = null;
        }
    }
    private void savePlaybackPosition() {
        this.resumeWindow = player.getCurrentWindowIndex();
        // A non-seekable window keeps C.TIME_UNSET, so the rebuild starts at the default position.
        // Negative positions are raised to 0.
        this.resumePosition = (player.isCurrentWindowSeekable() ? Math.max(0L, player.getCurrentPosition()) : C.TIME_UNSET);
    }
    private void resetPlaybackPosition() {
        resumeWindow = -1;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * One row per path: a select decides between update and insert. The time is passed as text,
     * and any database exception is printed and ignored.
     */
    @SuppressLint("WrongConstant")
    public void savePlaybackTime(String key, long time)
    {
        try {
            String query = "SELECT * FROM maxplayer  where id = ? ";
            Cursor cursor = database.rawQuery(query, new String[]{key});
            boolean isAlreadyAdded = false;
            // The loop only detects whether a row exists. Its rows are not read.
            while (cursor.moveToNext())
            {
                isAlreadyAdded = true;
            }
            cursor.close();
            if(isAlreadyAdded)
            {
                query = "update maxplayer set time = ? where id = ?";
                database.execSQL(query, new Object[]{String.valueOf(time), key});

            }
            else
            {
                query = "insert into maxplayer(id,time) values(?,?)";
                database.execSQL(query, new Object[]{key, String.valueOf(time)});
            }

        }
        catch (Exception e){e.printStackTrace();}

    }
    /**
     * Column 1 is read as the time, matching the (id, time) order of the insert. Returns 0 when
     * there is no row or on error, and 0 means no resume prompt.
     */
    @SuppressLint("WrongConstant")
    public int getSavedTime(String key)
    {
        int v = 0;
        try {
            String query = "SELECT * FROM maxplayer  where id = ? ";
            Cursor cursor = database.rawQuery(query, new String[]{key});

            if (cursor.moveToNext())
            {
                cursor.getString(0);
                v = cursor.getInt(1);

            }
            cursor.close();

        }
        catch (Exception e){e.printStackTrace();}
        return v;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override
    public void onLoadingChanged(final boolean isLoading) {
    }

    @Override
    public void onVisibilityChange(final int visibility) {
        this.controlsContainer.setVisibility(visibility);
    }

    /**
     * Requests the next ad as soon as this one starts, so one is ready for the next unlock.
     */
    @Override
    public void onRewardedVideoStarted() {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    /**
     * Any nonzero flag lets later unlocks skip the dialog. Stored in SharedPreferences, it
     * persists across launches. The lock itself stays on until the button is tapped again.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        prefsEditor.putInt("videoloaded",11);
        prefsEditor.commit();
        prefsEditor.apply();
        lockDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.w("sbgsbgsbsgs","Not show");    }

    /**
     * Retries immediately after each failure.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedAd();
        Log.w("sbgsbgsbsgs","Fail");
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Locking disables touches and the controller and hides the control bar. Unlocking is gated by
     * the "videoloaded" flag.
     */
    class LockClickListener implements View.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v)
        {

            if(lockState == 0)
            {
                playerView.setEnabled(false);
                playerView.setUseController(false);
                controlsRoot.setVisibility(View.GONE);
                lockButton.setImageResource(R.drawable.ic_lock_outline_black_24dp);
                lockState = 1;
            }
            else
            {
                // With the flag still 0 and a network up, the ad dialog opens and the player stays
                // locked. Offline, or once rewarded, the controls come back at once.
                if((prefs.getInt("videoloaded",0))==0 && NetworkUtils.isNetworkAvailable(getApplicationContext())) {



                    showLockDialog(play_Player_Activity.this);
                }
                else {
                    playerView.setUseController(true);
                    // The listener is set again so the control bar follows the controller's
                    // visibility.
                    playerView.setControllerVisibilityListener(play_Player_Activity.this);
                    playerView.setEnabled(true);
                    controlsRoot.setVisibility(View.VISIBLE);
                    lockButton.setImageResource(R.drawable.ic_lock_open_black_24dp);
                    lockState = 0;
                }

            }
        }
    }

    /**
     * Builds a new dialog on each call. It is not cancelable, so only its two buttons or a reward
     * close it.
     */
    public void showLockDialog(final Activity activity) {


        lockDialog = new Dialog(activity);
        lockDialog.setCancelable(false);
        lockDialog.setContentView(R.layout.watch_video_lock);

        lockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cancle = (Button) lockDialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockDialog.dismiss();
            }
        });

        Button watch = (Button) lockDialog.findViewById(R.id.watch);
        // Shows the ad when online and loaded, and otherwise closes the dialog. Offline it also
        // toasts that the internet is not connected.
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    if(NetworkUtils.isNetworkAvailable(getApplication()))

                        if (rewardedAd.isLoaded())
                            rewardedAd.show();
                        else
                            lockDialog.dismiss();
                    else {
                        lockDialog.dismiss();
                        android.widget.Toast.makeText(getApplicationContext(), "Internet Not Connected...", android.widget.Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e){e.printStackTrace();}
                // Runs after every branch, so the dialog closes even when the ad starts.
                lockDialog.dismiss();
            }
        });


        lockDialog.show();


    }
}
