/*
 * Sends a file as an image/jpg OkHttp request body and reports upload progress as a percentage to
 * a listener on the main thread. writeTo copies the file in chunks of DEFAULT_BUFFER_SIZE bytes
 * and posts a ProgressUpdater for each chunk.
 */
package com.bravilio.data

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(val file: File, val listener: UploadCallbacks) : RequestBody() {
    private var oldUploaded: Long = 0L

    override fun contentType(): MediaType? {
        return "image/jpg".toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val totalFileLength = file.length()
        // Reset here so that every call to writeTo starts counting from zero.
        oldUploaded = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = file.inputStream()
        try {
            var progressAndUpload: Long = 0
            var read = inputStream.read(buffer)
            val handler = Handler(Looper.getMainLooper())

            while (read != -1) {
                // The posted count leaves out the chunk about to be written. For a 5000-byte file
                // the reads are 2048, 2048 and 904 bytes, so ProgressUpdater reports 0, 41 and 82
                // percent. An empty file returns -1 on the first read and posts nothing.
                handler.post(ProgressUpdater(oldUploaded, totalFileLength))
                progressAndUpload += read.toLong()
                sink.write(buffer, 0, read)
                read = inputStream.read(buffer)
                oldUploaded = progressAndUpload
            }
        } finally {
            inputStream.close()
        }
    }

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
    }

    private inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) : Runnable {
        override fun run() {
            val percentage = Math.ceil(100 * mUploaded.toDouble() / mTotal).toInt()
            listener.onProgressUpdate(percentage)
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
