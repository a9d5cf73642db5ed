/*
 * Reads and writes lesson progress, stars, surprise counts, the timer setting and an ad counter in
 * one private SharedPreferences file. Keys are built from each GameType's constant name, level and
 * question. Music calls go straight to the AdManager obtained at construction. getInstance keeps
 * one shared instance bound to the first activity it receives, and each construction writes the
 * default full-version id. Each write opens an editor and commits it synchronously.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import ads.AdManager;

/**
 * Progress and settings store backed by one private SharedPreferences file, plus pass-through
 * music controls.
 */
public class LessonPreferences {

	/**
	 * All reads and writes go through this one file name, so changing it means starting from empty
	 * progress.
	 */
	private static final String PREF_FILE_NAME = "sari_pref_4";

	/**
	 * The value saveAdCounter writes under the back-ad key; resetAdCounter sets the stored counter
	 * back to it.
	 */
	public static int initialBackAdCount = 2;
	
	public enum GameType {
		/**
		 * Keys use the constant names through String.valueOf rather than these numbers, so
		 * renaming a constant orphans its stored progress.
		 */
		DIFF(1), SHADOW(2), COMBINE(3), MEMORY(4), MATCH(5);

		private int value;

		private GameType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public static LessonPreferences instance;
	/**
	 * Set while a lesson's session is stopped, cleared when it resumes.
	 */
	public boolean sessionPaused;
	public Activity activity;
	public AdManager musicManager;

	public static LessonPreferences getInstance(Activity activity) {
		// Created lazily; later calls return the first instance and ignore their activity
		// argument.
		if (instance == null) {
			instance = new LessonPreferences(activity);
		}
		return instance;
	}

	public LessonPreferences(Activity activity) {
		this.activity = activity;
		musicManager = AdManager.getInstance(activity);
		this.setDefaults();
	}

	public void incrementSurpriseCount(GameType type) {
		// Reads and then writes in separate calls, so the new count is the stored value plus one;
		// a missing key counts from 0.
		int originalCount = getSurpriseCount(type);

		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(getSurpriseKey(type), originalCount + 1);

		editor.commit();
	}

	public void resetAdCounter() {
		saveAdCounter();
	}
	
	public final void saveAdCounter(){
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putInt(this.getBackAdKey(), initialBackAdCount);
		editor.commit();
	}

	public void saveFullVersionId(int id) {

		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt(this.getFullVersionKey(), id);
		editor.commit();
	}

	public void pauseMusic() {
		musicManager.pauseMusic();
	}

	public void stopMusic() {
		musicManager.stopMusic();
	}

	public void turnMusicOff() {
		musicManager.turnMusicOff();
	}

	public void playMusic(boolean saveOn) {
		musicManager.playMusic(saveOn);
	}

	public void setTimerEnabled(boolean set) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Stored as 1 or 0; isTimerEnabled reads a missing key as off.
		editor.putInt(this.getTimerKey(), set ? 1 : 0);
		editor.commit();
	}

	public void setDefaults() {
		saveFullVersionId(1297);
	}

	public void markLessonFinished(GameType lessonType) {
		// The guard makes the finished-lessons total grow only once per lesson type, however often
		// this is called.
		if (!isLessonFinished(lessonType)) {
			SharedPreferences pref = activity.getSharedPreferences(
					PREF_FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(getFinishedKey(lessonType), 1);
			editor.putInt(this.getFinishedLessonsKey(),
					this.getFinishedLessonCount() + 1);
			editor.commit();
		}

	}

	public void saveStars(GameType lesson, int level, int question, int stars) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Each call also raises the question_played total, including repeat answers to the same
		// question.
		editor.putBoolean(getAnsweredKey(lesson, level, question), true);
		editor.putInt(getStarsKey(lesson, level, question), stars);
		editor.putInt(getQuestionPlayedKey(), pref.getInt(
				getQuestionPlayedKey(), 0) + 1);
		editor.commit();
	}

