package app.game;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D rotation around the Y axis.
 */
 public class Flip3DAnimation extends Animation {

	/** The camera. */
	public Camera camera;

	/** The center x. */
	public final float centerX;

	/** The center y. */
	public final float centerY;

	/** The from degrees. */
	public final float fromDegrees;

	/** The to degrees. */
	public final float toDegrees;

	/**
	 * Instantiates a new 3D animation.
	 * 
	 * @param fromDegrees
	 *            the from degrees
	 * @param toDegrees
	 *            the to degrees
	 * @param centerX
	 *            the center x
	 * @param centerY
	 *            the center y
	 */
	 public Flip3DAnimation(final float fromDegrees, final float toDegrees,
			final float centerX, final float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.animation.Animation#applyTransformation(float,
	 * android.view.animation.Transformation)
	 */
	@Override
	 public void applyTransformation(final float interpolatedTime, final Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear between the two angles, for example from 0 to 90 at time 0.5 gives 45°.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		// save and restore keep the rotation from building up across frames.
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moving to the origin and back makes the Y rotation turn around (centerX, centerY), not
		// the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.animation.Animation#initialize(int, int, int, int)
	 */
	@Override
	 public void initialize(final int width, final int height, final int parentWidth,
			final int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera exists only after initialize, which the framework calls before the first
		// transformation.
		camera = new Camera();
	}
}
