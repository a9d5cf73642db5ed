/*
 * Runs the overridable init from the constructor, before any subclass field initializers.
 */
package app.game;

public class InitBase {
    public InitBase(){
        init();
    }
    public void init(){}
}
