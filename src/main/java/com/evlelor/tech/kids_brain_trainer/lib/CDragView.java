/*
 * A floating image that follows the finger during a drag. It is added directly to the
 * WindowManager as a sub-panel rather than to the view tree. The constructor crops a region of a
 * source bitmap, showOnWindow adds the view at the touch point, moveTo moves it on each step and
 * removeFromWindow takes it away. moveTo needs showOnWindow to have created the layout params
 * first.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class CDragView extends View {

	public WindowManager mWindowManager;
	public WindowManager.LayoutParams mLayoutParams;
	public Bitmap mBitmap;
	public int offsetX;
	public int offsetY;
	public float mScale = 1.0f;

	public CDragView(Context context, Bitmap bitmap, int paddingLeft, int paddingTop, int regLeft,
			int regTop, int regWidth, int regHeight) {
		super(context);
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Equals 1.0 for any nonzero width, so the crop is copied at its original size.
		float scale = (0.0f + regWidth) / regWidth;
		Matrix result = new Matrix();
		result.setScale(scale, scale);
		mBitmap = Bitmap.createBitmap(bitmap, regLeft, regTop, regWidth, regHeight, result, true);

		// The padding serves as the grab offset, placing the image's top-left that far up and to
		// the left of the touch; for example, a touch at (300, 400) with padding (20, 10) places
		// it at (280, 390).
		this.offsetX = paddingLeft;
		this.offsetY = paddingTop;

	}

	public void moveTo(int touchX, int touchY) {
		mLayoutParams.x = touchX - this.offsetX;
		mLayoutParams.y = touchY - this.offsetY;
		mWindowManager.updateViewLayout(this, mLayoutParams);
	}

	public void removeFromWindow() {
		mWindowManager.removeView(this);
	}

	public void showOnWindow(IBinder windowToken, int touchX, int touchY) {
		mLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, touchX - offsetX,
				touchY - offsetY,
				WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				PixelFormat.TRANSLUCENT);
		// Top-left gravity makes x and y absolute window coordinates, which moveTo relies on.
		mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		mLayoutParams.token = windowToken;
		mLayoutParams.setTitle("DragView");

		mWindowManager.addView(this, mLayoutParams);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The cropped bitmap belongs to this view and is recycled when the view is detached, so a
		// detached CDragView must not be shown again.
		mBitmap.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setAlpha(0);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		// Scales about the centre: for a bitmap 100 pixels wide at scale 0.8, the canvas shifts by
		// 10 pixels before scaling, which leaves equal margins on both sides.
		if (mScale < 0.999f) {
			float height = mBitmap.getHeight();
			float width = mBitmap.getWidth();
			canvas.translate((width - width * mScale) / 2, (height - height * mScale) / 2);
			canvas.scale(mScale, mScale);
		}
		Paint localPaint = new Paint();
		localPaint.setAlpha(255);
		canvas.drawBitmap(mBitmap, 0.0f, 0.0f, localPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
	}

	public void setPaint(Paint paint) {
		invalidate();
	}

	public void setScale(float scale) {
		// Values above 1 are clamped because the window is sized to the unscaled bitmap.
		if (scale > 1.0f) {
			mScale = 1.0f;
		} else {
			mScale = scale;
		}
		invalidate();
	}
}
