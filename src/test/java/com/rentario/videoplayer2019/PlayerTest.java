/*
 * Robolectric tests of the player screen: where it starts and keeps its place, the resume prompt,
 * and drags for seeking, volume and brightness. They also cover the lock and its reward gate, the
 * resize and track buttons, the more menu, view intents, DRM setup and the toasts for playback
 * errors. Most tests reach the player as a user would: playIntent opens Movies and taps holiday,
 * so the player gets the folder's two videos with holiday at index 1. The player is read from the
 * activity by reflection.
 */
package com.rentario.videoplayer2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * holiday has one video track and two audio tracks tagged eng and fra, which the track dialog
     * test uses.
     */
    private File holiday;

    @Before
    public void setUp() throws Exception {
        Host.setUp(true);
        holiday = Host.video("Movies", "holiday.mp4", 65000, "vide:avc1", "soun:mp4a:eng", "soun:mp4a:fra");
        // clip sorts first, so holiday is index 1 in the folder's playlist.
        Host.video("Movies", "clip.mp4", 5000, "vide:avc1");
    }

    @Test
    public void videoOpensThePlayerOnItsFolderAtThatVideo() throws Exception {
        // setup() runs create, start and resume, so the player is already built.
        ActivityController<play_Player_Activity> controller = Robolectric.buildActivity(play_Player_Activity.class, playIntent()).setup();
        SimpleExoPlayer player = player(controller.get());
        // Index 1 is holiday in the playlist [clip, holiday], and the duration matches the header
        // written in setUp.
        assertEquals(1, player.getCurrentWindowIndex());
        assertEquals(65000, player.getDuration());
        // Playback starts on its own, with no tap.
        assertTrue(player.getPlayWhenReady());
        // Advances the main looper's clock by 5 s of playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Runs the activity down to stopped and back up; the checks below show that the same video
        // and about the same 5 s position come back.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, player(controller.get()).getCurrentWindowIndex());
        assertEquals(5000, player(controller.get()).getCurrentPosition(), 100);
    }

    @Test
    public void savedTimeOffersResumeAndStartOverAndBackSavesTheTime() throws Exception {
        play_Player_Activity activity = playFromFolder();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long saved = player(activity).getCurrentPosition();
        // Back stores the current time and finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent again = activity.getIntent();
        activity = Robolectric.buildActivity(play_Player_Activity.class, again).setup().get();
        // Reopening the same video with a stored time asks whether to resume.
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you wish to resume from where you stopped?", ((TextView) resume.findViewById(android.R.id.message)).getText().toString());
        // Resume returns to holiday within 100 ms of where it was left.
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(1, player(activity).getCurrentWindowIndex());
        assertEquals(saved, player(activity).getCurrentPosition(), 100);
        activity = Robolectric.buildActivity(play_Player_Activity.class, again).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        // Start over begins at 0.
        assertEquals(0, player(activity).getCurrentPosition(), 100);
        // Moves to clip, window 0, at 2 s, so the time saved on back now belongs to clip.
        player(activity).seekTo(0, 2000);
        activity.onBackPressed();
        // Opened at position 0, which is clip, the resume prompt restores clip's 2 s.
        activity = Robolectric.buildActivity(play_Player_Activity.class, new Intent(again).putExtra("position", 0)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(0, player(activity).getCurrentWindowIndex());
        assertEquals(2000, player(activity).getCurrentPosition(), 100);
    }

    @Test
    public void dragsSeekSetTheVolumeAndTheBrightnessAndTheOverlaysHide() throws Exception {
        play_Player_Activity activity = playFromFolder();
        View view = activity.findViewById(R.id.player_view);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        // The play/pause key pauses the player, so the seeks below are not moved on by playback.
        assertFalse(player(activity).getPlayWhenReady());
        player(activity).seekTo(0);
        // A 220 px drag to the left from position 0 cannot seek before the start.
        drag(view, 240, 200, 20, 200);
        assertEquals(0, player(activity).getCurrentPosition());
        // A 160 px drag to the right seeks forward. The overlay shows +32s, the target 00:32 and
        // the total 01:05, while the player lands at 32500 ms, so the labels drop the half second.
        drag(view, 80, 200, 240, 200);
        assertEquals("+32s", text(activity, R.id.app_video_fastForward));
        assertEquals("00:32/", text(activity, R.id.app_video_fastForward_target));
        assertEquals("01:05", text(activity, R.id.app_video_fastForward_all));
        assertEquals(32500, player(activity).getCurrentPosition());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A vertical drag at x 240 sets the volume: 94 px up raises it from 5 to 8, and the label
        // shows that level as 53%.
        drag(view, 240, 300, 240, 206);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("53%", text(activity, R.id.app_video_volume));
        // At x 80 the same kind of drag sets brightness: 141 px up gives 80%, written to the
        // window as 0.8.
        drag(view, 80, 300, 80, 159);
        assertEquals("80%", text(activity, R.id.app_video_brightness));
        assertEquals(0.8f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_video_brightness_box).getVisibility());
        // After 500 ms with no gesture, the brightness and seek overlays are hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.findViewById(R.id.app_video_brightness_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_video_fastForward_box).getVisibility());
    }

    @Test
    public void lockHidesTheControlsAndUnlocksOfflineOrAfterARewardElseAsksToWatch() throws Exception {
        play_Player_Activity activity = playFromFolder();
        View lock = activity.findViewById(R.id.btnLock);
        View controls = activity.findViewById(R.id.controls_root);
        // A drag with no movement is a tap; the first tap hides the controls.
        drag(activity.findViewById(R.id.player_view), 160, 200, 160, 200);
        assertEquals(View.GONE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A second tap, 500 ms later, shows the controls again.
        drag(activity.findViewById(R.id.player_view), 160, 200, 160, 200);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Locking hides the controls and disables the player view.
        lock.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(activity.findViewById(R.id.player_view).isEnabled());
        // Unlocking while online asks the user to watch an ad first; cancel leaves the screen
        // locked.
        lock.performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        watch.findViewById(R.id.cancle).performClick();
        assertFalse(watch.isShowing());
        assertEquals(View.GONE, controls.getVisibility());
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, NetworkUtils reports offline and the unlock needs no ad.
        shadowOf(network).setActiveNetworkInfo(null);
        lock.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertTrue(activity.findViewById(R.id.player_view).isEnabled());
        shadowOf(network).setActiveNetworkInfo(online);
        // Locks again, now back online.
        lock.performClick();
        // A reward from the rewarded ad lets the next press unlock without the dialog.
        activity.onRewarded(new com.google.android.gms.ads.reward.RewardItem() {
        });
        lock.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void ratioCyclesTheResizeModes() throws Exception {
        play_Player_Activity activity = playFromFolder();
        SimpleExoPlayerView view = activity.findViewById(R.id.player_view);
        StringBuilder modes = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each press moves to the next resize mode; four presses pass through 1, 2 and 3 and
            // come back to 0.
            activity.findViewById(R.id.btnRatio).performClick();
            modes.append(view.getResizeMode());
        }
        assertEquals("1230", modes.toString());
    }

    @Test
    public void trackButtonsShowForTheTracksAndTheirDialogAppliesTheChoice() throws Exception {
        play_Player_Activity activity = playFromFolder();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnVideo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAudio).getVisibility());
        // No text track was written, so the text button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnText).getVisibility());
        activity.findViewById(R.id.btnAudio).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Auto comes first, then one item per audio track, each labelled with its format.
        assertEquals("Auto, mp4a, eng, mp4a, fra", String.join(", ", shadowOf(dialog).getItems()));
        // Item 2 is the second audio track, which TrackSelectionHelper maps to pair index 1, in
        // its own group.
        shadowOf(dialog).clickOnItem(2);
        DefaultTrackSelector selector = ReflectionHelpers.getField(activity, "trackSelector");
        // Renderer 1 is the renderer the audio button lists; its override must name group 1.
        assertEquals(1, selector.getSelectionOverride(1, selector.getCurrentMappedTrackInfo().getTrackGroups(1)).groupIndex);
    }

    @Test
    public void moreMenuOpensItsLinks() throws Exception {
        play_Player_Activity activity = playFromFolder();
        activity.findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu items in order: the app's store page, the more-apps link and the privacy page,
        // each started as a view of that address.
        String[] links = {"market://details?id=com.rentario.videoplayer2019", activity.getString(R.string.more_app),
                activity.getString(R.string.privacy)};
        for (int i = 0; i < links.length; i++) {
            MenuItem item = popup.getMenu().getItem(i);
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void viewIntentsPlayInListModeWhenInTheLibraryElseAlone() throws Exception {
        Uri media = null;
        // Finds holiday's row in the media store and builds its content URI from the row's first
        // column.
        Cursor videos = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (videos.moveToNext()) {
            if (videos.getString(videos.getColumnIndex("_data")).equals(holiday.getPath())) {
                media = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.getString(0));
            }
        }
        // A media-store URI, a plain path and an encoded path must all resolve to the library file
        // and open list mode at holiday, index 1.
        for (Uri uri : new Uri[]{media, Uri.parse(holiday.getPath()), Uri.parse(Uri.encode(holiday.getPath()))}) {
            Intent play = openWith(uri);
            assertEquals("video_list", play.getAction());
            assertEquals(1, play.getIntExtra("position", -1));
        }
        // A file under the app's own files folder is not in the library, so it plays alone from
        // its path.
        File outside = Host.video(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "other.mp4", 9000, "vide:avc1");
        Intent play = openWith(Uri.parse(outside.getPath()));
        assertEquals("video_single", play.getAction());
        assertEquals(outside.getPath(), play.getStringExtra("url"));
        assertEquals(9000, player(Robolectric.buildActivity(play_Player_Activity.class, play).setup().get()).getDuration());

        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // For a content URI with no file path, the main screen copies the attachment into Download
        // under the name the provider gives.
        Robolectric.setupContentProvider(Attachments.class, "gmail-ls");
        play = openWith(Uri.parse("content://gmail-ls/messages/1/attachments/0"));
        // The provider's name, ../other.mp4, ends up as Download/other.mp4, and the copy has the
        // source's length.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/other.mp4").getPath(), play.getStringExtra("url"));
        assertEquals(outside.length(), new File(play.getStringExtra("url")).length());
    }

    /** A mail app's attachment provider: one attachment, the file other.mp4 of the app's files. */
    public static class Attachments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // addRow needs one value per projected column, so this provider expects a one-column
            // projection; the test above expects the value to be used as the file name.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"../other.mp4"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Serves the bytes read-only from the same files folder the test wrote other.mp4 into.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "other.mp4"), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @Config(shadows = DeviceDrm.class)
    public void drmExtrasBuildTheSessionManagerForASchemeTheDeviceHas() throws Exception {
        // A scheme the shadowed device supports, plus a license URL: the player must build with no
        // error toast.
        Intent drm = new Intent("video_single").putExtra("url", holiday.getPath())
                .putExtra("drm_scheme_uuid", DeviceDrm.SCHEME.toString()).putExtra("drm_license_url", "http://localhost/license");
        play_Player_Activity activity = Robolectric.buildActivity(play_Player_Activity.class, drm).setup().get();
        // No toast at all means the DRM session manager was built without error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(65000, player(activity).getDuration());
    }

    /** The device's DRM: it has one scheme. */
    @Implements(MediaDrm.class)
    public static class DeviceDrm {
        /**
         * The only scheme this shadow reports as supported.
         */
        static final UUID SCHEME = new UUID(0x1077efecc0b24d02L, 0xace33c1e52e2fb4bL);

        @Implementation
        protected static boolean isCryptoSchemeSupported(UUID uuid) {
            // Any other UUID is reported as unsupported.
            return SCHEME.equals(uuid);
        }
    }

    @Test
    public void playerErrorsToastTheirReasons() throws Exception {
        // Built with a random scheme and no license URL; the expected toast is the
        // unsupported-scheme one.
        Intent drm = new Intent("video_single").putExtra("url", holiday.getPath())
                .putExtra("drm_scheme_uuid", UUID.randomUUID().toString());
        play_Player_Activity activity = Robolectric.buildActivity(play_Player_Activity.class, drm).setup().get();
        assertEquals(activity.getString(R.string.error_drm_unsupported_scheme), ShadowToast.getTextOfLatestToast());
        // On that error no player is created.
        assertNull(player(activity));

        activity = playFromFolder();
        // Four renderer failures, one per reason: a named decoder that failed to start, a failed
        // decoder query, a missing secure decoder and a missing decoder.
        Exception[] causes = {new DecoderInitializationException("video/avc", false, "OMX.avc", null),
                new DecoderInitializationException("video/avc", false, null, new MediaCodecUtil.DecoderQueryException()),
                new DecoderInitializationException("video/avc", true, null, null),
                new DecoderInitializationException("video/avc", false, null, null)};
        // The toasts come in the same order; the decoder name or MIME type is filled into the
        // first, third and fourth.
        String[] toasts = {activity.getString(R.string.error_instantiating_decoder, "OMX.avc"),
                activity.getString(R.string.error_querying_decoders),
                activity.getString(R.string.error_no_secure_decoder, "video/avc"),
                activity.getString(R.string.error_no_decoder, "video/avc")};
        for (int i = 0; i < causes.length; i++) {
            // Called directly, the way the player reports a renderer error.
            activity.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_RENDERER, causes[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // Opening a video whose codec entry is xvid must toast that the video is unsupported.
        File odd = Host.video("Movies", "odd.mp4", 1000, "vide:xvid", "soun:mp4a");
        Robolectric.buildActivity(play_Player_Activity.class, new Intent("video_single").putExtra("url", odd.getPath())).setup();
        assertEquals(activity.getString(R.string.error_unsupported_video), ShadowToast.getTextOfLatestToast());
    }

    private static Intent openWith(Uri uri) throws InterruptedException {
        // Sends the URI to the main screen as a view intent and returns what the screen started,
        // the player intent.
        Main_Activity main = Host.startMain(new Intent(Intent.ACTION_VIEW, uri));
        return shadowOf(main).getNextStartedActivity();
    }

    private static play_Player_Activity playFromFolder() throws InterruptedException {
        return Robolectric.buildActivity(play_Player_Activity.class, playIntent()).setup().get();
    }

    private static Intent playIntent() throws InterruptedException {
        // Only Movies exists in these tests, so folder row 0 is Movies and video row 1 is holiday.
        Main_Activity main = Host.startMain(new Intent());
        RecyclerView folders = main.findViewById(R.id.rvList);
        Host.rows(folders);
        folders.getChildAt(0).findViewById(R.id.cardView).performClick();
        List_Activity list = Robolectric.buildActivity(List_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView videos = list.findViewById(R.id.rvList);
        Host.rows(videos);
        videos.getChildAt(1).findViewById(R.id.cardView).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static SimpleExoPlayer player(play_Player_Activity activity) {
        // A private field read by reflection; it is null when the player was not built.
        return ReflectionHelpers.getField(activity, "player");
    }

    private static String text(play_Player_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger's drag from one point to another, then its lift. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All four events share one down time and are 10 ms apart, so they form one gesture.
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // The midpoint move gives the gesture two steps of movement before the lift.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs the work the gesture posted to the main thread.
        Host.idle();
    }
}
