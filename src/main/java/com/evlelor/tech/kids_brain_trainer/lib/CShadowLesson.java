/*
 * Runs a portrait, full-screen matching lesson: a card shown in a drop slot must be paired with
 * one of four cards in a two-column grid, either by dragging or by tapping a grid cell. onCreate
 * links a DragController and a CDragLayer. It then fills a board of 4 levels of 12 questions from
 * drawable ids and shows the level picker through LessonScreen. The LessonCallback methods
 * implemented here are the entry points for each question: openQuestion builds the question layout
 * from a randomly drawn tile variant, onQuestionSolved celebrates and later finishes the question,
 * and onTimeUp redeals the grid. The fields lastMoveTime, inputLocked and touching are shared by
 * the touch, click and delayed Handler paths to drop stale or overlapping input.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import app.game.DragCardAdapter;
import app.game.DropTarget;
import app.game.ViewFactory;

import helpers.LayoutCleaner;
import helpers.ResumeTracker;
import helpers.RoundListener;

import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own touch, long-click and grid item-click listener, so the card views and the grid
 * send their input back into this instance, where onTouch and onItemClick are synchronized.
 */
public class CShadowLesson extends Activity implements View.OnTouchListener, RoundListener, LessonCallback, View.OnLongClickListener, AdapterView.OnItemClickListener { 
 
	/**
	 * Created in onCreate before initBoard, because loadSoundMappings stores its sounds in it; it
	 * also receives forwardIds as its key map.
	 */
	public DragController dragController;
    public CDragLayer dragLayer;
    /**
     * Frame returned by createDropSlot for the current question; onItemClick treats its last child
     * as the draggable card to judge a tap against.
     */
    public FrameLayout dropHolder;
    /**
     * Maps each tile id to its correct option, which is options[0] of that tile. Every ShadowTile
     * constructor adds an entry, so a tile id used in several questions keeps the mapping of the
     * last one built.
     */
    public HashMap<Integer,Integer> forwardIds;
	/**
	 * Inverse of forwardIds, from option to tile; an option shared by several tiles keeps the tile
	 * put last.
	 */
	public HashMap<Integer,Integer> reverseIds;
	/**
	 * True while a finger is down on the grid, as set by the grid's touch listener. onTouch
	 * refuses to start a card drag while it is set, and openQuestion resets it.
	 */
	public boolean touching;
	public DragCardAdapter adapter;
	public GridView gridView;
	/**
	 * Set when a question is shown and cleared at round end. A pending onQuestionSolved callback
	 * only finishes the question while this is non-null and earlier than its own timestamp.
	 */
	public Date lastMoveTime;
	/**
	 * Test-and-set lock: tryBeginAnswer takes it and unlockInput releases it 100 ms after each
	 * grid tap, so taps inside that window are ignored.
	 */
	public boolean inputLocked;
	/**
	 * Only the size used when the board is allocated; buildCells replaces each filled slot with an
	 * array of 2 to 4 tiles, so code must use each slot's own length.
	 */
	public static int layers = 4;
	/**
	 * Indexed [level - 1][question - 1][variant]; each variant is one tile together with its four
	 * options.
	 */
	public ShadowTile[][][] board;
	/**
	 * Maps a question's base tile id to the icon that getQuestionIcon returns; buildCells fills
	 * it.
	 */
	public HashMap<Integer, Integer> displayIds;	
	/**
	 * Height of the top strip from the last openQuestion, which is 5% of the screen height.
	 */
	public int topHeight;	
	public LessonScreen game;	
	/**
	 * Mistakes made in the current question; getStars turns the count into a score of 1 to 3
	 * stars.
	 */
	public int mistakes;	
	/**
	 * Set true by the delayed onQuestionSolved runnable just before finishQuestion, and set false
	 * by openQuestion once past its ad check. While it is true, advanceLevel opens the next
	 * question instead of showing a banner.
	 */
	public boolean replaying;

