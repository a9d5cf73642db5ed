/*
 * Abstract looping music service: a subclass names the track, each start command plays or pauses
 * it, and destroying the service releases the player.
 */
package com.evlelor.tech.general.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays one track in a loop for as long as the service runs. The intent's action says whether
 * to play or to pause; stopping the service stops the music.
 */
public abstract class BackGroundMusicService extends Service {
	public static final String ACTION_PLAY = "play";
	public static final String ACTION_PAUSE = "pause";

	public MediaPlayer player;

	public abstract int getMusicResourceId();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The player is made on the first command. If the track cannot be loaded, nothing plays
		// and later commands try again.
		if (player == null) {
			player = MediaPlayer.create(this, getMusicResourceId());
			if (player == null) {
				return START_NOT_STICKY;
			}
			player.setLooping(true);
		}
		// A null intent or any action other than pause means play.
		if (intent != null && ACTION_PAUSE.equals(intent.getAction())) {
			if (player.isPlaying()) {
				player.pause();
			}
		} else if (!player.isPlaying()) {
			player.start();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
