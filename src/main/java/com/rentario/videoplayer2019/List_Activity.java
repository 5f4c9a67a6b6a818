/*
 * Shows the videos of one folder chosen in Main_Activity, whose index arrives as the "position"
 * intent extra, and lets the user filter them with a search view. onCreate takes that folder's
 * list from Main_Activity.videoFolders, stores it in the static currentVideos and binds it to a
 * VideoAdapter. The three listener classes then hide or show the title and pass the query text to
 * the adapter's filter. The activity also opens a local SQLite database with a maxplayer table of
 * id and time rows, closed in onDestroy, and adds a banner fragment to its container.
 */
package com.rentario.videoplayer2019;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.rentario.videoplayer2019.ads.AdBannerFragment;
import com.rentario.videoplayer2019.media.VideoAdapter;
import com.rentario.videoplayer2019.media.VideoItem;
import com.rentario.videoplayer2019.ui.BaseActivity;
import com.rentario.videoplayer2019.ui.SpacingDecoration;

import java.util.ArrayList;

public class List_Activity extends BaseActivity {
    /**
     * Public and static, replaced in onCreate by the list the adapter shows; when the position is
     * invalid it keeps whatever an earlier instance stored, or null.
     */
    public static ArrayList<VideoItem> currentVideos;
    SQLiteDatabase database;
    RecyclerView recyclerView;
    /**
     * Index into Main_Activity.videoFolders taken from the "position" extra, or -1 when the extra
     * is absent.
     */
    int position;
    TextView titleView;
    SearchView searchView;
    private VideoAdapter adapter;

    /**
     * Adds the fragment to the banner container in its own transaction, committed right away.
     */
    private void addBanner(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.myContainer_fbBanner, fragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // When searchView.isIconified() is true, back opens a new Main_Activity and finishes this one.
        // Otherwise it only collapses the search and shows the title again.
        if (this.searchView.isIconified()) {
            // -1 is RESULT_OK.
            setResult(-1);
            startActivity(new Intent(this, Main_Activity.class));
            finish();
            return;
        }
        this.searchView.setIconified(true);
        // 0 is View.VISIBLE, so the title shown before the search opened comes back.
        this.titleView.setVisibility(0);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        addBanner(new AdBannerFragment());

        // Opened on every creation and closed in onDestroy; the table statement does nothing when
        // the table already exists.
        this.database = openOrCreateDatabase("max player", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        this.database.execSQL("create table if not exists maxplayer(id text ,time integer)");
        this.recyclerView = findViewById(R.id.rvList);
        this.titleView = findViewById(R.id.title);
        this.searchView = findViewById(R.id.search);
        this.position = getIntent().getIntExtra("position", -1);
        // Only a non-negative position with a loaded folder list sets up the list, title and
        // search listeners; otherwise the screen stays empty and searching has no effect.
        if (this.position >= 0 && Main_Activity.videoFolders != null) {
            List_Activity.currentVideos = Main_Activity.videoFolders.get(this.position).videos;
            this.adapter = new VideoAdapter(this, List_Activity.currentVideos, this.position);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.recyclerView.addItemDecoration(new SpacingDecoration(0));
            this.recyclerView.setAdapter(this.adapter);
            this.titleView.setText(Main_Activity.videoFolders.get(this.position).getName());
            this.searchView.setOnSearchClickListener(new SearchClickListener());
            this.searchView.setOnCloseListener(new SearchCloseListener());
            this.searchView.setOnQueryTextListener(new SearchQueryListener());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        this.database.close();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the action bar behaves exactly like the back key, including collapsing an open
        // search first.
        onBackPressed();
        return true;
    }

    class SearchCloseListener implements SearchView.OnCloseListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public boolean onClose() {
            List_Activity.this.titleView.setVisibility(0);
            // An empty filter brings the full folder list back after a search.
            List_Activity.this.adapter.filter("");
            return false;
        }
    }

    class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting adds nothing; returning false leaves the SearchView's default handling in
            // place.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Both branches pass the text on, so clearing the field filters with "" and shows
            // every video again.
            if (query.length() != 0) {
                List_Activity.this.adapter.filter(query);
            } else {
                List_Activity.this.adapter.filter("");
            }
            return false;
        }
    }

    class SearchClickListener implements View.OnClickListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View view) {
            // 8 is View.GONE, which removes the title from the layout while the search field is
            // open.
            List_Activity.this.titleView.setVisibility(8);
        }
    }
}