     @Override
    public void onCreate(Bundle savedInstanceState)
    {
		// Window features must be requested before setContentView, so this runs ahead of the
		// layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.shadow);
        
        game = new LessonScreen(this, LessonPreferences.GameType.SHADOW);
        game.starImages = new Integer[] { R.drawable.shadow_0_stars,
        								R.drawable.shadow_1_stars,
        								R.drawable.shadow_2_stars,
        								R.drawable.shadow_3_stars};
        game.lockedImage = R.drawable.shadow_locked;
        game.unlockThreshold = 5;
        game.rewardInterval = 5;
        game.timerSeconds = 15;
        dragController = new DragController(this);
        // The drag layer and the controller are linked both ways: the layer holds the controller,
        // and the controller uses the layer as its listener.
        dragLayer = (CDragLayer) findViewById(R.id.shadow_drag_layer);
        dragLayer.setLesson(this);
        dragLayer.setDragController(dragController);
        dragController.setListener(dragLayer);
        dragController.setAnchorId(R.drawable.card_red_4);
        
        // Both id maps must exist before initBoard, because every ShadowTile built there writes
        // into them through mapIds.
        forwardIds = new HashMap<Integer, Integer>();
        reverseIds = new HashMap<Integer, Integer>();
		initBoard();
		// By this point initBoard has already filled forwardIds.
		dragController.setKeyMap(forwardIds);
		showLevels(1,true);
		game.resumeSession();
		CBrilliantSari.getController().showCenterFor(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false so the long press is not consumed.
        return false;
    }

	@Override
	public synchronized boolean onTouch(View v, MotionEvent ev) {
    	// Only a fresh ACTION_DOWN starts a drag, and only while no finger is on the grid. Every
    	// other event returns false and passes on to the view.
    	if (ev.getAction() == MotionEvent.ACTION_DOWN && !touching) {    		
    		return dropCard(v);
        }
        return false;
    }
	
	public final synchronized boolean dropCard(View view) {
		// The view must also implement DropTarget, or the cast throws ClassCastException; it is
		// passed as both the second and the third argument.
		DropTarget asDropTarget = (DropTarget) view;
		dragController.startDragFromView(view,
				asDropTarget, asDropTarget, DragController.dragSourceId);
		// Always returns true, so the touch that started the drag is consumed.
		return true;
	}

	/**
	 * Records the correct pairing in both directions; a repeated key is overwritten, so the last
	 * call wins.
	 */
	public void mapIds(int tile, int option) {
		forwardIds.put(tile, option);
		reverseIds.put(option, tile);
	}
	   
	/**
	 * Builds the drop slot: a white card frame of w by h, centered horizontally in the layout,
	 * holding the question's draggable card. The frame itself is returned.
	 */
	public final FrameLayout createDropSlot( Integer card, RelativeLayout layout,  int w,
			int h) {
		
		FrameLayout drop = new FrameLayout(this);
		drop.setBackgroundResource(R.drawable.card_white_4);
		
		RelativeLayout.LayoutParams slotParams = new RelativeLayout.LayoutParams(w, h);

		// Equal left and right margins center the slot; on a 1080 px wide screen with w = 485,
		// each margin is (1080 - 485) / 2 = 297.
		int horPad = (game.layoutHelper.getScreenWidth() - w)/2;
		slotParams.setMargins(horPad, 0, horPad, 0);
		
		CDragableImageView dragableImageView = new CDragableImageView(this);
		// The padding is 5% of w, taken as dp and converted to px, so on denser screens it takes
		// up a larger share of the slot.
		int pad = game.layoutHelper.dpToPx(w * 5 / 100);
		dragableImageView.setPadding(pad, pad, pad, pad);
		
		dragableImageView.setBackgroundResource(card);
		dragableImageView.draggable = true;
		// The card's drawable id doubles as the view id.
		dragableImageView.setId(card);
		LessonScreen.animator.applyAlpha(dragableImageView, 1.0f);
		dragableImageView.setDragController(dragController);
		dragableImageView.setOnTouchListener(this );
		dragableImageView.setOnLongClickListener(this);
	
		  // scale the rectangle keeping the proportions of the
	        // current image
	        // we are given a rectangle (h, w)
	        float newSizeH, newSizeW;
	        newSizeW = w - 2 * pad;
	        newSizeH = h - 2 * pad;

	        // Fits the image inside the padded box. If the width returned for the full inner
	        // height fits, the image takes the full height; otherwise it takes the full inner
	        // width and the height returned for that width. E.g. w = h = 485 at density 1 gives
	        // pad 24 and a 437 box; a returned width of 600 is too wide, so scaledHeight(..., 437)
	        // sets the height.
	        float scaledW = ViewFactory.scaledWidth(this,card, (int) newSizeH);
	        float scaledH;
	        if (scaledW <= newSizeW) {
	            newSizeW = scaledW;
	         
	        } else {
	            scaledH = ViewFactory.scaledHeight(this,card, (int) newSizeW);
	            newSizeH = scaledH;
	          
	        }
	        
	        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int) newSizeW, (int) newSizeH);
	        
	        dragableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        imageParams.gravity = Gravity.CENTER;
	        
	        drop.addView(dragableImageView, imageParams);
		
