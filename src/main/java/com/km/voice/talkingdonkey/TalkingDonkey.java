/*
 * Plays the dance sound once when the activity is created, setting the static ending flag before
 * starting, and releases the clip on destroy; it first asks the application for its tracker.
 */
package com.km.voice.talkingdonkey;

import android.app.Activity;
import android.os.Bundle;

import com.km.common.AudioClip;

public class TalkingDonkey extends Activity {

	public static boolean danceMusicEnding;
	public static long lastDancePlay;

	private AudioClip danceMusic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationController.getInstance().getTracker();
		danceMusic = new AudioClip(this, R.raw.dance);
		danceMusicEnding = true;
		danceMusic.play();
	}

	@Override
	protected void onDestroy() {
		danceMusic.release();
		super.onDestroy();
	}
}
