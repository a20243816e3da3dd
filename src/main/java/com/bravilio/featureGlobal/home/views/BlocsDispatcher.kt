/*
 * Renders a list of content blocs by turning each bloc's Infos into the matching Compose
 * component. BlocsDispatcher walks the list and hands each non-null Infos to Dispatcher.
 * Dispatcher switches on componentType, applies per-type padding or sizing to the incoming
 * modifier, and wires click lambdas to BlocsActivity methods, usually after logging a content-view
 * event through EventUtils. merchantId and merchantName are passed along for analytics and wine
 * cards, while fromHome is only read when a scan is created from a wine. TABLE_ROW blocs call
 * Dispatcher again for each of their children.
 */
package com.bravilio.featureGlobal.home.views

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bravilio.featureGlobal.common.models.scan.SaleText
import com.bravilio.featureGlobal.common.ui.activity.BlocsActivity
import com.bravilio.featureGlobal.common.ui.composables.blocs.GameBloc
import com.bravilio.featureGlobal.common.ui.composables.blocs.TabList
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.CartFidcardWarning
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.CartMessage
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.CartTable
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.OrderCartItems
import com.bravilio.featureGlobal.common.ui.composables.blocs.cart.OrderMessage
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.DescriptionBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.InfoBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.LineInfoTable
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.MacaronBlock
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.TableContent
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.TagBlock
import com.bravilio.featureGlobal.common.ui.composables.wine.BaseWinesCarousel
import com.bravilio.featureGlobal.common.ui.composables.wine.VerticalWinesCarousel
import com.bravilio.featureGlobal.common.ui.composables.wine.WineOneCard
import com.bravilio.featureGlobal.purchase.ui.common.CartFidcard
import com.bravilio.models.BlocItem
import com.bravilio.models.Infos
import com.bravilio.ui.composables.blocs.ArticleComposable
import com.bravilio.ui.composables.blocs.CategoriesCarouselBloc
import com.bravilio.ui.composables.blocs.CategoriesGrid
import com.bravilio.ui.composables.blocs.FullBannerBloc
import com.bravilio.ui.composables.blocs.GuideBloc
import com.bravilio.ui.composables.blocs.InfographicCarousel
import com.bravilio.ui.composables.blocs.LinkBannerBloc
import com.bravilio.ui.composables.blocs.SelectionBannerBloc
import com.bravilio.ui.composables.blocs.SelectionsCarouselComposable
import com.bravilio.ui.composables.blocs.SimpleTextBloc
import com.bravilio.ui.composables.blocs.VideoBloc
import com.bravilio.ui.composables.blocs.products.BaseWineVerticalReview
import com.bravilio.ui.composables.blocs.shop.ShopResumeBloc
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.utils.ComponentInfoUtils
import com.bravilio.utils.events.EventUtils
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType

/**
 * Entry point for a screen of blocs: a null or empty list renders nothing, and each bloc is drawn
 * in list order by Dispatcher with the same activity, fromHome and merchant values.
 */
@Composable
fun BlocsDispatcher(
    activity: BlocsActivity,
    modifier: Modifier? = null,
    list: List<BlocItem>?,
    fromHome: Boolean = false,
    merchantId: String? = null,
    merchantName: String? = null
) {
    // The index counts every item, including those skipped because infos is null, so with [A(infos
    // = null), B] the given modifier is applied to nothing and B at index 1 gets a plain Modifier.
    list?.forEachIndexed { index, blocItem ->
        blocItem.infos?.let {
            // Only the first bloc receives the given modifier
            Dispatcher(
                if (modifier != null && index == 0) modifier else Modifier,
                it,
                activity,
                fromHome,
                merchantId,
                merchantName
            )
        }
    }
}

/**
 * Draws one bloc from its Infos by picking a composable from componentType; any type without a
 * branch draws nothing and is only logged.
 */
