/*
 * Drives a drag gesture. onInterceptTouch records the press point, and startDrag or
 * startDragFromView then builds a floating CDragView offset by where the finger grabbed the item.
 * onDragTouch moves that view and notifies the DragListener under the finger, and release calls
 * drop and then endDrag. findTargetAt turns each target's hit rectangle into screen coordinates
 * and writes the touch point relative to the hit target into a shared array. The controller also
 * stores lookup maps keyed by card id, read back by mapKey, getMappedValue and getValueArray.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.game.DragListener;
import app.game.DropTarget;
import app.game.SoundPlayer;

/**
 * Runs at most one drag at a time. A floating CDragView follows the finger, and registered
 * DragListener views are hit-tested in screen coordinates. The class also holds per-card lookup maps
 * for the lesson.
 */
public class DragController {
	public CDragView dragView;
	public LessonCallback host;
	public Context context;
	public boolean dragging;
	public DropTarget dragItem;
	public Object dragObject;
	public float touchX;
	public float touchY;
	public float offsetX;
	public float offsetY;
	public View dragSourceView;
	/**
	 * startDragFromView hides the source view only when its sourceId equals this value.
	 */
	public static int dragSourceId;
	public InputMethodManager inputMethodManager;
	public View focusedView;
	public IBinder windowToken;
	public DragStateListener listener;
	/**
	 * Scratch array shared by findTargetAt callers; after a hit it holds the point relative to the
	 * target.
	 */
	public final int[] location = new int[2];
	public DisplayMetrics displayMetrics = new DisplayMetrics();
	public ArrayList<DragListener> targets = new ArrayList<DragListener>();
	public Rect hitRect = new Rect();
	/**
	 * Target under the finger at the previous move; endDrag reports dropped as whether it is set.
	 */
	public DragListener lastTarget;
	public FrameLayout rootLayout;
	public Integer anchorId;
	/**
	 * keyMap must be set before mapKey is called; valueMap and valueArrays are created on their
	 * first put.
	 */
	public HashMap<Integer, Integer> keyMap;
	public HashMap<Integer, Integer> valueMap;
	public HashMap<Integer, Integer[]> valueArrays;
	public SoundPlayer sound;

	public DragController(LessonCallback host) {
		this.context = host.getContext();
		this.host = host;
		sound = new SoundPlayer(context);
	}

	public void startDrag(Bitmap bitmap, int originX, int originY, int cropLeft,
			int cropTop, int cropWidth, int cropHeight, DropTarget item,
			Object dragInfo, int sourceId) {

		// A second drag while one is running is ignored.
		if (dragging)
			return;
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

		if (listener != null) {
			listener.onDragStart(item, dragInfo, sourceId);
		}

		// touchX and touchY come from the last ACTION_DOWN, so the offset is where the finger
		// grabbed the item, e.g. a press at (150, 300) on a view at (100, 250) gives (50, 50).
		int registrationX = (int) touchX - originX;
		int registrationY = (int) touchY - originY;

		offsetX = touchX - originX;
		offsetY = touchY - originY;

		dragging = true;
		dragItem = item;
		dragObject = dragInfo;

		dragView = new CDragView(context, bitmap, registrationX, registrationY,
				cropLeft, cropTop, cropWidth, cropHeight);
		dragView.showOnWindow(windowToken, (int) touchX, (int) touchY);
	}

	public void startDragFromView(View view, DropTarget item, Object dragInfo,
			int sourceId) {
		// Nothing starts for an item that reports it cannot accept a drop.
		if (item.canAcceptDrop()) {
			dragSourceView = view;
			Bitmap bmp = getViewBitmap(view);
			if (bmp != null) {
				view.getLocationOnScreen(location);
				startDrag(bmp, location[0], location[1], 0, 0, bmp.getWidth(),
						bmp.getHeight(), item, dragInfo, sourceId);
				bmp.recycle();
				// The source view stays hidden while dragging, and endDrag makes it visible again.
				if (sourceId == dragSourceId) {
					view.setVisibility(View.GONE);
				}
			}
		}
	}

	public void addTarget(DragListener target) {
		targets.add(target);
	}

	public void cancelDrag() {
		endDrag(true);
	}

