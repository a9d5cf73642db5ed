/*
 * Runs a picture lesson on a full-screen portrait screen. Each question takes an image pair from a
 * table indexed by row and question, lays it out in a three-column grid whose adapter reports the
 * answer cell, and scores taps against that cell. onCreate configures a LessonScreen and fills the
 * pair table. openQuestion rebuilds the screen for one question and creates a fresh RoundState,
 * and onItemClick accepts taps only through that state's busy flag. A correct tap schedules
 * onQuestionSolved after a sound-length delay. The round, roundStart and retrying fields are
 * shared between these paths and the delayed Handler tasks, which read them when they run, not
 * when they were posted.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.evlelor.edu.lib.R;

import helpers.LayoutCleaner;
import helpers.ResumeTracker;
import helpers.RoundListener;

import app.game.OptionGridAdapter;
import app.game.RandomUtil;
import app.game.ViewFactory;

import java.util.Date;
import java.util.HashMap;

/**
 * The activity is its own LessonCallback, grid click listener and RoundListener, so LessonScreen
 * and the grid call back into the methods below.
 */
public class CDifferenceLesson extends Activity implements LessonCallback, AdapterView.OnItemClickListener, RoundListener {
    /**
     * Starting attempts per round. Every accepted tap in onItemClick decrements before getStars is
     * read, so a first-tap hit yields at most this value.
     */
    public static final int INITIAL_ATTEMPTS = 3;
    /**
     * Header height, set by openQuestion to 15% of screen height.
     */
    public int headerHeight;
    /**
     * Maps a pair's front image id to the id getQuestionIcon reports. It is filled only by
     * makePair.
     */
    public HashMap<Integer, Integer> idRemap;
    public GridView grid;
    /**
     * Set true by onQuestionSolved and cleared by openQuestion once the ad check passes.
     * advanceLevel reads it to choose between opening the next question and showing the banner.
     */
    public boolean retrying;
    public int maxMistakes = INITIAL_ATTEMPTS;
    public LessonScreen game;
    /**
     * Indexed [row - 1][question - 1] and filled by buildPairs.
     */
    public ImagePair[][] pairs;
    public RelativeLayout bottomLayout;
    /**
     * Stamped at the end of each question setup and nulled by onQuestionLeft. The success task
     * only completes the question if this is non-null and earlier than the round's lastTap.
     */
    public Date roundStart;
    /**
     * Replaced on every openQuestion. Delayed tasks read this field when they fire, so they act on
     * whichever round is current then.
     */
    public RoundState round;
    /**
     * Stays true until the first onTimeUp. While it is true, opening row 1 question 1 stops
     * sounds.
     */
    public boolean showIntro = true;

    /**
     * Two drawable ids. openQuestion picks either one as the answer, so front and back are not
     * tied to a role.
     */
    public class ImagePair {
        public Integer back;
        public Integer front;

        public ImagePair(Integer front, Integer back) {
            this.front = front;
            this.back = back;
        }
    }

    /**
     * Per-question state: the answer cell and its two images, attempts left, the tap gate, and
     * row/col so the same question can be reopened.
     */
    public class RoundState {
        /**
         * Null until the first accepted tap, and reset by every new RoundState, which is what lets
         * the success check reject taps from a previous round.
         */
        public Date lastTap = null;
        public int correctDrawable;
        public int correctIndex;
        public int attemptsLeft;
        public int wrongDrawable;
        /**
         * While true, acquireInput refuses taps. It is set per accepted tap and cleared only by
         * releaseInput.
         */
        public boolean busy = false;
        public int row;
        public int col;

        /**
         * Attempts are copied from maxMistakes at construction, so a later change to maxMistakes
         * affects only later rounds. Unboxing throws NullPointerException if either image is null.
         */
        public RoundState(int row, int col, int correctIndex, Integer correctImage, Integer wrongImage, int cellSize) {
            this.row = row;
            this.col = col;
            this.correctIndex = correctIndex;
            this.attemptsLeft = CDifferenceLesson.this.maxMistakes;
            this.correctDrawable = correctImage.intValue();
            this.wrongDrawable = wrongImage.intValue();
        }

