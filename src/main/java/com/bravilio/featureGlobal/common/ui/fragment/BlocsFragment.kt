/*
 * Abstract base fragment that gives its subclasses shared shop, user and scan view models and
 * helpers for the shop flows: reloading merchants, showing a shop's details sheet, changing the
 * user's shop and opening the cart. currentActivity is set in onCreate, so any helper that uses it
 * must run after that. Changing shop goes from the details sheet, through a location request, to a
 * shop choice sheet and then into updateUserShop. That method saves the returned user, clears the
 * activity's panonceau and reloads merchants before running the caller's action.
 */
package com.bravilio.featureGlobal.common.ui.fragment

import android.os.Bundle
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.account.Merchant
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.shop.ChoiceShopView
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.models.Infos
import com.bravilio.ui.composables.bottomsheet.BottomSheetShop
import com.bravilio.ui.customdialog.BraviLioDialogFragment
import com.bravilio.utils.showAsBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BlocsFragment : BasicFragment() {

    val shopViewModel by viewModel<ShopViewModel>()
    protected val userViewModel by viewModel<UserViewModel>()
    protected val scanViewModel by viewModel<ScanViewModel>()

    lateinit var currentActivity : MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        currentActivity = requireActivity() as MainActivity
    }

    fun getMerchants() {
       // Results are not returned here; they arrive through shopViewModel.
       shopViewModel.getMerchants(currentActivity.panonceau, preferenceManager.user)
    }

    fun getMerchantInfos(merchantId : Int?) {
        // A null id sends no request.
        merchantId?.let {
            shopViewModel.getMerchantInfos(it)
        }
    }

    fun openShopDetails(shop : Infos) {

        // A missing user counts as not invited, so the sheet is unlocked.
        val isInvited = preferenceManager.user?.isInvited ?: false

        showAsBottomSheet {
                    BottomSheetShop(
                        shop = shop,
                        isLocked = isInvited,
                        close = it,
                        changeShop = {
                            if (isInvited) {
                                showInvitedDialog()
                            } else {
                                showProgressDialog()
                                // The progress dialog stays visible until a position is obtained,
                                // and the details sheet closes only after that.
                                getPermissionLocation { userPosition ->
                                    hideProgressDialog()
                                    it()
                                    // Replaces the shop sheet with the shop choice sheet
                                    showAsBottomSheet(false) {
                                        // Selecting a place passes this sheet's close action to
                                        // updateUserShop, so the sheet closes only after a
                                        // successful update.
                                        ChoiceShopView(
                                            activity = currentActivity,
                                            location = userPosition,
                                            model = shopViewModel,
                                            actionToClose = it,
                                            actionToSelect = { place ->
                                                updateUserShop(place, it)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
    }

     fun showDialogInfos(message : String?) {
        // A null message shows nothing.
        message?.let {
            val dialog = BraviLioDialogFragment().setMessage(it)
                .setButtonValidateText(requireContext().getString(R.string.ok_text).uppercase())
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved.
            transaction.add(dialog, BraviLioDialogFragment().tag).commitAllowingStateLoss()
        }
    }

    fun openCart() {
        // A null user is treated as not invited, so the cart opens.
        if (preferenceManager.user?.isInvited == true) {
            currentActivity.showInvitedDialog()
        } else {
            Navigator.openCart(currentActivity, false)

        }
    }

     fun updateUserShop(
        shopAddress: ShopAddress,
        action: () -> Unit
    ) {

        showProgressDialog()

        // The update only runs when a user is stored; without one the progress dialog closes.
        preferenceManager.user?.let { user ->

            user.account?.merchant = Merchant(
                merchantId = shopAddress.merchantId,
                merchantName = shopAddress.merchantName
            )

            // The new merchant is written into the stored user object before the request. If
            // account is null, no merchant is set, but the update still runs.
            userViewModel.updateUser(
                user = user
            ).observe (requireActivity()) {
                // The dialog is hidden on each emission, whatever its status.
                hideProgressDialog()
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        // We save user
                        it.data?.let { userAuth ->
                            preferenceManager.user = userAuth
                            // The panonceau is cleared before the reload, so getMerchants requests
                            // with a null panonceau.
                            currentActivity.panonceau = null
                            getMerchants()
                            // The close action runs only on success with non-null data; on error
                            // the sheet stays open.
                            action()
                        }
                    }

                    DataResult.Status.ERROR -> {
                        // The error message comes from the failed result.
                        showErrorDialog(it.message)
                    }

                    else -> {}
                }
            }
        } ?: hideProgressDialog()
    }

}
