package app.game;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViewFactory {



    /**
     * The drawable is set as the background, so it is stretched to exactly width × height.
     */
    public static ImageView createImageInLinear
            (Integer drawableId,
             int width,
             int height,
             int leftMargin,
             int topMargin,
             int rightMargin,
             int bottomMargin,
             LinearLayout layout) {
        ImageView imageView;

        imageView = new ImageView(layout.getContext());
        imageView.setBackgroundResource(drawableId);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        layout.addView(imageView, params);
        return imageView;
    }

    /**
     * @param drawableId The resource id of the background for the image
     * @param width The width of the image
     * @param layout The parent layout
     * @param leftMargin    Margin to the left of the image
     * @param topMargin    Margin above the image
     * @param rightMargin    Margin to the right of the image
     * @param bottomMargin    Margin below the image
     * @param alignOption The alignment option
     * @param alignView The view upon which the image should be aligned
     * @return image that was created
     */
    public static ImageView createImageInRelative
    (Integer drawableId,
     int width,
     RelativeLayout layout,
     int leftMargin,
     int topMargin,
     int rightMargin,
     int bottomMargin,
     int alignOption,

     View alignView


     ) {
        ImageView imageView;

        // Height follows the drawable's own aspect ratio, so only the width is passed in.
        Context c = layout.getContext();
        int height = ViewFactory.scaledHeight(c, drawableId, width);


        imageView = new ImageView(c);
        imageView.setBackgroundResource(drawableId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // An alignOption of -1 means no layout rule is added.
        if (alignOption != -1){
            if (alignView != null) {
            // With a view, the rule is relative to that view's id; without one, it is a rule
            // relative to the parent, such as alignParentTop.
            params.addRule(alignOption, alignView.getId());
        }
        else{
            params.addRule(alignOption);
        }
        }

        layout.addView(imageView, params);

        return imageView;
    }
    /**
     * Only single digits 0 to 9 are looked up, as drawables named nmb_0 to nmb_9; anything else
     * gives -1.
     */
    public static Integer getNumberDrawable(Context c, int number){
        if (number > 9 || number < 0){
            return -1;
        }

        // getIdentifier returns 0 when no drawable has that name.
        return c.getResources().getIdentifier("nmb_" + number, "drawable", c.getPackageName());



    }
    public static int scaledHeight(Context context, Integer imageResource, int thumbWidth){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions, so no bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), imageResource, options);


        // For example, a 400×200 image at width 100 gives height 50.
        return (int)((float) thumbWidth * options.outHeight / options.outWidth);
    }
    public static int scaledWidth(Context context, Integer imageResource, int thumbHeight){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), imageResource, options);

        // For example, a 400×200 image at height 50 gives width 100.
        return (int)((float) thumbHeight * options.outWidth / options.outHeight);
    }

}
