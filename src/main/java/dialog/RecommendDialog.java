/*
 * A store dialog whose body is a scrolling list, built once in onCreate from the cached
 * recommended apps. Each app gets one row with its cover, loaded by Glide, and its name. Tapping a
 * row opens that app's store page and leaves the dialog open. An empty list gives an empty scroll
 * area.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ads.AdConfigCache;
import app.ads.AppInfo;
import app.ads.AppMarketUtil;

/**
 * Lists the recommended apps of the configuration; tapping one opens its store page.
 */
public class RecommendDialog extends StoreDialog {
    public LinearLayout list;

    public RecommendDialog(Context context, boolean portrait) {
        super(context, portrait);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 900/768 makes the frame taller than it is wide: with a 656 px width it is 768 px high,
        // and margin is 768/30 = 25 px.
        RelativeLayout layout = createFrame(900);
        // Covers are a fifth of the width, 131 px at 656. Each row is that plus margin, 156 px.
        int coverSize = dialogWidth / 5;

        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);

        List<AppInfo> apps = AdConfigCache.getRecommendApps(context);
        // The variable is final so that the click listener below can use this row's app.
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
        // The list fills the frame, less three margins at the top and two on the other sides.
        scrollParams.setMargins(margin * 2, margin * 3, margin * 2, margin * 2);
        layout.addView(scroll, scrollParams);

        showFrame(layout);
    }
}
