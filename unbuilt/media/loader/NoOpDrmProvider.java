/*
 * Supports no protected content: formats without DRM data get no session and crypto type 0, and
 * formats with it get type 1.
 */
package media.loader;

import media.Format;

import android.os.Looper;

import player.PlayerHandle;

import session.DrmSession;

public final class NoOpDrmProvider implements DrmProvider {
    @Override
    public final DrmSession acquireSession(EventDispatcher eventDispatcher, Format format) {
        // A format with DRM data gets a session built around a CodedException with code 6001 and a
        // DrmError cause.
        if (format.drmInitData == null) {
            return null;
        }
        return new DrmSession(new CodedException(new DrmError(), 6001));
    }

    @Override
    public final void prepare(Looper looper, PlayerHandle playerHandle) {
    }

    @Override
    public final int getCryptoType(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }
}