	public boolean handleKey(KeyEvent event) {
		return dragging;
	}

	public boolean moveFocus(View focused, int direction) {
		return (focusedView != null)
				&& focusedView.dispatchUnhandledMove(focused, direction);
	}

	public final boolean drop(float x, float y) {
		// Returns false only when no target is under the point; a hit returns true whether or not
		// the target accepts the drop.
		DragListener dropTarget = findTargetAt((int) x, (int) y, location);
		if (dropTarget == null)
			return false;
		// The target first gets onDragEnd, then onDrop; on acceptance it also gets onDragEnter and
		// the item highlights it, otherwise the highlight is cleared.
		dropTarget.onDragEnd(dragItem, location[0], location[1],
				(int) offsetX, (int) offsetY, dragView, dragObject);
		if (dropTarget.onDrop(dragItem, location[0], location[1],
				(int) offsetX, (int) offsetY, dragView, dragObject)) {

			dropTarget.onDragEnter(dragItem, location[0], location[1],
					(int) offsetX, (int) offsetY, dragView, dragObject);
			dragItem.setHighlighted((View) dropTarget, true);
			return true;
		} else {
			dragItem.setHighlighted((View) dropTarget, false);
			return true;
		}
	}

	public final void endDrag(boolean cancelled) {
		// Does nothing unless a drag is running, so repeated calls have no effect.
		if (dragging) {
			dragging = false;
			if (dragSourceView != null) {
				dragSourceView.setVisibility(View.VISIBLE);
			}

			if (listener != null) {
				listener.onDragEnd(lastTarget != null, cancelled);
			}

			if (dragView != null) {
				dragView.removeFromWindow();
				dragView = null;
			}
		}
	}

	public final DragListener findTargetAt(int x, int y, int[] loc) {
		final Rect rect = hitRect;
		final ArrayList<DragListener> targets = this.targets;
		final int count = targets.size();

		// Scans from the last added target, so a later target wins where two overlap.
		for (int i = count - 1; i >= 0; i--) {
			DragListener target = targets.get(i);

			target.getHitRect(rect);
			target.getLocationOnScreen(loc);

			// getHitRect is in the parent's coordinates, and shifting by screen position minus
			// left and top puts it on screen; e.g. a target at screen (200, 400) hit at (230, 410)
			// leaves loc as (30, 10).
			rect.offset(loc[0] - target.getLeft(), loc[1] - target.getTop());
			if (rect.contains(x, y)) {
				loc[0] = x - loc[0];
				loc[1] = y - loc[1];

				return target;
			}
		}

		return null;
	}

	public Integer getAnchorId() {
		return anchorId;
	}

	public Integer[] getValueArray(Integer cardId) {
		// Returns an empty array rather than null for a card without values.
		Integer[] noValues = new Integer[0];
		if (null != valueArrays && valueArrays.containsKey(cardId)) {
			return valueArrays.get(cardId);
		}
		return noValues;
	}

	public Integer mapKey(Integer cardId) {
		// Unmapped ids come back unchanged.
		if (keyMap.containsKey(cardId))
			cardId = keyMap.get(cardId);
		return cardId;
	}

	public Integer getMappedValue(Integer cardId) {
		Integer result = -1;
		if (null != valueMap && valueMap.containsKey(cardId))
			result = valueMap.get(cardId);
		return result;
	}

	public final Bitmap getViewBitmap(View v) {
		v.clearFocus();
		v.setPressed(false);

		// Caching is forced on and the background made transparent so the snapshot has no fill; an
		// existing cache with another background colour is thrown away first so it is rebuilt.
		boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);

		// Reset the drawing cache background color to fully transparent
		// for the duration of this operation
		int color = v.getDrawingCacheBackgroundColor();
		v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

		if (color != 0) {
			v.destroyDrawingCache();
		}
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		if (cacheBitmap == null) {
			return null;
		}

		// Copied because the drawing cache is destroyed just below.
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		// Restore the view
		v.destroyDrawingCache();
		v.setWillNotCacheDrawing(willNotCache);
		v.setDrawingCacheBackgroundColor(color);

