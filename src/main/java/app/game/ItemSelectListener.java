/*
 * Callback that receives the position of the chosen item.
 */
package app.game;

 public interface ItemSelectListener {
    void onItemSelected(int pos);

}
