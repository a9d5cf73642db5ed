/*
 * Runs a memory card lesson as an Android activity: it holds fixed card image sets per level and
 * question, builds each question screen as a top bar with a running clock, a square-card grid
 * sized to the screen, and a bottom bar for stars or a banner. onCreate sets up the window,
 * creates the shared LessonScreen, loads cards and shows the level picker; openQuestion then
 * rebuilds the screen for one level and stage and restarts the clock. The grid's column and row
 * counts come from getLevel, so levelOverride and the LessonScreen's level and question fields
 * drive every size calculation. A background Timer counts seconds and asks the main-thread handler
 * to redraw the clock digits.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import app.game.RandomUtil;
import app.game.ViewFactory;

import helpers.LayoutCleaner;
import helpers.ResumeTracker;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lesson screen for the memory game; the LessonCallback methods are the hooks the shared
 * LessonScreen uses to open, finish, list and time questions.
 */
public class CMemoryLesson extends Activity implements LessonCallback {
	/**
	 * Replaced on every startTimer call, because a cancelled java.util.Timer cannot schedule new
	 * tasks.
	 */
	public Timer timer = new Timer();
	public RelativeLayout timerLayout;
	/**
	 * Written on the Timer thread and read on the main thread when the handler redraws the clock.
	 */
	public int seconds; // elapsed seconds shown by the timer
	public CardGridAdapter adapter;
	/**
	 * -1 means no override, so getLevel derives the grid size from the current level and question;
	 * onDifficultyPicked stores a value from 1 to 3 here.
	 */
	public int levelOverride = -1;
	/**
	 * Created while the activity is constructed, so messages are handled on the main thread. Every
	 * message, whatever its code, redraws the clock, which lets the timer thread trigger UI work
	 * safely.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			updateTimerDisplay();
		}
	};
	/**
	 * Indexed as [level - 1][question - 1] and sized from game.levelCount and game.maxQuestion;
	 * only the slots filled in loadCards hold sets.
	 */
	public CardSet[][] cardSets;
	/**
	 * Maps a card drawable id to the raw sound id for that picture and is handed to each
	 * CardGridAdapter; several images share one sound, for example the goat sound.
	 */
	public HashMap soundMap;
	public LessonScreen game;

	// Card images of one question
	public class CardSet {
		/**
		 * The first entry doubles as the question icon returned by getQuestionIcon, so reordering
		 * an array changes the icon shown in the level list.
		 */
		public Integer[] cardIds;

		public CardSet(Integer[] cardIds) {
			this.cardIds = cardIds;
		}

	}

