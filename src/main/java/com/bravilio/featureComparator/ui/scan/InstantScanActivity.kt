/*
 * Runs a camera screen that takes a picture, turns it upright, crops and compresses it, uploads
 * it, and shows the recognized product in an InstantProductFragment. onCreate reads the applink
 * scan id, the panonceau and merchantId extras, requests the base config, and sets up the camera
 * once permission is granted. A shot flows through onPictureTaken, checkPosition,
 * pictureTreatment, bitmapToFile and sendPictureTaken, so the upload starts before the user
 * presses validate. The upload observer and validate share pictureSendingValue,
 * pictureSendingError and isValidate, and whichever of the two finishes second displays the
 * outcome. retry, onBackPressed and onDismiss clear that state and return to the camera view.
 */
package com.bravilio.featureComparator.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope

import coil.load

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.callback.ScanCallback
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.ActivityInstantScanBinding
import com.bravilio.featureComparator.di.appModuleInstant
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.ui.view.InstantActivity
import com.bravilio.featureComparator.ui.view.TorchViewComparator
import com.bravilio.featureComparator.viewmodels.InstantScanViewModel
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.result.ErrorMessage
import com.bravilio.models.result.ResultWrapper
import com.bravilio.models.scan.Comparator
import com.bravilio.models.scan.CreateScanPayload
import com.bravilio.utils.CropScan
import com.bravilio.utils.ScanContext
import com.bravilio.utils.compress
import com.bravilio.utils.generateRandomString

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

/**
 * Implements ScanCallback so that the product fragment, which receives this activity as its
 * callback, reports its dismissal through onDismiss.
 */
class InstantScanActivity : InstantActivity(), ScanCallback {

    /**
     * Assigned in onCreate before any listener is attached, so every view method relies on
     * onCreate having run.
     */
    lateinit var binding: ActivityInstantScanBinding

    private val instantScanViewModel: InstantScanViewModel by viewModel()

    lateinit var splitInstallManager: SplitInstallManager

    /* Private properties */

    private var scanContext: ScanContext = ScanContext.MAIN
    /**
     * When null, sendPictureTaken falls back to 0.0 for both latitude and longitude in the
     * payload.
     */
    private var userLoc: BraviLioLocation? = null
    /**
     * Set only when the extras contain the key, so an absent id stays null rather than taking the
     * getInt default of 0.
     */
    private var merchantId: Int? = null

    /**
     * Passed to getConfigLiveData, and it stays null when the extra is absent or blank.
     */
    private var panonceau: String? = null

    /**
     * Created when the activity is constructed, so the request in onCreate can use it directly.
     */
    private var rxPermissions = RxPermissions(this)
    private var hasCameraPermission = false

    /**
     * If non-null when camera permission is granted, its image is previewed and sent through
     * pictureTreatment as a non-camera picture.
     */
    private var imageUri: Uri? = null

    /**
     * Taken from the applink path, and when set, getScan runs after the base config loads
     * successfully.
     */
    private var scanId: String? = null


    /* Public properties */
    private var pictureTaken: Bitmap? = null
    /**
     * Regenerated on every shot, and the same name is used for the cache file, the filesDir file,
     * the payload image and the upload call.
     */
    var scanFilename: String = generateRandomString() + ".jpg"
    /**
     * True once the user validates, which lets the upload observer show the result directly
     * instead of only storing it.
     */
    var isValidate = false

    /**
     * At most one of these two result slots is set by the upload observer, and
     * showPreviewAfterSending reads them to decide what to show.
     */
    var pictureSendingValue: InstantScan? = null
    var pictureSendingError: DataResult<InstantScan>? = null
    /**
     * The observer compares its own job against this field by identity and ignores results from
     * any other upload.
     */
    var sendingPictureCoroutine: Job? = null

    /**
     * Holds the highest percentage reported so far, and showTakingViewCamera resets it to 0 before
     * the next shot.
     */
    private var oldPercent = 0
    var callback: ProgressRequestBody.UploadCallbacks =
        object : ProgressRequestBody.UploadCallbacks {
            // Only rising values pass, so reports of 40, 35 and 60 update the UI at 40 and 60
            // only. Reaching exactly 100 switches the dialog to the recognizing state.
            override fun onProgressUpdate(percentage: Int) {
                if (percentage > oldPercent) {
                    oldPercent = percentage
                    updatePercentInProgress(oldPercent)
                    if (oldPercent == 100) showRecognizingInProgress()
                }
            }

