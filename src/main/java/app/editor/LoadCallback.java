/*
 * Callback pair for a load: onSuccess carries no data, and onError receives the exception.
 */
package app.editor;

public interface LoadCallback {
    void onSuccess();

    void onError(Exception e);
}