		layout.addView(drop, slotParams);
		return  drop;
	
	}
		
	// Builds the tile variants of one question; a pair passed as -1 is left out.
	public final ShadowTile[] buildCells(int display, int baseValue, int baseOption, int optionOne,
			int optionTwo, int optionThree, int optionFour,	int optionFive, int optionSix) {
		// The icon is keyed by the base tile id. getQuestionIcon reads it back through
		// board[..][..][0].tileId, which is always baseValue.
		displayIds.put(baseValue, display);
		// Two tiles are always built, and an optionThree or optionFive other than -1 adds one
		// each. E.g. board[0][0] passes -1 for both and gets 2 tiles, while board[0][1] passes
		// neither and gets 4.
		int optionCount = 2;
		if (optionThree != -1)
			optionCount++;
		if (optionFive != -1)
			optionCount++;
		final ShadowTile[] tiles = new ShadowTile[optionCount];
		// Each tile lists its own partner first, which is the correct answer and is also stored by
		// mapIds, followed by the other pairs' partners as distractors. optionFour and optionSix
		// stay in as distractors even when their tile is left out, so every tile has four options.
		tiles[0] = new ShadowTile(baseValue, baseOption, optionTwo, optionFour, optionSix);
		tiles[1] = new ShadowTile(optionOne, optionTwo, baseOption, optionFour, optionSix);
		if(optionThree != -1){tiles[2] = new ShadowTile(optionThree, optionFour, baseOption, optionTwo, optionSix);}
		if(optionFive != -1){tiles[3] = new ShadowTile(optionFive, optionSix, baseOption, optionTwo, optionFour);}
		return tiles;
		
	}

    /**
     * Run by a Handler 100 ms after each grid tap to release the lock that tryBeginAnswer took.
     */
    public void unlockInput() {
		inputLocked = false;
	}

	/**
	 * A non-static inner class, because its constructor registers the pairing on the enclosing
	 * lesson; options[0] is the correct option for tileId.
	 */
	public class ShadowTile {
		public Integer tileId;
		public Integer[] options = new Integer[4];

		public ShadowTile(Integer value, Integer option0, Integer option1,
				Integer option2, Integer option3) {

			// Building a tile is what fills forwardIds and reverseIds, so the board entries and
			// the id maps are created together.
			CShadowLesson.this.mapIds(value, option0);
			tileId = value;
			options[0] = option0;
			options[1] = option1;
			options[2] = option2;
			options[3] = option3;

		}

	}

    /**
     * Sounds are registered first, and displayIds must be created before the first buildCells call
     * writes into it. The indices below need game.levelCount of at least 4 and game.maxQuestion of
     * at least 12, or an ArrayIndexOutOfBoundsException is thrown. Each level fills questions 0 to
     * 11.
     */
    public final void initBoard() {		loadSoundMappings();

		board = new ShadowTile[game.levelCount][game.maxQuestion][layers];
		displayIds = new HashMap<Integer, Integer>();
	
		//level1
		board[0][0] = buildCells(R.drawable.sh3_hk15, R.drawable.sh3_hk15,R.drawable.sh3_hk16,R.drawable.sh3_hk25,R.drawable.sh3_hk26,-1,R.drawable.sh3_hk8, -1,R.drawable.sh3_hk14); 
		board[0][1] = buildCells(R.drawable.sh3_db7, R.drawable.sh3_db7,R.drawable.sh3_db8,R.drawable.sh3_db3, R.drawable.sh3_db4, R.drawable.sh3_db9, R.drawable.sh3_db10, R.drawable.sh3_db5, R.drawable.sh3_db6);
		
		board[0][2] = buildCells(R.drawable.sh2_ch15,  R.drawable.sh2_ch15,R.drawable.sh2_ch16, R.drawable.sh2_ch1, R.drawable.sh2_ch2, R.drawable.sh2_ch5, R.drawable.sh2_ch6,  R.drawable.sh2_ch7, R.drawable.sh2_ch8); 
		board[0][3] = buildCells(R.drawable.sh2_in17, R.drawable.sh2_in17,R.drawable.sh2_in18,R.drawable.sh2_in7, R.drawable.sh2_in8, -1, R.drawable.sh2_in22, -1, R.drawable.sh2_in24);

		// Slot 8 is assigned before slots 5 to 7; only the index decides which question an entry
		// becomes.
		board[0][8] = buildCells(R.drawable.sh3_hk39, R.drawable.sh3_hk39,R.drawable.sh3_hk40,R.drawable.sh3_hk33, R.drawable.sh3_hk34, -1, R.drawable.sh3_hk28, -1, R.drawable.sh3_hk42); 
		board[0][5] = buildCells(R.drawable.sh3_ow9, R.drawable.sh3_ow9, R.drawable.sh3_ow10,R.drawable.sh3_ow11,R.drawable.sh3_ow12,R.drawable.sh3_ow15,R.drawable.sh3_ow16,R.drawable.sh3_ow17,R.drawable.sh3_ow18);

		board[0][7] = buildCells(R.drawable.sh2_chk5, R.drawable.sh2_chk5, R.drawable.sh2_chk6,R.drawable.sh2_chk7,R.drawable.sh2_chk8, -1,R.drawable.sh2_chk4,-1,R.drawable.sh2_chk2);
		board[0][6] = buildCells(R.drawable.sh2_ch13, R.drawable.sh2_ch13, R.drawable.sh2_ch14, R.drawable.sh2_ch19, R.drawable.sh2_ch20, R.drawable.sh2_ch25,R.drawable.sh2_ch26,R.drawable.sh2_ch3,R.drawable.sh2_ch4);
		
		board[0][4] = buildCells(R.drawable.sh2_ic9, R.drawable.sh2_ic9, R.drawable.sh2_ic10, R.drawable.sh2_ic3, R.drawable.sh2_ic4, R.drawable.sh2_ic5, R.drawable.sh2_ic6, R.drawable.sh2_ic7, R.drawable.sh2_ic8);
		board[0][9] = buildCells(R.drawable.sh3_hk37, R.drawable.sh3_hk37, R.drawable.sh3_hk38, R.drawable.sh3_hk35,R.drawable.sh3_hk36, R.drawable.sh3_hk55, R.drawable.sh3_hk56, R.drawable.sh3_hk9, R.drawable.sh3_hk10);
		
		// Here the display argument differs from the base tile, so getQuestionIcon returns the
		// first argument rather than the first tile's id.
		board[0][10] = buildCells(R.drawable.sh2_br5,  R.drawable.sh2_br3, R.drawable.sh2_br4, R.drawable.sh2_br5, R.drawable.sh2_br6, -1, R.drawable.sh2_br8, -1, R.drawable.sh2_br2); 
		board[0][11] = buildCells(R.drawable.sh3_hk51,  R.drawable.sh3_hk51, R.drawable.sh3_hk52, R.drawable.sh3_hk47, R.drawable.sh3_hk48, R.drawable.sh3_hk49,  R.drawable.sh3_hk50, R.drawable.sh3_hk29, R.drawable.sh3_hk30);

		//level2
		board[1][0] = buildCells(R.drawable.sh2_ab7, R.drawable.sh2_ab7, R.drawable.sh2_ab8,R.drawable.sh2_ab15,R.drawable.sh2_ab16,R.drawable.sh2_ab5, R.drawable.sh2_ab6,R.drawable.sh2_ab17, R.drawable.sh2_ab18);

		board[1][1] = buildCells(R.drawable.sd1_sh9, R.drawable.sd1_sh9, R.drawable.sd1_sh10,R.drawable.sd1_sh13,R.drawable.sd1_sh14,R.drawable.sd1_sh11,R.drawable.sd1_sh12, R.drawable.sd1_sh7, R.drawable.sd1_sh8);
		board[1][2] = buildCells(R.drawable.sh2_hm11, R.drawable.sh2_hm11, R.drawable.sh2_hm12,R.drawable.sh2_hm5, R.drawable.sh2_hm6, R.drawable.sh2_hm7,R.drawable.sh2_hm8, R.drawable.sh2_hm9, R.drawable.sh2_hm10);
		board[1][3] = buildCells(R.drawable.sh2_th5, R.drawable.sh2_th5, R.drawable.sh2_th6,R.drawable.sh2_th1,R.drawable.sh2_th2, R.drawable.sh2_th3,R.drawable.sh2_th4, R.drawable.sh2_th13, R.drawable.sh2_th14);
		
		board[1][4] = buildCells(R.drawable.sh3_hk17, R.drawable.sh3_hk17, R.drawable.sh3_hk18,R.drawable.sh3_hk21,R.drawable.sh3_hk22, -1, R.drawable.sh3_hk54,-1,R.drawable.sh3_hk20);
		board[1][5] = buildCells(R.drawable.sh2_ch27,  R.drawable.sh2_ch27,R.drawable.sh2_ch28, R.drawable.sh2_ch23, R.drawable.sh2_ch24, R.drawable.sh2_ch9, R.drawable.sh2_ch10, R.drawable.sh2_ch11, R.drawable.sh2_ch12);

		board[1][6] = buildCells(R.drawable.sh2_ab3, R.drawable.sh2_ab3, R.drawable.sh2_ab4, R.drawable.sh2_ab13, R.drawable.sh2_ab14, R.drawable.sh2_ab9, R.drawable.sh2_ab10, R.drawable.sh2_ab11, R.drawable.sh2_ab12);
		board[1][7] = buildCells(R.drawable.sh3_hk53,  R.drawable.sh3_hk53, R.drawable.sh3_hk54,R.drawable.sh3_hk19,R.drawable.sh3_hk20, -1, R.drawable.sh3_hk18,-1,R.drawable.sh3_hk22);

		board[1][8] = buildCells(R.drawable.sh3_ow13,  R.drawable.sh3_ow13, R.drawable.sh3_ow14, R.drawable.sh3_ow1, R.drawable.sh3_ow2, R.drawable.sh3_ow3, R.drawable.sh3_ow4, R.drawable.sh3_ow7, R.drawable.sh3_ow8); 
		board[1][9] = buildCells(R.drawable.sh3_fc7,  R.drawable.sh3_fc7, R.drawable.sh3_fc8, R.drawable.sh3_fc1, R.drawable.sh3_fc2, R.drawable.sh3_fc3,  R.drawable.sh3_fc4,  R.drawable.sh3_fc5, R.drawable.sh3_fc6);
		
		board[1][10] = buildCells(R.drawable.sh2_ck15, R.drawable.sh2_ck15, R.drawable.sh2_ck16,R.drawable.sh2_ck17,R.drawable.sh2_ck18, -1, R.drawable.sh2_ck20,-1,R.drawable.sh2_ck24);
		board[1][11] = buildCells(R.drawable.sh3_db11, R.drawable.sh3_db11, R.drawable.sh3_db12, R.drawable.sh3_db1, R.drawable.sh3_db2, R.drawable.sh3_db15, R.drawable.sh3_db16, R.drawable.sh3_db13, R.drawable.sh3_db14);
	
		//level3
		board[2][0] = buildCells(R.drawable.sh2_in19,  R.drawable.sh2_in19, R.drawable.sh2_in20, R.drawable.sh2_in1, R.drawable.sh2_in2, R.drawable.sh2_in15,  R.drawable.sh2_in16,R.drawable.sh2_in27, R.drawable.sh2_in28);

		board[2][1] = buildCells(R.drawable.sh2_ck23,  R.drawable.sh2_ck19, R.drawable.sh2_ck20, R.drawable.sh2_ck23, R.drawable.sh2_ck24, -1, R.drawable.sh2_ck16,-1,R.drawable.sh2_ck18);
		board[2][2] = buildCells(R.drawable.sd1_wr5,  R.drawable.sd1_wr5, R.drawable.sd1_wr6, R.drawable.sd1_wr3, R.drawable.sd1_wr4, R.drawable.sd1_wr7, R.drawable.sd1_wr8, R.drawable.sd1_wr9, R.drawable.sd1_wr10);
		board[2][3] = buildCells(R.drawable.sh3_tb11, R.drawable.sh3_tb11, R.drawable.sh3_tb12, R.drawable.sh3_tb13, R.drawable.sh3_tb14, R.drawable.sh3_tb15, R.drawable.sh3_tb16, R.drawable.sh3_tb7, R.drawable.sh3_tb8);

		board[2][4] = buildCells(R.drawable.sh2_th7, R.drawable.sh2_th7, R.drawable.sh2_th8,R.drawable.sh2_th9,R.drawable.sh2_th10, -1, R.drawable.sh2_th12,-1,R.drawable.sh2_th18);
		board[2][5] = buildCells(R.drawable.sh2_ho13, R.drawable.sh2_ho13, R.drawable.sh2_ho14, R.drawable.sh2_ho3, R.drawable.sh2_ho4, R.drawable.sh2_ho11, R.drawable.sh2_ho12, R.drawable.sh2_ho15, R.drawable.sh2_ho16);
	
		board[2][6] = buildCells(R.drawable.sh2_chk3, R.drawable.sh2_chk3, R.drawable.sh2_chk4,R.drawable.sh2_chk1,R.drawable.sh2_chk2, -1, R.drawable.sh2_chk6,-1,R.drawable.sh2_chk8);
		board[2][7] = buildCells(R.drawable.sh2_in11,  R.drawable.sh2_in5, R.drawable.sh2_in6, R.drawable.sh2_in11, R.drawable.sh2_in12, R.drawable.sh2_in25,R.drawable.sh2_in26, R.drawable.sh2_in9, R.drawable.sh2_in10);
		
		board[2][8] = buildCells(R.drawable.sh2_ch21, R.drawable.sh2_ch21, R.drawable.sh2_ch22,R.drawable.sh2_ch17,R.drawable.sh2_ch18, R.drawable.sh2_ch7, R.drawable.sh2_ch8, R.drawable.sh2_ch13, R.drawable.sh2_ch14);

		board[2][9] = buildCells(R.drawable.sh2_ck3, R.drawable.sh2_ck3, R.drawable.sh2_ck4,R.drawable.sh2_ck9,R.drawable.sh2_ck10, -1, R.drawable.sh2_ck6,-1,R.drawable.sh2_ck8);
		board[2][10] = buildCells(R.drawable.sh2_elp3, R.drawable.sh2_elp3, R.drawable.sh2_elp4,R.drawable.sh2_elp1,R.drawable.sh2_elp2, -1, R.drawable.sh2_elp6,-1,R.drawable.sh2_elp8);
		board[2][11] = buildCells(R.drawable.sh3_hk3, R.drawable.sh3_hk3, R.drawable.sh3_hk4,R.drawable.sh3_hk1,R.drawable.sh3_hk2, -1, R.drawable.sh3_hk32,-1,R.drawable.sh3_hk12);
	
		//level4
		board[3][0] = buildCells(R.drawable.sh2_br1, R.drawable.sh2_br7, R.drawable.sh2_br8,R.drawable.sh2_br1,R.drawable.sh2_br2, -1, R.drawable.sh2_br4,-1,R.drawable.sh2_br6);

		board[3][1] = buildCells(R.drawable.sh2_in23, R.drawable.sh2_in21, R.drawable.sh2_in22,R.drawable.sh2_in23,R.drawable.sh2_in24, -1, R.drawable.sh2_in18,-1,R.drawable.sh2_in8);
	
		board[3][2] = buildCells(R.drawable.sh3_hk31,  R.drawable.sh3_hk31, R.drawable.sh3_hk32,R.drawable.sh3_hk11,R.drawable.sh3_hk12, -1,R.drawable.sh3_hk4, -1,R.drawable.sh3_hk2);
		
		board[3][3] = buildCells(R.drawable.sh3_hk7,  R.drawable.sh3_hk7, R.drawable.sh3_hk8,R.drawable.sh3_hk13,R.drawable.sh3_hk14, -1, R.drawable.sh3_hk16,-1,R.drawable.sh3_hk26);
		board[3][4] = buildCells(R.drawable.sd1_sh21, R.drawable.sd1_sh21, R.drawable.sd1_sh22,R.drawable.sd1_sh17,R.drawable.sd1_sh18, R.drawable.sd1_sh19, R.drawable.sd1_sh20, R.drawable.sd1_sh23, R.drawable.sd1_sh24);		
		
		board[3][5] = buildCells(R.drawable.sh3_hk27,  R.drawable.sh3_hk27, R.drawable.sh3_hk28,R.drawable.sh3_hk41,R.drawable.sh3_hk42, -1, R.drawable.sh3_hk40,-1,R.drawable.sh3_hk34);

		board[3][6] = buildCells(R.drawable.sd1_sh31,R.drawable.sd1_sh31, R.drawable.sd1_sh32,R.drawable.sd1_sh25,R.drawable.sd1_sh26, -1, R.drawable.sd1_sh28,-1,R.drawable.sd1_sh30);
		
		board[3][7] = buildCells(R.drawable.sh2_ck7, R.drawable.sh2_ck5, R.drawable.sh2_ck6, R.drawable.sh2_ck7, R.drawable.sh2_ck8, -1, R.drawable.sh2_ck4, -1, R.drawable.sh2_ck10);
		board[3][8] = buildCells(R.drawable.sd1_sh29,R.drawable.sd1_sh27, R.drawable.sd1_sh28,R.drawable.sd1_sh29,R.drawable.sd1_sh30, -1, R.drawable.sd1_sh32,-1,R.drawable.sd1_sh26);
		board[3][9] = buildCells(R.drawable.sh3_tb1, R.drawable.sh3_tb1, R.drawable.sh3_tb2,R.drawable.sh3_tb3,R.drawable.sh3_tb4, R.drawable.sh3_tb5, R.drawable.sh3_tb6, R.drawable.sh3_tb17, R.drawable.sh3_tb18);

		board[3][10] = buildCells(R.drawable.sd1_br11, R.drawable.sd1_br11, R.drawable.sd1_br12, R.drawable.sd1_br3, R.drawable.sd1_br4, R.drawable.sd1_br13, R.drawable.sd1_br14, R.drawable.sd1_br17, R.drawable.sd1_br18);
		board[3][11] = buildCells(R.drawable.sh2_th11, R.drawable.sh2_th11, R.drawable.sh2_th12,R.drawable.sh2_th17,R.drawable.sh2_th18, -1, R.drawable.sh2_th8,-1,R.drawable.sh2_th10);
	
	}

	/**
	 * Attaches a sound to selected card drawables through registerSound; cards not listed get no
	 * entry. This needs dragController to exist already.
	 */
	public final void loadSoundMappings() {
		registerSound(R.drawable.sh3_db1,  R.raw.bear_sound);
		registerSound(R.drawable.sh3_db5,  R.raw.monkey_sound);
		registerSound(R.drawable.sh3_db7, R.raw.lion_sound);
		registerSound(R.drawable.sh3_db11, R.raw.dog_sound);
		registerSound(R.drawable.sh3_db15, R.raw.tiger_sound);
		registerSound(R.drawable.sh3_hk13, R.raw.lion_sound);
		registerSound(R.drawable.sh3_hk17, R.raw.monkey_sound);
		registerSound(R.drawable.sh3_hk25, R.raw.tiger_sound);
		registerSound(R.drawable.sh3_hk27, R.raw.tiger_sound);
		registerSound(R.drawable.sh3_hk31, R.raw.rhinoceros_sound);
		registerSound(R.drawable.sh3_hk35, R.raw.elephant_sound);
		registerSound(R.drawable.sh3_hk37, R.raw.dog_sound);
		registerSound(R.drawable.sh3_hk39, R.raw.cat_sound);
		registerSound(R.drawable.sh3_hk43, R.raw.rabbit_sound);

		registerSound(R.drawable.sh3_hk47, R.raw.cow_sound);
		registerSound(R.drawable.sh3_hk49, R.raw.cow_sound);
		registerSound(R.drawable.sh3_hk51, R.raw.goat_sound);
		registerSound(R.drawable.sh3_hk53, R.raw.pig_sound);
		registerSound(R.drawable.sh3_hk55, R.raw.hippopotamus_sound);

		registerSound(R.drawable.sh3_ow1, R.raw.owl_sound);
		registerSound(R.drawable.sh3_ow3, R.raw.owl_sound);
		registerSound(R.drawable.sh3_ow7, R.raw.owl_sound);
		registerSound(R.drawable.sh3_ow9, R.raw.owl_sound);

		registerSound(R.drawable.sh3_ow11, R.raw.owl_sound);

		registerSound(R.drawable.sh3_ow15, R.raw.owl_sound);
		registerSound(R.drawable.sh3_ow17, R.raw.owl_sound);
		registerSound(R.drawable.sh3_ow13, R.raw.owl_sound);

		registerSound(R.drawable.sh2_elp1, R.raw.elephant_sound);
		registerSound(R.drawable.sh2_elp3, R.raw.elephant_sound);
		registerSound(R.drawable.sh2_elp5, R.raw.elephant_sound);
		registerSound(R.drawable.sh2_elp7, R.raw.elephant_sound);

		registerSound(R.drawable.sh2_chk1, R.raw.chicken_sound);
		registerSound(R.drawable.sh2_chk3, R.raw.chicken_sound);
		registerSound(R.drawable.sh2_chk5, R.raw.chicken_sound);
		registerSound(R.drawable.sh2_chk7, R.raw.chicken_sound);

		registerSound(R.drawable.sh2_br1, R.raw.bird_sound);
		registerSound(R.drawable.sh2_br3, R.raw.bird_sound);
		registerSound(R.drawable.sh2_br5, R.raw.bird_sound);
		registerSound(R.drawable.sh2_br7, R.raw.bird_sound);

		registerSound(R.drawable.sd1_br3,  R.raw.bear_sound);
		registerSound(R.drawable.sd1_br11,  R.raw.bear_sound);
		registerSound(R.drawable.sd1_br13,  R.raw.bear_sound);
		registerSound(R.drawable.sd1_br17,  R.raw.bear_sound);

	}
			
	    @Override
	    public void onPause()
	    {
			// The session is stopped before the superclass pause. onResume resumes it after the
			// superclass resume, and onCreate also calls resumeSession.
			game.stopSession();
	        super.onPause();
	    }


	    @Override
	    public void onResume()
	    {
	        super.onResume();
	        ResumeTracker.update(this);
			game.resumeSession();
	    }


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus updates the tracker without resuming the session.
		if (hasFocus) {
			ResumeTracker.update(this);
		}
	}

	/**
	 * Wraps the sound id in a one-element array and stores it under the card's drawable id.
	 */
	public final void registerSound(int res, int sound) {
		Integer[] vals = new Integer[] { sound };
		dragController.putValueArray(res, vals);
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	
	}
	
	@Override
	public void showLevels(int level, boolean questionClosed) {
		RelativeLayout holder = (RelativeLayout) findViewById(R.id.shadow_layout);
		// Rebuilds the picker inside shadow_layout; questionClosed is passed straight through to
		// LessonScreen.
		game.buildLessonLayout(holder, R.drawable.play_bg, 4,
				4, 3,
				level, questionClosed, false, false);
	}

	@Override
	public void closeLesson() {
		RelativeLayout panel = (RelativeLayout) findViewById(R.id.shadow_layout);
		// Clears the lesson panel's views, then finishes the activity.
		LayoutCleaner.clear(panel);
		finish();
	}

	@Override
	public int getStars() {
		// No mistakes give 3 stars, exactly 1 gives 2, and 2 or more give 1. mistakes is never
		// negative, because it is only incremented or reset to 0.
		if (mistakes == 0) {
			return 3;
		} else if (mistakes <= 1) {
			return 2;
		} else {
			return 1;
		}

	}

	@Override
	public void countMistake() {
		// Each call counts one mistake; openQuestion resets the count to 0.
		mistakes++;
	}

	@Override
	public LessonPreferences.GameType getType() {
		return game.lessonType;
	}

	@Override
	public synchronized void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		// The drop slot must hold a card. Because of the short-circuit, an empty slot returns
		// without taking the input lock, while a lock already held rejects the tap.
		if (dropHolder.getChildCount() == 0 || !tryBeginAnswer())
			return;
		
		final CDragableImageView dragableImageView = (CDragableImageView) dropHolder
				.getChildAt(dropHolder.getChildCount() - 1);
		final CDragableImageView pic = (CDragableImageView) arg1;
		// A drag is started on the drop card and then cancelled at the end of this method, after
		// the tap has been judged.
		dropCard(dragableImageView);
		// A tap is correct when the drop card's drop id equals the view id of the tapped cell.
		if (dragableImageView.getDropId() == pic.getId()) {
			// good click
			pic.highlighted = false;
			dragableImageView.setHighlighted(pic,true);
			
		} else {
			// bad click
			pic.setBackgroundResource(R.drawable.incorrect_answer_bg);
			// A wrong cell shows the incorrect background for 1000 ms, then goes back to the plain
			// white card.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					pic.setBackgroundResource(R.drawable.card_white_4);
				}

			}, 1000);
			game.soundPlayer.playRandomFailure();

		}
		// The lock is released 100 ms later whatever the outcome, so a second tap within that
		// window is ignored.
		new Handler().postDelayed(new Runnable() {
					public void run() {
						unlockInput();

					}

				}, 100);
		dragController.cancelDrag();
		
	}

	/**
	 * Returns the on-screen coordinates of the correct cell, assuming a 2 by 2 grid: column =
	 * position % 2 and row = position / 2, with x nudged right by a sixth of a cell. E.g. a grid
	 * at (100, 800) that is 800 x 900 px, with answer position 3, gives column 1, row 1, cells of
	 * 400 x 450 and the result (566, 1250).
	 */
	public final int getGridLocation()[] {
		int [] location = {0,0};
		gridView.getLocationOnScreen(location);
		int width = gridView.getWidth();
		int height = gridView.getHeight();
		int answerPosition = adapter.getAnswerPosition();
		int answerX = answerPosition % 2;
		int answerY = answerPosition / 2;
		
		int cellWidth = width / 2;
		int cellHeight = height / 2;
		
		location[0] += answerX*cellWidth + cellWidth/6;//finetuning
		location[1] += answerY*cellHeight;
		
		return location;
	}

	@Override
	public void advanceLevel() {
		if (!replaying) {
			RelativeLayout panel = (RelativeLayout) findViewById(R.id.shadow_layout);
			CBrilliantSari.getController().showBanner(panel,true);
		} else {
			// While replaying, the next question of the same level opens directly.
			openQuestion(game.levelIndex, game.currentQuestion+1);
		}

	}

	@Override
	public void onQuestionLeft(int level) {
		game.cancelTimer();
		// Clearing this makes any pending onQuestionSolved callback skip finishQuestion.
		lastMoveTime = null;
		showLevels(level, false);
		
	}

	public void goNextLevel(int level) {
		game.goNextLevel(level);
	}

	@Override
	public void onQuestionSolved(final int level, final int question, final int stars) {
		
		// The praise sound's duration sets how long the celebration waits.
		final Integer reason = game.soundPlayer.randomPraise();
		RelativeLayout panel = (RelativeLayout) findViewById(R.id.shadow_layout);
		// Stars are placed at the correct cell, sized to a third of the grid width, using the
		// current mistake count.
		game.addStarsAt(getGridLocation(), gridView.getWidth()/3, getStars(), panel);
		game.playSparkle(panel);		
		// The wait is at least 2500 ms and longer when the praise sound is longer: a 1800 ms sound
		// waits 2500 ms, and a 3200 ms sound waits 3200 ms.
		long delayMillis = Math.max(2500,  game.soundPlayer.getDuration(reason));
		final Date started = new Date();
		
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Date startTime = getStartTime();
				// Finishes only if the question this solve belongs to is still open. A null
				// lastMoveTime means the player left, and a start time not strictly before started
				// means a newer question opened; a start in the same millisecond also fails the
				// check.
				if (startTime != null && startTime.before(started)) {
					replaying = true;
					game.finishQuestion(level,question,stars,CShadowLesson.this);
				}
			}

		}, delayMillis);
		
	}

	@Override
	public Date getStartTime() {
		return lastMoveTime;
	}

	@Override
	public void onTimeUp() {
		// When the countdown ends, the handler only redeals the grid of the same question.
		refreshGrid();		
	}

	public final synchronized boolean tryBeginAnswer() {
		// The check and the set happen under the instance lock; the method is already
		// synchronized, so the block re-enters the same monitor. Only one caller gets true until
		// unlockInput runs.
		synchronized (this) {
			if (inputLocked)
				return false;
			inputLocked = true;
		}
		return true;

	}

	@Override
	public void onDifficultyPicked(int difficulty) {
		
	}

	@Override
	public Activity getContext() {
		return this;
	}

	/**
	 * Card side length is the smaller of half the usable width and a third of the grid space.
	 * hourHeight is taken off the top, and another 15% of the screen height, three spacings and
	 * one margin are reserved. E.g. on 1080 x 1920 with padding 20 and hourHeight 96, gridSpace
	 * 1456 gives 485 and sideSpace is 510, so the result is 485.
	 */
	public final int computeCardSize(int hourHeight) {

		int w = game.layoutHelper.getScreenWidth();
		int h = game.layoutHelper.getScreenHeight() - hourHeight;
		double baseRatio = 0.15;
		
		int gridSpace = h - (int)(game.layoutHelper.getScreenHeight()*baseRatio) - 2 * getSpacing() - getSpacing() - getMargin();
		int sideSpace = (w-2*getMargin() - getSpacing()) / 2;
		return Math.min(sideSpace, gridSpace/3);	
	}

	/**
	 * getMargin and getSpacing both return the layout helper's padding.
	 */
	public final int getMargin() {
		return game.layoutHelper.getPadding();
	}

	public final int getSpacing() {
		return game.layoutHelper.getPadding();
	}

	@Override
	public void openQuestion(int levelIndex, int currentLevel) {

		game.refreshOverlay();
		// Cleared so that a grid touch that never saw ACTION_UP cannot block card drags in the new
		// question.
		touching = false;
		
		// An ad slot shows the level picker instead; lastMoveTime, replaying and mistakes stay
		// unchanged on this path.
		if (game.progress.shouldShowAd(getType(), levelIndex,
				currentLevel )) {
			game.cancelTimer();
			showLevels(levelIndex, false);
			return;
		}
		
		replaying  = false;
		// Past the threshold, the question is not opened and the next level is taken instead.
		if (game.isAboveThreshold(levelIndex,currentLevel)) {
			game.cancelTimer();
			goNextLevel(levelIndex);
			return;
		}
		// Sounds are stopped only for level 1, question 1.
		if(levelIndex==1 && currentLevel==1){
			game.stopSounds();
		}
		
		// The start time is set here. onQuestionSolved compares against it to drop stale callbacks.
		lastMoveTime = new Date();
		game.currentQuestion = currentLevel;
		game.levelIndex = levelIndex;
		mistakes = 0;
		final RelativeLayout layout = (RelativeLayout) findViewById(R.id.shadow_layout);
		game.hideView(layout);
		layout.setBackgroundResource(R.drawable.bg22);
		
		final int width = game.layoutHelper.getScreenWidth();
		final int height = game.layoutHelper.getScreenHeight();
		// The top strip is 5% of the screen height and also feeds computeCardSize; e.g. 1920 px
		// gives 96 px, then cardSize 485 and gridHeight 1920 - 96 - 485 = 1339.
		int hourHeight = height * 5 / 100;
		topHeight = hourHeight;
		int cardSize = computeCardSize(hourHeight);	
		int gridHeight = height - hourHeight - cardSize;
		
		int margin = getSpacing();
		int outerMargin = getMargin();

		RelativeLayout numbers = new RelativeLayout(this);
		// Three rows are stacked by id: numbers at the top, the drop slot below it, and the grid
		// below that. Each id must be set before a BELOW rule reads it through getId.
		numbers.setId(31);
		RelativeLayout.LayoutParams numParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, hourHeight);
		numParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		RelativeLayout drop = new RelativeLayout(this);
		drop.setId(32);
		RelativeLayout.LayoutParams dropParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				cardSize);
		dropParams.addRule(RelativeLayout.BELOW, numbers
				.getId());
		RelativeLayout grid = new RelativeLayout(this);
		grid.setId(33);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				gridHeight);
		gridParams.addRule(RelativeLayout.BELOW, drop.getId());
		
		layout.addView(numbers, numParams);
		layout.addView(drop, dropParams);
		layout.addView(grid, gridParams);		
		numbers.setPadding(outerMargin, outerMargin, outerMargin, 0);

		game.addBackButton(layout);		
		// addStickerButton returns the sticker button's left edge, which places the timer.
		int stickerLeft = game.addStickerButton(layout, this);
		if (game.progress.isTimerEnabled()) {
			// The countdown sits left of the sticker button.
			game.timerView = ViewFactory.createImageInRelative(R.drawable.timer0, game.buttonSize(), layout, stickerLeft - game.buttonSize() - margin, margin / 2, 0, 0, -1, null);
		}
		
		// Board indices are 1-based here. One of the question's 2 to 4 tile variants is drawn at
		// random, so replaying a question can show a different pair.
		int rand = game.randomUtil.randomInRange(0, board[levelIndex-1][currentLevel-1].length -1);
		ShadowTile cards = board[levelIndex-1][currentLevel-1][rand];
		
		// The four options go to the grid. options[0] is the correct one, and its cell is read
		// back later through the adapter's getAnswerPosition.
		Integer[] bottomRow = new Integer[] { cards.options[0],
				cards.options[1],
				cards.options[2], cards.options[3] };

		adapter = new DragCardAdapter(this, cards.tileId, bottomRow,
				cardSize ,
				cardSize );
		// The drop slot shows the chosen tile itself.
		dropHolder = createDropSlot(cards.tileId, drop, cardSize, cardSize);
		dragLayer.setDragLayout(dropHolder);
		dragLayer.setQuestion(levelIndex, currentLevel);
		gridView = new GridView(this);
		gridView.setNumColumns(2);
		gridView.setVerticalSpacing(margin);
		gridView.setHorizontalSpacing(margin);		
		gridView.setBackgroundColor(Color.TRANSPARENT);
		gridView.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams glp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Two card columns plus one spacing, centered: 485 x 2 + 20 = 990 px wide, with a left
		// margin of (1080 - 990) / 2 = 45.
		glp.width = cardSize  * 2 + margin;
		int gLeft = (width - glp.width) / 2;
		glp.setMargins(gLeft, 2 * margin, gLeft, 0);

		gridView.setAdapter(adapter);
		// The transparent selector hides the default press highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));		
		
		dragLayer.setDropGridView(gridView);
		grid.addView(gridView, glp);
		gridView.setOnItemClickListener(this);

		// Tracks whether a finger is on the grid and returns false, so item clicks still fire.
		gridView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event ) {
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) { 
					touching = true;
				} 
				if (action == MotionEvent.ACTION_UP) {
					touching = false;
				}
				
				return false;
			}
		});

		game.startTimer();
	
		if ( game.adsEnabled) {
			CBrilliantSari.getController().showBanner(layout,true);
		}

	}

	/**
	 * Redeals the current question with a freshly drawn variant, in the grid only; the drop slot,
	 * lastMoveTime and mistakes stay as they are.
	 */
	public final void refreshGrid() {
				
				int level = game.levelIndex;
				int question = game.currentQuestion;
				
				// This reserves 15% of the height, not the 5% used in openQuestion, so the cards
				// come out smaller here.
				int cardSize = computeCardSize(game.layoutHelper.getScreenHeight() * 15 / 100);
				// Same 1-based lookup and random draw as in openQuestion.
				int rand = game.randomUtil.randomInRange(0, board[level-1][question-1].length -1);
				ShadowTile cards = board[level-1][question-1][rand];
				Integer [] puzzle = cards.options;
				Integer [] intPuzzle = new Integer[] {puzzle[0],puzzle[1],puzzle[2],puzzle[3]};		    
				
				BaseAdapter adp = adapter = new DragCardAdapter(CShadowLesson.this, 
						cards.tileId,
						intPuzzle, cardSize, cardSize);
		// The old cell views are cleared before the new adapter is set.
		LayoutCleaner.clear(gridView);

				gridView.setAdapter(adp);

			    adp.notifyDataSetChanged();
			    // Sets again the same item-click and touch listeners that openQuestion installs.
			    gridView.setOnItemClickListener(CShadowLesson.this);
			    gridView.setOnTouchListener(new View.OnTouchListener() {

					public boolean onTouch(View v, MotionEvent event) {
						int action = event.getActionMasked();
						if (action == MotionEvent.ACTION_DOWN) {
							touching = true;
						}
						if (action == MotionEvent.ACTION_UP) {
							touching = false;
						}

						return false;
					}
				});

	}

	@Override
	public Integer getQuestionIcon(int level, int question) {
		// Both arguments are 1-based: the level, then the question. getQuestionIcon(2, 3) reads
		// board[1][2].
		level--;
		question--;
		// Reads the first variant, whose tileId is the base tile given to buildCells, and maps it
		// to the display id stored there. E.g. (1, 11) reads board[0][10] and returns sh2_br5
		// rather than its tileId sh2_br3; with no entry, the tile id itself is returned.
		int value = board[level][question][0].tileId;
		
		if (displayIds.containsKey(value)) {
			return displayIds.get(value);
		}
		return value;
	}
	
}