		return bitmap;
	}

	public boolean isDragging() {
		return dragging;
	}

	public boolean onInterceptTouch(MotionEvent ev) {
		int action = ev.getAction();
		// Screen size is refreshed at each press and used to clamp this and later moves.
		if (action == MotionEvent.ACTION_DOWN) {
			updateDisplayMetrics();
		}
		int x = clamp((int) ev.getRawX(), 0, displayMetrics.widthPixels);
		int y = clamp((int) ev.getRawY(), 0, displayMetrics.heightPixels);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchX = x;
			touchY = y;
			lastTarget = null;
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				drop(x, y);
			}
			endDrag(false);
			break;
		}
		// Returning dragging lets the caller take over the rest of the gesture once a drag has
		// begun.
		return dragging;
	}

	public boolean onDragTouch(MotionEvent ev) {
		if (!dragging)
			return false;

		final int action = ev.getAction();
		int x = clamp((int) ev.getRawX(), 0, displayMetrics.widthPixels);
		int y = clamp((int) ev.getRawY(), 0, displayMetrics.heightPixels);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchX = x;
			touchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// The view follows the raw position while hit-testing uses the clamped one.
			dragView.moveTo((int) ev.getRawX(), (int) ev.getRawY());
			DragListener target = findTargetAt(x, y, location);
			if (target != null) {
				// Staying over the same target sends it onDragStart on every move; moving onto a
				// new one sends onDragEnd to the old target and onDragExit to the new; leaving all
				// targets sends onDragEnd to the old one.
				if (lastTarget == target) {
					target.onDragStart(dragItem, location[0], location[1],
							(int) offsetX, (int) offsetY, dragView, dragObject);
				} else {
					if (lastTarget != null) {
						lastTarget.onDragEnd(dragItem, location[0],
								location[1], (int) offsetX, (int) offsetY,
								dragView, dragObject);
					}
					target.onDragExit(dragItem, location[0], location[1],
							(int) offsetX, (int) offsetY, dragView, dragObject);
				}
			} else {
				if (lastTarget != null) {
					lastTarget.onDragEnd(dragItem, location[0], location[1],
							(int) offsetX, (int) offsetY, dragView, dragObject);
				}
			}
			lastTarget = target;
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				drop(x, y);
			}
			endDrag(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture ends the drag without dropping and reports cancelled to the
			// listener.
			cancelDrag();
			break;
		}

		return true;
	}

	/**
	 * max is exclusive: clamp(1080, 0, 1080) gives 1079 and clamp(-5, 0, 1080) gives 0.
	 */
	public static int clamp(int val, int min, int max) {
		if (val < min) {
			return min;
		} else if (val >= max) {
			return max - 1;
		} else {
			return val;
		}
	}

	public void playSoundFor(Integer buzzerCardId) {
		// A card without values passes an empty array.
		sound.playSequence(getValueArray(buzzerCardId), 300L);		
	}

	public final void updateDisplayMetrics() {
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
	}
	public void resetTargets() {
		// Replaces the list, so earlier targets are no longer hit-tested.
		targets = new ArrayList<DragListener>();		
	}

	public void removeDragView(CDragableImageView dragableImageView) {
		rootLayout.removeView(dragableImageView);		
	}

	public void setRootLayout(FrameLayout rootLayout) {
		this.rootLayout = rootLayout;		
	}

	public void setListener(DragStateListener dragListener) {
		this.listener = dragListener;
	}


	public void setAnchorId(Integer cardId) {
		anchorId = cardId;		
	}

	public void setKeyMap(HashMap<Integer, Integer> keyMap) {
		this.keyMap = keyMap;		
	}

	public void putValueMapping(Integer cardId, Integer value) {
		if (null == valueMap)
			valueMap = new HashMap<Integer, Integer>();
		valueMap.put(cardId, value);
	}

	public void putValueArray(Integer cardId, Integer[] value) {
		if (null == valueArrays)
			valueArrays = new HashMap<Integer,Integer[]>();
		valueArrays.put(cardId, value);
	}

	/**
	 * Told when a drag begins and ends; dropped is true when a target was under the finger at the
	 * last move.
	 */
	public interface DragStateListener {
		void onDragStart(DropTarget item, Object dragInfo, int sourceId);

		void onDragEnd(boolean dropped, boolean cancelled);
	}
}
