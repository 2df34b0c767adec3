/*
 * Streams the device log into an in-memory rolling window of recent lines, and can dump that
 * window to a file in app storage. readLogcat clears the log buffer and starts a logcat process on
 * a new thread. It filters lines by tag and age, and emits the window newest-first on the main
 * thread. collect subscribes once, storing each window in lastLines and pushing it to a
 * PublishSubject, which getLogsObservable serves after first replaying the stored snapshot.
 * getLogFile writes lastLines to the file, and stop cancels the subscription so collect can run
 * again.
 */
package hu.braderio.digicsekk.ui.debug

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayDeque
import java.util.Calendar

class LogCollector(val context: Context, val fileName: String = "logcat.txt") {
    /**
     * Window cap: once more than this many lines are held, the oldest are dropped, so at most 1501
     * remain.
     */
    val maxLines: Int = 1501
    var disposable: Disposable? = null
    private var logs: PublishSubject<List<LogCatLine>> = PublishSubject.create();
    var lastLines: List<LogCatLine> = listOf();

    private fun appendStringToFile(contents: String?) {
        val file = File(context.filesDir, fileName)

        val writer: FileWriter
        try {
            writer = FileWriter(file)
            contents?.let { writer.append(contents).appendLine() }
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    init {
        // Removes any file left by an earlier instance as soon as the collector is built.
        clearLogHolderFile()
    }
    private fun readLogcat(): Observable<List<LogCatLine>> {
        var process: Process? = null
        var bufferedReader: BufferedReader? = null
        var lines: ArrayDeque<LogCatLine> = ArrayDeque<LogCatLine>()
        return Observable.create<List<LogCatLine>> { emitter ->
            try {
                val calendar = Calendar.getInstance()
                // Cutoff ten minutes before now. Calendar is lenient by default, so a negative
                // minute rolls the hour back, e.g. 09:05 becomes 08:55.
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - 10)
                // Empties the log buffer and waits for that command to finish before reading, so
                // the stream starts from fresh entries.
                val clearProcess = Runtime.getRuntime().exec("logcat -c")
                try {
                    clearProcess.waitFor()
                } finally {
                    clearProcess.destroy()
                }
                process = ProcessBuilder().command(listOf("logcat")).start()
                // Disposing the subscription destroys the process, which ends the blocking
                // readLine loop.
                emitter.setCancellable { process?.destroy() }
                bufferedReader = BufferedReader(InputStreamReader(process!!.getInputStream()))

                var line = ""
                while (bufferedReader?.readLine()?.also { line = it } != null) {
                    val lineObject = LogCatLine(line)
                    // Skip untagged lines, noisy system tags and entries older than the cutoff
                    if (lineObject.tag.isEmpty() || lineObject.tag.matches(Regex("(?:^|(?<= ))(BtGatt|dalvik|Environment|DataRouter|FA|art|Wifi|ServiceManager|Atfwd|tnet|MDnsDS|Download|Bluetooth|slim|QSEECOMAPI|WVCdm|QC-time|sensors|nanohub|Drm|Babel|Dropbox|gsamlab|Cryptd|Vold|QC_|Conscrypt|Dns|sound|NetWork|OpenGL|TLog|GMPM|Microphone|Process|Dynamite|cr_|VideoCapabilities|libEGL|RenderThread|OpenGLRenderer|iGraphics|ConfigStore|HiTouch_HiTouchSensor|HwPhoneWindow|ViewRootImpl|InputMethodManager|FeatureFactory|FLTAG_FM|FLTAG_SFM|HwSplineOverScrollerExImpl|Settings|AudioManager|chatty|OverScrollerOptimization|libc|HiTouch_PressGestureDetector)(?:(?= )|\$)")) || lineObject.dateTime == null || lineObject.dateTime!!.after(calendar.time).not()) {
                        continue
                    }
                    lines.add(LogCatLine(line))
                    // Trims from the head, where the oldest lines sit.
                    while (lines.size > maxLines) {
                        lines.pollFirst()
                    }
                    // reversed() builds a new newest-first list, so later changes to the deque
                    // don't reach earlier emissions.
                    emitter.onNext(lines.reversed())
                }
            } catch (e: IOException) {
                // The error is signalled only while a subscriber is still attached.
                if (!emitter.isDisposed) {
                    emitter.onError(Throwable(e.message))
                }
            } finally {
                process?.destroy()
                bufferedReader?.close()
                emitter.onComplete()
            }
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun collect() {
        // Ignores repeat calls while a subscription is active; stop clears this guard.
        if (disposable != null) return;
        disposable = readLogcat()
                .doOnNext {
                    // Stored before publishing, so a later getLogsObservable call replays this
                    // window.
                    lastLines = it;
                    logs.onNext(lastLines)
                }
                .subscribe({

                },{

                })
    }


    fun getLogsObservable(): Observable<List<LogCatLine>> {
        // lastLines is read when this method is called, so subscribers first get that snapshot and
        // then every new window.
        return logs.startWith(lastLines);
    }

    private fun clearLogHolderFile() {
        File(context.filesDir, fileName).delete()
    }
    private fun writeStringToFile(contents: String?, callback: (file: File) -> Unit) {
        val file = File(context.filesDir, fileName)
        val writer: FileWriter
        try {
            // FileWriter without the append flag truncates, so the file holds only this dump.
            writer = FileWriter(file)
            try {
                contents?.let { writer.write(it)}
            } finally {
                writer.close()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }finally {
            // Runs in finally, so the callback gets the file even when writing failed; it may then
            // be partial or missing.
            callback.invoke(file)
        }
    }

    fun getLogFile(callback: (file: File) -> Unit) {
        // Each line's raw text, joined with newlines.
        return writeStringToFile(lastLines.joinToString("\n"){it.text}, callback)
    }

    fun stop() {
        disposable?.let {
            it.dispose()
            // Reset so collect can subscribe again.
            disposable = null
        }
    }
}
