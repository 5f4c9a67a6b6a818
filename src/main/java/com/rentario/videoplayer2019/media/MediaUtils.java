/*
 * Builds VideoItem objects from MediaStore video rows, reading external storage first and internal
 * storage second, with no deduplication between them. Each item gets its title, file path, id and
 * raw duration string, plus a parent folder path and a folder name that the two helpers derive
 * from the path.
 */
package com.rentario.videoplayer2019.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {

	/**
	 * Cuts the path at the last separator before its final character: "/sdcard/Movies/a.mp4" gives
	 * "/sdcard/Movies" and "/sdcard/Movies/" gives "/sdcard"; a path with no separator throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getParentPath(String path) {
		int startIndex = path.endsWith(File.separator) ? path.length() - 2
				: path.length() - 1;
		int endIndex = path.lastIndexOf(File.separatorChar, startIndex);
		return path.substring(0, endIndex);
	}
	
	public static ArrayList<VideoItem> loadVideos(Context context) {
		ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
		Uri uri;
		Cursor c;
		int column_index;

		String[] projection = {MediaStore.Video.Media._ID,MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.MINI_THUMB_MAGIC, MediaStore.Video.Media.DURATION };

		// Load Videos From External Storage
		uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		c = context.getContentResolver().query(uri, projection, null, null, null);
		if (c != null) {
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// adds nothing.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				VideoItem v = new VideoItem();

				column_index = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
				// A null title leaves the item's title unset; the internal-storage loop below
				// copies the title without this check.
				if (c.getString(column_index) != null)
					v.setTitle(c.getString(column_index));

				v.setPath(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
				v.setFolderPath(getParentPath(v.getPath()));
				v.setFolderName(getFolderName(v.getPath()));
				v.setId(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
				v.setDuration(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
				videos.add(v);
				c.moveToNext();
			}
			c.close();
		}

		// Load Videos from Internal Storage
		uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
		String sortOder = null;
		c = context.getContentResolver().query(uri,projection,null,null,sortOder+" ASC");
		
		if (c != null) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				VideoItem v = new VideoItem();
				
				v.setTitle(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
				v.setPath(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
				v.setFolderPath(getParentPath(v.getPath()));
				v.setFolderName(getFolderName(v.getPath()));
				v.setId(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
				v.setDuration(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
				videos.add(v);
				c.moveToNext();
			}
			c.close();
		}

		return videos;
	}

	public static String getFolderName(String path) {
		// Returns the directory name only, e.g. "Movies" for "/sdcard/Movies/a.mp4"; a bare file
		// name has no parent and throws NullPointerException.
		return new File(path).getParentFile().getName();
	}

}
