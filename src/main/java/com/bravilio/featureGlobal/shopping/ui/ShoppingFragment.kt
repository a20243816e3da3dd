/*
 * Shows the shop tab as Compose content inside a view-bound ComposeView. onCreateView inflates the
 * binding, stores the host MainActivity in currentActivity and calls updateScreen, which calls
 * getMerchants and sets ShoppingScreen as content. ShoppingScreen collects shop blocs from
 * homeViewModel and merchant data from shopViewModel. Effects keyed on the merchant id and shop
 * name write them to preferenceManager and call getShopPage. A spinner shows until blocs exist,
 * then BlocsDispatcher renders them with the stored merchant id and name.
 */
package com.bravilio.featureGlobal.shopping.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.global.CartIcon
import com.bravilio.featureGlobal.common.ui.fragment.BlocsFragment
import com.bravilio.featureGlobal.common.viewmodels.HomeViewModel
import com.bravilio.featureGlobal.databinding.FragmentShoppingBinding
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.models.BlocItem
import com.bravilio.ui.composables.CardHeader
import com.bravilio.ui.composables.TextActionsHeader
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

class ShoppingFragment : BlocsFragment() {
	/**
	 * Non-null only between onCreateView and onDestroyView.
	 */
	var _binding: FragmentShoppingBinding? = null
	/**
	 * The !! throws NullPointerException if read before onCreateView or after onDestroyView.
	 */
	val binding get() = _binding!!

	private val homeViewModel: HomeViewModel by viewModel()
	
	companion object {
		fun newInstance() =
			ShoppingFragment().apply {}
	}

