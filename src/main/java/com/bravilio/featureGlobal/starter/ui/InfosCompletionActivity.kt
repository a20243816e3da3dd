/*
 * Collects the profile details a signed-in user still lacks before they can go on: email,
 * username, birthdate and shop, plus an avatar. onCreate reads the stored user, flags each missing
 * or unusable value, and shows and binds only the matching fields. The continue button runs
 * checkFields, which waits for the server checks of email and username, then copies the entered
 * values into the user and sends it through updateInfosUser. The avatar runs as a chain: storage
 * permission, then a gallery or camera chooser, then onActivityResult, then upload, then
 * actionAfterUploadAvatar. The shop picker adds ChoiceShopFragment over the form, and
 * choiceShopOpen decides whether back navigation is allowed.
 */
package com.bravilio.featureGlobal.starter.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import butterknife.ButterKnife

import coil.Coil
import coil.request.ImageRequest

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton
import com.bravilio.featureGlobal.common.ui.form.field.FieldAvatar
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.shop.ChoiceShopFragment
import com.bravilio.featureGlobal.utils.DateUtils
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.BraviLioLocation
import com.bravilio.utils.EditTextInputType
import com.bravilio.utils.makeLinks

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

class InfosCompletionActivity : BasicActivity(){

    private val userViewModel: UserViewModel by viewModel()
    /**
     * Each of these four flags is set once in onCreate and decides whether its field is shown,
     * validated in checkFields and written back to the user.
     */
    var emailInvalid = false
    var usernameInvalid = false
    var birthdateInvalid = false
    var shopInvalid = false
    /**
     * True only while ChoiceShopFragment is on the back stack; onBackPressed reads it, and it is
     * also the only way the fragment's close action can pop itself.
     */
    var choiceShopOpen = false
    /**
     * Holds the shop picked in ChoiceShopFragment; it stays null until a shop is selected, and
     * then no merchant is written.
     */
    var shopAddress : ShopAddress? = null
    /**
     * Holds either the FileProvider URI that the camera writes to or the gallery URI returned in
     * onActivityResult, whichever was set last.
     */
    private var uri : Uri? = null
    lateinit var stockagePermissionRequest: ActivityResultLauncher<Array<String>>
    /**
     * Runs with the uploaded file name after a successful avatar upload; getPermissionStockage or
     * the permission callback sets it before the chooser opens.
     */
    private var actionAfterUploadAvatar : (String) -> Unit = {}

    lateinit var user : User
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the activity reaches STARTED, so the
        // launcher is created here, ahead of any layout work.
        initPermission()
        setContentView(R.layout.fragment_infos_completion)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ButterKnife.bind(this)
        permissionsManager.initPermission(this, PermissionsManager.Permission.LOCATION)
        // Nothing on this screen works without a stored user, so the activity closes at once when
        // none exists.
        if (preferenceManager.user == null) {
            finish()
            return
        } else {
            preferenceManager.user?.let { user = it }
        }

        findViewById<TextView>(R.id.hello_user_tv).text = String.format(getString(R.string.hello_user), user.profile?.firstname ?: "et bienvenue")

        makeLinks()

        emailInvalid = user.account?.email.isNullOrBlank()
        // The length check runs only for a non-blank username, so a blank one never reaches it. A
        // stored name of 31 characters gives true and the field is shown.
        usernameInvalid = if(user.account?.username.isNullOrBlank()) true else user.account?.username?.length!! > 30
        birthdateInvalid = user.profile?.birthdate.isNullOrBlank()
        shopInvalid = user.account?.merchant == null

        // A user with no avatar gets the config's random avatar, so the avatar field always has an
        // image to display and send back.
        if(user.profile?.avatar.isNullOrBlank()){
            user.profile?.avatar = preferenceManager.config?.images?.randomAvatar
        }

        setAvatarField(user.profile?.avatar) {
            getImage(it)
        }

        if(emailInvalid){
            findViewById<FieldEditText>(R.id.email_et).visibility = View.VISIBLE
            setEmailField()
        } else {
            findViewById<FieldEditText>(R.id.email_et).visibility = View.GONE
        }
        if(usernameInvalid){
            findViewById<FieldEditText>(R.id.username_et).visibility = View.VISIBLE
            setUsernameField()
        } else {
            findViewById<FieldEditText>(R.id.username_et).visibility = View.GONE
        }
        if(birthdateInvalid){
            findViewById<FieldEditText>(R.id.birthdate_et).visibility = View.VISIBLE
            setBirthdateField()
        } else {
            findViewById<FieldEditText>(R.id.birthdate_et).visibility = View.GONE
        }
        if(shopInvalid){
            findViewById<FieldOpenScreen>(R.id.shop_selector).visibility = View.VISIBLE
            findViewById<TextView>(R.id.shop_message).visibility = View.VISIBLE
            setShopField()
        } else {
            findViewById<FieldOpenScreen>(R.id.shop_selector).visibility = View.GONE
            findViewById<TextView>(R.id.shop_message).visibility = View.GONE
        }


