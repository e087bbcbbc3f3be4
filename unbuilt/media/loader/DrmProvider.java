/*
 * Defines how a player gets DRM sessions and crypto types for formats; both release hooks default
 * to doing nothing, and NO_OP is one shared instance.
 */
package media.loader;

import media.Format;

import android.os.Looper;

import player.PlayerHandle;

import session.DrmSession;

public interface DrmProvider {
    NoOpDrmProvider NO_OP = new NoOpDrmProvider();

    default void onSessionReleased() {
    }

    default void release() {
    }

    DrmSession acquireSession(EventDispatcher eventDispatcher, Format format);

    void prepare(Looper looper, PlayerHandle playerHandle);

    int getCryptoType(Format format);
}
