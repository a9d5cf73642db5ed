/*
 * Builds a dialog on show that holds a message and an agree button, sized from the screen like the
 * store dialogs. The confirm listener may be set before show and is read only when the button is
 * pressed; the button runs it and then dismisses the dialog. The dialog and confirmButton fields
 * stay null until show runs, and each call to show builds a new dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.R;

import helpers.LessonGame;

/**
 * Asks at first start for consent to the privacy policy. Confirming tells the confirm listener and
 * closes the prompt; it cannot be closed otherwise.
 */
public class RatingPrompt {
    public Context context;
    public boolean portrait;
    public View.OnClickListener confirmListener;
    public Dialog dialog;
    public Button confirmButton;

    public RatingPrompt(Context context, boolean portrait) {
        this.context = context;
        this.portrait = portrait;
    }

    public RatingPrompt setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public RatingPrompt show() {
        dialog = new Dialog(context, R.style.dialog_splash);
        // Not cancelable, so back presses and taps outside do nothing and the button is the only
        // way out.
        dialog.setCancelable(false);
        LessonGame screen = new LessonGame(context);
        // The width is 700/768 of the shorter screen side: 720 px gives 720*700/768 = 656 px, and
        // the padding is 656/12 = 54 px.
        int dialogWidth = Math.min(screen.getScreenWidth(), screen.getScreenHeight()) * 700 / 768;
        int padding = dialogWidth / 12;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundResource(R.drawable.privacy_pop_up);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(R.string.privacy_prompt);
        message.setTextColor(Color.WHITE);
        message.setTextSize(18);
        layout.addView(message);

        confirmButton = new Button(context);
        confirmButton.setText(R.string.privacy_agree);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the prompt closes either way, after the listener has
                // run.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        layout.addView(confirmButton, buttonParams);

        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        // The width is fixed, the height follows the content, and the dialog is centred in the
        // window.
        dialog.setContentView(layout, dialogParams);
        dialog.show();
        return this;
    }
}
