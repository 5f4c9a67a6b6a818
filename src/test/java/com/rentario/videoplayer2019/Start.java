package com.rentario.videoplayer2019;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * The start, not a test: it asserts nothing. It does the host's part and starts the app on a folder
 * of videos, then prints what the screen shows.
 *
 * mvn -q test -Dtest=Start -Dvideos=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        copyVideos(Paths.get(System.getProperty("videos")), Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The videos load on a background thread; the rows are laid out and bound on the main one.
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getChildCount() < list.getAdapter().getCount()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.layout(0, 0, list.getWidth(), list.getHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) activity.findViewById(R.id.title)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tvVideoTitle)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.tvVideoTime)).getText());
        }
    }

    /** Copies the folder's video files, keeping their sub-folders. */
    static void copyVideos(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                if (Files.isRegularFile(file) && MediaProvider.VIDEO_EXTENSIONS.contains(extension)) {
                    Path target = to.resolve(from.relativize(file).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target);
                }
            }
        }
    }
}
