/*
 * Holds one device flag, computed once when the class loads, from the platform's manufacturer and
 * model strings.
 */
package media.loader;

import marker.Marker;

import util.Util;

public abstract class DeviceQuirks implements Marker {
    // True on Amazon devices of model AFTM or AFTB.
    public static final boolean IS_AFFECTED_AMAZON_DEVICE;

    static {
        // Matches are exact and case-sensitive; any other manufacturer leaves the flag false and
        // the model is not checked.
        boolean affected;
        if ("Amazon".equals(Util.manufacturer)) {
            String model = Util.model;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                affected = true;
            } else {
                affected = false;
            }
        } else {
            affected = false;
        }
        IS_AFFECTED_AMAZON_DEVICE = affected;
    }
}
