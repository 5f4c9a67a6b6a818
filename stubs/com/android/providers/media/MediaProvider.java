/*
 * Stand-in for the device's media store (content authority "media"): Robolectric's own provider answers
 * the internal volume with the external rows and refuses a delete by _data, so this one takes its place.
 * It lists the video files under the external storage folder for the external video table, answers
 * the internal volume with no rows, one row by its id uri, and on a delete by _data on the files
 * table removes the file, as a device does. The start and the tests register it; the app never names it.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "_data", "title", "mini_thumb_magic", "duration"};
    public static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "3gp", "3g2", "mov");

    /** Each file's _id, kept while the provider lives, as a device keeps them in its database. */
    private final Map<String, Long> ids = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        List<String> segments = uri.getPathSegments();
        // content://media/external/video/media[/ID]
        if (segments.size() < 3 || !segments.get(0).equals("external") || !segments.get(1).equals("video")) {
            return cursor;
        }
        addVideos(cursor, Environment.getExternalStorageDirectory(), segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1);
        return cursor;
    }

    private void addVideos(MatrixCursor cursor, File folder, long onlyId) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (file.isDirectory()) {
                addVideos(cursor, file, onlyId);
            } else if (dot > 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase())) {
                String path = file.getAbsolutePath();
                Long id = ids.get(path);
                if (id == null) {
                    id = ++lastId;
                    ids.put(path, id);
                }
                if (onlyId != -1 && id != onlyId) {
                    continue;
                }
                Long duration = null;
                try {
                    duration = Mp4Header.read(file).durationMs;
                } catch (IOException e) {
                    // A file whose header can't be read has no duration, as on a device.
                }
                cursor.newRow().add("_id", id).add("_display_name", name).add("_data", path)
                        .add("title", name.substring(0, dot)).add("mini_thumb_magic", null).add("duration", duration);
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // content://media/external/file with "_data=?": the row and the file go together.
        if (!uri.getPathSegments().equals(Arrays.asList("external", "file")) || !"_data=?".equals(selection)) {
            return 0;
        }
        File file = new File(selectionArgs[0]);
        if (!file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")
                || !file.delete()) {
            return 0;
        }
        ids.remove(file.getAbsolutePath());
        return 1;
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
