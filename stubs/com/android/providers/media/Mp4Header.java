/*
 * Part of the stand-ins for the device: reads an MP4 file's header (its moov box) as a device's media
 * framework does, for the media-store stand-in (the duration) and the player stand-in (the duration and
 * the tracks). It decodes nothing.
 */
package com.android.providers.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Mp4Header {
    private static final int MAX_MOOV_SIZE = 64 << 20;

    public long durationMs;
    public final List<Track> tracks = new ArrayList<>();

    /** One track: its handler ("vide", "soun", "text", ...), codec ("avc1", "mp4a", ...) and size. */
    public static final class Track {
        public String handler = "";
        public String codec = "";
        public String language = "und";
        public int width;
        public int height;
    }

    public static Mp4Header read(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            long position = 0;
            while (position + 8 <= length) {
                in.seek(position);
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                int headerSize = 8;
                if (size == 1) {
                    size = in.readLong();
                    headerSize = 16;
                } else if (size == 0) {
                    size = length - position;
                }
                if (size < headerSize || position + size > length) {
                    break;
                }
                if ("moov".equals(new String(type, StandardCharsets.ISO_8859_1))) {
                    if (size > MAX_MOOV_SIZE) {
                        throw new IOException("moov box too large in " + file);
                    }
                    byte[] moov = new byte[(int) size - headerSize];
                    in.readFully(moov);
                    Mp4Header header = new Mp4Header();
                    try {
                        header.walk(ByteBuffer.wrap(moov), 0, moov.length, null, "moov");
                    } catch (RuntimeException e) {
                        throw new IOException("Broken MP4 header in " + file, e);
                    }
                    return header;
                }
                position += size;
            }
        }
        throw new IOException("No MP4 header in " + file);
    }

    private void walk(ByteBuffer box, int start, int end, Track track, String parent) throws IOException {
        int position = start;
        while (position + 8 <= end) {
            long size = box.getInt(position) & 0xffffffffL;
            String type = fourcc(box, position + 4);
            int body = position + 8;
            if (size == 1) {
                size = box.getLong(position + 8);
                body += 8;
            } else if (size == 0) {
                size = end - position;
            }
            if (size < body - position || position + size > end) {
                throw new IOException("Broken " + type + " box");
            }
            int boxEnd = (int) (position + size);
            switch (type) {
                case "trak":
                    Track newTrack = new Track();
                    walk(box, body, boxEnd, newTrack, type);
                    tracks.add(newTrack);
                    break;
                case "mdia":
                case "minf":
                case "stbl":
                    walk(box, body, boxEnd, track, type);
                    break;
                case "mvhd":
                    boolean version1 = box.get(body) == 1;
                    long timescale = box.getInt(body + (version1 ? 20 : 12)) & 0xffffffffL;
                    long duration = version1 ? box.getLong(body + 24) : box.getInt(body + 16) & 0xffffffffL;
                    durationMs = timescale == 0 ? 0 : duration * 1000 / timescale;
                    break;
                case "tkhd":
                    track.width = box.getInt(boxEnd - 8) >>> 16;
                    track.height = box.getInt(boxEnd - 4) >>> 16;
                    break;
                case "mdhd":
                    // Three letters of five bits each, offset from 0x60; anything but a-z is unknown.
                    int code = box.getShort(body + (box.get(body) == 1 ? 32 : 20));
                    String language = new String(new char[]{(char) ((code >> 10 & 31) + 0x60),
                            (char) ((code >> 5 & 31) + 0x60), (char) ((code & 31) + 0x60)});
                    track.language = language.matches("[a-z]{3}") ? language : "und";
                    break;
                case "hdlr":
                    // A QuickTime minf holds a second hdlr, the data handler; the track's is mdia's.
                    if ("mdia".equals(parent)) {
                        track.handler = fourcc(box, body + 8);
                    }
                    break;
                case "stsd":
                    track.codec = fourcc(box, body + 12);
                    break;
                default:
                    break;
            }
            position = boxEnd;
        }
    }

    private static String fourcc(ByteBuffer box, int position) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = box.get(position + i);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
