/*
 * Holds one video's MediaStore fields, all as strings. It is Serializable so that a list of items
 * can be placed in an Intent bundle.
 */
package com.rentario.videoplayer2019.media;

import java.io.Serializable;

public class VideoItem implements Serializable {
	String id, title, path, folderPath, folderName, duration;

	public String getDuration() {
		// Callers parse this as milliseconds after checking isEmpty, so a null duration comes back
		// as an empty string instead of null.
		return this.duration == null ? "" : this.duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFolderName() {
		return this.folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getFolderPath() {
		return this.folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

}
