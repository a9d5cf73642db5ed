package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.utils.R;

import java.util.List;

import app.ads.AdConfigCache;
import app.ads.AppInfo;
import app.ads.AppMarketUtil;
import app.game.ViewFactory;

/**
 * Lists the recommended apps of the configuration; tapping one opens its store page.
 */
public class RecommendDialog extends Dialog {
    public Context context;
    public boolean portrait;
    public LinearLayout list;

    public RecommendDialog(Context context, boolean portrait) {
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
        int dialogHeight = dialogWidth * 900 / 768;
        int margin = dialogHeight / 30;
        int coverSize = dialogWidth / 5;

        RelativeLayout layout = new RelativeLayout(context);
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

        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);

        List<AppInfo> apps = AdConfigCache.getRecommendApps(context);
        for (final AppInfo app : apps) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);

            ImageView cover = new ImageView(context);
            Glide.with(context).load(app.cover).into(cover);
            row.addView(cover, new LinearLayout.LayoutParams(coverSize, coverSize));

            TextView name = new TextView(context);
            name.setText(app.name);
            name.setTextColor(Color.WHITE);
            name.setPadding(margin, 0, 0, 0);
            row.addView(name);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMarketUtil.openMarket(context, app.pkg);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, coverSize + margin));
        }

        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollParams.setMargins(margin * 2, margin * 3, margin * 2, margin * 2);
        layout.addView(scroll, scrollParams);

        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.gravity = Gravity.CENTER;
        setContentView(layout, dialogParams);
    }
}
