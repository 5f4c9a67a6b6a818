package com.rentario.videoplayer2019;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.onesignal.OneSignal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The host's part for the tests: MP4 files in the external storage folder, the media-store
 * stand-in, the storage permissions, and waiting for the app's load.
 */
final class Host {

    /** Resets the app's shared lists, registers the media store and grants the permissions. */
    static void setUp(boolean grant) {
        Main_Activity.videoFolders = null;
        Main_Activity.allVideos = null;
        OneSignal.settings = null;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Writes an MP4 header into the folder (under the external storage folder when relative): its
     * duration and one track per "handler:codec[:language]", video tracks 640 x 360.
     */
    static File video(String folder, String name, long durationMs, String... tracks) throws IOException {
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        moov.write(box("mvhd", ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, (int) durationMs).array()));
        for (String spec : tracks) {
            String[] parts = (spec + ":und").split(":");
            int code = 0;
            for (char c : parts[2].toCharArray()) {
                code = code << 5 | (c - 0x60);
            }
            byte[] tkhd = ByteBuffer.allocate(84).putInt(76, parts[0].equals("vide") ? 640 << 16 : 0)
                    .putInt(80, parts[0].equals("vide") ? 360 << 16 : 0).array();
            byte[] mdhd = ByteBuffer.allocate(24).putShort(20, (short) code).array();
            byte[] hdlr = ByteBuffer.allocate(25).put(8, parts[0].getBytes(StandardCharsets.ISO_8859_1)).array();
            byte[] stsd = ByteBuffer.allocate(24).putInt(4, 1).putInt(8, 16).put(12, parts[1].getBytes(StandardCharsets.ISO_8859_1)).array();
            moov.write(box("trak", box("tkhd", tkhd), box("mdia", box("mdhd", mdhd), box("hdlr", hdlr),
                    box("minf", box("stbl", box("stsd", stsd))))));
        }
        File file = new File(folder.startsWith("/") ? new File(folder) : new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", "isom\0\0\0\0isom".getBytes(StandardCharsets.ISO_8859_1)));
            out.write(box("mdat", new byte[16]));
            out.write(box("moov", moov.toByteArray()));
        }
        return file;
    }

    private static byte[] box(String type, byte[]... bodies) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : bodies) {
            body.write(part);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size())
                .put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body.toByteArray()).array();
    }

    /** Starts the folder screen and waits until its load has finished and its rows are bound. */
    static Main_Activity startMain(Intent intent) throws InterruptedException {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class, intent).setup().get();
        for (int i = 0; i < 500 && Main_Activity.videoFolders == null; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        return activity;
    }

    /** Runs what the main thread has queued. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out in place, which binds its rows; their posted work waits for idle(). */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Lays the list out and gives its rows as "title | time". */
    static String rows(RecyclerView list) {
        layOut(list);
        idle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(rows.length() == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.tvVideoTitle)).getText())
                    .append(" | ").append(((TextView) row.findViewById(R.id.tvVideoTime)).getText());
        }
        return rows.toString();
    }
}
