/*
 * An IOException that carries a numeric error code along with its cause.
 */
package media.loader;

import java.io.IOException;

public final class CodedException extends IOException {
    public final int errorCode;

    public CodedException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
