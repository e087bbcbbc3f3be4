/*
 * Bundles many small callbacks behind one class: each instance holds a target object and an
 * integer kind, and each interface method casts the target to the type that method needs. Only
 * execute, apply and accept read kind; the other methods take the target's type from the method
 * being called. The database branches of execute commit their work only after every step in the
 * transaction succeeds, and kind 10 creates a kind 13 instance whose apply records the rows it is
 * handed. send posts gzip-compressed JSON and reduces the outcome to a status code, an optional
 * redirect URL and a wait time, while onCall routes string-named calls to the activity held as
 * target.
 */
package app.transport.cct

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.storage.StorageManager
import android.util.Log
import appinfo.AppInstance
import backend.HttpRequest
import backend.TransportBackend
import channel.CallHandler
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import collect.FixedList
import collect.FixedListView
import com.google.android.gms.internal.ads.Qc
import com.google.android.gms.internal.ads.y1_2
import com.google.android.gms.internal.measurement.P1_2
import com.galvofen.status.downloader.MainActivity
import components.Container
import components.Factory
import components.Qualified
import encoding.EncodingException
import events.EventTag
import extract.SampleOutput
import extract.SeiUtil
import format.Format
import format.TrackGroup
import heartbeat.HeartbeatConsumer
import heartbeat.HeartbeatController
import jsonwriter.EncoderConfig
import jsonwriter.JsonValueWriter
import loading.LoadTask
import logs.Logging
import media.SeiHolder
import metrics.ClientMetrics
import metrics.DropReason
import platform.UserAgentInfo
import reader.SeiConsumer
import readers.MetricsReader
import reply.Reply
import runtime.TransportContext
import scheduling.Uploader
import scheduling.WorkInitializer
import selection.ChoiceFactory
import selection.SelectionParams
import selection.TrackChoice
import session.IndexedFunction
import session.SessionEvent
import session.SessionEvents
import source.LoadData
import store.CursorFunction
import store.SqliteEventStore
import sync.CriticalSection
import transform.Transformer
import util.Consumer
import util.ParsableBytes
import v4.ResultCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class WrapperTask : Consumer, Factory, SeiConsumer, ScoreProvider, Transformer, CriticalSection, CursorFunction,
    CallHandler, ChoiceFactory {
    /**
     * Branch selector read by execute (9, 10, 11, otherwise the work-initializer branch), apply
     * (8, otherwise the drop recorder) and accept (0, otherwise load info); getScore, consume,
     * createChoices, send, create and onCall ignore it.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen behaviour acts on; each method casts it without a check, so a mismatched
     * kind and target fails with a ClassCastException when the method is called.
     */
    @JvmField
    val target: Any?

    constructor(context: DispatchContext, tag: EventTag) {
        // Kind 0 makes accept copy this tag onto the event target; the context argument is not
        // stored.
        kind = 0
        target = tag
    }

    constructor(context: DispatchContext, loadData: LoadData, task: LoadTask, error: IOException, flag: Boolean) {
        // Kind 1 stores only the task, whose info accept later copies; the other arguments are not
        // kept.
        kind = 1
        target = task
    }

    /**
     * General form used for every other kind, such as the kind 13 drop recorder built inside
     * execute.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Runs one storage or scheduling job chosen by kind; the database branches commit only after
     * every statement succeeds, so an exception leaves the tables unchanged.
     */
    override fun execute(): Any? {
        val o = target
        when (kind) {
            9 -> {
                val store = o as SqliteEventStore
                // Accumulator handed to MetricsReader with the map while it walks the
                // dropped-event rows.
                val qc = Qc(25)
                qc.B = null
                qc.C = ArrayList<Any?>()
                qc.D = null
                qc.E = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics = try {
                    // The cursor is closed by tryWithCursor, and the reader's result is cast to
                    // ClientMetrics, so a reader returning another type throws before the commit.
                    val result = SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), MetricsReader(store, map, qc, 4)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            10 -> {
                val store = o as SqliteEventStore
                // Events older than the configured maximum age are expired: with a clock at
                // 1,000,000 ms and a maximum age of 600,000 ms, the cutoff is 400,000 and every
                // row stamped below it is removed.
                val cutoff = store.clock.getTime() - store.config.maxAgeMillis
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Before deleting, the rows about to go are counted per transport name and
                    // handed to a kind 13 instance, which records each count as a MESSAGE_TOO_OLD
                    // drop.
                    SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ), WrapperTask(store, 13)
                    )
                    // Uses the same cutoff argument as the count query inside one transaction, so
                    // the recorded drops and the deleted rows come from the same filter; the
                    // returned value is the number of deleted rows.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            11 -> {
                val store = (o as Uploader).store as SqliteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clears the stored drop counts and stamps the upload time together, so a
                    // failure in either statement leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = o as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                for (context in (initializer.store as SqliteEventStore).runInTransaction(IndexedFunction(5)) as Iterable<TransportContext>) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kind 8 serializes a session event; any other kind treats the argument as a cursor of (count,
     * transport name) rows from the kind 10 query.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            8 -> {
                val event = o as SessionEvent
                val s = SessionEvents.encoder.encode(event)
                // This log line is fixed text and does not depend on the event passed in.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                return s.toByteArray(Charsets.UTF_8)
            }
            else -> {
                val cursor = o as Cursor
                val store = target as SqliteEventStore
                // An empty cursor records nothing; each row adds its count under the transport
                // name in column 1.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordLogDrop(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }
        }
    }

    /**
     * Scores a codec for a format as 1 or 0: it is 1 only if the codec's MIME type equals the
     * format's own or the alternative that CodecUtil derives, and isFormatSupported also returns
     * true. For example, a codec with the matching type that rejects the format still scores 0.
     */
    override fun getScore(o: Any?): Int {
        val codecInfo = o as CodecInfo
        val format = target as Format
        val mimeType = format.mimeType
        val codecMimeType = codecInfo.mimeType
        return if ((if (!codecMimeType.equals(mimeType) && !codecMimeType.equals(CodecUtil.alternativeMimeType(format))) 0 else 1) == 0 ||
            !codecInfo.isFormatSupported(format, false)
        ) 0 else 1
    }

    /**
     * The target type is fixed by the constructor used: kind 0 stores an EventTag and kind 1 a
     * LoadTask.
     */
    override fun accept(o: Any?) {
        val eventTarget = o as EventTarget
        when (kind) {
            0 -> {
                eventTarget.tag = target as EventTag
                return
            }
            else -> {
                eventTarget.loadInfo = (target as LoadTask).info
                return
            }
        }
    }

    override fun consume(timeUs: Long, data: ParsableBytes) {
        @Suppress("UNCHECKED_CAST")
        SeiUtil.consume(timeUs, data, (target as SeiHolder).outputs as Array<SampleOutput>)
    }

    /**
     * Builds one TrackChoice per track in the group, pairing track i with supports[i], so supports
     * must have at least group.length entries; an empty group gives an empty list.
     */
    override fun createChoices(rendererIndex: Int, group: TrackGroup, supports: IntArray): FixedListView {
        val builder = FixedList.builder()
        for (index in 0 until group.length) {
            val support = supports[index]
            val params = target as SelectionParams
            builder.add(TrackChoice(rendererIndex, group, index, params, support))
        }
        return builder.build()
    }

    @Throws(IOException::class)
    fun send(o: Any?): y1_2 {
        val request = o as HttpRequest
        val backend = target as TransportBackend
        val url = request.url
        val tag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the Location branch at the end
        // of this method.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream before the response is read writes the gzip trailer; an
            // incomplete body would otherwise be sent.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val payload = request.payload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    val jsonWriter = JsonValueWriter(
                        writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls
                    )
                    jsonWriter.add(payload)
                    jsonWriter.finish()
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return y1_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return y1_2(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return y1_2(400, null, 0L)
        } catch (e: IOException) {
            Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return y1_2(400, null, 0L)
        }
        // Only the write phase is inside the try block, so an IOException thrown while reading the
        // response escapes to the caller.
        val responseCode = connection.responseCode
        val statusTag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Logging.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Any status other than 200 and the three redirect codes returns at once with no URL and a
        // zero wait.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return y1_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                responseStream.use {
                    // Only waitMillis is taken from the parsed response and returned with the 200
                    // status.
                    val waitMillis = UploadResponse.fromJson(BufferedReader(InputStreamReader(it))).waitMillis
                    return y1_2(responseCode, null, waitMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // For the redirect codes the Location header becomes the returned URL, with a zero wait.
        return y1_2(responseCode, URL(location), 0L)
    }

    /**
     * Builds a HeartbeatController from the container; the stored Qualified key selects which
     * Executor it receives.
     */
    override fun create(container: Container): Any? {
        return HeartbeatController(
            container.get(Context::class.java) as Context,
            (container.get(AppInstance::class.java) as AppInstance).getKey(),
            container.setOfProvider(Qualified.of(HeartbeatConsumer::class.java)),
            container.getProvider(UserAgentInfo::class.java),
            container.getQualified(target as Qualified) as Executor
        )
    }

    /**
     * Dispatches on the string read from the call; a null string or a name not listed below falls
     * through to notImplemented.
     */
    override fun onCall(call: P1_2, result: Reply) {
        val method = call.B as String?
        if (method != null) {
            val activity = target as MainActivity
            val args = call.C_3
            when (method) {
                "access_wa" -> {
                    // The callback is stored before the picker is launched so that the activity
                    // result can later complete this reply; on API levels below 30 it is still
                    // stored, but the reply fails at once.
                    activity.accessCallback = ResultCallback(result, 1)
                    if (Build.VERSION.SDK_INT >= 30) {
                        val systemService = activity.getSystemService("storage")
                        val primaryStorageVolume = (systemService as StorageManager).primaryStorageVolume
                        val intent = primaryStorageVolume.createOpenDocumentTreeIntent()
                        intent.putExtra("android.provider.extra.INITIAL_URI", activity.waInitialUri)
                        // Request code 111 is shared with access_wab, so the stored callback
                        // decides which reply gets the picked tree.
                        activity.startActivityForResult(intent, 111)
                        return
                    }
                    result.error(null, "UNSUPPORTED_PLATFORM", "Android 11 or later required.")
                    return
                }
                "queryAll" -> {
                    val list = ArrayList<Any?>()
                    // The results for both package names go into one list, first package first.
                    list.addAll(activity.queryPackage("com.whatsapp"))
                    list.addAll(activity.queryPackage("com.whatsapp.w4b"))
                    result.success(list)
                    return
                }
                "access_wab" -> {
                    activity.accessCallback = ResultCallback(result, 2)
                    if (Build.VERSION.SDK_INT >= 30) {
                        val systemService = activity.getSystemService("storage")
                        val primaryStorageVolume = (systemService as StorageManager).primaryStorageVolume
                        val intent = primaryStorageVolume.createOpenDocumentTreeIntent()
                        intent.putExtra("android.provider.extra.INITIAL_URI", activity.wabInitialUri)
                        activity.startActivityForResult(intent, 111)
                        return
                    }
                    result.error(null, "UNSUPPORTED_PLATFORM", "Android 11 or later required.")
                    return
                }
                "get_wab_statuses" -> {
                    // Uses the first call argument as the location string to list; fewer than one
                    // argument throws.
                    result.success(activity.getStatuses((args as ArrayList<*>)[0].toString()))
                    return
                }
                "hasAccessWa" -> {
                    result.success(activity.hasAccess(activity.waStatusUri))
                    return
                }
                "hasAccessWaB" -> {
                    result.success(activity.hasAccess(activity.wabStatusUri))
                    return
                }
                "get_wa_statuses" -> {
                    result.success(activity.getStatuses((args as ArrayList<*>)[0].toString()))
                    return
                }
                "getFiles" -> {
                    // This branch needs API 29, unlike the access branches, which need 30.
                    if (Build.VERSION.SDK_INT >= 29) {
                        activity.filesCallback = ResultCallback(result, 0)
                        val systemService = activity.application.getSystemService("storage")
                        val intent = (systemService as StorageManager).primaryStorageVolume
                            .createOpenDocumentTreeIntent()
                        val parcelableExtra = intent.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI")
                        // Reads the default initial URI the platform put on the picker intent,
                        // swaps "/root/" for "/tree/" and appends a fixed encoded subpath, so the
                        // picker opens at that folder.
                        val initialUri = (parcelableExtra as Uri).toString()
                        intent.putExtra(
                            "android.provider.extra.INITIAL_URI",
                            Uri.parse(
                                initialUri.replace("/root/", "/tree/") +
                                    "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                            )
                        )
                        intent.putExtra("android.provider.extra.SHOW_ADVANCE", true)
                        // Request code 343 separates this result from the 111 access requests, and
                        // the reply is delivered through filesCallback.
                        activity.startActivityForResult(intent, 343)
                        return
                    }
                    result.error(null, "UNSUPPORTED_PLATFORM", "Android Q or later required.")
                    return
                }
                else -> {}
            }
        }
        result.notImplemented()
    }
}
