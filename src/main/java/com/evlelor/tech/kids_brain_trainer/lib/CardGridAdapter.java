/*
 * Backs a grid of face-down cards and runs the matching game from its click handler. The
 * constructor shuffles the faces, keeps the first pairCount of them, doubles them and shuffles the
 * result into cards. onItemClick flips a card and tracks the two face-up positions in firstIndex
 * and secondIndex. It then schedules hideMismatched or matchCards on a Handler, and both of those
 * clear the indices so the next pair can start. matchedPositions feeds getView so rebound cells
 * keep showing solved faces, and the last match reports getStars to the callback.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import app.game.Flip3DAnimation;
import app.game.RandomUtil;
import app.game.SoundPlayer;
import app.game.ViewFactory;
import helpers.LayoutCleaner;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Memory game in which every face appears twice. The move counter is also drawn as digit images in
 * counterLayout.
 */
public class CardGridAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	public static RandomUtil cardHelper = new RandomUtil();
	public Integer[] cards;
	/**
	 * Positions already paired; getView shows their faces and onItemClick ignores taps on them.
	 */
	public Set<Integer> matchedPositions;
	/**
	 * Positions from a mismatched pair still waiting to turn face down; taps on them are ignored
	 * until hideMismatched's delayed task removes them.
	 */
	public Set<Integer> flippingPositions;
	/**
	 * Counts every accepted card flip, not pairs, and wraps from 999 back to 0 so it fits the
	 * three-digit counter.
	 */
	public int moveCount;
	public int cardBackResId;
	public int cardBackground;
	public RelativeLayout counterLayout;

	// this is the dimensions of the unflipped card image.
	public int cardWidth;
	public int cardHeight;
	/**
	 * firstIndex is the most recently flipped position and secondIndex the one before it; -1 means
	 * no card, and both set means a pair is face up and further taps wait.
	 */
	public int firstIndex = -1;
	public int secondIndex = -1;
	public int question;
	public int level;
	public LessonCallback callback;
	/**
	 * Raw map from a card face resource to a sound id that matchCards plays instead of the generic
	 * match sound.
	 */
	public Map matchMap;
	public SoundPlayer sound;
	/**
	 * Grid from the latest accepted tap, kept so the delayed hide and match tasks can find the
	 * cells again.
	 */
	public AdapterView<?> gridView;

	public CardGridAdapter(LessonCallback callback, int level,
			int question, int difficulty,
			RelativeLayout counterLayout, int cardBackResId, Integer[] cardFaces,
			int cardBackground, int cardWidth, int cardHeight, Map matchMap) {
		super();
		this.matchMap = matchMap;
		this.callback = callback;
		Activity context = callback.getContext();
		this.cardBackResId = cardBackResId;
		this.cardWidth = cardWidth;
		this.cardHeight = cardHeight;
		this.cardBackground = cardBackground;
		this.question = question;
		this.level = level;
		this.sound = new SoundPlayer(context);
		// how many pairs are being shown?
		matchedPositions = new HashSet<Integer>();
		flippingPositions = new HashSet<Integer>();
		// Shuffling a clone leaves the caller's array in order. cardFaces needs at least
		// getPairCount(difficulty) entries.
		Integer[] cardClone = cardFaces.clone();
		cardHelper.shuffle(cardClone);

		// Difficulty 1 gives 6 pairs and 12 cards, 2 gives 20 cards, and any other value gives 30.
		int pairCount = getPairCount(difficulty);
		this.cards = new Integer[pairCount * 2];
		// copy card faces into cards twice to create two copies of each card
		for (int i = 0, j = 0; i < pairCount; i++) {
			cards[j++] = cardClone[i];
			cards[j++] = cardClone[i];
		}
		this.counterLayout = counterLayout;
		moveCount = 0;
		// Needs counterLayout and callback already set; with moveCount 0 it draws the label and a
		// single 0.
		showMoveCount();
		// The pairs were written side by side, so shuffling spreads them over the grid.
		cardHelper.shuffle(cards);
		cardHelper.shuffle(cards);
	}

	public int getCount() {
		return cards.length;
	}

	public final void showMoveCount() {
		LayoutCleaner.clear(this.counterLayout);
		Activity context = callback.getContext();
		int height = counterLayout.getLayoutParams().height;
		// Splits the count into digits, e.g. 47 gives first 0, middle 4, last 7, so the row shows
		// label, 4, 7; 105 keeps its middle 0 because the first digit is nonzero.
		int lastDigit = moveCount % 10;
		int middleDigit = moveCount / 10 % 10;
		int firstDigit = moveCount / 100 % 10;
		Integer[] numbers;
		if (firstDigit != 0) {
			numbers = new Integer[] { R.drawable.clicks,
					ViewFactory.getNumberDrawable(context, firstDigit),
					ViewFactory.getNumberDrawable(context, middleDigit),
					ViewFactory.getNumberDrawable(context, lastDigit) };
		} else {
			if (middleDigit != 0) {
				numbers = new Integer[] { R.drawable.clicks,
						ViewFactory.getNumberDrawable(context, middleDigit),
						ViewFactory.getNumberDrawable(context, lastDigit), };
			} else {
				// avoid creating leading 0
				numbers = new Integer[] { R.drawable.clicks,
						ViewFactory.getNumberDrawable(context, lastDigit), };
			}
		}
		// -1 marks the label image, which gets no RIGHT_OF rule and so starts the row.
		int priorId = -1;
		for (int n = 0; n < numbers.length; n++) {
			ImageView counterDigit = new ImageView(context);
			// Ids n + 40 chain the images with RIGHT_OF, so they must be unique within counterLayout.
			counterDigit.setId(n + 40);
			counterDigit.setImageResource(numbers[n]);
			// The label fills the row height while digits use 95% and a top margin of the
			// difference, so their bottoms line up; e.g. height 40 gives digits 38 tall with a 2
			// pixel margin.
			int targetHeight = (n == 0) ? height : height * 95 / 100;
			int targetWidth = ViewFactory.scaledWidth(context, numbers[n],
					targetHeight);
			int topMargin = height - targetHeight;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					targetWidth, targetHeight);
			if (priorId != -1) {
				params.addRule(RelativeLayout.RIGHT_OF, priorId);
			}
			params.setMargins(0, topMargin, 0, 0);
			this.counterLayout.addView(counterDigit, params);
			priorId = counterDigit.getId();
		}
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Activity context = callback.getContext();
		// A recycled view keeps its frame, and its image is set again below for this position.
		ImageView imgview = convertView != null
				? (ImageView) ((LinearLayout) convertView).getChildAt(0) : new ImageView(context);
		imgview.setBackgroundColor(Color.TRANSPARENT);
		imgview.setLayoutParams(new LinearLayout.LayoutParams(cardWidth,
				cardHeight));
		imgview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Matched cards show the face inset by 7% of the card width, e.g. 7 pixels on a 100 pixel
		// card; every other card is drawn face down with its face id in the tag.
		if (matchedPositions.contains(position)) {
			int padding = cardWidth * 7 / 100;
			imgview.setPadding(padding, padding, padding, padding);
			imgview.setImageResource(cards[position]);
		} else {
			imgview.setPadding(0, 0, 0, 0);
			imgview.setImageResource(cardBackResId);
			imgview.setTag(cards[position]);
		}
		if (convertView != null) {
			return convertView;
		}
		// A new cell wraps the image in a centered LinearLayout carrying the card background;
		// onItemClick and the delayed tasks rely on the image being child 0 of this frame.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new AbsListView.LayoutParams(cardWidth, cardHeight));
		layout.setBackgroundResource(cardBackground);
		layout.addView(imgview);
		layout.setGravity(Gravity.CENTER);

		return layout;

	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Taps on solved cards or cards still turning back do nothing and do not count as moves.
		if (matchedPositions.contains(position)
				|| flippingPositions.contains(position)) {
			return;
		}
		// The tapped cell is the view that the grid hands in, wherever it has scrolled.
		final LinearLayout frame = (LinearLayout) v;
		// ignore if this was second click on first item
		if (position != firstIndex) {
			int visibleViews = frame.getChildCount();
			if (visibleViews != 0) {

				// Accepted only when fewer than two cards are face up; once a pair is showing,
				// taps wait until hideMismatched or matchCards clears the indices.
				if (secondIndex == -1 || firstIndex == -1) {
					sound.playShutter();
					moveCount = ++moveCount % 1000;
					showMoveCount();
					gridView = parent;
					Handler handler = new Handler();
					final ImageView imageview = (ImageView) frame.getChildAt(0);
					// The face is set before the flip so the rotation from -90 to 0 degrees over
					// 400 ms reveals it.
					imageview.setImageResource(cards[position]);
					int padding = cardWidth * 7 / 100;
					imageview.setPadding(padding, padding, padding, padding);
					animateCard(frame, -90, 0, 400, 0);
					// Shifts the previous tap into secondIndex; if that is not -1, this tap
					// completes a pair.
					secondIndex = firstIndex;
					firstIndex = position;
					if (secondIndex != -1) {
						// Adapter positions become child indices by subtracting the first visible
						// position.
						LinearLayout layout2 = (LinearLayout) parent
								.getChildAt(secondIndex - parent.getFirstVisiblePosition());
						ImageView imageview2 = (ImageView) layout2
								.getChildAt(0);
						if (imageview2.getTag() != imageview.getTag()) {
							// this is a pair that does not match
							// delay and then hide them
							handler.postDelayed(new Runnable() {
								public void run() {
									// The task skips its work when the callback has no start time
									// or less than 300 ms has passed since it.
									if (!hasElapsed(300))
										return;
									hideMismatched();
								}
							}, 300L);
						} else {
							// it does match
							matchedPositions.add(secondIndex);
							matchedPositions.add(firstIndex);
							// The match effect runs 500 ms later; the positions were recorded just
							// above, so taps on them are already ignored.
							handler.postDelayed(new Runnable() {
								public void run() {
									if (!hasElapsed(500))
										return;
									matchCards();
								}
							}, 500L);

							// When every position is matched, the result goes to the callback
							// after 1500 ms, with stars from the moves counted so far and no
							// start-time check.
							if (matchedPositions.size() == cards.length) {
								// all cards have been matched;
								// wait for animations to finish and then return
								// result
								handler.postDelayed(new Runnable() {
									public void run() {
										callback.onQuestionSolved(level,
												question, getStars());
									}
								}, 1500L);
							}
						}
					}
				}
			}
		}

	}

	public int getPairCount(int difficulty) {
		if (difficulty == 1) {
			return 6;
		} else if (difficulty == 2)
			return 10;
		else
			return 15;
	}

	/**
	 * Thresholds scale with the card count: for 12 cards, up to 21 moves gives 3 stars, up to 26
	 * gives 2, and more gives 1.
	 */
	public int getStars() {
		if (this.moveCount <= (this.cards.length * 18) / 10)
			return 3;
		else if (this.moveCount <= (this.cards.length * 22) / 10)
			return 2;
		return 1;
	}

	public boolean hasElapsed(int milliseconds) {
		Date endTime = callback.getStartTime();
		if (endTime == null)
			return false;
		// True when at least the given milliseconds have passed since the callback's start time;
		// e.g. start at t=1000, now t=1250 and 300 give 950, which is before 1000, so false.
		long delta = new Date().getTime() - milliseconds;
		return delta >= endTime.getTime();
	}

	/**
	 * Marks the pair as flipping and clears the indices at once so a new pair can start; after 700
	 * ms both backs are shown and flipped in from 90 degrees.
	 */
	public void hideMismatched() {
		final LinearLayout secondFrame = (LinearLayout) gridView
				.getChildAt(secondIndex - gridView.getFirstVisiblePosition());
		final ImageView secondImage = (ImageView) secondFrame.getChildAt(0);
		final LinearLayout firstFrame = (LinearLayout) gridView
				.getChildAt(firstIndex - gridView.getFirstVisiblePosition());
		final ImageView firstImage = (ImageView) firstFrame.getChildAt(0);
		// Copies of the indices, because the fields are reset below before the delayed task runs.
		final int first = firstIndex, second = secondIndex;
		flippingPositions.add(firstIndex);
		flippingPositions.add(secondIndex);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				firstImage.setImageResource(cardBackResId);
				firstImage.setPadding(0, 0, 0, 0);
				secondImage.setImageResource(cardBackResId);
				secondImage.setPadding(0, 0, 0, 0);
				animateCard(secondFrame, 90, 0, 300, 0);
				animateCard(firstFrame, 90, 0, 300, 0);
				// Only these two: a later pair may still be flipping back.
				flippingPositions.remove(first);
				flippingPositions.remove(second);
			}
		}, 700);
		secondIndex = -1;
		firstIndex = -1;
	}

	/**
	 * Starts the card_grow and card_undo_grow animations on both cells, plays the card's own sound
	 * from matchMap or the generic match sound, and frees the indices for the next pair.
	 */
	public void matchCards() {

		final LinearLayout secondFrame = (LinearLayout) gridView
				.getChildAt(secondIndex - gridView.getFirstVisiblePosition());
		final LinearLayout firstFrame = (LinearLayout) gridView
				.getChildAt(firstIndex - gridView.getFirstVisiblePosition());
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(
				callback.getContext(), R.anim.card_grow);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(
				callback.getContext(), R.anim.card_undo_grow);

		secondFrame.startAnimation(fadeOutAnimation);
		firstFrame.startAnimation(fadeOutAnimation);
		secondFrame.startAnimation(fadeInAnimation);
		firstFrame.startAnimation(fadeInAnimation);

		// Both cards of a matched pair share a face, so either index gives the sound key.
		final Integer matchedCardId = cards[firstIndex];
		if (matchMap.containsKey(matchedCardId)) {
			sound.playSound((Integer) matchMap.get(matchedCardId));
		} else {
			sound.playCorrectDrop();
		}
		secondIndex = -1;
		firstIndex = -1;
	}

	public void animateCard(LinearLayout frame, float from, float toDegrees,
			int duration, int offset) {
		// Rotation runs from the given angle to toDegrees about the card centre, so from -90 or 90
		// the card starts edge-on and turns flat.
		Animation animation = new Flip3DAnimation(from, toDegrees,
				cardWidth / 2.0F, cardHeight / 2.0F);

		animation.setDuration(duration);
		animation.setStartOffset(offset);
		animation.setInterpolator(new AccelerateInterpolator());
		frame.startAnimation(animation);
	}
}
