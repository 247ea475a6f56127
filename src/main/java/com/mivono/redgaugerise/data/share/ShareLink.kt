/*
 * Turns an ExportFile into a compact share link and back. encode serializes it to JSON,
 * raw-deflates the UTF-8 bytes and writes unpadded URL-safe Base64, and decode undoes those steps
 * in reverse order. url puts that payload in the d query parameter under a build or search import
 * path, and share sends the link through a chooser. envelopeFrom checks scheme, path and host
 * before decoding, and returns null on any mismatch or failure.
 */
package com.mivono.redgaugerise.data.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ExportFile
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.Deflater
import java.util.zip.Inflater
import kotlinx.serialization.json.Json

object ShareLink {
    const val ORIGIN = "https://share.example"
    private const val HOST = "share.example"
    private const val LEGACY_HOST = "legacy.example"
    private const val LEGACY_SLUG = "redgauge-rise"

    /**
     * Unknown keys are ignored so payloads carrying extra fields still decode; omitting defaults
     * and nulls shortens links, so decoding relies on the model's defaults to refill them.
     */
    private val CompactJson = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
        explicitNulls = false
        prettyPrint = false
    }

    /** Absolute https share URL for [file]. */
    fun url(file: ExportFile, locale: String = "en"): String {
        // Every type other than Build shares the search import path.
        val kind = if (file.type == ExportFile.FileType.Build) "builds/import" else "search/import"
        return "$ORIGIN/$locale/$kind?d=${encode(file)}"
    }

    fun encode(file: ExportFile): String {
        val json = CompactJson.encodeToString(ExportFile.serializer(), file)
        val deflated = deflateRaw(json.toByteArray(Charsets.UTF_8))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(deflated)
    }

    fun decode(payload: String): ExportFile {
        val compressed = Base64.getUrlDecoder().decode(payload)
        val json = inflateRaw(compressed).toString(Charsets.UTF_8)
        return CompactJson.decodeFromString(ExportFile.serializer(), json)
    }

    fun share(context: Context, file: ExportFile) {
        val kind = context.getString(
            if (file.type == ExportFile.FileType.Build) R.string.build_detail_title
            else R.string.search_title
        )
        val name = file.title?.trim()
        val header = if (name.isNullOrEmpty()) {
            context.getString(R.string.share_link_text_unnamed, kind)
        } else {
            context.getString(R.string.share_link_text, kind, name)
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Message is the header, a newline, then the link built with the default "en" locale.
            putExtra(Intent.EXTRA_TEXT, "$header\n${url(file)}")
        }
        // NEW_TASK allows starting the chooser from a non-activity context.
        context.startActivity(
            Intent.createChooser(send, null).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) },
        )
    }

    /** Parse a share URI back into an envelope, or null if it isn't one of ours or can't be decoded. */
    fun envelopeFrom(uri: Uri): ExportFile? {
        if (!uri.scheme.equals("https", ignoreCase = true)) return null
        val path = uri.path ?: return null
        if (!path.endsWith("/import")) return null
        val hostMatch = uri.host.equals(HOST, ignoreCase = true) ||
            (uri.host.equals(LEGACY_HOST, ignoreCase = true) && path.contains("/$LEGACY_SLUG/"))
        if (!hostMatch) return null
        val payload = uri.getQueryParameter("d") ?: return null
        // Bad Base64, corrupt deflate data or invalid JSON all become null here.
        return runCatching { decode(payload) }.getOrNull()
    }

    // Raw DEFLATE (nowrap): no zlib header or checksum.

    private fun deflateRaw(input: ByteArray): ByteArray {
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflater.setInput(input)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        // Each call fills at most 4096 bytes, so this loops until finish() has flushed all output.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        deflater.end()
        return out.toByteArray()
    }

    private fun inflateRaw(input: ByteArray): ByteArray {
        val inflater = Inflater(true)
        inflater.setInput(input)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            // Truncated input yields no output and needs more input while finished() stays false;
            // breaking here prevents an endless loop.
            if (n == 0 && inflater.needsInput()) break
            out.write(buffer, 0, n)
        }
        inflater.end()
        return out.toByteArray()
    }
}