	/**
	 * Fills the sound map and the card sets for levels 1 and 2, questions 1 to 12. It writes
	 * indexes [0..1][0..11] directly, so game.levelCount must be at least 2 and game.maxQuestion
	 * at least 12 or the assignments throw.
	 */
	public final void loadCards() {
		cardSets = new CMemoryLesson.CardSet[game.levelCount][game.maxQuestion];

		soundMap = new HashMap();

		soundMap.put(R.drawable.mm_an1, R.raw.lion_sound);
		soundMap.put(R.drawable.mm_an2, R.raw.goat_sound);
		soundMap.put(R.drawable.mm_an3, R.raw.tropical_bird_sound);
		soundMap.put(R.drawable.mm_an5, R.raw.elephant_sound);
		soundMap.put(R.drawable.mm_an6, R.raw.zebra_sound);
		soundMap.put(R.drawable.mm_an7, R.raw.dog_sound);
		soundMap.put(R.drawable.mm_an8, R.raw.cow_sound);
		soundMap.put(R.drawable.mm_an10, R.raw.horse_sound);
		soundMap.put(R.drawable.mm_an11, R.raw.tiger_sound);
		soundMap.put(R.drawable.mm_an13, R.raw.bird_sound);
		soundMap.put(R.drawable.mm_an14, R.raw.chicken_sound);

		soundMap.put(R.drawable.mm_fr_2, R.raw.pig_sound);
		soundMap.put(R.drawable.mm_fr_3, R.raw.rooster_sound);
		soundMap.put(R.drawable.mm_fr_4, R.raw.chicken_sound);
		soundMap.put(R.drawable.mm_fr_5, R.raw.fox_sound);
		soundMap.put(R.drawable.mm_fr_6, R.raw.goat_sound);
		soundMap.put(R.drawable.mm_fr_7, R.raw.cow_sound);
		soundMap.put(R.drawable.mm_fr_9, R.raw.cat_sound);
		soundMap.put(R.drawable.mm_fr_12, R.raw.goat_sound);
		soundMap.put(R.drawable.mm_fr_13, R.raw.rabbit_sound);
		soundMap.put(R.drawable.mm_fr_14, R.raw.dog_sound);
		soundMap.put(R.drawable.mm_fr_15, R.raw.chick_sound);

		soundMap.put(R.drawable.lt1_br1, R.raw.parrot_sound);
		soundMap.put(R.drawable.lt1_br5, R.raw.toucan_sound);
		soundMap.put(R.drawable.lt1_br6, R.raw.bird_sound);
		soundMap.put(R.drawable.lt1_br8, R.raw.owl_sound);
		soundMap.put(R.drawable.lt1_br11, R.raw.tropical_bird_sound);

		// Most sets hold 15 ids; the first level 1 set and fc_array hold 16. The whole array goes
		// to the adapter together with the grid size from getLevel.
		Integer[] mm_fd_array = { R.drawable.mm_fd14, R.drawable.mm_fd15,
				R.drawable.mm_fd12, R.drawable.mm_fd4, R.drawable.mm_fd5,
				R.drawable.mm_fd6, R.drawable.mm_fd1, R.drawable.mm_fd2,
				R.drawable.mm_fd3, R.drawable.mm_fd7, R.drawable.mm_fd8,
				R.drawable.mm_fd9, R.drawable.mm_fd10, R.drawable.mm_fd11,
				R.drawable.mm_fd13 };

		Integer[] mm_we_array = { R.drawable.mm_we5, R.drawable.mm_we8,
				R.drawable.mm_we3, R.drawable.mm_we15, R.drawable.mm_we1,
				R.drawable.mm_we6, R.drawable.mm_we7, R.drawable.mm_we4,
				R.drawable.mm_we2, R.drawable.mm_we10, R.drawable.mm_we11,
				R.drawable.mm_we12, R.drawable.mm_we13, R.drawable.mm_we14,
				R.drawable.mm_we9 };

		Integer[] mm_trn_array = { R.drawable.mm_trn1, R.drawable.mm_trn10,
				R.drawable.mm_trn15, R.drawable.mm_trn4, R.drawable.mm_trn12,
				R.drawable.mm_trn8, R.drawable.mm_trn7, R.drawable.mm_trn3,
				R.drawable.mm_trn9, R.drawable.mm_trn6, R.drawable.mm_trn13,
				R.drawable.mm_trn2, R.drawable.mm_trn5, R.drawable.mm_trn11,
				R.drawable.mm_trn14 };

		Integer[] mm_oc_array = { R.drawable.mm_oc10, R.drawable.mm_oc2,
				R.drawable.mm_oc3, R.drawable.mm_oc7, R.drawable.mm_oc14,
				R.drawable.mm_oc12, R.drawable.mm_oc1, R.drawable.mm_oc4,
				R.drawable.mm_oc5, R.drawable.mm_oc6, R.drawable.mm_oc8,
				R.drawable.mm_oc9, R.drawable.mm_oc11, R.drawable.mm_oc13,
				R.drawable.mm_oc15 };

		Integer[] mm_sp_array = { R.drawable.mm_sp6, R.drawable.mm_sp1,
				R.drawable.mm_sp8, R.drawable.mm_sp14, R.drawable.mm_sp10,
				R.drawable.mm_sp11, R.drawable.mm_sp2, R.drawable.mm_sp3,
				R.drawable.mm_sp4, R.drawable.mm_sp5, R.drawable.mm_sp7,
				R.drawable.mm_sp9, R.drawable.mm_sp12, R.drawable.mm_sp13,
				R.drawable.mm_sp15 };

		Integer[] mm_an_array = { R.drawable.mm_an11, R.drawable.mm_an12,
				R.drawable.mm_an3, R.drawable.mm_an2, R.drawable.mm_an15,
				R.drawable.mm_an14, R.drawable.mm_an1, R.drawable.mm_an4,
				R.drawable.mm_an5, R.drawable.mm_an6, R.drawable.mm_an7,
				R.drawable.mm_an8, R.drawable.mm_an9, R.drawable.mm_an10,
				R.drawable.mm_an13 };

		Integer[] mm_abc_array = { R.drawable.mm_abc6, R.drawable.mm_abc2,
				R.drawable.mm_abc1, R.drawable.mm_abc3, R.drawable.mm_abc4,
				R.drawable.mm_abc5, R.drawable.mm_abc8, R.drawable.mm_abc7,
				R.drawable.mm_abc11, R.drawable.mm_abc9, R.drawable.mm_abc10,
				R.drawable.mm_abc13, R.drawable.mm_abc12, R.drawable.mm_abc15,
				R.drawable.mm_abc14 };

		Integer[] mm_fo_array = { R.drawable.mm_fo13, R.drawable.mm_fo2,
				R.drawable.mm_fo8, R.drawable.mm_fo5, R.drawable.mm_fo15,
				R.drawable.mm_fo6, R.drawable.mm_fo1, R.drawable.mm_fo3,
				R.drawable.mm_fo4, R.drawable.mm_fo7, R.drawable.mm_fo9,
				R.drawable.mm_fo10, R.drawable.mm_fo11, R.drawable.mm_fo12,
				R.drawable.mm_fo14 };

		Integer[] mm_fs_array = { R.drawable.mm_fs13, R.drawable.mm_fs10,
				R.drawable.mm_fs12, R.drawable.mm_fs11, R.drawable.mm_fs14,
				R.drawable.mm_fs15, R.drawable.mm_fs1, R.drawable.mm_fs2,
				R.drawable.mm_fs3, R.drawable.mm_fs5, R.drawable.mm_fs4,
				R.drawable.mm_fs8, R.drawable.mm_fs7, R.drawable.mm_fs6,
				R.drawable.mm_fs9 };

		Integer[] mm_in_array = { R.drawable.mm_in1, R.drawable.sh2_in7,
				R.drawable.mm_in5, R.drawable.mm_in7, R.drawable.mm_in10,
				R.drawable.mm_in12, R.drawable.mm_in2, R.drawable.mm_in3,
				R.drawable.mm_in6, R.drawable.mm_in8, R.drawable.sh2_in17,
				R.drawable.mm_in11, R.drawable.mm_in13, R.drawable.mm_in14,
				R.drawable.mm_in15 };

		Integer[] mm_mu_array = { R.drawable.mm_mu10, R.drawable.mm_mu1,
				R.drawable.mm_mu4, R.drawable.mm_mu11, R.drawable.mm_mu6,
				R.drawable.mm_mu13, R.drawable.mm_mu12, R.drawable.mm_mu3,
				R.drawable.mm_mu5, R.drawable.mm_mu7, R.drawable.mm_mu8,
				R.drawable.mm_mu9, R.drawable.mm_mu2, R.drawable.mm_mu14,
				R.drawable.mm_mu15 };

		// Level 1 Card Set
		cardSets[0][0] = new CardSet(new Integer[] { R.drawable.lt1_br1,
				R.drawable.lt1_br2, R.drawable.lt1_br8, R.drawable.lt1_br7,
				R.drawable.lt1_br5, R.drawable.lt1_br6, R.drawable.lt1_br3,
				R.drawable.lt1_br4, R.drawable.lt1_br9, R.drawable.lt1_br11,
				R.drawable.lt1_br12, R.drawable.lt1_br13, R.drawable.lt1_br15,
				R.drawable.lt1_br16, R.drawable.lt1_br17, R.drawable.lt1_br18 });
		// Each set's first id is its icon in the level list, e.g. level 1 question 2 shows
		// R.drawable.mm_fo13.
		cardSets[0][1] = new CardSet(mm_fo_array);
		cardSets[0][2] = new CardSet(mm_an_array);
		cardSets[0][3] = new CardSet(mm_trn_array);
		cardSets[0][4] = new CardSet(mm_mu_array);
		cardSets[0][5] = new CardSet(mm_fs_array);
		cardSets[0][6] = new CardSet(mm_fd_array);
		cardSets[0][7] = new CardSet(mm_sp_array);
		cardSets[0][8] = new CardSet(mm_oc_array);
		cardSets[0][9] = new CardSet(mm_in_array);
		cardSets[0][10] = new CardSet(mm_abc_array);
		cardSets[0][11] = new CardSet(mm_we_array);

		Integer[] bab_array = { R.drawable.bab_13, R.drawable.bab_3,
				R.drawable.bab_5, R.drawable.bab_7, R.drawable.bab_9,
				R.drawable.bab_11, R.drawable.bab_1, R.drawable.bab_15,
				R.drawable.bab_17, R.drawable.bab_19, R.drawable.bab_21,
				R.drawable.bab_23, R.drawable.bab_25, R.drawable.bab_27,
				R.drawable.bab_29 };

		Integer[] fc_array = { R.drawable.fc_25, R.drawable.fc_3,
				R.drawable.fc_5, R.drawable.fc_7, R.drawable.fc_9,
				R.drawable.fc_11, R.drawable.fc_13, R.drawable.fc_15,
				R.drawable.fc_17, R.drawable.fc_19, R.drawable.fc_21,
				R.drawable.fc_23, R.drawable.fc_1, R.drawable.fc_27,
				R.drawable.fc_29, R.drawable.fc_31 };

		Integer[] ht_array = { R.drawable.ht_1, R.drawable.ht_3,
				R.drawable.ht_5, R.drawable.ht_7, R.drawable.ht_9,
				R.drawable.ht_11, R.drawable.ht_13, R.drawable.ht_15,
				R.drawable.ht_17, R.drawable.ht_19, R.drawable.ht_21,
				R.drawable.ht_23, R.drawable.ht_25, R.drawable.ht_27,
				R.drawable.ht_29 };

		Integer[] kdm_array = { R.drawable.kdm_10, R.drawable.kdm_2,
				R.drawable.kdm_3, R.drawable.kdm_4, R.drawable.kdm_5,
				R.drawable.kdm_6, R.drawable.kdm_7, R.drawable.kdm_8,
				R.drawable.kdm_9, R.drawable.kdm_1, R.drawable.kdm_11,
				R.drawable.kdm_12, R.drawable.kdm_13, R.drawable.kdm_14,
				R.drawable.kdm_15 };

		Integer[] bid_array = { R.drawable.bid_1, R.drawable.bid_2,
				R.drawable.bid_3, R.drawable.bid_4, R.drawable.bid_5,
				R.drawable.bid_6, R.drawable.bid_7, R.drawable.bid_8,
				R.drawable.bid_9, R.drawable.bid_10, R.drawable.bid_11,
				R.drawable.bid_12, R.drawable.bid_13, R.drawable.bid_14,
				R.drawable.bid_15 };

		Integer[] fr_array = { R.drawable.mm_fr_14, R.drawable.mm_fr_2,
				R.drawable.mm_fr_3, R.drawable.mm_fr_4, R.drawable.mm_fr_5,
				R.drawable.mm_fr_6, R.drawable.mm_fr_7, R.drawable.mm_fr_8,
				R.drawable.mm_fr_9, R.drawable.mm_fr_10, R.drawable.mm_fr_11,
				R.drawable.mm_fr_12, R.drawable.mm_fr_13, R.drawable.mm_fr_1,
				R.drawable.mm_fr_15 };

		Integer[] frg_array = { R.drawable.frg_3, R.drawable.frg_2,
				R.drawable.frg_1, R.drawable.frg_4, R.drawable.frg_5,
				R.drawable.frg_6, R.drawable.frg_7, R.drawable.frg_8,
				R.drawable.frg_9, R.drawable.frg_10, R.drawable.frg_11,
				R.drawable.frg_12, R.drawable.frg_13, R.drawable.frg_14,
				R.drawable.frg_15 };

		Integer[] cs_array = { R.drawable.cs_1, R.drawable.cs_3,
				R.drawable.cs_5, R.drawable.cs_7, R.drawable.cs_9,
				R.drawable.cs_11, R.drawable.cs_13, R.drawable.cs_15,
				R.drawable.cs_17, R.drawable.cs_19, R.drawable.cs_21,
				R.drawable.cs_23, R.drawable.cs_25, R.drawable.cs_27,
				R.drawable.cs_29 };

		Integer[] sp_array = { R.drawable.sp_3, R.drawable.sp_2,
				R.drawable.sp_1, R.drawable.sp_4, R.drawable.sp_5,
				R.drawable.sp_6, R.drawable.sp_7, R.drawable.sp_8,
				R.drawable.sp_9, R.drawable.sp_10, R.drawable.sp_11,
				R.drawable.sp_12, R.drawable.sp_13, R.drawable.sp_14,
				R.drawable.sp_15 };

		Integer[] sh_array = { R.drawable.mm_sh_1, R.drawable.mm_sh_2,
				R.drawable.mm_sh_3, R.drawable.mm_sh_4, R.drawable.mm_sh_5,
				R.drawable.mm_sh_6, R.drawable.mm_sh_7, R.drawable.mm_sh_8,
				R.drawable.mm_sh_9, R.drawable.mm_sh_10, R.drawable.mm_sh_11,
				R.drawable.mm_sh_12, R.drawable.mm_sh_13, R.drawable.mm_sh_14,
				R.drawable.mm_sh_15 };

		Integer[] tr_array = { R.drawable.tr_9, R.drawable.tr_2,
				R.drawable.tr_3, R.drawable.tr_4, R.drawable.tr_5,
				R.drawable.tr_6, R.drawable.tr_7, R.drawable.tr_8,
				R.drawable.tr_1, R.drawable.tr_10, R.drawable.tr_11,
				R.drawable.tr_12, R.drawable.tr_13, R.drawable.tr_14,
				R.drawable.tr_15 };

		Integer[] abnm_array = { R.drawable.abnm_15, R.drawable.abnm_2,
				R.drawable.abnm_3, R.drawable.abnm_4, R.drawable.abnm_5,
				R.drawable.abnm_6, R.drawable.abnm_7, R.drawable.abnm_8,
				R.drawable.abnm_9, R.drawable.abnm_10, R.drawable.abnm_11,
				R.drawable.abnm_12, R.drawable.abnm_13, R.drawable.abnm_14,
				R.drawable.abnm_1 };

		// Level 2 Card Set
		cardSets[1][0] = new CardSet(bab_array);
		cardSets[1][1] = new CardSet(abnm_array);
		cardSets[1][2] = new CardSet(cs_array);
		cardSets[1][3] = new CardSet(ht_array);
		cardSets[1][4] = new CardSet(kdm_array);
		cardSets[1][5] = new CardSet(bid_array);
		cardSets[1][6] = new CardSet(fr_array);
		cardSets[1][7] = new CardSet(frg_array);
		cardSets[1][8] = new CardSet(fc_array);
		cardSets[1][9] = new CardSet(sp_array);
		cardSets[1][10] = new CardSet(sh_array);
		cardSets[1][11] = new CardSet(tr_array);
	}

