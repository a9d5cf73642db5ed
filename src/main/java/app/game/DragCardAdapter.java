/*
 * Supplies four draggable card cells in random order and records where the answer ended up. The
 * constructor takes the first card as the answer, shuffles, then scans for it; getView builds or
 * refreshes one cell per position, with padding passed through LessonGame.dpToPx.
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

import helpers.LessonGame;

public class DragCardAdapter extends BaseAdapter {
    public Context context;

    public LessonGame screenMetrics;
    public Integer cards[];
    /**
     * Static and shared: the constructor accepts only arrays of exactly this length.
     */
    public static int cardCount = 4;
    public int cardHeight;
    public int cardWidth;


    public int answerPosition;
    public int getAnswerPosition(){
        return answerPosition;
    }

    public RandomUtil random = new RandomUtil();

    public DragCardAdapter(Context context, Integer cardDrawable, Integer[] cards, int width, int height) {

        this.context = context;
        // Any other length leaves cards and screenMetrics null and answerPosition at 0, which is
        // why getCount guards against null.
        if(cards.length != cardCount){
            return;
        }
        // Taken before shuffling, so the first card passed in is always the answer.
        Integer answerCard =  cards[0];

        this.cards = cards;
        // The array is not copied, so the caller's own array is shuffled in place as well.
        random.shuffle(this.cards);

        // Compares references. The shuffle only moves the same Integer objects, so the answer's
        // own object is found at its new index; for example, if it moves to index 2,
        // answerPosition becomes 2.
        for (int i = 0; i < this.cards.length; i++){
            if (this.cards[i] == answerCard){
                this.answerPosition = i;
            }
        }
        screenMetrics = new LessonGame(this.context);
        cardWidth = width;
        cardHeight = height;
    }

    @Override
    public int getCount() {
        // No cells when the constructor was given anything but cardCount cards.
        return cards == null ? 0 : cards.length;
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
        // A reused view keeps its size and padding and takes this position's card.
        if (convertView != null) {
            ((ImageView) convertView).setImageResource(cards[position]);
            convertView.setId(cards[position]);
            return convertView;
        }
        // 5% of the card width, then passed through dpToPx; for example, 200 gives 10 before
        // conversion.
        int sizeAdjust = (cardWidth * 5)/ 100;
        int padding = screenMetrics.dpToPx(sizeAdjust);
        CDragableImageView imageView = new CDragableImageView(context);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setLayoutParams(new AbsListView.LayoutParams(cardWidth,
                cardHeight));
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
