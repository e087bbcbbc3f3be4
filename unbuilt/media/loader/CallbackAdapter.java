/*
 * Adapts one target object to many callback interfaces: most methods cast the shared target field
 * to the type they need, so an instance only works for the methods that match what it was built
 * around. Media loading callbacks drive a MediaSourceImpl's retry counter, restart and error
 * fields. Track callbacks count down a TrackSet's pending preparations and then publish its
 * flattened groups. Measurement methods route events and log messages to diagnostics channels or
 * store consent values in an EnumMap. The type field is read only by toString, and otherwise
 * affects only which target the int constructor creates.
 */
package media.loader;

import pool.Pool;

import config.ConfigSource;

import media.Item;
import media.Request;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.datastore.preferences.protobuf.m_2;

import com.google.android.gms.internal.ads.Da;
import com.google.android.gms.internal.ads.O2;
import com.google.android.gms.internal.measurement.P1_2;

import java.io.IOException;
import java.net.BindException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracks.Track;
import tracks.TrackSet;

import release.AppContext;
import release.ReleaseState;

import measurement.AppMeasurementImpl;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.Diagnostics;
import measurement.EventSink;
import measurement.LogLevelMap;
import measurement.MeasurementCore;
import measurement.MeasurementService;

import chunk.ChunkHolder;
import chunk.ChunkLoadable;
import chunk.FatalLoadException;
import chunk.MediaSourceImpl;
import chunk.TaskRunnable;

import source.Selection;
import source.SelectionListener;
import source.TrackGroupArray;
import source.TrackListener;

import supplier.ObjectSupplier;

import upstream.LoadCallback;
import upstream.LoadErrorActions;
import upstream.Loadable;

import analytics.AnalyticsCallback;

import lifecycle.LifecycleCallback;

import tasks.LogEventTask;

import storage.EventDatabaseHelper;

import state.StateHolder;

import common.LogLevel;

public final class CallbackAdapter implements TrackListener, ObjectSupplier, EventSink, LoadCallback, SelectionListener, AnalyticsCallback, LifecycleCallback {
    /**
     * Read only by toString, where value 3 makes it treat target as a ConsentType EnumMap.
     */
    public final int type;
    /**
     * Receiver for every callback; if its runtime type does not match, the method that casts it
     * throws ClassCastException.
     */
    public Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Never returns normally.
    public static Builder create(ConfigSource source) {
        new P1_2(29);
        source.getClass();
        new HashMap();
        throw null;
    }