            // Only hides the dialog, while any result is still handled through the upload
            // observer.
            override fun onError() {
                hideProgressDialog()
            }
        }

    /**
     * Decides whether back returns to the camera (true) or leaves the screen (false).
     */
    private var isPreviewDisplayed = false

    /**
     * Clears both result slots, cancels the upload job and returns to the live camera, so the next
     * shot starts from empty state.
     */
    fun retry() {
        pictureSendingValue = null
        pictureSendingError = null

        sendingPictureCoroutine?.cancel()

        isValidate = false
        showTakingViewCamera()
    }

    /**
     * In an instant app the screen finishes directly. Otherwise it goes through onBackPressed,
     * which on a preview returns to the camera instead of leaving.
     */
    fun close() {
        if (InstantApps.isInstantApp(this)) {
            finish()
        } else {
            onBackPressed()
        }

    }

    /**
     * The result arrives asynchronously in the onPictureTaken listener registered in setupCamera.
     */
    internal fun captureImage() {
        binding.cameraView.takePicture()
    }

    /**
     * The upload has usually started already in pictureTreatment. If a result is stored,
     * showPreviewAfterSending shows it now. Otherwise the progress dialog stays until the observer
     * sees isValidate set to true.
     */
    fun validate() {
        showProgressDialog()
        binding.toastScan.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.GONE
        binding.validatePicture.visibility = View.GONE
        showRecognizingInProgress()
        isValidate = true
        showPreviewAfterSending()
    }

