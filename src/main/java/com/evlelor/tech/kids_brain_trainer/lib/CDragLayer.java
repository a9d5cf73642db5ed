/*
 * A touch container for one drag-and-drop question. It passes key, focus and touch events to a
 * DragController and, as that controller's state listener, reacts when a drag starts and ends.
 * onDragStart notes how many items sit in the stacked FrameLayout and registers every grid cell as
 * a drop target. onDragEnd compares the item count with that note to tell whether the drop
 * matched, then counts mistakes, picks a feedback sound, re-enables the top item and reports the
 * question solved once the stack is empty. setDragController must run before setDragLayout, and
 * setLesson must run before any drag ends.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.Date;

import app.game.DragListener;
import app.game.DropTarget;
import app.game.SoundPlayer;

public class CDragLayer extends RelativeLayout implements DragController.DragStateListener {

	public int level;
	public int question;
	public DragController dragController;
	public int childCountBefore;
	public FrameLayout dragLayout;
	public GridView dropGridView;
	public int dragThumbId;
	public LessonCallback lesson;
	public SoundPlayer feedbackPlayer;
	public Date lastDropTime;
	
	public CDragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDragEnd(boolean success, boolean canceled) {
		dragController.resetTargets();
		lastDropTime = new Date();
		// A matched drop removes an item from the stack, so the child count falls below the one
		// saved in onDragStart; for example, 3 before and 2 after means the drop matched.
		boolean keyMatched = (childCountBefore > dragLayout.getChildCount());
		if (!keyMatched) {
			lesson.countMistake();
		}

		// Length of the thumb's sound clips; a length of zero sends a matched drop to the generic
		// correct-drop sound below.
		long duration = feedbackPlayer.getTotalDuration(dragController
				.getValueArray(dragThumbId));
		// after a matched drop the next item waits until the sound has played
		long resumeDelay = keyMatched && !canceled ? duration : 0L;

		if (dragLayout.getChildCount() > 0) {
			final Handler handler = new Handler();

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// resume the thumb
					Date lessonDate = lesson.getStartTime();
					// Runs only if the lesson started before the latest recorded drop; a lesson
					// restarted after that drop has a later start time, so the pending callback
					// does nothing.
					if (lessonDate != null && lessonDate.before(lastDropTime)) {
						if (dragLayout.getChildCount() > 0) {
							CDragableImageView topItem = (CDragableImageView) dragLayout
								.getChildAt(dragLayout.getChildCount() - 1);
							topItem.draggable = true;
							topItem.setAlpha(1);
						}
					}

				}
			}, resumeDelay);
		}
		if (dragLayout.getChildCount() > 1) {	// hide the item below the top one

			((CDragableImageView)dragLayout.getChildAt(dragLayout.getChildCount()-2)).setAlpha(0);
		}
		if(feedbackPlayer == null) feedbackPlayer = new SoundPlayer(lesson.getContext());
		
		if (dragLayout.getChildCount() == 0) { // win

			final Handler handler = new Handler();

			if (keyMatched && duration > 0) {
				dragController.playSoundFor(dragThumbId);
			}
			// The solved report waits until the clip has played; with a duration of 0 it runs on
			// the next pass of the looper.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Date lessonDate = lesson.getStartTime();
					if (lessonDate != null && lessonDate.before(lastDropTime)) {
						lesson.onQuestionSolved(level, question, lesson.getStars());
					}
				}
			}, duration);

		} else {
				// A completed drop that did not match plays the error sound. The second test is
				// the same as keyMatched, narrowed to a non-empty stack and clips of zero length.
				// The last branch plays the item's own clip.
				if (!keyMatched && success) {
					feedbackPlayer.playBongSpring();
				} else if (childCountBefore > dragLayout.getChildCount()
						&& dragLayout.getChildCount()!=0 && duration == 0) {
					feedbackPlayer.playCorrectDrop();
				} else {
					if (keyMatched && duration > 0) {
						dragController.playSoundFor(dragThumbId);
					}
				}
		}

	}

	@Override
	public void onDragStart(DropTarget source, Object info, int dragAction) {
		// Saved so that onDragEnd can tell from the changed count whether this drag removed an
		// item.
		childCountBefore = dragLayout.getChildCount();
		CDragableImageView dropSource = (CDragableImageView) source;
		dragThumbId = dropSource.getDragThumbId();
			// Grid cells are registered again on every drag because onDragEnd resets the targets;
			// each child must implement DragListener or the cast fails.
			if(dropGridView != null)
			{
				int gridViewCount = dropGridView.getChildCount();
				for (int i = 0; i < gridViewCount; i++) {
					View gridView = dropGridView.getChildAt(i);	
					dragController.addTarget((DragListener)gridView);
				}
			}
		
		// The source stays hidden while its floating copy is dragged; the delayed callback in
		// onDragEnd restores alpha on whichever item is then on top.
		dropSource.setAlpha(0);
	}

	public void setQuestion(int level, int question) {
		this.level = level;
		this.question = question;

	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (dragController == null) {
			return super.dispatchKeyEvent(event);
		}
		// The controller sees each key first; keys it does not handle fall through to normal
		// dispatch.
		return dragController.handleKey(event) || super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchUnhandledMove(View focused, int direction) {
		if (dragController == null) {
			return false;
		}
		return dragController.moveFocus(focused, direction);
	}

	public GridView getDropGridView() {
		return dropGridView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (dragController == null) {
			return false;
		}
		return dragController.onInterceptTouch(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragController == null) {
			return false;
		}
		return dragController.onDragTouch(ev);
	}	

	public void setDragController(DragController control) {
		this.dragController = control;
	}
	
	public void setDragLayout(FrameLayout layout){
		this.dragLayout = layout;
		// Needs setDragController to have run first, because the controller is dereferenced here.
		dragController.setRootLayout(layout);
	}

	
	public void setDropGridView(GridView dropGridView) {
		this.dropGridView = dropGridView;
	}
	
	public void setLesson(LessonCallback lesson){
		this.lesson = lesson;
		feedbackPlayer = new SoundPlayer(this.lesson.getContext());
	}



}
