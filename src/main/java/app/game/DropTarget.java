/*
 * A drop zone that reports whether it accepts drops, toggles highlighting and exposes an id.
 */
package app.game;

import android.view.View;

public interface DropTarget {

    boolean canAcceptDrop();

    void setHighlighted(View view, boolean isHighlighted);
    int  getDropId();


}