    /**
     * SplitCompat.install runs after super so that this activity can reach code and resources
     * delivered as split modules.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInstantScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // instantScanViewModel resolves lazily, on first use below, from the module loaded here.
        loadKoinModules(appModuleInstant)

        binding.retakePicture.setOnClickListener { retry() }
        binding.retry.setOnClickListener { retry() }
        binding.closeButton.setOnClickListener { close() }
        binding.takePicture.setOnClickListener { captureImage() }
        binding.validatePicture.setOnClickListener { validate() }

        Log.d("WAD", "install modules - is instant app ? ${InstantApps.isInstantApp(this)}")

        // The scan flow runs only in an instant app or when the installed guide flag is set. In
        // every other case the else branch forwards to the installed app's splash screen.
        if (InstantApps.isInstantApp(this) || preferenceManager.getGuideFromInstalled()){
            val applinkPath: String? = this.intent.getStringExtra("APPLINK")

            // For the path /instant/scan/abc, the segments are [instant, scan, abc]. Dropping the
            // leading instant leaves [scan, abc], so scanId becomes abc. The path /scan/ yields
            // only [scan] and leaves scanId null.
            if (applinkPath != null && !applinkPath.isNullOrBlank()) {
                val applinkData = Uri.parse(this.intent.getStringExtra("APPLINK"))

                val splittedPath = applinkData.pathSegments?.toMutableList()
                if (splittedPath != null) {
                    if (splittedPath.size >= 1 && splittedPath[0] == "instant") {
                        splittedPath.removeAt(0)
                    }

                    if (splittedPath.size >= 2 && splittedPath[0] == "scan") {
                        if (!splittedPath[1].isBlank()) {
                            scanId = splittedPath[1]
                        }
                    }
                }
            }

            val intentPanonceau = this.intent.getStringExtra("panonceau")
            if (!intentPanonceau.isNullOrBlank()) panonceau = intentPanonceau

            val bundle = this.intent.extras
            if (bundle != null && bundle.containsKey("merchantId")) {
                merchantId = bundle.getInt("merchantId")
            }

            // Runs after scanId and panonceau are read, because the config request uses panonceau
            // and its success handler checks scanId.
            requestBaseConfig()

            // Resets the comparator stored in preferences, whose isComparating flag onDismiss
            // later checks.
            preferenceManager.setComparator(Comparator())


            // The camera is set up only when permission is granted. On denial the screen stays up
            // without a working camera.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe {
                Log.d(
                    "WAD",
                    if (it) "permission granted" else "permission not granted"
                )
                if (it) {
                    hasCameraPermission = true

                    setupCamera()
                    if (imageUri != null) {
                        showPreview(uri = imageUri!!)
                    }
                }
            }
        } else {
            // Starts the splash activity by explicit class name and forwards the incoming intent
            // data as the APPLINK extra, the same extra the branch above parses.
            val intent = Intent()
            intent.setClassName(
                "com.bravilio",
                "com.bravilio.featureGlobal.starter.ui.SplashScreenActivity"
            )
            if (this.intent.data != null) {
                intent.putExtra(
                    "APPLINK",
                    this.intent.data?.toString()
                )
            }
            startActivity(intent)
            finish()
        }


    }

    private fun setupCamera() {
        // A tolerance of 0 accepts only exact 9:16 sizes.
        val sizeSelector =
            SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0F)
        val smallestSize = SizeSelectors.smallest()
        val result = SizeSelectors.or(sizeSelector, smallestSize) // Prefer 9:16, otherwise fall back to the smallest size
        binding.cameraView.setPictureSize(result)

        // Binding the camera to this lifecycle lets CameraView open and close with the activity.
        binding.cameraView.setLifecycleOwner(this)
        // Orientation management
        binding.cameraView.setUseDeviceOrientation(false)
        val activity = this
        var orientationDevice = -1
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
                orientationDevice = orientation
            }

            // The raw shot is written to a file and also decoded to a bitmap. Only the bitmap
            // continues: it is turned upright, shown in the preview and passed to pictureTreatment
            // as a camera picture.
            override fun onPictureTaken(result: PictureResult) {
                var file: File? = null
                // A new name for each shot keeps one picture's file separate from the previous
                // one. The raw shot goes to cacheDir; bitmapToFile writes the cropped result under
                // this same name in filesDir.
                activity.scanFilename = generateRandomString() + ".jpg"
                result.toFile(File(activity.cacheDir, activity.scanFilename)) {
                    file = it
                }

                // toBitmap can deliver null, and in that case nothing further happens for this
                // shot.
                result.toBitmap {
                    if (it != null) {
                        val resultPosition = activity.checkPosition(it)

                        resultPosition.let { bitmap ->
                            binding.scanPreview.load(bitmap)
                            activity.pictureTreatment(true, bitmap)
                        }
                    }
                }
            }
        })
        // Maps the torch toggle straight to the camera flash, so any state other than ON turns the
        // flash off.
        binding.torchView.listener = object : TorchViewComparator.OnTorchStateChanged {
            override fun onStateChanged(torchState: TorchViewComparator.TorchState) {
                if (torchState == TorchViewComparator.TorchState.ON) {
                    binding.cameraView.flash = Flash.ON
                } else {
                    binding.cameraView.flash = Flash.OFF
                }
            }
        }
        // Sets the camera controls as soon as setup finishes.
        showTakingViewCamera()
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into filesDir under the current scanFilename,
     * replacing any file with the same name.
     */
    private fun bitmapToFile(bitmap: Bitmap):Uri {
        // Initialize a new file instance to save bitmap object
        val file = File(this.filesDir,scanFilename)

        // Try to compress the bitmap and save to file
        file.apply {
            try {
                FileOutputStream(file).apply {
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100, this)
                    flush()
                    close()
                }
            } catch (e: IOException){
                // On failure the error is shown, pictureTaken is cleared, and the path Uri is still returned.
                e.printStackTrace()
                pictureTaken = null
                showErrorDialog(message = null)
            }
        }
        // Parsing a bare absolute path gives a Uri with no scheme. The caller in pictureTreatment
        // ignores this return value.
        val uri = Uri.parse(file.absolutePath)

