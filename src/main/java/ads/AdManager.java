/*
 * Keeps the music on/off setting in private shared preferences and drives the looping music
 * service by sending it play or pause intents or by stopping it. One instance, built from the
 * application context, is shared through a static field. The playing field mirrors what was last
 * sent, so a pause goes out only while music plays. The saved setting and the playing state are
 * separate: stopMusic leaves the setting alone, while turnMusicOff clears both.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evlelor.tech.general.utils.BackGroundMusicService;
import com.evlelor.tech.kids_brain_trainer.lib.KBTBackgroundMusicServiceAds;

/**
 * Controls the background music: the on/off setting (on by default) and the music service
 * that plays it.
 */
public class AdManager {
	public static final String PREF_FILE_NAME = "background_music";
	public static final String MUSIC_ON_KEY = "music_on";

	public static AdManager instance;
	public Context context;
	public boolean playing;

	public static AdManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new AdManager(activity.getApplicationContext());
		}
		return instance;
	}

	public AdManager(Context context) {
		this.context = context;
	}

	/**
	 * Whether the music is switched on, as saved.
	 */
	public static boolean isMusicOn() {
		// With no instance yet, or no saved value, music counts as on.
		return instance == null || instance.context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE).getBoolean(MUSIC_ON_KEY, true);
	}

	/**
	 * Plays the music; true also saves the setting as on.
	 */
	public void playMusic(boolean saveOn) {
		if (saveOn) {
			saveMusicOn(true);
		}
		sendToService(BackGroundMusicService.ACTION_PLAY);
		playing = true;
	}

	/**
	 * Stops the music and saves the setting as off.
	 */
	public void turnMusicOff() {
		saveMusicOn(false);
		stopMusic();
	}

	public void pauseMusic() {
		// Guarded by playing so that no pause is sent to a stopped service, since startService
		// would start that service again.
		if (playing) {
			sendToService(BackGroundMusicService.ACTION_PAUSE);
			playing = false;
		}
	}

	/**
	 * Stops the music service, as when the menu closes; the setting stays as it is.
	 */
	public void stopMusic() {
		context.stopService(new Intent(context, KBTBackgroundMusicServiceAds.class));
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void saveMusicOn(boolean on) {
		context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(MUSIC_ON_KEY, on).commit();
	}

	public void sendToService(String action) {
		context.startService(new Intent(context, KBTBackgroundMusicServiceAds.class).setAction(action));
	}
}
