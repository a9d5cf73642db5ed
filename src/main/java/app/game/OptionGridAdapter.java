/*
 * Builds a nine-cell grid of two images in which one random cell differs. The constructor picks
 * answerIndex, puts wrongImage there and correctImage everywhere else, and getView renders each
 * cell as a padded plain ImageView.
 */
package app.game;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlelor.edu.lib.R;

import java.util.Random;

public class OptionGridAdapter extends BaseAdapter {
    public Context context;
    public Integer correctImage ;
    public Integer wrongImage;
    public int answerIndex;
    public Integer [] images;
    public static int size = 9;
    public int itemHeight;
    public int itemWidth;

    public int getAnswerIndex(){
        return answerIndex;
    }

    /**
     * Static, so all instances draw from one generator.
     */
    public static Random random = new Random();


    public OptionGridAdapter(Context context, Integer correctImage, Integer wrongImage, int width, int height) {

        this.context = context;
        this.correctImage = correctImage;
        this.wrongImage = wrongImage;
        itemWidth = width;
        itemHeight = height;
        // The remainder by size keeps the index from 0 to 8; for example, a draw of 22 gives 22 %
        // 9 = 4.
        answerIndex = Math.abs(random.nextInt()) % size;
        images = new Integer[size];
        for (int i = 0; i < size; i++){
        // Only the answer cell holds wrongImage; with answerIndex 4, cells 0 to 3 and 5 to 8 show
        // correctImage.
        if (i == answerIndex){
            images[i] = this.wrongImage;
        }
        else{
            images[i] = this.correctImage;
            }
        }
    }


    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view handed back for reuse keeps its size and padding and takes this position's image.
        if (convertView != null) {
            ((ImageView) convertView).setImageResource(images[position]);
            return convertView;
        }
        ImageView imageView;
        imageView = new ImageView(context);

        imageView.setBackgroundColor(Color.WHITE);
        // Integer 5% of the item width: 150 gives 7, since 750 / 100 truncates.
        int padding = itemWidth*5/100;
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                itemHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(padding, padding, padding,
                padding);
        // Setting the background resource replaces the white background color set above.
        imageView.setBackgroundResource(R.drawable.btn_white_no_border_2);
        imageView.setImageResource(images[position]);
        return imageView;
    }





}
