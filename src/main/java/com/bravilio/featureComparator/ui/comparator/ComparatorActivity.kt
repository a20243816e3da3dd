/*
 * Runs a camera screen that photographs a product, crops and compresses the shot, uploads it and
 * adds the scan that comes back to a comparison list kept in preferences. onCreate fetches the
 * config only when a stored comparator exists, and on success initScreen loads the stored scans,
 * asks for permissions, starts the camera and wires the compare button. A capture flows from
 * captureImage through onPictureTaken, checkPosition and pictureTreatment to bitmapToFile and then
 * uploadFile. The stored totalComparating is raised before each upload and lowered on an upload
 * error, while the stored scan count grows only when a scan is added. updateProgress shows the
 * spinner while the total is larger than the scan count. scanFilename, pictureTaken, userLoc and
 * oldPercent carry state between these steps.
 */
package com.bravilio.featureComparator.ui.comparator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.coroutineScope

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.splitcompat.SplitCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.databinding.ActivityComparatorBinding
import com.bravilio.featureComparator.di.appModuleInstant
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.ui.comparator.comparedProducts.ComparedProductsFragment
import com.bravilio.featureComparator.ui.view.InstantActivity
import com.bravilio.featureComparator.ui.view.TorchViewComparator
import com.bravilio.featureComparator.viewmodels.InstantScanViewModel
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.scan.Comparator
import com.bravilio.models.scan.CreateScanPayload
import com.bravilio.ui.customview.Toasts
import com.bravilio.utils.CropScan
import com.bravilio.utils.Popstack
import com.bravilio.utils.ScanContext
import com.bravilio.utils.color
import com.bravilio.utils.compress
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.generateRandomString
import com.bravilio.utils.toInstantScans
import com.bravilio.utils.toJsonArray

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class ComparatorActivity : InstantActivity() {
    private lateinit var binding: ActivityComparatorBinding
    /**
     * Built in the field initializer, so it already exists when requestPermissions runs from
     * initScreen.
     */
    private var rxPermissions = RxPermissions(this)
    lateinit var fragment: ComparedProductsFragment
    private val instantScanViewModel: InstantScanViewModel by viewModel()
    /**
     * Highest upload percentage seen so far; uploadFile resets it to 0 before each upload, so
     * onProgressUpdate only passes increases on.
     */
    private var oldPercent = 0
    /**
     * Set to true when the compare button opens the list; close() clears it.
     */
    var fragmentListIsOpen = false
    /**
     * Cropped and compressed bitmap of the latest shot. It is set back to null when writing the
     * file fails, which makes uploadFile do nothing.
     */
    private var pictureTaken: Bitmap? = null
    /**
     * Only set when location permission is granted outside an instant app; otherwise the upload
     * sends 0.0 for both coordinates.
     */
    private var userLoc: BraviLioLocation? = null
    private var scanContext: ScanContext = ScanContext.MAIN

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var hasCameraPermission = false

    /**
     * In-memory copy of the stored scans; every change is written back to preferences through
     * toJsonArray, and removeToCompared indexes into it by position.
     */
    var scansList: MutableList<InstantScan> = mutableListOf()

    var fragmentsList: MutableList<Popstack> = mutableListOf()
    /**
     * Replaced for every picture in onPictureTaken, so one name links the cache file, the filesDir
     * file and the upload payload.
     */
    var scanFilename = generateRandomString() + ".jpg"

    /**
     * After the flag is cleared, back navigation pops the list fragment if it is on the back
     * stack, or finishes the activity otherwise.
     */
    fun close() {
        if(fragmentListIsOpen) {
            fragmentListIsOpen = false
        }
        onBackPressed()
    }

    internal fun captureImage() {
        binding.cameraView.takePicture()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComparatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before instantScanViewModel is first read below, because the lazy viewModel
        // delegate resolves through Koin at that moment.
        loadKoinModules(appModuleInstant)

        if (InstantApps.isInstantApp(this)) {
            findViewById<ImageView>(R.id.logo_wad).visibility = View.VISIBLE
        }

        binding.closeButton.setOnClickListener { close() }
        binding.takePicture.setOnClickListener { captureImage() }

        // Without a stored comparator, the config is never fetched, so initScreen never runs and
        // the camera, permissions and compare button are never set up.
        if(preferenceManager.getComparator() != null) {
            instantScanViewModel.getConfigLiveData(preferenceManager.getPanonceau())
                .observe(this) {
                    when (it.status) {
                        DataResult.Status.SUCCESS -> {
                            if (it.data != null) {
                                // Null wine types are stored as an empty list, and the screen is
                                // built only after they are saved.
                                preferenceManager.setWineTypes(it.data!!.wine.types ?: emptyList())
                                initScreen()
                            } else {
                                showErrorDialog(message = null)
                            }
                        }
                        DataResult.Status.LOADING -> {
                            Log.d("WAD", "result loading : $it")
                        }
                        DataResult.Status.ERROR -> {
                            showErrorDialog(it.message)
                            Log.d("WAD", "result error : ${it.message}")
                        }
                    }
                }
        }

    }

    private fun initScreen() {
        // The miniature shows the first stored scan, if there is one.
        scansList = (preferenceManager.getComparator()?.scans?.toInstantScans() as MutableList<InstantScan>?) ?: mutableListOf()
        val scanMiniature = findViewById<ImageView>(R.id.compare_miniature)
        val imageRequest = ImageRequest.Builder(scanMiniature.context)
            .data(scansList.firstOrNull()?.image)
            .target(scanMiniature)
            .build()
        Coil.imageLoader(scanMiniature.context).enqueue(imageRequest)

        val extras = intent.extras
        // A missing extra falls back to MAIN; an extra of another type makes the cast throw
        // ClassCastException.
        val contextMode = extras?.get("SCAN_CONTEXT") as ScanContext?
        scanContext = contextMode ?: ScanContext.MAIN

        // initialize must come before requestPermissions, because setupLocation reads
        // fusedLocationClient and silently skips the lookup while it is null.
        initialize()
        updateLabel()
        requestPermissions()
        setListener()
    }

    /**
     * Creates the location client used for the scan coordinates
     */
    private fun initialize() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    private fun requestPermissions() {
        // From Android 13 (TIRAMISU), image access is granted through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        rxPermissions.request(Manifest.permission.CAMERA, storagePermission)
            .subscribe {
                // it is true only when both permissions are granted; the isGranted check still
                // starts the camera when only storage was refused. Location is asked for only
                // after the camera is granted, and never in an instant app.
                if (it || rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    hasCameraPermission = true
                    setupCamera()
                    if (!InstantApps.isInstantApp(this)) {
                        rxPermissions.request(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                            .subscribe {
                                // True only if both the fine and the coarse location permissions
                                // were granted.
                                if (it) {
                                    setupLocation()
                                }
                            }
                    }
                }
            }
    }

    private fun setListener() {
        binding.compareBtn.setOnClickListener {
            EventUtils.eventProductsCompareView()
            fragmentListIsOpen = true
            // The same fragment instance is reused each time the list is opened, and each click
            // adds it in a new back-stack entry.
            if (!::fragment.isInitialized) {
                fragment = ComparedProductsFragment.newInstance()
            }
            val fragmentManager = supportFragmentManager.beginTransaction()
            fragmentManager.add(R.id.layout_comparator, fragment)
            fragmentManager.addToBackStack(null)
            fragmentManager.commit()
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupLocation() {
        // lastLocation can deliver null, which gives the coordinates 0.0, 0.0; the lint warning is
        // suppressed because this only runs after the location grant.
        fusedLocationClient?.lastLocation
            ?.addOnSuccessListener { location: Location? ->
                userLoc = BraviLioLocation(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
            }
    }

    private fun setupCamera() {
        // A tolerance of 0 accepts only exact 9:16 sizes; the or() on the next line falls back to
        // the smallest available size when no size matches.
        val sizeSelector2 = SizeSelectors.aspectRatio(
            AspectRatio.of(9, 16),
            0.0f
        )

        val sizeFinally = SizeSelectors.or(sizeSelector2, SizeSelectors.smallest())
        binding.cameraView.setPictureSize(sizeFinally)

        binding.cameraView.setLifecycleOwner(this)
        // With device orientation turned off, the output is not turned to match how the phone is
        // held; checkPosition rotates landscape results instead.
        binding.cameraView.setUseDeviceOrientation(false)
        var orientationDevice: Int = -1
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
                orientationDevice = orientation
            }

            override fun onPictureTaken(result: PictureResult) {
                // Each picture gets a new random name. The same name is used for the raw file in
                // cacheDir, the file written by bitmapToFile in filesDir and the upload payload.
                scanFilename = generateRandomString() + ".jpg"
                var fileTaken: File? = null
                // The raw capture is written to cacheDir under the new name, and the callback runs
                // later, once the write finishes.
                result.toFile(File(cacheDir, scanFilename)) {
                    fileTaken = it
                }
                // The bitmap is decoded asynchronously; a null result means decoding failed, and
                // then nothing is shown or uploaded.
                result.toBitmap {
                    it?.let {
                        val rotated = checkPosition(it)
                        val miniatureRequest = ImageRequest.Builder(binding.compareMiniature.context)
                            .data(rotated)
                            .target(binding.compareMiniature)
                            .build()
                        Coil.imageLoader(binding.compareMiniature.context).enqueue(miniatureRequest)
                        pictureTreatment(rotated)
                    }
                }
            }
        })

        binding.torchView.listener = object : TorchViewComparator.OnTorchStateChanged {
            override fun onStateChanged(torchState: TorchViewComparator.TorchState) {
                // Only the flash setting changes, so the torch state applies to the next picture
                // taken.
                if (torchState == TorchViewComparator.TorchState.ON) {
                    binding.cameraView.flash = Flash.ON
                } else {
                    binding.cameraView.flash = Flash.OFF
                }
            }
        }
    }

    /**
     * A landscape bitmap is turned upright: 4000x3000 becomes 3000x4000 after a 90° turn. Square
     * and portrait bitmaps are returned unchanged.
     */
    fun checkPosition(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        return if (width > height) {
            rotateImage(bitmap, 90f)
        } else {
            bitmap
        }
    }

    /**
     * Glide applies CropScan to the in-memory bitmap and hands the result to the target.
     * bitmapToFile runs before uploadFile because a failed write nulls pictureTaken, which then
     * skips the upload.
     */
    private fun pictureTreatment(bitmap: Bitmap) {
        Glide.with(this)
            .asBitmap()
            .load(bitmap)
            .transform(CropScan())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    pictureTaken = resource.compress(Bitmap.CompressFormat.JPEG, 75)
                    bitmapToFile(pictureTaken!!)
                    uploadFile()
                }

                // The bitmap is kept in pictureTaken rather than in a view, so there is nothing to
                // clear here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Only rising values reach the UI. Reports of 10, 40, 30 and 100 update the display for 10, 40
     * and 100, and reaching 100 switches to the recognizing state.
     */
    var callback: ProgressRequestBody.UploadCallbacks = object : ProgressRequestBody.UploadCallbacks {
        override fun onProgressUpdate(percentage: Int) {
            if (percentage > oldPercent) {
                oldPercent = percentage
                updatePercentInProgress(oldPercent)
                if (oldPercent == 100) {
                    showRecognizingInProgress()
                }
            }
        }
        // Only the dialog is hidden here; the stored total is lowered in the ERROR branch of
        // uploadFile.
        override fun onError() {
            hideProgressDialog()
        }
    }

    private fun uploadFile() {
        pictureTaken?.let {
            oldPercent = 0
            // Needs a stored comparator, or the !! throws. The total is raised first, for example
            // from 2 to 3 with 2 stored scans, so updateProgress shows the spinner until a scan is
            // added.
            preferenceManager.setComparator(
                Comparator(
                    true,
                    preferenceManager.getComparator()?.totalComparating?.plus(1)!!,
                    scansList.toJsonArray()
                )
            )
            updateProgress()

            // The payload carries only the file name and the coordinates, which are 0.0 when no
            // location is known.
            val coordinates = CreateScanPayload(
                image = scanFilename,
                latitude = userLoc?.latitude ?: 0.0,
                longitude = userLoc?.longitude ?: 0.0,
            )

            Toasts.makeToast(
                this,
                "Vin ajouté au comparateur",
                R.drawable.ic_comparator_validate_picture,
                Color.WHITE,
                this.color(R.color.pickled_bluewood),
                true,
                1,
            ).show()

            // The callback passed here reports upload progress to onProgressUpdate and errors to
            // onError.
            instantScanViewModel.uploadFile(
                this,
                "COMPARATOR",
                coordinates,
                callback,
                scanFilename
            )
                .observe(this) {
                    when (it.status) {
                        // A returned scan raises the stored scan count to meet the raised total,
                        // so the spinner hides again.
                        DataResult.Status.SUCCESS -> {
                            if (it.data != null) {
                                addToCompared(it.data!!)
                            } else {
                                showErrorDialog(message = null)
                            }
                        }
                        DataResult.Status.ERROR -> {
                            showErrorDialog(it.message)
                            // This undoes the increment made before the upload, so the total
                            // matches the stored scans again.
                            preferenceManager.setComparator(
                                Comparator(
                                    true,
                                    preferenceManager.getComparator()?.totalComparating?.minus(1)!!,
                                    scansList.toJsonArray()
                                )
                            )
                            hideProgressDialog()
                        }
                        else -> {
                        }
                    }
                }
        }
    }


    // Writes the bitmap to the scan file and returns its path as a Uri
    private fun bitmapToFile(bitmap: Bitmap): Uri {
        // This file goes in filesDir under the same name as the raw capture in cacheDir. It holds
        // the already-compressed bitmap, re-encoded at quality 100.
        val file = File(filesDir, scanFilename)
        var outStream: OutputStream?

        try {
            // Get the file output stream
            outStream = FileOutputStream(file)

            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)

            // Flush the output stream
            outStream.flush()

            // Close the output stream
            outStream.close()
        } catch (e: IOException) {
            // The path is still returned, but the picture is dropped so the upload does not run.
            e.printStackTrace()
            pictureTaken = null
            showErrorDialog(e.message)
        }

        // Parsing a plain absolute path gives a Uri with no scheme.
        return Uri.parse(file.absolutePath)
    }


    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // The true flag turns on bitmap filtering; for a 90° angle, the width and height of the
        // result are swapped.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * totalComparating is left as it is, because uploadFile already counted this scan. The label,
     * the spinner and any open list are then refreshed.
     */
    private fun addToCompared(scan: InstantScan) {
        this.scansList.add(scan)
        preferenceManager.setComparator(
            Comparator(
                true,
                preferenceManager.getComparator()?.totalComparating!!,
                scansList.toJsonArray()
            )
        )
        updateComparator()
        updateComparedScreen()
    }

    /**
     * An out-of-range position makes removeAt throw. Both the total and the scan count drop by
     * one, so total 3 with 2 scans becomes 2 and 1, and the spinner stays as it was.
     */
    fun removeToCompared(position: Int) {
        this.scansList.removeAt(position)
        preferenceManager.setComparator(
            Comparator(
                true,
                preferenceManager.getComparator()?.totalComparating!!.minus(1),
                scansList.toJsonArray()
            )
        )
        updateComparator()
    }

    fun updateComparator() {
        updateLabel()
        updateProgress()
    }

    fun updateComparedScreen() {
        // The list is refreshed only if it has been opened at least once.
        if(::fragment.isInitialized) {
            fragment.updateProgress()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super so that the activity can reach resources from dynamically delivered
        // split modules.
        SplitCompat.installActivity(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun addToBackStack(fragment: Popstack) {
        fragmentsList.add(fragment)
    }

    fun removeFromBackStack(fragment: Popstack) {
        fragmentsList.remove(fragment)
    }

    fun updateLabel() {
        // The count comes from preferences rather than from scansList; the two match after each
        // setComparator call.
        val number = preferenceManager.getComparator()?.scans?.size() ?: 0
        findViewById<TextView>(R.id.badge_text).text = number.toString()
    }

    fun updateProgress() {
        val totalScanned: Int? = preferenceManager.getComparator()?.totalComparating
        val totalAdded: Int = preferenceManager.getComparator()?.scans?.size() ?: 0
        // With a total of 3 and 2 scans, the spinner shows; with equal counts or no stored
        // comparator, it is hidden.
        if(totalScanned != null && totalScanned > totalAdded) {
            findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        }
    }

    /**
     * On success, the fetched scan is appended to scansList only, not to preferences, and action
     * runs; other statuses are ignored.
     */
    private fun getScan(scanId: String, action: () -> Unit) {
        lifecycle.coroutineScope.launch {
            instantScanViewModel.getScan(scanId).observe(this@ComparatorActivity) {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        if (it.data != null) {
                            scansList.add(it.data!!)
                            action()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