    @Override
    public void onLoadCompleted(Loadable ticket, long loadTaskId, long bytesLoaded) {
        ChunkLoadable callback = (ChunkLoadable) ticket;
        MediaSourceImpl context = (MediaSourceImpl) this.target;
        // While a seek is pending, the finished loadable is compared by reference with each
        // holder's entry, and only the first match is reset; session state is set to 1 whether or
        // not any holder matched.
        if (context.pendingSeekPositionUs() != 0) {
            int i = 0;
            while (true) {
                List<ChunkHolder> chunkList = context.holders;
                if (i < chunkList.size()) {
                    ChunkHolder activeTask = (ChunkHolder) chunkList.get(i);
                    if (activeTask.entry.loadable == callback) {
                        activeTask.reset();
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            context.session.state = 1;
            return;
        }
        // With no seek pending, a completed load starts a restart unless one is already running,
        // so a completion during a restart starts nothing new.
        if (!context.restarting) {
            MediaSourceImpl.restart(context);
        }
    }

    @Override
    public void onLoadCanceled(Loadable ticket, long loadTaskId, long lastOutTime, boolean alwaysMaxBitrate) {
    }

    @Override
    public Object get() {
        // Each call builds a new helper over the app context's Context; nothing is cached here.
        Context context = (Context) ((AppContext) this.target).context;
        int intValue = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public O2 onLoadError(Loadable callback, long value, long value1, IOException exception, int retryCount) {
        ChunkLoadable ticket = (ChunkLoadable) callback;
        MediaSourceImpl context = (MediaSourceImpl) this.target;
        // Before preparation the error is only recorded for later, and no retry is requested.
        if (!context.prepared) {
            context.loadException = exception;
        } else if (exception.getCause() instanceof BindException) {
            // Retries a failed bind a limited number of times.
            if (context.bindRetryCount++ < 3) {
                // The post-increment compares the old count, so counts 0, 1 and 2 retry and the
                // fourth bind failure (count 3) falls through to DONT_RETRY; the counter is not
                // reset here.
                return LoadErrorActions.RETRY;
            }
        } else {
            // Any other error after preparation becomes the playback error, built from the failed
            // URI, and is not retried.
            context.playbackException = new m_2(ticket.spec.uri.toString(), exception);
        }
        return LoadErrorActions.DONT_RETRY;
    }

    public void setError(m_2 wrappedException) {
        // Example: a FatalLoadException while no restart is running restarts the source and is not
        // stored; any other exception, or a fatal one during a restart, becomes the playback
        // error.
        boolean equals = wrappedException instanceof FatalLoadException;
        MediaSourceImpl source = (MediaSourceImpl) this.target;
        if (!equals || source.restarting) {
            source.playbackException = wrappedException;
        } else {
            MediaSourceImpl.restart(source);
        }
    }

    public void setIoError(String message, IOException exception) {
        // A null cause still yields an IOException with the message, so this method never sets
        // loadException to null.
        if (exception == null) {
            exception = new IOException(message);
        } else {
            exception = new IOException(message, exception);
        }
        ((MediaSourceImpl) this.target).loadException = exception;
    }

    @Override
    public void postUpdate() {
        MediaSourceImpl source = (MediaSourceImpl) this.target;
        // The update runs through the source's handler rather than inside this call.
        source.handler.post(new TaskRunnable(source, 1));
    }

    @Override
    public void logEvent(String protoId, String eventName, Bundle bundle) {
        // TextUtils.isEmpty also treats null as empty; with no app id the event is dropped, and an
        // error is logged only when a core exists; otherwise a LogEventTask holding this adapter
        // runs on the worker.
        if (TextUtils.isEmpty(protoId)) {
            MeasurementCore core = ((AppMeasurementImpl) this.target).core;
            if (core != null) {
                Diagnostics logger = core.logger;
                MeasurementCore.checkInitialized(logger);
                logger.error.f(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((AppMeasurementImpl) this.target).getScheduler().runOnWorker(new LogEventTask(this, protoId, eventName, bundle));
    }

    @Override
    public void onSelectionChanged(Selection selection) {
        Track track = (Track) selection;
        TrackSet trackSet = (TrackSet) this.target;
        // Reports the whole TrackSet to its callback, whichever track changed.
        trackSet.callback.onChanged(trackSet);
    }

    @Override
    public void resetReady() {
        ReleaseState event = (ReleaseState) this.target;
        // Writing pending inside event.lock makes the change visible to code that reads it under
        // the same lock.
        synchronized (event.lock) {
            event.pending = false;
        }
    }

    public DrmProvider getProvider(Request request) {
        // Throws NullPointerException when the request has no payload; otherwise the request has
        // no effect on the result, which is the shared NO_OP provider.
        request.payload.getClass();
        request.payload.getClass();
        return DrmProvider.NO_OP;
    }

    public void putStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    public void putConsentStatus(ConsentType type, int code) {
        ConsentStatus consentStatus;
        // Maps the code to a status: -30 TCF, -10 MANIFEST, 30 INITIALIZATION, -20 and 0 API, and
        // any other value, such as 10, UNSET; an existing entry for the type is replaced.
        switch (code) {
            case -30:
                consentStatus = ConsentStatus.TCF;
                break;
            case -20:
                consentStatus = ConsentStatus.API;
                break;
            case -10:
                consentStatus = ConsentStatus.MANIFEST;
                break;
            case 0:
                consentStatus = ConsentStatus.API;
                break;
            case 30:
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
            default:
                consentStatus = ConsentStatus.UNSET;
                break;
        }
        ((EnumMap) this.target).put(type, consentStatus);
    }

    public Diagnostics getLogger() {
        // Looks up the core for this service with both extra arguments null and checks that it is
        // initialized before returning its logger.
        Diagnostics logger = MeasurementCore.getInstance((Service) this.target, null, null).logger;
        MeasurementCore.checkInitialized(logger);
        return logger;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // Output is "1" followed by one symbol for each ConsentType in declaration order,
                // with missing types written as UNSET, so every type appears even when the map
                // lacks it.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.symbol);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void logByLevel(int level, String message, List<Object> details, boolean primary, boolean fallback) {
        Object channel;
        // The level goes through LogLevelMap first: mapped value 1 uses debug, 4 verbose, 2 the
        // error channels, 3 the warning channels, and any other value info.
        int index = LogLevelMap.levels[LogLevel.ordinal(level)];
        MeasurementService event = (MeasurementService) this.target;
        if (index == 1) {
            channel = event.getDiagnostics().debug;
        } else if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    channel = event.getDiagnostics().info;
                } else {
                    channel = event.getDiagnostics().verbose;
                }
            } else if (primary) {
                // In both the warning and error families, primary picks the service channel,
                // otherwise fallback false picks the internal one and fallback true the plain one;
                // e.g. mapped 2 with primary false and fallback true uses error.
                channel = event.getDiagnostics().serviceWarning;
            } else if (!fallback) {
                channel = event.getDiagnostics().internalWarning;
            } else {
                channel = event.getDiagnostics().warning;
            }
        } else if (primary) {
            channel = event.getDiagnostics().serviceError;
        } else if (!fallback) {
            channel = event.getDiagnostics().internalError;
        } else {
            channel = event.getDiagnostics().error;
        }
        // Only lists of one to three details are passed on; an empty list or one with four or more
        // sends the message alone, and the two-detail call puts the message last.
        int size = details.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    ((Da) channel).g(message);
                } else {
                    ((Da) channel).h(message, details.get(0), details.get(1), details.get(2));
                }
            } else {
                ((Da) channel).e(details.get(0), details.get(1), message);
            }
        } else {
            ((Da) channel).f(details.get(0), message);
        }
    }

    /**
     * Copies the entries into a fresh EnumMap, so later changes to the argument map do not reach
     * this adapter.
     */
    public CallbackAdapter(EnumMap enumMap) {
        this.type = 3;
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    public CallbackAdapter(int type) {
        this.type = type;
        // Type 3 breaks out to the EnumMap assignment below and 12 leaves target null; the default
        // label catches only values no case names, so its position before 13 and 14 does not
        // matter.
        switch (type) {
            case 3:
                break;
            case 10:
                this.target = new StateHolder();
                return;
            case 11:
                this.target = new SparseIntArray();
                return;
            case 12:
                return;
            default:
                this.target = new Object();
                return;
            case 13:
                this.target = new Pool(26, false);
                return;
            case 14:
                this.target = new CopyOnWriteArrayList();
                return;
        }
        this.target = new EnumMap(ConsentType.class);
    }

    public void finishBuild() {
        TrackSet trackSet = (TrackSet) this.target;
        // Each call counts down one pending preparation; groups are published only on the call
        // that brings the count to zero or below.
        trackSet.pendingPrepareCount--;
        if (trackSet.pendingPrepareCount > 0) {
            return;
        }
        // Two passes: the first sizes the array and the second copies groups in track order.
        // Example: tracks with 2 and 3 groups give 5 entries, positions 0-1 from the first track
        // and 2-4 from the second.
        int total = 0;
        for (Track track : trackSet.tracks) {
            track.ensurePrepared();
            total += track.groups.length;
        }
        Item[] added = new Item[total];
        int position = 0;
        for (Track track2 : trackSet.tracks) {
            track2.ensurePrepared();
            int groupCount = track2.groups.length;
            for (int index = 0; index < groupCount; index++) {
                track2.ensurePrepared();
                added[position] = track2.groups.get(index);
                position++;
            }
        }
        // trackGroups is set before onPrepared fires, so the callback can already read it.
        trackSet.trackGroups = new TrackGroupArray(added);
        trackSet.callback.onPrepared(trackSet);
    }

    // Counts the chunks needed for itemCount items with at most chunkSize items per chunk.
    public static int countChunks(int itemCount, int chunkSize) {
        // Example: 7 items with chunkSize 3 close chunks at items 3 and 6, leave count at 1, and
        // return 3; 0 items return 0.
        int count = 0;
        int chunks = 0;
        for (int index = 0; index < itemCount; index++) {
            count++;
            if (count == chunkSize) {
                chunks++;
                count = 0;
            } else if (count > chunkSize) {
                chunks++;
                count = 1;
            }
        }
        // A last, partly filled chunk counts too.
        if (count > 0) {
            return chunks + 1;
        }
        return chunks;
    }
}
