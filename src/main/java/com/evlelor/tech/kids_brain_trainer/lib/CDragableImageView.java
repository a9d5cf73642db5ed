/*
 * An image tile that acts as both drag source and drop target in the drag layer. Its draggable
 * flag gates drops, clicks and long clicks. The background resource it records is the thumb id,
 * which the controller maps to the image shown after a match. setHighlighted(view, true) retires
 * this tile and paints the given view with the anchor background and the mapped image.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import app.game.DragListener;
import app.game.DropTarget;

public class CDragableImageView extends ImageView implements DropTarget,
		DragListener {

	public DragController dragController;
	public boolean highlighted = false;
	public Integer backgroundResId;
	public boolean draggable = false;

	public CDragableImageView(Context context) {
		super(context);
	}

	public CDragableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CDragableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean canAcceptDrop() {
		return draggable;
	}

	public int getDragThumbId() {
		// Unboxes backgroundResId, so setBackgroundResource(Integer) must have been called first.
		return backgroundResId;
	}

	@Override
	public int getDropId() {
		// The drop id is this view's id mapped through the controller; onDrop compares it with the
		// dropped tile's own id.
		return dragController.mapKey(getId());
	}

	public int getResultThumbIdResource() {
		int result = dragController.getMappedValue(backgroundResId);
		// A result of -1 means no mapping exists, so the tile's own background image is used.
		if (result == -1) {

			result = backgroundResId;
		}
		
		
		return result;
	}

	@Override
	public void onDragEnter(DropTarget target, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object info) {
		// Clears highlighted, so onDragEnd and onDragExit leave alpha alone unless the public flag
		// is set again afterwards.
		highlighted = false;
		dragView.setBackgroundColor(getContext().getColor(android.R.color.holo_blue_bright));
	}

	@Override
	public void onDragEnd(DropTarget target, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		if (highlighted) {
			setAlpha(0.9f);
		}
	}

	@Override
	public void onDragExit(DropTarget target, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		if (highlighted) {
			setAlpha(1);
		}
	}

	@Override
	public boolean onDrop(DropTarget target, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
		// Accepts only if highlighted was set after onDragEnter cleared it and the target's mapped
		// id equals this tile's id.
		return highlighted && target.getDropId() == getId();

	}

	@Override
	public void onDragStart(DropTarget source, int x, int y, int xOffset,
			int yOffset, CDragView dragView, Object dragInfo) {
	}

	@Override
	public boolean performClick() {

		if (draggable) {
			return super.performClick();
		} else {
			return false;
		}
	}

	@Override
	public boolean performLongClick() {

		if (draggable) {
			return super.performLongClick();
		} else {
			return false;
		}
	}

	@Override
	public void setAlpha(float a) {
		// Alpha is applied as a zero-length animation that is kept after it ends, so only the
		// drawing changes and the view's alpha property stays as it was; the drag layer hides and
		// shows tiles through this method.
		AlphaAnimation anim = new AlphaAnimation(a, a);
		anim.setDuration(0);
		anim.setFillAfter(true);
		startAnimation(anim);
	}

	public void setBackgroundResource(Integer resId) {
		// Overloads the int version: the Integer is unboxed for the framework call and kept for
		// getDragThumbId.
		super.setBackgroundResource(resId);
		backgroundResId = resId;
	}

	public void setDragController(DragController dragController) {
		this.dragController = dragController;
	}

	public void setDropId(int dropId) {
		super.setId(dropId);
	}

	@Override
	public void setHighlighted(View view, boolean value) {

		// Only true has an effect: this tile stops being draggable and the controller removes it.
		// The given view must be a CDragableImageView, and it receives the anchor background and
		// this tile's mapped result image.
		if (value) {
			draggable = false;
			dragController.removeDragView(this);
			((CDragableImageView)view).setImageDrawable(null);
			((CDragableImageView)view).setBackgroundResource(dragController.getAnchorId());


			((CDragableImageView)view).setImageResource(this
					.getResultThumbIdResource());
		}
	}

}