	/**
	 * Hands the level change to LessonScreen, which openQuestion calls when the stage is above the
	 * unlock threshold.
	 */
	public void goNextLevel(int level) {
		game.goNextLevel(level);
	}

	@Override
	public void onQuestionSolved(final int level, final int question,
			final int stars) {
		// The praise sound starts at once, and the question is closed one second later on a
		// handler bound to the calling thread; this local handler hides the clock handler field.
		LessonPreferences.logDebug("Start finish memory question");
		game.soundPlayer.randomPraise();
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				game.finishQuestionWithFeedback(level, question, stars, true,
						R.id.memory_layout);
			}
		}, 1000);
		// Logged before the delayed finish runs, not after it.
		LessonPreferences.logDebug("End finish memory question");
	}

	/**
	 * Returns the grid size level: an override wins; otherwise level 2 only from level index 2
	 * upward past question 9, else 1. Example: levelIndex 2 with question 10 gives 2, levelIndex 1
	 * with question 12 gives 1. Sizes map as 1 to 3x4, 2 to 4x5, 3 to 5x6.
	 */
	public final int getLevel() {
		if (levelOverride != -1) {
			return levelOverride;
		}
		return ((game.levelIndex > 1) && (game.currentQuestion > 9)) ? 2 : 1;
	}

	@Override
	public void onDifficultyPicked(int difficulty) {
		// Clamp the override to the range 1..3
		if (difficulty < 1) {
			// Values below 1 become 1 and values above 3 become 3, e.g. 0 gives 1 and 7 gives 3.
			difficulty = 1;
		}
		this.levelOverride = difficulty > 3 ? 3 : difficulty;
	}

	@Override
	public int getStars() {
		// Stars come from the adapter of the question on screen, so this needs openQuestion to
		// have run first.
		return adapter.getStars();
	}

	/**
	 * Opens one question. An ad slot or a stage above the unlock threshold stops the timer and
	 * leaves before any view is built; otherwise it records the start time, rebuilds the whole
	 * screen inside memory_layout and restarts the clock.
	 */
	@Override
	public void openQuestion(int level, int stage) {
		LessonPreferences.logDebug("Start load memory question");
		game.refreshOverlay();
		if (game.progress.shouldShowAd(getType(), level, stage)) {
			game.cancelTimer();
			showLevels(level, false);
			return;
		}
		if (game.isAboveThreshold(level, stage)) {
			game.cancelTimer();
			goNextLevel(level);
			return;
		}
		if ((level == 1) && (stage == 1)) {
			// Only the very first question of the first level stops sounds that are still playing.
			game.stopSounds();
		}
		game.startTime = new Date();
		// Must come before the size calculations below, because getLevel reads game.levelIndex and
		// game.currentQuestion to choose the column and row counts.
		game.levelIndex = level;
		game.currentQuestion = stage;

		final RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.memory_layout);
		game.hideView(parentLayout);
		parentLayout.setBackgroundResource(R.drawable.bg22);

		final int cardWidth = getCardWidth();
		final int cardHeight = getCardHeight();
		int screenWidth = game.layoutHelper.getScreenWidth();
		int topBarHeight = getTopBarHeight();
		int bottomBarHeight = getBottomBarHeight();
		int containerPadding = game.layoutHelper.getPadding();

		final RelativeLayout topBarLayout = new RelativeLayout(this);
		// Fixed ids let RelativeLayout rules refer to the bars: the center area sits BELOW id 31.
		int topBarId = 31;
		topBarLayout.setId(topBarId);
		RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, topBarHeight);
		parentLayout.addView(topBarLayout, topBarParams);
		topBarLayout.setPadding(containerPadding, containerPadding,
				containerPadding, 0);
		// Keeps the clock and stars within the bar after its top padding. Example: bar 100 and
		// padding 20 gives min(70, 80) = 70; padding 40 gives min(70, 60) = 60.
		int sliceHeight = Math.min(topBarHeight * 7 / 10,
				topBarHeight - containerPadding);

		game.addBackButton(parentLayout);

		// Kept in a field because updateTimerDisplay redraws into it and reads its height from
		// these layout params.
		timerLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams timerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, sliceHeight);
		timerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topBarLayout.addView(timerLayout, timerParams);

		RelativeLayout centerLayout = new RelativeLayout(this);

		int centerId = 32;
		centerLayout.setId(centerId);
		int centerHeight = getGridHeight();
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, centerHeight);
		centerParams.setMargins(0, getTopMargin(), 0, 0);
		centerParams.addRule(RelativeLayout.BELOW, topBarLayout.getId());
		parentLayout.addView(centerLayout, centerParams);
		int spacing = getSpacing();

		RelativeLayout starsLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams starsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, sliceHeight);
		starsParams.setMargins(screenWidth / 3, 0, 0, 0);
		starsLayout.setLayoutParams(starsParams);

		// The card images come from the level and stage passed in, while the grid size comes from
		// getLevel, so the two can differ when an override is set.
		Integer[] cardIds = cardSets[level - 1][stage - 1].cardIds;
		int cardSetIndex = getLevel();

		adapter = new CardGridAdapter(this, level, stage, cardSetIndex,
				starsLayout, R.drawable.new_memory_card_2, cardIds,
				R.drawable.new_memory_card, cardWidth, cardHeight, soundMap);
		GridView grid = new GridView(this);
		int columnCount = getColumnCount();
		grid.setNumColumns(columnCount);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(adapter);

		grid.setHorizontalSpacing(spacing);
		grid.setVerticalSpacing(spacing);
		int gridWidth = screenWidth;
		// Centers the grid. Example: screen 720, cards 200, 3 columns, spacing 10 gives 620 wide
		// and 50 padding on each side.
		int totalWidth = cardWidth * columnCount + spacing * (columnCount - 1);
		int leftRightPadding = (gridWidth - totalWidth) / 2;
		int topBottomPadding = getVerticalPadding();
		grid.setPadding(leftRightPadding, topBottomPadding, leftRightPadding,
				topBottomPadding);

		// Lets cards and the grow animation draw into the padding instead of being cut off at its
		// edge.
		grid.setClipToPadding(false);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(
				screenWidth, centerHeight);
		gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Hides the default highlight drawn behind a tapped cell.
		grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		int gridId = 33;
		grid.setId(gridId);
		Animation grow = AnimationUtils.loadAnimation(this,
				R.anim.grow_from_center);
		grid.startAnimation(grow);

		centerLayout.addView(grid, gridParams);
		RelativeLayout bottomBarLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, bottomBarHeight);
		bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		parentLayout.addView(bottomBarLayout, bottomBarParams);

		// starsLayout is attached to the bottom bar only when ads are off; otherwise it is
		// never added to the view tree.
		if (game.adsEnabled) {
			CBrilliantSari.getController().showBanner(parentLayout, true);
		} else {
			bottomBarLayout.setPadding(0, 0, 0, containerPadding);
			starsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			bottomBarLayout.addView(starsLayout, starsParams);
		}

		// Resets the elapsed seconds to zero for the new question.
		startTimer();
	}

	/**
	 * No time limit is enforced here; the clock only counts up.
	 */
	@Override
	public void onTimeUp() {
	}

	@Override
	public LessonPreferences.GameType getType() {
		return this.game.lessonType;
	}

	@Override
	public void showLevels(int level, boolean questionClosed) {
		this.game.buildLessonLayout(
				(RelativeLayout) findViewById(R.id.memory_layout),
				R.drawable.play_bg, 2, 4, 3, level, questionClosed, true, true);
	}

	@Override
	public Integer getQuestionIcon(int level, int stage) {
		// Uses the first card image of the set as the icon for that level and stage.
		return cardSets[level - 1][stage - 1].cardIds[0];
	}

	@Override
	public Date getStartTime() {
		return game.startTime;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LessonPreferences.logDebug("Begin memory section create");
		// Window.FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The fullscreen flag is set before super.onCreate and setContentView so the first layout
		// already fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memory);
		// Portrait is forced so the screen-height percentages used for the bars and grid stay
		// meaningful.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		this.game = new LessonScreen(this, LessonPreferences.GameType.MEMORY);
		game.starImages = (new Integer[] { R.drawable.memory_0_stars,
				R.drawable.memory_1_stars, R.drawable.memory_2_stars,
				R.drawable.memory_3_stars });

		game.lockedImage = R.drawable.memory_locked;
		game.unlockThreshold = RandomUtil.randomInRange(1, 2);
		LessonPreferences.logDebug("memory section create befor fill question");
		// Cards and sounds must be loaded before any question is built, because openQuestion and
		// getQuestionIcon index cardSets directly.
		loadCards();
		LessonPreferences.logDebug("memory section create after fill question");

		// Shows the level list for level 1 as the entry screen, before the session resumes.
		showLevels(1, true);
		game.resumeSession();
		LessonPreferences.logDebug("End memory section create");

		// Runs last, once the layout and the level list exist.
		CBrilliantSari.getController().showCenterFor(this);
	}

	@Override
	public void onQuestionLeft(int level) {
		// Stops the session timer and clears the start time so an abandoned question is not timed.
		game.cancelTimer();
		game.startTime = null;
		showLevels(level, false);
	}

	@Override
	public void onPause() {
		// Stops the session before the activity pauses; onResume restarts it.
		game.stopSession();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		ResumeTracker.update(this);
		game.resumeSession();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Regaining focus refreshes the tracker as onResume does, covering cases where only
			// focus changes.
			ResumeTracker.update(this);
		}
	}

	@Override
	public void countMistake() {
	}

	@Override
	public void closeLesson() {
		// Clears the lesson views before the activity finishes.
		LayoutCleaner.clear((RelativeLayout) findViewById(R.id.memory_layout));

		finish();
	}

	/**
	 * Vertical split of the screen: top bar 10%, margin 2%, bottom bar 15%, grid the rest.
	 * Example: height 1000 gives 100, 20, 150 and a grid of 730.
	 */
	public final int getTopMargin() {
		return game.layoutHelper.getScreenHeight() * 2 / 100;
	}

	public final int getBottomBarHeight() {
		return (int) (game.layoutHelper.getScreenHeight() * 0.15D);
	}

	public final int getTopBarHeight() {
		return game.layoutHelper.getScreenHeight() * 10 / 100;
	}

	public final int getCardHeight() {
		// Cards are square, so height follows the width limit.
		return getCardWidth();
	}

	/**
	 * Takes the smaller of the width that fits the columns and the width that fits the rows.
	 * Example: screen 720 by 1000, level 1 with padding 20 gives spacing 10; across (720 - 40) / 3
	 * = 226, down (730 - 30 - 20) / 4 = 170, so cards are 170.
	 */
	public final int getCardWidth() {
		int columnCount = getColumnCount();
		int horizontalCardWidth = (game.layoutHelper.getScreenWidth() - (columnCount + 1)
				* getSpacing())
				/ columnCount;
		int rowCount = getRowCount();
		int verticalCardWidth = (getGridHeight() - (rowCount - 1)
				* getSpacing() - 2 * getVerticalPadding())
				/ rowCount;
		return Math.min(horizontalCardWidth, verticalCardWidth);
	}

	public final int getGridHeight() {
		return game.layoutHelper.getScreenHeight() - getTopBarHeight() - getTopMargin()
				- getBottomBarHeight();
	}

	public final int getSpacing() {
		// Column counts are 3 to 5, so the divisor is never zero. Example: padding 20 with 4
		// columns gives 6.
		return game.layoutHelper.getPadding() / (getColumnCount() - 1);
	}

	public final int getColumnCount() {
		int levelCount = getLevel();
		return levelCount == 1 ? 3 : levelCount == 2 ? 4 : 5;
	}

	public final int getRowCount() {
		int levelCount = getLevel();
		return levelCount == 1 ? 4 : levelCount == 2 ? 5 : 6;
	}

	public final int getVerticalPadding() {
		// The grid's top and bottom padding equals the gap between cards, which getCardWidth
		// subtracts twice.
		return getSpacing();
	}

	public final void startTimer() {
		// A cancelled Timer cannot be reused, hence the fresh instance on the next line.
		timer.cancel(); // Terminate the previous timer task
		timer = new Timer(); // Create a new Timer
		seconds = 0;
		// Fires at once and then every second, counting only while game.running is true; the UI
		// work goes through the handler because this runs on the Timer thread.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				if (game.running) {
					seconds++;
					handler.obtainMessage(1).sendToTarget();
				}
			}
		}, 0, 1000);
	}

	/**
	 * Splits elapsed seconds into mm:ss digits. Example: 754 gives 12 minutes 34 seconds, shown as
	 * 1, 2, dots, 3, 4; minutes wrap at 60, so 3600 shows 00:00.
	 */
	public void updateTimerDisplay() {
		int secs = seconds % 60;
		int mins = (seconds / 60) % 60;
		int minsTen = mins / 10;
		int minsUnit = mins % 10;
		int secsTen = secs / 10;
		int secsUnit = secs % 10;
		// The previous digits are removed each tick before five fresh ImageViews are added.
		LayoutCleaner.clear(this.timerLayout);

		ImageView last = null;
		// This is the height set in openQuestion, so the clock needs openQuestion to have built
		// timerLayout first.
		int parentHeight = timerLayout.getLayoutParams().height;
		Integer[] imageList = new Integer[] { ViewFactory.getNumberDrawable(this, minsTen),
				ViewFactory.getNumberDrawable(this, minsUnit), R.drawable.dots,
				ViewFactory.getNumberDrawable(this, secsTen),
				ViewFactory.getNumberDrawable(this, secsUnit) };

		int timerUnitHeight = parentHeight * 7 / 10;
		// Digit width is 77% of digit height, which is 70% of the bar. Example: height 70 gives
		// digits 49 high and 37 wide.
		int ratio = timerUnitHeight * 77 / 100;
		int spacing = game.layoutHelper.dpToPx(2.0F);
		for (int i = 0; i < imageList.length; i++) {
			ImageView unit = new ImageView(this);
			// Ids 35 to 39 let each digit sit RIGHT_OF the one before it.
			unit.setId(35 + i);
			unit.setImageResource(imageList[i]);
			RelativeLayout.LayoutParams unitParams = new RelativeLayout.LayoutParams(
					ratio, timerUnitHeight);
			if (last != null) {
				unitParams.addRule(RelativeLayout.RIGHT_OF, last.getId());
			}
			unit.setPadding(0, 0, spacing, 0);
			timerLayout.addView(unit, unitParams);
			last = unit;
		}
	}

	@Override
	public Activity getContext() {
		// Supplies the activity itself as the context LessonScreen and the adapter work with.
		return this;
	}
}
