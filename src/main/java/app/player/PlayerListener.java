/*
 * Callbacks that VideoPlayer uses to report its state codes, completion, errors, position,
 * duration and buffered percent.
 */
package app.player;

public interface PlayerListener {
    void onStateChanged(int newState);
    void onCompletion();
    void onError(String message);
    void onProgress(long position);
    void onDuration(long duration);
    void onBuffering(int i);
}
