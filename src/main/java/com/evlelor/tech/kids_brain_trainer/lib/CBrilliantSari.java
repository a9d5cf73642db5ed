/*
 * Runs the app's home screen. onCreate builds a main menu with a pulsing play button and toggles
 * for music, sound and timer, and the play button replaces the same root layout with a section
 * screen: a horizontally paged row of lesson cards under a top row of progress icons. Tapping a
 * card starts that lesson's activity after setting leavingForLesson, which the lifecycle callbacks
 * read to keep background music playing while the lesson covers this screen; onStart clears it.
 * levelRow, iconLayout and topBarHeight are filled by showSection and reused by onResume to redraw
 * progress icons and the ad logo, while the static controller handles dialogs, banners and exit.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import app.ads.AdConfigCache;
import app.ads.AdManager;
import app.ads.AppAdLayout;
import app.ads.AppUtils;
import app.game.AnimationHelper;
import app.game.ItemSelectListener;
import app.game.RandomUtil;
import app.game.SoundPlayer;
import app.game.ViewFactory;
import dialog.RatingPrompt;
import helpers.CallableClickListener;
import helpers.LayoutCleaner;
import helpers.LessonGame;
import helpers.ResumeTracker;

import java.util.concurrent.Callable;

/**
 * Implements ItemSelectListener because showSection passes this activity as the listener of the
 * paged card row, and calls onItemSelected itself for the opening card.
 */
public class CBrilliantSari extends Activity implements ItemSelectListener {

	public ImageView playButton;
	public LessonGame screenMetrics;

	/**
	 * Static so getController can reach it from click listeners; it is null until onCreate assigns
	 * it, and each new instance of this activity replaces it.
	 */
	public static AdManager controller;

	public SoundPlayer soundManager;
	public RelativeLayout sectionsRoot;
	public RelativeLayout levelRow;
	public RelativeLayout iconLayout;

	/**
	 * 1-based index of the selected card; addLevelIcon overwrites it while building, so after
	 * showSection's loop it equals lessonCount until onItemSelected stores the chosen index.
	 */
	public int currentIcon;

	/**
	 * Set by the card click handler, reset in onStart, and read by onPause, onStop and onDestroy.
	 */
	public boolean leavingForLesson;
	/**
	 * Time of the last back press that showed the toast; starting at 0 makes the first press
	 * always fall outside the two-second window.
	 */
	public long lastBackPressTime = 0;
	/**
	 * 1-based position in levelRow of the card that hosts the ad layout view instead of a lesson;
	 * refreshLogo reads child logoIndex - 1.
	 */
	public int logoIndex = 5;

	public ImageView moreAppsIcon;
	public LessonPreferences settings;
	public AppAdLayout layoutHelper;

	public Dialog dialog;
	/**
	 * Set by showSection to 10% of screen height; addIconRow and addIconViews size the progress
	 * icons from it, so it is 0 before the first showSection.
	 */
	public int topBarHeight;

	/**
	 * Number of lesson cards shown; onCreate lowers it to 3 for premium users, and showSection
	 * rejects indices outside 1..lessonCount.
	 */
	public int lessonCount = 4;

	public static AdManager getController() {
		return controller;
	}

