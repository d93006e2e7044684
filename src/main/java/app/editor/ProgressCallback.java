package app.editor;

/**
 * Receives progress as an int percentage; nothing here limits its range.
 */
public interface ProgressCallback {
    void onProgress(int percent);
}
