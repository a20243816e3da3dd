/*
 * A base activity that gives its subclasses shared navigation and data actions: opening links, web
 * views, profiles, gamification and guides, and loading scans or updating the user. Three view
 * models are injected by Koin. Each request method shows a progress dialog, observes the returned
 * LiveData with this activity as owner, hides the dialog, and then either stores the result or
 * shows an error. Shop selection starts in a shop bottom sheet, asks for location permission, then
 * opens a shop choice sheet. From there, updateUserShop saves the chosen merchant, clears
 * panonceau and reloads merchants.
 */
package com.bravilio.featureGlobal.common.ui.activity

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.home.ui.HomeWebViewActivity
import com.bravilio.featureGlobal.shop.ChoiceShopView
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.Infos
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.composables.bottomsheet.BottomSheetShop
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.ScanContext
import com.bravilio.utils.showAsBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BlocsActivity : BasicActivity() {

    /**
     * Koin creates each view model lazily on first access, scoped to this activity.
     */
    val shopViewModel : ShopViewModel by viewModel()
    val userViewModel : UserViewModel by viewModel()
    val scanViewModel : ScanViewModel by viewModel()

    fun getMerchants(){
            // panonceau is read at call time, and updateUserShop sets it to null just before
            // calling this.
            shopViewModel.getMerchants(panonceau, preferenceManager.user)
    }

    fun openLink(link: String?) {
        if (link.isNullOrBlank())
            return
        // Links that contain the deep-link host go to openDeeplink. Every other non-blank link
        // opens in HomeWebViewActivity.
        if(link.contains("dl.cellarapp.example")) {
            openDeeplink(link)
        }
        else {
            openWebview(link)
        }
    }

    fun openWebview(url: String?){
        Log.d("WAD", "open webview : $url")
        if (url.isNullOrBlank())
            return
        else {
            val intent = Intent(this, HomeWebViewActivity::class.java)
            // The address travels under the extra key "URL", so the receiving activity must read
            // that same key.
            intent.putExtra("URL", url)
            startActivity(intent)
        }
    }

    fun openShopDetails(shop: Infos) {
        val user = preferenceManager.user
        // A missing user counts as not invited.
        val isInvited = user?.isInvited ?: false
        showAsBottomSheet {
            // The lambda's it is the callback that showAsBottomSheet hands to this sheet. It is
            // invoked only after a location arrives, just before the choice sheet is shown.
            BottomSheetShop(shop, isInvited, it) {
                if(isInvited){
                    showInvitedDialog()
                }
                else{
                    showProgressDialog()
                    getPermissionLocation { location ->
                        hideProgressDialog()
                        it()
                        // ChoiceShopView gets the location and shopViewModel, and the shop address
                        // it yields is saved through updateUserShop.
                        showAsBottomSheet(false) {
                            ChoiceShopView(
                                this,
                                location,
                                shopViewModel,
                                it
                            ) {
                                updateUserShop(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun openProfile(userId : String?=null){
        // An absent or blank id, or the logged-in user's own id, opens the private profile. Any
        // other id opens the public one.
        if(userId.isNullOrBlank() || userId == preferenceManager?.user?.account?.userId)
            Navigator.openProfile(supportFragmentManager)
        else
            Navigator.openPublicProfile(supportFragmentManager, userId)
    }

    fun createScanFromWine(fromHome : Boolean = false, wineId : Int){
        showProgressDialog()
        // The scan is always created with the HOME context and an empty BraviLioLocation;
        // fromHome only affects openProduct.
        scanViewModel.createScanFromWine(wineId, ScanContext.HOME.toString(), BraviLioLocation()).observe(this, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    hideProgressDialog()
                    // A success with null data only hides the dialog. Statuses other than SUCCESS
                    // and ERROR fall to else and leave the dialog showing.
                    if(result.data != null) {
                        scanViewModel.setScan(result.data!!)
                        openProduct(fromHome)
                    }
                }
                DataResult.Status.ERROR  -> {
                    hideProgressDialog()
                    showErrorDialog(result.message)
                }
                else ->{}
            }
        })
    }

    fun getScan(scanId: String){
        showProgressDialog()
        // Unlike createScanFromWine, this passes ScanContext.HOME.value rather than toString(),
        // and it calls openProduct with its default argument.
        scanViewModel.getScan(scanId, ScanContext.HOME.value).observe(this, Observer { result ->
            when (result.status) {
                DataResult.Status.SUCCESS -> {
                    hideProgressDialog()
                    if(result.data != null) {
                        scanViewModel.setScan(result.data!!)
                        openProduct()
                    }
                }
                DataResult.Status.ERROR  -> {
                    hideProgressDialog()
                    showErrorDialog(result.message)
                }
                else ->{}
            }
        })
    }

    fun showDialogInfos(message: String?){
        // A null message shows nothing.
        if(message != null){
            val fragment = BraviLioDialogFragment().setMessage(message).setButtonValidateText(getString(R.string.ok_text).uppercase())
            val transaction = supportFragmentManager.beginTransaction()
            // The tag comes from a fresh BraviLioDialogFragment instance, not from the one being
            // added. commitAllowingStateLoss lets the dialog commit even after state is saved.
            transaction.add(fragment, BraviLioDialogFragment().tag).commitAllowingStateLoss()
        }
    }

    fun openGamification(){
        val user = preferenceManager.user
        if(user?.isInvited == true)
            showInvitedDialog()
        else
            Navigator.openGamification(this)
    }

    // mode is the fully qualified class name of the guide activity
    fun openHomeGuide(mode: String){
        val intent = Intent()
        // The package is fixed to "com.bravilio", so mode must name an activity class inside that
        // package.
        intent.setClassName("com.bravilio", mode)
        startActivity(intent)
    }

    fun updateUserShop(shopAddress: ShopAddress){
        showProgressDialog()
        val user = preferenceManager.user
        // The merchant is written onto the stored user object before the request is sent. On
        // success, the returned user replaces it in preferenceManager.
        user?.account?.merchant = Merchant(shopAddress.merchantId, shopAddress.merchantName)
        if (user != null) {
            userViewModel.updateUser(user).observe(this, Observer { result ->
                hideProgressDialog()
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if(result.data != null){
                            preferenceManager.user = result.data!!
                            // Clearing panonceau first means getMerchants asks for merchants with
                            // a null panonceau.
                            panonceau = null
                            getMerchants()
                        }
                    }
                    DataResult.Status.ERROR -> {
                        showErrorDialog(result.message)
                    }
                    else ->{}
                }
            })
        } else hideProgressDialog()
    }
}
