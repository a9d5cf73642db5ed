/*
 * A horizontal scroller that snaps to whole pages of a fixed width. onTouch first offers each
 * event to a GestureDetector, whose onFling moves one page on a long, fast swipe unless
 * flingDisabled is set, which is the default. Otherwise onTouch turns one page when the finger is
 * released. Both paths store the page in currentPage and smooth-scroll to currentPage times
 * pageWidth, and onLayout reapplies that offset after every layout.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import app.game.ItemSelectListener;

public class CHorizontalPageScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener,
		View.OnTouchListener   {
    public int targetScrollX = 0;
    public int pageCount = 0;
    public int currentPage = 0;
	public float touchDownX = 0;
	public float touchStartX;
	public boolean isTouchStart = true;
	public int pageWidth = 0;
	public GestureDetector gestureDetector ;
    public ItemSelectListener pageListener;
    public boolean flingDisabled = true; 
    
    public CHorizontalPageScrollView(Context context) {
        super(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        		FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
    }
      
    /**
     * Only this constructor creates the detector and registers onTouch; a view built from the
     * context alone has no page handling.
     */
    public CHorizontalPageScrollView(Context context, ItemSelectListener listener, int pageCount, int pageWidth) {
        this(context);
        
        this.pageCount = pageCount;
        this.pageWidth = pageWidth;
        this.gestureDetector = new GestureDetector(context, this);
        this.pageListener = listener;
        this.setOnTouchListener(this);
    }
    
    
    public void goToPage(int pageIndex){
    	// pageIndex is 1-based: goToPage(3) with a page width of 800 sets currentPage to 2 and
    	// scrolls to 1600. The listener receives the 1-based index before the scroll starts, and
    	// only the upper bound pageCount is checked.
    	if(pageIndex<=pageCount){
    		
    		this.pageListener.onItemSelected(pageIndex);
            currentPage = pageIndex -1;
    		targetScrollX = currentPage * pageWidth;
    		this.smoothScrollTo(targetScrollX, 0);
    		
    	}
    }
    
    /**
     * notify the scroll view to scroll to the new page when there is a fling gesture
     */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// While fling is disabled, the detector reports the gesture as unhandled and onTouch's own
		// paging runs.
		if(flingDisabled){
			return false;
		}
		if(e1 == null || e2==null) return false;
		boolean result = true;
		float x1 = e1.getX();
		float x2 = e2.getX();

        // Both the distance between down and up and the horizontal speed must exceed 300; a swipe
        // from x 900 to 500 at speed 1000 advances one page, clamped at the last page.
        if
        (

                    ((x1-x2) > 300) && (Math.abs(velocityX) > 300)
        
        )
        { //scroll left
        	if(currentPage < pageCount - 1){
        		currentPage ++;
        	}
        }

        else if
        (
        		
                    ( (x2-x1)> 300 ) && Math.abs(velocityX) > 300 
        )
        { //scroll right
        	if(currentPage>0){
        		currentPage --;
        	}
        }
        else
        {
        	result = false;
        }
        
        // Runs even when no page changed, which snaps the view back to the current page.
        targetScrollX = currentPage * pageWidth;
        this.smoothScrollTo(targetScrollX, 0);

		return result;

	} 
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Scrolls back to the stored page after every layout, so a resize or new content still
		// leaves the view on a page boundary.
		this.smoothScrollTo(targetScrollX, 0);
	}
   
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
	   if(this.gestureDetector.onTouchEvent(event)){
		   return true;
	   }
	   boolean handled = false;
	   // Raw screen x is used, so the view's own scrolling does not affect the distance.
	   int touchCurX = (int) event.getRawX();
	   switch (event.getAction()) {
	   // Any nonzero distance between the gesture's start and the UP turns exactly one page. At the
	   // first or last page it returns false without scrolling.
	   case MotionEvent.ACTION_DOWN:
		   // A press that reaches this view starts the gesture here, so a tap travels no distance.
		   touchDownX = touchCurX;
		   break;

	   case MotionEvent.ACTION_UP:
		   isTouchStart = true;
		   touchStartX = touchCurX;
		   // Positive when the finger moved left: a down at 500 and an up at 300 give 200, which
		   // moves from page index 1 to 2 if a further page exists.
		   float dragDistance = touchDownX - touchStartX;
		   if (dragDistance > 0) {//scroll left
			   if(currentPage < pageCount - 1){
				   currentPage ++;
			   }else{
				   return false;
			   }

		   }else if(dragDistance < 0){
			   if(currentPage>0){
				   currentPage --;
			   }else{
				   return false;
			   }

		   }

		   // goToPage takes a 1-based index, hence the +1; a zero distance leaves currentPage
		   // unchanged and only notifies the listener again and re-snaps.
		   goToPage(currentPage + 1);
		   handled = true;
		   break;

	   case MotionEvent.ACTION_MOVE:
		   // The first MOVE after an UP records the gesture's start position, as the press may have
		   // gone to a child.
		   if(isTouchStart){
			   touchDownX = touchCurX;
			   isTouchStart = false;
		   }


		   break;



	   default:
	   }
  
       return handled;
   }


	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}



}
