/*
 * Has no methods; VideoPlayer.captureFrame takes it as a parameter.
 */
package app.player;

public interface SnapshotCallback {
}