        // Values are copied only for the fields that were flagged, so data the user already had is
        // never overwritten. The avatar URL is always taken from the field.
        findViewById<BraviLioButton>(R.id.continue_button).bindPrimary(text = getString(R.string.continuer), backgroundColor = R.color.color_primary){
            checkFields {
                if(it){
                    if(emailInvalid){
                        user.account?.email = findViewById<FieldEditText>(R.id.email_et).getString().lowercase()
                    }
                    if(usernameInvalid){
                        user.account?.username = findViewById<FieldEditText>(R.id.username_et).getString()
                    }
                    if(birthdateInvalid){
                        user.profile?.birthdate = formatDate()
                    }
                    // The merchant is set only when a shop was picked and the account had no
                    // merchant; a picked shop alone changes nothing.
                    shopAddress?.let { shopAddress ->
                        if(shopInvalid){
                            user.account?.merchant = Merchant(shopAddress.merchantId, shopAddress.merchantName)
                        }
                    }
                    user.profile?.avatar = findViewById<FieldAvatar>(R.id.avatar_field).avatarUrl
                    updateInfosUser(user)
                }
            }

        }
    }

    // Back navigation is only allowed while the shop chooser is open
    override fun onBackPressed() {
        if(choiceShopOpen){
            // The flag is cleared before the back stack is popped, so the next back press on the
            // bare form is ignored again.
            choiceShopOpen = false
            super.onBackPressed()
        }
    }

    /**
     * Once the storage permission is granted, this installs its own upload action that writes the
     * URL into the avatar field and loads it with Coil, and then opens the chooser. If the
     * permission is denied, nothing happens.
     */
    fun initPermission() {
        stockagePermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.getOrDefault(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE, false)) {
                    actionAfterUploadAvatar = {
                        Log.d("WAD", "upload avatar $it")
                        findViewById<FieldAvatar>(R.id.avatar_field).avatarUrl = it
                        Coil.imageLoader(findViewById<FieldAvatar>(R.id.avatar_field).avatarImage.context).enqueue(
                            ImageRequest.Builder(findViewById<FieldAvatar>(R.id.avatar_field).avatarImage.context)
                                .data(it)
                                .target(findViewById<FieldAvatar>(R.id.avatar_field).avatarImage).build()
                        )
                    }
                    createCameraIntent()
                }
            }

    }

    /**
     * On a successful update that returns a user, this stores the user, opens the tutorial pager
     * if it has not been seen, and closes the screen. On an error it shows the message and keeps
     * the form open.
     */
    fun updateInfosUser(user : User){
        showProgressDialog()
        userViewModel.updateUser(user).observe(this,
            Observer<DataResult<User>> {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        if (it.data != null) {
                            hideProgressDialog()
                            preferenceManager.user = it.data!!
                            if(!preferenceManager.tutoWasSeen){
                                Navigator.openTutoPager(this, this)
                            }
                            finish()
                        }
                    }

                    DataResult.Status.ERROR -> {
                        hideProgressDialog()
                        showErrorDialog(message = it.message)
                    }
                    else -> {}
                }
            })
    }

    /**
     * The avatar field's click handler. The lambda passed here shows the uploaded image, but it
     * only takes effect when the permission was already granted.
     */
    fun getImage(fieldAvatar: FieldAvatar){
        getPermissionStockage { url ->
            fieldAvatar.avatarUrl = url
            Coil.imageLoader(fieldAvatar.avatarImage.context).enqueue(
                ImageRequest.Builder(fieldAvatar.avatarImage.context)
                    .data(url)
                    .target(fieldAvatar.avatarImage).build()
            )
        }
    }

    /**
     * With the permission already granted, the action is stored and the chooser opens directly.
     * Otherwise the system request is launched, and the callback from initPermission continues the
     * flow.
     */
    private fun getPermissionStockage(action: (String) -> Unit){
        if (permissionsManager.stockageWasGranted()) {
            actionAfterUploadAvatar = action
            createCameraIntent()
        } else {
            if(::stockagePermissionRequest.isInitialized){
                stockagePermissionRequest.launch(arrayOf(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    /**
     * Builds a chooser whose main option is a gallery pick, with camera capture added as an extra
     * option. The camera writes to a temporary file exposed through FileProvider, and its URI is
     * kept in uri because a capture returns no data Intent. Request code 123 has to match the one
     * checked in onActivityResult.
     */
    private fun createCameraIntent() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        var photo: File? = null
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            photo = this.createImageFile()
        } catch (e: IOException) {
            Log.d("WAD", "catch create image file")
        }


        // Continue only if the File was successfully created
        if (photo != null) {
            uri = FileProvider.getUriForFile(
                this,
                "com.bravilio.provider",
                photo)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        }


        val chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.choose_resource))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
        startActivityForResult(chooserIntent, 123)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        Log.d("WAD", "create image file")
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

    }


    /**
     * Decodes the full image behind the URI through the content resolver and returns null if it
     * cannot be read.
     */
    private fun imageLocalToBitmap(uri : Uri) : Bitmap? {
        var bitmap : Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
        } catch (e : IOException){
            Log.d("WAD", "catch : $e")
        }
        return bitmap
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                if (data != null && data.data != null) {
                    uri = data.data
                }
                if (uri != null) {
                    imageLocalToBitmap(uri!!)?.let {
                        Log.d("WAD", "bitmap before upload $uri")
                        uploadAvatarFile(it){
                            if(it != null){
                                actionAfterUploadAvatar.invoke(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The bitmap is re-encoded as JPEG at quality 85 and sent as a multipart part named "avatar"
     * with file name "avatar". The callback gets the server's file name, or null on an error or an
     * empty success. Loading states are ignored.
     */
    private fun uploadAvatarFile(bitmap : Bitmap, action : (String?) -> Unit){
        val stream: ByteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
        val byteArray: ByteArray = stream.toByteArray()

        val requestFile: RequestBody = byteArray.toRequestBody(
            "image/jpg".toMediaTypeOrNull(),
            0,
            stream.toByteArray().size
        )


        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("avatar", "avatar", requestFile)

        userViewModel.uploadAvatar(body).observe(this, Observer
        {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                        it.data?.let { avatar ->
                            action(avatar.fileName)
                        }
                    if(it.data == null){
                        action(null)
                    }
                }

                DataResult.Status.ERROR -> {
                    action(null)
                }

                else -> {

                }
            }
        })
    }

    /**
     * Turns the terms phrase and the charter phrase of the same TextView into links. Each link
     * opens WebViewActivity with the matching URL from the session config.
     */
    private fun makeLinks() {
        findViewById<TextView>(R.id.text_cgu_charte).makeLinks(
            Pair(getString(R.string.cgu), View.OnClickListener {
                val i = Intent(this, WebViewActivity::class.java)
                i.putExtra("URL", sessionManager.config?.cguUrl)
                startActivity(i)
            }), color = R.color.primary)
        findViewById<TextView>(R.id.text_cgu_charte).makeLinks(
            Pair(getString(R.string.charte), View.OnClickListener {
                val i = Intent(this, WebViewActivity::class.java)
                i.putExtra("URL", sessionManager.config?.charte)
                startActivity(i)
            }), color = R.color.primary)
    }

    /**
     * Binds the avatar field with its starting image and passes the field itself to the click
     * handler, so the handler can update it after the upload.
     */
    private fun setAvatarField(image : String?, function: (FieldAvatar) -> Unit){
        findViewById<FieldAvatar>(R.id.avatar_field)
            .bind(image){
                function(it)
            }
    }


    /**
     * The regex requires a local part, an @, dot-separated domain labels of up to 63 characters,
     * and a letter-only last label of at least two letters. When the field gets focus, the
     * lowercased text is checked through checkEmail, and a non-blank reply marks the field as
     * taken.
     */
    private fun setEmailField(){
        findViewById<FieldEditText>(R.id.email_et)
            .bind(hint = R.string.email_hint, type = EditTextInputType.EMAIL)
            .setValidationConditions(
                getString(R.string.error_empty_field),
                Regex("^[a-zA-Z0-9\\.+_-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\\.[a-zA-Z]{2,}$"),
                getString(R.string.error_invalid_email)
            )
            .setFocusAction {
                if(it){
                    val email = findViewById<FieldEditText>(R.id.email_et).getString().lowercase()
                    checkEmail(email){ it: String? ->
                        Log.d("WAD", "checked $it")
                        // A non-blank result is an error message
                        if(!it.isNullOrBlank()){
                            findViewById<FieldEditText>(R.id.email_et).setErrorEmail()
                        } else {
                            findViewById<FieldEditText>(R.id.email_et).clearErrorEmail()
                        }
                    }
                }
            }
            .setMaxLength(50)
    }

    /**
     * The regex allows 1 to 30 characters with none of @ € % # $. Validation runs at once for an
     * existing username, so a stored name that is too long or has bad characters shows its error
     * as soon as the screen opens.
     */
    private fun setUsernameField(){
        findViewById<FieldEditText>(R.id.username_et)
            .bind(hint = R.string.username_hint, value = user.account?.username)
            .setValidationConditions(
                getString(R.string.mandatory_username),
                Regex("^[^@€%#$]{1,30}$"),
                getString(R.string.error_invalid_fiels),
                minLength = 0,
                maxLength = 30,
                lengthMessage = "Le username est trop long. 30 caractères maximum"
            )
            .setFocusAction {
                if (it) {
                    val username = findViewById<FieldEditText>(R.id.username_et).getString()
                    // BasicActivity reports a taken name and a free one through two callbacks.
                    checkUsername(username, {
                        findViewById<FieldEditText>(R.id.username_et).setError(FieldUser.Username().alreadyUseMessage)
                    }) {
                        findViewById<FieldEditText>(R.id.username_et).clearError()
                    }
                }
            }
            .setMaxLength(30)
        if(!user.account?.username.isNullOrBlank()){
            findViewById<FieldEditText>(R.id.username_et).checkValidation()
        }
    }

    /**
     * The input is typed as digits and formatted as dd/MM/yyyy. The three checks are: at least 18
     * years old, a year after 1900, and a real calendar date.
     */
    private fun setBirthdateField(){
        findViewById<FieldEditText>(R.id.birthdate_et)
            .bind(isDate = true, hint = R.string.birthdate_hint, type = EditTextInputType.NUMBER)
            .setDateTextChangedAction()
            .setValidationConditions(
                getString(R.string.mandatory_date),
                getString(R.string.mandatory_age),
                getString(R.string.error_invalid_date),
                { it -> DateUtils.userIs18Older(it) == true },
                { if(it.length == 10){
                    // In "05/03/1985" characters 6 to 9 are "1985". Any text that is not exactly
                    // 10 characters fails the year check.
                    DateUtils.isYearMore1900(it.subSequence(6,10).toString())
                } else {
                    false
                }},
                { it -> DateUtils.isDateValid(it) }
            )
    }

    private fun setShopField(){
        findViewById<FieldOpenScreen>(R.id.shop_selector)
            .bind(action = {
                Log.d("WAD", "click on shop selector")

                showProgressDialog()
                getPermissionLocationIfOptedIn {
                    hideProgressDialog()
                    // An existing ChoiceShopFragment is reused when found by tag, and otherwise a
                    // new one is created. Its callbacks and location are set again each time the
                    // picker opens.
                    var fragment = supportFragmentManager.findFragmentByTag(ChoiceShopFragment().tag) as? ChoiceShopFragment
                    if (fragment == null) {
                        fragment = ChoiceShopFragment()

                    }
                    fragment.actionToSelect = {
                        shopAddress = it
                        findViewById<FieldOpenScreen>(R.id.shop_selector).updateText(it.pdrInformation.name)
                    }

                    // Closing goes through onBackPressed, which pops the fragment only because
                    // choiceShopOpen is set just before the commit.
                    fragment.actionToClose = {
                        onBackPressed()
                    }

                    fragment.location = it

                    choiceShopOpen = true
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(R.id.infos_completion_container, fragment, fragment.tag)
                    transaction.addToBackStack(SignupFragment().tag)
                    transaction.commit()
                }

            })
            .setValidationConditions(
                getString(R.string.mandatory_shop)
            )
    }

    /**
     * The location permission is requested only if the stored user opted in to location; otherwise
     * the action gets null. A granted result that is neither null nor a Location never calls the
     * action, and the progress dialog stays open.
     */
    private fun getPermissionLocationIfOptedIn(action : (BraviLioLocation?) -> Unit){
        Log.d("WAD", "get permission location ${permissionsManager}")
        val optIn = preferenceManager.user?.optins?.allowLocation == true
        if(optIn){
            permissionsManager.getPermission(
                PermissionsManager.Permission.LOCATION,
                {
                    Log.d("WAD", "action granted $it")
                    if(it == null){
                        action(null)
                    } else if(it is Location){
                        // BraviLioLocation takes longitude first, then latitude.
                        action(BraviLioLocation(it.longitude, it.latitude))
                    }

                },
                {
                    Log.d("WAD", "action not granted")
                    action(null)
                })
        } else {
            action(null)
        }
    }

    /**
     * A missing location is sent as 0.0, 0.0. The action gets the server's location, or null on an
     * empty or failed reply.
     */
    private fun getLocation(location : Location?, action: (BraviLioLocation?) -> Unit){
        Log.d("WAD", "get location viewmodel $userViewModel")

        val braviLioLocation = BraviLioLocation(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
        userViewModel.getLocation(braviLioLocation).observe(this, Observer
        {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    if (it.data != null) {
                        action(it.data!!)
                    } else {
                        action(null)
                    }
                }
                else -> {
                    action(null)
                }
            }
        })
    }

    /**
     * Birthdate and shop are checked synchronously and default to true when they are not needed.
     * Email and username are checked with the server asynchronously, and each success calls
     * checkFieldAction only once the other check is not needed or has already passed. For example,
     * with both flagged, an email reply that arrives first waits, and the later username success
     * calls checkFieldAction(true, true, ...). A failed server check sets the field error and
     * never calls action.
     */
    private fun checkFields(action : (Boolean) -> Unit){
        var email: Boolean? = null
        var username: Boolean? = null
        var birthdate : Boolean? = true
        var shop: Boolean? = true

        if(birthdateInvalid){
            birthdate = findViewById<FieldEditText>(R.id.birthdate_et).checkValidation()
        }

        if(shopInvalid){
            shop = findViewById<FieldOpenScreen>(R.id.shop_selector).checkValidation(shopAddress)
        }

        // When neither server check is needed, the result is delivered here, synchronously.
        if(!emailInvalid && !usernameInvalid){
            checkFieldAction(true, true, birthdate ?: false, shop ?: false, action)
        }

        if(emailInvalid) {
            findViewById<FieldEditText>(R.id.email_et).checkValidation{
                val emailTxt = findViewById<FieldEditText>(R.id.email_et).getString().lowercase()
                checkEmail(emailTxt){ it: String? ->
                    Log.d("WAD", "checked $it")
                    if(!it.isNullOrBlank()){
                        findViewById<FieldEditText>(R.id.email_et).setErrorEmail()
                    } else {
                        email = true
                        findViewById<FieldEditText>(R.id.email_et).clearErrorEmail()
                        if(!usernameInvalid || username == true)
                            checkFieldAction(email ?: true, username ?: true, birthdate ?: false, shop ?: false, action)
                    }
                }
            }
        }
        if(usernameInvalid){
            findViewById<FieldEditText>(R.id.username_et).checkValidation{
                val usernameTxt = findViewById<FieldEditText>(R.id.username_et).getString()
                checkUsername(usernameTxt, {
                        findViewById<FieldEditText>(R.id.username_et).setError(FieldUser.Username().alreadyUseMessage)
                    }) {
                        username = true
                        findViewById<FieldEditText>(R.id.username_et).clearError()
                        if(!emailInvalid || email == true)
                            checkFieldAction(email ?: true, username ?: true, birthdate ?: false, shop ?: false, action)
                }
            }
        }
    }

    /**
     * Passes true only when all four checks hold. For example, a failed birthdate gives (true,
     * true, false, true), which passes false.
     */
    fun checkFieldAction(email : Boolean, username : Boolean, birthdate : Boolean, shop : Boolean, action: (Boolean) -> Unit){
        Log.d("WAD", "check field $email / $username / $birthdate")
        if(email && username && birthdate && shop){
            Log.d("WAD", "check field ok")
            action(true)
        } else {
            Log.d("WAD", "check field nok")
            action(false)
        }
    }

    /**
     * Parses the field as dd/MM/yyyy and formats it with a literal 'Z'. "05/03/1985" becomes
     * "1985-03-05T00:00:00.000Z", at local midnight and not converted to UTC. Unparseable text
     * gives an empty string.
     */
    fun formatDate() : String{
        val birthdate = findViewById<FieldEditText>(R.id.birthdate_et).getString()
        val cal = Calendar.getInstance()
        try {
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(birthdate)
            cal.time = date

            return  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(date)
        } catch (e : ParseException){
            return ""
        }
    }
}
