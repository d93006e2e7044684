package app.editor;

/**
 * Receives the color int picked in the line color picker; nothing here limits its range.
 */
public interface ProgressCallback {
    void onProgress(int color);
}
