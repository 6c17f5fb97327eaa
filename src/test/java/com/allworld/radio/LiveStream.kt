/*
 * Test-only audio setup for playback. LiveStream serves endless mono 16-bit WAV from a local HTTP
 * server, and RealTimeAudioTrack is a Robolectric shadow that paces AudioTrack like real hardware.
 * Together they let a media player buffer, play, pause and switch stations against a source that
 * behaves like a live one. Each stream request runs on a pooled thread until the client leaves, a
 * minute passes or close is called.
 */
package com.allworld.radio

import android.media.AudioTrack
import com.sun.net.httpserver.HttpServer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** An endless WAV stream, cut after a minute, on 127.0.0.1 (like an internet radio); other paths are 404. */
class LiveStream : AutoCloseable {
    /**
     * Samples per second. At 16-bit mono the byte rate is rate * 2.
     */
    private val rate = 8000
    private val stop = AtomicBoolean(false)
    /**
     * Port 0 picks a free port, and url reads it back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            if (!ex.requestURI.path.endsWith(".wav")) {
                ex.sendResponseHeaders(404, -1)
                ex.close()
                return@createContext
            }
            ex.responseHeaders.add("Content-Type", "audio/wav")
            // Length 0 selects chunked transfer, so no end is announced, as with a live stream.
            ex.sendResponseHeaders(200, 0)
            // When a client disconnects, a write throws, and the catch just ends this exchange.
            try {
                ex.responseBody.use { out ->
                    out.write(header())
                    // as fast as the player reads
                    val chunk = ByteArray(rate * 2)
                    // Each chunk is one second of zeroed samples. Writes block while the client is
                    // not reading, so the loop runs at the reader's pace.
                    val end = System.currentTimeMillis() + 60_000
                    while (!stop.get() && System.currentTimeMillis() < end) out.write(chunk)
                }
            } catch (_: IOException) {
            }
        }
        // A cached pool gives every open stream its own thread, so one long-running response does
        // not hold up another station's request.
        executor = Executors.newCachedThreadPool()
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    private fun header() = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The RIFF and data sizes are set near Int.MAX_VALUE, so a reader sees a very long file
        // instead of an end.
        put("RIFF".toByteArray()).putInt(Int.MAX_VALUE - 28).put("WAVE".toByteArray())
        // The fmt chunk is 16 bytes: PCM format 1, one channel, 8000 Hz, byte rate 16000, block
        // align 2 and 16 bits per sample.
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        put("data".toByteArray()).putInt(Int.MAX_VALUE - 64)
    }.array()

    override fun close() {
        // stop ends any running write loop, and server.stop(0) shuts down without waiting.
        stop.set(true)
        server.stop(0)
    }
}

/**
 * Robolectric's audio track plays audio the moment it is written, even while paused: then a paused
 * player holds no pending audio and stays buffering. This one plays 16-bit audio in real time from
 * a buffer of its size, like a device's.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    /**
     * The shadowed track, read for its play state, sample rate, channel count and buffer size.
     */
    @RealObject private lateinit var track: AudioTrack
    /**
     * Frames accepted since the last flush.
     */
    private var written = 0L
    /**
     * Nanoseconds spent playing. They are added up each time the head position is read.
     */
    private var playedNanos = 0L
    private var last = System.nanoTime()

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = System.nanoTime()
        // Time counts only while the track is playing, so a paused track's head stops and its
        // written audio stays pending.
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedNanos += now - last
        last = now
        // Frames played equal microseconds × sampleRate / 1 000 000, capped at written so the head
        // never passes the data. For example, 0.5 s at 8000 Hz gives 4000 frames, or 3000 if only
        // 3000 were written.
        return minOf(written, playedNanos / 1000 * track.sampleRate / 1_000_000).toInt()
    }

    @Implementation
    override fun native_write_native_bytes(data: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
        val frame = track.channelCount * 2
        // Free space in frames is the buffer size minus the unplayed frames (written − head), and
        // it is turned into bytes. For example, a buffer of 4000 frames with 4000 written and a
        // head at 1000 leaves 1000 frames, which is 2000 bytes in mono.
        val room = (track.bufferSizeInFrames - written + getPlaybackHeadPosition()) * frame
        // The write is cut to that room, so a full buffer accepts nothing until playback frees
        // space. Only the bytes actually written are counted.
        val bytes = super.native_write_native_bytes(data, position, minOf(size.toLong(), room).toInt(), format, blocking)
        written += bytes / frame
        return bytes
    }

    @Implementation
    override fun flush() {
        super.flush()
        // Flush drops pending audio, so both counters restart from zero.
        written = 0
        playedNanos = 0
    }
}
