/*
 * Fans load and format events out to registered media source listeners. Each public dispatch
 * method packs its arguments into a MediaLoadData, with times passed through Util.usToMs, wraps
 * that in an event object that also receives this dispatcher, and hands it to dispatchEvent.
 * dispatchEvent routes one CallbackTask per listener through that listener's own handler. The
 * window index and period id are fixed at construction. dispatchLoadStarted and
 * dispatchLoadErrorDefault fill the format fields with defaults and delegate to the full methods.
 */
package media.loader;

import callbacks.CallbackTask;

import events.DownstreamEvent;

import media.Format;

import source.ErrorEvent;
import source.ListenerHolder;
import source.LoadEvent;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

import util.Event;
import util.Util;

import data.MediaLoadData;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    /**
     * The list passed in is held by reference, not copied, so changes made through it reach later
     * dispatches.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex,
                    MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void dispatchEvent(Event event) {
        // The copy-on-write iterator walks a snapshot, so listeners added or removed during a
        // dispatch do not affect this pass and no ConcurrentModificationException can occur.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder componentListenerCompat = (ListenerHolder) it.next();
            Object eventListener = componentListenerCompat.listener;
            // Each listener is reached through its own handler via Util.postOn, not called
            // directly here.
            Util.postOn(componentListenerCompat.handler, new CallbackTask(event, 24, eventListener));
        }
    }

    public void dispatchDownstreamFormatChanged(int trackType, Format format, int trackFormat, Object trackSelectionData, long mediaTimeUs) {
        // Only mediaTimeUs is converted; the end time is the fixed value -9223372036854775807,
        // passed as is.
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, format, trackFormat, trackSelectionData, Util.usToMs(mediaTimeUs), -9223372036854775807L);
        dispatchEvent(new DownstreamEvent(this, 9, mediaLoadData));
    }

    public void dispatchLoadCompleted(MediaSourceEventListener eventListener,
                                      int trackFormat,
                                      int trackSelectionReason,
                                      Format format,
                                      int trackSelectionData,
                                      Object obj,
                                      long startMinute,
                                      long endMinute) {
        // Both bounds pass through usToMs, as in every full dispatch method here.
        MediaLoadData mediaLoadData = new MediaLoadData(trackFormat, trackSelectionReason, format,
                trackSelectionData, obj, Util.usToMs(startMinute), Util.usToMs(endMinute));
        // The last LoadEvent argument sets the kind: 2 here, 1 for canceled and 0 for the event
        // that dispatchLoadFinished sends, which dispatchLoadStarted sends too.
        dispatchEvent(new LoadEvent(this, eventListener, mediaLoadData, 2));
    }

    public void dispatchLoadStarted(MediaSourceEventListener eventListener, int i) {
        // Delegates with selection reason -1, no format, data 0, no object and
        // -9223372036854775807 for both times, which dispatchLoadFinished then passes through
        // usToMs like any other time.
        dispatchLoadFinished(eventListener, i, -1, (Format) null, 0, (Object) null,
                -9223372036854775807L, -9223372036854775807L);
    }

    public void dispatchLoadCanceled(MediaSourceEventListener eventListener, int trackFormat, int trackSelectionReason, Format format, int trackSelectionData, Object obj, long startMinute, long endMinute) {
        MediaLoadData mediaLoadData = new MediaLoadData(trackFormat, trackSelectionReason, format,
                trackSelectionData, obj, Util.usToMs(startMinute), Util.usToMs(endMinute));
        // Same packing as dispatchLoadCompleted; only the LoadEvent kind differs.
        dispatchEvent(new LoadEvent(this, eventListener, mediaLoadData, 1));
    }

    public void dispatchLoadError(MediaSourceEventListener eventListener,
                                  int trackFormat,
                                  int trackSelectionReason,
                                  Format format,
                                  int trackSelectionData,
                                  Object obj,
                                  long startMinute,
                                  long endMinute,
                                  IOException ioException,
                                  boolean wasCanceled) {
        MediaLoadData mediaLoadData = new MediaLoadData(trackFormat, trackSelectionReason, format,
                trackSelectionData, obj, Util.usToMs(startMinute), Util.usToMs(endMinute));
        // The exception and the wasCanceled flag travel in a separate ErrorEvent, not in a
        // LoadEvent kind.
        dispatchEvent(new ErrorEvent(this, eventListener, mediaLoadData, ioException, wasCanceled));
    }

    public void dispatchLoadErrorDefault(MediaSourceEventListener eventListener, int i, IOException ioException, boolean wasCanceled) {
        // Uses the same defaults as dispatchLoadStarted and adds the exception and the cancel
        // flag.
        dispatchLoadError(eventListener, i, -1, (Format) null, 0, (Object) null,
                -9223372036854775807L, -9223372036854775807L, ioException, wasCanceled);
    }

    public void dispatchLoadFinished(MediaSourceEventListener eventListener,
                                     int trackFormat,
                                     int trackSelectionReason,
                                     Format format,
                                     int trackSelectionData,
                                     Object obj,
                                     long startMinute,
                                     long endMinute) {
        MediaLoadData mediaLoadData = new MediaLoadData(trackFormat, trackSelectionReason, format,
                trackSelectionData, obj, Util.usToMs(startMinute), Util.usToMs(endMinute));
        dispatchEvent(new LoadEvent(this, eventListener, mediaLoadData, 0));
    }
}
