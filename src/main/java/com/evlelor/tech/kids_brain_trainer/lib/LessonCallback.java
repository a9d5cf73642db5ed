package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;

import java.util.Date;

/**
 * Host of a lesson screen. It supplies the Activity and the start time used for timing checks, and
 * receives results such as level completion.
 */
public interface LessonCallback {

	int getProgress();

	Activity getContext();

	void setResult(int result, boolean value);

	Integer getCardValue(int cardIndex, int levelCheck);

	LessonPreferences.GameType getType();

	Date getStartTime();

	void refreshView();

	void onCardPicked(int id);

	void onRoundEnd(int lastResult);

	void onPairMatched(int lastCard, int id);

	void onLevelComplete(int sessionId, int level, int stars);

	void onReset();

	void onFinish();

}