	public int getFinishedLessonCount() {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return pref.getInt(this.getFinishedLessonsKey(), 0);
	}

	public int getStars(GameType lesson, int level, int question) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return pref.getInt(getStarsKey(lesson, level, question), 0);
	}

	public int getSurpriseCount(GameType lesson) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);

		return pref.getInt(getSurpriseKey(lesson), 0);
	}

	public boolean isAdsEnabled() {
		return !isPremium();
	}

	public boolean isArabic() {
		// Compares only the default locale's language code, so regional variants such as ar-EG
		// also match.
		return Locale.getDefault().getLanguage().equals("ar");
	}

	public boolean isEnglish() {
		return Locale.getDefault().getLanguage().equals("en");
	}

	public boolean isLessonFinished(GameType lessonType) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return pref.getInt(getFinishedKey(lessonType), 0) == 1;
	}

	public boolean isMusicOn() {
		return AdManager.isMusicOn();
	}

	public boolean isQuestionAnswered(GameType lesson, int level, int question) {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);

		return pref.getBoolean(getAnsweredKey(lesson, level, question), false);
	}

	public boolean isPremium() {
		return false;
	}

	public boolean isMusicPlaying() {
		return musicManager.isPlaying();
	}

	public boolean shouldShowAd(GameType gameType, int levelIndex,
			int questionIndex) {

		boolean result = false;
		// The thresholds apply only when ads are off and the user is not premium; while isPremium
		// returns false, isAdsEnabled is true and result stays false. Inside the block, MATCH
		// qualifies above level 1 or question 6, and other types qualify above level 2, or at
		// level 2 with a question above 6.
		if (!this.isAdsEnabled() && !this.isPremium()) {
			if (this.isAdsEnabled()) {
				return false;
			}
			if (gameType == GameType.MATCH) {
				if (levelIndex > 1 || questionIndex > 6) {
					result = true;
				}
			} else {
				if (levelIndex > 2) {
					result = true;

				} else if (levelIndex > 1 && questionIndex > 6) {
					result = true;
				}

			}
		}
		return result;
	}

	public boolean isTimerEnabled() {
		SharedPreferences pref = activity.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);

		return pref.getInt(getTimerKey(), 0) == 1;
	}

	public boolean isTurkish() {
		return Locale.getDefault().getLanguage().equals("tr");
	}

	public final String getAnsweredKey(GameType lesson, int level, int question) {
		String strType = String.valueOf(lesson);
		// For MATCH, level 2, question 3, this gives lesson_MATCH_level_2_question_3; getStarsKey
		// appends _stars to the same text, so the answered and stars keys differ.
		return "lesson_" + strType + "_level_" + level
				+ "_question_" + question;
	}

	public final String getBackAdKey() {
		return "show_forqan_ad_on_back";
	}

	public final String getFinishedKey(GameType lesson) {
		String strType = String.valueOf(lesson);
		return "lesson_" + strType + "_finished";
	}

	public final String getFinishedLessonsKey() {
		return "finished_lessons_";
	}

	
	public final String getFullVersionKey() {
		return new String("full_version_purchased_id");
	}

	public String getQuestionPlayedKey() {
		return "question_played";
	}

	public final String getStarsKey(GameType lesson, int level, int question) {
		String strType = String.valueOf(lesson);
		return "lesson_" + strType + "_level_" + level
				+ "_question_" + question + "_stars";
	}

	
	public String getSurpriseKey(GameType lesson) {
		String strType = String.valueOf(lesson);
		return "lesson_" + strType + "_surprise";
	}

	public final String getTimerKey() {
		return "timer";
	}

	public void onSessionStopped() {
		setSessionPaused(true);
	}

	public boolean isSessionPaused() {
		return sessionPaused;
	}

	public void setSessionPaused(boolean paused) {
		sessionPaused = paused;
	}

	public static void logDebug(String message) {
	}

}
