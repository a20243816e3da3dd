/*
 * Opens the app's screens from anywhere, either by starting an activity with an explicit intent or
 * by showing or adding a fragment on a caller-supplied FragmentManager. Most fragment helpers
 * follow one pattern. They look the fragment up by a fixed tag, create it only if none is
 * registered, copy the call's arguments onto it, and add or show it only when it is not already
 * attached, so repeated taps reuse one instance. The starter-flow helpers instead add their
 * fragment into a given container on the back stack and return it to the caller. Some launches
 * first log an analytics event through EventUtils, and screens in optional modules are started by
 * class name rather than by class reference. Nothing is stored between calls, so each call depends
 * only on its arguments and the state of the FragmentManager.
 */
package com.bravilio.featureGlobal.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.gson.GsonBuilder
import com.bravilio.R
import com.bravilio.featureGlobal.account.ui.CommunityActivity
import com.bravilio.featureGlobal.account.ui.TastingsActivity
import com.bravilio.featureGlobal.cellar.ui.AddCellarFragment
import com.bravilio.featureGlobal.cellar.ui.MouvementsFragment
import com.bravilio.featureGlobal.basket.ui.AddCartFragment
import com.bravilio.featureGlobal.basket.ui.CartFragment
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.ScanLite
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.featureGlobal.common.ui.fragment.EditWineFragment
import com.bravilio.featureGlobal.common.ui.fragment.RateFragment
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import com.bravilio.featureGlobal.notifications.ui.NotificationsActivity
import com.bravilio.featureGlobal.profile.ui.ContactsFragment
import com.bravilio.featureGlobal.profile.ui.DeleteUserActivity
import com.bravilio.featureGlobal.profile.ui.FidelityActivity
import com.bravilio.featureGlobal.profile.ui.LegalInformationsActivity
import com.bravilio.featureGlobal.profile.ui.ProfileFragment
import com.bravilio.featureGlobal.profile.ui.PublicProfileFragment
import com.bravilio.featureGlobal.profile.ui.SearchUserActivity
import com.bravilio.featureGlobal.purchase.ui.ImageGalleryActivity
import com.bravilio.featureGlobal.purchase.ui.cart.CartActivity
import com.bravilio.featureGlobal.purchase.ui.delivery.AddressesActivity
import com.bravilio.featureGlobal.purchase.ui.delivery.FormAddressActivity
import com.bravilio.featureGlobal.purchase.ui.delivery.FormPackagesOptionsActivity
import com.bravilio.featureGlobal.purchase.ui.delivery.PackagesActivity
import com.bravilio.featureGlobal.purchase.ui.old.OldAddCartFragment
import com.bravilio.featureGlobal.purchase.ui.old.OldCartFragment
import com.bravilio.featureGlobal.purchase.ui.order.ConfirmationActivity
import com.bravilio.featureGlobal.purchase.ui.payment.PaymentActivity
import com.bravilio.featureGlobal.reviews.ui.ReviewFragment
import com.bravilio.featureGlobal.scan.ui.ProductActivity
import com.bravilio.featureGlobal.scan.ui.ScanActivity
import com.bravilio.featureGlobal.search.ui.FiltersFragment
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity
import com.bravilio.featureGlobal.search.ui.SearchActivity
import com.bravilio.featureGlobal.settings.ui.ComPreferencesFragment
import com.bravilio.featureGlobal.settings.ui.PersonalInfosFragment
import com.bravilio.featureGlobal.settings.ui.SettingsActivity
import com.bravilio.featureGlobal.shop.ChoiceShopFragment
import com.bravilio.featureGlobal.starter.ui.CommunicationsFragment
import com.bravilio.featureGlobal.starter.ui.FusionFragment
import com.bravilio.featureGlobal.starter.ui.InvitedModeFragment
import com.bravilio.featureGlobal.starter.ui.LoginFragment
import com.bravilio.featureGlobal.starter.ui.PreSignupFragment
import com.bravilio.featureGlobal.starter.ui.SignupFragment
import com.bravilio.featureGlobal.starter.ui.StarterActivity
import com.bravilio.featureGlobal.starter.ui.TutoActivity
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.AbstractActivity
import com.bravilio.utils.ContactType
import com.bravilio.utils.DeeplinkType
import com.bravilio.utils.ScanContext
import com.bravilio.utils.addHttpsUrl

