/*
 * Plain JUnit checks of three media rules: formatting a millisecond duration, taking a video's
 * folder path and name, and folder equality.
 */
package com.rentario.videoplayer2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentario.videoplayer2019.media.DurationFormatter;
import com.rentario.videoplayer2019.media.FolderItem;
import com.rentario.videoplayer2019.media.MediaUtils;

import org.junit.Test;

public class RulesTest {

    @Test
    public void durationsShowHoursAndPadMinutesOnlyWhenThereIsAnHour() {
        DurationFormatter formatter = new DurationFormatter();
        // 999 ms gives 0:00, so partial seconds drop; 65000 ms is 1:05; 3725000 ms is 1 h 2 min 5
        // s, with minutes padded to 02.
        assertEquals("0:00", formatter.formatDuration(999));
        assertEquals("1:05", formatter.formatDuration(65000));
        assertEquals("1:02:05", formatter.formatDuration(3725000));
    }

    @Test
    public void aVideosFolderIsItsParentIgnoringATrailingSeparator() {
        assertEquals("/sdcard/Movies", MediaUtils.getParentPath("/sdcard/Movies/a.mp4"));
        // The trailing slash is dropped first, so the Movies folder's own parent is /sdcard.
        assertEquals("/sdcard", MediaUtils.getParentPath("/sdcard/Movies/"));
        assertEquals("Movies", MediaUtils.getFolderName("/sdcard/Movies/a.mp4"));
    }

    @Test
    public void foldersAreTheSameWhenTheirPathsMatchIgnoringCase() {
        FolderItem movies = new FolderItem();
        movies.setPath("/sdcard/Movies");
        FolderItem same = new FolderItem();
        same.setPath("/SDCARD/movies");
        FolderItem other = new FolderItem();
        other.setPath("/sdcard/Movies2");
        assertTrue(movies.equals(same));
        // Movies2 merely shares a prefix, so it stays distinct.
        assertFalse(movies.equals(other));
    }
}
