/*
 * Shows a pop-up board of flag images laid out four per row, lets the user tap one to change the
 * language held by the LanguageManager singleton, and then closes itself. The constructor measures
 * the screen into screenWidth and screenHeight. onCreate combines those sizes with the board
 * image's aspect ratio to size the dialog, the inner grid area and each square cell. The current
 * flag is swapped into the first cell and highlighted, and selectedCell tracks the highlighted
 * cell so a tap can move the highlight. The listener is stored by show(OnFlagSelectedListener)
 * after super.show() has run.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.utils.R;

import app.ads.LanguageManager;

public class FlagChooserDialog extends Dialog {
    /**
     * Usable screen size in pixels, filled by measureScreen from the constructor and read in
     * onCreate to size the board.
     */
    public int screenHeight, screenWidth;
    /**
     * Cell that currently carries the choose highlight; onCreate sets it to the first cell and
     * each tap replaces it.
     */
    public RelativeLayout selectedCell;

    public Context context;
    public OnFlagSelectedListener listener;

    public boolean portrait;

    public LanguageManager flagManager;

    /**
     * The screen is measured here, so the sizes reflect the given context at construction;
     * portrait picks the vertical or horizontal board and highlight drawables.
     */
    public FlagChooserDialog(final Context context, boolean portrait) {
        super(context, R.style.dialog_splash);
        this.context = context;
        this.portrait = portrait;

        measureScreen(context);

        this.flagManager = LanguageManager.getInstance(context);
    }

    /**
     * Returns null until show(OnFlagSelectedListener) has stored a listener.
     */
    public static OnFlagSelectedListener getListener(FlagChooserDialog dialog) {
        return dialog.listener;
    }

    /*
        Get height for auto resize
     */
    public final int scaledHeight(Context context, Integer resId, int width) {
        // Only the image bounds are decoded (inJustDecodeBounds), so no bitmap is allocated; the
        // aspect ratio is kept, e.g. a 1000x800 image at width 500 gives 500*800/1000 = 400.
        BitmapFactory.Options imageDimensions = new BitmapFactory.Options();
        imageDimensions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, imageDimensions);

        return (int) ((float) width * (float) imageDimensions.outHeight / (float) imageDimensions.outWidth);
    }

    /*
    Get width for auto resize
      */
    public final int scaledWidth(Context context, Integer resId, int height) {
        // Inverse of scaledHeight: a 1000x800 image at height 400 gives 400*1000/800 = 500, and
        // the int cast truncates any fraction.
        BitmapFactory.Options imageDimensions = new BitmapFactory.Options();
        imageDimensions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, imageDimensions);

        return (int) ((float) height * (float) imageDimensions.outWidth / (float) imageDimensions.outHeight);
    }

    /**
     * Swaps in place; equal indices leave the array unchanged, and an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final <T> void swap(T[] arr, int indexA, int indexB) {
        T a = arr[indexA];
        arr[indexA] = arr[indexB];
        arr[indexB] = a;
    }

    /**
     * get Height, Width of screen
     */
    public final void measureScreen(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // From API 30 the current window bounds are used, minus the display cutout insets on each
        // axis, e.g. a 1080x2400 window with a 100-pixel top cutout gives 1080x2300.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            // Screen size without the display cutout
            final WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());

            int insetsWidth = insets.right + insets.left;
            int insetsHeight = insets.top + insets.bottom;

            final Rect bounds = metrics.getBounds();
            screenWidth = bounds.width() - insetsWidth;
            screenHeight = bounds.height() - insetsHeight;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Before API 30 getRealSize reports the whole display, system bars included, with no
            // cutout adjustment.
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            // Oldest fallback, using the deprecated Display size getters.
            Display display = windowManager.getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both drawables are chosen once by orientation and reused below for sizing and inside the
        // click handler.
        final Integer flagsRes = portrait ? R.drawable.flags_board_vert : R.drawable.flags_board_horz;
        final Integer chooseRes = portrait ? R.drawable.choose_flag_vert : R.drawable.choose_flag_horz;

        // Board width is 650/768 of screen width in portrait or 881/1280 in landscape, e.g. a
        // 1280-wide landscape screen gives 881.
        int newWidth = portrait ? screenWidth * 650 / 768 : screenWidth * 881 / 1280;
        // avoid the image height exceeds the screen height
        if (!portrait) {
            // In landscape the width is capped so the board is at most 90% of screen height tall:
            // on a 720-high screen the target height is 648, and a 2:1 board gives 1296, so 881 is
            // kept; a squarer image would shrink it.
            int scaledWidth = scaledWidth(context, flagsRes, screenHeight * 90 / 100);
            newWidth = scaledWidth <= newWidth ? scaledWidth : newWidth;
        }
        // Height follows from the final width and the board image's ratio, so the background is
        // not stretched.
        int newHeight = scaledHeight(context, flagsRes, newWidth);

        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(newWidth, newHeight);
        dialogParams.gravity = Gravity.CENTER;

        final RelativeLayout layout = new RelativeLayout(this.context);
        // Forced left-to-right so the cell order and margins do not mirror under right-to-left
        // locales.
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layout.setBackgroundResource(flagsRes);

        // The grid area is 95% of the board width and, in height, 600/950 of the board in portrait
        // or 83% in landscape; the rest is the board's frame.
        int containerWidth = newWidth * 95 / 100;
        int containerHeight = portrait ? newHeight * 600 / 950 : newHeight * 83 / 100;

        RelativeLayout contents = new RelativeLayout(this.context);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);

        // The grid is centered horizontally; its top offset is 20/950 of the board height in
        // portrait, or 93/106 of the spare height in landscape, so most of the spare height lies
        // above it.
        containerParams.setMargins((newWidth - containerWidth) / 2,
                portrait ? newHeight * 20 / 950
                        : (newHeight - containerHeight) * 93 / 106,
                0, 0);

        layout.addView(contents, containerParams);

        // The swap puts the selected flag at index 0, where the loop highlights it, and the flag
        // it displaces takes the selected flag's old position.
        Integer[] resIds = flagManager.getFlags();
        swap(resIds, 0, flagManager.getSelectedIndex());

        // Rows are flags/4 rounded up, e.g. 10 flags give 2 + 1 = 3 rows.
        int rows = (int) Math.floor(resIds.length / 4) + (resIds.length % 4 > 0 ? 1 : 0);
        int panelHeight = containerHeight / rows;
        // Cells are square: the smaller of a quarter of the grid width and one row height, shrunk
        // to 95%, e.g. an 800x300 grid with 3 rows gives min(200, 100)*95/100 = 95.
        int side = Math.min(containerWidth / 4, panelHeight) * 95 / 100;

        LinearLayout previousRow = null;
        for (int r = 0; r < rows; r++) {
            // single row
            final LinearLayout row = new LinearLayout(this.context);
            // Row ids start at 100 so each later row can be placed BELOW the previous one by id.
            row.setId(100 + r);
            RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, panelHeight);

            // Spare width is split into five gaps: one before each of the four cells and one as
            // right padding; width 800 and side 95 give (800-380)/5 = 84.
            int padSize = (containerWidth - 4 * side) / 5;
            row.setPadding(0, 0, padSize, 0);

            // Top and bottom margin that centers the square cell in the row height.
            int paddingTop = (panelHeight - side) / 2;

            for (int i = 0; i < 4; i++) {
                int index = r * 4 + i;
                // The last row may hold fewer than four flags, so the loop stops when the array
                // runs out.
                if (index == resIds.length) {
                    break;
                }
                final Integer flagId = resIds[index];

                // Specify a pane
                final RelativeLayout cell = new RelativeLayout(this.context);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
                params.setMargins(padSize, paddingTop, 0, paddingTop);

                final ImageView flagView = new ImageView(this.context);
                flagView.setImageResource(flagId);

                if (index == 0) { // first pane is always the selected one
                    cell.setBackgroundResource(chooseRes);
                    this.selectedCell = cell;
                }

                // set on-click listener for each flag
                flagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old highlight is cleared first so only one cell stays highlighted;
                        // then the language is stored, the tapped cell is highlighted, the
                        // listener is told, and the dialog closes.
                        FlagChooserDialog.this.selectedCell.setBackgroundResource(0);

                        FlagChooserDialog.this.flagManager.setLanguage(flagId);
                        cell.setBackgroundResource(chooseRes);
                        // flagView's parent is the cell captured above, so this selects the tapped
                        // cell.
                        FlagChooserDialog.this.selectedCell = (RelativeLayout) flagView.getParent();

                        if (getListener(FlagChooserDialog.this) != null) {
                            getListener(FlagChooserDialog.this).onFlagSelected();
                        }

                        dismiss();
                    }
                });

                // The flag is inset 8% of the side on each edge, with integer division at each
                // step: side 95 gives 95 - 7*2 = 81.
                int flagSide = side - side * 8 / 100 * 2;
                RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(flagSide, flagSide);
                imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                cell.addView(flagView, imgParams);

                row.addView(cell, params);
            }

            if (previousRow != null) {
                // Every row after the first is anchored below its predecessor; the first row sits
                // at the top of the grid.
                rowParams.addRule(RelativeLayout.BELOW, previousRow.getId());
            }
            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            contents.addView(row, rowParams);
            previousRow = row;
        }

        // The board keeps its computed size, centered inside the full-screen window that show sets
        // up.
        setContentView(layout, dialogParams);

        // when the flag panel is touched, dismiss it and do nothing
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch; taps on a flag image are taken by its click
                // listener and do not reach here.
                FlagChooserDialog.this.dismiss();
                return true;
            }
        });
        
        Animation growInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.grow_from_center_with_bounce);
        layout.startAnimation(growInAnimation);
    }

    public void show(OnFlagSelectedListener onFlagSelectedListener) {
        // super.show() runs onCreate on the first display; the window is then made transparent and
        // full-screen so only the centered board is visible.
        super.show();
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Stored after showing and replacing any earlier listener; with null, a tap only changes
        // the language and closes.
        listener = onFlagSelectedListener;
    }

    /**
     * Called after a tap has stored the new language, just before the dialog dismisses.
     */
    public interface OnFlagSelectedListener {
        void onFlagSelected();
    }
}
