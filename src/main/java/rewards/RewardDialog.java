/*
 * Builds, in onCreate, a full-screen layout with the params' background, a centred square
 * ImageView playing a frame animation loaded by resource name, and a back image that dismisses.
 * All closing goes through the dismiss listener set in the constructor. That listener stops the
 * animation, then tells the round listener, then the caller's dismiss listener, in that order.
 */
package rewards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.game.ViewFactory;
import helpers.LessonGame;
import helpers.RoundListener;

/**
 * Full-screen dialog that plays the sticker animation over its background. The back button closes
 * it, and closing it tells the round listener, when there is one.
 */
public class RewardDialog extends Dialog {
    public final RewardParams params;
    public final RoundListener roundListener;
    public final DialogInterface.OnDismissListener dismissListener;
    public AnimationDrawable animation;

    public RewardDialog(Context context, RewardParams params, RoundListener roundListener,
                        DialogInterface.OnDismissListener dismissListener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.params = params;
        this.roundListener = roundListener;
        this.dismissListener = dismissListener;

        // Dialog keeps one dismiss listener, so the caller's listener is chained here rather than
        // set directly. Setting another listener later would replace this one and skip
        // advanceLevel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The animation field stays null until onCreate builds it.
                if (animation != null) {
                    animation.stop();
                }
                if (RewardDialog.this.roundListener != null) {
                    RewardDialog.this.roundListener.advanceLevel();
                }
                if (RewardDialog.this.dismissListener != null) {
                    RewardDialog.this.dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * The frames found by name, in order, up to the first missing number.
     */
    public final AnimationDrawable loadFrames() {
        Context context = getContext();
        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(params.oneShot);
        // There is no upper bound: numbers are tried until getIdentifier returns 0. With frames
        // prefix1 to prefix12, prefix13 ends the loop. If prefix1 is missing, the animation has no
        // frames.
        for (int i = 1; ; i++) {
            int id = context.getResources().getIdentifier(params.framePrefix + i, "drawable", context.getPackageName());
            if (id == 0) {
                break;
            }
            // Each frame lasts frameDuration milliseconds.
            frames.addFrame(context.getResources().getDrawable(id, null), params.frameDuration);
        }
        return frames;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Context context = getContext();
        LessonGame screen = new LessonGame(context);
        int padding = screen.getPadding();

        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundResource(params.background);

        ImageView frameView = new ImageView(context);
        animation = loadFrames();
        frameView.setImageDrawable(animation);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
                screen.getScreenWidth() * 8 / 10, screen.getScreenWidth() * 8 / 10);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(frameView, frameParams);

        // The back image is a tenth of the screen height, 128 px on a 1280 px screen.
        ImageView back = ViewFactory.createImageInRelative(params.backButton, screen.getScreenHeight() / 10,
                layout, padding, padding, 0, 0, -1, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Started after setContentView, so the drawable is already attached to its view when it
        // begins.
        animation.start();
    }
}
