package com.rentario.videoplayer2019;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * The start, not a test: it asserts nothing. It does the host's part and starts the app on a folder
 * of videos, then prints what the screen shows: the title, then each folder row's name and count.
 *
 * mvn -q test -Dtest=Start -Dvideos=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        copyVideos(Paths.get(System.getProperty("videos")), Environment.getExternalStorageDirectory().toPath());
        Host.setUp(true);
        Main_Activity activity = Host.startMain(new Intent());
        System.out.println(((TextView) activity.findViewById(R.id.title)).getText());
        for (String row : Host.rows(activity.findViewById(R.id.rvList)).split(", ")) {
            System.out.println(row.replace(" | ", "\t"));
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
