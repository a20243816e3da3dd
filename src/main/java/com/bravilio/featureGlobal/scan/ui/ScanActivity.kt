/*
 * Captures a photo with the camera or imports one from the gallery, straightens it, crops and
 * compresses it, writes it to app storage and uploads it through ScanViewModel while the user is
 * still looking at the preview. Once the user validates, the upload result opens the product,
 * tasting or cellar screen, depending on ScanContext. Both a camera shot and a gallery import end
 * in pictureTreatment, which writes the file under scanFilename before sendPictureTaken uploads it
 * under that same name. The upload observer and validate both call showPreviewAfterSending, so
 * navigation happens on whichever of the two finishes second. Retry, back and
 * onStopFromProductFragment clear the stored results and cancel the upload job.
 */
package com.bravilio.featureGlobal.scan.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.callback.ScanCallback
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.ui.AddCellarFragment
import com.bravilio.featureGlobal.common.callback.RateCommentCallback
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.databinding.ScanActivityBinding
import com.bravilio.featureGlobal.scan.view.TorchView
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.utils.events.EventUtils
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

/**
 * Screen that takes or imports a bottle photo and uploads it. It also receives rating and dialog
 * callbacks from the fragments it opens.
 */
class ScanActivity : BasicActivity(), ScanCallback, RateCommentCallback {
    companion object {

        /**
         * Builds the launch intent. The "SCAN_CONTEXT" and "IMAGE_URI" keys must match the ones
         * read in onCreate. When imageUri is given, that image is previewed and uploaded as soon
         * as the permissions are granted.
         */
        fun newIntent(
            context: Context,
            scanContext: ScanContext = ScanContext.MAIN,
            imageUri: Uri? = null
        ): Intent {
            return Intent(context, ScanActivity::class.java).apply {
                putExtra("SCAN_CONTEXT", scanContext)
                putExtra("IMAGE_URI", imageUri)
            }
        }
    }

    override fun onRateCommentValidated(
        scan: Scan,
        rating: Review?
    ) {
    }

    override fun onRemove(scan: Scan) {}


    /**
     * Remembers which path produced the current picture, so retry goes back to the same path.
     */
    enum class SourceContext {
        CAMERA, GALLERY
    }

    /**
     * Assigned in onCreate before any listener is wired. Every view-state method reads it.
     */
    lateinit var binding: ScanActivityBinding
    val scanViewModel: ScanViewModel by viewModel()
    private var source: SourceContext = SourceContext.CAMERA
    /**
     * Set by validate. The upload observer navigates only when this is true; otherwise the result
     * waits in pictureSendingValue or pictureSendingError until validate runs.
     */
    var isValidate = false
    private var fromCapture: Boolean = false
    private var fromImport: Boolean = false
    /**
     * Tells onBackPressed whether to return to the live camera or to leave the activity.
     */
    private var isPreviewDisplayed: Boolean = false
    private var scanContext: ScanContext = ScanContext.MAIN
    /**
     * Scan returned by the last successful upload. It stays null while the upload is pending or
     * after it fails.
     */
    var pictureSendingValue: Scan? = null
    /**
     * Failed upload result. showPreviewAfterSending reads its code and message.
     */
    var pictureSendingError: DataResult<Scan>? = null
    private val rxPermissions = RxPermissions(this)
    private var imageUri: Uri? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var userLoc: BraviLioLocation? = null
    private var pictureTaken: Bitmap? = null
    private var hasCameraPermission: Boolean = false
    /**
     * Highest upload percentage shown so far. showTakingViewCamera resets it to 0 so each new
     * upload counts up from the start.
     */
    private var oldPercent: Int = 0
    lateinit var splitInstallManager: SplitInstallManager
    /**
     * One name serves the saved JPEG, the payload's image field and the uploadFile filename. It is
     * regenerated for each camera shot; gallery imports keep the current name.
     */
    var scanFilename: String = generateRandomString() + ".jpg"

    /**
     * Holds the current upload coroutine. Callers check isInitialized before cancelling, because
     * no upload may have started yet.
     */
    lateinit var sendingPictureCoroutine: Job
    /**
     * Drops any pending or finished upload result and cancels the job. It then returns to the live
     * camera, or reopens the picker if the last picture came from the gallery.
     */
    fun retry() {
        pictureSendingValue = null
        pictureSendingError = null
        if (::sendingPictureCoroutine.isInitialized)
            sendingPictureCoroutine.cancel()
        isValidate = false
        when (source) {
            SourceContext.CAMERA -> {
                showTakingViewCamera()
            }
            SourceContext.GALLERY -> gallery()
        }

    }

