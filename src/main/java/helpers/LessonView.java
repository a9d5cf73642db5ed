/*
 * Implementers supply both steps; neither step takes arguments or returns a result.
 */
package helpers;

/**
 * An action of the lesson screen: execute does the work, onClose follows it.
 */
public interface LessonView {
    void execute();

    void onClose();
}
