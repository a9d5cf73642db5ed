/*
 * Contract a lesson screen provides to game pieces such as CardGridAdapter and DragController: the
 * Activity and start time they read, plus calls for solved questions, mistakes, level navigation
 * and running out of time.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;

import java.util.Date;

public interface LessonCallback {

	int getStars();

	Activity getContext();

	void showLevels(int level, boolean questionClosed);

	Integer getQuestionIcon(int level, int question);

	LessonPreferences.GameType getType();

	Date getStartTime();

	void countMistake();

	void onDifficultyPicked(int difficulty);

	void onQuestionLeft(int level);

	void openQuestion(int level, int question);

	void onQuestionSolved(int level, int question, int stars);

	void closeLesson();

	void onTimeUp();

}
