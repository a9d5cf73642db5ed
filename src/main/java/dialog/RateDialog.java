/*
 * A store dialog with a single centred rate image; tapping it opens the store page for this app's
 * own package and closes the dialog.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.R;

import app.ads.AppMarketUtil;
import app.game.ViewFactory;

/**
 * Asks the player to rate this app: the rate button opens its store page, the exit button closes.
 */
public class RateDialog extends StoreDialog {

    public RateDialog(Context context, boolean portrait) {
        super(context, portrait);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 600 makes the frame 600/768 as high as it is wide. The frame must be made before
        // dialogWidth is read below, because createFrame sets it.
        RelativeLayout layout = createFrame(600);

        ImageView rate = ViewFactory.createImageInRelative(R.drawable.rate_us, dialogWidth / 3, layout,
                0, 0, 0, 0, RelativeLayout.CENTER_IN_PARENT, null);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMarketUtil.openMarket(context, context.getPackageName());
                dismiss();
            }
        });

        showFrame(layout);
    }
}