	@Composable
	fun ShoppingScreen() {
		val context = LocalContext.current
		
		val blocs = homeViewModel.blocItemsShop.collectAsState().value
		// Overwritten with the collected value on every recomposition, so remember only keeps the
		// holder and not an older list.
		val blocsState = remember { mutableStateOf<List<BlocItem>?>(null) }
		blocsState.value = blocs
		
		val merchantsWrapper = shopViewModel.merchantsWrapper.collectAsState().value
		val merchantInfos = shopViewModel.merchantInfos.collectAsState().value
		// Captures the activity deeplink once, at first composition; nothing here writes it
		// afterwards, so later deeplink changes do not reach it.
		val deeplinkRemaining = remember {
			mutableStateOf<String?>(currentActivity.deeplink)
		}

		// The key is read during composition, so the effect restarts only when a recomposition
		// sees a different deeplink value.
		LaunchedEffect(currentActivity.deeplink) {
			Log.d("WAD", "fragment.currentActivity.deeplink ${currentActivity.deeplink}")
			currentActivity.deeplink?.let { link ->
				val deeplinkUri: Uri? = Uri.parse(link)
				deeplinkUri?.let { uri ->
					uri.pathSegments?.let { path ->
						if (path.isNotEmpty()) {
							// Drop a leading "instant" segment
							val pathTmp = path.toMutableList()
							// For example, a path of instant/shop/12 becomes shop/12.
							if (pathTmp.size >= 1 && pathTmp[0] == "instant") {
								pathTmp.removeAt(0)
							}
							// Cleared only when the parsed URI has at least one path segment; a
							// link without a path stays set.
							currentActivity.deeplink = null
						}
					}
				}
			}
		}
		
		// Restarts whenever the wrapper's merchant id changes, including a change from null to a
		// value. shopId falls back to the logged-in account's merchant id.
		LaunchedEffect(merchantsWrapper?.merchantId) {
			val shopId = merchantsWrapper?.merchantId
				?: this@ShoppingFragment.preferenceManager.user?.account?.merchant?.merchantId
			getMerchantInfos(shopId)
			// Only an id from the wrapper is persisted; the account fallback is never written as
			// the current merchant.
			if (merchantsWrapper?.merchantId != null) {
				this@ShoppingFragment.preferenceManager.setCurrentMerchantId(
					merchantsWrapper.merchantId?.toString())
			}
			// False only when deeplinkRemaining and panonceau are both non-null while
			// merchantsWrapper is still null. In that case the shop page request waits for the
			// wrapper to arrive and restart this effect.
			if ((merchantsWrapper != null && deeplinkRemaining.value != null && currentActivity.panonceau != null) || deeplinkRemaining.value == null || currentActivity.panonceau == null) {
				
				val urlShopId = merchantsWrapper?.merchantId
					?: preferenceManager.user?.account?.merchant?.merchantId
				// Falls back to the user's list, then to an empty list, so getShopPage always
				// receives a non-null list.
				val urlStrapiIds = merchantsWrapper?.strapiMerchantIds
					?: preferenceManager.user?.strapiMerchantIds
					?: listOf()
				homeViewModel.getShopPage(urlShopId, urlStrapiIds)
			}
		}
		
		// Persists the shop name each time a new non-null name arrives.
		LaunchedEffect(merchantInfos?.shopName) {
			merchantInfos?.shopName?.let {
				this@ShoppingFragment.preferenceManager.setCurrentMerchantName(it)
			}
		}
		
		Column(
			modifier = Modifier
				.background(Color.white)
			,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			
			CardHeader {
				TextActionsHeader(
					text = "Mon Magasin",
					modifier = Modifier.background(Color.white),
				) {
					CartIcon(currentActivity.cartViewModel.cartItems, preferenceManager.user?.isInvited == true) { openCart() }
				}
				
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.padding(
							top = Dimension.margin25,
							start = Dimension.margin15,
							end = Dimension.margin15,
							bottom = Dimension.margin15
						),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					
					Text(
						text = context.getString(R.string.shopping_header_shop_wording),
						modifier = Modifier.fillMaxWidth(),
						style = Typography.regular15Blue
					)
					
					// The name is tappable only when merchantInfos supplies it. Otherwise the
					// account merchant name, or an empty string, is shown without a click action.
					if(merchantInfos?.shopName != null) {
						Text(
							text = merchantInfos.shopName!!,
							modifier = Modifier
								.clickable { openShopDetails(merchantInfos) }
								.fillMaxWidth()
								.padding(
									top = Dimension.margin10
								),
							style = Typography.underline(Typography.bold15Blue)
						)
					} else {
						Text(
							text = this@ShoppingFragment.preferenceManager.user?.account?.merchant?.merchantName ?: "",
							modifier = Modifier
								.fillMaxWidth()
								.padding(
									top = Dimension.margin10
								),
							style = Typography.underline(Typography.bold15Blue)
						)
					}
				}
			}
			
			Column(
				modifier = Modifier
					.background(Color.white)
					.fillMaxWidth()
					.verticalScroll(rememberScrollState())
					.padding(bottom = 20.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// An empty list shows the spinner just as null does.
				if(blocsState.value.isNullOrEmpty()) {
					CircularProgressIndicator(
						modifier = Modifier
							.fillMaxHeight()
							.padding(vertical = 30.dp),
						color = Color.primaryDeprecated
					)
				} else {
					Column(
						modifier = Modifier.padding(vertical = Dimension.margin25),
						verticalArrangement = Arrangement.spacedBy(Dimension.margin25),
						horizontalAlignment = Alignment.Start
					) {
						// The cast throws ClassCastException if the host activity is not a
						// BlocsActivity. Id and name come from preferences, which the effects
						// above update.
						BlocsDispatcher(
							activity = currentActivity as BlocsActivity,
							list = blocsState.value,
							merchantId = preferenceManager.getCurrentMerchantId(),
							merchantName = preferenceManager.getCurrentMerchantName()
						)
					}
				}
			}
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentShoppingBinding.inflate(inflater, container, false)
		val root: LinearLayout = binding.root
		
		// Must run before updateScreen, because ShoppingScreen reads currentActivity. The cast
		// throws if the host is not a MainActivity.
		currentActivity = requireActivity() as MainActivity
		
		updateScreen()
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	/**
	 * Calling it again calls getMerchants again and replaces the composed content.
	 */
	fun updateScreen() {
		getMerchants()

		binding.shoppingComposeView.apply {
			// Disposes the composition when the view tree's lifecycle is destroyed, which is the
			// fragment's view lifecycle here.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				MaterialTheme {
					ShoppingScreen()
				}
			}
		}
	}
}
