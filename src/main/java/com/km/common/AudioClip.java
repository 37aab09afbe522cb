/*
 * Wraps one MediaPlayer built from a raw resource and tracks two flags, playing and loop, so
 * repeated play, pause and stop calls are no-ops where the player is already in that state. The
 * completion listener either restarts a looping clip or marks it finished, and it also updates the
 * shared dance timing fields on TalkingDonkey. Call release last: play and pause then skip the
 * null player.
 */
package com.km.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.km.voice.talkingdonkey.TalkingDonkey;

public class AudioClip {

	private MediaPlayer mediaPlayer;
	private boolean playing = false;
	private boolean loop = false;
	private static final String TAG = "KM";

	public AudioClip(Context ctx, int resourceId) {
		mediaPlayer = MediaPlayer.create(ctx, resourceId);
		mediaPlayer.setVolume(1000, 1000);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// When the dance-ending flag is set, clearing it and stamping the current time
				// records when dance music last finished.
				if (TalkingDonkey.danceMusicEnding) {
					TalkingDonkey.danceMusicEnding = false;
					TalkingDonkey.lastDancePlay = System.currentTimeMillis();
				}
				// For a non-looping clip this resets playing to false, so a later play() starts it
				// again; with loop set it stays true.
				playing = loop;
				if (loop) {
					mp.start();
				}
			}
		});
	}

	public synchronized void play() {
		if (!playing && mediaPlayer != null) {
			playing = true;
			mediaPlayer.start();
		}
	}

	public synchronized void pause() {
		if (playing && mediaPlayer != null) {
			playing = false;
			mediaPlayer.pause();
		}
	}

	public synchronized void stop() {
		try {
			// Pausing instead of calling MediaPlayer.stop() keeps the player prepared, so play()
			// can start it again; seeking to 0 makes it start from the beginning.
			loop = false;
			if (playing) {
				playing = false;
				mediaPlayer.pause();
			}
			mediaPlayer.seekTo(0);
		} catch (Exception e) {
			Log.v(TAG, "Audio Stop failed", e);
		}
	}

	public synchronized void loop() {
		// Unlike play(), this starts the player whatever the playing flag holds.
		loop = true;
		playing = true;
		mediaPlayer.start();
	}

	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