@Composable
fun Dispatcher(
    modifier: Modifier = Modifier,
    item: Infos,
    activity: BlocsActivity,
    fromHome: Boolean = false,
    merchantId: String? = null,
    merchantName: String? = null
) {
    when (item.componentType) {
        ComponentInfoUtils.Type.INFOGRAPHICS -> {
            InfographicCarousel(
                modifier,
                item.title,
                item.strapiName,
                merchantId,
                item.infographyUrls
            )
        }
        // The video bloc gets the activity itself plus 15-margin padding on every side, unlike
        // most blocs, which are padded only horizontally.
        ComponentInfoUtils.Type.VIDEO -> {
            VideoBloc(
                activity,
                modifier.padding(Dimension.margin15),
                item,
                item.platform
            )
        }
        // Drawn as a one-row info table; a null title becomes an empty string, while a null
        // imageUrl is passed through unchanged.
        ComponentInfoUtils.Type.IMAGE_TEXT -> {
            LineInfoTable(
                modifier,
                listOf(SaleText(item.imageUrl, item.title ?: ""))
            )
        }
        ComponentInfoUtils.Type.SIMPLE_TEXT -> {
            SimpleTextBloc(
                modifier.padding(horizontal = Dimension.margin15),
                item.title
            )
        }
        // The fourth argument is a fixed label string shown with the article, not a value read
        // from item.
        ComponentInfoUtils.Type.ARTICLE -> {
            ArticleComposable(
                modifier = modifier.padding(horizontal = Dimension.margin15),
                item.title,
                item.subtitle,
                "Lire l'article",
                item.imageUrl,
                {
                    // The event is logged before the webview opens, so it is recorded even if
                    // opening item.url does nothing.
                    EventUtils.eventContentView(EntrypointType.ARTICLE, item.strapiName, merchantId)

                    activity.openWebview(item.url)
                }
            )
        }
        // isInvited == true is false when there is no user or the flag is null, so those users see
        // the non-invited state.
        ComponentInfoUtils.Type.GAME -> {
            GameBloc(
                modifier.fillMaxWidth(),
                activity.preferenceManager.user?.isInvited == true,
                item,
                {
                    EventUtils.eventContentView(EntrypointType.GAME, item.strapiName, merchantId)

                    activity.openGamification()
                }
            )
        }

        ComponentInfoUtils.Type.BANNER -> {
            LinkBannerBloc(
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimension.margin15),
                item,
                {
                    // A non-blank url takes priority over the subtitle; if both are blank, the
                    // click only logs the event and nothing opens.
                    EventUtils.eventContentView(EntrypointType.BANNER, item.strapiName, merchantId)
                    if (!item.url.isNullOrBlank()) {
                        activity.openLink(item.url)
                    } else if (!item.subtitle.isNullOrBlank()) {
                        activity.showDialogInfos(item.subtitle)
                    }
                }
            )
        }

        // Same url-then-subtitle rule as BANNER, but this branch logs no content-view event.
        ComponentInfoUtils.Type.FULL_BANNER -> {
            FullBannerBloc(
                modifier.fillMaxWidth(),
                item,
                {
                    if (!item.url.isNullOrBlank()) {
                        activity.openLink(item.url)
                    } else if (!item.subtitle.isNullOrBlank()) {
                        activity.showDialogInfos(item.subtitle)
                    }
                }
            )
        }

        // The card is given a copy of infoCard with priceInfo set to null, while the info button
        // shows originalPriceText in a dialog instead.
        ComponentInfoUtils.Type.WINE -> {
            WineOneCard(
                modifier.padding(horizontal = Dimension.margin15),
                merchantName = merchantName,
                onClickInfo = {
                    activity.showDialogInfos(item.originalPriceText)
                },
                infoCard = item.infoCard.copy(priceInfo = null),
                onClickItem = {
                    item.wineId?.let { activity.createScanFromWine(fromHome, it) }
                }
            )
        }

        // In the carousel callbacks, it is the tapped wine, so the dialog text and wineId come
        // from that wine rather than from item; a wine without a wineId ignores taps.
        ComponentInfoUtils.Type.WINES_CAROUSEL -> {
            BaseWinesCarousel(
                modifier = modifier,
                wines = item,
                merchantId = merchantId,
                merchantName = merchantName,
                onClickInfo = {
                    activity.showDialogInfos(it.originalPriceText)
                },
                onClickItem = {
                    it.wineId?.let { activity.createScanFromWine(fromHome, it) }
                }
            )
        }

        // Without an imageUrl, this branch draws nothing at all, including the title.
        ComponentInfoUtils.Type.SELECTION -> {
            item.imageUrl?.let {
                SelectionBannerBloc(modifier.padding(horizontal = Dimension.margin15),
                    item.title,
                    it,
                    {
                        EventUtils.eventContentView(
                            EntrypointType.SELECTION,
                            item.strapiName,
                            merchantId
                        )
                        activity.openLink(item.url)
                    }
                )
            }
        }

        // The first callback receives a possibly null userId and opens a profile only when it is
        // present; the second opens the scan only when item.scanId is non-null.
        ComponentInfoUtils.Type.TASTING -> {
            BaseWineVerticalReview(
                modifier,
                item,
                { userId ->
                    userId?.let { activity.openProfile(it) }
                },
                {
                    item.scanId?.let { activity.getScan(it) }
                }
            )
        }

        // The carousel logs the CATEGORIES_CAROUSEL entrypoint, while the grid below logs CATEGORY
        // for the same kind of link click.
        ComponentInfoUtils.Type.CATEGORIES_CAROUSEL -> {
            CategoriesCarouselBloc(
                modifier,
                item.title,
                item.list,
                { link ->
                    EventUtils.eventContentView(
                        entrypointType = EntrypointType.CATEGORIES_CAROUSEL,
                        strapiName = item.strapiName,
                        merchantId = merchantId
                    )
                    activity.openLink(link)
                },
                item.strapiName,
                merchantId
            )
        }

        // The grid receives the link of the tapped category and opens it after logging; strapiName
        // and merchantId are only used for the event.
        ComponentInfoUtils.Type.CATEGORIES_GRID -> {
            CategoriesGrid(
                modifier
                    .padding(horizontal = Dimension.margin15)
            ,
                item.title,
                item.list,
                { link ->
                    EventUtils.eventContentView(
                        entrypointType = EntrypointType.CATEGORY,
                        strapiName = item.strapiName,
                        merchantId = merchantId
                    )
                    activity.openLink(link)
                }
            )
        }

        // This call passes the click lambda last, after strapiName and merchantId, unlike
        // CategoriesCarouselBloc, where they follow the lambda.
        ComponentInfoUtils.Type.SELECTIONS_CAROUSEL -> {
            SelectionsCarouselComposable(
                modifier,
                item.title,
                item.list,
                item.strapiName,
                merchantId,
                {
                    EventUtils.eventContentView(
                        EntrypointType.SELECTIONS_CAROUSEL,
                        item.strapiName,
                        merchantId
                    )
                    activity.openLink(it)
                }
            )
        }
        // Each button passes a fully qualified activity class name as a string to openHomeGuide,
        // so renaming or moving those classes means updating these literals.
        ComponentInfoUtils.Type.GUIDE -> {
            GuideBloc(
                modifier.padding(horizontal = Dimension.margin15),
                {
                    activity.openHomeGuide("com.bravilio.featureComparator.ui.guide.foodpairing.FoodpairingActivity")
                },
                {
                    activity.openHomeGuide("com.bravilio.featureComparator.ui.guide.taste.TasteActivity")
                })
        }
        // The whole Infos is handed to openShopDetails, not just the shop name or avatar shown
        // here.
        ComponentInfoUtils.Type.SHOP -> {
            ShopResumeBloc(
                modifier.padding(horizontal = Dimension.margin15),
                item.avatar,
                item.shopName,
                true
            ) {
                activity.openShopDetails(item)
            }
        }
        // Nothing is drawn when list is null or empty; that check is what the !! below relies on,
        // because item.list is a property and cannot be smart-cast.
        ComponentInfoUtils.Type.TABLE_ITEMS -> {
            if (!item.list.isNullOrEmpty())
                TabList(
                    modifierTabs = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.white),
                    pages = item.list!!,
                    activity = activity,
                    merchantId = merchantId
                )
        }
        // The vertical carousel is padded by 15 on all sides and is not given merchantId, unlike
        // BaseWinesCarousel.
        ComponentInfoUtils.Type.VERTICAL_CAROUSEL -> {
            VerticalWinesCarousel(
                modifier = modifier.padding(Dimension.margin15),
                wines = item,
                merchantName = merchantName,
                onClickInfo = {
                    activity.showDialogInfos(it.originalPriceText)
                },
                onClickItem = {
                    it.wineId?.let { activity.createScanFromWine(fromHome, it) }
                }
            )
        }
        // Each child is dispatched with only item, activity and merchantId set, so it gets the
        // default Modifier, fromHome = false and a null merchantName, and a nested TABLE_ROW
        // recurses again.
        ComponentInfoUtils.Type.TABLE_ROW -> {
            item.list?.forEach {
                Dispatcher(item = it, activity = activity, merchantId = merchantId)
            }
        }
        // with(item) makes title, subtitle and imageUrl refer to item's fields.
        ComponentInfoUtils.Type.PRODUCT_DESCRIPTION -> {
            with(item) {
                DescriptionBlock(
                    title,
                    subtitle,
                    imageUrl,
                    modifier.padding(horizontal = Dimension.margin15)
                )
            }
        }
        // Tags are drawn only when list is non-null; an empty list is still passed to TagBlock.
        ComponentInfoUtils.Type.PRODUCT_TAGS -> {
            item.list?.let { TagBlock(item.title, it, modifier) }
        }
        ComponentInfoUtils.Type.PRODUCT_DETAILS -> {
            with(item) {
                InfoBlock(
                    imageUrl,
                    primary,
                    secondary,
                    modifier = modifier.padding(start = Dimension.margin15, end = Dimension.margin15)
                )
            }
        }
        // A null or empty table draws nothing; otherwise TableContent gets the whole item inside a
        // column padded by 15 on all four sides.
        ComponentInfoUtils.Type.PRODUCT_TABLE -> {
            item.table?.let {
                if (it.isNotEmpty())
                    Column(
                        modifier = modifier.padding(
                            top = Dimension.margin15,
                            start = Dimension.margin15,
                            end = Dimension.margin15,
                            bottom = Dimension.margin15
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TableContent(item)
                    }
            }
        }
        // When macaron is null, both levels fall back to 0f, the color falls back to the literal
        // hex string, and slugName is null.
        ComponentInfoUtils.Type.MACARON -> {
            with(item) {
                MacaronBlock(
                    macaron?.fruitLevel ?: 0f,
                    macaron?.characterLevel ?: 0f,
                    macaron?.color ?: "FF0000",
                    macaron?.slugName,
                    item.title,
                    modifier = modifier.padding(horizontal = Dimension.margin15)
                )
            }
        }
        // This branch builds a fresh Modifier instead of using modifier, so a modifier passed to
        // the first bloc is not applied to a cart message.
        ComponentInfoUtils.Type.CART_MESSAGE ->  CartMessage(modifier = Modifier, infos = item)
        ComponentInfoUtils.Type.CART_FIDCARD -> CartFidcard(modifier = modifier, blocItem = item)
        ComponentInfoUtils.Type.CART_FIDCARD_WARNING -> CartFidcardWarning(modifier = modifier, infos = item)
        ComponentInfoUtils.Type.CART_TABLE -> CartTable(modifier = modifier, infos = item)
        // The order blocs also take the activity, passed positionally between the named modifier
        // and infos arguments.
        ComponentInfoUtils.Type.ORDER_MESSAGE -> OrderMessage(modifier = modifier, activity, infos = item)
        ComponentInfoUtils.Type.ORDER_CART_ITEMS -> OrderCartItems(modifier = modifier, activity, infos = item)
        else -> {
            // The log prints item.component, not componentType, which is what the when matched on.
            Log.d("WAD", "bloc item other : ${item.component}")
        }

    }
}
