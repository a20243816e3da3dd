/*
 * Runs one user-profile form for two uses, signup and editing personal details; isSignup picks the
 * layout and which error labels are used. onCreateView inflates the view, loads the stored user
 * from preferenceManager and wires text watchers, chip listeners and a picture chooser onto the
 * fields. When save is tapped, the field values are copied into userProfile and userAccount and
 * checkFields counts the invalid fields. Only when that count is zero does it upload bitmapAvatar,
 * if one is set, and then send the user through UserViewModel.updateUser, storing the returned
 * user in preferenceManager. Birthdate state is shared between dateWatcher, formatDate and the
 * validation helpers through birthday and birthdateCalendar. onCreateView must run before the
 * other handlers, because most of them read rootView and askPermission needs rxPermissions.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.material.chip.Chip
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravilio.R as BaseResources
import com.bravilio.callback.AbstractCallback
import com.bravilio.callback.LocationCallback
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.callback.StarterCallback
import com.bravilio.featureGlobal.common.models.user.FormData
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.models.user.payload.CheckUsernamePayload
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customview.BraviLioTextButton
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.color
import com.bravilio.utils.convertToRightQuote
import com.bravilio.utils.drawable
import com.bravilio.utils.RegexValidation

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base for the concrete form screens: isSignup chooses between the signup and personal-info
 * layouts and their matching error labels, and fromFacebook adds email validation during signup.
 */
