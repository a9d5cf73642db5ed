/*
 * Callbacks a drag-source view receives through one drag: start, enter, exit, drop and end. Each
 * gets the DropTarget, touch point, offsets, drag view and payload, and only onDrop returns a
 * boolean.
 */
package app.game;

import android.graphics.Rect;

import com.evlelor.tech.kids_brain_trainer.lib.CDragView;

public interface DragListener {

    void onDragStart(DropTarget source, int x, int y, int xOffset, int yOffset, final CDragView dragView, Object dragInfo);
    void onDragEnter(DropTarget source, int x, int y, int xOffset, int yOffset, CDragView dragView, Object dragInfo);
    void onDragExit(DropTarget source, int x, int y, int xOffset, int yOffset, CDragView dragView, Object dragInfo);
    boolean onDrop(DropTarget source, int x, int y, int xOffset, int yOffset, CDragView dragView, Object dragInfo);
    void onDragEnd(DropTarget source, int x, int y, int xOffset, int yOffset, CDragView dragView, Object dragInfo);
    /**
     * These four match methods that View already declares, so a View subclass implementing this
     * interface inherits them.
     */
    void getHitRect(Rect r);
    void getLocationOnScreen(int[] loc);
    int getLeft();
    int getTop();
}
