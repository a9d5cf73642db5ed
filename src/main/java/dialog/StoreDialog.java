/*
 * Base of the store dialogs: a subclass's onCreate calls createFrame, adds its content to the
 * returned layout, then calls showFrame. createFrame sets the size fields from the screen and the
 * height ratio, and showFrame reads them, so the order matters. Calling showFrame first would size
 * the content at zero by zero.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.R;

import helpers.LessonGame;

import app.game.ViewFactory;

/**
 * A store popup: the pop-up frame, centred, with an exit button at its top right.
 */
public abstract class StoreDialog extends Dialog {
    public Context context;
    public boolean portrait;
    public int dialogWidth, dialogHeight, margin;

    public StoreDialog(Context context, boolean portrait) {
        super(context, R.style.dialog_splash);
        this.context = context;
        this.portrait = portrait;
    }

    /**
     * The frame, heightPer768 / 768 as high as it is wide, with its exit button.
     */
    public final RelativeLayout createFrame(int heightPer768) {
        LessonGame screen = new LessonGame(context);
        // For a 720 x 1280 px screen and a ratio of 600: width 720*700/768 = 656, height
        // 656*600/768 = 512, margin 512/30 = 17, and exit button 656*63/768 = 53 px.
        dialogWidth = Math.min(screen.getScreenWidth(), screen.getScreenHeight()) * 700 / 768;
        dialogHeight = dialogWidth * heightPer768 / 768;
        margin = dialogHeight / 30;

        RelativeLayout layout = new RelativeLayout(context);
        // Fixed left to right so that the exit button stays on the right in right-to-left
        // languages.
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layout.setBackgroundResource(R.drawable.privacy_pop_up);

        ImageView exit = ViewFactory.createImageInRelative(R.drawable.exit, dialogWidth * 63 / 768, layout,
                0, margin, margin, 0, RelativeLayout.ALIGN_PARENT_RIGHT, null);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return layout;
    }

    public final void showFrame(RelativeLayout layout) {
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.gravity = Gravity.CENTER;
        setContentView(layout, dialogParams);
    }
}
