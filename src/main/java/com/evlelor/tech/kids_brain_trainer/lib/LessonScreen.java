/*
 * Drives one lesson of a game type: it builds the level screen with one paged grid of question
 * cells per level, runs the per-question countdown, and after each answer saves stars and chooses
 * the win dialog, a feedback panel, a sticker, balloon or rocket reward, or the next question.
 * Answers are counted in answeredCount, which decides reward turns and, with lastQuestionIndex,
 * whether opening a question goes through ReplyAction. The balloon reward shares selectedIndex,
 * lastOfLevel and lastIconView with BalloonSpawner and BalloonClickListener to award a sticker.
 * Timer ticks and reward dialogs act only after resumeSession sets running.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import helpers.CallableClickListener;
import helpers.LayoutCleaner;
import helpers.LessonGame;
import helpers.LessonView;
import helpers.RoundListener;

import rewards.RewardDialog;
import rewards.RewardParams;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import app.game.AnimationHelper;
import app.game.GridHelper;
import app.game.InitBase;
import app.game.ItemSelectListener;
import app.game.RandomUtil;
import app.game.SoundPlayer;
import app.game.ViewFactory;

/**
 * Instance state belongs to one lesson screen, but the static arrays and giftCount are shared by
 * every instance, and balloonImages is reordered in place by each balloon reward.
 */
public class LessonScreen implements ItemSelectListener {
    /**
     * Number of gifts in the collection, set from giftImages.length (16) by every constructor;
     * fillRewardRows, cellSize and cellMarginTop derive the row count as giftCount / columnCount,
     * and it caps how many stickers can be won.
     */
    public static int giftCount;
    public static AnimationHelper animator = new AnimationHelper();
    /**
     * One balloon per entry is spawned by showBalloonReward, which shuffles this static array in
     * place, so the order carries over from one reward to the next. Each entry must be a key of
     * balloonUpImages.
     */
    public static Integer[] balloonImages = {R.drawable.bal1, R.drawable.bal2, R.drawable.bal3, R.drawable.bal4, R.drawable.bal5, R.drawable.bal6, R.drawable.bal9, R.drawable.bal10, R.drawable.bal11, R.drawable.bal13, R.drawable.bal15, R.drawable.bal16, R.drawable.bal17 };
    /**
     * Raw map, so values come back as Object and BalloonSpawner casts them to Integer.
     */
    public static final HashMap balloonUpImages = new HashMap();
    /**
     * Grey gift icons; position i is the same gift as giftColorImages[i] and stickerImages[i],
     * which fillRewardRows relies on when it shows locked cells.
     */
    public static Integer[] giftImages = {R.drawable.gift1, R.drawable.gift2, R.drawable.gift3, R.drawable.gift4, R.drawable.gift5, R.drawable.gift6, R.drawable.gift7, R.drawable.gift8, R.drawable.gift9, R.drawable.gift10, R.drawable.gift11, R.drawable.gift12, R.drawable.gift13, R.drawable.gift14, R.drawable.gift15, R.drawable.gift16};
    public static Integer[] giftColorImages = {R.drawable.gift1_color, R.drawable.gift2_color, R.drawable.gift3_color, R.drawable.gift4_color, R.drawable.gift5_color, R.drawable.gift6_color, R.drawable.gift7_color, R.drawable.gift8_color, R.drawable.gift9_color, R.drawable.gift10_color, R.drawable.gift11_color, R.drawable.gift12_color, R.drawable.gift13_color, R.drawable.gift14_color, R.drawable.gift15_color, R.drawable.gift16_color};
    /**
     * Columns of the gift collection grid, so 16 gifts make 4 rows. Several methods take a
     * parameter of the same name for the level grids, which hides this field inside them.
     */
    public static int columnCount = 4;

    // Each balloon image mapped to the overlay drawn on top of it.
    static
    {
        balloonUpImages.put(R.drawable.bal1, R.drawable.bal1_up);
        balloonUpImages.put(R.drawable.bal2, R.drawable.bal2_up);
        balloonUpImages.put(R.drawable.bal3, R.drawable.bal3_up);
        balloonUpImages.put(R.drawable.bal4, R.drawable.bal4_up);
        balloonUpImages.put(R.drawable.bal5, R.drawable.bal5_up);
        balloonUpImages.put(R.drawable.bal6, R.drawable.bal6_up);
        balloonUpImages.put(R.drawable.bal7, R.drawable.bal7_up);
        balloonUpImages.put(R.drawable.bal8, R.drawable.bal8_up);
        balloonUpImages.put(R.drawable.bal9, R.drawable.bal9_up);
        balloonUpImages.put(R.drawable.bal10, R.drawable.bal10_up);
        balloonUpImages.put(R.drawable.bal11, R.drawable.bal11_up);
        balloonUpImages.put(R.drawable.bal12, R.drawable.bal12_up);
        balloonUpImages.put(R.drawable.bal13, R.drawable.bal13_up);
        balloonUpImages.put(R.drawable.bal14, R.drawable.bal14_up);
        balloonUpImages.put(R.drawable.bal15, R.drawable.bal15_up);
        balloonUpImages.put(R.drawable.bal16, R.drawable.bal16_up);
        balloonUpImages.put(R.drawable.bal17, R.drawable.bal17_up);
    }


    public Dialog dialog;

    /**
     * Cell size of the level grids; each addLevelGrid call overwrites both, so after
     * buildLessonLayout they hold the last level's values. Height is width * 250 / 200.
     */
    public int iconWidth;
    public int iconHeight;

    /**
     * Gift cell that the next won sticker is painted into; fillRewardRows points it at the first
     * locked cell and BalloonClickListener reads it. Stays null until a gift grid is built.
     */
    public ImageView lastIconView = null;

    /**
     * answeredCount as of the last ReplyAction.onClose; hasFeedbackDue counts answers since then.
     */
    public int lastQuestionIndex = 0;

    /**
     * Number of level pages; 4 until buildLessonLayout stores its argument. Also bounds
     * isLevelComplete and isLastLevel.
     */
    public int levelCount;

    public GridHelper adapterHelper;

    /**
     * Row that holds one GridView per level inside the scroll view; CloseAction clears it.
     */
    public LinearLayout questionGrid;

    /**
     * Frame shown by the countdown; the Timer thread writes it and timerHandler reads it.
     */
    public Integer timerIcon;
    /**
     * Frame at which the time-out sound plays, from pickAlarmIcon.
     */
    public Integer alarmIcon;
    public ImageView timerView;
    public Timer timer = null;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this object; the TimerTask sends it one message per tick so view changes happen
     * on that thread rather than on the Timer thread.
     */
    public Handler timerHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // alarmIcon is the frame chosen by pickAlarmIcon. The time-out sound plays once,
            // when the countdown reaches that frame.
            if (timerIcon.equals(alarmIcon))
            {
                soundPlayer.playTimeOut();
            }

            timerView.setBackgroundResource(timerIcon);