    fun close() {
        onBackPressed()
    }

    /**
     * Upload progress listener. Only increasing percentages are shown, so 40 followed by 35 leaves
     * the display at 40. Reaching exactly 100 switches the UI to the recognizing indicator.
     */
    var callback = object : ProgressRequestBody.UploadCallbacks {
        override fun onProgressUpdate(percentage: Int) {
            if (percentage > oldPercent) {
                oldPercent = percentage
                updatePercentInProgress(oldPercent)
                if (oldPercent == 100) {
                    showRecognizingInProgress()
                }
            }
        }

        override fun onError() {
            hideProgressDialog()
        }

    }

    /**
     * Request code 789 is the value onActivityResult matches to recognise the picked image.
     */
    fun gallery() {
        val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 789)
    }

    /**
     * The capture finishes asynchronously in the CameraListener's onPictureTaken set up by
     * setupCamera.
     */
    internal fun captureImage() {
        fromCapture = true
        source = SourceContext.CAMERA
        binding.cameraView.takePicture()
    }

    /**
     * Hides the action buttons and keeps the progress dialog up. If the upload has already
     * finished, showPreviewAfterSending navigates at once; otherwise the observer in
     * sendPictureTaken calls it again when the result arrives.
     */
    fun validate() {
        showProgressDialog()
        binding.toastScan.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.GONE
        binding.validatePicture.visibility = View.GONE
        showRecognizingInProgress()
        isValidate = true
        showPreviewAfterSending()
        if (fromImport)
            fromImport = false
        if (fromCapture)
            fromCapture = false
    }

    // Installs SplitCompat so this activity can use on-demand module code and resources
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    /**
     * Requests on-demand install of the "featureComparator" module. The outcome is only logged,
     * and onCreate carries on without waiting for it.
     */
    private fun installComparatorModule() {
        splitInstallManager = SplitInstallManagerFactory.create(this)
        val request = SplitInstallRequest.newBuilder()
            .addModule("featureComparator")
            .build()
        splitInstallManager
            .startInstall(request)
            .addOnSuccessListener {
                Log.d("WAD", it.toString())
            }
            .addOnFailureListener {
                Log.e("WAD", it.toString())
            }
    }

    /**
     * The binding must be inflated before the click listeners are attached. The camera is
     * configured only after the permissions are granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installComparatorModule()

        binding = ScanActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.retakePicture.setOnClickListener { retry() }

        binding.retry.setOnClickListener { retry() }

        binding.closeButton.setOnClickListener { close() }
        binding.galleryBtn.setOnClickListener { gallery() }
        binding.takePicture.setOnClickListener { captureImage() }
        binding.validatePicture.setOnClickListener { validate() }

        // Stores a fresh Comparator each time the screen is created. onDismiss later reads this
        // stored value.
        preferenceManager.setComparator(Comparator())

        // Without the extra, the context defaults to MAIN.
        scanContext = (intent.extras?.get("SCAN_CONTEXT") as ScanContext?) ?: ScanContext.MAIN
        imageUri = (intent.extras?.get("IMAGE_URI") as Uri?)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // From API 33, gallery access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        val strRead = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // RxPermissions emits true only if every requested permission is granted. On denial the
        // camera is never set up and the screen stays unconfigured.
        rxPermissions
            .request(
                Manifest.permission.CAMERA,
                strRead
            )
            .subscribe { granted ->
                if (granted) {
                    hasCameraPermission = true
                    setupCamera()
                    imageUri?.let {
                        showPreview(it)
                    }

                    // Location is requested only when the user's opt-in flag is true. A missing
                    // user or flag counts as no.
                    if (preferenceManager.user?.optins?.allowLocation != null && preferenceManager.user?.optins?.allowLocation!!) {
                        rxPermissions.request(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                            .subscribe { granted ->
                                if (granted) {
                                    setupLocation()
                                }
                            }
                    }
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun setupLocation() {
        // Uses the last known fix, which can be null; both coordinates then become 0.0. Until this
        // listener fires, uploads send 0.0 as well.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
            userLoc = BraviLioLocation(longitude = location?.longitude ?: 0.0, latitude = location?.latitude ?: 0.0)
        }
    }

    private fun setupCamera() {
        // Picks picture sizes with an exact 9:16 ratio (zero tolerance). When the camera offers
        // none, SizeSelectors.or falls back to the smallest available size.
        val ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        val result = SizeSelectors.or(ratio, SizeSelectors.smallest())
        binding.cameraView.setPictureSize(result)
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.setUseDeviceOrientation(false)
        var orientationDevice = -1

        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
                orientationDevice = orientation
            }

            override fun onPictureTaken(result: PictureResult) {
                // Each new shot gets a new random file name, so it does not overwrite the previous
                // upload's file.
                scanFilename = generateRandomString() + ".jpg"
                var fileTaken: File? = null
                // Saves the full-resolution capture as "full_" plus the scan file name in app
                // storage.
                result.toFile(File(filesDir, "full_$scanFilename")) {
                    fileTaken = it
                }

                // Decoding is asynchronous. The landscape-corrected bitmap is shown in the preview
                // with Coil and then sent on to cropping and upload.
                result.toBitmap { bitmap ->
                    if (bitmap != null) {
                        val correct = checkPosition(bitmap)
                        val preview = binding.scanPreview
                        val loader = Coil.imageLoader(preview.context)
                        val req =  ImageRequest.Builder(preview.context)
                            .data(correct)
                            .target(preview).build()
                        loader.enqueue(req)
                        pictureTreatment(fromCamera = true, correct)
                    }
                }
            }
        })

        // Keeps the camera flash in step with the torch toggle: ON maps to Flash.ON, anything else
        // to Flash.OFF.
        binding.torchView.listener = (object : TorchView.OnTorchStateChanged {
            override fun onStateChanged(torchState: TorchView.TorchState) {
                if (torchState == TorchView.TorchState.ON) {
                    binding.cameraView.flash = Flash.ON
                } else {
                    binding.cameraView.flash = Flash.OFF
                }
            }
        })
        showTakingViewCamera()
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to filesDir/scanFilename, replacing any earlier file
     * of that name. An IOException is only printed, and the Uri is still built from the plain
     * absolute path.
     */
    private fun bitmapToFile(bitmap: Bitmap): Uri {
        val file = File(filesDir, scanFilename)
        try {
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Uri.parse(file.absolutePath)
    }

    /**
     * Rotation with filtering. For 90 degrees the dimensions swap, so a 4000x3000 source comes
     * back as 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()

        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
            matrix, true)
    }

    /**
     * Clears previous results and builds the payload, using 0.0 coordinates when no location is
     * known. It then replaces any running upload job with a new one in the lifecycle scope.
     */
    private fun sendPictureTaken() {
        pictureSendingValue = null
        pictureSendingError = null
        val payload = CreateScanPayload(
            image = scanFilename,
            latitude = userLoc?.latitude ?: 0.0,
            longitude = userLoc?.longitude ?: 0.0
        )

        if (pictureTaken != null) {
            if (::sendingPictureCoroutine.isInitialized)
                sendingPictureCoroutine.cancel()
            sendingPictureCoroutine = lifecycle.coroutineScope.launch {
                // The returned LiveData is observed with the activity as owner, so updates stop
                // once the activity is destroyed.
                scanViewModel.uploadFile(
                    this@ScanActivity,
                    scanContext.value,
                    payload,
                    callback,
                    scanFilename
                )
                    .observe(this@ScanActivity, object : Observer<DataResult<Scan>> {
                        override fun onChanged(result: DataResult<Scan>) {
                            // Only SUCCESS and ERROR change state. Any other status is ignored.
                            when (result.status) {
                                DataResult.Status.SUCCESS -> {
                                    if (result.data != null) {
                                        // Shares the recognised scan through the view model before
                                        // recording the scan event with its wine, winery and
                                        // vintage details.
                                        scanViewModel.setScan(result.data!!)
                                        pictureSendingValue = result.data
                                        pictureSendingError = null
                                        EventUtils.eventScanned(
                                            this@ScanActivity,
                                            wineryName = pictureSendingValue?.winery?.name,
                                            wineName = pictureSendingValue?.wine?.name,
                                            wineType = pictureSendingValue?.wineType?.shortDescription,
                                            vintageId = pictureSendingValue?.vintage?.id,
                                            vintageName = pictureSendingValue?.vintage?.year,
                                            wineId = pictureSendingValue?.wine?.id,
                                            isInstant = false,
                                            merchantId = preferenceManager.getCurrentMerchantId()
                                        )
                                        // Navigates only if the user already validated. Otherwise
                                        // validate will pick up the stored value.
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
                    })
            }
            sendingPictureCoroutine.start()
        }
    }

    /**
     * Shared by validate and the upload observer. It does nothing while both the value and the
     * error are null, which keeps the progress dialog up while the upload is pending.
     */
    fun showPreviewAfterSending() {
        if (pictureSendingValue != null) {
            hideProgressDialog()
            getScanInfo(pictureSendingValue!!)
        } else {
            if (pictureSendingError != null) {
                this.hideProgressDialog()
                // 413 is the HTTP status for a request body that is too large; it gets the
                // broken-upload screen with a retry button. Any other error shows its message in a
                // dialog.
                if (pictureSendingError?.code == 413) {
                    showBrokenUpload()
                } else {
                    showErrorDialog(pictureSendingError?.message)
                }
            }
        }
    }

    /**
     * Preview state after a gallery import. It has the same visible controls as the camera preview
     * state.
     */
    private fun showTakenViewGallery() {
        isPreviewDisplayed = true
        binding.cameraView.visibility = View.GONE
        binding.scanPreview.visibility = View.VISIBLE

        binding.galleryBtn.visibility = View.GONE

        binding.takePicture.visibility = View.INVISIBLE
        binding.torchView.visibility = View.INVISIBLE
        binding.closeButton.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.VISIBLE
        binding.validatePicture.visibility = View.VISIBLE
        binding.toastScan.text = getString(com.bravilio.R.string.taken_message)
        binding.toastScan.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_alphaed))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.GONE
        findViewById<ImageView>(R.id.retry).visibility = View.GONE
        findViewById<TextView>(R.id.retry_text).visibility = View.GONE
    }

    private fun showTakenViewCamera() {
        isPreviewDisplayed = true
        binding.takePicture.visibility = View.INVISIBLE
        binding.torchView.visibility = View.INVISIBLE
        binding.closeButton.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.VISIBLE
        binding.validatePicture.visibility = View.VISIBLE
        binding.cameraView.visibility = View.GONE
        binding.galleryBtn.visibility = View.GONE
        binding.scanPreview.visibility = View.VISIBLE

        binding.toastScan.text = getString(com.bravilio.R.string.taken_message)
        binding.toastScan.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.color_secondary_alphaed))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.GONE
        findViewById<ImageView>(R.id.retry).visibility = View.GONE
        findViewById<TextView>(R.id.retry_text).visibility = View.GONE
    }

    /**
     * Error state: the preview stays visible and the retake/validate buttons are hidden. The
     * broken-glass overlay and the retry button, which is wired to retry, are shown.
     */
    private fun showBrokenUpload() {
        isPreviewDisplayed = true
        binding.takePicture.visibility = View.INVISIBLE
        binding.torchView.visibility = View.INVISIBLE
        binding.closeButton.visibility = View.INVISIBLE
        binding.retakePicture.visibility = View.GONE
        binding.validatePicture.visibility = View.GONE
        binding.cameraView.visibility = View.GONE
        binding.galleryBtn.visibility = View.GONE
        binding.scanPreview.visibility = View.VISIBLE
        binding.toastScan.visibility = View.VISIBLE

        binding.toastScan.text = getString(com.bravilio.R.string.broken_message)
        binding.toastScan.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.error_red))

        findViewById<ConstraintLayout>(R.id.broken_glass).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.retry).visibility = View.VISIBLE
        findViewById<TextView>(R.id.retry_text).visibility = View.VISIBLE
    }


    /**
     * Resets the screen to the live camera and resets the progress counter. It is also called
     * under opened fragments, so the camera is ready when they close.
     */
    private fun showTakingViewCamera() {
        isPreviewDisplayed = false
        binding.cameraView.visibility = View.VISIBLE
        binding.galleryBtn.visibility = View.VISIBLE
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
     * Opens the add-to-cellar fragment over the activity with a white status bar, and resets the
     * camera view beneath it.
     */
    private fun displayCellar(scan: Scan) {
        setColorStatusBarColor(android.R.color.white, true)
        Navigator.openAddCellar(supportFragmentManager, scan, source = AddCellarFragment.Source.CAMERA)
        showTakingViewCamera()
    }

    /**
     * Opens the tasting fragment the same way as the cellar flow, resetting the camera view
     * underneath.
     */
    private fun displayRate(scan: Scan) {
        setColorStatusBarColor(android.R.color.white, true)
        Navigator.openAddTasting(supportFragmentManager, scan, source = RateFragment.Source.CAMERA)
        showTakingViewCamera()
    }

    /**
     * Stores the scan in the view model, then finishes this activity and opens the product screen.
     */
    private fun displayProductSummary(scan: Scan) {
        scanViewModel.setScan(scan)
        finish()
        Navigator.openProduct(this)
        binding.closeButton.visibility = View.VISIBLE
        binding.toastScan.visibility = View.INVISIBLE
    }

    // get the scan info
    private fun getScanInfo(scan: Scan) {
        this.hideProgressDialog()
        Log.d("WAD", "getScanInfo ${scanContext} / $scan ")
        // Any context other than TASTING_SCAN or CELLAR_SCAN falls back to the product summary.
        when (scanContext) {
            ScanContext.MAIN -> displayProductSummary(scan)
            ScanContext.TASTING_SCAN -> displayRate(scan)
            ScanContext.CELLAR_SCAN -> displayCellar(scan)
            else -> {
                displayProductSummary(scan)
            }
        }
    }

    /**
     * Acts only on RESULT_OK for request 789 with a non-null image Uri. Cancelled picks leave the
     * screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                789 -> {
                    data?.data?.let { imagePath ->
                        fromImport = true
                        source = SourceContext.GALLERY
                        showPreview(imagePath)
                    }
                }
            }
        }
    }

    /**
     * Loads the picked image through MediaStore, rotates it if it is landscape and recompresses
     * it. Any exception shows an upload-failed dialog, and the preview and upload run only if a
     * bitmap was obtained.
     */
    private fun showPreview(path: Uri?) {
        if (path != null) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, path)
                bitmap = checkPosition(bitmap)
                bitmap = bitmap.compress(Bitmap.CompressFormat.JPEG, 100)
            } catch (e: Exception) {
                this.showErrorDialog(
                    ResultWrapper.GenericError(
                        error = ErrorMessage(
                            message = "L'upload a échoué. Veuillez réessayer s'il vous plait!"
                        )
                    )
                )
            }
            if (bitmap != null) {
                val preview = binding.scanPreview
                val loader = Coil.imageLoader(preview.context)
                val req =  ImageRequest.Builder(preview.context)
                    .data(bitmap)
                    .target(preview).build()
                loader.enqueue(req)
                pictureTreatment(fromCamera = false, bitmap)
            }
        }
    }

    /**
     * Forces portrait: a wider-than-tall bitmap such as 4032x3024 is rotated 90 degrees to
     * 3024x4032. Square and portrait bitmaps are returned unchanged.
     */
    fun checkPosition(bitmap: Bitmap): Bitmap {
        val height = bitmap.height
        return if (bitmap.width > height) {
            rotateImage(bitmap, 90F)
        } else {
            bitmap
        }
    }

    /**
     * Glide applies the CropScan transform asynchronously. The result is compressed at quality 75,
     * written to disk and uploaded. The file must be written before sendPictureTaken, because the
     * upload refers to it by scanFilename.
     */
    fun pictureTreatment(fromCamera: Boolean = true, bitmap: Bitmap) {
        Glide.with(this)
            .asBitmap()
            .load(bitmap)
            .transform(CropScan())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    pictureTaken = resource.compress(Bitmap.CompressFormat.JPEG, 75)
                    bitmapToFile(pictureTaken!!)
                    sendPictureTaken()
                    // Picks the preview layout matching where the picture came from.
                    if (fromCamera) {
                        showTakenViewCamera()
                    } else {
                        showTakenViewGallery()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Cancels any upload and forgets its result so that a later validate cannot navigate again.
     * The view is left as it is.
     */
    fun onStopFromProductFragment() {
        isValidate = false
        pictureSendingValue = null
        pictureSendingError = null
        if (::sendingPictureCoroutine.isInitialized)
            sendingPictureCoroutine.cancel()
    }

    /**
     * Always cancels the upload and clears its results first. From a preview, back returns to the
     * live camera; only from the live camera does it leave the activity.
     */
    override fun onBackPressed() {
        isValidate = false
        pictureSendingValue = null
        pictureSendingError = null
        if (::sendingPictureCoroutine.isInitialized)
            sendingPictureCoroutine.cancel()
        if (isPreviewDisplayed) {
            showTakingViewCamera()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Treated the same as a back press.
     */
    override fun onCancel() {
        onBackPressed()
    }

    /**
     * When a stored comparator is in comparing mode, it is reset to a fresh Comparator. The
     * preview flag is then cleared, so the back press leaves the activity. In every case the
     * camera view is shown again.
     */
    override fun onDismiss() {
        if (preferenceManager.getComparator() != null) {
            if (preferenceManager.getComparator()?.isComparating!!) {
                preferenceManager.setComparator(Comparator())
                isPreviewDisplayed = false
                onBackPressed()
            }
        }
        showTakingViewCamera()
    }

    override fun onResume() {
        super.onResume()
    }
}