        /**
         * Clears busy 10 ms later rather than at once, so taps arriving in that gap are still
         * refused.
         */
        public void releaseInput() {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    RoundState.this.busy = false;
                }
            }, 10);
        }

        /**
         * Looks up the answer cell by position. If getChildAt finds no view there, the posted task
         * does nothing; otherwise after 50 ms it marks the cell and blinks it between the two
         * images.
         */
        public void markWrong(AdapterView<?> adapterView) {
            final ImageView ica = (ImageView) adapterView.getChildAt(this.correctIndex);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (ica != null) {
                        ica.setBackgroundResource(R.drawable.incorrect_answer_bg);
                        LessonScreen.animator.blinkImage(ica, RoundState.this.correctDrawable, RoundState.this.wrongDrawable, 700, 3);
                    }
                }
            }, 50);
        }

        /**
         * Returns false while busy. Otherwise it claims the gate and stamps lastTap, so each
         * accepted tap refreshes lastTap.
         */
        public boolean acquireInput(AdapterView<?> adapterView) {
            if (this.busy) {
                return false;
            }
            this.busy = true;
            this.lastTap = new Date();
            return true;
        }
    }

    @Override
    public void onDifficultyPicked(int difficulty) {
    }

    @Override
    public void showLevels(int level, boolean questionClosed) {
        // Rebuilds the level menu inside diff_layout. onCreate, onQuestionLeft and the ad path of
        // openQuestion all end up here.
        game.buildLessonLayout((RelativeLayout) findViewById(R.id.diff_layout), R.drawable.play_bg, 4, 4, 3, level, questionClosed, false, false);
    }

    @Override
    public void onTimeUp() {
        // After 1000 ms the same question (round.row, round.col) is reopened with showIntro off,
        // so the stopSounds step for row 1 question 1 is skipped from then on.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!CDifferenceLesson.this.isFinishing()) {
                    CDifferenceLesson.this.round.releaseInput();
                    CDifferenceLesson.this.showIntro = false;
                    CDifferenceLesson.this.openQuestion(CDifferenceLesson.this.round.row, CDifferenceLesson.this.round.col);
                }
            }
        }, 1000);
    }

    @Override
    public int getStars() {
        // attemptsLeft + 1 with a floor of 1. Examples: 2 left gives 3, 0 left gives 1, and -2
        // left gives max(1, -1) = 1.
        return Math.max(1, this.round.attemptsLeft + 1);
    }

    @Override
    public LessonPreferences.GameType getType() {
        return game.lessonType;
    }

    /**
     * Clearing roundStart makes any pending success task skip onQuestionSolved.
     */
    @Override
    public void onQuestionLeft(int level) {
        game.cancelTimer();
        this.roundStart = null;
        // Back to the menu for the same level, with questionClosed false.
        showLevels(level, false);
    }

    @Override
    public Date getStartTime() {
        return this.roundStart;
    }

    /**
     * retrying tells advanceLevel to move on to the next level instead of showing the menu.
     */
    @Override
    public void onQuestionSolved(int level, int question, int stars) {
        this.retrying = true;
        game.finishQuestion(level, question, stars, this);
    }

    /**
     * Hands the level to goNextLevel. openQuestion calls this when isAboveThreshold holds.
     */
    public void handleFail(int l) {
        game.goNextLevel(l);
    }

    public int getSpacing() {
        // Integer arithmetic truncates. Padding 60 gives 40; padding 10 gives 20 / 3 = 6.
        return game.layoutHelper.getPadding() * 2 / 3;
    }

    @Override
    public void advanceLevel() {
        // Advances within the same type; openQuestion turns an out-of-range or locked level into
        // a result screen or handleFail.
        if (this.retrying) {
            openQuestion(game.levelIndex, game.currentQuestion + 1);
            return;
        }
        // Without retrying no question opens; only the banner is shown.
        CBrilliantSari.getController().showBanner((RelativeLayout) findViewById(R.id.diff_layout), true);
    }

    public int getPadding() {
        return game.layoutHelper.getPadding();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    public int computeCellSize(int i) {
        // Takes the smaller of the usable width and the given height, each less two spacings,
        // split over three cells. Example: width 1080, padding 60 (spacing 40), height 1344 gives
        // min(880, 1264) / 3 = 293.
        return Math.min((game.layoutHelper.getScreenWidth() - (getPadding() * 2)) - (getSpacing() * 2), i - (getSpacing() * 2)) / 3;
    }

    @Override
    public void openQuestion(int type, int level) {
        // Every path below starts by refreshing the overlay.
        game.refreshOverlay();

        // Checked before any round state changes, so on this path levelIndex, currentQuestion,
        // round and retrying keep their previous values.
        if (game.progress.shouldShowAd(getType(), type, level)) {
            game.cancelTimer();
            showLevels(type, false);
            return;
        }
        // Cleared here so a later advanceLevel shows the banner unless onQuestionSolved sets it
        // again.
        this.retrying = false;

        // A true result ends in handleFail with no layout built.
        if (game.isAboveThreshold(type, level)) {
            game.cancelTimer();
            handleFail(type);
            return;
        }
        // Only row 1 question 1, and only before any timeout has cleared showIntro.
        if (type == 1 && level == 1 && this.showIntro) {
            game.stopSounds();
        }

        // advanceLevel reads levelIndex and currentQuestion to pick the next question.
        game.startTime = new Date();
        game.levelIndex = type;
        game.currentQuestion = level;
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.diff_layout);
        game.hideView(layout);

        int totalWidth = game.layoutHelper.getScreenWidth();

        // The background is cleared to 0 before bg22 is applied.
        layout.setBackgroundResource(0);
        layout.setBackgroundResource(R.drawable.bg22);

        int h = game.layoutHelper.getScreenHeight();

        // Header and bottom each take 15% of the height and the grid block gets the rest. Example:
        // h 1920 gives 288 + 288, leaving 1344 for the grid.
        this.headerHeight = (h * 15) / 100;

        double height = h;
        int bottomHeight = (int) (height * 0.15d);
        int gridAreaHeight = (h - this.headerHeight) - bottomHeight;

        int questionPadding = getPadding();
        RelativeLayout topLayout = new RelativeLayout(getContext());
        topLayout.setId(31);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.headerHeight);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        RelativeLayout middleLayout = new RelativeLayout(getContext());
        middleLayout.setId(32);
        LayoutParams middleParams = new LayoutParams(LayoutParams.MATCH_PARENT, gridAreaHeight);
        // The fixed ids 31 and 32 are what the middle and bottom blocks anchor to.
        middleParams.addRule(RelativeLayout.BELOW, topLayout.getId());
        this.bottomLayout = new RelativeLayout(getContext());
        this.bottomLayout.setId(33);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight);
        bottomParams.addRule(RelativeLayout.BELOW, middleLayout.getId());

        layout.addView(topLayout, topParams);
        layout.addView(middleLayout, middleParams);
        layout.addView(this.bottomLayout, bottomParams);

        // The header has no bottom padding, so its content runs to its lower edge.
        topLayout.setPadding(questionPadding, questionPadding, questionPadding, 0);

        game.addBackButton(layout);
        int stickerLeft = game.addStickerButton(layout, this);
        if (game.progress.isTimerEnabled()) {
            // The countdown sits left of the sticker button.
            game.timerView = ViewFactory.createImageInRelative(R.drawable.timer0, game.buttonSize(), layout, stickerLeft - game.buttonSize() - questionPadding, questionPadding / 2, 0, 0, -1, null);
        }

        // Cell size is bounded by the grid block's height as well as the screen width.
        int cellSize = computeCellSize(gridAreaHeight);
        // Row and question are 1-based here; a 0 in either would index outside the table.
        ImagePair pair = this.pairs[type - 1][level - 1];

        // Randomly decide which image of the pair is the odd one out
        boolean reversed = RandomUtil.randomInRange(0, 1) == 1;

        // correctImage is the answer image; the adapter also receives the other image as the
        // distractor.
        Integer correctImage = reversed ? pair.back : pair.front;
        Integer distractor = reversed ? pair.front : pair.back;

        OptionGridAdapter adapter = new OptionGridAdapter(
                getContext(),
                correctImage,
                distractor,
                cellSize,
                cellSize
        );

        // The adapter decides where the answer sits. onItemClick compares tapped positions with
        // this index.
        int correctIndex = adapter.getAnswerIndex();
        this.round = new RoundState(type, level, correctIndex, correctImage, distractor, cellSize);

        // Stamped after the new round exists, so a success task still pending from the previous
        // round finds a null lastTap and does nothing.
        this.roundStart = new Date();
        int spacing = getSpacing();
        this.grid = new GridView(getContext());
        this.grid.setNumColumns(3);
        // Cells are centred in the grid, and the grid itself in its block.
        this.grid.setGravity(Gravity.CENTER_HORIZONTAL);
        this.grid.setHorizontalSpacing(spacing);
        this.grid.setVerticalSpacing(spacing);
        LayoutParams gridParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The grid spans the screen width less padding on both sides.
        gridParams.width = totalWidth - (questionPadding * 2);
        gridParams.setMargins(questionPadding, questionPadding, questionPadding, 0);
        gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        this.grid.setBackgroundColor(Color.TRANSPARENT);
        // A transparent selector hides the tap highlight; the answer backgrounds set in
        // onItemClick show the result instead.
        this.grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.grid.setAdapter(adapter);
        this.grid.setOnItemClickListener(this);
        middleLayout.addView(this.grid, gridParams);

        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.flyin_from_down);
        middleLayout.startAnimation(slideDown);

        // The countdown starts only once the question is on screen.
        game.startTimer();

        if (game.adsEnabled) {
            CBrilliantSari.getController().showBanner(layout, true);
        }
    }

    @Override
    public Integer getQuestionIcon(int type, int currentLevel) {
        // Returns the mapped id for the pair's front image when one exists, otherwise the front id
        // itself.
        ImagePair pair = this.pairs[type - 1][currentLevel - 1];
        if (this.idRemap.containsKey(pair.front)) {
            return this.idRemap.get(pair.front);
        }
        return pair.front;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // super.onCreate runs after the window flags are set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.difference_question);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.game = new LessonScreen(this, LessonPreferences.GameType.DIFF);
        Integer[] stars = new Integer[4];
        stars[0] = Integer.valueOf(R.drawable.deff_0_stars);
        stars[1] = Integer.valueOf(R.drawable.deff_1_stars);
        stars[2] = Integer.valueOf(R.drawable.deff_2_stars);
        stars[3] = Integer.valueOf(R.drawable.deff_3_stars);
        this.game.starImages = stars;
        this.game.lockedImage = R.drawable.deff_locked;
        // maxQuestion has to be set before buildPairs, which sizes each row of the table from it.
        this.game.unlockThreshold = 5;
        this.game.rewardInterval = 5;
        this.game.maxQuestion = 12;
        buildPairs();

        // The activity opens on row 1's menu; questions start later through openQuestion.
        showLevels(1, true);
        // On first launch onResume also calls resumeSession, because onResume follows onCreate.
        this.game.resumeSession();
        CBrilliantSari.getController().showCenterFor(this);
    }

    /**
     * Row index is type-1, column is level-1. Each pair is front then back; openQuestion picks at
     * random which one is the answer.
     */
    public void buildPairs() {
        // The table is sized levelCount by maxQuestion. idRemap is recreated, so rebuilding drops
        // old mappings.
        this.pairs = new ImagePair[this.game.levelCount][this.game.maxQuestion];
        this.idRemap = new HashMap<>();

        // The first argument is the id getQuestionIcon reports; the second and third are front and
        // back.
        this.pairs[0][0] = makePair(R.drawable.sh3_hk23, R.drawable.sh3_hk23, R.drawable.sh3_hk19);
        this.pairs[0][1] = makePair(R.drawable.d1_st1, R.drawable.d1_st1, R.drawable.d1_st2);
        this.pairs[0][2] = makePair(R.drawable.d1_hm1, R.drawable.d1_hm1, R.drawable.d1_hm2);
        this.pairs[0][3] = makePair(R.drawable.d2_fc11, R.drawable.d2_fc11, R.drawable.d2_fc12);
        this.pairs[0][4] = makePair(R.drawable.sh3_hk47, R.drawable.sh3_hk47, R.drawable.sh3_hk49);
        this.pairs[0][5] = makePair(R.drawable.d3_vm1, R.drawable.d3_vm1, R.drawable.d3_vm2);
        // Here the reported id differs from front: front is lt2_em18, back is lt2_em16, and the
        // reported icon is lt2_em16.
        this.pairs[0][6] = makePair(R.drawable.lt2_em16, R.drawable.lt2_em18, R.drawable.lt2_em16);
        this.pairs[0][7] = makePair(R.drawable.d3_fr3, R.drawable.d3_fr3, R.drawable.d3_fr4);
        this.pairs[0][8] = makePair(R.drawable.d1_vg7, R.drawable.d1_vg7, R.drawable.d1_vg8);
        this.pairs[0][9] = makePair(R.drawable.sh3_hk27, R.drawable.sh3_hk27, R.drawable.sh3_hk25);
        this.pairs[0][10] = makePair(R.drawable.d2_am3, R.drawable.d2_am3, R.drawable.d2_am4);
        this.pairs[0][11] = makePair(R.drawable.d3_bb5, R.drawable.d3_bb5, R.drawable.d3_bb6);

        this.pairs[1][0] = makePair(R.drawable.d2_mo5, R.drawable.d2_mo5, R.drawable.d2_mo6);
        this.pairs[1][1] = makePair(R.drawable.d2_fc7, R.drawable.d2_fc7, R.drawable.d2_fc8);
        this.pairs[1][2] = makePair(R.drawable.d2_wx1, R.drawable.d2_wx1, R.drawable.d2_wx2);
        this.pairs[1][3] = makePair(R.drawable.d1_kd9, R.drawable.d1_kd9, R.drawable.d1_kd10);
        this.pairs[1][4] = makePair(R.drawable.d1_pn11, R.drawable.d1_pn11, R.drawable.d1_pn12);
        this.pairs[1][5] = makePair(R.drawable.d2_rb11, R.drawable.d2_rb11, R.drawable.d2_rb12);
        this.pairs[1][6] = makePair(R.drawable.d3_cr3, R.drawable.d3_cr3, R.drawable.d3_cr4);
        this.pairs[1][7] = makePair(R.drawable.d2_so11, R.drawable.d2_so11, R.drawable.d2_so12);
        this.pairs[1][8] = makePair(R.drawable.d3_vm5, R.drawable.d3_vm5, R.drawable.d3_vm6);
        this.pairs[1][9] = makePair(R.drawable.d3_fc1, R.drawable.d3_fc1, R.drawable.d3_fc2);
        this.pairs[1][10] = makePair(R.drawable.d2_am7, R.drawable.d2_am7, R.drawable.d2_am8);
        this.pairs[1][11] = makePair(R.drawable.d3_bm1, R.drawable.d3_bm1, R.drawable.d3_bm2);

        this.pairs[2][0] = makePair(R.drawable.d2_lv11, R.drawable.d2_lv11, R.drawable.d2_lv12);
        this.pairs[2][1] = makePair(R.drawable.d2_sm7, R.drawable.d2_sm7, R.drawable.d2_sm8);
        this.pairs[2][2] = makePair(R.drawable.d3_btr5, R.drawable.d3_btr5, R.drawable.d3_btr6);
        this.pairs[2][3] = makePair(R.drawable.rb3a, R.drawable.rb3a, R.drawable.rb3a2);
        this.pairs[2][4] = makePair(R.drawable.d3_bl3, R.drawable.d3_bl3, R.drawable.d3_bl4);
        this.pairs[2][5] = makePair(R.drawable.d1_cl9, R.drawable.d1_cl9, R.drawable.d1_cl10);
        this.pairs[2][6] = makePair(R.drawable.d3_by3, R.drawable.d3_by3, R.drawable.d3_by4);
        this.pairs[2][7] = makePair(R.drawable.d2_st1, R.drawable.d2_st1, R.drawable.d2_st2);
        this.pairs[2][8] = makePair(R.drawable.d2_ty7, R.drawable.d2_ty7, R.drawable.d2_ty8);
        this.pairs[2][9] = makePair(R.drawable.d3_ty5, R.drawable.d3_ty5, R.drawable.d3_ty6);
        this.pairs[2][10] = makePair(R.drawable.d2_bf9, R.drawable.d2_bf9, R.drawable.d2_bf10);
        this.pairs[2][11] = makePair(R.drawable.d3_tr3, R.drawable.d3_tr3, R.drawable.d3_tr4);

        this.pairs[3][0] = makePair(R.drawable.d1_kd6, R.drawable.d1_kd6, R.drawable.d1_kd5);
        this.pairs[3][1] = makePair(R.drawable.d2_sm1, R.drawable.d2_sm1, R.drawable.d2_sm2);
        this.pairs[3][2] = makePair(R.drawable.d1_cl7, R.drawable.d1_cl7, R.drawable.d1_cl8);
        this.pairs[3][3] = makePair(R.drawable.d3_fr1, R.drawable.d3_fr1, R.drawable.d3_fr2);
        this.pairs[3][4] = makePair(R.drawable.d2_sm9, R.drawable.d2_sm9, R.drawable.d2_sm10);
        this.pairs[3][5] = makePair(R.drawable.d1_sh9, R.drawable.d1_sh9, R.drawable.d1_sh10);
        this.pairs[3][6] = makePair(R.drawable.d2_am5, R.drawable.d2_am5, R.drawable.d2_am6);
        this.pairs[3][7] = makePair(R.drawable.d2_lv10, R.drawable.d2_lv10, R.drawable.d2_lv9);
        this.pairs[3][8] = makePair(R.drawable.d2_wx11, R.drawable.d2_wx11, R.drawable.d2_wx12);
        this.pairs[3][9] = makePair(R.drawable.d3_hm3, R.drawable.d3_hm3, R.drawable.d3_hm4);
        this.pairs[3][10] = makePair(R.drawable.d2_rb9, R.drawable.d2_rb9, R.drawable.d2_rb10);
        this.pairs[3][11] = makePair(R.drawable.d3_btr3, R.drawable.d3_btr3, R.drawable.d3_btr4);
    }

    // Records the value reported for the front image and builds the pair
    public ImagePair makePair(Integer cardValue, Integer front, Integer back) {
        // A second pair with the same front would overwrite the earlier mapping.
        this.idRemap.put(front, cardValue);
        return new ImagePair(front, back);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View vc, int index, long id) {
        // Refused taps do nothing and cost no attempt.
        if (this.round.acquireInput(adapterView)) {
            RoundState roundState = this.round;
            // Every accepted tap costs one attempt, right or wrong, before getStars runs. With
            // 3 attempts, a first-tap hit leaves 2, giving progress 3; a hit on the third tap
            // gives 1.
            roundState.attemptsLeft--;
            if (index == round.correctIndex) {
                vc.setBackgroundResource(R.drawable.correct_answer_bg);
                RelativeLayout diffLayout = (RelativeLayout) findViewById(R.id.diff_layout);
                int[] pos = new int[2];
                pos[0] = 0;
                pos[1] = 0;
                // The array receives the cell's screen coordinates, which addStarsAt uses to place
                // the stars over the tapped cell.
                vc.getLocationOnScreen(pos);
                game.addStarsAt(pos, vc.getWidth(), getStars(), diffLayout);

                game.playSparkle(diffLayout);
                Handler handler = new Handler();
                // Input stays busy until this runs, so no further tap is counted. The delay is the
                // praise clip's length plus 500 ms, but at least 2500 ms: a 3000 ms clip gives
                // 3500 ms, a 1500 ms clip gives 2500 ms.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!CDifferenceLesson.this.isFinishing()) {
                            CDifferenceLesson.this.round.releaseInput();
                            // Reads this.round and roundStart when the task runs, not at tap time.
                            // onQuestionLeft nulls roundStart and a new round replaces round (with a
                            // null lastTap), so a stale success never completes a level.
                            if (CDifferenceLesson.this.roundStart != null && CDifferenceLesson.this.round.lastTap != null && CDifferenceLesson.this.roundStart.before(CDifferenceLesson.this.round.lastTap)) {
                                // round.row and round.col are read when the task fires, from the
                                // current round.
                                CDifferenceLesson.this.onQuestionSolved(round.row, round.col, CDifferenceLesson.this.getStars());
                            }
                        }
                    }
                }, Math.max(2500L, game.soundPlayer.getDuration(game.soundPlayer.randomPraise()) + 500L));
            } else {
                RelativeLayout diffLayout = (RelativeLayout) findViewById(R.id.diff_layout);
                // The cell keeps its wrong-answer background for the failure sound's length, but
                // for at least 200 ms.
                long duration = Math.max(this.game.soundPlayer.getDuration(this.game.soundPlayer.playRandomFailure()), 200L);
                vc.setBackgroundResource(R.drawable.incorrect_answer_bg);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!CDifferenceLesson.this.isFinishing()) {
                            // Puts the cell back to its normal background.
                            vc.setBackgroundResource(R.drawable.btn_white_no_border_2);
                        }
                    }
                }, duration);
                // Only row 1 reveals the answer once attempts reach zero; in later rows a miss
                // always just unlocks input after 1000 ms, so attemptsLeft can go below zero there
                // and getStars clamps it to 1.
                if (this.round.attemptsLeft != 0 || this.round.row > 1) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (!CDifferenceLesson.this.isFinishing()) {
                                CDifferenceLesson.this.round.releaseInput();
                            }
                        }
                    }, 1000);
                    return;
                }
                // Row 1 with no attempts left: input stays busy, the answer cell is revealed at
                // 1100 ms, and at 8000 ms the same question is rebuilt with a new round.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!CDifferenceLesson.this.isFinishing()) {
                            round.markWrong(adapterView);
                        }
                    }
                }, 1100);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!CDifferenceLesson.this.isFinishing()) {
                            round.releaseInput();
                            openQuestion(round.row, round.col);
                        }
                    }
                }, 8000);
            }
        }
    }

    @Override
    public void onPause() {
        // The session is stopped before the framework pause runs.
        this.game.stopSession();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Recorded on every resume; onWindowFocusChanged records again when focus returns.
        ResumeTracker.update(this);

        this.game.resumeSession();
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
        // Only gaining focus is recorded, not losing it.
        if (hasFocus) {
            ResumeTracker.update(this);
        }
    }


    @Override
    public void countMistake() {
        RoundState roundState = this.round;
        // Lowers the reward of the current round by one attempt; getStars still never drops
        // below 1.
        roundState.attemptsLeft--;
    }

    @Override
    public void closeLesson() {
        // The lesson layout is cleared before the activity finishes.
        RelativeLayout diff = (RelativeLayout) findViewById(R.id.diff_layout);
        LayoutCleaner.clear(diff);
        finish();
    }

}