            // timer0 comes back only after timer12, on the 13th tick, twelve intervals or
            // timerSeconds after startTimer; the first tick already moves timer0 to timer1, so
            // time up is not reported at the start.
            if (timerIcon == R.drawable.timer0 )
            {
                screenListener.onTimeUp();
            }
        }
    };

    /**
     * Countdown length in seconds, 30 by default; startTimer divides it into 12 steps and
     * pickAlarmIcon derives the alarm frame from it.
     */
    public int timerSeconds;
    public LessonGame layoutHelper;
    /**
     * Position of the balloon that carries a sticker in the current balloon reward, drawn by
     * showBalloonReward; -1 until then.
     */
    public int selectedIndex = -1;
    public LessonPreferences.GameType lessonType;
    /**
     * Questions per level that isLevelComplete checks; isAboveThreshold compares against it.
     */
    public int maxQuestion;
    public LessonCallback screenListener;
    /**
     * Answers finished in this screen's lifetime, incremented once per finishQuestionFull before
     * any reward decision.
     */
    public int answeredCount = 0;
    public Date startTime;
    public SoundPlayer soundPlayer;
    public int currentQuestion;
    public int levelIndex;
    public LessonPreferences progress;
    /**
     * False until resumeSession; while false the timer holds its frame and balloon and rocket
     * dialogs are not shown.
     */
    public boolean running;
    public boolean adsEnabled;

    public RandomUtil randomUtil;

    public Integer[] rocketSounds = {R.raw.rocket_2, R.raw.rocket_3  };
    /**
     * Left edges of rockets as percentages of screen width, one rocket per entry; showRocketReward
     * shuffles this array in place.
     */
    public Integer[] rocketPositions = { 20, 30, 40, 50, 60, 70, 80  };

    /**
     * Sticker artwork indexed by how many stickers have been won; pickStickerImage and
     * BalloonClickListener index into it.
     */
    public Integer[] stickerImages = {R.drawable.gift1_color, R.drawable.gift2_color, R.drawable.gift3_color, R.drawable.gift4_color, R.drawable.gift5_color, R.drawable.gift6_color, R.drawable.gift7_color, R.drawable.gift8_color, R.drawable.gift9_color, R.drawable.gift10_color, R.drawable.gift11_color, R.drawable.gift12_color, R.drawable.gift13_color, R.drawable.gift14_color, R.drawable.gift15_color, R.drawable.gift16_color};

    /**
     * Level cell backgrounds by star count 0 to 3, chosen in backgroundFor.
     */
    public Integer[] starImages = {R.drawable.deff_0_stars, R.drawable.deff_1_stars, R.drawable.deff_2_stars, R.drawable.deff_3_stars};
    public Integer lockedImage = R.drawable.deff_locked;

    public InitBase rewardHelper;

    /**
     * Set by pickStickerImage: true when the sticker it just picked is the next one to unlock, so
     * popping its balloon raises the surprise count.
     */
    public boolean lastOfLevel = false;

    /**
     * pickRewardType and isTimeForReward grant a reward when answeredCount is a multiple of this;
     * with 1, every answer qualifies.
     */
    public int rewardInterval = 1;

    /**
     * Answers needed since the last ReplyAction before hasFeedbackDue turns true.
     */
    public int unlockThreshold = 1;

    /**
     * Outcome of pickRewardType; NO_GIFT opens the next question directly.
     */
    public enum RewardType
    {
        STICKERS,
        BALLOONS,
        ROCKETS,
        NO_GIFT
    }

    /**
     * Stored by buildLessonLayout and reset to false when a level cell is tapped.
     */
    public boolean questionClosed;

    /**
     * The callback supplies the Activity for sounds, preferences and layout sizes, so it must
     * already have one. resetLevel(-1) leaves currentQuestion 0 and levelIndex -1, and running
     * stays false until resumeSession.
     */
    public LessonScreen(LessonCallback callback, LessonPreferences.GameType lessonType)
    {
        rewardHelper = new InitBase();

        Activity context = callback.getContext();
        soundPlayer = new SoundPlayer(context);
        progress = LessonPreferences.getInstance(context);
        layoutHelper = new LessonGame(context);

        screenListener = callback;
        currentQuestion = 0;
        levelCount = 4;    //default value
        maxQuestion = 12;
        this.lessonType = lessonType;

        randomUtil = new RandomUtil();


        timerSeconds = 30;

        adsEnabled = progress.isAdsEnabled();

        // Static, so every new screen rewrites it with the same value.
        giftCount = giftImages.length;

        resetLevel(-1);
    }

    /**
     * Rebuilds the whole level screen inside layout: back control at top left, optional hint and
     * level-picker buttons, a paged horizontal scroll of level grids under them, and a bottom bar.
     * questionCount is passed on as the row count of each grid, so a level has questionCount *
     * columnCount cells, e.g. 3 * 4 = 12.
     */
    public void buildLessonLayout(
        final RelativeLayout layout,
        final Integer background,
        int levelCount,
        int questionCount,
        int columnCount,
        int currentLevel,
        boolean questionClosed,
        boolean showPerson,
        boolean backVisible)
    {
        // A non-positive count returns before anything is cleared, so the old screen and the
        // stored levelCount stay as they were.
        if (levelCount <= 0) return;

        this.questionClosed = questionClosed;
        this.levelCount       = levelCount;

        LayoutCleaner.clear(layout);

        layout.setBackgroundResource(background);

        final Activity context = screenListener.getContext();
        final int screenWidth  = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        final int paddingWidth  = layoutHelper.getPadding();
        final int paddingHeight = paddingWidth;

        final int questionContentWidth = screenWidth - paddingWidth * 4;

        // The bottom bar is at least 5% of the height and grows to the banner height, e.g. 1280
        // high with a 100 px banner: max(64, 100) = 100. The top row takes 10%, 128, leaving 1280
        // - 128 - 100 = 1052 for the grids.
        int bottomIconsHeight = Math.max(screenHeight * 5 / 100, bottomBarHeight());
        final int topIconsHeight = iconSize();

        final int heightSpacing = paddingHeight;

        int availableHeightForGrid = screenHeight - topIconsHeight - bottomIconsHeight;

        final RelativeLayout buttonsLayout = new RelativeLayout(context);
        // The back container is 1.2 times as wide as it is tall.
        final RelativeLayout.LayoutParams buttonsLayoutParams = new RelativeLayout.LayoutParams(topIconsHeight * 6 / 5, topIconsHeight);

        // Fixed id so the scroll view's BELOW rule can refer to this container; 26 goes to
        // questionGrid and 21 upward to the level grids.
        buttonsLayout.setId(25);

        buttonsLayout.setPadding(paddingWidth, paddingHeight, paddingWidth, 0);

        final ImageView backImage = new ImageView(context);

        // Back image width is the smaller of 70% of the top row and the row minus padding, e.g.
        // min(89, 108) = 89 for a 128 px row and 20 px padding; the height keeps the drawable's
        // aspect.
        int backImageWidth = Math.min(topIconsHeight * 7 / 10, topIconsHeight - heightSpacing);
        final int backImageHeight = ViewFactory.scaledHeight(context, R.drawable.back, backImageWidth);

        final RelativeLayout.LayoutParams backImageParams = new RelativeLayout.LayoutParams(backImageWidth, backImageHeight);

        // This flag adds the hint button; the back image below is added either way.
        if (backVisible)
        {
            addHintButton(layout);
        }

        backImage.setImageResource(R.drawable.back);

        backImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        buttonsLayout.addView(backImage, backImageParams);

        // The listener sits on the padded container rather than the image, so taps on the padding
        // also go back.
        buttonsLayout.setOnClickListener(new BackClickListener(this, layout));

        // The right-hand button opens showLevelPicker; its image is a square of backImageHeight
        // inside a padded container.
        if (showPerson)
        {
            final RelativeLayout personLayout = new RelativeLayout(context);
            final RelativeLayout.LayoutParams personLayoutParams = new RelativeLayout.LayoutParams(topIconsHeight, topIconsHeight);

            personLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            personLayout.setPadding(paddingWidth, paddingHeight, paddingWidth, 0);

            final ImageView personImage = new ImageView(context);
            personImage.setImageResource(R.drawable.levels);

            personLayout.addView(personImage, new RelativeLayout.LayoutParams(backImageHeight, backImageHeight));

            layout.addView(personLayout, personLayoutParams);

            personImage.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    soundPlayer.playClick5();
                    showLevelPicker();
                }
            });
        }

        int availableHeightForIcons = availableHeightForGrid;
        int availableWidthForIcons = questionContentWidth;

        final int gridWidth = gridWidth(availableWidthForIcons, availableHeightForIcons, columnCount, questionCount);
        // Page width handed to the scroll view is the grid width plus a quarter of the space left
        // beside it, e.g. screen 720, grid 638: (720 - 638) / 2 / 2 = 20, page 658.
        final int extraPadding = (screenWidth - gridWidth) / 2 / 2;

        final CHorizontalPageScrollView scrollView = new CHorizontalPageScrollView(context, this, this.levelCount, gridWidth + extraPadding);

        scrollView.setHorizontalScrollBarEnabled(false);

        final RelativeLayout.LayoutParams scrollviewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollviewParams.addRule(RelativeLayout.BELOW, buttonsLayout.getId());

        final RelativeLayout itemLayout = new RelativeLayout(context);

        scrollView.addView(itemLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        questionGrid = new LinearLayout(screenListener.getContext());
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        questionGrid.setId(26);

        // Levels are numbered from 1; addLevelGrid gives the first page a wider left margin and
        // the last one a right margin, judged against this.levelCount stored above.
        for (int i = 1; i <= levelCount; i++)
        {
            addLevelGrid(i, questionGrid, questionCount, columnCount, questionContentWidth, availableHeightForGrid);
        }

        itemLayout.addView(questionGrid, layoutParams);

        layout.addView(buttonsLayout, buttonsLayoutParams);
        layout.addView(scrollView, scrollviewParams);

        scrollView.startAnimation(AnimationUtils.loadAnimation(screenListener.getContext(), R.anim.flyin_from_right));

        // currentLevel selects the page the scroll view opens on.
        scrollView.goToPage(currentLevel);

        final int headerPadding = paddingHeight;

        // Two seconds after building, onLevelPrepared gets the header offsets: twice the padding,
        // and the top row height plus 1.5 paddings; its body in this class is empty.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                onLevelPrepared(layout, headerPadding * 2, topIconsHeight + headerPadding * 3 / 2);
            }
        }, 2000L);

        final RelativeLayout bottomIcons = new RelativeLayout(context);
        final RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(screenWidth, bottomIconsHeight);

        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layout.addView(bottomIcons, bottomLayoutParams);

        // Reads the preference again instead of the adsEnabled value cached by the constructor.
        if (LessonPreferences.getInstance(context).isAdsEnabled())
        {
            CBrilliantSari.getController().showBanner(layout, true);
        }
    }

    /**
     * Builds one level page: icon size and spacing from the content area, a GridView backed by
     * LevelGridAdapter, and margins that center the first page and space the rest. rowCount and
     * columnCount must both be at least 2, or the spacing divisions throw ArithmeticException.
     */
    public final GridView addLevelGrid(
            int level,
            LinearLayout itemLayout,
            int rowCount,
            int columnCount,
            int contentWidth,
            int contentHeight)
    {
        final Activity context = screenListener.getContext();

        int iconWidth  = maxIconWidth(contentWidth, contentHeight, columnCount, rowCount);
        // Cells are 200:250, e.g. width 152 gives height 190.
        int iconHeight = iconWidth * 250 / 200;

        this.iconWidth  = iconWidth;
        this.iconHeight = iconHeight;

        int widthSpacing  = columnSpacing(contentWidth, contentHeight, columnCount, rowCount);
        // The vertical gap is a fifth of the icon width, or less when the rows leave less room,
        // e.g. height 1052 with 3 rows of 190: (1052 - 570) / 2 = 241, so the gap is 152 / 5 = 30.
        int heightSpacing = Math.min(this.iconWidth/5, (contentHeight - iconHeight * rowCount) / (rowCount-1));

        final LevelGridAdapter gridAdapter = new LevelGridAdapter(screenListener, level, progress, rowCount, columnCount, iconWidth, iconHeight);

        final GridView grid = new GridView(context);

        grid.setPadding(0, 0, 0, 0);
        grid.setNumColumns(columnCount);
        grid.setHorizontalSpacing(widthSpacing);
        grid.setVerticalSpacing(heightSpacing);

        grid.setGravity(android.view.Gravity.LEFT);
        // Transparent selector and background so only the cell images show.
        grid.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Ids 21 upward for levels 1 upward.
        grid.setId(level + 20);

        grid.setBackgroundColor(Color.argb(0,255,255,255));

        grid.setAdapter(gridAdapter);

        final LinearLayout.LayoutParams levelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Exact grid size replaces WRAP_CONTENT, e.g. 4 * 152 + 3 * 10 = 638 wide.
        levelParams.width  = this.iconWidth * columnCount + widthSpacing * (columnCount-1);
        levelParams.height = this.iconHeight * rowCount + heightSpacing * (rowCount-1);

        // Width left beside the grid: the first page gets half of it on the left, later pages a
        // quarter, and the last page also half on the right, e.g. 720 - 638 = 82 gives 41, 20 and
        // 41.
        final int headerSize = (layoutHelper.getScreenWidth() - levelParams.width);
        final int leftHeader = level == 1 ? headerSize / 2 : headerSize / 4;
        final int rightHeader = level == levelCount ? headerSize / 2 : 0;

        // Top margin is a third of the leftover height, placing the grid above center.
        levelParams.setMargins(leftHeader, (contentHeight - levelParams.height) * 1 / 3, rightHeader, 0);

        itemLayout.addView(grid, levelParams);

        return grid;
    }

    /**
     * Width of one level grid by the same formula addLevelGrid uses for levelParams.width, so the
     * scroll view's page width matches the pages, e.g. 640 x 1052, 4 columns, 3 rows: 4 * 152 + 3
     * * 10 = 638.
     */
    public int gridWidth(
        int contentWidth,
        int contentHeight,
        int columnCount,
        int questionCount)
    {
        final int iconWidth = maxIconWidth(contentWidth, contentHeight, columnCount, questionCount);
        final int padding = columnSpacing(contentWidth, contentHeight, columnCount, questionCount);
        return iconWidth * columnCount + (columnCount - 1) * padding;
    }

    /**
     * Largest cell width that fits both ways with a 5% margin: by width, 95% split over the
     * columns; by height, 95% split over the rows and converted through the 200:250 cell shape.
     * E.g. 640 x 1052, 4 columns, 3 rows: min(608 / 4 = 152, 999 * 200 / 750 = 266) = 152.
     */
    public int maxIconWidth(
        int availableWidthForIcons,
        int availableHeightForIcons,
        final int columnCount,
        final int rowCount)
    {
        final int maxFromWidth = availableWidthForIcons * 95 / 100 / columnCount;

        final int maxFromHeight = availableHeightForIcons * 95 / 100 * 200 / (rowCount * 250);

        return Math.min(maxFromWidth, maxFromHeight);
    }

    /**
     * The horizontal gap is a fifth of the cell width, or the width left over shared by the gaps
     * if smaller, e.g. min(152 / 5 = 30, (640 - 608) / 3 = 10) = 10. One column divides by zero.
     */
    public int columnSpacing(
        int availableWidthForIcons,
        int availableHeightForIcons,
        final int columnCount,
        final int rowCount)
    {
        final int iconWidth = maxIconWidth(availableWidthForIcons, availableHeightForIcons, columnCount, rowCount);
        return Math.min(iconWidth/5, (availableWidthForIcons - iconWidth * columnCount) / (columnCount - 1));
    }

    /**
     * Adds the top hint button that opens the gift collection; it sits at the right edge, or
     * centered for MEMORY, and a 128 px icon with 14 px padding gives min(102, 114) = 102 px.
     */
    public void addHintButton(RelativeLayout layout)
    {
        final int iconSize = iconSize();
        final int padding = layoutHelper.getPadding() * 7/10;

        final int size = Math.min(iconSize * 8/10, iconSize - padding);

        final int  left = lessonType != LessonPreferences.GameType.MEMORY ? layoutHelper.getScreenWidth() - size - padding : (layoutHelper.getScreenWidth() - size) /2;
        final ImageView hintButton = ViewFactory.createImageInRelative(R.drawable.awd_icn_2, size, layout, left, padding, padding, 0, -1, null);

        hintButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                soundPlayer.playClick5();
                showResultDialog();
            }
        });
    }

    /**
     * Adds the back image at top left with padding margins; its height is buttonSize and its width
     * keeps the drawable's aspect. The caller attaches the click handling.
     */
    public final ImageView addBadge(RelativeLayout parentLayout)
    {
        final Context context = parentLayout.getContext();

        final ImageView icon = new ImageView(context);

        icon.setImageResource(R.drawable.back);

        final int padding = layoutHelper.getPadding();
        final int iconSize = buttonSize();
        final int badgeWidth  = ViewFactory.scaledWidth( context, R.drawable.back, iconSize);

        /*
         * Configure layout for badge.
         */
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( badgeWidth, iconSize);
        params.setMargins(padding, padding, 0, 0);

        /*
         * Add icon to layout.
         */
        parentLayout.addView(icon, params);

        return  icon;
    }

    /**
     * The back button's tap plays a click, fades the button, and 120 ms later runs
     * NextLevelAction, which reports onQuestionLeft for levelIndex.
     */
    public void addBackButton(RelativeLayout layout)
    {
        final ImageView backButton = addBadge(layout);
        final long createdAt = new Date().getTime();

        backButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // createdAt is taken when the button is added, so this holds for any later tap
                // unless the clock moves back.
                if (new Date().getTime() >= createdAt)
                {
                    soundPlayer.playClick5();
                    AnimationHelper.fadeView(v, 1.0F, 0.5F, 30, 4, 0);

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            runAfterDelay(new NextLevelAction(), 50);
                        }
                    }, 120L);
                }
            }
        });
    }

    /**
     * Replaces the contents of the RelativeLayout with id imageId by a feedback panel: the gift
     * collection without tap handling, and home, replay and next buttons. Half a second after it
     * flies in, a balloon reward plays on a reward turn, applause otherwise. imageId must name a
     * RelativeLayout in the Activity's view tree, or the cast or the next call fails.
     */
    public void showFeedbackPanel(Integer imageId)
    {
        final Activity context = screenListener.getContext();

        RelativeLayout layout = (RelativeLayout) screenListener.getContext().findViewById(imageId);

        layout.setBackgroundResource(R.drawable.play_bg);

        // hideView clears the old children before the panel is added.
        hideView(layout);

        final int screenWidth = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        RelativeLayout feedbackLayout = new RelativeLayout(context);

        final int feedbackWidth = screenWidth * 9 / 10;
        // The panel is 90% of the width with the 768:1280 template shape, capped at 90% of the
        // height, e.g. 720 x 1280: 648 wide, min(1080, 1152) = 1080 high.
        final int feedbackHeight = Math.min(feedbackWidth * 1280 / 768, screenHeight * 90 / 100);

        final RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(feedbackWidth, feedbackHeight);

        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        feedbackLayout.setBackgroundResource(R.drawable.feedback_template_2);

        layout.addView(feedbackLayout, parentParams);

        // The button bar takes 200/1280 of the panel and the gift area starts 400/1280 down, e.g.
        // 168 and 337 for a 1080 panel.
        final int buttonBarHeight = feedbackHeight * 200 / 1280;

        final int wordImageMarginTop = feedbackHeight * 400 / 1280;

        final LinearLayout itemLayout = new LinearLayout(context);

        itemLayout.setOrientation(LinearLayout.VERTICAL);

        // Gift area width is limited by the screen and by the room between the top offset and the
        // button bar at 600:650, e.g. min(515, (1080 - 337 - 168) * 600 / 650 = 530) = 515.
        final int questionWidth = Math.min(screenWidth * 550 / 768, (feedbackHeight - wordImageMarginTop - buttonBarHeight) * 600 / 650);
        final int questionHeight = ViewFactory.scaledHeight(context, R.drawable.feedback_example_2, questionWidth);

        final RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(questionWidth, questionHeight);
        itemLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemLayoutParams.setMargins(0, wordImageMarginTop, 0, 0);

        itemLayout.setBackgroundResource(R.drawable.feedback_example_2);

        feedbackLayout.addView(itemLayout, itemLayoutParams);

        // false: cells here do not react to taps, but lastIconView is still set for a balloon that
        // may follow.
        fillRewardRows(itemLayout, questionWidth, questionHeight, false);

        /*
        * Add button
        */

        LinearLayout buttonLayout = new LinearLayout(context);

        final RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(screenWidth, buttonBarHeight);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        feedbackLayout.addView(buttonLayout, buttonLayoutParams);

        // Button size is the smaller of a quarter of the panel width and 80% of the bar; each
        // button has a left and a right margin of horizontalSpacing, six gaps for three buttons.
        // E.g. min(162, 134) = 134, gaps (648 - 402) / 6 = 41, top margin (168 - 134) / 2 = 17.
        final int iconHeight = Math.min((feedbackWidth/4), buttonBarHeight*8/10);

        final int horizontalSpacing = (feedbackWidth - 3 * iconHeight)/6;

        final int verticalSpacing = (buttonBarHeight - iconHeight)/ 2;

        ImageView homeButton = ViewFactory.createImageInLinear(R.drawable.home, iconHeight, iconHeight, horizontalSpacing, verticalSpacing, horizontalSpacing, 0, buttonLayout);
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                soundPlayer.playClick1();
                // RetryAction goes back to the level screen for levelIndex; runAfterDelay runs it
                // at once.
                runAfterDelay(new RetryAction(),  60);
            }
        });

        ImageView replyButton = ViewFactory.createImageInLinear(R.drawable.reply, iconHeight, iconHeight, horizontalSpacing, verticalSpacing, horizontalSpacing, 0, buttonLayout);
        replyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                soundPlayer.playClick1();

                // Without a feedback turn the same question reopens directly; otherwise
                // ReplyAction reopens it 200 ms later and records the answer count.
                if (!hasFeedbackDue())
                {
                    screenListener.openQuestion(levelIndex, currentQuestion);
                }
                else
                {
                    runAfterDelay(new ReplyAction(levelIndex, currentQuestion), 100);
                }
            }
        });

        ImageView continueButton = ViewFactory.createImageInLinear(R.drawable.fwd, iconHeight, iconHeight, horizontalSpacing, verticalSpacing, horizontalSpacing, 0, buttonLayout);
        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                soundPlayer.playClick1();

                // Same routing as replay, for currentQuestion + 1.
                if (!hasFeedbackDue())
                {
                    screenListener.openQuestion(levelIndex, currentQuestion + 1);
                }
                else
                {
                    runAfterDelay(new ReplyAction(levelIndex, currentQuestion+1), 100);
                }
            }
        });

        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.flyin_from_top_with_overshoot);

        feedbackLayout.startAnimation(myAnim);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                // false: dismissing this balloon dialog opens nothing, so the panel's buttons stay
                // in charge of navigation.
                if (isTimeForReward())
                {
                    showBalloonReward(false);
                }
                else
                {
                    soundPlayer.playApplause();
                }
            }
        }, 500L);
    }

    /**
     * Top bar height minus the padding, e.g. 128 - 20 = 108.
     */
    public int buttonSize()
    {
        return topBarHeight() - marginSize();
    }

    public final int marginSize()
    {
        return layoutHelper.getPadding();
    }

    public final boolean isLastLevel(int level)
    {
        return level == levelCount;
    }

    /**
     * True for question numbers past maxQuestion, e.g. 13 when maxQuestion is 12.
     */
    public boolean isAboveThreshold(int level, int questionNumber)
    {
        return questionNumber > maxQuestion;
    }

    /**
     * E.g. with unlockThreshold 1, after the 3rd answer and a ReplyAction at the 2nd, 3 - 2 = 1
     * makes it true; once ReplyAction.onClose sets lastQuestionIndex to 3 it is false until the
     * next answer. Always false before the first answer.
     */
    public boolean hasFeedbackDue()
    {
        return answeredCount != 0 && (answeredCount - lastQuestionIndex) >= unlockThreshold;
    }

    /**
     * Off reward turns this gives NO_GIFT; on a reward turn a roll from 1 to 100 picks STICKERS
     * for 40 or less, BALLOONS for 41 to 75 and ROCKETS above that.
     */
    public final RewardType pickRewardType()
    {
        if (answeredCount  % rewardInterval != 0)
        {
            return RewardType.NO_GIFT;
        }

        int chance = RandomUtil.randomInRange(1, 100);

        if (chance <= 40)
        {
            return RewardType.STICKERS;
        }
        else if (chance <= 75)
        {
            return RewardType.BALLOONS;
        }
        else
        {
            return RewardType.ROCKETS;
        }
    }

    public final String animPrefix()
    {
        return "awrd_ani_";
    }

    /**
     * The modulo keeps any roll inside rocketSounds, index 0 or 1 for two sounds.
     */
    public Integer pickRocketSound()
    {
        return rocketSounds[RandomUtil.randomInRange(0, 1000) % rocketSounds.length];
    }

    public final int animDuration()
    {
        return 60;
    }

    /**
     * Calls execute and then onClose at once on the calling thread; actions that need a pause post
     * it themselves, as ReplyAction.execute does. ReplyAction relies on this order: it schedules
     * the question, then records lastQuestionIndex.
     */
    public void runAfterDelay(final  LessonView action, int delay)
    {
        action.execute();
        action.onClose();
    }

    /**
     * 10% of the screen height, the same value topBarHeight returns.
     */
    public final int iconSize()
    {
        return layoutHelper.getScreenHeight() * 10 / 100;
    }

    /**
     * Shows the sticker reward dialog; roundListener goes to RewardDialog unchanged and is null
     * when finishQuestionWithFeedback leads here.
     */
    public void showStickerReward(boolean lastAnimation, RoundListener roundListener)
    {
        soundPlayer.playClick5();

        RewardParams rewardParams = new RewardParams(
                R.drawable.bg22,
                R.drawable.back,
                animPrefix(),
                animDuration(),
                true,
                lastAnimation);

        RewardDialog dialog = new RewardDialog(screenListener.getContext(), rewardParams, roundListener, null);
        dialog.show();
    }

    public final void refreshOverlay(boolean triggerOther)
    {
        CBrilliantSari.getController().showCenter();
    }

    /**
     * Content layout for reward and win dialogs by game type; -1 for any other type, on which
     * showWinDialog returns early.
     */
    public final Integer resultLayoutId()
    {
        return lessonType == LessonPreferences.GameType.DIFF ? R.layout.difference_question : lessonType == LessonPreferences.GameType.MATCH  ? R.layout.match : lessonType == LessonPreferences.GameType.SHADOW ? R.layout.shadow  : lessonType == LessonPreferences.GameType.MEMORY ? R.layout.memory : -1;
    }

    /**
     * Shows balloons rising over a dimmed dialog. Each BalloonSpawner is posted at a growing
     * delay, the first at 300 ms and each later one a random multiple of 150 ms after the one
     * before, and the dialog closes 4 s after the last spawn time. With lastAnimation, dismissing
     * opens question currentQuestion + 1 of levelIndex.
     */
    public void showBalloonReward(boolean lastAnimation)
    {
        CBrilliantSari.getController().destroyBanner();

        Handler handler = new Handler();

        long delay = 300;

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                soundPlayer.playApplause();
            }
        }, 300L);

        final Activity context = screenListener.getContext();

        final int screenWidth = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        final Dialog rewardDialog = new Dialog(context);

        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final RelativeLayout addonsLayout = new RelativeLayout(context);

        addonsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);

        // One flag per balloon, shared by every spawner, click listener and timeout of this
        // reward.
        boolean[] isPopped = new boolean[balloonImages.length];

        // Drawn before the shuffle, but it names a spawn position i, not an image, so the shuffle
        // does not change which position holds the sticker.
        selectedIndex = RandomUtil.randomInRange(0, balloonImages.length - 1);

        randomUtil.shuffle(balloonImages);

        for (int i = 0; i < balloonImages.length; i++)
        {
            // Balloons are 10/35 of the width, e.g. 205 px on 720, and the left margin keeps each
            // one fully on screen.
            final int balloonSize = screenWidth * 10/35;
            final int leftMargin = RandomUtil.randomInRange(0, screenWidth - balloonSize);
            final Integer balloonImage = balloonImages[i];
            final int index = i;

            if (i != 0)
            {
                // Each balloon after the first waits a random multiple of 150 ms more.
                delay += RandomUtil.randomInRange(1, 4) * 150;
            }

            new Handler().postDelayed(new BalloonSpawner(this, index, context, balloonSize, leftMargin, addonsLayout, balloonImage, isPopped, screenHeight), delay);
        }

        final int dialogDuration = 4000;

        // E.g. a last spawn at 3900 ms closes the dialog at 7900 ms.
        delay += dialogDuration;

        // The game layout is the dialog's content and the balloon overlay is added above it at
        // full screen size.
        rewardDialog.setContentView(resultLayoutId());

        final WindowManager.LayoutParams layoutParams = rewardDialog.getWindow().getAttributes();

        // Light dim so the screen behind stays visible.
        layoutParams.dimAmount = 0.1f;

        rewardDialog.getWindow().setAttributes(layoutParams);
        rewardDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        rewardDialog.addContentView(addonsLayout, dialogParams);

        // The spawners are already posted; if the dialog is not shown they still fill the overlay,
        // and the timed dismiss below does nothing.
        if (!context.isFinishing() && isRunning())
        {
            rewardDialog.show();
        }

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked again because the activity may be finishing or the session stopped
                // during the wait.
                if (!context.isFinishing() && rewardDialog.isShowing() && isRunning())
                {
                    rewardDialog.dismiss();
                }
            }
        }, delay);

        if (lastAnimation)
        {
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // Uses the levelIndex and currentQuestion fields, not the numbers given to
                    // finishQuestionFull.
                    screenListener.openQuestion(levelIndex, currentQuestion+1);
                }
            });
        }
        else
        {
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                }
            });
        }
    }

    /**
     * Clears the stored pause flag and lets timer ticks and reward dialogs act.
     */
    public void resumeSession()
    {
        clearSessionPaused();

        running = true;
    }

    /**
     * Tells the preferences the session stopped and sets running false; a running Timer keeps
     * firing but its ticks do nothing until resumeSession.
     */
    public void stopSession()
    {
        progress.onSessionStopped();
        running = false;
    }

    /**
     * Starts a level at question 0; the constructor uses -1 for no level.
     */
    public void resetLevel(int levelIndex)
    {
        currentQuestion = 0;

        this.levelIndex = levelIndex;
    }

    /**
     * Restarts the countdown when the timer preference is on: any previous Timer is cancelled
     * first so only one ticks, the frame goes back to timer0, and ticks come every timerSeconds /
     * 12, the first at once. For 30 s the interval is 2500 ms and the 13th tick, at 30000 ms,
     * brings timer0 back and reports time up.
     */
    public void startTimer()
    {
        if (progress.isTimerEnabled() )
        {
            cancelTimer();

            timer = new Timer();

            timerIcon = R.drawable.timer0;

            alarmIcon = pickAlarmIcon();

            // Integer milliseconds, e.g. 10 s gives 833 ms and 12 intervals of 9996 ms.
            final int interval = (timerSeconds * 1000) / 12;

            timer.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run()
                {
                    // While paused the frame does not advance, so paused time does not count.
                    if (running)
                    {
                        timerIcon = nextTimerIcon();
                        timerHandler.obtainMessage(1).sendToTarget();
                    }
                }
            }, 0L, interval);
        }
    }

    public void cancelTimer()
    {
        // A running Timer is cancelled even when the timer preference was switched off meanwhile.
        if (timer != null)
        {
            timer.cancel();
            // purge drops cancelled tasks from the queue; null marks that no countdown is running.
            timer.purge();
            timer = null;
        }
    }

    /**
     * Gap above each gift row: the height left after all rows, shared among rows + 1 gaps, e.g.
     * 515 x 600 with 108 px cells: (600 - 4 * 108) / 5 = 33.
     */
    public final int cellMarginTop(int contentWidth, int contentHeight)
    {
        final int rowCount = giftCount / columnCount;

        final int gridHeight = cellSize(contentWidth, contentHeight) * rowCount;
        final int padding = (contentHeight - gridHeight) / (rowCount + 1);

        return padding;
    }

    /**
     * Left gap before each gift cell, e.g. (515 - 4 * 108) / 5 = 16.
     */
    public final int cellMarginLeft(int contentWidth, int contentHeight)
    {
        final int cellSize = cellSize(contentWidth, contentHeight);
        final int padding = (contentWidth - (cellSize) * columnCount) / (columnCount + 1);

        return padding;
    }

    /**
     * Square gift cell at 85% of the smaller per-cell share, e.g. min(515 / 4 * 85 / 100 = 108,
     * 600 / 4 * 85 / 100 = 127) = 108.
     */
    public final int cellSize(int contentWidth, int contentHeight)
    {
        final int rowCount = giftCount / columnCount;

        return Math.min(contentWidth / columnCount * 85/100, contentHeight /rowCount * 85/100);
    }

    /**
     * Finishes a question without a feedback panel.
     */
    public void finishQuestion(int level, int questionNumber, int result, RoundListener roundListener)
    {
        finishQuestionFull(level, questionNumber, result, false, -1, roundListener);
    }

    /**
     * Finishes a question and shows the feedback panel in imageId when lastAnimation is true,
     * unless the win dialog comes first.
     */
    public void finishQuestionWithFeedback(int level, int questionNumber, int result, boolean lastAnimation, Integer imageId)
    {
        finishQuestionFull(level, questionNumber, result, lastAnimation, imageId, null);
    }

    /**
     * Saves the result, stops the countdown and counts the answer before choosing what follows,
     * because pickRewardType reads the new answeredCount. The win dialog takes precedence, then
     * the feedback panel, then a reward or the next question.
     */
    public void finishQuestionFull(int level, int questionNumber, int result, boolean lastAnimation, Integer imageId, RoundListener roundListener)
    {

        progress.saveStars(lessonType, level, questionNumber, result);

        cancelTimer();

        answeredCount++;

        // Marking the lesson finished before showing the win dialog makes later answers fail this
        // check, so the dialog appears once per game type.
        if (isLevelComplete() && !progress.isLessonFinished(lessonType))
        {
            progress.markLessonFinished(lessonType);
            showWinDialog();
        }
        else if (lastAnimation)
        {
            showFeedbackPanel(imageId);
        }
        else
        {
            RewardType rewardType = pickRewardType();

            if (rewardType == RewardType.STICKERS)
            {
                showStickerReward(false, roundListener);
            }
            else if (rewardType == RewardType.BALLOONS)
            {
                // true: dismissing the balloon or rocket dialog opens the next question.
                showBalloonReward(true);
            }
            else if (rewardType == RewardType.ROCKETS)
            {
                showRocketReward(true);
            }
            else
            {
                // No reward: go straight to the next question of the level just answered.
                screenListener.openQuestion(level, questionNumber + 1);
            }
        }
    }

    /**
     * Moves to the next level's screen, staying on the last one, e.g. with 4 levels 2 gives 3 and
     * 4 gives 4.
     */
    public void goNextLevel(int level)
    {
        screenListener.showLevels(isLastLevel(level) ? level : level + 1, true);
    }

    /**
     * Writes the preference only when it is set.
     */
    public void clearSessionPaused()
    {
        if (progress.isSessionPaused())
        {
            progress.setSessionPaused(false);
        }
    }

    /**
     * Steps timer0 through timer12 and wraps back to timer0; any value that is not one of these
     * frames restarts at timer0.
     */
    public Integer nextTimerIcon()
    {
        if (timerIcon == R.drawable.timer0)
        {
            return R.drawable.timer1;
        }
        else if (timerIcon == R.drawable.timer1)
        {
            return R.drawable.timer2;
        }
        else if (timerIcon == R.drawable.timer2)
        {
            return R.drawable.timer3;
        }
        else if (timerIcon == R.drawable.timer3)
        {
            return R.drawable.timer4;
        }
        else if (timerIcon == R.drawable.timer4)
        {
            return R.drawable.timer5;
        }
        else if (timerIcon == R.drawable.timer5)
        {
            return R.drawable.timer6;
        }
        else if (timerIcon == R.drawable.timer6)
        {
            return R.drawable.timer7;
        }
        else if (timerIcon == R.drawable.timer7)
        {
            return R.drawable.timer8;
        }
        else if (timerIcon == R.drawable.timer8)
        {
            return R.drawable.timer9;
        }
        else if (timerIcon == R.drawable.timer9)
        {
            return R.drawable.timer10;
        }
        else if (timerIcon == R.drawable.timer10)
        {
            return R.drawable.timer11;
        }
        else if (timerIcon == R.drawable.timer11)
        {
            return R.drawable.timer12;
        }
        else
        {
            return R.drawable.timer0;
        }
    }

    /**
     * True only when every question 1 to maxQuestion of every level 1 to levelCount is answered,
     * at most 4 * 12 = 48 checks with the defaults; one unanswered question makes it false.
     */
    public boolean isLevelComplete()
    {
        boolean isComplete = true;

        for (int level = 1; level <= levelCount; level++)
        {
            for (int questionNumber = 1; questionNumber <= maxQuestion; questionNumber++)
            {
                if (!progress.isQuestionAnswered(lessonType, level, questionNumber))
                {
                    isComplete = false;
                    break;
                }
            }
        }

        return isComplete;
    }

    /**
     * A roll of 1 to 14 on a 1 to 100 draw makes a balloon lucky: it grows and rises faster.
     */
    public boolean rollLucky() {
        int chance = RandomUtil.randomInRange(1, 100);
        return chance < 15;
    }

    /**
     * Only the selected balloon carries a sticker, and only while fewer than giftCount stickers
     * have been won.
     */
    public boolean isBalloonUnlocked(int index)
    {
        return selectedIndex == index && progress.getSurpriseCount(lessonType) < giftCount;
    }

    /**
     * Picks the sticker shown in the selected balloon: usually the next one to unlock, sometimes
     * one of the one or two before it. finalIndex is the surprise count capped at giftCount - 1.
     */
    public Integer pickStickerImage()
    {
        int unlockedCount =  progress.getSurpriseCount(lessonType);

        int finalIndex = unlockedCount >= giftCount ? giftCount - 1 : unlockedCount;

        int roll = RandomUtil.randomInRange(1, 100);
        int segmentSize;

        // With five or fewer stickers won, or a roll above 80, it is always the next one; a roll
        // of 30 or less widens the range to two back, otherwise one back. E.g. count 9, roll 20:
        // random from 7 to 9; count 3: always 3.
        if (finalIndex <= 5 || roll > 80)
        {
            segmentSize = 0;
        }
        else if (roll <= 30)
        {
            segmentSize = 2;
        }
        else
        {
            segmentSize = 1;
        }

        // max keeps the start at 0.
        int startFrom = Math.max(0, finalIndex - segmentSize);

        int selectedIdx = RandomUtil.randomInRange(startFrom, finalIndex);

        // Only the newest sticker counts as a new unlock when its balloon pops.
        lastOfLevel = finalIndex == selectedIdx;

        return stickerImages[selectedIdx];
    }

    public boolean isRunning()
    {
        return running;
    }

    public final int topBarHeight()
    {
        return layoutHelper.getScreenHeight() * 10 / 100;
    }

    /**
     * Banner height from the CBrilliantSari controller, used as the minimum bottom bar.
     */
    public int bottomBarHeight()
    {
        return CBrilliantSari.getController().getBannerHeight();
    }

    public void stopSounds()
    {
        soundPlayer.stopSounds();
    }

    public void refreshOverlay()
    {
        refreshOverlay(false);
    }

    /**
     * Reports that the player left the current level's question; execute does nothing.
     */
    public class NextLevelAction implements LessonView
    {
        @Override
        public void execute() {
        }

        @Override
        public void onClose() {
            screenListener.onQuestionLeft(levelIndex);
        }

    }

    /**
     * Opens a question 200 ms after execute and, in onClose, sets lastQuestionIndex to
     * answeredCount so hasFeedbackDue stays false until unlockThreshold more answers.
     */
    public class ReplyAction implements LessonView
    {
        public int question;
        public int level;

        public ReplyAction(int level, int question)
        {
            this.question = question;
            this.level = level;
        }

        @Override
        public void execute( )
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    screenListener.openQuestion(level, question);
                }
            }, 200L);
        }

        @Override
        public void onClose() {
            lastQuestionIndex = answeredCount;
        }
    }

    /**
     * Clears the question grid and the given layout, then closes the lesson.
     */
    public class CloseAction implements LessonView
    {
        public RelativeLayout layout;

        public CloseAction(RelativeLayout layout)
        {
            this.layout = layout;
        }

        @Override
        public void onClose() {
            LayoutCleaner.clear(questionGrid);
            LayoutCleaner.clear(layout);
            screenListener.closeLesson();
        }

        @Override
        public void execute() {
        }
    }

    /**
     * Shows the level screen for levelIndex with false as showLevels' second argument, where
     * goNextLevel passes true.
     */
    public class RetryAction implements LessonView
    {
        @Override
        public void execute()
        {
            screenListener.showLevels(levelIndex, false);
        }

        @Override
        public void onClose()
        {
        }
    }

    public void hideView(View view)
    {
        LayoutCleaner.clear(view);
        rewardHelper.init();
    }

    /**
     * Tap handler for a gift cell: unlocked cells do nothing, locked ones play six 600 ms frames
     * alternating the colour image and the cell's own image, 3.6 s in all. One-shot, so it stops
     * on the last frame, the locked image again.
     */
    public final View.OnClickListener makeGiftClick(final int index, final Integer giftImage, final ImageView readyImage, final boolean isLocked)
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isLocked)
                {
                    soundPlayer.playClick5();

                    Integer colorImage = giftColorImages[index];

                    AnimationDrawable frameAnimation = new AnimationDrawable();
                    frameAnimation.setOneShot(true);

                    Resources resources = screenListener.getContext().getResources();

                    frameAnimation.addFrame(resources.getDrawable(colorImage), 600);
                    frameAnimation.addFrame(resources.getDrawable(giftImage), 600);
                    frameAnimation.addFrame(resources.getDrawable(colorImage), 600);
                    frameAnimation.addFrame(resources.getDrawable(giftImage), 600);
                    frameAnimation.addFrame(resources.getDrawable(colorImage), 600);
                    frameAnimation.addFrame(resources.getDrawable(giftImage), 600);

                    readyImage.setImageDrawable(frameAnimation);

                    frameAnimation.start();
                }
            }
        };
    }

    /**
     * Fills layout with giftCount / columnCount rows of columnCount cells, numbered row by row;
     * cells below the surprise count show the colour image, the rest the grey one. E.g. 5 won:
     * cells 0 to 4 coloured, cell 5 at row 1 column 1 becomes lastIconView. With all 16 won no
     * cell matches and lastIconView keeps its earlier value.
     */
    public final void fillRewardRows(LinearLayout layout, int contentWidth, int contentHeight, boolean needsInteraction)
    {
        final int rowCount = giftCount / columnCount;
        final int iconSize = cellSize(contentWidth, contentHeight);

        Activity context = screenListener.getContext();

        final int spacingHeight = cellMarginTop(contentWidth, contentHeight);
        final int spacingWidth = cellMarginLeft(contentWidth, contentHeight);

        final int unlockedCount = progress.getSurpriseCount(lessonType);

        for (int i = 0; i < rowCount;i++)
        {
            final LinearLayout row = new LinearLayout(context);
            final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams( contentWidth, iconSize);
            rowParams.setMargins(0, spacingHeight, 0, 0);
            layout.addView(row,  rowParams);

            for (int j =0; j < columnCount; j++)
            {
                int index = columnCount * i + j;
                boolean locked = index >= unlockedCount;
                Integer currentImage =  locked ?  giftImages[index] : giftColorImages[index];
                ImageView child = ViewFactory.createImageInLinear(currentImage, iconSize, iconSize, spacingWidth, 0, 0, 0, row);

                if (needsInteraction)
                {
                    // locked is passed so only unwon cells animate.
                    child.setOnClickListener(makeGiftClick(index, currentImage, child, locked));
                }

                if (index == unlockedCount)
                {
                    lastIconView = child;
                }
            }
        }
    }

    /**
     * Shows rockets rising over a dimmed dialog: one per rocketPositions entry, the first at 500
     * ms and each next 700 ms later, e.g. seven rockets at 500 to 4700 ms, with the dialog closing
     * at 500 + 7 * 700 + 4000 = 9400 ms. A tapped rocket plays a sound and flies off faster.
     */
    public void showRocketReward(boolean lastAnimation)
    {
        CBrilliantSari.getController().destroyBanner();

        long delay = 500;

        Handler handler = new Handler();

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                soundPlayer.playApplause();
            }
        }, 300L);

        final Activity context = screenListener.getContext();

        final int screenWidth = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        final Dialog rewardDialog = new Dialog(context);

        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final RelativeLayout addonsLayout = new RelativeLayout(context);

        addonsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);

        final int rocketNumber = RandomUtil.randomInRange(1,100);

        // One roll picks the artwork pair for all rockets of this reward.
        final Integer result = rocketNumber <=50 ? R.drawable.saro51_200000 : R.drawable.saro5_00000;
        final Integer animId = rocketNumber <= 50 ? R.drawable.rocket2_animation : R.drawable.rocket_animation;

        randomUtil.shuffle(rocketPositions);

        // Rockets are 150/768 of the width, e.g. 140 px on 720; the 80% position then ends at 576
        // + 140 = 716, inside the screen.
        final int rocketSize = screenWidth * 150/768;

        for (int i = 0; i < rocketPositions.length; i++)
        {
            final int leftMargin = rocketPositions[i] * screenWidth/100;

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    ImageView rocketHolder = ViewFactory.createImageInRelative(result, rocketSize, addonsLayout, leftMargin, 0, 0, 0, RelativeLayout.ALIGN_PARENT_BOTTOM,  null);

                    rocketHolder.setBackgroundResource(animId);

                    // animId must be an animation-list drawable, since the background is cast to
                    // AnimationDrawable.
                    AnimationDrawable frameAnimation = (AnimationDrawable) rocketHolder.getBackground();

                    frameAnimation.start();

                    final int targetTop = -screenHeight * 11/10;
                    // Rise from half the height below the resting spot to 110% above it; a draw of
                    // 80 gives 4800 ms and 100 gives 6000 ms, as for balloons.
                    final long speed = RandomUtil.randomInRange(80, 100) * 6000L / 100L;
                    ObjectAnimator moveRocket = ObjectAnimator.ofFloat(rocketHolder, "translationY", screenHeight * 5/10, targetTop);

                    moveRocket.setDuration(speed);

                    final Date startTime = new Date();

                    final AnimatorSet set = new AnimatorSet();

                    set.play(moveRocket);

                    set.start();

                    rocketHolder.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            set.cancel();

                            soundPlayer.playSound(pickRocketSound());

                            final Date endTime = new Date();
                            final long initialDistance = speed;
                            final long passedDistance = endTime.getTime() - startTime.getTime();
                            // A quarter of the time the rise had left, e.g. a 5400 ms rise tapped
                            // at 2000 ms flies off in (5400 - 2000) / 4 = 850 ms.
                            final long remainingDistance = (initialDistance - passedDistance) / 4;


                            int position[] = {0, 0};
                            v.getLocationOnScreen(position);
                            int borderPosition =  position[1] ;
                            // How far the rocket's bottom edge sits above the screen bottom,
                            // measured on screen; the fly-off starts from -distance.
                            final int distance = screenHeight - borderPosition - v.getHeight();
                            ObjectAnimator flyAway = ObjectAnimator.ofFloat(v, "translationY", -distance, targetTop);
                            flyAway.setDuration(remainingDistance);

                            AnimatorSet flyAwaySet = new AnimatorSet();

                            flyAwaySet.play(flyAway);

                            flyAwaySet.start();
                        }
                    });
                }
            }, delay);

            delay += 700;
        }

        final int completedDuration = 4000;

        delay += completedDuration;

        rewardDialog.setContentView(resultLayoutId());

        final WindowManager.LayoutParams layoutParams = rewardDialog.getWindow().getAttributes();

        layoutParams.dimAmount = 0.1f;

        rewardDialog.getWindow().setAttributes(layoutParams);
        rewardDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        rewardDialog.addContentView(addonsLayout, dialogParams);

        if (!context.isFinishing() && isRunning())
        {
            rewardDialog.show();
        }

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!context.isFinishing() && rewardDialog.isShowing() && isRunning())
                {
                    rewardDialog.dismiss();
                    LayoutCleaner.removeFromParent(addonsLayout);
                }
            }
        }, delay);

        if (lastAnimation)
        {
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    LayoutCleaner.removeFromParent(addonsLayout);
                    // Same next-question rule as the balloon reward.
                    screenListener.openQuestion(levelIndex, currentQuestion+1);
                }
            });
        }
        else
        {
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                }
            });
        }
    }

    /**
     * The same test pickRewardType applies first.
     */
    public boolean isTimeForReward()
    {
        return answeredCount % rewardInterval == 0;
    }

    /**
     * Shows the gift collection in a dialog, with cells that preview locked gifts on tap; a tap on
     * the backdrop or outside closes it.
     */
    public void showResultDialog()
    {
        final Activity context = screenListener.getContext();
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(resultLayoutId());

        final RelativeLayout relativeLayout = new RelativeLayout(context);

        relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        final int screenWidth = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);

        // The panel is 90% of the width, or narrower if the template at 90% of the height would be
        // narrower, and its height keeps the template's shape.
        final int panelWidth = Math.min(screenWidth* 90/100, ViewFactory.scaledWidth(context, R.drawable.feedback_template_2, layoutHelper.getScreenHeight() * 90/100));
        final int panelHeight = ViewFactory.scaledHeight(context, R.drawable.feedback_template_2, panelWidth);

        RelativeLayout feedbackLayout = new RelativeLayout(context);

        feedbackLayout.setBackgroundResource(R.drawable.feedback_template_2);
        final RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);

        // Centered across and pulled up by 2% of the screen height.
        parentParams.setMargins((screenWidth - panelWidth) / 2 , - screenHeight/50, 0, 0);
        relativeLayout.addView(feedbackLayout, parentParams);

        final int wordImageWidth = panelWidth * 650/768;
        // The gift area is 650/768 of the panel wide and starts 460/1280 down, e.g. a 648 x 1080
        // panel gives 548 wide at 388.
        final int wordImageMarginTop = panelHeight * 460/1280;

        final int wordImageHeight = ViewFactory.scaledHeight(context, R.drawable.feedback_example_2, wordImageWidth);

        final LinearLayout itemLayout = new LinearLayout(context);

        final RelativeLayout.LayoutParams wordImageParams = new RelativeLayout.LayoutParams(wordImageWidth, wordImageHeight);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        wordImageParams.setMargins((panelWidth - wordImageWidth) / 2 , wordImageMarginTop, 0, 0);
        itemLayout.setBackgroundResource(R.drawable.feedback_example_2);

        feedbackLayout.addView(itemLayout, wordImageParams);

        // true: locked cells react to taps through makeGiftClick.
        fillRewardRows(itemLayout, wordImageWidth, wordImageHeight, true);

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.addContentView(relativeLayout, layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        relativeLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.flyin_from_top_with_overshoot);

        relativeLayout.startAnimation(myAnim);
    }

    @Override
    public void onItemSelected(int selected) {

    }

    /**
     * Three difficulty buttons report 1, 2 or 3 through onDifficultyPicked and close the picker.
     */
    public void showLevelPicker()
    {
        final int screenWidth = layoutHelper.getScreenWidth();
        final Activity context = screenListener.getContext();

        final Dialog picker = new Dialog(context);

        final int margin = screenWidth/20;

        // E.g. 720 wide: margin 36, buttons 324 wide.
        final int buttonWidth = screenWidth *4/10 + margin ;
        final Integer easyImage = R.drawable.easy;
        final int buttonHeight = ViewFactory.scaledHeight(context, easyImage, buttonWidth);

        final RelativeLayout mainLayout = new RelativeLayout(context);

        mainLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(buttonWidth + margin, buttonHeight* 3 + margin * 3/2);
        mainLayout.setBackgroundColor(android.graphics.Color.BLACK);
        mainLayout.setLayoutParams(dialogParams);

        final RelativeLayout subLayout = new RelativeLayout(context);

        final RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subLayout.setPadding(margin/2, margin/2, margin/2, margin/2);

        final int selectedColor = Color.rgb(229,229,229);

        final ImageView topLevel = new ImageView(context);
        final ImageView midLevel = new ImageView(context);
        final ImageView bottomLevel = new ImageView(context);

        final int buttonMarginTop = margin/2;
        final int buttonMarginBottom = margin/2;

        // Ids let midLevel and bottomLevel stack with BELOW rules.
        topLevel.setId(201);
        topLevel.setImageResource(easyImage);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

        subLayout.addView(topLevel, buttonParams);

        topLevel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                soundPlayer.playClick5();
                screenListener.onDifficultyPicked(1);
                picker.dismiss();

                topLevel.setBackgroundColor(selectedColor);
                midLevel.setBackgroundColor(android.graphics.Color.WHITE);
                bottomLevel.setBackgroundColor(android.graphics.Color.WHITE);
            }
        });

        midLevel.setId(202);
        midLevel.setImageResource(R.drawable.medium);

        buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        // Only the middle button has margins, half the outer margin above and below, which spaces
        // all three.
        buttonParams.setMargins(0, buttonMarginTop, 0, buttonMarginBottom);
        buttonParams.addRule(RelativeLayout.BELOW, topLevel.getId());

        subLayout.addView(midLevel, buttonParams);

        midLevel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                soundPlayer.playClick5();
                screenListener.onDifficultyPicked(2);
                picker.dismiss();

                topLevel.setBackgroundColor(android.graphics.Color.WHITE);
                midLevel.setBackgroundColor(selectedColor);
                bottomLevel.setBackgroundColor(android.graphics.Color.WHITE);
            }
        });

        bottomLevel.setId(203);
        bottomLevel.setImageResource(R.drawable.hard);

        buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        buttonParams.addRule(RelativeLayout.BELOW, midLevel.getId());

        subLayout.addView(bottomLevel, buttonParams);

        bottomLevel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlayer.playClick5();
                screenListener.onDifficultyPicked(3);
                picker.dismiss();

                topLevel.setBackgroundColor(android.graphics.Color.WHITE);
                midLevel.setBackgroundColor(android.graphics.Color.WHITE);
                bottomLevel.setBackgroundColor(selectedColor);
            }
        });

        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);

        picker.addContentView(subLayout, subLayoutParams);

        mainLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                picker.dismiss();
                return true;
            }
        });

        // A touch outside the buttons cancels; the window is centered with a 0.6 dim.
        picker.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = picker.getWindow().getAttributes();
        layoutParams.dimAmount = 0.6f;
        picker.getWindow().setAttributes(layoutParams);
        picker.getWindow().setGravity(android.view.Gravity.CENTER);
        picker.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        picker.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        picker.show();
    }

    /**
     * Empty here; buildLessonLayout calls it 2 s after building with the header offsets.
     */
    public void onLevelPrepared(RelativeLayout layout, int topBarHeight, int gridHeight)
    {
    }

    /**
     * Adds the sticker button at the top right, buttonSize square, and returns its left edge so
     * the caller can place controls beside it. A tap opens the sticker reward with lastAnimation
     * true.
     */
    public int addStickerButton(RelativeLayout layout, final RoundListener roundListener)
    {
        final int margin = marginSize();

        int buttonSize = buttonSize();

        int left = layoutHelper.getScreenWidth() - buttonSize - margin ;

        final ImageView sticker = ViewFactory.createImageInRelative(R.drawable.stk_icn_4, buttonSize, layout, left, margin/2, 0, 0, -1, null);

        sticker.setOnClickListener(new CallableClickListener(new Callable<Void>()
        {
            @Override
            public Void call()
            {
                showStickerReward(true, roundListener);
                return null;
            }
        }));

        return left;
    }

    /**
     * 1 and 2 map to their images; any other value, 0 included, gives three stars.
     */
    public Integer starImageFor(int index)
    {
        return  index == 1 ? R.drawable.one_star : index == 2 ? R.drawable.two_star : R.drawable.three_star;
    }

    /**
     * Plays a one-off frame animation, so resId must be an animation-list drawable. The view is
     * added at once, started with a correct or wrong sound after 500 ms and removed at 2500 ms;
     * the returned 2700 ms is how long a caller waits for it. align -1 adds no rule.
     */
    public long playEffect(Integer resId, RelativeLayout parentLayout, int align, int leftMargin, int topMargin, final boolean good)
    {
        final int size = rewardSize();
        final ImageView imageView = new ImageView(screenListener.getContext());
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size, size);

        if (align != -1)
        {
            iconParams.addRule(align);
        }

        iconParams.setMargins(leftMargin, topMargin, 0, 0);

        parentLayout.addView(imageView, iconParams);

        final int animationDelay = 500;
        imageView.setBackgroundResource(resId);

        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();

                frameAnimation.start();

                if (good)
                {
                    soundPlayer.playCorrectEffect();
                }
                else
                {
                    soundPlayer.playWrongEffect();
                }
            }
        }, animationDelay);


        final int removeView = 2500;
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                imageView.setVisibility(View.INVISIBLE);
                LayoutCleaner.removeFromParent(imageView);
            }
        }, removeView);

        return 2700L;
    }


    public int rewardSize()
    {
        // E.g. 450 px on a 1280 px screen.
        return layoutHelper.getScreenHeight() * 450/1280;
    }

    public long playSparkle(RelativeLayout parentLayout)
    {
        // Centered in the parent, no margins.
        return playSparkle(parentLayout, RelativeLayout.CENTER_IN_PARENT, 0, 0);
    }

    public long playSparkle(RelativeLayout parentLayout, int align, int leftMargin, int topMargin)
    {
        return playEffect(R.drawable.v_animation, parentLayout, align, leftMargin, topMargin, true);
    }

    /**
     * position is an x, y pair used as left and top margins; the star rises by its own size while
     * fading out over 1.2 s.
     */
    public void addStarsAt(int[] position, final int iconSize, int rate, RelativeLayout parent)
    {
        final int posX = position[0];
        final int posY = position[1];


        final ImageView starView = ViewFactory.createImageInRelative(starImageFor(rate), iconSize, parent, posX, posY, 0, 0, -1, null);

        AnimationHelper.slideView(starView, 0, 0, 0, -iconSize, 1200L, null);
        AnimationHelper.fadeView(starView, 1, 0, 1200, 0, 0);
    }

    /**
     * step = ceil((timerSeconds - 3) / (timerSeconds / 12)). For 30 s: 27 / 2.5 = 10.8, step 11,
     * shown by the 11th tick at 25 s, 5 s before time up. Above 36 s the result would be 12, which
     * is clamped to 11.
     */
    public final Integer pickAlarmIcon()
    {
        double interval = timerSeconds / 12.0f;
        int step = (int) Math.ceil(((timerSeconds - 3.0) / interval));

        if (step == 12)
        {
            step = 11;
        }

        String iconName = "timer" + step;

        Activity context = screenListener.getContext();

        // The id is looked up by name, so a drawable named timer plus that step must exist;
        // getIdentifier returns 0 when none does.
        return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }

    /**
     * Win background by finished lesson count: 0 and 1 give win1, 2 and 3 their own, 4 or more
     * win4.
     */
    public final Integer winIcon(int count)
    {
        if (count == 0 || count == 1)
        {
            return R.drawable.win1;
        }
        else if (count == 2)
        {
            return R.drawable.win2;
        }
        else if (count == 3)
        {
            return R.drawable.win3;
        }
        else
        {
            return R.drawable.win4;
        }
    }

    /**
     * Shows the win dialog for the game type: applause and congratulations after 1 s, a background
     * chosen by the finished lesson count, and the lesson closes on any touch or after 5.5 s.
     */
    public final void showWinDialog()
    {
        int resId = resultLayoutId();

        // Game types without a layout get no dialog and the lesson stays open.
        if (resId == -1) return;

        Handler handler = new Handler();

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                soundPlayer.playApplause();
                soundPlayer.playCongrats();
            }
        }, 1000L);

        int completedCount = progress.getFinishedLessonCount();

        final int winDialogLayout = winIcon(completedCount);
        final Activity context = screenListener.getContext();

        final Dialog rewardDialog = new Dialog(context);

        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final int screenWidth = layoutHelper.getScreenWidth();
        final int screenHeight = layoutHelper.getScreenHeight();

        final RelativeLayout addonsLayout = new RelativeLayout(context);

        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        addonsLayout.setBackgroundResource(winDialogLayout);

        addonsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        rewardDialog.setContentView(resId);

        WindowManager.LayoutParams layoutParams = rewardDialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.6f;
        rewardDialog.getWindow().setAttributes(layoutParams);
        rewardDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rewardDialog.addContentView(addonsLayout, dialogParams);

        addonsLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                rewardDialog.dismiss();

                screenListener.closeLesson();

                return true;
            }
        });

        rewardDialog.show();

        // The timed dismiss checks isShowing, so closeLesson does not run a second time after a touch
        // has already closed the dialog.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!context.isFinishing() && rewardDialog.isShowing())
                {
                    rewardDialog.dismiss();
                    screenListener.closeLesson();
                }
            }
        }, 5500L);
    }

    /**
     * Supplies the rowCount * columnCount question cells of one level page, each built by
     * createItemView.
     */
    public class LevelGridAdapter extends BaseAdapter
    {
        public BitmapFactory.Options options = new BitmapFactory.Options();
        public int rowCount;
        public int columnCount;
        public LessonCallback callback;
        public int level;
        public LessonPreferences preferences;
        public int iconWidth;
        public int iconHeight;

        public LevelGridAdapter(LessonCallback callback, int level, LessonPreferences preferences, int rowCount, int columnCount, int iconWidth, int iconHeight)
        {
            this.rowCount = rowCount;
            this.columnCount = columnCount;
            this.callback = callback;
            this.level = level;
            this.preferences = preferences;
            this.iconWidth = iconWidth;
            this.iconHeight = iconHeight;

            // Each adapter replaces the screen's adapterHelper.
            adapterHelper = new GridHelper();
        }

        /**
         * Builds a cell: a frame of iconWidth x iconHeight with the star or locked background, and
         * a square question button at the bottom with margins of 1/20 of the width, e.g. 152 wide:
         * margin 7, button 138.
         */
        public final View createItemView(Integer image, int question, boolean locked, boolean closed)
        {
            Activity context = callback.getContext();

            FrameLayout itemLayout = new FrameLayout(context);
            itemLayout.setLayoutParams(new AbsListView.LayoutParams(iconWidth, iconHeight));

            RelativeLayout contentLayout = new RelativeLayout(context);
            contentLayout.setLayoutParams(new FrameLayout.LayoutParams(iconWidth, iconHeight));

            int margin = iconWidth * 1 / 20;
            int buttonSize = iconWidth - margin * 2;

            // Decode at the resources' own pixel size without density scaling.
            options.inScaled = false;

            final ImageButton button = new ImageButton(context);
            // The id encodes level and question, e.g. level 2 question 7 is 207, and the click
            // takes 207 - 200 = 7 back out; question numbers must stay below 100.
            button.setId(level * 100 + question);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), callback.getQuestionIcon(level, question).intValue(), options));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(margin, 0, margin, margin / 3);

            contentLayout.addView(button, params);
            itemLayout.addView(contentLayout);

            BitmapDrawable background = new BitmapDrawable(context.getResources(),
                    BitmapFactory.decodeResource(context.getResources(), backgroundFor(question).intValue(), options));

            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                itemLayout.setBackground(background);
            }
            else
            {
                itemLayout.setBackgroundDrawable(background);
            }

            button.setOnClickListener(new CallableClickListener(new Callable<Void>()
            {
                @Override
                public Void call()
                {
                    int id = button.getId();
                    final int questionNumber = id - level * 100;

                    // A question flagged by shouldShowAd is not opened: it beeps and onLockedClick
                    // closes the lesson.
                    if (preferences.shouldShowAd(lessonType, level, questionNumber))
                    {
                        soundPlayer.playQuietBeep();
                        onLockedClick();
                        return null;
                    }

                    questionClosed = false;

                    // A dialog still on screen is closed before the question opens.
                    if (dialog != null && dialog.isShowing())
                    {
                        dialog.dismiss();
                    }

                    soundPlayer.playClick1();

                    AnimationHelper.fadeView(button, 1.0F, 0.5F, 30, 6, 0);

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // 200 ms after the fade starts, the question opens directly, or on a
                            // feedback turn through showCenter and ReplyAction, which adds another
                            // 200 ms.
                            if (!hasFeedbackDue())
                            {
                                callback.openQuestion(level, questionNumber);
                            }
                            else
                            {
                                ReplyAction replyAction = new ReplyAction(level, questionNumber);
                                CBrilliantSari.getController().showCenter();
                                replyAction.execute();
                                replyAction.onClose();
                            }
                        }
                    }, 200L);

                    return null;
                }
            }));

            return itemLayout;
        }

        public final Integer backgroundFor(int question)
        {
            // Locked cells show lockedImage; the others show their star frame, stars modulo 4.
            if (progress.shouldShowAd(lessonType, level, question))
            {
                return lockedImage;
            }

            return starImages[progress.getStars(lessonType, level, question) % 4];
        }

        public void onLockedClick()
        {
            callback.closeLesson();
        }

        @Override
        public int getCount()
        {
            return rowCount * columnCount;
        }

        @Override
        public View getView(int position, View view, ViewGroup group)
        {
            // A recycled view is returned as it is, without rebuilding.
            if (view != null)
            {
                return view;
            }

            // Positions are 0-based, questions 1-based.
            int question = position + 1;

            boolean locked = preferences.shouldShowAd(lessonType, level, question);
            boolean closed = !locked && !preferences.isQuestionAnswered(lessonType, level, question);

            return createItemView(callback.getQuestionIcon(level, question), question, locked, closed);
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0L;
        }
    }
}
