package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.R;

import app.ads.AppMarketUtil;
import app.game.ViewFactory;

/**
 * Asks the player to rate this app: the rate button opens its store page, the exit button closes.
 */
public class RateDialog extends Dialog {
    public Context context;
    public boolean portrait;

    public RateDialog(Context context, boolean portrait) {
        super(context, R.style.dialog_splash);
        this.context = context;
        this.portrait = portrait;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int dialogWidth = Math.min(screenWidth, screenHeight) * 700 / 768;
        int dialogHeight = dialogWidth * 600 / 768;

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layout.setBackgroundResource(R.drawable.privacy_pop_up);

        int margin = dialogHeight / 30;
        ImageView exit = ViewFactory.createImageInRelative(R.drawable.exit, dialogWidth * 63 / 768, layout,
                0, margin, margin, 0, RelativeLayout.ALIGN_PARENT_RIGHT, null);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView rate = ViewFactory.createImageInRelative(R.drawable.rate_us, dialogWidth / 3, layout,
                0, 0, 0, 0, RelativeLayout.CENTER_IN_PARENT, null);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMarketUtil.openMarket(context, context.getPackageName());
                dismiss();
            }
        });

        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.gravity = Gravity.CENTER;
        setContentView(layout, dialogParams);
    }
}