abstract class FormFragment(
    val isSignup: Boolean,
    val fromFacebook: Boolean = false
) :
                BasicFullscreenFragment(), LocationCallback {
    /**
     * Source of the LiveData used for location lookup, avatar upload, username check and user
     * update.
     */
    private val userViewModel by viewModel<UserViewModel>()
    /**
     * Starts as an empty profile but is replaced in onCreateView by the stored user's profile,
     * which may be null; all writes go through ?. for that reason.
     */
    protected var userProfile: UserProfile? = UserProfile()
    /**
     * Also replaced in onCreateView by the stored account; it receives the edited email and
     * merchant before updateUser.
     */
    protected var userAccount: Account? = Account("email")
    lateinit var rootView: View
    /**
     * Filled only by a SUCCESS result in onLocation.
     */
    private var finalBraviLioLocation: BraviLioLocation? = null
    /**
     * Must be non-null for checkUsername to hand the completed form to the StarterCallback;
     * otherwise it shows a generic error.
     */
    protected var formData: FormData? = null
    /**
     * Holds "dd/MM/yyyy" only while the day, month and year fields are all filled to full length
     * (2, 2 and 4 characters); dateWatcher resets it to null otherwise, and checkFields treats
     * null as an invalid birthdate.
     */
    protected var birthday: String? = null
    /**
     * Picture waiting to be uploaded; when non-null, checkFields runs uploadAvatar before
     * updateUser.
     */
    protected var bitmapAvatar: Bitmap? = null
    /**
     * First set by createCameraIntent to the FileProvider file the camera writes into, then
     * replaced by a gallery pick's data URI in onActivityResult.
     */
    private var uri: Uri? = null
    /**
     * Avatar file name; set from the upload response and copied into userProfile.avatar on save
     * when non-null.
     */
    protected var url: String? = null
    /**
     * The string "null" marks that no gender chip has been chosen yet; checkFields compares
     * against that exact text, not against a null reference.
     */
    protected var genderSelected: String = "null"
    /**
     * Written by dateWatcher and formatDate and read by isUser18Older; it keeps the current time
     * of day until a full date is parsed into it.
     */
    protected var birthdateCalendar: Calendar = Calendar.getInstance()
    private lateinit var rxPermissions: RxPermissions

    /**
     * Cast to StarterCallback in checkUsername, so that flow needs a callback of that type.
     */
    var callback: AbstractCallback? = null

    /**
     * Attached to userAccount just before every updateUser call from checkFields.
     */
    var merchant: Merchant? = null

    /**
     * Set when an image result comes back from the chooser request.
     */
    protected var pictureValidated: Boolean = false
    /**
     * Set by any non-OK activity result, whatever its request code.
     */
    protected var cameraCancelled: Boolean = false
    /**
     * Set by the "delete" choice; checkFields then blanks the stored avatar.
     */
    protected var pictureDeleted: Boolean = false


    abstract fun fetchData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is assigned before any lookup, because setListeners and every later
        // findViewById depend on it.
        Log.d("WAD","oncreateview form fragment : ${isSignup}")
        rootView =
            if (isSignup) {
                inflater.inflate(
                    R.layout.fragment_form_signup,
                    container,
                    false
                )
            } else {
                inflater.inflate(
                    R.layout.fragment_personal_infos,
                    container,
                    false
                )
            }

        Log.d("WAD","oncreateview userprofile from preferences")
        // Loaded before setListeners because setListeners picks the picture-block click behavior
        // from userProfile.avatar.
        userProfile = preferenceManager.user?.profile
        userAccount = preferenceManager.user?.account




        // The logout button exists only in some layouts, so its absence is checked first.
        if(rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn) != null){
            // The button shows only when a ccu auth token exists and ccuId is blank; in every
            // other case it is hidden.
            if(preferenceManager.user?.account?.ccuAuthToken == null){
                rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn).visibility = View.GONE

            }else {
                if(preferenceManager.user?.account?.ccuId.isNullOrBlank()) {
                    rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn).visibility = View.VISIBLE
                }else{
                    rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn).visibility = View.GONE
                }
            }
        }

        // Listener setup comes before rxPermissions is created; askPermission only runs from
        // clicks, which happen after this method returns.
        setListeners()

        rxPermissions = RxPermissions(requireActivity())

        return rootView
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 456 is handled here; when the first permission is granted, the
        // location check starts again with this fragment as its LocationCallback.
        if (requestCode == 456) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("WAD", "Permission has been granted by user")
                PermissionsManager(activity as Context).checkLocationPermission(this)
            } else {
                Log.d("WAD", "Permission has been denied by user")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 123 is the code createCameraIntent uses for the chooser.
            if (requestCode == 123) {
                pictureValidated = true
                // A gallery pick returns its URI in data; a camera capture writes into the
                // EXTRA_OUTPUT file, so uri keeps the FileProvider URI set before launch.
                if (data != null && data.data != null) {
                    uri = data.data
                }

                uri?.let {
                    imageLocalToBitmap(it)
                }
            }
        } else {
            cameraCancelled = true
        }
    }


    /**
     * Decodes the chosen image synchronously, shows it with Coil and stores it as bitmapAvatar for
     * the next save; if decoding throws IOException, nothing changes.
     */
    private fun imageLocalToBitmap(uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
        } catch (e: IOException) {
            Log.d("WAD","catch : $e")
        }
        bitmap?.let { bmap ->

            with(rootView.findViewById<ImageView>(R.id.profile_picture)) {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context).data(bmap)
                        .target(this).build()
                )
            }
            bitmapAvatar = bitmap
            // The edit layout has a save button that starts disabled until something changes;
            // signup does not enable it here.
            if (!isSignup) {
                rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled = true
            }
        }
    }

    /**
     * Loads the image at url with Picasso and, only on success, shows it, stores it as
     * bitmapAvatar, enables save in edit mode and runs onEndAction; a failed load only logs, so
     * onEndAction never runs.
     */
    private fun imageUrlToBitmap(onEndAction: () -> Unit) {
        var bitmap: Bitmap? = null
        try {
            Picasso.get().load(url).into(object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    Log.d("WAD","bitmap prepare load")
                }

                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    Log.d("WAD","bitmap failed : $e")
                }

                override fun onBitmapLoaded(bmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    Log.d("WAD","bitmap loaded : $bmap")
                    bitmap = bmap
                    bitmap?.let { loaded ->

                        with(rootView.findViewById<ImageView>(R.id.profile_picture)) {
                            context.imageLoader.enqueue(
                                ImageRequest.Builder(context).data(loaded)
                                    .target(this).build()
                            )
                        }
                        bitmapAvatar = loaded
                        if (!isSignup) {
                            rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled =
                                true
                        }
                        onEndAction()
                    }

                }
            })

        } catch (e: IOException) {
            Log.d("WAD","catch : $e")
        }
    }

    /**
     * The view check is needed because viewLifecycleOwner throws when there is no view. The
     * constructor takes longitude first.
     */
    override fun onLocation(location: Location) {
        if (view != null) {
            val braviLioLocation =
                BraviLioLocation(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
            // The lookup result arrives through LiveData tied to the view lifecycle, so it stops
            // when the view is destroyed.
            userViewModel.getLocation(braviLioLocation)
                .observe(viewLifecycleOwner, object : Observer<DataResult<BraviLioLocation>> {
                    override fun onChanged(result: DataResult<BraviLioLocation>) {
                        when (result.status) {
                            DataResult.Status.SUCCESS -> {
                                if (result.data != null) {
                                    result.data?.let { locationFound ->
                                        finalBraviLioLocation = locationFound
                                    }
                                }
                            }
                            DataResult.Status.ERROR -> {
                                showErrorDialog(result.message)
                            }
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    /**
     * Builds a fresh profile from the current field values, with quotes normalized by
     * convertToRightQuote; formatDate also updates birthdateCalendar as a side effect.
     */
    private fun createUserPayload(): UserProfile {
        return UserProfile(
            null,
            firstname = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getString()),
            lastname = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getString()),
            email = rootView.findViewById<BraviLioEditText>(R.id.form_email_et).getString(),
            birthdate = formatDate(),
            username = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getString()),
            gender = genderSelected,
            avatar = url
        )
    }

    /**
     * createTempFile adds a random part between the "JPEG_<timestamp>_" prefix and ".jpg", so two
     * captures in the same second still get distinct files; a null storageDir falls back to the
     * system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        Log.d("WAD","create image file")
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Compresses bitmapAvatar to JPEG at quality 85 and sends it as multipart part "avatar";
     * onEndAction runs after a SUCCESS with data, or at once when there is no bitmap, but not
     * after an ERROR, so updateUser is skipped when the upload fails.
     */
    private fun uploadAvatar(onEndAction: () -> Unit) {
        bitmapAvatar?.let { bm ->
            val stream = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 85, stream)

            val byteArray: ByteArray = stream.toByteArray()

            val byteArrayBody = byteArray.toRequestBody(
                contentType = "image/jpg".toMediaTypeOrNull(),
                offset = 0,
                byteCount = stream.toByteArray().size
            )

            val body: MultipartBody.Part = MultipartBody.Part.createFormData("avatar", "avatar", byteArrayBody)
            userViewModel.uploadAvatar(body).observe(
                viewLifecycleOwner
            ) { result ->
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if (result.data != null) {
                            result.data?.let { avatar ->
                                url = avatar.fileName
                                // Mirrored into the profile so the following updateUser carries
                                // the new file name.
                                userProfile?.avatar = url
                                onEndAction()
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        showErrorDialog(result.message)
                    }
                    else -> {
                    }
                }
            }
        } ?: onEndAction()
    }

    /**
     * Joins the three birth fields as "dd/MM/yyyy", stores the parsed date in birthdateCalendar
     * and returns it as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" at midnight local time, with Z as a literal
     * letter; any text that fails to parse gives an empty string.
     */
    private fun formatDate(): String {
        val dateString = String.format(
            "%s/%s/%s",
            rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getString(),
            rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString(),
            rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString()
        )
        return try {
            // This parser is lenient by default, so a day 31 in a 30-day month rolls into the next
            // month here; isDateValid uses strict parsing to reject that case.
            val date = SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).parse(dateString)
            birthdateCalendar.time = date
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).format(date as Date)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Hides a field's error as soon as it holds text again; deleting down to empty leaves the
     * error as it is.
     */
    private fun addClearWatcher(view: BraviLioEditText) {
        view.getEditable().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (view.getString().isNotEmpty()) {
                    // checkFields marks all three birth fields together, so typing in any of them
                    // clears all three and the birthdate label.
                    if (view.getId() == R.id.birthday_edittext || view.getId() == R.id.birthmonth_edittext || view.getId() == R.id.birthyear_edittext) {
                        if (isSignup) {
                            rootView.findViewById<BraviLioTextView>(R.id.form_error_birthdate).visibility =
                                View.INVISIBLE
                        } else {
                            rootView.findViewById<BraviLioTextView>(R.id.error_birthdate).visibility =
                                View.INVISIBLE
                        }
                        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).clearError()
                        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).clearError()
                        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).clearError()
                    } else {
                        view.clearError()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initAutoClear() {
        addClearWatcher(rootView.findViewById(R.id.firstname_edittext))
        addClearWatcher(rootView.findViewById(R.id.lastname_edittext))
        addClearWatcher(rootView.findViewById(R.id.username_edittext))
        addClearWatcher(rootView.findViewById(R.id.birthyear_edittext))
        addClearWatcher(rootView.findViewById(R.id.birthmonth_edittext))
        addClearWatcher(rootView.findViewById(R.id.birthday_edittext))
    }

    /**
     * Attaches every listener, filter and length limit to the inflated fields; it must run after
     * rootView is inflated and before the user can interact.
     */
    private fun setListeners() {
        val listener =
            TextView.OnEditorActionListener { textView, actionId, event ->
                Log.d("WAD","set listeners ${textView}")
                // Moves focus firstname → lastname → birthday and birthyear → username; the
                // Boolean from requestFocus becomes the "handled" result, and any other field
                // returns false so its default IME action runs.
                when (textView) {
                    (rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getEditable()) ->
                        rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable().requestFocus()
                    (rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable()) ->
                        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().requestFocus()
                    (rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable()) ->
                        rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getEditable().requestFocus()
                    else -> false
                }

            }

        val dateWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs for each of the three birth fields; it auto-advances focus and keeps birthday
            // and birthdateCalendar in step with the text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("WAD","on text changed")
                val dayIsValidated = rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getString().length == 2
                val monthIsValidated = rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString().length == 2
                val yearIsValidated = rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString().length == 4

                if (dayIsValidated) {
                    // The hash of the changed text is compared with each field's text to tell
                    // which field fired; focus moves on only from the field just completed.
                    if (s.hashCode() == rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().text.hashCode()) {
                        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().requestFocus()
                    }
                }

                if (monthIsValidated) {
                    if (s.hashCode() == rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().text.hashCode()) {
                        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().requestFocus()
                    }
                }

                // Example: "05", "07" and a 4-digit year give birthday "05/07/<year>"; a
                // 1-character day at any point sets birthday back to null.
                if (dayIsValidated && monthIsValidated && yearIsValidated) {
                    birthday =
                        String.format(
                            "%s/%s/%s",
                            rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getString(),
                            rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getString(),
                            rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getString()
                        )
                        // Lenient parse; strict checking is left to isDateValid during
                        // checkFields.
                        birthdateCalendar.time = SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).parse(birthday)
                } else birthday = null


            }

            override fun afterTextChanged(s: Editable?) {
            }
        }


        // Shared by both gender chips: it hides the matching gender error, enables save in edit
        // mode and then keeps the two chips mutually exclusive while recording "female" or "male".
        val genderClickListener: View.OnClickListener = View.OnClickListener {
            if (isSignup && rootView.findViewById<BraviLioTextView>(R.id.form_error_gender).visibility == View.VISIBLE) {
                rootView.findViewById<BraviLioTextView>(R.id.form_error_gender).visibility =
                    View.INVISIBLE
            } else if (!isSignup && rootView.findViewById<BraviLioTextView>(R.id.error_gender).visibility == View.VISIBLE) {
                rootView.findViewById<BraviLioTextView>(R.id.error_gender).visibility =
                    View.INVISIBLE
            }
            setButtonSelected()

            when (it.id) {
                R.id.woman_button -> {
                    rootView.findViewById<Chip>(R.id.woman_button).isChecked = true
                    rootView.findViewById<Chip>(R.id.man_button).isChecked = false
                    genderSelected = "female"
                }
                R.id.man_button -> {
                    rootView.findViewById<Chip>(R.id.woman_button).isChecked = false
                    rootView.findViewById<Chip>(R.id.man_button).isChecked = true

                    genderSelected = "male"
                }
            }
        }

        // Any edit in the watched fields enables the save button, even when the text ends up
        // unchanged.
        val saveEnableWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn)?.setOnClickListener {
            // With no stored user, a tap only logs.
            if(preferenceManager.user != null) {
                logoutCCU()
            }
            Log.d("WAD","logout ccu --> ${preferenceManager.user?.account?.ccuAuthToken != null}")
        }

        // Copies the fields into the stored profile and account objects before validation, so they
        // hold the edited values even when checkFields rejects them.
        rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).setOnClickListener {
            Log.d("WAD","click save editing $url")
            Log.d("WAD","click save editing ${userProfile?.avatar}")
            userProfile?.firstname = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getString())
            userProfile?.lastname = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getString())
            userProfile?.username = convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getString())
            userAccount?.email = rootView.findViewById<BraviLioEditText>(R.id.form_email_et).getString()
            userProfile?.gender = genderSelected
            // A null url keeps the avatar already in the profile.
            url?.let {
                userProfile?.avatar = it
            }
            userProfile?.birthdate = formatDate()
            checkFields()
        }

        // The click behavior is chosen once, from the avatar present when the view is built; a
        // picture added later does not switch the block to the modify/delete dialog.
        if (userProfile?.avatar.isNullOrEmpty()) {
            rootView.findViewById<ConstraintLayout>(R.id.profile_picture_block)
                .setOnClickListener { createCameraIntent() }
        } else {
            // an avatar exists: offer to change or delete it
            rootView.findViewById<ConstraintLayout>(R.id.profile_picture_block)
                .setOnClickListener {
                    // "Modifier" reopens the chooser; "Supprimer" only shows the placeholder and
                    // flags pictureDeleted, and the stored avatar is cleared later in checkFields.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Photo de profil")
                        .setMessage("Que voulez-vous faire ?")
                        .setPositiveButton("Modifier") { _, _ ->
                            createCameraIntent()
                        }
                        .setNegativeButton("Supprimer") { _, _ ->
                            pictureDeleted = true
                            with(rootView.findViewById<ImageView>(R.id.profile_picture)) {
                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context).data(
                                        requireContext().drawable(R.drawable.profile_pic_placeholder)
                                    )
                                        .target(this).build()
                                )
                            }
                            // active save button
                            rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled =
                                true

                        }
                        .show()
                }
        }

        rootView.findViewById<Chip>(R.id.man_button).setOnClickListener(genderClickListener)
        rootView.findViewById<Chip>(R.id.woman_button).setOnClickListener(genderClickListener)

        rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.form_email_et).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().addTextChangedListener(saveEnableWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().addTextChangedListener(saveEnableWatcher)

        rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getEditable().setOnEditorActionListener(listener)
        rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable().setOnEditorActionListener(listener)
        rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getEditable().setOnEditorActionListener(listener)
        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().setOnEditorActionListener(listener)

        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).getEditable().addTextChangedListener(dateWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).getEditable().addTextChangedListener(dateWatcher)
        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().addTextChangedListener(dateWatcher)

        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).setMaxLength(2)
        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).setMaxLength(2)
        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).setMaxLength(4)

        // Assigning filters replaces any filters the field already had; the limits come from the
        // companion constants (30, 25 and 20).
        rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getEditable().filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_USERNAME_CHARACTERS))
        rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).getEditable().filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_FIRSTNAME_CHARACTERS))
        rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).getEditable().filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LASTNAME_CHARACTERS))


        // Runs last, so the clear-on-type watchers sit after the save and date watchers on each
        // birth field.
        initAutoClear()
    }

    /**
     * Enables the save button in edit mode only; in signup the button is left alone.
     */
    fun setButtonSelected() {
        if(!isSignup) {
            rootView.findViewById<BraviLioTextButton>(R.id.save_editing_btn).isEnabled = true
        }
    }

    /**
     * Clears old errors, then counts one failure for each invalid field: email (edit mode or
     * Facebook signup), first name, last name, username, gender and birthdate. Any failure
     * vibrates; zero failures leads to the avatar upload, if needed, and updateUser.
     */
    private fun checkFields() {
        clearError()
        var emptyFields = 0

        if (!isSignup || fromFacebook) {
            val email = rootView.findViewById<BraviLioEditText>(R.id.form_email_et)
            when {
                email.getEditable().text.isNullOrEmpty() -> {
                    emptyFields++
                    email.setError(getString(R.string.mandatory_field))
                }
                // An email that passes the regex clears its error and adds nothing to the count.
                RegexValidation.isEmailValid(email.getEditable().text.toString()) -> email.clearError()
                else -> {
                    email.setError(getString(BaseResources.string.error_invalid_email))
                    emptyFields++
                }
            }
        }

        val fisrtname = rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext)
        if (fisrtname.getString().trim().isEmpty()) {
            emptyFields++
            fisrtname.setError(requireContext().getString(BaseResources.string.mandatory_firstname))
        } else if(!RegexValidation.isFirstNameInputValid(convertToRightQuote(fisrtname.getString()))){
            fisrtname.setError(requireContext().getString(R.string.error_invalid_fiels))
            emptyFields++
        }

        val lastname = rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext)
        if (lastname.getEditable().text?.trim().isNullOrEmpty()) {
            emptyFields++
            lastname.setError(requireContext().getString(BaseResources.string.mandatory_lastname))
        } else if (!RegexValidation.isLastNameInputValid(convertToRightQuote(lastname.getString()))) {
            lastname.setError(requireContext().getString(R.string.error_invalid_fiels))
            emptyFields++
        }

        val username = rootView.findViewById<BraviLioEditText>(R.id.username_edittext)
        // Whitespace-only input counts as empty; otherwise the trimmed, quote-normalized username
        // must pass isUsernameValid.
        if (username.getEditable().text?.trim().isNullOrEmpty()) {
            emptyFields++
            username.setError(requireContext().getString(R.string.mandatory_username))
        } else if (!RegexValidation.isUsernameValid(convertToRightQuote(username.getString()).trim())) {
            username.setError(requireContext().getString(R.string.error_invalid_fiels))
            emptyFields++
        }

        if (genderSelected == "null") {
            if (isSignup) {
                rootView.findViewById<BraviLioTextView>(R.id.form_error_gender).visibility =
                    View.VISIBLE
            } else {
                rootView.findViewById<BraviLioTextView>(R.id.error_gender).visibility =
                    View.VISIBLE
            }

            emptyFields++
        }

        // Checks short-circuit in order: a null birthday, a strict-parse failure, under 18, then a
        // year before 1900; the year is read only once birthday is set, which means the year field
        // holds 4 characters.
        if (birthday.isNullOrEmpty()
            || !isDateValid(birthday!!)
            || !isUser18Older(birthdateCalendar)
            || !isYearMore1900(rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).getEditable().text.toString())) {
            // An empty error string marks the three fields without a message of their own; the
            // shared label carries the text.
            rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).setError("")
            rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).setError("")
            rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).setError("")
            if (isSignup) {
                rootView.findViewById<BraviLioTextView>(R.id.form_error_birthdate).visibility =
                    View.VISIBLE
            } else {
                rootView.findViewById<BraviLioTextView>(R.id.error_birthdate).visibility =
                    View.VISIBLE
            }
            emptyFields++
        }
        // Picks the label text: invalid date first, otherwise the age message; when only the year
        // check fails, the label keeps whatever text it already had.
        if (!birthday.isNullOrEmpty()) {
            if (!isDateValid(birthday!!)) {
                if (isSignup) {
                    rootView.findViewById<BraviLioTextView>(R.id.form_error_birthdate).text =
                        requireContext().getString(BaseResources.string.error_invalid_date)
                } else {
                    rootView.findViewById<BraviLioTextView>(R.id.error_birthdate).text =
                        requireContext().getString(BaseResources.string.error_invalid_date)
                }
            } else if (!isUser18Older(birthdateCalendar)) {
                if (isSignup) {
                    rootView.findViewById<BraviLioTextView>(R.id.form_error_birthdate).text =
                        requireContext().getString(BaseResources.string.mandatory_age)
                } else {
                    rootView.findViewById<BraviLioTextView>(R.id.error_birthdate).text =
                        requireContext().getString(BaseResources.string.mandatory_age)
                }
            }
        }

        when {
            emptyFields > 0 -> vibrate(null)
            else -> {
                // The avatar is blanked in both the profile and the stored user; if bitmapAvatar
                // is also set, the upload that follows replaces this empty value with the new file
                // name.
                if (pictureDeleted) {
                    userProfile?.avatar = ""
                    preferenceManager.user?.profile = userProfile
                }
                if (bitmapAvatar != null) {
                    uploadAvatar {
                        userAccount?.merchant = merchant
                        val user = User(profile = userProfile, account = userAccount)
                        updateUser(user)
                    }
                } else {
                    userAccount?.merchant = merchant
                    val user = User(profile = userProfile, account = userAccount)
                    updateUser(user)
                }
            }
        }
    }

    /**
     * Clears the ccu token on the stored user and saves it locally before the server call, so the
     * token is gone locally even if the update fails.
     */
    private fun logoutCCU(){
        preferenceManager.user?.let { user ->
            user.account?.ccuAuthToken = null
            preferenceManager.user = user

            showProgressDialog()

            // Observed with the activity as owner, so the result is delivered even after this
            // fragment's view is gone; the success branch still reads rootView.
            userViewModel.updateUser(user)
                .observe(requireActivity(), object : Observer<DataResult<User>> {
                    override fun onChanged(result: DataResult<User>) {
                        when (result.status) {
                            DataResult.Status.SUCCESS -> {
                                if (result.data != null) {
                                    preferenceManager.user = result.data
                                    ccuManager?.logout()
                                    rootView.findViewById<LinearLayout>(R.id.logout_ccu_btn).visibility = View.GONE
                                    hideProgressDialog()
                                    Toast.makeText(rootView.context, "Déconnexion de votre compte E.Leclerc réussie", Toast.LENGTH_SHORT).show()

                                }
                            }
                            DataResult.Status.ERROR -> {
                                hideProgressDialog()
                                showErrorDialog(result.message)
                            }
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    /**
     * Shows the progress dialog, sends the user and on SUCCESS with data replaces the stored user
     * and shows a confirmation toast; an ERROR only hides the dialog, with no message.
     */
    private fun updateUser(user: User) {
        showProgressDialog()
        userViewModel.updateUser(user)
            .observe(viewLifecycleOwner, object : Observer<DataResult<User>> {
                override fun onChanged(result: DataResult<User>) {
                    when (result.status) {
                        DataResult.Status.SUCCESS -> {
                            if (result.data != null) {
                                hideProgressDialog()
                                preferenceManager.user = result.data
                                Toast.makeText(context, "Votre profil a bien été mis à jour", Toast.LENGTH_SHORT).show()
                            }
                        }
                        DataResult.Status.ERROR -> {
                            hideProgressDialog()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Asks the server about the entered username: a SUCCESS with data means it is taken and marks
     * the field; an ERROR is the path that hands the completed form to the StarterCallback, or
     * shows a generic error when formData is null.
     */
    private fun checkUsername() {
        Log.d("WAD","check username")
        userViewModel.checkUsername(
            CheckUsernamePayload(convertToRightQuote(rootView.findViewById<BraviLioEditText>(R.id.username_edittext).getString()))
        ).observe(
            viewLifecycleOwner
        ) { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    if (result.data != null) {

                        hideProgressDialog()
                        val username =
                            rootView.findViewById<BraviLioEditText>(R.id.username_edittext)
                        username.setError(requireContext().getString(BaseResources.string.error_user_exists))
                    }
                }
                DataResult.Status.ERROR -> {
                    hideProgressDialog()
                    if (formData != null) {
                        (
                            callback as StarterCallback
                            ).onFormCompleted(
                            profile = createUserPayload(),
                            data = formData!!,
                            facebookMail = rootView.findViewById<BraviLioEditText>(R.id.form_email_et).getString()
                        )
                    } else {
                        showErrorDialog(resources.getString(BaseResources.string.error_other))
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Requests camera access plus the media-read permission for the SDK level: READ_MEDIA_IMAGES
     * from TIRAMISU (API 33) on, READ_EXTERNAL_STORAGE below.
     */
    fun askPermission() {
        // Request camera permissions
        rxPermissions.request(
            Manifest.permission.CAMERA,

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Builds a chooser over the gallery pick, with camera capture added as an extra initial
     * option, and starts it with request code 123, which onActivityResult handles.
     */
    private fun createCameraIntent() {

        askPermission()

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            // If the file cannot be created, the camera intent gets no EXTRA_OUTPUT and uri keeps
            // its previous value.
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Log.d("WAD","catch create image file")
            // Error occurred while creating the File
        }
        if (photoFile != null) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(
                requireContext(),
                "com.bravilio.provider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        val pickIntent =
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        val chooserIntent = Intent.createChooser(pickIntent, getString(R.string.choose_resource))

        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(takePictureIntent)
        )

        startActivityForResult(chooserIntent, 123)
    }

    /**
     * Resets the field errors and the error labels of the current layout, and restores the
     * birthdate heading color; checkFields calls it first so only current failures remain shown.
     */
    private fun clearError() {
        rootView.findViewById<BraviLioEditText>(R.id.firstname_edittext).clearError()
        rootView.findViewById<BraviLioEditText>(R.id.lastname_edittext).clearError()
        rootView.findViewById<BraviLioEditText>(R.id.username_edittext).clearError()
        rootView.findViewById<BraviLioEditText>(R.id.birthday_edittext).clearError()
        rootView.findViewById<BraviLioEditText>(R.id.birthmonth_edittext).clearError()
        rootView.findViewById<BraviLioEditText>(R.id.birthyear_edittext).clearError()
        if (isSignup) {
            rootView.findViewById<BraviLioTextView>(R.id.form_error_birthdate).visibility =
                View.INVISIBLE
            rootView.findViewById<BraviLioTextView>(R.id.form_error_gender).visibility =
                View.INVISIBLE
        } else {
            rootView.findViewById<BraviLioTextView>(R.id.error_gender).visibility =
                View.INVISIBLE
            rootView.findViewById<BraviLioTextView>(R.id.error_birthdate).visibility =
                View.INVISIBLE
        }
        rootView.findViewById<BraviLioTextView>(R.id.birthdate_textview).setTextColor(
            requireContext().color(
                R.color.color_secondary_deprecated
            )
        )
    }

    /**
     * Example: "1900" passes and "1899" fails; the string is converted with toInt.
     */
    private fun isYearMore1900(year : String): Boolean {
        return year.toInt() >= 1900
    }

    /**
     * Compares the birthdate with now minus 18 years: a birthdate 17 years ago is after that point
     * and gives false, while an 18th birthday today passes, because the parsed date is midnight
     * and minAge carries the current time.
     */
    private fun isUser18Older(birthdate: Calendar): Boolean {
        val minAge = GregorianCalendar()

        minAge.add(Calendar.YEAR, -18)
        Log.d("WAD","min age : $minAge")
        Log.d("WAD","min age : ${minAge.before(birthdate)}")

        return {
            !minAge.before(birthdate)
        }.invoke()
    }

    /**
     * Strict parsing: a day or month out of range, such as month 13, throws ParseException and
     * returns false; a null date gives false only if parse reports it as a ParseException.
     */
    private fun isDateValid(date: String?): Boolean {
        return try {
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            df.isLenient = false
            df.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Length limits applied as InputFilters in setListeners.
     */
    companion object {
        const val MAX_LASTNAME_CHARACTERS = 20
        const val MAX_FIRSTNAME_CHARACTERS = 25
        const val MAX_USERNAME_CHARACTERS = 30
    }
}
