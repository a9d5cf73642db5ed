/*
 * Runs a card-matching lesson as an Android activity. Each question deals nine images as a stack
 * of cards with only the top one visible, and shows their partner images in a 3x3 grid. The child
 * matches the top card by dragging it or by tapping a grid cell. onCreate builds the LessonScreen,
 * the drag controller and the drag layer, fills questions through buildQuestionSets and
 * forwardPairs through the register helpers, and hands that map to the controller before the
 * levels page appears. openQuestion lays out the screen, deals cards with buildCardLayout and
 * resolves each card to its grid image through resolveImage. Taps go through onItemClick under the
 * busy guard, and a solved question finishes after a delay that a later question or onQuestionLeft
 * cancels through startTime.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.evlelor.edu.lib.R;

import app.game.CardAdapter;
import app.game.DropTarget;
import app.game.RandomUtil;
import app.game.SoundPlayer;
import app.game.ViewFactory;

import java.util.Date;
import java.util.HashMap;

import helpers.LayoutCleaner;
import helpers.ResumeTracker;

/**
 * The activity is its own touch, long-click, click and grid item listener. Every card built in
 * buildCardLayout and the grid built in openQuestion report back to this one instance. The
 * synchronized handlers share the busy and touching flags.
 */
public class CMatchLesson extends Activity implements LessonCallback,
		OnTouchListener, OnLongClickListener, OnClickListener,
		OnItemClickListener {
	/**
	 * Number of cards dealt per question. openQuestion copies this many images from a shuffled
	 * question list, so every list in buildQuestionSets needs at least this many entries or
	 * System.arraycopy throws. The grid has 3 columns and is sized for 3 rows, which holds exactly
	 * 9 cells.
	 */
	public static int setSize = 9;
	/**
	 * Indexed as [levelIndex - 1][currentLevel - 1]. openQuestion and getQuestionIcon take 1-based
	 * values and subtract one before indexing.
	 */
	public QuestionSet[][] questions;
	/**
	 * Frame that holds the dealt cards, replaced on every openQuestion. The child with the highest
	 * index is the visible, draggable top card, and onItemClick reads it from that position.
	 */
	public FrameLayout cardStack;
	public CDragLayer dragLayer;
	/**
	 * Maps a card image to the grid image it matches. The register helpers fill it, resolveImage
	 * reads it, and onCreate hands it to dragController through setKeyMap. reversePairs holds the
	 * inverse. When several keys share one value, as pg1 to pg4 all map to pg, each put overwrites
	 * the last, so only the last registered key remains in reversePairs.
	 */
	public HashMap<Integer, Integer> forwardPairs;
	public HashMap<Integer, Integer> reversePairs;
	public DragController dragController;
	/**
	 * Set while a finger is down on the grid, by the grid's own touch listener in openQuestion.
	 * While it is set, onTouch on a card starts no drag.
	 */
	public boolean touching;
	/**
	 * openQuestion resets it to zero, countMistake raises it, and getStars turns the count into a
	 * rating.
	 */
	public int mistakes;
	/**
	 * Null once a round has ended. A delayed onQuestionSolved callback compares against this value
	 * to tell whether it is stale.
	 */
	public Date startTime;
	public LessonScreen game;
	/**
	 * Set by tryBeginAnswer and cleared by unlockTouch, so only one grid tap is handled at a time.
	 */
	public boolean busy;
	/**
	 * Chooses between sound-bearing and plain registrations in registerAllPairs, and picks the
	 * animal list in buildQuestionSets. onCreate sets it to true before calling either method.
	 */
	public boolean audioEnabled = false;
	/**
	 * Stays true until the first time-up. While it is true, opening question 1 of level 1 stops
	 * game sounds first.
	 */
	public boolean firstRun = true;

	/**
	 * Needs game to be set, because the array size comes from game.levelCount and game.maxQuestion
	 * and usesAlternateLayout reads game.progress. It also reads audioEnabled, so it must run
	 * after that flag is settled. Each list holds the images dealt into the card stack;
	 * resolveImage turns each one into its grid partner.
	 */
	public void buildQuestionSets() {
		// Slots 0 to 11 are filled for the first two levels, so game.levelCount must be at least 2
		// and game.maxQuestion at least 12. Any slot left unfilled is null and fails when it is
		// loaded. Each row below is a list of card images plus the answer that getQuestionIcon
		// reports for that question.
		questions = new QuestionSet[game.levelCount][game.maxQuestion];

		// Every entry here is a key that registerPair maps to a group image: pg4 to pg, nm3 to nm,
		// fr2 to fr, and so on. The card shows one member and the grid cell shows its group.
		Integer[] imgPuzzle = new Integer[] { R.drawable.pg4, R.drawable.nm3,
				R.drawable.jn2, R.drawable.ic2, R.drawable.frm3,
				R.drawable.mu3, R.drawable.by2, R.drawable.bl4, R.drawable.fr2 };
		// Even-numbered digit cards. With audio they are registered through
		// registerSoundPairFromId, without audio through registerReversePair. Both make the even
		// image the key and the odd image its grid partner, so lt2_nm2 resolves to lt2_nm1 either
		// way.
		Integer[] imgDigits = new Integer[] { R.drawable.lt2_nm6,
				R.drawable.lt2_nm4, R.drawable.lt2_nm2, R.drawable.lt2_nm14,
				R.drawable.lt2_nm16, R.drawable.lt2_nm10, R.drawable.lt2_nm8,
				R.drawable.lt2_nm12, R.drawable.lt2_nm18 };
		Integer[] imgCl = new Integer[] { R.drawable.lt2_cl2,
				R.drawable.lt2_cl4, R.drawable.lt2_cl6, R.drawable.lt2_cl8,
				R.drawable.lt2_cl10, R.drawable.lt2_cl12, R.drawable.lt2_cl14,
				R.drawable.lt2_cl16, R.drawable.lt2_cl18 };
		Integer[] imgHm = new Integer[] { R.drawable.lt2_hm2,
				R.drawable.lt2_hm4, R.drawable.lt2_hm6, R.drawable.lt2_hm8,
				R.drawable.lt2_hm10, R.drawable.lt2_hm12, R.drawable.lt2_hm14,
				R.drawable.lt2_hm16, R.drawable.lt2_hm18 };
		Integer[] imgPuzzle2 = new Integer[] { R.drawable.ins1,
				R.drawable.pg3, R.drawable.tr4, R.drawable.jn3, R.drawable.se4,
				R.drawable.cl4, R.drawable.el1, R.drawable.fd2, R.drawable.md2 };
		Integer[] imgPuzzle3 = new Integer[] { R.drawable.se3,
				R.drawable.abc3, R.drawable.wt4, R.drawable.ins3,
				R.drawable.sch1, R.drawable.tr1, R.drawable.nm1,
				R.drawable.kt1, R.drawable.el2 };
		Integer[] imgColoredShapes = new Integer[] { R.drawable.cc6,
				R.drawable.cc2, R.drawable.cc4, R.drawable.cc8,
				R.drawable.cc10, R.drawable.cc12, R.drawable.cc14,
				R.drawable.cc16, R.drawable.cc18 };
		Integer[] imgHands = new Integer[] { R.drawable.lt2_hnd16,
				R.drawable.lt2_hnd2, R.drawable.lt2_hnd4, R.drawable.lt2_hnd6,
				R.drawable.lt2_hnd10, R.drawable.lt2_hnd12,
				R.drawable.lt2_hnd14, R.drawable.lt2_hnd8,
				R.drawable.lt2_hnd18 };
		Integer[] imgOcc = new Integer[] { R.drawable.lt2_occ15,
				R.drawable.lt2_occ3, R.drawable.lt2_occ1, R.drawable.lt2_occ7,
				R.drawable.lt2_occ13, R.drawable.lt2_occ17,
				R.drawable.lt2_occ9, R.drawable.lt2_occ5,
				R.drawable.lt2_occ11 };
		Integer[] imgAnm = new Integer[] { R.drawable.anm1, R.drawable.anm3,
				R.drawable.anm15, R.drawable.anm7, R.drawable.anm13,
				R.drawable.anm17, R.drawable.anm9, R.drawable.anm5,
				R.drawable.anm11 };

		Integer[] imgCar = new Integer[] { R.drawable.lt3_dr10,
				R.drawable.lt3_dr2, R.drawable.lt3_dr16, R.drawable.lt3_dr8,
				R.drawable.lt3_dr14, R.drawable.lt3_dr18, R.drawable.lt3_dr4,
				R.drawable.lt3_dr6, R.drawable.lt3_dr12 };

		Integer[] imgAn;
		// The Arabic or Turkish list leaves out lt1_anm6, giving 11 images instead of 12. Either
		// count is enough, because openQuestion deals a shuffled 9.
		if (usesAlternateLayout()) {
			imgAn = new Integer[] { R.drawable.lt1_anm16, R.drawable.lt1_anm4,
					R.drawable.lt1_anm2, R.drawable.lt1_anm8,
					R.drawable.lt1_anm14, R.drawable.lt1_anm18,
					R.drawable.lt1_anm10, R.drawable.lt1_anm12,
					R.drawable.lt1_anm22, R.drawable.lt1_anm32,
					R.drawable.lt1_anm34 };
		} else {
			imgAn = new Integer[] { R.drawable.lt1_anm16, R.drawable.lt1_anm4,
					R.drawable.lt1_anm2, R.drawable.lt1_anm8,
					R.drawable.lt1_anm14, R.drawable.lt1_anm18,
					R.drawable.lt1_anm10, R.drawable.lt1_anm6,
					R.drawable.lt1_anm12, R.drawable.lt1_anm22,
					R.drawable.lt1_anm32, R.drawable.lt1_anm34 };
		}

		Integer[] imgBike = new Integer[] { R.drawable.bms_4,
				R.drawable.bms_5, R.drawable.bms_6, R.drawable.bms_19,
				R.drawable.bms_20, R.drawable.bms_21, R.drawable.bms_22,
				R.drawable.bms_23, R.drawable.bms_24 };
		Integer[] imgCraw = new Integer[] { R.drawable.cr_16, R.drawable.cr_2,
				R.drawable.cr_4, R.drawable.cr_6, R.drawable.cr_8,
				R.drawable.cr_10, R.drawable.cr_12, R.drawable.cr_14,
				R.drawable.cr_18 };
		Integer[] imgTool = new Integer[] { R.drawable.lt2_tl2,
				R.drawable.lt2_tl4, R.drawable.lt2_tl6, R.drawable.lt2_tl8,
				R.drawable.lt2_tl10, R.drawable.lt2_tl12, R.drawable.lt2_tl14,
				R.drawable.lt2_tl16, R.drawable.lt2_tl18 };
		Integer[] imgAnimalAll = new Integer[] { R.drawable.an_17,
				R.drawable.an_3, R.drawable.an_29, R.drawable.an_31,
				R.drawable.an_9, R.drawable.an_1, R.drawable.an_19,
				R.drawable.an_21, R.drawable.an_23, R.drawable.an_7,
				R.drawable.an_27 };

		Integer[] imgAnimalShort;
		// The Arabic or Turkish list leaves out an_27, giving 10 images instead of 11. Both lists
		// still exceed setSize.
		if (usesAlternateLayout()) {
			imgAnimalShort = new Integer[] { R.drawable.an_9, R.drawable.an_3,
					R.drawable.an_29, R.drawable.an_31, R.drawable.an_1,
					R.drawable.an_19, R.drawable.an_21, R.drawable.an_7,
					R.drawable.an_23, R.drawable.an_13 };
		} else {
			imgAnimalShort = new Integer[] { R.drawable.an_9, R.drawable.an_3,
					R.drawable.an_29, R.drawable.an_31, R.drawable.an_1,
					R.drawable.an_19, R.drawable.an_21, R.drawable.an_23,
					R.drawable.an_7, R.drawable.an_27, R.drawable.an_13 };
		}

		// With audio on, the short list is used. Its entries are the odd an_ images, which
		// registerSoundsArray makes keys when audio is on, for example an_1 mapping to an_2.
		Integer[] imgAnimalGame = !audioEnabled ? imgAnimalAll : imgAnimalShort;

		Integer[] imgPreschool = new Integer[] { R.drawable.prt_13,
				R.drawable.prt_1, R.drawable.prt_3, R.drawable.prt_7,
				R.drawable.prt_9, R.drawable.prt_11, R.drawable.prt_15,
				R.drawable.prt_19, R.drawable.prt_21, R.drawable.prt_23,
				R.drawable.prt_25, R.drawable.prt_27 };
		Integer[] imgBaby = new Integer[] { R.drawable.bby_1,
				R.drawable.bby_3, R.drawable.bby_5, R.drawable.bby_7,
				R.drawable.bby_9, R.drawable.bby_11, R.drawable.bby_13,
				R.drawable.bby_15, R.drawable.bby_17 };
		Integer[] imgBty = new Integer[] { R.drawable.bty_1,
				R.drawable.bty_3, R.drawable.bty_5, R.drawable.bty_7,
				R.drawable.bty_9, R.drawable.bty_11, R.drawable.bty_13,
				R.drawable.bty_15, R.drawable.bty_17 };
		// Lists longer than setSize, such as this 13-image list or the 14-image imgUniverse, give
		// a different random subset of 9 each time the question opens.
		Integer[] imgRhuyme = new Integer[] { R.drawable.rs_16,
				R.drawable.rs_2, R.drawable.rs_4, R.drawable.rs_6,
				R.drawable.rs_8, R.drawable.rs_10, R.drawable.rs_12,
				R.drawable.rs_14, R.drawable.rs_18, R.drawable.rs_20,
				R.drawable.rs_22, R.drawable.rs_24, R.drawable.rs_26 };
		Integer[] imgNumPuzzle = new Integer[] { R.drawable.nnm_2,
				R.drawable.nnm_5, R.drawable.nnm_8, R.drawable.nnm_11,
				R.drawable.nnm_14, R.drawable.nnm_17, R.drawable.nnm_20,
				R.drawable.nnm_23, R.drawable.nnm_26 };
		Integer[] imgUniverse = new Integer[] { R.drawable.um_5,
				R.drawable.um_1, R.drawable.um_3, R.drawable.um_7,
				R.drawable.um_9, R.drawable.um_11, R.drawable.um_13,
				R.drawable.um_15, R.drawable.um_17, R.drawable.um_19,
				R.drawable.um_21, R.drawable.um_23, R.drawable.um_25,
				R.drawable.um_27 };
		Integer[] imgShape = new Integer[] { R.drawable.sh1, R.drawable.sh2,
				R.drawable.sh3, R.drawable.sh4, R.drawable.sh5, R.drawable.sh6,
				R.drawable.sh7, R.drawable.sh8, R.drawable.sh9 };
		Integer[] imgSource = new Integer[] { R.drawable.src_7,
				R.drawable.src_1, R.drawable.src_5, R.drawable.src_9,
				R.drawable.src_11, R.drawable.src_13, R.drawable.src_15,
				R.drawable.src_17, R.drawable.src_19, R.drawable.src_21 };

		// level1
		questions[0][6] = new QuestionSet(imgCar, R.drawable.lt3_dr16);
		// Slots are filled out of order; only the index matters. The answer is stored as given and
		// is what getQuestionIcon returns, and it need not be one of the images. nnm_3 here is the
		// third value of a registerTripleSound group, not a card.
		questions[0][8] = new QuestionSet(imgNumPuzzle, R.drawable.nnm_3);
		// Using imgAnm[0] ties the answer to the first entry of the list rather than to a fixed
		// id, so reordering the list changes the answer.
		questions[0][2] = new QuestionSet(imgAnm, imgAnm[0]);
		questions[0][0] = new QuestionSet(imgAnimalGame, R.drawable.an_17);
		questions[0][7] = new QuestionSet(imgTool, R.drawable.lt2_tl7);
		questions[0][1] = new QuestionSet(imgColoredShapes, imgColoredShapes[0]);
		questions[0][3] = new QuestionSet(imgBaby, R.drawable.bby_13);
		questions[0][5] = new QuestionSet(imgCl, imgCl[0]);
		questions[0][4] = new QuestionSet(imgCraw, R.drawable.cr_4);
		questions[0][9] = new QuestionSet(imgBike, R.drawable.bms_22);
		questions[0][10] = new QuestionSet(imgPuzzle3, imgPuzzle3[0]);
		questions[0][11] = new QuestionSet(imgPreschool, R.drawable.prt_21);

		// level2
		questions[1][6] = new QuestionSet(imgPuzzle2, imgPuzzle2[0]);
		// imgAn[0] is lt1_anm16 in both language variants, so this answer does not depend on
		// usesAlternateLayout.
		questions[1][8] = new QuestionSet(imgAn, imgAn[0]);
		questions[1][2] = new QuestionSet(imgHands, imgHands[0]);
		questions[1][0] = new QuestionSet(imgDigits, imgDigits[0]);
		questions[1][7] = new QuestionSet(imgOcc, imgOcc[0]);
		questions[1][1] = new QuestionSet(imgPuzzle, imgPuzzle[0]);
		questions[1][3] = new QuestionSet(imgBty, R.drawable.bty_14);
		questions[1][5] = new QuestionSet(imgRhuyme, R.drawable.rs_16);
		questions[1][4] = new QuestionSet(imgHm, imgHm[0]);
		questions[1][9] = new QuestionSet(imgUniverse, R.drawable.um_22);
		questions[1][10] = new QuestionSet(imgShape, R.drawable.sh8);
		questions[1][11] = new QuestionSet(imgSource, R.drawable.src_21);

	}

	/**
	 * Delegates to game. openQuestion calls this with the last valid level when the level index
	 * runs past game.levelCount.
	 */
	public void goNextLevel(int level) {
		game.goNextLevel(level);
	}

	/**
	 * Without ads the top margin is 10% of the screen height, and with them it is 15%. On a 1920
	 * px tall screen that is 192 px, then 288 px.
	 */
	public final int computeTopMargin() {
		if (!game.adsEnabled) {
			return game.layoutHelper.getScreenHeight() * 10 / 100;
		}

		return (int) (0.15 * game.layoutHelper.getScreenHeight());
	}

	/**
	 * Returns the grid partner of a card image, or the image itself when it has no entry. With
	 * audio, lt2_hnd2 gives lt2_hnd1. bms_4 maps to itself with audio and is left unregistered
	 * without it, so the grid shows bms_4 in both cases.
	 */
	public Integer resolveImage(Integer name) {
		if (forwardPairs.containsKey(name))
			return forwardPairs.get(name);

		return name;
	}

	/**
	 * There is no bottom strip without ads. With them, the strip is 15% of the height, for
	 * example 288 px on a 1920 px screen.
	 */
	public final int computeBottomMargin() {
		if (!game.adsEnabled)
			return 0;

		return (int) (0.15 * game.layoutHelper.getScreenHeight());
	}

	/**
	 * Half of the helper's padding. computeMargin returns the same value, and computeCardSize
	 * subtracts both from the screen size.
	 */
	public int computeSpacing() {
		return game.layoutHelper.getPadding() / 2;
	}

	/**
	 * Gives the side of a square card. Width is split over the 3 grid columns. Height is split by
	 * 4: the 3 grid rows plus the top strip, whose height is at least one card. Example: a
	 * 1080x1920 screen with a margin unit of 40 gives margin 20 and spacing 20. Width gives
	 * (1080-20-40)/3 = 340. Height, with ads, gives (1920-576-20-40)/4 = 321. The card size
	 * is 321.
	 */
	public int computeCardSize(int unavailableImageHeight) {
		int width = game.layoutHelper.getScreenWidth();
		int height = game.layoutHelper.getScreenHeight();
		int calculatedViewWidth = width - computeMargin() - 2
				* computeSpacing();
		int calculatedViewHeight = height - unavailableImageHeight
				- computeMargin() - 2 * computeSpacing();
		return Math.min(calculatedViewWidth / 3, calculatedViewHeight / 4);
	}

	/**
	 * openQuestion halves this again for the grid gaps. A padding of 40 gives a margin of 20 and
	 * grid gaps of 10.
	 */
	public int computeMargin() {
		return game.layoutHelper.getPadding() / 2;
	}

	/**
	 * Passes the arguments swapped into registerDelayedSounds, which swaps them again on the way
	 * to registerPairSounds. The net result is forwardPairs[answer] = question, with the sounds
	 * stored under answer. registerSoundPairFromId goes through here.
	 */
	public final void registerWithSounds(int question, int answer, Integer[] sounds) {
		registerDelayedSounds(answer, question, sounds, 300L);
	}

	/**
	 * Ends with forwardPairs[question] = answer and the single sound stored under question, which
	 * is the opposite key from registerSoundPairFromId. registerSingleSound(bby_3, bby_4, s) makes
	 * bby_3 the card and bby_4 its grid image, matching the odd entries of imgBaby.
	 */
	public final void registerSingleSound(int question, int answer, int sound) {
		registerSoundsArray(question, answer, new Integer[] { sound });
	}

	/**
	 * Ends with forwardPairs[answer] = question. answer also gets without as its value mapping and
	 * the one sound as its value array. For nnm_1, nnm_2 and nnm_3, the card nnm_2 resolves to
	 * grid image nnm_1 and is mapped to nnm_3.
	 */
	public final void registerTripleSound(int question, int answer, int without, int sound) {
		registerPairSoundArray(question, answer, without, new Integer[] { sound });
	}

	/**
	 * Key is answer. It also records a value mapping to without and a sound list, both stored
	 * under answer.
	 */
	public final void registerPairSoundArray(int question, int answer, int without,
			Integer[] sounds) {
		registerPairWithSound(question, answer, without);
		dragController.putValueArray(answer, sounds);
	}

	/**
	 * Key is answer, mapped to question, and answer also gets a value mapping to without.
	 */
	public final void registerPairWithSound(int question, int answer, int without) {
		registerReversePair(question, answer);
		dragController.putValueMapping(answer, without);
	}

	/**
	 * Passes the arguments unchanged to registerDelayedSounds, which reverses them once while
	 * registerPairSounds reverses them back. The key is therefore question: forwardPairs[question]
	 * = answer, with the sounds under question.
	 */
	public final void registerSoundsArray(int question, int answer, Integer[] sounds) {
		registerDelayedSounds(question, answer, sounds, 300L);
	}

	/**
	 * The key is answer. registerSoundPairFromId(lt3_dr1, lt3_dr2, s) sets forwardPairs[lt3_dr2] =
	 * lt3_dr1, so lt3_dr2 is dealt as a card, matching imgCar, which lists the even images.
	 */
	public final void registerSoundPairFromId(int question, int answer, int sound) {
		registerWithSounds(question, answer, new Integer[] { sound });
	}

	/**
	 * The key is answer, as in registerPairSounds. It is used for the cc shapes, where card cc2
	 * resolves to grid image cc1.
	 */
	public final void registerSoundPair(int question, int answer, Integer sound,
			Long delay) {
		registerPairSounds(question, answer, new Integer[] { sound }, delay);
	}

	/**
	 * Works like registerSoundPair but stores both sounds, in the given order, under answer. The
	 * English branch of registerAllPairs uses it to pair red, blue or green with triangle, circle
	 * or square.
	 */
	public final void registerDualSounds(int question, int answer, Integer sound,
			Integer two, Long delay) {
		registerPairSounds(question, answer, new Integer[] { sound, two },
				delay);
	}

	/**
	 * Registers a matching question-answer pair of resources with sounds.
	 */
	public final void registerPairSounds(int question, int answer, Integer[] sounds,
			Long delay) {
		// The arguments are swapped here, so answer becomes the forwardPairs key and question
		// becomes its value. The sounds are stored under answer as well.
		registerReversePair(question, answer);
		dragController.putValueArray(answer, sounds);
	}

	/**
	 * Registers a matching question-answer pair of resources.
	 * 
	 * @param question
	 * @param answer
	 */
	public final void registerPair(Integer question, Integer answer) {
		// put replaces an earlier entry with the same key, so a later registration of the same
		// image overrides an earlier one in either map.
		forwardPairs.put(question, answer);
		reversePairs.put(answer, question);
	}

	/**
	 * Registers a matching answer-question pair of resources. Sometimes simpler
	 * to use this instead of a question-answer pair.
	 * 
	 * @param answer
	 * @param question
	 */
	public final void registerReversePair(Integer answer, Integer question) {
		registerPair(question, answer);

	}

	/**
	 * Reverses question and answer once on the way to registerPairSounds, which reverses them
	 * again for the map. The net result is forwardPairs[question] = answer, with the sounds stored
	 * under question.
	 */
	public final void registerDelayedSounds(int question, int answer, Integer[] sounds,
			Long delay) {
		registerPairSounds(answer, question, sounds, delay);
	}

	/**
	 * Starts from new empty maps, so each call drops all earlier pairs and rebuilds them from
	 * audioEnabled and the language at that moment. Many registrations call dragController, so
	 * dragController must exist first, as onCreate arranges. For every group, the key side must
	 * match the images listed in buildQuestionSets; otherwise resolveImage returns the card
	 * itself.
	 */
	public void registerAllPairs() {
		forwardPairs = new HashMap<Integer, Integer>();
		reversePairs = new HashMap<Integer, Integer>();

		registerTripleSound(R.drawable.nnm_1, R.drawable.nnm_2,
				R.drawable.nnm_3, R.raw.lion_sound);
		registerPairWithSound(R.drawable.nnm_4, R.drawable.nnm_5,
				R.drawable.nnm_6);
		registerTripleSound(R.drawable.nnm_7, R.drawable.nnm_8,
				R.drawable.nnm_9, R.raw.cow_sound);
		registerTripleSound(R.drawable.nnm_10, R.drawable.nnm_11,
				R.drawable.nnm_12, R.raw.alligator_sound);

		registerTripleSound(R.drawable.nnm_13, R.drawable.nnm_14,
				R.drawable.nnm_15, R.raw.frog_sound);
		registerTripleSound(R.drawable.nnm_16, R.drawable.nnm_17,
				R.drawable.nnm_18, R.raw.dog_sound);
		registerTripleSound(R.drawable.nnm_19, R.drawable.nnm_20,
				R.drawable.nnm_21, R.raw.bear_sound);
		registerTripleSound(R.drawable.nnm_22, R.drawable.nnm_23,
				R.drawable.nnm_24, R.raw.goat_sound);
		registerTripleSound(R.drawable.nnm_25, R.drawable.nnm_26,
				R.drawable.nnm_27, R.raw.rabbit_sound);

		// registerPair keeps the given order, so the odd bty image is the key, matching the odd
		// entries in imgBty.
		registerPair(R.drawable.bty_1, R.drawable.bty_2);
		registerPair(R.drawable.bty_3, R.drawable.bty_4);
		registerPair(R.drawable.bty_5, R.drawable.bty_6);
		registerPair(R.drawable.bty_7, R.drawable.bty_8);
		registerPair(R.drawable.bty_9, R.drawable.bty_10);
		registerPair(R.drawable.bty_11, R.drawable.bty_12);
		registerPair(R.drawable.bty_13, R.drawable.bty_14);
		registerPair(R.drawable.bty_15, R.drawable.bty_16);
		registerPair(R.drawable.bty_17, R.drawable.bty_18);

		// registerReversePair makes its second argument the key: rs_2 maps to rs_1, and imgRhuyme
		// lists the even rs images.
		registerReversePair(R.drawable.rs_1, R.drawable.rs_2);
		registerReversePair(R.drawable.rs_3, R.drawable.rs_4);
		registerReversePair(R.drawable.rs_5, R.drawable.rs_6);
		registerReversePair(R.drawable.rs_7, R.drawable.rs_8);
		registerReversePair(R.drawable.rs_9, R.drawable.rs_10);
		registerReversePair(R.drawable.rs_11, R.drawable.rs_12);
		registerReversePair(R.drawable.rs_13, R.drawable.rs_14);
		registerReversePair(R.drawable.rs_15, R.drawable.rs_16);
		registerReversePair(R.drawable.rs_17, R.drawable.rs_18);

		registerReversePair(R.drawable.rs_19, R.drawable.rs_20);
		registerReversePair(R.drawable.rs_21, R.drawable.rs_22);
		registerReversePair(R.drawable.rs_23, R.drawable.rs_24);
		registerReversePair(R.drawable.rs_25, R.drawable.rs_26);

		// Plain pairs and sound pairs both key the odd image here, so every bby card listed in
		// imgBaby resolves.
		registerPair(R.drawable.bby_1, R.drawable.bby_2);
		registerSingleSound(R.drawable.bby_3, R.drawable.bby_4, R.raw.emn_1_sound);
		registerPair(R.drawable.bby_5, R.drawable.bby_6);
		registerSingleSound(R.drawable.bby_7, R.drawable.bby_8, R.raw.emn_11_sound);
		registerPair(R.drawable.bby_9, R.drawable.bby_10);
		registerSingleSound(R.drawable.bby_11, R.drawable.bby_12, R.raw.emn_8_sound);
		registerSingleSound(R.drawable.bby_13, R.drawable.bby_14, R.raw.emn_3_sound);
		registerSingleSound(R.drawable.bby_15, R.drawable.bby_16, R.raw.emn_15_sound);
		registerSingleSound(R.drawable.bby_17, R.drawable.bby_18, R.raw.emn_13_sound);

		registerPair(R.drawable.src_1, R.drawable.src_2);
		registerPair(R.drawable.src_3, R.drawable.src_4);
		registerPair(R.drawable.src_5, R.drawable.src_6);
		registerPair(R.drawable.src_7, R.drawable.src_8);
		registerPair(R.drawable.src_9, R.drawable.src_10);
		registerPair(R.drawable.src_11, R.drawable.src_12);
		registerPair(R.drawable.src_13, R.drawable.src_14);
		registerPair(R.drawable.src_15, R.drawable.src_16);
		registerPair(R.drawable.src_17, R.drawable.src_18);
		registerPair(R.drawable.src_19, R.drawable.src_20);
		registerPair(R.drawable.src_21, R.drawable.src_22);
		registerPair(R.drawable.um_1, R.drawable.um_2);
		registerPair(R.drawable.um_3, R.drawable.um_4);
		registerPair(R.drawable.um_5, R.drawable.um_6);
		registerPair(R.drawable.um_7, R.drawable.um_8);
		registerPair(R.drawable.um_9, R.drawable.um_10);
		registerPair(R.drawable.um_11, R.drawable.um_12);
		registerPair(R.drawable.um_13, R.drawable.um_14);
		registerPair(R.drawable.um_15, R.drawable.um_16);
		registerPair(R.drawable.um_17, R.drawable.um_18);
		registerPair(R.drawable.um_19, R.drawable.um_20);
		registerPair(R.drawable.um_21, R.drawable.um_22);
		registerPair(R.drawable.um_23, R.drawable.um_24);
		registerPair(R.drawable.um_25, R.drawable.um_26);
		registerPair(R.drawable.um_27, R.drawable.um_28);

		registerPair(R.drawable.sh1, R.drawable.sh1_1);
		registerPair(R.drawable.sh2, R.drawable.sh2_1);
		registerPair(R.drawable.sh3, R.drawable.sh3_1);
		registerPair(R.drawable.sh4, R.drawable.sh4_1);
		registerPair(R.drawable.sh5, R.drawable.sh5_1);
		registerPair(R.drawable.sh6, R.drawable.sh6_1);
		registerPair(R.drawable.sh7, R.drawable.sh7_1);
		registerPair(R.drawable.sh8, R.drawable.sh8_1);
		registerPair(R.drawable.sh9, R.drawable.sh9_1);

		registerReversePair(R.drawable.lt2_cl1, R.drawable.lt2_cl2);
		registerReversePair(R.drawable.lt2_cl3, R.drawable.lt2_cl4);
		registerReversePair(R.drawable.lt2_cl5, R.drawable.lt2_cl6);
		registerReversePair(R.drawable.lt2_cl7, R.drawable.lt2_cl8);

		registerReversePair(R.drawable.lt2_cl9, R.drawable.lt2_cl10);
		registerReversePair(R.drawable.lt2_cl11, R.drawable.lt2_cl12);
		registerReversePair(R.drawable.lt2_cl13, R.drawable.lt2_cl14);
		registerReversePair(R.drawable.lt2_cl15, R.drawable.lt2_cl16);
		registerReversePair(R.drawable.lt2_cl17, R.drawable.lt2_cl18);

		// Both branches key the even image, so imgDigits resolves the same way with or without
		// audio. Only the stored sounds differ.
		if (audioEnabled) {
			// Digits 1 - 9
			registerSoundPairFromId(R.drawable.lt2_nm1, R.drawable.lt2_nm2,
					R.raw.one);
			registerSoundPairFromId(R.drawable.lt2_nm3, R.drawable.lt2_nm4,
					R.raw.two);
			registerSoundPairFromId(R.drawable.lt2_nm5, R.drawable.lt2_nm6,
					R.raw.three);
			registerSoundPairFromId(R.drawable.lt2_nm7, R.drawable.lt2_nm8,
					R.raw.four);
			registerSoundPairFromId(R.drawable.lt2_nm9, R.drawable.lt2_nm10,
					R.raw.five);
			registerSoundPairFromId(R.drawable.lt2_nm11, R.drawable.lt2_nm12,
					R.raw.six);
			registerSoundPairFromId(R.drawable.lt2_nm13, R.drawable.lt2_nm14,
					R.raw.seven);
			registerSoundPairFromId(R.drawable.lt2_nm15, R.drawable.lt2_nm16,
					R.raw.eight);
			registerSoundPairFromId(R.drawable.lt2_nm17, R.drawable.lt2_nm18,
					R.raw.nine);
		} else {
			registerReversePair(R.drawable.lt2_nm1, R.drawable.lt2_nm2);
			registerReversePair(R.drawable.lt2_nm3, R.drawable.lt2_nm4);
			registerReversePair(R.drawable.lt2_nm5, R.drawable.lt2_nm6);

			registerReversePair(R.drawable.lt2_nm7, R.drawable.lt2_nm8);
			registerReversePair(R.drawable.lt2_nm9, R.drawable.lt2_nm10);
			registerReversePair(R.drawable.lt2_nm11, R.drawable.lt2_nm12);

			registerReversePair(R.drawable.lt2_nm13, R.drawable.lt2_nm14);
			registerReversePair(R.drawable.lt2_nm15, R.drawable.lt2_nm16);
			registerReversePair(R.drawable.lt2_nm17, R.drawable.lt2_nm18);
		}

		// colors
		if (audioEnabled) {
			registerSoundPairFromId(R.drawable.cr_1, R.drawable.cr_2,
					R.raw.blue);
			registerSoundPairFromId(R.drawable.cr_3, R.drawable.cr_4,
					R.raw.pink);
			registerSoundPairFromId(R.drawable.cr_5, R.drawable.cr_6,
					R.raw.yellow);

			registerSoundPairFromId(R.drawable.cr_7, R.drawable.cr_8,
					R.raw.gray);
			registerSoundPairFromId(R.drawable.cr_9, R.drawable.cr_10,
					R.raw.red);
			registerSoundPairFromId(R.drawable.cr_11, R.drawable.cr_12,
					R.raw.green);

			registerSoundPairFromId(R.drawable.cr_13, R.drawable.cr_14,
					R.raw.orange);
			registerSoundPairFromId(R.drawable.cr_15, R.drawable.cr_16,
					R.raw.black);
			registerSoundPairFromId(R.drawable.cr_17, R.drawable.cr_18,
					R.raw.purple);
		} else {

			registerReversePair(R.drawable.cr_1, R.drawable.cr_2);
			registerReversePair(R.drawable.cr_3, R.drawable.cr_4);
			registerReversePair(R.drawable.cr_5, R.drawable.cr_6);

			registerReversePair(R.drawable.cr_7, R.drawable.cr_8);
			registerReversePair(R.drawable.cr_9, R.drawable.cr_10);
			registerReversePair(R.drawable.cr_11, R.drawable.cr_12);

			registerReversePair(R.drawable.cr_13, R.drawable.cr_14);
			// This is the only colour pair that keeps a sound when audio is off. Like the rest, it
			// is keyed by the even image, cr_16.
			registerSoundPairFromId(R.drawable.cr_15, R.drawable.cr_16,
					R.raw.police_car_02);
			registerReversePair(R.drawable.cr_17, R.drawable.cr_18);

		}

		// big, medium and small sounds
		if (audioEnabled) {
			// Each image maps to itself, so the card and its grid cell show the same picture and
			// the sound is stored under it. Without audio these are not registered, and
			// resolveImage falls back to the image itself.
			registerSingleSound(R.drawable.bms_4, R.drawable.bms_4, R.raw.big);
			registerSingleSound(R.drawable.bms_5, R.drawable.bms_5, R.raw.medium);
			registerSingleSound(R.drawable.bms_6, R.drawable.bms_6, R.raw.small);
			registerSingleSound(R.drawable.bms_19, R.drawable.bms_19, R.raw.big);
			registerSingleSound(R.drawable.bms_20, R.drawable.bms_20,
					R.raw.medium);
			registerSingleSound(R.drawable.bms_21, R.drawable.bms_21, R.raw.small);
			registerSingleSound(R.drawable.bms_22, R.drawable.bms_22, R.raw.big);
			registerSingleSound(R.drawable.bms_23, R.drawable.bms_23,
					R.raw.medium);
			registerSingleSound(R.drawable.bms_24, R.drawable.bms_24, R.raw.small);
		}

		// Numbers 1- 9
		registerSoundPairFromId(R.drawable.lt2_hnd1, R.drawable.lt2_hnd2,
				R.raw.one);
		// The hand pairs are registered with sounds whatever audioEnabled is. Each is keyed by the
		// even image that imgHands lists.
		registerSoundPairFromId(R.drawable.lt2_hnd3, R.drawable.lt2_hnd4,
				R.raw.two);
		registerSoundPairFromId(R.drawable.lt2_hnd5, R.drawable.lt2_hnd6,
				R.raw.three);
		registerSoundPairFromId(R.drawable.lt2_hnd7, R.drawable.lt2_hnd8,
				R.raw.four);
		registerSoundPairFromId(R.drawable.lt2_hnd9, R.drawable.lt2_hnd10,
				R.raw.five);
		registerSoundPairFromId(R.drawable.lt2_hnd11, R.drawable.lt2_hnd12,
				R.raw.six);
		registerSoundPairFromId(R.drawable.lt2_hnd13, R.drawable.lt2_hnd14,
				R.raw.seven);
		registerSoundPairFromId(R.drawable.lt2_hnd15, R.drawable.lt2_hnd16,
				R.raw.eight);
		registerSoundPairFromId(R.drawable.lt2_hnd17, R.drawable.lt2_hnd18,
				R.raw.nine);

		registerReversePair(R.drawable.lt2_hm1, R.drawable.lt2_hm2);
		registerReversePair(R.drawable.lt2_hm3, R.drawable.lt2_hm4);
		registerReversePair(R.drawable.lt2_hm5, R.drawable.lt2_hm6);

		registerReversePair(R.drawable.lt2_hm7, R.drawable.lt2_hm8);
		registerReversePair(R.drawable.lt2_hm9, R.drawable.lt2_hm10);
		registerReversePair(R.drawable.lt2_hm11, R.drawable.lt2_hm12);

		registerReversePair(R.drawable.lt2_hm13, R.drawable.lt2_hm14);
		registerReversePair(R.drawable.lt2_hm15, R.drawable.lt2_hm16);
		registerReversePair(R.drawable.lt2_hm17, R.drawable.lt2_hm18);

		registerReversePair(R.drawable.lt2_tl1, R.drawable.lt2_tl2);
		registerReversePair(R.drawable.lt2_tl3, R.drawable.lt2_tl4);
		registerReversePair(R.drawable.lt2_tl5, R.drawable.lt2_tl6);
		// The only tool pair with a sound. Like the others it is keyed by the even image, so card
		// lt2_tl8 matches grid image lt2_tl7, the answer stored for questions[0][7].
		registerSoundPairFromId(R.drawable.lt2_tl7, R.drawable.lt2_tl8,
				R.raw.hammering_02);
		registerReversePair(R.drawable.lt2_tl9, R.drawable.lt2_tl10);
		registerReversePair(R.drawable.lt2_tl11, R.drawable.lt2_tl12);
		registerReversePair(R.drawable.lt2_tl13, R.drawable.lt2_tl14);
		registerReversePair(R.drawable.lt2_tl15, R.drawable.lt2_tl16);
		registerReversePair(R.drawable.lt2_tl17, R.drawable.lt2_tl18);

		// Animal Game

		if (audioEnabled) {
			// With audio, each card stores two sounds in order, the animal's name then its call.
			// registerSoundsArray keys the odd image, for example an_1 to an_2, matching the odd
			// entries of imgAnimalShort.
			registerSoundsArray(R.drawable.an_1, R.drawable.an_2, new Integer[] {

			R.raw.lion, R.raw.lion_sound

			});
			registerSoundsArray(R.drawable.an_3, R.drawable.an_4, new Integer[] {

			R.raw.rabbit, R.raw.rabbit_sound

			});
			registerSoundsArray(R.drawable.an_7, R.drawable.an_8, new Integer[] {

			R.raw.zebra, R.raw.zebra_sound

			});
			registerSoundsArray(R.drawable.an_13, R.drawable.an_14,
					new Integer[] {

					R.raw.bear, R.raw.bear_sound

					});

			registerSoundsArray(R.drawable.an_9, R.drawable.an_10, new Integer[] {

			R.raw.dog, R.raw.dog_sound

			});

			registerSoundsArray(R.drawable.an_19, R.drawable.an_20,
					new Integer[] {

					R.raw.sheep, R.raw.goat_sound

					});

			registerSoundsArray(R.drawable.an_21, R.drawable.an_22,
					new Integer[] {

					R.raw.hippopotamus, R.raw.hippopotamus_sound

					});

			registerSoundsArray(R.drawable.an_23, R.drawable.an_24,
					new Integer[] {

					R.raw.cow, R.raw.cow_sound

					});

			registerSoundsArray(R.drawable.an_27, R.drawable.an_28,
					new Integer[] {

					R.raw.pig, R.raw.pig_sound

					});

			registerSoundsArray(R.drawable.an_29, R.drawable.an_30,
					new Integer[] {

					R.raw.elephant, R.raw.elephant_sound

					});

			registerSoundsArray(R.drawable.an_31, R.drawable.an_32,
					new Integer[] {

					R.raw.rhinoceros, R.raw.rhinoceros_sound

					});
		} else {

			// Without audio, only the animal call is stored. This branch also registers an_17,
			// which the audio branch leaves out.
			registerSingleSound(R.drawable.an_1, R.drawable.an_2,

			R.raw.lion_sound

			);
			registerSingleSound(R.drawable.an_3, R.drawable.an_4,

			R.raw.rabbit_sound

			);
			registerSingleSound(R.drawable.an_7, R.drawable.an_8,

			R.raw.zebra_sound

			);
			registerSingleSound(R.drawable.an_9, R.drawable.an_10,

			R.raw.dog_sound

			);

			registerSingleSound(R.drawable.an_13, R.drawable.an_14,

			R.raw.bear_sound

			);

			registerSingleSound(R.drawable.an_17, R.drawable.an_18,

			R.raw.tiger_sound

			);

			registerSingleSound(R.drawable.an_19, R.drawable.an_20,

			R.raw.goat_sound

			);

			registerSingleSound(R.drawable.an_21, R.drawable.an_22,

			R.raw.hippopotamus_sound

			);

			registerSingleSound(R.drawable.an_23, R.drawable.an_24,

			R.raw.cow_sound

			);

			registerSingleSound(R.drawable.an_27, R.drawable.an_28,

			R.raw.pig_sound

			);

			registerSingleSound(R.drawable.an_29, R.drawable.an_30,

			R.raw.elephant_sound

			);

			registerSingleSound(R.drawable.an_31, R.drawable.an_32,

			R.raw.rhinoceros_sound

			);
		}

		// Plain pairs and sound pairs here are all keyed by the odd image, the form imgPreschool
		// lists.
		registerPair(R.drawable.prt_1, R.drawable.prt_2);
		registerSingleSound(R.drawable.prt_3, R.drawable.prt_4,
				R.raw.golf_ball_hit);
		registerPair(R.drawable.prt_7, R.drawable.prt_8);
		registerSingleSound(R.drawable.prt_9, R.drawable.prt_10, R.raw.arrow_hit);

		registerPair(R.drawable.prt_11, R.drawable.prt_12);
		registerSingleSound(R.drawable.prt_13, R.drawable.prt_14,
				R.raw.gunshot_03);

		registerPair(R.drawable.prt_15, R.drawable.prt_16);
		registerPair(R.drawable.prt_17, R.drawable.prt_18);
		registerPair(R.drawable.prt_19, R.drawable.prt_20);
		registerPair(R.drawable.prt_21, R.drawable.prt_22);
		registerPair(R.drawable.prt_23, R.drawable.prt_24);
		registerPair(R.drawable.prt_25, R.drawable.prt_26);
		registerPair(R.drawable.prt_27, R.drawable.prt_28);
		registerPair(R.drawable.prt_29, R.drawable.prt_30);

		// Shapes
		if (!game.progress.isEnglish()) {
			// For languages other than English, each card stores only its shape sound; the English
			// branch stores a colour sound first. Both go through registerPairSounds and key the
			// even cc image, so cc2 resolves to cc1.
			registerSoundPair(R.drawable.cc1, R.drawable.cc2, R.raw.triangle, 0L);
			registerSoundPair(R.drawable.cc3, R.drawable.cc4, R.raw.triangle, 0L);
			registerSoundPair(R.drawable.cc5, R.drawable.cc6, R.raw.triangle, 0L);

			registerSoundPair(R.drawable.cc7, R.drawable.cc8, R.raw.circle, 0L);
			registerSoundPair(R.drawable.cc9, R.drawable.cc10, R.raw.circle, 0L);
			registerSoundPair(R.drawable.cc11, R.drawable.cc12, R.raw.circle, 0L);

			registerSoundPair(R.drawable.cc13, R.drawable.cc14, R.raw.square, 0L);
			registerSoundPair(R.drawable.cc15, R.drawable.cc16, R.raw.square, 0L);
			registerSoundPair(R.drawable.cc17, R.drawable.cc18, R.raw.square, 0L);
		} else {
			registerDualSounds(R.drawable.cc1, R.drawable.cc2, R.raw.red,
					R.raw.triangle, 0L);
			registerDualSounds(R.drawable.cc3, R.drawable.cc4, R.raw.blue,
					R.raw.triangle, 0L);
			registerDualSounds(R.drawable.cc5, R.drawable.cc6, R.raw.green,
					R.raw.triangle, 0L);
			registerDualSounds(R.drawable.cc7, R.drawable.cc8, R.raw.red,
					R.raw.circle, 0L);

			registerDualSounds(R.drawable.cc9, R.drawable.cc10, R.raw.blue,
					R.raw.circle, 0L);
			registerDualSounds(R.drawable.cc11, R.drawable.cc12, R.raw.green,
					R.raw.circle, 0L);
			registerDualSounds(R.drawable.cc13, R.drawable.cc14, R.raw.red,
					R.raw.square, 0L);
			registerDualSounds(R.drawable.cc15, R.drawable.cc16, R.raw.blue,
					R.raw.square, 0L);
			registerDualSounds(R.drawable.cc17, R.drawable.cc18, R.raw.green,
					R.raw.square, 0L);
		}

		// The odd images are the keys, matching imgOcc. lt2_occ3 also stores a sound under itself.
		registerPair(R.drawable.lt2_occ1, R.drawable.lt2_occ2);
		registerSingleSound(R.drawable.lt2_occ3, R.drawable.lt2_occ4,
				R.raw.police_whistle_short);
		registerPair(R.drawable.lt2_occ5, R.drawable.lt2_occ6);

		registerPair(R.drawable.lt2_occ7, R.drawable.lt2_occ8);

		registerPair(R.drawable.lt2_occ9, R.drawable.lt2_occ10);
		registerPair(R.drawable.lt2_occ11, R.drawable.lt2_occ12);
		registerPair(R.drawable.lt2_occ13, R.drawable.lt2_occ14);

		registerPair(R.drawable.lt2_occ15, R.drawable.lt2_occ16);

		registerPair(R.drawable.lt2_occ17, R.drawable.lt2_occ18);

		// registerSoundPairFromId keys the even image, so lt1_anm16, the first entry of imgAn,
		// resolves to lt1_anm15.
		registerSoundPairFromId(R.drawable.lt1_anm1, R.drawable.lt1_anm2,
				R.raw.bird);
		registerSoundPairFromId(R.drawable.lt1_anm3, R.drawable.lt1_anm4,
				R.raw.cow);
		registerSoundPairFromId(R.drawable.lt1_anm5, R.drawable.lt1_anm6,
				R.raw.pig);
		registerSoundPairFromId(R.drawable.lt1_anm7, R.drawable.lt1_anm8,
				R.raw.camel);

		registerSoundPairFromId(R.drawable.lt1_anm9, R.drawable.lt1_anm10,
				R.raw.turtle);
		registerSoundPairFromId(R.drawable.lt1_anm11, R.drawable.lt1_anm12,
				R.raw.monkey);
		registerSoundPairFromId(R.drawable.lt1_anm13, R.drawable.lt1_anm14,
				R.raw.snail);
		registerSoundPairFromId(R.drawable.lt1_anm15, R.drawable.lt1_anm16,
				R.raw.alligator);

		registerSoundPairFromId(R.drawable.lt1_anm17, R.drawable.lt1_anm18,
				R.raw.fish);

		registerSoundPairFromId(R.drawable.lt1_anm21, R.drawable.lt1_anm22,
				R.raw.snake);

		registerSoundPairFromId(R.drawable.lt1_anm31, R.drawable.lt1_anm32,
				R.raw.lion);
		registerSoundPairFromId(R.drawable.lt1_anm33, R.drawable.lt1_anm34,
				R.raw.zebra);

		registerSoundPairFromId(R.drawable.lt3_dr1, R.drawable.lt3_dr2,
				R.raw.bus_sound_3);
		registerSoundPairFromId(R.drawable.lt3_dr3, R.drawable.lt3_dr4,
				R.raw.car_honk_02);

		registerSoundPairFromId(R.drawable.lt3_dr5, R.drawable.lt3_dr6,
				R.raw.car_speeds_up);
		registerSoundPairFromId(R.drawable.lt3_dr7, R.drawable.lt3_dr8,
				R.raw.car_start_1);

		registerSoundPairFromId(R.drawable.lt3_dr9, R.drawable.lt3_dr10,
				R.raw.car_honk);
		registerSoundPairFromId(R.drawable.lt3_dr11, R.drawable.lt3_dr12,
				R.raw.truck_sound);

		registerSoundPairFromId(R.drawable.lt3_dr13, R.drawable.lt3_dr14,
				R.raw.truck_pass);
		registerSoundPairFromId(R.drawable.lt3_dr15, R.drawable.lt3_dr16,
				R.raw.car_start_2);

		registerSoundPairFromId(R.drawable.lt3_dr17, R.drawable.lt3_dr18,
				R.raw.cable_car_2);

		// Plain pairs and sound pairs both key the odd anm image, matching the odd entries in
		// imgAnm.
		registerPair(R.drawable.anm1, R.drawable.anm2);
		registerPair(R.drawable.anm3, R.drawable.anm4);
		registerPair(R.drawable.anm5, R.drawable.anm6);

		registerSingleSound(R.drawable.anm7, R.drawable.anm8,

		R.raw.rooster_sound

		);
		registerSingleSound(R.drawable.anm9, R.drawable.anm10,

		R.raw.frog_sound

		);
		registerSingleSound(R.drawable.anm11, R.drawable.anm12,

		R.raw.tropical_bird_sound

		);
		registerSingleSound(R.drawable.anm13, R.drawable.anm14,

		R.raw.penguin_sound

		);

		registerSingleSound(R.drawable.anm15, R.drawable.anm16,

		R.raw.cow_sound

		);
		registerSingleSound(R.drawable.anm17, R.drawable.anm18,

		R.raw.cat_sound

		);

		// Several keys map to one group image, so reversePairs[pg] keeps only the last key, pg4.
		// forwardPairs holds all of them, since every key is distinct.
		registerPair(R.drawable.pg1, R.drawable.pg);
		registerPair(R.drawable.pg2, R.drawable.pg);
		registerPair(R.drawable.pg3, R.drawable.pg);
		registerPair(R.drawable.pg4, R.drawable.pg);

		registerPair(R.drawable.sch1, R.drawable.sch);
		registerPair(R.drawable.sch4, R.drawable.sch);

		registerPair(R.drawable.se3, R.drawable.se);
		registerPair(R.drawable.se4, R.drawable.se);

		registerPair(R.drawable.sp1, R.drawable.sp);

		registerPair(R.drawable.tr1, R.drawable.tr);
		registerPair(R.drawable.tr4, R.drawable.tr);

		registerPair(R.drawable.wt2, R.drawable.wt);
		registerPair(R.drawable.wt4, R.drawable.wt);

		registerPair(R.drawable.abc1, R.drawable.abc);
		registerPair(R.drawable.abc2, R.drawable.abc);
		registerPair(R.drawable.abc3, R.drawable.abc);
		registerPair(R.drawable.abc4, R.drawable.abc);

		registerPair(R.drawable.cl1, R.drawable.cl);
		registerPair(R.drawable.cl2, R.drawable.cl);
		registerPair(R.drawable.cl3, R.drawable.cl);
		registerPair(R.drawable.cl4, R.drawable.cl);

		registerPair(R.drawable.el1, R.drawable.el);
		registerPair(R.drawable.el2, R.drawable.el);
		registerPair(R.drawable.el3, R.drawable.el);
		registerPair(R.drawable.el4, R.drawable.el);

		registerPair(R.drawable.fd1, R.drawable.fd);
		registerPair(R.drawable.fd2, R.drawable.fd);
		registerPair(R.drawable.fd3, R.drawable.fd);
		registerPair(R.drawable.fd4, R.drawable.fd);

		registerPair(R.drawable.jn2, R.drawable.jn);
		registerPair(R.drawable.jn3, R.drawable.jn);

		registerPair(R.drawable.bl1, R.drawable.bl);
		registerPair(R.drawable.bl2, R.drawable.bl);
		registerPair(R.drawable.bl3, R.drawable.bl);
		registerPair(R.drawable.bl4, R.drawable.bl);

		registerPair(R.drawable.frm1, R.drawable.frm);
		registerPair(R.drawable.frm3, R.drawable.frm);

		registerPair(R.drawable.fr1, R.drawable.fr);
		registerPair(R.drawable.fr2, R.drawable.fr);
		registerPair(R.drawable.fr3, R.drawable.fr);
		registerPair(R.drawable.fr4, R.drawable.fr);

		registerPair(R.drawable.ic2, R.drawable.ic);

		registerPair(R.drawable.ins1, R.drawable.ins);
		registerPair(R.drawable.ins3, R.drawable.ins);

		registerPair(R.drawable.by2, R.drawable.by);
		registerPair(R.drawable.kt1, R.drawable.kt);
		registerPair(R.drawable.kt3, R.drawable.kt);
		registerPair(R.drawable.md2, R.drawable.md);
		registerPair(R.drawable.mu2, R.drawable.mu);
		registerPair(R.drawable.mu3, R.drawable.mu);
		registerPair(R.drawable.nm1, R.drawable.nm);
		registerPair(R.drawable.nm2, R.drawable.nm);
		registerPair(R.drawable.nm3, R.drawable.nm);
		registerPair(R.drawable.nm4, R.drawable.nm);

	}

	/**
	 * True for Arabic or Turkish. buildQuestionSets then uses the shorter imgAn and imgAnimalShort
	 * lists.
	 */
	public final boolean usesAlternateLayout() {
		return game.progress.isArabic()
				|| game.progress.isTurkish();
	}

	/**
	 * Builds the card stack: a white card frame centred horizontally in layout, holding one image
	 * view per entry. Each view is wired to this activity's listeners and dragController. The
	 * frame is added to layout and returned; openQuestion stores it in cardStack and passes it to
	 * the drag layer.
	 */
	public final FrameLayout buildCardLayout(RelativeLayout layout,
			Integer[] imagesToAdd, int imageWidth, int imageHeight) {

		// Shuffles a copy so the caller's array keeps its order. openQuestion builds the grid from
		// that order, so the stack and the grid are ordered independently.
		Integer[] items = imagesToAdd.clone();
		game.randomUtil.shuffle(items);

		FrameLayout l = new FrameLayout(this);
		l.setBackgroundResource(R.drawable.card_white_4);

		LayoutParams frameParams = new LayoutParams(imageWidth, imageHeight);

		// Centres the frame. On a 1080 px screen with 321 px cards, each side gets (1080 - 321) /
		// 2 = 379 px.
		int margin = (game.layoutHelper.getScreenWidth() - imageWidth) / 2;
		frameParams.setMargins(margin, 0, margin, 0);
		// The padding is 5% of the card width: 321 * 5 / 100 = 16 px with integer division.
		int padding = (imageWidth * 5) / 100;
		// Walks items from last to first while count rises from 0. items[0] is therefore added
		// last, at the highest child index, where FrameLayout draws it on top and onItemClick
		// reads it as the top card.
		for (int i = items.length - 1, count = 0; i >= 0; --i, ++count) {
			Integer picture = items[i];
			CDragableImageView imgV = new CDragableImageView(this);

			int scaledPadding = padding;

			imgV.setPadding(scaledPadding, scaledPadding, scaledPadding,
					scaledPadding);

			imgV.setBackgroundResource(picture);
			imgV.draggable = false;
			// The view id is the image resource id, so each card can be identified by the picture
			// it shows.
			imgV.setId(picture);
			// hide other views until drag view is removed
			imgV.setAlpha(0f);

			// Only the last-added card is visible and draggable; the others stay at alpha 0
			// beneath it.
			if (count == items.length - 1) {
				imgV.setAlpha(1f);
				imgV.draggable = true;
			}
			imgV.setDragController(dragController);
			imgV.setOnTouchListener(this);
			imgV.setOnClickListener(this);
			imgV.setOnLongClickListener(this);

			// The inner box is the card minus padding on both sides: 321 - 32 = 289 square. If the
			// image scaled to a height of 289 is no wider than 289, it keeps that height.
			// Otherwise the width is capped at 289 and the height comes from
			// ViewFactory.scaledHeight.
			float localWidth = imageWidth - 2 * scaledPadding;
			float localHeight = imageHeight - 2 * scaledPadding;
			float widthToFit = ViewFactory.scaledWidth(this, picture,
					(int) localHeight);

			if (widthToFit <= localWidth) {
				localWidth = widthToFit;
			} else {
				localHeight = ViewFactory.scaledHeight(this, picture,
						(int) localWidth);
			}

			FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(
					(int) localWidth, (int) localHeight);

			imgV.setScaleType(ImageView.ScaleType.FIT_CENTER);

			imgLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL;
			// count is also the child index, so views are appended in loop order and the index of
			// the top card equals items.length - 1.
			l.addView(imgV, count, imgLayoutParams);
		}

		layout.addView(l, frameParams);

		return l;

	}

	/**
	 * Clears match_layout before finishing the activity.
	 */
	@Override
	public void closeLesson() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.match_layout);
		LayoutCleaner.clear(layout);

		finish();
	}

	/**
	 * Waits for the praise clip's length, at least one second, then hands off to
	 * game.finishQuestionWithFeedback with match_layout. A 600 ms clip waits 1000 ms; a 2500 ms
	 * clip waits 2500 ms.
	 */
	@Override
	public void onQuestionSolved(final int levelIndex, final int currentLevel,
			final int progress) {
		RelativeLayout l = (RelativeLayout) findViewById(R.id.shadow_layout);

		SoundPlayer player = game.soundPlayer;
		int praiseResource = player.randomPraise();
		long duration = player.getDuration(praiseResource);
		if (duration < 1000)
			duration = 1000;

		// Captured now and compared when the delay ends. Any openQuestion in between sets a later
		// startTime, and onQuestionLeft clears it.
		final Date startedAt = new Date();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Date start = getStartTime();
				// Skips the stale callback in two cases: startTime was cleared by onQuestionLeft, or
				// startTime was reset by a later openQuestion. When the two dates fall in the
				// same millisecond, before() is false and the callback is skipped too.
				if (start != null) {
					if (start.before(startedAt)) {
						game.finishQuestionWithFeedback(levelIndex,
								currentLevel, progress, true,
								R.id.match_layout);
					}
				}
			}
		}, duration);

	}

	/**
	 * Takes a 1-based level and question. It may open no question at all: when an ad is due it
	 * shows the levels page, and past the last level it calls goNextLevel. Otherwise it rebuilds
	 * match_layout from scratch and starts the timer.
	 */
	@Override
	public void openQuestion(int levelIndex, int currentLevel) {
		game.refreshOverlay();
		touching = false;
		LessonPreferences.logDebug("Match section; start load question");

		if (game.progress.shouldShowAd(getType(), levelIndex, currentLevel)) {
			game.cancelTimer();
			showLevels(levelIndex, false);
			return;
		}

		// sometimes need to go to the next level
		if (game.isAboveThreshold(levelIndex, currentLevel)) {
			// With levelCount 2, level 1 becomes question 1 of level 2. Level 2 becomes 3, which
			// is past levelCount, so goNextLevel(2) runs and no question opens.
			levelIndex += 1;
			if (levelIndex > game.levelCount) {
				game.cancelTimer();
				goNextLevel(levelIndex - 1);
				return;
			}

			currentLevel = 1;

		}

		// Applies only until the first time-up, which clears firstRun.
		if (levelIndex == 1 && currentLevel == 1 && firstRun) {
			game.stopSounds();
		}

		// game keeps its own start time apart from this activity's startTime, which only the
		// onQuestionSolved check reads.
		game.startTime = new Date();

		game.levelIndex = levelIndex;
		game.currentQuestion = currentLevel;

		// The mistake count and start time are reset for every question. Resetting startTime also
		// voids any pending onQuestionSolved callback.
		this.mistakes = 0;
		startTime = new Date();

		RelativeLayout mainl = (RelativeLayout) this
				.findViewById(R.id.match_layout);

		// Hides the old content before the new strips, grid and buttons are added to the same
		// layout.
		game.hideView(mainl);
		mainl.setBackgroundResource(R.drawable.bg22);

		int mainLayoutWidth = game.layoutHelper.getScreenWidth();
		int mainLayoutHeight = game.layoutHelper.getScreenHeight();

		int topMargin = computeTopMargin();
		int bottomMargin = computeBottomMargin();

		// Top and bottom strips are taken out before sizing cards. With ads on a 1080x1920 screen,
		// that is 288 + 288 = 576 px, giving 321 px cards.
		int cardSize = computeCardSize(topMargin + bottomMargin);

		// In the same example, the board is 1920 - 288 = 1632 px. The drop strip is max(321, 1632
		// / 5 = 326) = 326 px, and the grid area gets 1632 - 326 - 288 = 1018 px.
		int boardHeight = (mainLayoutHeight - topMargin);
		int dropFrameHeight = boardHeight * 1 / 5;
		dropFrameHeight = Math.max(cardSize, dropFrameHeight);

		int canvasMargin = game.layoutHelper.getPadding();

		RelativeLayout topLayout = new RelativeLayout(this);
		// Fixed ids let the RelativeLayout BELOW rules refer to the strips. The three ids, 32, 33
		// and the grid's 34, must stay distinct within match_layout.
		int topId = 32;
		topLayout.setId(topId);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, dropFrameHeight);

		topLayoutParams.setMargins(0, computeTopMargin(), 0, 0);

		RelativeLayout optionsLayout = new RelativeLayout(this);
		int frameId = 33;
		optionsLayout.setId(frameId);

		RelativeLayout.LayoutParams canvasLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, boardHeight - dropFrameHeight
						- bottomMargin);
		canvasLayoutParams.addRule(RelativeLayout.BELOW, topLayout.getId());

		RelativeLayout bottomLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, bottomMargin);
		bottomLayoutParams.addRule(RelativeLayout.BELOW, optionsLayout.getId());

		mainl.addView(topLayout, topLayoutParams);
		mainl.addView(optionsLayout, canvasLayoutParams);
		mainl.addView(bottomLayout, bottomLayoutParams);

		int navSize = (topMargin * 2) / 3;
		int timerSize = Math.min((navSize * 7) / 10, navSize - canvasMargin);

		game.addBackButton(mainl);

		if (game.progress.isTimerEnabled()) {
			game.timerView = new ImageView(this);

			// The timer is one fifth larger than a game button, for example 100 px becomes 120 px.
			// It is aligned to the right edge, inset by the canvas padding.
			int size = game.buttonSize();

			size = (size * 6) / 5;
			game.timerView.setBackgroundResource(R.drawable.timer0);
			RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(
					size, size);

			imgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			imgLayoutParams.setMargins(0, canvasMargin, canvasMargin, 0);
			mainl.addView(game.timerView, imgLayoutParams);
		}

		// Cloning keeps the shared QuestionSet array unshuffled, so reopening the same question
		// deals from the original list each time.
		Integer[] allIcons = questions[levelIndex - 1][currentLevel - 1].images
				.clone();
		game.randomUtil.shuffle(allIcons);
		Integer[] passedIcons = new Integer[setSize];
		System.arraycopy(allIcons, 0, passedIcons, 0, setSize);
		Integer[] iconsToDrawFor = new Integer[setSize];
		// Grid cells keep the order of passedIcons, while buildCardLayout shuffles its own copy
		// for the stack.
		for (int i = 0; i < setSize; ++i) {
			iconsToDrawFor[i] = resolveImage(passedIcons[i]);
		}

		int viewWidth = cardSize;
		int viewHeight = cardSize;

		cardStack = buildCardLayout(topLayout, passedIcons, viewWidth, viewHeight);

		CardAdapter gridAdapter = new CardAdapter(this, iconsToDrawFor, viewWidth,
				viewHeight);

		LayoutParams matrixLayoutParams;

		GridView matrix;

		int space = computeSpacing();

		// A quarter of the padding, for example 10 px for a padding of 40, used for both the
		// horizontal and vertical grid gaps.
		int spacing = computeMargin() / 2;

		matrix = new GridView(this);
		matrix.setNumColumns(3);
		matrix.setGravity(Gravity.CENTER);

		matrix.setAdapter(gridAdapter);
		matrix.setHorizontalSpacing(spacing);
		matrix.setVerticalSpacing(spacing);

		matrixLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The grid is sized to exactly 3 cells and 2 gaps in each direction, then centred in the
		// options strip.
		matrixLayoutParams.width = gridAdapter.getWidth() * 3 + 2 * spacing;
		matrixLayoutParams.height = gridAdapter.getHeight() * 3 + 2 * spacing;
		matrixLayoutParams.setMargins(space, 0, space, 0);
		matrixLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// A transparent selector keeps the grid from drawing its default highlight over a tapped
		// cell.
		matrix.setSelector(new ColorDrawable(Color.TRANSPARENT));
		matrix.setId(34);

		matrix.setOnItemClickListener(this);

		// The listener only tracks whether a finger is on the grid. It returns false so the grid
		// still handles the touch and delivers item clicks to onItemClick.
		matrix.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent ev) {

				final int action = ev.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					touching = true;
				}
				if (action == MotionEvent.ACTION_UP) {
					touching = false;
				}

				return false;
			}
		});

		// The drag layer gets the new stack, the new grid and the current question each time,
		// since openQuestion replaces all three.
		dragLayer.setDragLayout(cardStack);

		dragLayer.setDropGridView(matrix);
		dragLayer.setQuestion(levelIndex, currentLevel);

		optionsLayout.addView(matrix, matrixLayoutParams);

		// Started only after the layout is built. Early returns above happen before this, and the
		// ad branch cancels the timer.
		game.startTimer();

		LessonPreferences.logDebug("Match section; end load question");

		CBrilliantSari.getController().showBanner(mainl, true);

	}

	@Override
	public LessonPreferences.GameType getType() {
		return game.lessonType;
	}

	@Override
	public Activity getContext() {
		return this;
	}

	/**
	 * Clears match_layout and builds the levels page in its place.
	 */
	@Override
	public void showLevels(int level, boolean questionClosed) {
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.match_layout);

		LayoutCleaner.clear(layout);

		game.buildLessonLayout(layout, R.drawable.play_bg, 2, 4, 3, level,
				questionClosed, false, true);
	}

	/**
	 * Indices are 1-based, like openQuestion.
	 */
	@Override
	public Integer getQuestionIcon(int levelIndex, int currentLevel) {
		return questions[levelIndex - 1][currentLevel - 1].answer;
	}

	/**
	 * Clearing startTime makes any pending onQuestionSolved callback do nothing.
	 */
	@Override
	public void onQuestionLeft(int level) {
		startTime = null;
		game.cancelTimer();
		showLevels(level, false);
	}

	/**
	 * Reopens the same question with a fresh layout, mistake count and startTime. Clearing
	 * firstRun stops the sound reset for later openings.
	 */
	@Override
	public void onTimeUp() {
		firstRun = false;
		openQuestion(game.levelIndex, game.currentQuestion);
	}

	/**
	 * Each call counts one mistake toward getStars.
	 */
	@Override
	public void countMistake() {
		++mistakes;
	}

	@Override
	public void onDifficultyPicked(int difficulty) {

	}

	/**
	 * Zero or one mistake gives 3 stars, two or three give 2, and four or more give 1.
	 */
	@Override
	public int getStars() {
		if (mistakes <= 1)
			return 3;
		if (mistakes <= 3)
			return 2;
		return 1;
	}

	/**
	 * One question: the candidate card images and the answer value. The constructor keeps the
	 * caller's array itself.
	 */
	public class QuestionSet {
		public Integer answer;
		public Integer images[];

		public QuestionSet(Integer images[], Integer answer) {
			this.images = images;
			this.answer = answer;
		}
	}

	/**
	 * This is the value the delayed check in onQuestionSolved reads. It is null after
	 * onQuestionLeft.
	 */
	@Override
	public Date getStartTime() {
		return startTime;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {

		super.onConfigurationChanged(config);

	}

	/**
	 * The order matters. The window feature comes before setContentView, the view must exist
	 * before findViewById, game before buildQuestionSets, dragController before registerAllPairs,
	 * and audioEnabled before both lists are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LessonPreferences.logDebug("Begin Match section create ");
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.match);

		game = new LessonScreen(this, LessonPreferences.GameType.MATCH);

		Integer[] starImages = new Integer[] {

		R.drawable.match_0_stars, R.drawable.match_1_stars,
				R.drawable.match_2_stars, R.drawable.match_3_stars

		};
		game.starImages = starImages;
		game.lockedImage = R.drawable.match_locked;

		game.timerSeconds = 90;
		// Drag and Drop
		dragController = new DragController(this);

		// Drag layer and controller are linked both ways: the layer holds the controller and the
		// controller reports to the layer as its listener.
		dragLayer = (CDragLayer) findViewById(R.id.match_drag_layer);
		dragLayer.setLesson(this);
		dragLayer.setDragController(dragController);
		dragController.setListener(dragLayer);
		// card_red_4 is also the background onItemClick restores to a grid cell that is not
		// highlighted after a wrong tap.
		dragController.setAnchorId(R.drawable.card_red_4);

		game.unlockThreshold = RandomUtil.randomInRange(1, 2);

		audioEnabled = true;
		buildQuestionSets();
		// Must come after dragController exists and before setKeyMap, which receives the
		// forwardPairs map built here.
		registerAllPairs();
		// Drag and Drop
		dragController.setKeyMap(forwardPairs);

		LessonPreferences.logDebug("Match section; before load levels page");
		showLevels(1, true);
		// onResume also calls resumeSession, and on launch it runs right after onCreate, so both
		// calls happen.
		game.resumeSession();
		LessonPreferences.logDebug("Match section; after load levels page");
		CBrilliantSari.getController().showCenterFor(this);

	}

	@Override
	public void onStop() {

		super.onStop();

	}

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onResume() {

		// The tracker is updated before super.onResume, and again on every focus gain in
		// onWindowFocusChanged.
		ResumeTracker.update(this);
		super.onResume();
		game.resumeSession();
	}

	@Override
	public void onPause() {
		// The session is stopped before super.onPause; onResume starts it again.
		game.stopSession();
		super.onPause();
	}

	@Override
	public boolean onLongClick(View v) {

		// Returning true consumes long clicks on the cards, so nothing else handles them.
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			ResumeTracker.update(this);
		}
	}

	@Override
	public void onClick(View dragDropView) {

	}

	// Drag and Drop
	public final synchronized boolean startDrag(View dragDropView) {

		// The view must implement DropTarget or this cast throws. It is passed for both DropTarget
		// parameters, and the method always reports the touch as handled.
		DropTarget target = (DropTarget) dragDropView;

		dragController.startDragFromView(dragDropView, target, target,
				DragController.dragSourceId);

		return true;
	}

	/**
	 * Synchronized check-and-set. It refuses while another answer is in progress or a drag is
	 * running, and otherwise claims busy until unlockTouch clears it.
	 */
	public final synchronized boolean tryBeginAnswer() {
		if (busy || dragController.isDragging()) {
			return false;
		}

		busy = true;
		return true;
	}

	@Override
	public synchronized boolean onTouch(View dragDropView, MotionEvent ev) {

		final int action = ev.getAction();

		// Starts a drag only on a press and only while no finger is on the grid. The returned true
		// consumes the press; every other action returns false.
		if (action == MotionEvent.ACTION_DOWN) {
			if (!touching) {
				return startDrag(dragDropView);
			}
		}

		return false;
	}

	/**
	 * Handles a tap on a grid cell. When the cell is highlighted and the top card is draggable, it
	 * compares the card's drop id with the cell's id. A match marks the pair and a mismatch
	 * flashes the cell and plays a sound. Every path that passes the busy guard clears busy and
	 * cancels the drag.
	 */
	@Override
	public synchronized void onItemClick(AdapterView<?> parent,
			final View disableView, final int position, final long id) {

		// No cards are left, so nothing can be matched.
		if (cardStack.getChildCount() == 0)
			return;

		if (!tryBeginAnswer())
			return;

		CDragableImageView ll = ((CDragableImageView) cardStack
				.getChildAt(cardStack.getChildCount() - 1));

		// Grid cells must be CDragableImageView instances, since this cast and the highlighted
		// check depend on it.
		final CDragableImageView tempReference = (CDragableImageView) disableView;

		if (tempReference.highlighted && ll.draggable) {
			startDrag(ll);

			// check whether second image is correct or not
			if (ll.getDropId() == tempReference.getId()) {
				// set status to right

				tempReference.highlighted = false;

				// The cell's highlighted flag is cleared before the card is told about its match.
				ll.setHighlighted(tempReference, true);

			} else {
				// set status to wrong
				tempReference
						.setBackgroundResource(R.drawable.incorrect_answer_bg);

				// wait one second and update the view
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// After one second the cell gets back card_white_4 if it is still
						// highlighted, or otherwise the anchor background set in onCreate.
						tempReference
								.setBackgroundResource(tempReference.highlighted ? R.drawable.card_white_4
										: dragController.getAnchorId());
					}

				}, 1000);

				// play the wrong-answer sound
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						// Played through a posted Runnable, and the MediaPlayer is released when
						// it finishes. A null player skips only the listener.
						SoundPlayer player = game.soundPlayer;
						MediaPlayer tempSound = player
								.playSound(R.raw.cartoon_sounds_bong_spring_01);
						if (tempSound != null) {
							tempSound
									.setOnCompletionListener(new OnCompletionListener() {

										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.release();

										}
									});
						}
					}
				});

			}

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					unlockTouch();
				}

			}, 100);

			// Ends the drag that startDrag began above within this same call, so a tap never
			// leaves a drag running.
			dragController.cancelDrag();
			// busy holds for 100 ms, so a rapid second tap starts no other answer.
			return;
		}

		// Any other tap clears busy at once and again 100 ms later, and cancels any drag.
		unlockTouch();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				unlockTouch();
			}

		}, 100);

		dragController.cancelDrag();

	}

	/**
	 * Called at once and again after 100 ms on the plain-tap path in onItemClick, and after 100 ms
	 * on the answer path.
	 */
	public void unlockTouch() {
		busy = false;
	}

}
