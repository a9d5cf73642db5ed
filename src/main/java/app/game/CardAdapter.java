/*
 * Supplies a grid of card cells. The constructor copies the first cardCount resource ids, and
 * getView builds each draggable cell at the given width and height, using the card's resource id
 * both as its image and as its view id.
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
import com.evlelor.tech.kids_brain_trainer.lib.CDragableImageView;

public class CardAdapter extends BaseAdapter {
    public Context context;
    public Integer []cards ;
    /**
     * Static and shared by every instance. The array passed in needs at least this many ids or the
     * copy throws ArrayIndexOutOfBoundsException; extra ids are ignored.
     */
    public static int cardCount = 9;

    public int height;
    public int width;


    public int getHeight(){
        return height;
    }
    public int getWidth(){
        return width;
    }


    public CardAdapter(Context context, Integer[] cards, int width, int height) {

        this.context = context;
        this.width = width;
        this.height = height;
        // A fresh array, so later changes to the caller's array do not reach the grid.
        this.cards = new Integer[cardCount];
        for(int i = 0; i < cardCount; i++){
            this.cards[i] = cards[i];
        }

    }

    @Override
    public int getCount() {
        return cards.length;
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
        // A recycled view comes back unchanged, still showing the card it was built with.
        if (convertView != null) {
            return convertView;
        }

        CDragableImageView imageView;
        imageView = new CDragableImageView(context);
        imageView.setBackgroundColor(Color.WHITE);
        // Integer 5% of the width: 200 gives 10, 19 gives 0.
        int padding = width*5/100;
        imageView.setLayoutParams(new AbsListView.LayoutParams(width,
                height));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(padding, padding, padding,
                padding);
        imageView.setBackgroundResource(R.drawable.card_white_4);
        imageView.setImageResource(cards[position]);
        imageView.setId(cards[position]);
        imageView.setAlpha(1.0f);
        imageView.highlighted = true;
        return imageView;
    }


}