	/**
	 * Rebuilds the four progress icons, returning early when showSection has not created
	 * iconLayout yet. Each icon gets id i + 50 (51 to 54) so the next can sit RIGHT_OF it; its
	 * height is the top bar height minus the padding and its width follows the drawable's aspect
	 * ratio through ViewFactory.scaledWidth.
	 */
	public final void addIconViews() {
		if (iconLayout != null) {
			// Clearing first keeps the repeated calls from onResume from stacking duplicate icons.
			LayoutCleaner.clear(iconLayout);

			int iconsHeight = topBarHeight - screenMetrics.getPadding();
			int iconsWidth;
			int leftMargin = screenMetrics.dpToPx(2.0F);

			int i = 1;
			ImageView prevImage = null;
			while (i <= 4) {
				ImageView next = new ImageView(this);
				next.setId(i + 50);
				Integer image = iconDrawableFor(i);

				next.setImageResource(image);

				iconsWidth = ViewFactory.scaledWidth(this, image, iconsHeight);
				RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
						iconsWidth, iconsHeight);
				if (prevImage != null)
					iconParams.addRule(RelativeLayout.RIGHT_OF,
							prevImage.getId());
				next.setScaleType(ScaleType.FIT_CENTER);
				iconParams.setMargins(leftMargin, 0, 0, 0);

				iconLayout.addView(next, iconParams);
				prevImage = next;
				i++;
			}
		}
	}

	/**
	 * Stores the selection, plays the shock animation on card itemIndex and the waves sound 10 ms
	 * later; levelRow child itemIndex - 1 must exist, so itemIndex is 1-based and at most
	 * lessonCount.
	 */
	@Override
	public void onItemSelected(int itemIndex) {
		int prevIcon = currentIcon;
		currentIcon = itemIndex;
		RelativeLayout newLevelImage = (RelativeLayout) levelRow
				.getChildAt(itemIndex - 1);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.shock);

		newLevelImage.startAnimation(anim);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				soundManager.playSound(R.raw.waves);
			}
		}, 10);

		// Because addLevelIcon leaves currentIcon at lessonCount, the first selection after
		// showSection takes this branch: with 4 lessons, onItemSelected(1) sees prevIcon 4 and
		// schedules refreshLogo half a second later.
		if (prevIcon == lessonCount) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshLogo();
				}
			}, 500);
		}
	}

	/**
	 * Scales the play button between 100% and 113% forever, one cycle per second, pivoting size /
	 * 2 pixels in on both axes, where size matches the width buildMainMenu gives the button: 150
	 * px on a 768 px screen, so the pivot is at 75 px.
	 */
	public final void startIconPulse() {
		// pulse the play button
		int size = 150 * screenMetrics.getScreenWidth() / 768;
		Interpolator easeInOutExpoInterpolator = new Interpolator() {
			// quick swell during the first third of the cycle, then a slow return
			@Override
			public float getInterpolation(float paramFloat) {
				// Maps time t to sin(pi * y) with y = 2t before one third and (t + 1) / 2 after;
				// both give y = 2/3 at t = 1/3, so the curve is continuous. It reaches 1 (full
				// 1.13 scale) at t = 0.25, about 0.87 at t = 1/3, 0.71 at t = 0.5, and 0 again at
				// t = 1.
				double y = paramFloat < 0.33333334f ? paramFloat * 2
						: ((paramFloat + 1) / 2);

				y = Math.sin(y * Math.PI);

				return (float) y;
			}
		};
		ScaleAnimation anim = new ScaleAnimation(1, 1.13f, 1, 1.13f, size / 2,
				size / 2);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setDuration(1000);
		anim.setInterpolator(easeInOutExpoInterpolator);
		// Clearing first restarts the pulse from its beginning whenever buildMainMenu runs again.
		this.playButton.clearAnimation();
		this.playButton.startAnimation(anim);
	}

	/**
	 * Adds a horizontal row holding the privacy and user buttons at the top left of layout, 40 px
	 * in and 15 px down, with 40 px after privacy and 10 px before user.
	 */
	public final void addTopButtons(RelativeLayout layout) {
		LinearLayout buttonsPanel = new LinearLayout(this);
		buttonsPanel.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams privacyParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		privacyParams.rightMargin = 40;

		ImageView privacy = new ImageView(this);
		privacy.setBackgroundResource(R.drawable.btn_privacy);
		privacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().showDialog(1);
			}
		});
		LinearLayout.LayoutParams userParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		userParams.leftMargin = 10;
		
		ImageView user=new ImageView(this);
		user.setBackgroundResource(R.drawable.btn_user);
		// The privacy button opens showDialog(1) and this one opens showDialog(0).
		user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().showDialog(0);
			}
		});
		
		buttonsPanel.addView(privacy, privacyParams);
		buttonsPanel.addView(user,userParams);

		RelativeLayout.LayoutParams buttonsPanelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonsPanelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		buttonsPanelParams.topMargin = 15;
		buttonsPanelParams.leftMargin=40;
		layout.addView(buttonsPanel, buttonsPanelParams);
	}

	/**
	 * Creates card iconId (1-based), places it RIGHT_OF the previous card and inserts it into
	 * levelRow at index iconId - 1, so cards must be added in order from 1 or addView's index
	 * would be out of range. Non-logo cards show their example image and open their lesson on
	 * click; the card at logoIndex hosts the ad layout view instead.
	 */
	public final RelativeLayout addLevelIcon(int iconId,
			RelativeLayout previousIconImage, int iconWidthDp, int leftRightPad,
			int topPad, int bottomPad) {

		this.currentIcon = iconId;

		Integer exampleImage = exampleImageFor(currentIcon);

		RelativeLayout icon = new RelativeLayout(this);
		// Height keeps a 596:650 ratio: a 756 px wide card is 756 * 596 / 650 = 693 px tall.
		int iconWidth = iconWidthDp, iconHeight = (iconWidth * 596) / 650;
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				iconWidth, iconHeight);

		icon.setId(iconId);
		if (previousIconImage != null) {

			iconParams.addRule(RelativeLayout.RIGHT_OF,
					previousIconImage.getId());

		}
		// the first icon gets a wider left margin
		double multiplier = previousIconImage == null ? 1.5 : 0.5;
		// With a padding of 108 px the first card's left margin is 162 px and each later card's is
		// 54 px.
		iconParams.setMargins((int) (multiplier * (double) leftRightPad),
				topPad, 0, bottomPad);

		levelRow.addView(icon, currentIcon - 1, iconParams);

		if (iconId != logoIndex) {
			icon.setBackgroundResource(exampleImage);

			icon.setOnClickListener(new CallableClickListener(
					new Callable<Void>() {
						@Override
						public Void call() {
							// The lesson is picked from the card's id at click time, and ids with
							// no lesson class leave the click with no effect.
							int clickIconId = icon.getId();
							Class<?> lessonActivity = lessonClassFor(clickIconId);
							if (lessonActivity != null) {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
									dialog = null;
								}
								soundManager.playClick2();
								// Set before startActivity so that onPause, onStop and onDestroy
								// leave the music playing while a lesson covers this screen.
								// onStart clears it again.
								leavingForLesson = true;
								startActivity(new Intent(CBrilliantSari.this, lessonActivity));
							}
							return null;
						}
					}));
		} else
			icon.addView(layoutHelper.createView());

		return icon;
	}

	/**
	 * Creates iconLayout at the right of the top bar, inset by the padding at top and right, with
	 * height topBarHeight minus that padding, then fills it; showSection must set topBarHeight
	 * first.
	 */
	public final void addIconRow(RelativeLayout buttonsPanel) {
		iconLayout = new RelativeLayout(this);
		int topRightMargin = screenMetrics.getPadding();
		RelativeLayout.LayoutParams iconPanelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				topBarHeight - topRightMargin);
		iconPanelParams.setMargins(0, topRightMargin, topRightMargin, 0);
		iconPanelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		buttonsPanel.addView(iconLayout, iconPanelParams);
		addIconViews();

	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LessonPreferences.logDebug("MainActivity start");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/* set portrait mode manually */
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Order matters below: buildMainMenu looks up R.id.main_layout, so the content view must
		// be set first; screenMetrics must exist before iconSize and buildMainMenu; lessonCount is
		// reduced before any section is built.
		setContentView(R.layout.main_menu);

		screenMetrics = new LessonGame(this);
		soundManager = new SoundPlayer(CBrilliantSari.this);

		settings=LessonPreferences.getInstance(this);
		controller= new AdManager(this);
		moreAppsIcon = null;
		settings.resetAdCounter();
		// premium users get one section less
		if(settings.isPremium())
			lessonCount--;
		
		int size = iconSize();
		// The ad view box uses the card proportions: on a 1080 px screen iconSize is 756 and the
		// height 693.
		layoutHelper = new AppAdLayout(this, size, (size * 596) / 650);
		buildMainMenu(true, false);
		// The SDK is initialized here and again after privacy is accepted in the prompt below.
		AdConfigCache.initSdk(this, null);
		
		// Only when privacy is not yet accepted is the prompt shown; its confirm button records
		// acceptance before initializing the SDK.
		if(!AppUtils.isPrivacyAccepted(this))
		{
			RatingPrompt rp=new RatingPrompt(this, AdManager.enabled);
			rp.show().setOnConfirmListener(
	                new View.OnClickListener() {
						@Override
						public final void onClick(View view) {
                                AppUtils.acceptPrivacy(CBrilliantSari.this);
                                AdConfigCache.initSdk(CBrilliantSari.this, null);
							}	
					});	
		}
	}

	@Override
	public void onDestroy() {
		// Music stops only when the activity is destroyed without a lesson having been launched
		// from it.
		super.onDestroy();
		if(!leavingForLesson)
			settings.stopMusic();
	}

	/**
	 * Pressing back twice within two seconds exits the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		long currentTimeMillis = System.currentTimeMillis();

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second press within 2000 ms of the recorded time exits through the controller;
			// otherwise a toast is shown and the time recorded. Back is consumed by returning
			// true, while other keys go to the superclass.
			if (currentTimeMillis - lastBackPressTime < 2000) {
				controller.exitApp();
			} else {
				AppUtils.showToast(this,  "再滑一次退出");
				lastBackPressTime = System.currentTimeMillis();
			}
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

	/**
	 * Checks whether the installer package name contains "com.amazon"; a null installer name gives
	 * false.
	 */
	public final boolean isInstalledFromAmazon() {
		String packageName = getPackageName();

		String sourceName = getPackageManager().getInstallerPackageName(
				packageName);
		boolean result = sourceName != null && sourceName.contains("com.amazon");

		return result;
	}

	/**
	 * Does nothing for premium users; otherwise opens the store page for "brilliant.sari.full"
	 * with the amzn scheme when installed through that store, else with the market scheme, falling
	 * back to the web URL when startActivity throws ActivityNotFoundException.
	 */
	public void onBuyFullVersion(View view) {

		if (settings.isPremium())
			return;

		String packageName = "brilliant.sari.full";
		if (isInstalledFromAmazon()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p="
					+ packageName));
			startActivity(intent);
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ packageName));
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ packageName));
				startActivity(intent);
			}
		}
	}

	public void disableTimer() {
		settings.setTimerEnabled(false);
	}

	public void enableTimer() {
		settings.setTimerEnabled(true);
	}

	/**
	 * Maps card ids 1 to 4 to their lesson activities and returns null for any other id.
	 */
	public Class<?> lessonClassFor(int idx) {
		if (idx == 2)
			return CShadowLesson.class;
		else if (idx == 4)
			return CDifferenceLesson.class;
		else if (idx == 1)
			return CMatchLesson.class;
		else if (idx == 3)
			return CMemoryLesson.class;
		return null;

	}

	/**
	 * Same 1-to-4 mapping for the card's example image; other ids give 0.
	 */
	public final int exampleImageFor(int idx) {
		int result = 0;
		if (idx == 2)
			result = R.drawable.sec_puzzles_example;
		else if (idx == 4)
			result = R.drawable.sec_diff_example;
		else if (idx == 1)
			result = R.drawable.sec_match_example;
		else if (idx == 3)
			result = R.drawable.sec_memory_example;
		return result;
	}

	/**
	 * Applies the saved music setting each time the screen becomes visible, then clears
	 * leavingForLesson so later lifecycle callbacks handle the music normally.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (this.isMusicOn())
			playMusic(false);
		else
			turnMusicOff();
		leavingForLesson = false;
	}

	@Override
	public void onPause() {
		// Any pause not caused by launching a lesson pauses the music.
		if( !leavingForLesson ){
			settings.pauseMusic();
		}

		super.onPause();
	}

	/**
	 * Redraws the progress icons and the ad logo, since a finished lesson can change
	 * getFinishedLessonCount, and reattaches the banner only while sectionsRoot is non-null, which
	 * is while the section screen is up.
	 */
	@Override
	public void onResume() {
		super.onResume();
		ResumeTracker.update(CBrilliantSari.this);
		if( isMusicOn() )
			settings.playMusic(true);

		addIconViews();
		refreshLogo();

		if (sectionsRoot != null)
			getController().showBanner(sectionsRoot, true);
	}

	@Override
	public void onStop(){
		super.onStop();
		// Stops music only when the activity is finishing and no lesson was launched.
		if (!leavingForLesson && isFinishing())
		{
			settings.stopMusic();
		}
	}

	/**
	 * ResumeTracker is updated on resume and again on every regain of window focus.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			ResumeTracker.update(this);
	}

	public boolean isMusicOn() {
		return settings.isMusicOn();
	}

	public boolean isTimerOn() {
		return settings.isTimerEnabled();
	}
	
	public boolean isSoundOn() {
		return SoundPlayer.isSoundEnabled();
	}

	/**
	 * Card width is 70% of the screen width, e.g. 756 px on a 1080 px screen.
	 */
	public final int iconSize(){
		return 70 * screenMetrics.getScreenWidth() / 100;
	}

	
	/**
	 * Finished positions 1 to 3 get their own image and 4 gets icup1; unfinished positions 1 to 3
	 * get mds and 4 gets icup2; positions above 4 return -1. With 2 lessons finished, positions 1
	 * and 2 show mdls1 and mdls2, 3 shows mds and 4 shows icup2.
	 */
	public final Integer iconDrawableFor(int i) {
		if(i>4)
			return -1;
		if (i > settings.getFinishedLessonCount()) {
			if (i < 4)
				return R.drawable.mds;
			return R.drawable.icup2;
		} else if (i == 1)
			return R.drawable.mdls1;
		else if (i == 2)
			return R.drawable.mdls2;
		else if (i == 3)
			return R.drawable.mdls3;
		return R.drawable.icup1;
	}

	/**
	 * Rebuilds main_layout as the main menu: title, pulsing play button, a bottom row with an
	 * optional rate button and the music, sound and timer toggles, a hidden press-and-hold image,
	 * and the top buttons.
	 */
	public void buildMainMenu(boolean moreAppsCanBeVisible,
			boolean recommendAllowed) {

		// Stops the more-apps animation before the layout holding it is cleared.
		if (moreAppsIcon != null)
			moreAppsIcon.clearAnimation();

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		LayoutCleaner.clear(mainLayout);

		mainLayout.setBackgroundResource(R.drawable.first_bg);

		int width = screenMetrics.getScreenWidth();
		int height = screenMetrics.getScreenHeight();

		ViewFactory.createImageInRelative(R.drawable.app_title,
				width, mainLayout, 0, 30, 0, 0, RelativeLayout.ALIGN_TOP, null);
		playButton = ViewFactory.createImageInRelative(R.drawable.play,
				150 * width / 768, mainLayout, 0, 0, 0, 0,
				RelativeLayout.CENTER_IN_PARENT, null);

		playButton.setOnClickListener(new CallableClickListener(
				new Callable<Void>() {
					@Override
					public Void call() {

						AnimationHelper.fadeView(playButton, 1.0f, 0.5f, 150, 10, 0);
						soundManager.playClickFeedback();

						// The 600 ms delay lets the 150 ms fade and click sound play before the
						// menu is replaced by section 1.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								playButton.clearAnimation();
								showSection(1);

							}
						}, 600);

						return null;
					}
				}));

		startIconPulse();

		// On a 768 px screen buttons are 100 px, the leftover width splits into eight gaps of (768
		// - 400) / 8 = 46 px, the bottom margin is 23 px and the panel 123 px tall.
		int bottomButtonSize = width * 100 / 768;

		int buttonsSize = (width - bottomButtonSize * 4) / 8;
		int bottomMargin = buttonsSize / 2;
		int botVirtSize = bottomButtonSize + bottomMargin;

		LinearLayout buttonsPanel = new LinearLayout(this);
		RelativeLayout.LayoutParams bottomPanelParams = new RelativeLayout.LayoutParams(
				width, botVirtSize);
		bottomPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(buttonsPanel, bottomPanelParams);

		int firstIconMargin = 0;
		if (getController().shouldShowRate(this)) {
			ImageView rateNowImage = ViewFactory.createImageInLinear(
					R.drawable.rate_us, bottomButtonSize, bottomButtonSize,
					buttonsSize, 0, buttonsSize, bottomMargin, buttonsPanel);
			rateNowImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getController().showRateDialog();
				}
			});
		} else
			// without the "Rate" button the remaining buttons are shifted to stay centered
			firstIconMargin = bottomButtonSize / 2 + buttonsSize;

		// Without the rate button, firstIconMargin on that screen is 50 + 46 = 96 px, added to the
		// music button's own 46 px.
		final ImageView musicButton = ViewFactory.createImageInLinear(
				isMusicOn() ? R.drawable.music_on : R.drawable.music_off,
				bottomButtonSize, bottomButtonSize, firstIconMargin
						+ buttonsSize, 0, buttonsSize, bottomMargin,
				buttonsPanel);

		final ImageView soundButton = ViewFactory.createImageInLinear(
				isSoundOn() ? R.drawable.sound_on : R.drawable.sound_off,
				bottomButtonSize, bottomButtonSize, buttonsSize, 0,
				buttonsSize, bottomMargin, buttonsPanel);

		final ImageView timerButton = ViewFactory.createImageInLinear(
				isTimerOn() ? R.drawable.timer_on : R.drawable.timer_off,
				bottomButtonSize, bottomButtonSize, buttonsSize, 0,
				buttonsSize, bottomMargin, buttonsPanel);

		// Each toggle plays a click, reads the current state, then swaps its image and flips the
		// setting together so the image keeps matching the setting.
		soundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundManager.playClick();
				if (isSoundOn()) {
					soundButton.setBackgroundResource(R.drawable.sound_off);
					disableSoundEffects();
				} else {
					soundButton.setBackgroundResource(R.drawable.sound_on);
					enableSoundEffects();
				}
			}
		});

		// The press-and-hold image is 250 px wide on a 768 px screen, width / 11 = 22 px from the
		// left, and its top margin puts its bottom edge at the top of the bottom panel.
		int timerButtonWidth = bottomButtonSize * 5 / 2;
		int timerButtonHeight = timerButtonWidth / 11;

		Integer pressAndHoldIconId = R.drawable.press_and_hold_2;

		int itemH = ViewFactory.scaledHeight(this, pressAndHoldIconId,
				timerButtonWidth);
		int pressAndHoldIconTopMargin = height - botVirtSize - itemH;
		int pressAndHoldIconLeftMargin = timerButtonHeight;
		ImageView pressAndHoldIcon = ViewFactory.createImageInRelative(
				pressAndHoldIconId, timerButtonWidth, mainLayout,
				pressAndHoldIconLeftMargin, pressAndHoldIconTopMargin,
				0, 0, -1, null);
		pressAndHoldIcon.setVisibility(View.INVISIBLE);

		timerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundManager.playClick();
				if (isTimerOn()) {
					timerButton.setBackgroundResource(R.drawable.timer_off);
					disableTimer();
				} else {
					timerButton.setBackgroundResource(R.drawable.timer_on);
					enableTimer();
				}
			}
		});

		if (musicButton != null) {
			musicButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					soundManager.playClick();
					if (isMusicOn()) {
						musicButton.setBackgroundResource(R.drawable.music_off);
						turnMusicOff();
					} else {
						musicButton.setBackgroundResource(R.drawable.music_on);
						playMusic(true);
					}
				}
			});
		}

		// The recommend dialog appears only when allowed, the controller has apps to recommend,
		// and randomInRange(1, 100) returns more than 20.
		if (recommendAllowed) {
			if (RandomUtil.randomInRange(1, 100) > 20
					&& getController().hasRecommendApps())
				getController().showRecommendDialog();
		}

		addTopButtons(mainLayout);
	}

	/**
	 * Replaces main_layout with the section screen: a top bar at 10% of the height, a center band
	 * at 80% holding the card row, and a bottom band with the rest; on a 1920 px tall screen these
	 * are 192, 1536 and 192 px. Out-of-range indices return before anything is cleared.
	 */
	public void showSection(int sectionIdx) {

		if (sectionIdx < 1 || sectionIdx > lessonCount) {
			return;
		}

		sectionsRoot = (RelativeLayout) findViewById(R.id.main_layout);
		LayoutCleaner.clear(sectionsRoot);

		sectionsRoot.setBackgroundResource(R.drawable.sections_bg);

		int width = screenMetrics.getScreenWidth();
		int height = screenMetrics.getScreenHeight();

		int listHeight = height * 80 / 100;

		int topBarHeight = height * 10 / 100;
		this.topBarHeight = topBarHeight;

		int bottomPanelHeight = height - listHeight - topBarHeight;

		RelativeLayout topPanel = new RelativeLayout(this);
		RelativeLayout.LayoutParams topPanelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				topBarHeight);
		// Explicit ids let the BELOW rules anchor the center and bottom panels.
		topPanel.setId(12);

		RelativeLayout centerPanel = new RelativeLayout(this);
		RelativeLayout.LayoutParams centerPanelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				listHeight);
		centerPanelParams.addRule(RelativeLayout.BELOW, topPanel.getId());
		centerPanel.setId(13);

		RelativeLayout bottomPanel = new RelativeLayout(this);
		RelativeLayout.LayoutParams bottomPanelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				bottomPanelHeight);
		bottomPanelParams.addRule(RelativeLayout.BELOW, centerPanel.getId());
		bottomPanel.setId(14);

		sectionsRoot.addView(topPanel, topPanelParams);
		sectionsRoot.addView(centerPanel, centerPanelParams);
		sectionsRoot.addView(bottomPanel, bottomPanelParams);

		ImageView backButton = new ImageView(this);
		int backButtonMargin = screenMetrics.getPadding();
		// The back button is 70% of the top bar or the bar minus the padding, whichever is
		// smaller; with a 192 px bar that is at most 134 px.
		int backButtonWidth = Math.min(7 * topBarHeight / 10, topBarHeight
				- backButtonMargin);
		int backButtonHeight = ViewFactory.scaledHeight(this, R.drawable.back,
				backButtonWidth);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				backButtonWidth, backButtonHeight);
		backParams.setMargins(backButtonMargin, backButtonMargin, 0, 0);
		backButton.setImageResource(R.drawable.back);
		backButton.setScaleType(ScaleType.FIT_CENTER);

		topPanel.addView(backButton, backParams);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AnimationHelper.fadeView(v, 1.0f, 0.5f, 40, 4, 0);
				soundManager.playClick5();
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}

				// After 160 ms the section views are cleared and sectionsRoot nulled so onResume
				// stops reattaching the banner, then the menu is rebuilt with the recommend dialog
				// allowed only for non-premium users.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						LayoutCleaner.clear(levelRow);
						LayoutCleaner.clear(iconLayout);
						sectionsRoot = null;
						buildMainMenu(false, !settings.isPremium());
					}
				}, 160);
			}
		});

		addIconRow(topPanel);

		int iconSize = iconSize();
		int itemOrderLeftMargin = width * 10 / 100;
		// The activity is passed as both context and listener, with one page per lesson, each page
		// iconSize + margin / 2 wide.
		HorizontalScrollView levelsListView = new CHorizontalPageScrollView(
				this, this,lessonCount, iconSize + itemOrderLeftMargin / 2);

		// On a 1080 px screen iconSize is 756 and the margin 108, so w = (756 + 54) * 4 + 270 =
		// 3510 px, while the four cards with their margins take 162 + 756 + 3 * 810 = 3348 px.
		double w = ((iconSize + itemOrderLeftMargin / 2) * lessonCount
				+ 2.5 * itemOrderLeftMargin);

		RelativeLayout.LayoutParams levelsListParams = new RelativeLayout.LayoutParams(
				(int) w,
				listHeight);
		levelsListView.setHorizontalScrollBarEnabled(false);
		int iconWidth = 120 * screenMetrics.getScreenWidth() / 768;
		// With listHeight 1536 on that screen, iconWidth is 168, the spare height 1536 - 756 =
		// 780, the top margin 780 - 201 = 579 and the bottom margin 201.
		int spareListHeight = listHeight - iconSize;
		int itemOrderTopMargin = spareListHeight - iconWidth * 12 / 10;
		int itemOrderBottomMargin = spareListHeight - itemOrderTopMargin;
		levelRow = new RelativeLayout(this);
		levelsListView.addView(
				levelRow,
				new RelativeLayout.LayoutParams((int) w,
						RelativeLayout.LayoutParams.FILL_PARENT));

		RelativeLayout previousIconImage = null;

		// Order matters because addLevelIcon inserts each card at index idx - 1 and anchors it to
		// the one before.
		for (int idx = 1; idx <= lessonCount; idx++) {
			previousIconImage = addLevelIcon(idx, previousIconImage, iconSize,
					itemOrderLeftMargin, itemOrderTopMargin,
					itemOrderBottomMargin);
		}
		centerPanel.addView(levelsListView, levelsListParams);

		getController().showBanner(sectionsRoot, true);

		if (getController().hasRecommendApps()) {

			// Ads enabled puts the icon above the banner by using the banner height as its base
			// bottom offset.
			int moreAppsIconMargin = itemOrderLeftMargin / 4;
			// keep the icon above the banner when one is shown
			int moreAppsIconBottom = LessonPreferences.getInstance(this)
					.isAdsEnabled() ? getController().getBannerHeight()
					: moreAppsIconMargin;

			Integer animRes = R.drawable.more_apps_icon_animation;
			moreAppsIcon = ViewFactory.createImageInRelative(
					animRes,
					iconWidth,
					sectionsRoot,
					moreAppsIconMargin, 0, 0,
					moreAppsIconBottom + moreAppsIconMargin / 2,
					RelativeLayout.ALIGN_PARENT_BOTTOM, sectionsRoot);

			((AnimationDrawable) moreAppsIcon.getBackground()).start();

			moreAppsIcon.setOnClickListener(new CallableClickListener(
					new Callable<Void>() {
						@Override
						public Void call() {

							getController().showRecommendDialog();
							return null;
						}
					}));

			// The pulse starts after one second, so the fly-in plays first; starting the pulse
			// then replaces the fly-in on the view.
			pulseView(moreAppsIcon, 1.07F, 1000L, 1000L, Animation.INFINITE);
			moreAppsIcon.startAnimation(AnimationUtils
					.loadAnimation(this,
							R.anim.forqan_ad_flyin_from_left));

		}

		// This also schedules refreshLogo, because the loop left currentIcon at lessonCount.
		onItemSelected(sectionIdx);
	}

	/**
	 * Builds the same sine-shaped pulse as startIconPulse with the given scale, duration and
	 * repeat count, pivoting at half the layout-param width and height, and starts it on view
	 * after delay ms.
	 */
	public void pulseView(final View view, final float scale, final long dur,
			long delay, final int count) {

		int width = view.getLayoutParams().width;
		int height = view.getLayoutParams().height;

		Interpolator easeInOutExpoInterpolator = new Interpolator() {
			// quick swell during the first third of the cycle, then a slow return
			@Override
			public float getInterpolation(float paramFloat) {
				double y = paramFloat < 0.33333334f ? paramFloat * 2
						: ((paramFloat + 1) / 2);

				y = Math.sin(y * Math.PI);

				return (float) y;
			}
		};
		final ScaleAnimation anim = new ScaleAnimation(1, scale, 1, scale,
				width / 2, height / 2);

		anim.setDuration(dur);
		anim.setInterpolator(easeInOutExpoInterpolator);
		anim.setRepeatCount(count);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.startAnimation(anim);
			}
		}, delay);
	}

	public void turnMusicOff() {
		settings.turnMusicOff();
	}

	/**
	 * saveOn is passed through unchanged: onStart passes false, the music toggle true.
	 */
	public void playMusic(boolean saveOn) {
		settings.playMusic(saveOn);
	}

	public void disableSoundEffects() {
		SoundPlayer.mute();
	}

	public void enableSoundEffects() {
		SoundPlayer.unmute();
	}

	/**
	 * Replaces the content of the card at logoIndex with a new ad layout view, doing nothing
	 * before the section screen exists or when levelRow has no child at that position.
	 */
	public void refreshLogo() {

		if (levelRow != null && layoutHelper != null) {
			RelativeLayout logoIconImage = (RelativeLayout) levelRow
					.getChildAt(logoIndex - 1);
			if (logoIconImage != null) {
				LayoutCleaner.clear(logoIconImage);
				logoIconImage.addView(layoutHelper.createView());

			}
		}
	}
}
