/*
 * Turns milliseconds into a clock string: 65000 gives "1:05" and 3725000 gives "1:02:05", with
 * minutes zero-padded only once hours appear.
 */
package com.rentario.videoplayer2019.media;

public class DurationFormatter {

	public String formatDuration(long duration) {

		String output = "";

		int hours = (int) (duration / 3600000);
		int minutes = (int) (duration % 3600000) / 60000;
		int seconds = (int) ((duration % 3600000) % 60000 / 1000);
		
		if (hours > 0) {
			output = hours + ":";
		}
		String secondsText = (seconds < 10) ? ("0" + seconds) : ("" + seconds);
		return output + ((output.length() > 0 && minutes < 10) ? ("0" + minutes) : ("" + minutes)) + ":" + secondsText;
	}

}
