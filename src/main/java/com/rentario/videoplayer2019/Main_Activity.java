/*
 * Scans the device's external videos, groups them into folders and lists those folders, and turns
 * a search query into a flat, filtered list of matching videos. Once storage permission is
 * granted, LoadVideosTask runs MediaUtils.loadVideos in the background and showVideos fills the
 * static allVideos and videoFolders, which List_Activity later reads by index. showVideos then
 * attaches the search listeners and calls handleIntent, so a VIEW intent is resolved only after
 * allVideos exists, and a match opens play_Player_Activity by list position. The activity also
 * keeps a rewarded ad loaded and, on back, shows it together with an exit dialog.
 */
package com.rentario.videoplayer2019;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rentario.videoplayer2019.ads.AdBannerFragment;
import com.rentario.videoplayer2019.ads.AppConstants;
import com.rentario.videoplayer2019.media.FolderAdapter;
import com.rentario.videoplayer2019.media.FolderItem;
import com.rentario.videoplayer2019.media.MediaUtils;
import com.rentario.videoplayer2019.media.VideoAdapter;
import com.rentario.videoplayer2019.media.VideoItem;
import com.rentario.videoplayer2019.ui.SpacingDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;

public class Main_Activity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Both storage permissions are requested together under request code 1, the code
     * onRequestPermissionsResult checks.
     */
    private static String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static and shared: rebuilt by showVideos, and List_Activity reads one folder by the index it
     * gets as an extra.
     */
    public static ArrayList<FolderItem> videoFolders;
    /**
     * Every video from the background scan, in scan order; handleIntent searches it and
     * play_Player_Activity gets an index into it.
     */
    public static ArrayList<VideoItem> allVideos;
    RecyclerView recyclerView;
    VideoAdapter videoAdapter;
    TextView titleView;
    SearchView searchView;
    private Cursor cursor;
    private FolderAdapter folderAdapter;
    private RewardedVideoAd rewardedAd;
    /**
     * Filled by loadVideos from a direct MediaStore query; search results come from this list, not
     * from allVideos.
     */
    ArrayList<VideoItem> videos;

    class SearchClickListener implements View.OnClickListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View view) {
            Main_Activity.this.titleView.setVisibility(8);
        }
    }

    class SearchCloseListener implements SearchView.OnCloseListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public boolean onClose() {
            Main_Activity.this.titleView.setVisibility(0);
            // Resets the old adapter's filter, then replaces it with a fresh FolderAdapter over
            // the full folder list in a one-column grid, undoing the flat video list a query may
            // have put in place.
            Main_Activity.this.folderAdapter.filter("");
            Main_Activity.this.recyclerView = findViewById(R.id.rvList);
            Main_Activity.this.folderAdapter = new FolderAdapter(Main_Activity.this, Main_Activity.videoFolders);
            Main_Activity.this.recyclerView.setLayoutManager(new GridLayoutManager(Main_Activity.this, 1));
            Main_Activity.this.recyclerView.setAdapter(Main_Activity.this.folderAdapter);
            return false;
        }
    }

    class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public boolean onQueryTextChange(String query) {
            Main_Activity.this.titleView.setVisibility(8);
            // Every change of the text re-runs loadVideos synchronously, so the search works on a
            // fresh MediaStore query each time.
            Main_Activity.this.loadVideos();
            // A non-empty query swaps in a linear VideoAdapter over all videos, with -1 as folder
            // position, and filters it; an empty one goes back to the folder grid as on close.
            if (query.length() != 0) {
                Main_Activity.this.recyclerView = findViewById(R.id.rvList);
                Main_Activity.this.videoAdapter = new VideoAdapter(Main_Activity.this, Main_Activity.this.videos, -1);
                Main_Activity.this.recyclerView.setLayoutManager(new LinearLayoutManager(Main_Activity.this));
                Main_Activity.this.recyclerView.setAdapter(Main_Activity.this.videoAdapter);
                Main_Activity.this.videoAdapter.filter(query);
            } else {
                Main_Activity.this.folderAdapter.filter("");
                Main_Activity.this.recyclerView = findViewById(R.id.rvList);
                Main_Activity.this.folderAdapter = new FolderAdapter(Main_Activity.this, Main_Activity.videoFolders);
                Main_Activity.this.recyclerView.setLayoutManager(new GridLayoutManager(Main_Activity.this, 1));
                Main_Activity.this.recyclerView.setAdapter(Main_Activity.this.folderAdapter);
            }

            return false;
        }
    }

    /**
     * Runs the media scan off the UI thread and hands the result to showVideos on the UI thread;
     * doInBackground and onPostExecute only delegate to fetchVideos and onVideosLoaded.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {

        protected ArrayList<VideoItem> fetchVideos(Void... voidArr) {
            return MediaUtils.loadVideos(Main_Activity.this);
        }

        protected void onVideosLoaded(ArrayList<VideoItem> videoItems) {
            Main_Activity.this.showVideos(videoItems);
            super.onPostExecute(videoItems);
        }

        @Override
        protected ArrayList<VideoItem> doInBackground(Void... voids) {
            return fetchVideos(voids);
        }

        @Override
        protected void onPostExecute(ArrayList<VideoItem> videoItems) {
            onVideosLoaded(videoItems);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Every item takes one span; with the span count of 1 used here, each folder fills its own
     * row.
     */
    class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int i) {
            return 1;
        }
    }

    /**
     * Starts videos as an empty list, so it is never null before loadVideos first runs.
     */
    public Main_Activity() {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        this.videos = arrayList;
    }

    // Groups the loaded videos by folder and shows the folder list
    private void showVideos(ArrayList<VideoItem> arrayList) {
        Main_Activity.allVideos = arrayList;
        Main_Activity.videoFolders = new ArrayList<>();
        for (VideoItem videoItem : Main_Activity.allVideos) {
            FolderItem folderItem = new FolderItem();
            folderItem.setPath(videoItem.getFolderPath());
            // The probe carries only the path, so finding an existing folder here depends on
            // FolderItem.equals matching on that path; two videos with the same folder path then
            // share one FolderItem.
            if (Main_Activity.videoFolders.contains(folderItem)) {
                folderItem = Main_Activity.videoFolders.get(Main_Activity.videoFolders.indexOf(folderItem));
                // Folders created in the else branch below get their list at once; this guard only
                // covers a matched folder without one.
                if (folderItem.videos == null) {
                    folderItem.videos = new ArrayList();
                }
                folderItem.videos.add(videoItem);
            } else {
                folderItem = new FolderItem();
                folderItem.setName(videoItem.getFolderName());
                folderItem.setPath(videoItem.getFolderPath());
                folderItem.videos = new ArrayList<>();
                folderItem.videos.add(videoItem);
                Main_Activity.videoFolders.add(folderItem);
            }
        }
        this.folderAdapter = new FolderAdapter(this, Main_Activity.videoFolders);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addItemDecoration(new SpacingDecoration(5));
        this.recyclerView.setAdapter(this.folderAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup());
        // handleIntent searches allVideos, so it can only run here, after grouping has set it.
        handleIntent();
        // The search listeners are attached only after a scan has finished, so before then typing
        // in the search view does nothing.
        this.searchView.setOnSearchClickListener(new SearchClickListener());
        this.searchView.setOnCloseListener(new SearchCloseListener());
        this.searchView.setOnQueryTextListener(new SearchQueryListener());
    }

    private void addBanner(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.myContainer_fbBanner, fragment)
                .commit();
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onActivityResult(int i, int i2, Intent intent) {
        String str = "Video capture failed.";
        // Only request code 200 is handled; result -1 (RESULT_OK) restarts this screen, which
        // rescans the videos, 0 (RESULT_CANCELED) changes the toast text, and any other result
        // keeps the failure text.
        if (i == 200) {
            if (i2 == -1) {
                startActivity(new Intent(this, Main_Activity.class));
                finish();
                str = "Video saved to:\n" + intent.getData();
            } else if (i2 == 0) {
                str = "User cancelled the video capture.";
            }
            Toast.makeText(this, str, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        // Back never finishes the activity by itself: the ad, when one is loaded, and the exit
        // dialog are both started, and quitting goes through the dialog's exit button.
        if (this.rewardedAd.isLoaded()) {
            this.rewardedAd.show();
        }
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Starts the push notification SDK, showing messages that arrive in the foreground as
        // notifications and unsubscribing when notifications are turned off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsDisabled(true).init();
        addBanner(new AdBannerFragment());
        // Fills videos synchronously for search; the folder list comes from LoadVideosTask,
        // started now when both permissions are granted or else after the permission prompt.
        loadVideos();
        int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            new LoadVideosTask().execute(new Void[0]);
        } else {
            requestStoragePermission();
        }
        // These lookups still happen before showVideos uses them, because onPostExecute is
        // delivered on the UI thread only after onCreate returns.
        this.recyclerView = findViewById(R.id.rvList);
        this.titleView = findViewById(R.id.title);
        this.titleView.setText("Videos");
        this.searchView = findViewById(R.id.search);

        // The rewarded ad instance must exist here, because onBackPressed, onPause, onResume and
        // onDestroy all use it.
        MobileAds.initialize(this, AppConstants.APP_ID);
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        this.rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    @Override
    public void onDestroy() {
        this.rewardedAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 1 is answered; the scan starts when the first result, for
        // READ_EXTERNAL_STORAGE, equals 0 (PERMISSION_GRANTED).
        if (i != 1) {
            return;
        }
        if (iArr.length > 0 && iArr[0] == 0) {
            new LoadVideosTask().execute(new Void[0]);
        }
    }

    @Override
    public void onResume() {
        this.rewardedAd.resume(this);
        super.onResume();
    }

    /**
     * Builds a new dialog from custom_dialog on each call: btn_delete sends the user home and
     * finishes this activity, btn_cancel only dismisses, and five banner views each open a store
     * page with a VIEW intent.
     */
    public void showExitDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        final AlertDialog create = new AlertDialog.Builder(this).create();
        // A transparent window background leaves the inflated layout as the only visible
        // background.
        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        create.setView(inflate);
        TextView textView = inflate.findViewById(R.id.tv_file_name);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(getString(R.string.alert_title));
        textView.setText(getString(R.string.alert_message));
        Button button = inflate.findViewById(R.id.btn_cancel);
        ((Button) inflate.findViewById(R.id.btn_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                create.dismiss();
                // Launching the home screen and then finishing closes this activity and puts the
                // app in the background; it does not end the process.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", "EXIT");
                Main_Activity.this.startActivity(intent);
                Main_Activity.this.finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                create.dismiss();
            }
        });
        inflate.findViewById(R.id.banner1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.posterapp"));
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.posterapp"));
                Main_Activity.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.banner2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.galleryapp"));
                Main_Activity.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.banner3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.cameraapp"));
                Main_Activity.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.banner4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.lockapp"));
                Main_Activity.this.startActivity(intent);
            }
        });
        inflate.findViewById(R.id.banner5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.effectsapp"));
                Main_Activity.this.startActivity(intent);
            }
        });
        create.show();
    }

    /**
     * Queries all external videos on the caller's thread and turns each row's title, duration, _id
     * and _data into a VideoItem, all read as strings. Any exception is swallowed, and the rows
     * added before it are kept. The cursor is closed either way.
     */
    @SuppressLint({"WrongConstant"})
    public void loadVideos() {
        this.videos = new ArrayList();
        try (Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            if (query != null) {
                // On an empty result getString throws after moveToFirst, and the catch below
                // leaves videos empty.
                query.moveToFirst();
                int columnIndex = query.getColumnIndex("title");
                int columnIndex2 = query.getColumnIndex("duration");
                int columnIndex3 = query.getColumnIndex("_id");
                int columnIndex4 = query.getColumnIndex("_data");
                do {
                    String string = query.getString(columnIndex);
                    String string2 = query.getString(columnIndex2);
                    String string3 = query.getString(columnIndex3);
                    String string4 = query.getString(columnIndex4);
                    VideoItem videoItem = new VideoItem();
                    videoItem.setDuration(string2);
                    videoItem.setTitle(string);
                    videoItem.setId(string3);
                    videoItem.setPath(string4);
                    this.videos.add(videoItem);
                } while (query.moveToNext());
            } else {
                // Only a null cursor reaches this toast; an empty result does not.
                Toast.makeText(getApplicationContext(), "Video Not Found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks again and prompts under request code 1 only when a permission is missing; the answer
     * arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            new LoadVideosTask().execute(new Void[0]);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load asks for a new ad straight away, and so does a closed ad, so one is ready
        // for the next back press.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Requests the next rewarded ad. It is called from onCreate, onRewardedVideoAdFailedToLoad and
     * onRewardedVideoAdClosed.
     */
    private void loadRewardedAd() {
        this.rewardedAd.loadAd(AppConstants.REWARDED_AD_ID, new AdRequest.Builder().build());
    }

    // Resolves the file behind a VIEW intent and opens it in the player
    private void handleIntent() {
        String str = null;
        VideoItem videoItem = null;
        // Only a VIEW action is examined; for any other intent str stays null and nothing opens.
        if (getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.VIEW")) {
            if (getIntent().getData() != null && getIntent().getData().getScheme() != null && getIntent().getData().getScheme().equals("content")) {
                // The media and mms hosts are queried for the _data column, and the first row's
                // value becomes the file path.
                if (getIntent().getData().getHost().equals("media") || getIntent().getData().getHost().equals("mms")) {
                    try {
                        this.cursor = getContentResolver().query(getIntent().getData(), new String[]{"_data"}, null, null, null);
                        if (this.cursor != null) {
                            int columnIndexOrThrow = this.cursor.getColumnIndexOrThrow("_data");
                            if (this.cursor.moveToFirst()) {
                                str = this.cursor.getString(columnIndexOrThrow);
                            }
                            this.cursor.close();
                        }
                    } catch (Exception e) {
                        Log.e("Media File: ", "Couldn't read the file from media or MMS");
                    }
                } else if (getIntent().getData().getHost().equals("com.fsck.k9.attachmentprovider") || getIntent().getData().getHost().equals("gmail-ls")) {
                    try {
                        this.cursor = getContentResolver().query(getIntent().getData(), new String[]{"_display_name"}, null, null, null);
                        if (this.cursor != null) {
                            this.cursor.moveToFirst();
                            String string = this.cursor.getString(this.cursor.getColumnIndex("_display_name"));
                            this.cursor.close();
                            // Keep only the file name so the copy stays inside the download folder
                            if (string != null) {
                                string = new File(string).getName();
                            }
                            Log.i("Media File: ", "Getting file " + string + " from content:// URI");
                            try (InputStream openInputStream = getContentResolver().openInputStream(getIntent().getData());
                                 OutputStream fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Download/" + string)) {
                                // Copies in 1024-byte chunks until read returns a negative count
                                // at the end of the stream. Both streams close, even on a failure.
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    int read = openInputStream.read(bArr);
                                    if (read < 0) {
                                        break;
                                    }
                                    fileOutputStream.write(bArr, 0, read);
                                }
                            }
                            // This is reached only after a complete copy; a failing copy jumps to
                            // the catch and leaves str null.
                            str = Environment.getExternalStorageDirectory().getPath() + "/Download/" + string;
                        }
                    } catch (Exception e) {
                        Log.e("Media File: ", "Couldn't download file from mail URI");
                    }
                } else {
                    // Any other content host uses the URI's path part directly.
                    str = getIntent().getData().getPath();
                }
            } else if (getIntent().getDataString() != null) {
                str = getIntent().getDataString();
                // A string without any slash is treated as URL-encoded and decoded as UTF-8, e.g.
                // "a%20b.mp4" becomes "a b.mp4".
                if (!str.contains("/")) {
                    try {
                        str = URLDecoder.decode(str, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.w("Media File: ", "UnsupportedEncodingException while decoding MRL " + str);
                    }
                }
            } else {
                Log.e("Media File: ", "Couldn't understand the intent");
            }
        }
        if (str != null) {
            Iterator it = Main_Activity.allVideos.iterator();

            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VideoItem next = (VideoItem) it.next();
                String encode = Uri.encode(next.getPath(), "@#&=*+-_.,:!?()/~'%").replace("{", "%7b").replace("}", "%7d");
                String path = str.replace("file:///storage", "/storage").replace("file://storage", "/storage").replace("file:/storage", "/storage");
                if (encode.equalsIgnoreCase(path)) {
                    videoItem = next;
                    break;
                }
            }
            // A video found in the scan opens in list mode with its index into allVideos; any
            // other path opens on its own as a URL.
            if (videoItem != null) {
                int index = Main_Activity.allVideos.indexOf(videoItem);
                Intent intent = new Intent(this, play_Player_Activity.class);
                intent.setAction("video_list");
                intent.putExtra("position", index);
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(this, play_Player_Activity.class);
            intent2.setAction("video_single");
            intent2.putExtra("url", str);
            startActivity(intent2);
        }
    }
}
