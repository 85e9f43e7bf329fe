package yf;

/**
 * Told when the user drags the bars of a chart sideways: the new offset and the largest one.
 */
public interface DragListener {
    void onDrag(float offsetX, float maxOffsetX);
}
