/*
 * Image capture and upload helpers. `createCameraIntent` creates a temp file, exposes it through
 * FileProvider and launches a chooser that offers gallery apps plus the camera writing into that
 * file. It returns the file's URI, which the caller must keep, because with `EXTRA_OUTPUT` the
 * camera stores the photo there. `imageLocalToBitmap` then decodes a content URI, and
 * `createRequestBody` compresses the bitmap to JPEG for an OkHttp upload.
 */
package com.bravilio.featureGlobal.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.bravilio.featureGlobal.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FileUtils {
    companion object {
        /**
         * Returns null and launches nothing when the temp file cannot be created.
         */
        fun createCameraIntent(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>): Uri? {
            var photoURI: Uri? = null
            try {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val photoFile: File = createImageFile(activity)
                // The authority string has to match the FileProvider authority declared for the
                // app, or no URI can be built.
                photoURI = FileProvider.getUriForFile(
                    activity,
                    "com.bravilio.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // pick image from gallery
                var pickIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )

                // chooser for the gallery, with the output intent offered as an initial choice
                val takePicture = Intent.createChooser(
                    pickIntent,
                    activity.getString(R.string.choose_resource)
                )
                // `EXTRA_INITIAL_INTENTS` adds the camera capture as an extra entry beside the
                // gallery apps in the chooser.
                takePicture.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(takePictureIntent)
                )
                resultLauncher.launch(takePicture)
            } catch (e: IOException) {
                Log.d("WAD", "catch create image file")
            }
            return photoURI
        }

        @Throws(IOException::class)
        fun createImageFile(activity: Activity?): File {
            // `createTempFile` adds a unique suffix before ".jpg", so two calls in the same second
            // still get distinct files.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            // With a null activity, or a null external files dir, the directory is null and the
            // file goes to the JVM default temp directory.
            return File.createTempFile(
                imageFileName, ".jpg", activity?.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )
            )
        }

        fun imageLocalToBitmap(context: Context, uri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // ImageDecoder exists only from API 28, so older releases use the deprecated
                // MediaStore call; an IOException leaves the result null.
                bitmap = if (Build.VERSION.SDK_INT < 28) {
                    MediaStore.Images.Media.getBitmap(
                        context.contentResolver,
                        uri
                    )
                } else {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
            } catch (e: IOException) {
                Log.d("WAD", "catch : $e")
            }
            return bitmap
        }

        fun createRequestBody(bitmap: Bitmap): RequestBody {
            val bos = ByteArrayOutputStream()
            // Quality 85 on a 0–100 scale trades some detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos)
            val bitmapdata = bos.toByteArray()
            // Offset 0 with the full byte count sends the whole compressed image.
            return bitmapdata.toRequestBody(
                "image/jpg".toMediaTypeOrNull(), 0,
                bos.toByteArray().size
            )
        }
    }
}
