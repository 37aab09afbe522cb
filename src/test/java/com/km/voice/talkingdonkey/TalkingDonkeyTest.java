/*
 * Robolectric tests that drive AudioClip through a shadow MediaPlayer reporting a 700 ms clip,
 * checking player states and the activity's static dance fields, and that the application's
 * tracker is created once and then reused.
 */
package com.km.voice.talkingdonkey;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import com.km.common.AudioClip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TalkingDonkeyTest {

	private ShadowMediaPlayer player;

	@Before
	public void setUp() {
		// Every source reports a 700 ms length, so idling the looper for 900 ms runs past the end
		// of the clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(700, 0));
		// Keeps the shadow of the most recently created player, so each test must create a clip
		// before it reads the state.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
	}

	@Test
	public void start() {
		Robolectric.buildActivity(TalkingDonkey.class).setup();
		assertSame(RuntimeEnvironment.getApplication(), ApplicationController.getInstance());
		assertEquals(STARTED, player.getState());
		assertTrue(TalkingDonkey.danceMusicEnding);
		// 900 ms passes the 700 ms length, so by the next checks the end of the clip has cleared
		// the flag and recorded a play time.
		ShadowLooper.idleMainLooper(900, MILLISECONDS);
		assertFalse(TalkingDonkey.danceMusicEnding);
		assertTrue(TalkingDonkey.lastDancePlay > 0);
	}

	@Test
	public void tracker() {
		ApplicationController app = ApplicationController.getInstance();
		assertSame(app.getTracker(), app.getTracker());
	}

	@Test
	public void playback() {
		AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), R.raw.dance);
		clip.play();
		clip.pause();
		assertEquals(PAUSED, player.getState());
		clip.play();
		assertEquals(STARTED, player.getState());
		clip.release();
		// After release, play and pause leave the player in the END state instead of starting it
		// again.
		clip.play();
		clip.pause();
		assertEquals(END, player.getState());
	}

	@Test
	public void loopPausesAndStopsAfterRestart() {
		AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), R.raw.dance);
		clip.loop();
		ShadowLooper.idleMainLooper(900, MILLISECONDS);
		clip.pause();
		assertEquals(PAUSED, player.getState());
		clip.loop();
		ShadowLooper.idleMainLooper(900, MILLISECONDS);
		clip.stop();
		ShadowLooper.idleMainLooper(900, MILLISECONDS);
		assertEquals(PAUSED, player.getState());
	}
}