        return uri
    }

    /**
     * Builds a new filtered bitmap rather than changing the source. A 90 degree turn swaps the
     * dimensions, so 4000x3000 becomes 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        val result = Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
        return result
    }

    /**
     * Clears earlier results first, so that a result left over from a previous shot is never shown
     * for this picture.
     */
    private fun sendPictureTaken() {
        pictureSendingValue = null
        pictureSendingError = null

        val filename = scanFilename
        val latitude = userLoc?.latitude ?: 0.0
        val longitute = userLoc?.longitude ?: 0.0

        val simpleScan = CreateScanPayload(
            image = filename,
            latitude = latitude,
            longitude = longitute
        )

        // No upload starts when pictureTaken is null, for example after bitmapToFile failed and
        // cleared it.
        if (pictureTaken != null) {
            sendingPictureCoroutine = lifecycle.coroutineScope.launch {
                // Captures this coroutine's own job so the observer can tell whether a newer
                // upload has replaced it.
                val uploadJob = coroutineContext[Job]
                instantScanViewModel.uploadFile(
                    context = this@InstantScanActivity,
                    fromScreen = "SCAN_GENERAL",
                    payload = simpleScan,
                    listener = callback,
                    scanFilename = scanFilename
                ).observe(this@InstantScanActivity) { result ->
                    if (sendingPictureCoroutine !== uploadJob) return@observe
                    // SUCCESS with null data and any other status leave both slots untouched.
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            if (result.data != null) {
                                pictureSendingValue = result.data
                                pictureSendingError = null
                                // Before validation the result is only stored, and validate shows
                                // it later.
                                if (isValidate) {
                                    showPreviewAfterSending()
                                }
                            }
                        }
                        DataResult.Status.ERROR -> {
                            pictureSendingError = result
                            pictureSendingValue = null
                            if (isValidate) {
                                showPreviewAfterSending()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * When both slots are null, nothing changes and the progress dialog stays open until the
     * observer calls this again. A 413 error code shows the broken-upload view, and any other
     * error code opens an error dialog.
     */
    internal fun showPreviewAfterSending() {
        if (pictureSendingValue != null) {
            hideProgressDialog()
            displayProductSummary(pictureSendingValue!!)
        } else if (pictureSendingError != null) {
            hideProgressDialog()
            if (pictureSendingError?.code == 413) {
                showBrokenUpload()
            }
            else {
                showErrorDialog(pictureSendingError?.message)
            }
        }
    }

    /**
     * Switches to the still preview with retake and validate buttons, and hides the broken-upload
     * views in case an earlier failure showed them.
     */
    private fun showTakenViewCamera() {
        isPreviewDisplayed = true
        binding.takePicture.visibility = View.INVISIBLE
        binding.torchView.visibility = View.INVISIBLE
        binding.closeButton.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.VISIBLE
        binding.validatePicture.visibility = View.VISIBLE
        binding.cameraView.visibility = View.GONE
        binding.scanPreview.visibility = View.VISIBLE
        binding.toastScan.text = getString(com.bravilio.R.string.taken_message)
        binding.toastScan.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_alphaed))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.GONE
        findViewById<ImageView>(R.id.retry).visibility = View.GONE
        findViewById<TextView>(R.id.retry_text).visibility = View.GONE
    }

    /**
     * Shows the upload-failure state. Retake and validate are hidden, so the retry button, which
     * calls retry, is the only way back to the camera.
     */
    private fun showBrokenUpload() {
        isPreviewDisplayed = true
        binding.takePicture.visibility = View.INVISIBLE
        binding.torchView.visibility = View.INVISIBLE
        binding.closeButton.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.GONE
        binding.validatePicture.visibility = View.GONE
        binding.cameraView.visibility = View.GONE
        binding.scanPreview.visibility = View.VISIBLE
        binding.toastScan.visibility = View.VISIBLE
        binding.toastScan.text = getString(com.bravilio.R.string.broken_message)
        binding.toastScan.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.error_red))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.retry).visibility = View.VISIBLE
        findViewById<TextView>(R.id.retry_text).visibility = View.VISIBLE
    }

    /**
     * Resetting oldPercent here lets the next upload report progress again from 0.
     */
    private fun showTakingViewCamera() {
        isPreviewDisplayed = false
        binding.cameraView.visibility = View.VISIBLE
        binding.scanPreview.visibility = View.GONE
        oldPercent = 0
        binding.scanPreview.visibility = View.GONE
        binding.takePicture.visibility = View.VISIBLE
        binding.torchView.visibility = View.VISIBLE
        binding.closeButton.visibility = View.VISIBLE
        binding.retakePicture.visibility = View.GONE
        binding.toastScan.visibility = View.VISIBLE
        binding.validatePicture.visibility = View.GONE
        binding.toastScan.text = getString(com.bravilio.R.string.taking_message)
        binding.toastScan.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_alphaed))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.GONE
        findViewById<ImageView>(R.id.retry).visibility = View.GONE
        findViewById<TextView>(R.id.retry_text).visibility = View.GONE
    }

    /**
     * The fragment gets this activity as its callback, so dismissing it calls onDismiss.
     */
    private fun displayProductSummary(product: InstantScan) {
        binding.closeButton.visibility = View.VISIBLE
        binding.toastScan.visibility = View.INVISIBLE
        InstantProductFragment().apply { this.product = product; callback = this@InstantScanActivity }
            .show(supportFragmentManager, InstantProductFragment.TAG)
    }

    /**
     * Loads the image through the content resolver and recompresses it. On any failure it shows a
     * fixed error message and skips the treatment.
     */
    private fun showPreview(uri: Uri?) {
        if (uri != null) {
            var bitmap: Bitmap? = null

            try {
                bitmap =
                    MediaStore.Images.Media.getBitmap(
                        this.contentResolver, uri
                    )
                bitmap = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100)
            } catch (e: Exception) {
                showErrorDialog(
                    ResultWrapper.GenericError(
                        null,
                        ErrorMessage(
                        "",
                        "L'upload a échoué. Veuillez réessayer s'il vous plait!"))
                )
            }

            if (bitmap != null) {
                binding.scanPreview.load(bitmap)
                pictureTreatment(false, bitmap)
            }
        }
    }

    /**
     * Only landscape bitmaps are rotated, so a 4000x3000 shot becomes 3000x4000 while square or
     * portrait bitmaps return unchanged.
     */
    fun checkPosition(bitmap: Bitmap) : Bitmap {
        var result = bitmap
        if (bitmap.height < bitmap.width) {
            result = rotateImage(bitmap, 90.0F)
        }
        return result
    }

    /**
     * Crops the picture with CropScan through Glide and recompresses it at quality 75. It then
     * writes the file under scanFilename before sendPictureTaken passes that same name to
     * uploadFile.
     */
    @SuppressLint("CheckResult")
    internal fun pictureTreatment(
        fromCamera: Boolean = true,
        bitmap: Bitmap
    ) {
        Glide.with(this)
            .asBitmap()
            .load(bitmap)
            .transform(CropScan())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    val treatedpictureTaken = resource.compress(Bitmap.CompressFormat.JPEG, 75)
                    pictureTaken = treatedpictureTaken

                    bitmapToFile(pictureTaken!!)
                    // bitmapToFile clears pictureTaken on an IOException, so a failed write skips
                    // both the upload and the switch to the preview.
                    if (pictureTaken != null) {
                        sendPictureTaken()
                        showTakenViewCamera()
                    }

                }

                // Nothing is held from the resource, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Any back action drops the pending result and cancels the upload job. From a preview it
     * returns to the camera, and otherwise it leaves the screen.
     */
    override fun onBackPressed() {
        isValidate = false
        pictureSendingValue = null
        pictureSendingError = null
        sendingPictureCoroutine?.cancel()

        if (isPreviewDisplayed) {
            showTakingViewCamera()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * On success it stores the wine types, or an empty list when they are null, then fetches the
     * applink scan if one was given. Success with null data shows an error dialog.
     */
    private fun requestBaseConfig() {
        instantScanViewModel.getConfigLiveData(panonceau).observe(this, Observer {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        preferenceManager.setWineTypes(it.data!!.wine.types ?: emptyList())
                        if (scanId != null) {
                            getScan()
                        }
                    } else {
                        showErrorDialog(message = null)
                    }
                }
                DataResult.Status.LOADING -> {
                    Log.d("WAD", "result loading : ${it}")
                }
                DataResult.Status.ERROR -> {
                    showErrorDialog(it.message)
                    Log.d("WAD", "result error : ${it.message}")
                }
            }
        })
    }

    /**
     * scanId is non-null here because the only caller checks it first. Only a successful result
     * with data is shown, and errors are ignored.
     */
    private fun getScan() {
        instantScanViewModel.getScan(scanId!!).observe(this, Observer {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        displayProductSummary(it.data!!)
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * When comparison mode is on, the comparator is reset and isPreviewDisplayed is set to false,
     * so onBackPressed leaves the screen. In every case the camera view is restored afterwards.
     */
    override fun onDismiss() {
        if (preferenceManager.getComparator() != null && preferenceManager.getComparator()?.isComparating!!) {
            preferenceManager.setComparator(Comparator())
            isPreviewDisplayed = false
            onBackPressed()
        }
        showTakingViewCamera()
    }

}