/**
 * Holds no instance state; all navigation goes through the companion functions.
 */
class Navigator {

    companion object {

        // PROFILE
        fun openProfile(
            fragmentManager: FragmentManager,
            deeplinkType: DeeplinkType? = null,
            activity: AbstractActivity? = null
        ) {
            // Reuses a ProfileFragment already registered under this tag, so repeated calls never
            // stack a second profile; a new one is built only when the lookup finds nothing.
            val profileFragment =
                fragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment?
                    ?: ProfileFragment()
            // Set on every call, including when the fragment is already showing, so the latest
            // call wins; passing null clears a previous deeplink type.
            profileFragment.deeplinkType = deeplinkType
            // Adding a fragment that is already added makes FragmentManager throw
            // IllegalStateException, hence the isAdded guard.
            if (!profileFragment.isAdded) {
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                // No container id is given, so the fragment is registered under its tag without
                // being placed into a view container by this transaction.
                fragmentTransaction.add(profileFragment, "ProfileFragment")
                // commitAllowingStateLoss lets the transaction run even after the host has saved
                // its state, where plain commit would throw; the cost is that the addition can be
                // lost if the host is later restored.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        // PERSONAL INFOS
        fun openPersonalInfos(fragmentManager: FragmentManager) {
            // The safe cast means a fragment of another type under this tag is ignored and a fresh
            // PersonalInfosFragment is created instead.
            val personalInfosFragment =
                fragmentManager.findFragmentByTag("PersonalInfosFragment") as? PersonalInfosFragment
                    ?: PersonalInfosFragment()
            // Same guard as in openProfile: the add happens only once, while the fragment is not
            // attached.
            if (!personalInfosFragment.isAdded) {
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(personalInfosFragment, "PersonalInfosFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        // COM PREFERENCES
        fun openComPreferences(fragmentManager: FragmentManager) {
            // Same lookup-or-create pattern; nothing is passed to the fragment, so a reused
            // instance keeps whatever state it already has.
            val comPreferencesFragment =
                fragmentManager.findFragmentByTag("ComPreferencesFragment") as? ComPreferencesFragment
                    ?: ComPreferencesFragment()
            if (!comPreferencesFragment.isAdded) {
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(comPreferencesFragment, "ComPreferencesFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        /**
         * The intent takes the nullable activity as its context; when activity is null,
         * startActivity is never reached and the call does nothing.
         */
        fun openFidelity(activity: AbstractActivity?) {
            Intent(activity, FidelityActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openLegalInformations(activity: AbstractActivity?) {
            Intent(activity, LegalInformationsActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openDeleteUser(activity: AbstractActivity?) {
            Intent(activity, DeleteUserActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        /**
         * Reuses the shop picker under its tag and always overwrites its callbacks and location,
         * so a reused instance reports to the latest caller.
         */
        fun openShopChoice(
            fragmentManager: FragmentManager,
            location: BraviLioLocation?,
            selectAction: (ShopAddress) -> Unit,
            closeAction: () -> Unit
        ) {
            val choiceShopFragment =
                fragmentManager.findFragmentByTag("ChoiceShopFragment") as? ChoiceShopFragment
                    ?: ChoiceShopFragment()

            // Each action is wrapped in a new lambda that forwards to the caller's function; the
            // picker hands the chosen ShopAddress to selectAction.
            choiceShopFragment.actionToSelect = { selectAction(it) }
            choiceShopFragment.actionToClose = { closeAction() }
            choiceShopFragment.location = location

            // Adding is skipped when the picker is already attached; the updated callbacks and
            // location still take effect on it.
            if (choiceShopFragment.isAdded.not()) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(choiceShopFragment, "ChoiceShopFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        /**
         * Opens the store listing for the com.bravilio package with a plain ACTION_VIEW intent,
         * leaving the choice of handling app to the system.
         */
        fun openRateStore(activity: AbstractActivity) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bravilio")
                )
            )
        }

        fun openContact(activity: AbstractActivity, contactEmail: String) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
            // recipient goes in EXTRA_EMAIL, which must be an array.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(contactEmail))
            }
            // If no app can handle the intent, startActivity throws ActivityNotFoundException; any
            // exception here is turned into the generic error dialog instead of a crash.
            try {
                activity.startActivity(intent)
            } catch (exception: Exception) {
                activity.showErrorDialog(activity.getString(R.string.error_other))
            }
        }

        fun openTastings(activity: AbstractActivity) {
            // The analytics event is logged before the launch, so it is counted even if the
            // activity never appears.
            EventUtils.eventTastings()
            activity.startActivity(Intent(activity, TastingsActivity::class.java))
        }

        fun openCommunity(activity: AbstractActivity) {
            // Same order as openTastings: event first, then the activity start.
            EventUtils.eventCommnunity()
            activity.startActivity(Intent(activity, CommunityActivity::class.java))
        }

        fun openSearchUser(activity: AbstractActivity) {
            activity.startActivity(Intent(activity, SearchUserActivity::class.java))
        }

        /**
         * Shows the contacts list for userId, filtered by contactType, as a dialog reused under
         * its tag.
         */
        fun openContactsList(fragmentManager: FragmentManager, userId: String, contactType: ContactType) {
            val contactsFragment =
                fragmentManager.findFragmentByTag("ContactsFragment") as ContactsFragment?
                    ?: ContactsFragment()
            // Both fields are written before the isAdded check, so a dialog already on screen also
            // receives the new user and contact type.
            contactsFragment.apply {
                this.userId = userId
                this.contactType = contactType
            }
            if (!contactsFragment.isAdded) {
                // show(fragmentManager, tag) commits the dialog under the same tag the lookup
                // above uses, which is how the next call finds it.
                contactsFragment.show(fragmentManager, "ContactsFragment")
            }
        }

        fun openPublicProfile(fragmentManager: FragmentManager, userId: String) {
            val publicProfileFragment =
                fragmentManager.findFragmentByTag("PublicProfileFragment") as PublicProfileFragment?
                    ?: PublicProfileFragment()
            // userId is assigned on every call, so a reused public profile dialog switches to the
            // latest user.
            publicProfileFragment.apply {
                this.userId = userId
            }
            if (!publicProfileFragment.isAdded) {
                publicProfileFragment.show(fragmentManager, "PublicProfileFragment")
            }
        }

        /**
         * With default arguments the product screen gets a null "ID" extra and FROM_HOME set to
         * false; both extras are always written.
         */
        fun openProduct(activity: AbstractActivity?, fromHome: Boolean = false, scanId: String? = null) {
            Intent(activity, ProductActivity::class.java).apply {
                putExtra("ID", scanId)
                putExtra("FROM_HOME", fromHome)
            }.let {
                activity?.startActivity(it)
            }
        }

        // IMAGES GALLERY
        fun openImagesGallery(fragmentManager: FragmentManager, activity: AbstractActivity?, images: List<String>) {
            Intent(activity, ImageGalleryActivity::class.java).apply {
                // The list is passed as a serializable ArrayList under IMAGE_URLS_LIST for the
                // gallery activity to read.
                putExtra("IMAGE_URLS_LIST", images as ArrayList<String>)
            }.let {
                activity?.startActivity(it)
            }

            // overridePendingTransition must follow startActivity to apply to that transition; the
            // fragmentManager parameter is not used by this function.
            activity?.overridePendingTransition(R.anim.stay_still, R.anim.exit_stay)
        }

        // MOUVEMENTS
        fun openMouvements(fragmentManager: FragmentManager, scan: Scan) {
            // scan reaches the constructor only when no fragment is found; a reused
            // MouvementsFragment keeps the scan it was first built with.
            val mouvementFragment =
                fragmentManager.findFragmentByTag("MouvementsFragment") as MouvementsFragment?
                    ?: MouvementsFragment(scan)
            if (!mouvementFragment.isAdded) {
                mouvementFragment.show(fragmentManager, "MouvementsFragment")
            }
        }

        // EDIT PRODUCT
        fun openEditProduct(fragmentManager: FragmentManager, scan: Scan) {
            // Same rule as for mouvements: newInstance receives scan only on creation, so an
            // existing EditWineFragment is shown as it was built.
            val editProductFragment =
                fragmentManager.findFragmentByTag("EditWineFragment") as EditWineFragment?
                    ?: EditWineFragment.newInstance(scan)
            if (!editProductFragment.isAdded) {
                editProductFragment.show(fragmentManager, "EditWineFragment")
            }
        }

        /**
         * Opens the comparator only when featureComparator is among the installed split modules; a
         * null splitInstallManager or a missing module leaves the call silent.
         */
        fun openComparator(activity: ProductActivity, scan: Scan) {
            // The == true comparison turns the nullable result into false when the manager or its
            // module set is null.
            val installedAsDynamicFeatures = activity.splitInstallManager?.installedModules
                ?.contains("featureComparator") == true
            if (installedAsDynamicFeatures) {
                Intent().apply {
                    // The activity is named by package and class string because the comparator
                    // lives in a dynamic feature module and is not referenced directly.
                    setClassName(
                        "com.bravilio",
                        "com.bravilio.featureComparator.ui.comparator.ComparatorActivity"
                    )
                    // The scan travels as a JSON string under SCAN, serialized with its runtime
                    // class so that subclass fields are kept.
                    putExtra("SCAN", GsonBuilder().create().toJson(scan, scan::class.java))
                }.let { intent ->
                    activity.startActivity(intent)
                }
            }
        }

        // CART
        fun openCart(activity: AbstractActivity?, fromDeeplink: Boolean = false) {
            // Cart-view analytics are skipped when the cart is opened from a deeplink.
            if (!fromDeeplink) {
                EventUtils.eventCartView()
            }
            Intent(activity, CartActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        /**
         * The delivery, payment and address helpers below all use the same pattern: an explicit
         * intent with no extras, started only when activity is non-null.
         */
        fun openPackages(activity: AbstractActivity?) {
            Intent(activity, PackagesActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openPayment(activity: AbstractActivity?) {
            Intent(activity, PaymentActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openConfirmation(activity: AbstractActivity?) {
            Intent(activity, ConfirmationActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openFormPackagesOptions(activity: AbstractActivity?) {
            Intent(activity, FormPackagesOptionsActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openAddresses(activity: AbstractActivity?) {
            Intent(activity, AddressesActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        fun openFormAddress(activity: AbstractActivity?) {
            Intent(activity, FormAddressActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        /**
         * The old cart is reused under the "CartFragment" tag and shown only when it is not
         * already attached.
         */
        fun openOldCart(fragmentManager: FragmentManager) {
            val cartFragment =
                fragmentManager.findFragmentByTag("CartFragment") as OldCartFragment?
                    ?: OldCartFragment()
            if (!cartFragment.isAdded) {
                cartFragment.show(fragmentManager, "CartFragment")
            }
        }

        /** Opens the add-to-cart sheet of a scanned wine (its sales, vintage and wine). */
        fun openAddCart(fragmentManager: FragmentManager, scan: Scan, entryPoint: EntrypointType) {
            // No tag lookup is made here, so each call builds and shows a new sheet; wine is taken
            // from the vintage and becomes null when the scan has no product or vintage.
            val vintage = scan.product?.vintage
            OldAddCartFragment(sales = scan.product?.sales, vintage = vintage, wine = vintage?.wine, entrypointType = entryPoint)
                .show(fragmentManager, "AddCartFragment")
        }

        /** Opens the add-to-cart sheet of a wine from a carousel. */
        fun openAddCart(fragmentManager: FragmentManager, lite: ScanLite, entryPoint: EntrypointType) {
            // Same as the Scan overload, but the sales and vintage are read straight from the
            // carousel item.
            OldAddCartFragment(sales = lite.sales, vintage = lite.vintage, wine = lite.vintage?.wine, entrypointType = entryPoint)
                .show(fragmentManager, "AddCartFragment")
        }

        /** Opens the basket's add-to-cart sheet on [cartItem], to change it in [callback]'s cart. */
        fun openAddCart(fragmentManager: FragmentManager, cartItem: CartItem, entryPoint: EntrypointType, callback: CartFragment) {
            // cartItem.product is read without a null check; only the vintage and its wine may be
            // null here.
            val vintage = cartItem.product.vintage
            AddCartFragment(sales = cartItem.product.sales, vintage = vintage, wine = vintage?.wine, cartItem = cartItem, callback = callback, entrypointType = entryPoint)
                .show(fragmentManager, "AddCartFragment")
        }

        /** Opens the basket's add-to-cart sheet of a carousel wine, over [callback]'s cart. */
        fun openAddCart(fragmentManager: FragmentManager, lite: ScanLite, entryPoint: EntrypointType, callback: CartFragment) {
            // Unlike the CartItem overload, no cartItem is passed, so the sheet starts without an
            // existing cart line.
            AddCartFragment(sales = lite.sales, vintage = lite.vintage, wine = lite.vintage?.wine, callback = callback, entrypointType = entryPoint)
                .show(fragmentManager, "AddCartFragment")
        }

        // GAMIFICATION
        fun openGamification(activity: AbstractActivity?, deeplink: String? = null, gameId: String? = null) {
            // Extras are added only for non-null arguments, so the game home can tell an absent
            // deeplink or game id from an empty one.
            Intent(activity, GameHomeActivity::class.java).apply {
                deeplink?.let {
                    putExtra("DEEPLINK_TYPE", it)
                }
                gameId?.let {
                    putExtra("GAME_ID", it)
                }
                activity?.startActivity(this)
            }
        }

        // SCAN
        fun openScan(activity: AbstractActivity?, context: Context, scanContext: ScanContext = ScanContext.HOME) {
            // The intent is built from context with a null third argument, but only launched
            // through activity, so a null activity means nothing starts.
            val intent = ScanActivity.newIntent(context, scanContext, null)
            activity?.startActivity(intent)
        }

        // TUTOPAGER
        fun openTutoPager(activity: AbstractActivity?, context: Context) {
            // Same split as openScan: context builds the intent, activity launches it.
            val intent = TutoActivity.newIntent(context)
            activity?.startActivity(intent)
        }

        fun openInvitedModeScreen(
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            // Reuses an existing InvitedModeFragment or creates one through newInstance.
            val invitedModeFragment =
                fragmentManager.findFragmentByTag("InvitedModeFragment") as? InvitedModeFragment
                    ?: InvitedModeFragment.newInstance()
            // Unlike the overlay helpers, this adds the fragment into containerId and pushes it on
            // the back stack, so Back returns to the previous screen.
            if (!invitedModeFragment.isAdded) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(containerId, invitedModeFragment, "InvitedModeFragment")
                fragmentTransaction.addToBackStack("InvitedModeFragment")
                // Plain commit throws if the host has already saved its state.
                fragmentTransaction.commit()
            }
            // The fragment is returned whether or not a transaction ran, so the caller always gets
            // the instance on screen.
            return invitedModeFragment
        }

        fun openPreSignupScreen(
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            val preSignupFragment =
                fragmentManager.findFragmentByTag("PreSignupFragment") as? PreSignupFragment
                    ?: PreSignupFragment.newInstance()
            // There is no isAdded guard, so a transaction is built and committed on every call.
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(containerId, preSignupFragment, preSignupFragment.tag)
            fragmentTransaction.addToBackStack(preSignupFragment.tag)
            fragmentTransaction.commit()
            return preSignupFragment
        }

        fun openSignupScreen(
            email: String,
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            val signupFragment = fragmentManager.findFragmentByTag("SignupFragment") as? SignupFragment
            if (signupFragment != null) {
                signupFragment.onDestroy()
            }
            (signupFragment ?: SignupFragment.newInstance(email)).let {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(containerId, it, it.tag)
                fragmentTransaction.addToBackStack(it.tag)
                fragmentTransaction.commit()
                return it
            }
        }

        fun openFusionScreen(
            user: User,
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            // user is passed only when a new FusionFragment is created; a found one keeps its
            // original user.
            val fusionFragment = fragmentManager.findFragmentByTag("FusionFragment") as? FusionFragment
                ?: FusionFragment.newInstance(user)
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(containerId, fusionFragment, fusionFragment.tag)
            fragmentTransaction.addToBackStack(fusionFragment.tag)
            fragmentTransaction.commit()
            return fusionFragment
        }

        fun openCommunicationsScreen(
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            val communicationsFragment =
                fragmentManager.findFragmentByTag("CommunicationsFragment") as? CommunicationsFragment
                    ?: CommunicationsFragment.newInstance()
            // As with the presignup screen, the add and back-stack push run on every call.
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(containerId, communicationsFragment, communicationsFragment.tag)
            fragmentTransaction.addToBackStack(communicationsFragment.tag)
            fragmentTransaction.commit()
            return communicationsFragment
        }

        fun openLoginScreen(
            email: String? = null,
            fragmentManager: FragmentManager,
            containerId: Int
        ): Fragment {
            // email, null by default, reaches only a newly created LoginFragment.
            val loginFragment = fragmentManager.findFragmentByTag("LoginFragment") as? LoginFragment
                ?: LoginFragment.newInstance(email)
            // The literal tag is used for both add and back stack, so later lookups by
            // "LoginFragment" find this instance.
            if (!loginFragment.isAdded) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(containerId, loginFragment, "LoginFragment")
                fragmentTransaction.addToBackStack("LoginFragment")
                fragmentTransaction.commit()
            }
            return loginFragment
        }

        // COMPARATOR
        fun openHomeGuide(
            activity: AbstractActivity?,
            mode: String = "com.bravilio.featureComparator.ui.guide.HomeActivity",
            panonceau: String?
        ) {
            // mode is a class name inside the "com.bravilio" package; unlike the comparator, no
            // installed-module check is made before starting it.
            Intent().apply {
                setClassName(
                    "com.bravilio",
                    mode
                )
                // The panonceau extra is written only when a value is given.
                if (panonceau != null) {
                    putExtra("panonceau", panonceau)
                }

            }.let {
                activity?.startActivity(it)
            }
        }

        // NOTIFICATIONS
        fun openNotifications(activity: AbstractActivity?) {
            Intent(activity, NotificationsActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        // OptionSettings
        fun openSettings(activity: AbstractActivity?) {
            Intent(activity, SettingsActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        // SEARCH
        fun openResultsSearch(activity: AbstractActivity?, context: Context) {
            // The intent is built from context, but started only through activity.
            Intent(context, ResultsSearchActivity::class.java).apply {
                activity?.startActivity(this)
            }
        }

        /**
         * Same tag lookup and single show as the other dialogs; the filters take no arguments.
         */
        fun openFilters(fragmentManager: FragmentManager) {
            val filtersFragment =
                fragmentManager.findFragmentByTag("FiltersFragment") as FiltersFragment?
                    ?: FiltersFragment()
            if (!filtersFragment.isAdded) {
                filtersFragment.show(fragmentManager, "FiltersFragment")
            }
        }

        fun openWebview(activity: AbstractActivity?, url: String) {
            Intent(activity, WebViewActivity::class.java).apply {
                // The page address goes in the URL extra unchanged.
                putExtra("URL", url)
                activity?.startActivity(this)
            }
        }

        fun openExternalUrl(activity: AbstractActivity, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.addHttpsUrl()))
            // resolveActivity returns null when no installed app can handle the view intent; the
            // activity is started only when one can.
            intent.resolveActivity(activity.packageManager)?.let {
                activity.startActivity(intent)
            } ?: run {
                // Otherwise a dialog offers to copy the link; the copied text is url as passed in,
                // not the value after addHttpsUrl.
                activity.showClassicDialog(
                    title = "Erreur",
                    text = "Le lien ne peut pas être ouvert par votre navigateur par défaut",
                    buttonText = "Copier le lien",
                    secondButtonText = "Fermer",
                    actionButton = {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("url", url)
                        clipboard.setPrimaryClip(clip)
                        it.dismiss()
                    }
                )
            }
        }

        // REVIEW
        fun openRatings(fragmentManager: FragmentManager, scan: Scan?) {
            // Both ids come from the optional scan and are null when scan is null; they are used
            // only when a new ReviewFragment is created.
            val reviewFragment =
                fragmentManager.findFragmentByTag("ReviewFragment") as ReviewFragment?
                    ?: ReviewFragment.newInstance(scan?.scanId, scan?.product?.vintage?.id)
            if (!reviewFragment.isAdded) {
                reviewFragment.show(fragmentManager, "ReviewFragment")
            }
        }

        // CELLAR
        fun openAddCellar(fragmentManager: FragmentManager, scan: Scan, source: AddCellarFragment.Source = AddCellarFragment.Source.ELSEWHERE) {
            // scan and source reach newInstance only on creation; source defaults to ELSEWHERE.
            val addCellarFragment =
                fragmentManager.findFragmentByTag("AddCellarFragment") as AddCellarFragment?
                    ?: AddCellarFragment.newInstance(scan = scan, source = source)
            if (!addCellarFragment.isAdded) {
                addCellarFragment.show(fragmentManager, "AddCellarFragment")
            }
        }

        // RATING
        fun openAddTasting(
            fragmentManager: FragmentManager,
            scan: Scan,
            mode: RateFragment.Mode = RateFragment.Mode.ADD,
            source: RateFragment.Source = RateFragment.Source.ELSEWHERE
        ) {
            // The constructor flags are fixed for every new RateFragment; only scan, mode and
            // source change between calls.
            val rateFragment =
                fragmentManager.findFragmentByTag("RateFragment") as RateFragment?
                    ?: RateFragment(false, true, false, false)
            // These three fields are written even on a reused instance, so it reflects the latest
            // scan, mode and source.
            rateFragment.apply {
                this.scan = scan
                this.mode = mode
                this.source = source
            }
            if (!rateFragment.isAdded) {
                rateFragment.show(fragmentManager, "RateFragment")
            }
        }


        // STARTER
        fun openStarter(activity: AbstractActivity?, link: String? = null) {
            Intent(activity, StarterActivity::class.java).apply {
                // The APPLINK extra is added only for a non-null, non-blank link, so an empty or
                // whitespace link starts the starter with no extra.
                link?.let {
                    if (it.isNotBlank()) {
                        putExtra("APPLINK", it)
                    }
                }
                activity?.startActivity(this)
            }
        }

        // SEARCH
        fun openSearch(activity: AbstractActivity?) {
            Intent(activity, SearchActivity::class.java).apply {
                activity?.startActivity(this)
            }
            // Gives the search screen a bottom-entry animation while the current screen stays
            // still.
            activity?.overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_stay)
        }

        /**
         * Same mail intent as openContact, but with a nullable activity: when it is null nothing
         * starts and no error dialog can appear.
         */
        fun openMailContact(activity: AbstractActivity?, mail: String) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
            }
            // Any failure to start the mail app is shown as the generic error dialog.
            try {
                activity?.startActivity(intent)
            } catch (exception: Exception) {
                activity?.showErrorDialog(activity.getString(R.string.error_other))
            }
        }
    }
}
