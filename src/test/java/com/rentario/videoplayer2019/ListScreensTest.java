/*
 * Robolectric tests of the folder screen and a folder's video list: loading once the storage
 * permission is granted, folder and video rows, search, the row menus, delete, the exit dialog and
 * a dialog that can be hidden per id. Each test starts from Host.setUp, which clears the shared
 * static lists, then writes three MP4 headers into two folders of external storage. The screens
 * are driven through their views and the intents they start. Rows are read through Host.rows,
 * which lays the list out first so that rows exist.
 */
package com.rentario.videoplayer2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.onesignal.OneSignal;
import com.rentario.videoplayer2019.ads.AdBannerFragment;
import com.rentario.videoplayer2019.ads.AppConstants;
import com.rentario.videoplayer2019.media.VideoItem;
import com.selbenor.base.DontShowAgainDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Kept for the file and path checks; it is the longer of the two Movies videos.
     */
    private File holiday;

    @Before
    public void setUp() throws Exception {
        Host.setUp(true);
        // Durations are in milliseconds: 65000 shows as 1:05, 5000 as 0:05, and birthday's 3725000
        // (1 h, 2 min, 5 s) as 1:02:05.
        holiday = Host.video("Movies", "holiday.mp4", 65000, "vide:avc1", "soun:mp4a");
        Host.video("Movies", "clip.mp4", 5000, "vide:avc1");
        Host.video("Camera", "birthday.mp4", 3725000, "vide:avc1");
    }

    @Test
    public void startShowsTheFoldersWithTheirCounts() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        assertEquals("Videos", text(main.findViewById(R.id.title)));
        // Folders come in name order with their video counts; Movies counts two because holiday
        // and clip share it.
        assertEquals("Camera | 1  Videos, Movies | 2  Videos", Host.rows(main.findViewById(R.id.rvList)));
    }

    @Test
    public void startAsksForThePermissionsAndLoadsOnceTheyAreGranted() throws Exception {
        // The permissions are denied before start, so the screen must ask for them instead of
        // loading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Main_Activity main = Host.startMain(new Intent());
        assertNull(Main_Activity.videoFolders);
        // Request code 1 is the code passed back in the results below.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED; a denial leaves the lists unloaded.
        main.onRequestPermissionsResult(1, new String[0], new int[]{-1});
        Host.idle();
        assertNull(Main_Activity.videoFolders);
        // 0 is PERMISSION_GRANTED. The load then runs off the main thread, so the loop polls for
        // it in up to 500 steps of 10 ms.
        main.onRequestPermissionsResult(1, new String[0], new int[]{0});
        for (int i = 0; i < 500 && Main_Activity.videoFolders == null; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertEquals("Camera | 1  Videos, Movies | 2  Videos", Host.rows(main.findViewById(R.id.rvList)));
    }

    @Test
    public void startAddsTheBannerRequestsAnAdAndSetsUpNotifications() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.myContainer_fbBanner) instanceof AdBannerFragment);
        // rewardedAd is a private field, read by reflection; the ad unit it was made for must be
        // the list screens' id.
        assertEquals(AppConstants.REWARDED_AD_ID, ((RewardedVideoAd) ReflectionHelpers.getField(main, "rewardedAd")).adUnitId);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.settings.displayOption);
        // Row 1 is Movies, because folders are in name order.
        List_Activity list = openFolder(main, 1);
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.myContainer_fbBanner) instanceof AdBannerFragment);
    }

    @Test
    public void mainSearchFiltersAllVideosAndClosingBringsTheFoldersBack() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        SearchView search = main.findViewById(R.id.search);
        search.setIconified(false);
        // Search covers every video in every folder, not the folder rows; each title here contains
        // an i.
        search.setQuery("i", false);
        assertEquals("birthday | 1:02:05, clip | 0:05, holiday | 1:05", Host.rows(main.findViewById(R.id.rvList)));
        // Upper case still matches, so the filter ignores case.
        search.setQuery("HOLI", false);
        assertEquals("holiday | 1:05", Host.rows(main.findViewById(R.id.rvList)));
        // An empty query brings the folder rows back even while the search stays open.
        search.setQuery("", false);
        assertEquals("Camera | 1  Videos, Movies | 2  Videos", Host.rows(main.findViewById(R.id.rvList)));
        search.setIconified(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.title).getVisibility());
        assertEquals("Camera | 1  Videos, Movies | 2  Videos", Host.rows(main.findViewById(R.id.rvList)));
        search.setIconified(false);
        // Row 1 of this result is clip; deleting it from a search result also removes it from the
        // rows on screen.
        search.setQuery("i", false);
        row(main.findViewById(R.id.rvList), 1).findViewById(R.id.opmenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("birthday | 1:02:05, holiday | 1:05", Host.rows(main.findViewById(R.id.rvList)));
    }

    @Test
    public void folderMenuShowsTheFoldersNameAndPath() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        row(main.findViewById(R.id.rvList), 1).findViewById(R.id.opmenu).performClick();
        // Row 1 is Movies, so its path is holiday's parent folder.
        assertEquals("Folder Name :Movies\nFolder Path   :" + holiday.getParent(), text(ShadowDialog.getLatestDialog().findViewById(R.id.ld_message)));
    }

    @Test
    public void folderOpensItsVideosAndUpAndBackReturn() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        List_Activity list = openFolder(main, 1);
        // Opening a folder finishes the folder screen; up and back below start it anew.
        assertTrue(main.isFinishing());
        assertEquals("Movies", text(list.findViewById(R.id.title)));
        assertEquals("clip | 0:05, holiday | 1:05", Host.rows(list.findViewById(R.id.rvList)));
        assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
        assertEquals(Main_Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // 64 zero bytes hold no MP4 header, so this file has no duration to show.
        java.nio.file.Files.write(new File(holiday.getParentFile().getParentFile(), "Camera/broken.mp4").toPath(), new byte[64]);
        list = openFolder(Host.startMain(new Intent()), 0);
        // The unreadable file still gets a row, with an empty time.
        assertEquals("birthday | 1:02:05, broken | ", Host.rows(list.findViewById(R.id.rvList)));
        list.onBackPressed();
        assertEquals(Main_Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderSearchFiltersItsVideosAndBackClosesItFirst() throws Exception {
        List_Activity list = openFolder(Host.startMain(new Intent()), 1);
        SearchView search = list.findViewById(R.id.search);
        search.setIconified(false);
        search.setQuery("i", false);
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Lays out the rows of the first query, so the second filter replaces rows that are
        // already bound.
        Host.layOut(rows);
        search.setQuery("HOL", false);
        assertEquals("holiday | 1:05", Host.rows(rows));
        row(rows, 0).findViewById(R.id.cardView).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        // The player gets a list and a position. The check is that the position picks holiday out
        // of that list, whatever row holiday had on screen.
        assertEquals("holiday", ((java.util.List<VideoItem>) play.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST"))
                .get(play.getIntExtra("position", -1)).getTitle());
        // Back with the search open only closes the search; the screen stays and the folder's full
        // list returns.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.title).getVisibility());
        assertEquals("clip | 0:05, holiday | 1:05", Host.rows(list.findViewById(R.id.rvList)));
    }

    @Test
    public void videoMenuInfoShowsTheVideosNameAndPath() throws Exception {
        List_Activity list = openFolder(Host.startMain(new Intent()), 1);
        // Row 1 of Movies is holiday, because clip sorts before it.
        videoMenu(list, 1).findViewById(R.id.info).performClick();
        assertEquals("Video Name :holiday\nVideo Path   :" + holiday.getPath(), text(ShadowDialog.getLatestDialog().findViewById(R.id.ld_message)));
    }

    @Test
    public void deleteAsksAndYesRemovesTheFileAndTheRowWhileNoKeepsBoth() throws Exception {
        List_Activity list = openFolder(Host.startMain(new Intent()), 1);
        videoMenu(list, 1).findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete record", text(confirm.findViewById(android.R.id.message)));
        // Cancel must leave both the file and its row.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(holiday.exists());
        assertEquals("clip | 0:05, holiday | 1:05", Host.rows(list.findViewById(R.id.rvList)));
        videoMenu(list, 1).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(holiday.exists());
        assertEquals("clip | 0:05", Host.rows(list.findViewById(R.id.rvList)));
        // The shared folder list changes too, so folder 1, Movies, keeps only clip.
        assertEquals(1, Main_Activity.videoFolders.get(1).videos.size());
        SearchView search = list.findViewById(R.id.search);
        search.setIconified(false);
        // The search source is updated as well: a query that matched both videos now finds clip
        // alone.
        search.setQuery("i", false);
        assertEquals("clip | 0:05", Host.rows(list.findViewById(R.id.rvList)));
    }

    @Test
    public void aDialogWithAnIdStaysHiddenOnceItsBoxIsTickedAndConfirmed() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        // Ticking the box and confirming hides dialog id 7 on later shows. Id 8 still shows, so
        // the choice is kept per id.
        Dialog first = new DontShowAgainDialog(main).setDialogId(7).show();
        ((CheckBox) first.findViewById(R.id.ld_cb_dont_show_again)).setChecked(true);
        first.findViewById(R.id.ld_btn_confirm).performClick();
        assertFalse(first.isShowing());
        assertFalse(new DontShowAgainDialog(main).setDialogId(7).show().isShowing());
        assertTrue(new DontShowAgainDialog(main).setDialogId(8).show().isShowing());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsLeaveCloseAndOpenTheListings() throws Exception {
        Main_Activity main = Host.startMain(new Intent());
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alert_title), text(exit.findViewById(R.id.tv_title)));
        String[] apps = {"posterapp", "galleryapp", "cameraapp", "lockapp", "effectsapp"};
        int[] banners = {R.id.banner1, R.id.banner2, R.id.banner3, R.id.banner4, R.id.banner5};
        // Each of the five banners opens its own store listing; the two arrays are matched by
        // index.
        for (int i = 0; i < banners.length; i++) {
            exit.findViewById(banners[i]).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + apps[i],
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
        // Cancel closes the dialog and keeps the app open.
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The other button sends the user to the home screen with an EXIT extra and finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("EXIT", home.getStringExtra("EXIT"));
        assertTrue(main.isFinishing());
    }

    private static List_Activity openFolder(Main_Activity main, int row) {
        row(main.findViewById(R.id.rvList), row).findViewById(R.id.cardView).performClick();
        // The click does not create the list screen itself; the screen is built from the intent
        // the folder screen started.
        return Robolectric.buildActivity(List_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View videoMenu(List_Activity list, int row) {
        row(list.findViewById(R.id.rvList), row).findViewById(R.id.opmenu).performClick();
        // The decor view lets the caller look up the menu's buttons by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View row(RecyclerView list, int row) {
        // Binds the rows first, because until the list is laid out it has no child views to
        // return.
        Host.rows(list);
        return list.getChildAt(row);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
