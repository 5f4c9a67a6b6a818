/*
 * Holds a folder's name, path and video list; equality compares only paths, ignoring case, and
 * needs this item's path to be non-null.
 */
package com.rentario.videoplayer2019.media;

import java.util.ArrayList;

public class FolderItem {
	String name, path;
	public ArrayList<VideoItem> videos;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FolderItem))
			return false;
		return this.path.equalsIgnoreCase(((FolderItem) o).getPath());
	}

}
