/*
 * Declares the app's REST endpoints as a Retrofit interface, so Retrofit builds the HTTP calls
 * from the annotations and no hand-written client code is involved. Every method is a suspend
 * function returning Response<T>: a non-2xx status comes back as a Response to inspect instead of
 * an exception, while transport failures still throw from the suspending call. The interface holds
 * no state, so calls need no set order. Several relative paths are shared by more than one method,
 * told apart by the HTTP verb, the parameters or the model the body is decoded into. Null values
 * given to @Query parameters are dropped from the URL rather than sent empty.
 */
package com.bravilio.featureGlobal.common.data.remote.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.featureGlobal.common.models.cellar.CellarQuantity
import com.bravilio.featureGlobal.common.models.cellar.CellarSection
import com.bravilio.featureGlobal.common.models.cellar.CellarWrapper
import com.bravilio.featureGlobal.common.models.cellar.EditCellarPayload
import com.bravilio.featureGlobal.common.models.config.ConfigAll
import com.bravilio.featureGlobal.common.models.gamification.AnswersWrapper
import com.bravilio.featureGlobal.common.models.gamification.GameResultsWrapper
import com.bravilio.featureGlobal.common.models.gamification.GameWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationDisplayWrapper
import com.bravilio.featureGlobal.common.models.gamification.GamificationWrapper
import com.bravilio.featureGlobal.common.models.gamification.Question
import com.bravilio.featureGlobal.common.models.home.CommunityWrapper
import com.bravilio.featureGlobal.common.models.purchase.CartContent
import com.bravilio.featureGlobal.common.models.purchase.CartStats
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.purchase.payment.PaymentWrapper
import com.bravilio.featureGlobal.common.models.review.ReviewVintages
import com.bravilio.featureGlobal.common.models.review.ReviewsWrapper
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.common.models.search.FiltersWrapper
import com.bravilio.featureGlobal.common.models.search.SearchWrapper
import com.bravilio.featureGlobal.common.models.search.SearchWrapperV4
import com.bravilio.featureGlobal.common.models.search.SectionsWrapper
import com.bravilio.featureGlobal.common.models.tasting.TastingsWrapper
import com.bravilio.featureGlobal.common.models.user.Avatar
import com.bravilio.featureGlobal.common.models.user.CheckResponse
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.models.user.InvitedRequest
import com.bravilio.featureGlobal.common.models.user.LoginResponse
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.featureGlobal.common.models.user.SubscribePayload
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.payload.ChangePasswordPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckEmailPayload
import com.bravilio.featureGlobal.common.models.user.payload.CheckUsernamePayload
import com.bravilio.featureGlobal.common.models.user.payload.EmailLoginPayload
import com.bravilio.featureGlobal.common.models.user.payload.FacebookLoginPayload
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.Infos
import com.bravilio.models.MerchantsWrapper
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.payment.CartPackages
import com.bravilio.models.payment.Order
import com.bravilio.models.result.InfoMessage
import com.bravilio.models.scan.productSummary.vintage.wine.CountriesWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.DocsWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.EditWinePayload
import com.bravilio.models.scan.productSummary.vintage.wine.ExpertResponse
import com.bravilio.models.scan.productSummary.vintage.wine.RegionsWrapper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * REST API Service Interface
 */
@kotlin.Suppress("FunctionNaming", "FunctionMaxLength", "TooManyFunctions")
interface BasicRemoteService {

            /********************* User ************************/

    @POST("user/location")
    suspend fun getLocation(
        @Body braviLioLocationPayload: BraviLioLocation
    ): Response<BraviLioLocation>

    /**
     * PUT on user/invited, a separate path from the PUT on user used by signupWithEmail, returning
     * the created User.
     */
    @PUT("user/invited")
    suspend fun createInvitedUser(
        @Body invitedRequest: InvitedRequest
    ): Response<User>

    /**
     * Returns only an InfoMessage, unlike loginWithEmail which returns a LoginResponse.
     */
    @POST("auth/facebook")
    suspend fun loginWithFacebook(
        @Body facebookLoginPayload: FacebookLoginPayload
    ): Response<InfoMessage>

    /**
     * The bare user path serves four methods: DELETE here, GET in getCurrentUser, PATCH in
     * updateUser and PUT in signupWithEmail; only the verb picks the operation.
     */
    @DELETE("user")
    suspend fun deleteUser(): Response<InfoMessage>

    /**
     * Takes no id, so the account returned is whichever one the request is made for.
     */
    @GET("user")
    suspend fun getCurrentUser(): Response<User>

    /**
     * The id fills the {user_id} segment, e.g. "42" gives GET user/42.
     */
    @GET("user/{user_id}")
    suspend fun getUser(
        @Path("user_id") userId: String
    ): Response<User>

    /**
     * PATCH with the whole User as the body, answered with the User object returned in the
     * response.
     */
    @PATCH("user")
    suspend fun updateUser(
        @Body user: User
    ): Response<User>

    /**
     * The outcome is reported as an InfoMessage, not as a User.
     */
    @POST("user/changePassword")
    suspend fun changePassword(
        @Body payload: ChangePasswordPayload
    ): Response<InfoMessage>

    /**
     * Sign-up is a PUT of a User on the same path that updateUser patches, returning the created
     * User.
     */
    @PUT("user")
    suspend fun signupWithEmail(
        @Body user: User
    ): Response<User>

    /**
     * Shares CheckEmailPayload with checkCiam, checkCcu and renewPassword, each posting it to a
     * different path.
     */
    @POST("user/email/check")
    suspend fun checkEmail(
        @Body emailPayload: CheckEmailPayload
    ): Response<CheckResponse>

    /**
     * The only endpoint here that takes a per-call header: the token is sent as "c-token" next to
     * the email payload.
     */
    @POST("user/checkCIAM")
    suspend fun checkCiam(
        @Header("c-token") token: String,
        @Body emailPayload: CheckEmailPayload
    ): Response<CheckResponse>

    /**
     * Answers with the same CheckResponse model as checkEmail and checkCiam.
     */
    @POST("user/username/check")
    suspend fun checkUsername(
        @Body checkUsername: CheckUsernamePayload
    ): Response<CheckResponse>

    /**
     * Despite taking the email payload, the reply is decoded as an Account instead of a
     * CheckResponse.
     */
    @POST("user/ccu/check")
    suspend fun checkCcu(
        @Body emailPayload: CheckEmailPayload
    ): Response<Account>

    /**
     * The only login here whose reply is a LoginResponse.
     */
    @POST("auth/email")
    suspend fun loginWithEmail(
        @Body emailLoginPayload: EmailLoginPayload
    ): Response<LoginResponse>

    /**
     * POST with no body; the reply is an InfoMessage.
     */
    @POST("auth/logout")
    suspend fun logout(): Response<InfoMessage>

    /**
     * Only an email is sent, wrapped in CheckEmailPayload, and the reply is an InfoMessage.
     */
    @POST("auth/forgotPassword")
    suspend fun renewPassword(
        @Body email: CheckEmailPayload
    ): Response<InfoMessage>

    /**
     * Response<Unit> ignores the body, so success is judged from the status code alone; subscribe
     * works the same way.
     */
    @POST("user/unsubscribe")
    suspend fun unsubscribe(
        @Body payload: SubscribePayload
    ): Response<Unit>

    /**
     * Same payload type as unsubscribe, posted to user/subscribe.
     */
    @POST("user/subscribe")
    suspend fun subscribe(
        @Body payload: SubscribePayload
    ): Response<Unit>

    /**
     * Page number goes in the query, e.g. user/7/followers?page=2; the reply shares ContactWrapper
     * with getFollowings and searchUsers.
     */
    @GET("user/{user_id}/followers")
    suspend fun getFollowers(@Path("user_id") id: String, @Query("page") page: Int): Response<ContactWrapper>

    /**
     * Same shape as getFollowers with the followed path segment.
     */
    @GET("user/{user_id}/followed")
    suspend fun getFollowings(@Path("user_id") id: String, @Query("page") page: Int): Response<ContactWrapper>

    /**
     * Both flags are always sent, as true or false, e.g.
     * search/users?terms=ann&page=1&only_followed=true&only_followers=false.
     */
    @GET("search/users")
    suspend fun searchUsers(
        @Query("terms") terms: String,
        @Query("page") page: Int,
        @Query("only_followed") onlyFollowed: Boolean,
        @Query("only_followers") onlyFollowers: Boolean
    ): Response<ContactWrapper>

    @Multipart
    @POST("user/avatar")
    suspend fun uploadAvatar(
        @Part("image") avatarName: String,
        @Part file: MultipartBody.Part
    ): Response<Avatar>

    /**
     * POST with no body; the result is reported only as an InfoMessage.
     */
    @POST("user/export")
    suspend fun exportData(): Response<InfoMessage>
    
    /********************* Config ************************/

    @GET("config/all")
    suspend fun getConfigAll(
        @Query("user_lec_panonceau") panonceau: String? = null
    ): Response<ConfigAll>

    /********************* Gamification ************************/
    @GET("gamification")
    suspend fun getGamification(): Response<GamificationWrapper>

    /**
     * Separate from getGamification, with its own GamificationDisplayWrapper reply.
     */
    @GET("gamification/display")
    suspend fun getGamificationDisplay(): Response<GamificationDisplayWrapper>

    /**
     * Same URL as getResultsGame; the two differ only in the model the JSON is decoded into.
     */
    @GET("gamification/game/{game_id}")
    suspend fun getGame(@Path("game_id") gameId: Int): Response<GameWrapper>

    /**
     * Hits gamification/game/{game_id} like getGame but decodes into GameResultsWrapper.
     */
    @GET("gamification/game/{game_id}")
    suspend fun getResultsGame(@Path("game_id") gameId: Int): Response<GameResultsWrapper>

    /**
     * POST with no body, decoded as a GameWrapper like getGame.
     */
    @POST("gamification/game")
    suspend fun launchGame(): Response<GameWrapper>

    /**
     * POST with the answers as body; the reply is a Question. getQuestion uses the same path with
     * GET.
     */
    @POST("gamification/game/{game_id}/questions/{question_id}")
    suspend fun respondQuestion(
        @Path("game_id") gameId: Int,
        @Path("question_id") questionId: Int,
        @Body answers: AnswersWrapper
    ): Response<Question>

    /**
     * Both ids fill path segments, e.g. game 3 and question 5 give
     * gamification/game/3/questions/5.
     */
    @GET("gamification/game/{game_id}/questions/{question_id}")
    suspend fun getQuestion(
        @Path("game_id") gameId: Int,
        @Path("question_id") questionId: Int,
    ): Response<Question>

    /**
     * The reply is the same GamificationWrapper that getGamification returns.
     */
    @POST("gamification/contest/{contest_id}/claim")
    suspend fun claimTickets(
        @Path("contest_id") contestId: Int
    ): Response<GamificationWrapper>


    /********************* Wine ************************/

    @GET("search/filters")
    suspend fun getSearchFilters(): Response<FiltersWrapper>

    /**
     * With encoded = true, the keys and values of both maps are put into the URL as they are, so
     * the caller must percent-encode them; null page or pageSize is left out, while only_available
     * is always sent.
     */
    @GET("search/wines")
    suspend fun searchWines(
        @Query("terms") terms: String?,
        @Query("list_id") listId: String?,
        @Query("list_name") listName: String?,
        @QueryMap(encoded = true) selections: Map<String, Int>?,
        @QueryMap(encoded = true) others: Map<String, String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("only_available") onlyAvailable: Boolean
    ): Response<SearchWrapper>

    /**
     * The slug fills the path, e.g. "reds" gives search/v4/wines/section/reds, paged with the same
     * query names as searchWinesV4.
     */
    @GET("search/v4/wines/section/{slug}")
    suspend fun searchWinesBySlug(
        @Path("slug") slug: String?,
        @Query("terms") terms: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("only_available") onlyAvailable: Boolean
    ): Response<SearchWrapperV4>

    /**
     * Takes only the search terms and availability flag, no paging, and returns a SectionsWrapper.
     */
    @GET("search/v4/wines/sections")
    suspend fun searchWinesSections(
        @Query("terms") terms: String?,
        @Query("only_available") onlyAvailable: Boolean
    ): Response<SectionsWrapper>


    /**
     * Takes the same terms, list id, paging and availability parameters as searchWines, minus
     * list_name and the two query maps, under search/v4/wines.
     */
    @GET("search/v4/wines")
    suspend fun searchWinesV4(
        @Query("terms") terms: String?,
        @Query("list_id") listId: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("only_available") onlyAvailable: Boolean
    ): Response<SearchWrapperV4>



    /**
     * Lookup text goes in the path, not the query, e.g. "fra" with page 1 and size 20 gives
     * wine/country/fra?page=1&pageSize=20; getRegions and getDocs follow the same pattern.
     */
    @GET("wine/country/{search}")
    suspend fun getCountries(
        @Path("search") search: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<CountriesWrapper>

    /**
     * Same path-plus-paging shape as getCountries under wine/region.
     */
    @GET("wine/region/{search}")
    suspend fun getRegions(
        @Path("search") search: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<RegionsWrapper>

    /**
     * Same shape as getCountries under wine/doc.
     */
    @GET("wine/doc/{search}")
    suspend fun getDocs(
        @Path("search") search: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<DocsWrapper>


    /********************* Tasting ************************/

    @PUT("scan")
    @Multipart
    suspend fun createScan(
        @Query("from_screen") fromScreen: String,
        @Part("image") image: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("location.lat") latitude: RequestBody,
        @Part("location.lng") longitude: RequestBody
    ): Response<Scan>

    /**
     * Overload taking a Long id; it sends no use_real_vintage parameter, unlike the Int overload
     * below.
     */
    @PUT("scan/wine/{wine_id}")
    suspend fun createScanFromWine(
        @Path("wine_id") wineId: Long,
        @Query("from_screen") fromScreen: String,
        @Body braviLioLocationPayload: BraviLioLocation
    ): Response<Scan>

    /**
     * Int-id overload that also sends use_real_vintage, defaulting to true, so a call like (12,
     * "home", braviLioLocationPayload = loc) gives
     * scan/wine/12?from_screen=home&use_real_vintage=true.
     */
    @PUT("scan/wine/{wine_id}")
    suspend fun createScanFromWine(
        @Path("wine_id") wineId: Int,
        @Query("from_screen") fromScreen: String,
        @Query("use_real_vintage") useRealVintage: Boolean = true,
        @Body braviLioLocationPayload: BraviLioLocation
    ): Response<Scan>

    /**
     * Overload that adds from_screen to the query; the one below sends no query.
     */
    @GET("scan/{scan_id}")
    suspend fun getScan(
        @Path("scan_id") scanId: String,
        @Query("from_screen") fromScreen: String,
    ): Response<Scan>

    /**
     * Same GET scan/{scan_id} as the overload above but without from_screen.
     */
    @GET("scan/{scan_id}")
    suspend fun getScan(
        @Path("scan_id") scanId: String?,
    ): Response<Scan>

    /**
     * PATCH of a Scan on scan/{scan_id}; addTasting sends the same request shape with nullable
     * arguments.
     */
    @PATCH("scan/{scan_id}")
    suspend fun editScan(
        @Path("scan_id") scanId: String,
        @Query("from_screen") fromScreen: String,
        @Body scan: Scan
    ): Response<Scan>

    /**
     * Same verb and path as editScan, so an added tasting reaches the server as an ordinary scan
     * patch.
     */
    @PATCH("scan/{scan_id}")
    suspend fun addTasting(
        @Path("scan_id") scanId: String?,
        @Query("from_screen") fromScreen: String,
        @Body scan: Scan?
    ): Response<Scan>

    /**
     * Wine corrections go as EditWinePayload to a separate POST path instead of the scan PATCH.
     */
    @POST("scan/{scan_id}/edit")
    suspend fun editWine(
        @Path("scan_id") scanId: String,
        @Body payload: EditWinePayload
    ): Response<Scan>

    /**
     * POST with no body; the reply is an ExpertResponse.
     */
    @POST("scan/{scan_id}/ask/expert/review")
    suspend fun askExpert(
        @Path("scan_id") scanId: String,
    ): Response<ExpertResponse>

    /**
     * The body is kept as a raw Gson JsonArray, so the caller reads the fields itself.
     */
    @GET("scan/{scan_id}/product-details")
    suspend fun getDetails(@Path("scan_id") scanId: String?): Response<JsonArray>

    /**
     * Deletes under tasting/ using a scan id as the path segment.
     */
    @DELETE("tasting/{scan_id}")
    suspend fun deleteTasting(@Path("scan_id") scanId: String): Response<InfoMessage>

    /**
     * Returns a bare list of Contents, with no wrapper object.
     */
    @GET("tasting/user/{user_id}/contents")
    suspend fun getContents(@Path("user_id") userId: String): Response<List<Contents>>

    /**
     * Per-user stats under the tasting path, decoded as Stats.
     */
    @GET("tasting/user/{user_id}/stats")
    suspend fun getStats(@Path("user_id") userId: String): Response<Stats>

    /**
     * Both page and favorite are always sent, e.g. tasting/user/7?page=1&favorite=false.
     */
    @GET("tasting/user/{user_id}")
    suspend fun getUserTastings(
        @Path("user_id") userId: String,
        @Query("page") page: Int,
        @Query("favorite") favorite: Boolean
    ): Response<TastingsWrapper>

    /**
     * Same paging and favorite flag as getUserTastings but with no user id; search_terms is left
     * out when null.
     */
    @GET("tasting")
    suspend fun getTastings(
        @Query("page") page: Int,
        @Query("favorite") favorite: Boolean,
        @Query("search_terms") searchTerms: String?
    ): Response<TastingsWrapper>

    /********************* Cart ************************/

    @GET("cartsue")
    suspend fun getCartContent(): Response<CartContent>

    /**
     * Reply decoded as CartPackages, the same type the two delivery-change calls return.
     */
    @GET("cartsue/packages")
    suspend fun getCartPackages(): Response<CartPackages>

    /**
     * Adds a line keyed by merchant, capacity and optional vintage, e.g.
     * quantity=2&merchant_id=5&capacity_id=3; vintage_id is omitted when null.
     */
    @PUT("cartsue/item")
    suspend fun addCartItem(
        @Query("quantity") quantity: Int,
        @Query("merchant_id") merchantId: Int,
        @Query("capacity_id") capacityId: Int,
        @Query("vintage_id") vintageId: Int?,
        @Body apiData: JsonObject
    ): Response<InfoMessage>

    /**
     * Same parameters as addCartItem but PATCH, and the reply is the whole CartContent rather than
     * a message.
     */
    @PATCH("cartsue/item")
    suspend fun updateQuantityCartItem(
        @Query("quantity") quantity: Int,
        @Query("merchant_id") merchantId: Int,
        @Query("capacity_id") capacityId: Int,
        @Query("vintage_id") vintageId: Int?,
        @Body apiData: JsonObject
    ): Response<CartContent>

    /**
     * Cart statistics only, decoded as CartStats.
     */
    @GET("cartsue/items/stats")
    suspend fun getCartItemsStats(): Response<CartStats>

    /**
     * Quantity is always sent; ean is omitted when null.
     */
    @PATCH("cartsue/breathtest")
    suspend fun updateBreathTest(
        @Query("quantity") quantity: Int,
        @Query("ean") ean: String?
    ): Response<CartContent>

    /**
     * Shares POST cartsue/delivery/change with updateDeliveryShop; this one sends ccu_address_id,
     * the other pickup_id.
     */
    @POST("cartsue/delivery/change")
    suspend fun updateDeliveryAddress(
        @Query("ccu_address_id") ccuAddressId: Int?,
        @Body apiData: JsonObject?
    ): Response<CartPackages>

    /**
     * Same endpoint as updateDeliveryAddress, with the target chosen through pickup_id.
     */
    @POST("cartsue/delivery/change")
    suspend fun updateDeliveryShop(
        @Query("pickup_id") pickupId: String?,
        @Body apiData: JsonObject?
    ): Response<CartPackages>

    @GET("cartsue/shops/autocomplete")
    suspend fun getAutocompletion(
        @Query("search") search: String?): Response<List<AutocompletionWrapper>>

    /**
     * Coordinates are sent as Strings, so the caller controls how they are formatted; a null one
     * is left out of the query.
     */
    @GET("cartsue/shops")
    suspend fun getShops(
        @Query("shop_type") shopType: String,
        @Query("search") term: String?,
        @Query("lng") lng: String?,
        @Query("lat") lat: String?): Response<List<ShopAddress>>


    /**
     * PUT on cartsue/order creates the order, while getOrder uses GET on the same path.
     */
    @PUT("cartsue/order")
    suspend fun createOrder(
        @Body paymentWrapper: PaymentWrapper?
    ): Response<Order>

    /**
     * Older cart/order path, which takes merchant and shipping ids in the query as well as the
     * payment body.
     */
    @PUT("cart/order")
    suspend fun oldcreateOrder(
        @Query("merchant_id") merchantId: Int,
        @Query("shipping_id") shippingId: Int,
        @Body paymentWrapper: PaymentWrapper?
    ): Response<Order>

    /** The older cart API's cart: its merchants, each with its lines. */
    @GET("cart")
    suspend fun getCartItems(): Response<List<CartWrapper>>

    /** The older cart API's content blocs shown with the cart (sales carousels). */
    @GET("cart/contents")
    suspend fun getCartContents(): Response<List<Contents>>

    /**
     * Both values are optional query parameters, and the reply stays a raw JsonArray.
     */
    @GET("cartsue/order")
    suspend fun getOrder(
        @Query("order_id") orderId: String?,
        @Query("resultCode") resultCode: String?
    ): Response<JsonArray>

    /********************* Cellar ************************/

    @GET("cellar/section/{section_slug}/contents")
    suspend fun getCellarContents(@Path("section_slug") slug: String?): Response<List<Contents>>

    /**
     * An Array query repeats the key for each element, e.g. [2, 5] gives
     * food_paring[]=2&food_paring[]=5; page is always sent.
     */
    @GET("cellar/section/{section_slug}")
    suspend fun getCellarItemsBySlug(
        @Path("section_slug") slug: String?,
        @Query("page") page: Int,
        @Query("food_paring[]") foodPairings: Array<Int>?,
        @Query("sortBy") sortBy: String?,
        @Query("search_terms") searchTerms: String?
    ): Response<CellarWrapper>

    /**
     * Same repeated food_paring[] encoding as getCellarItemsBySlug, with no paging.
     */
    @GET("cellar")
    suspend fun getCellarSections(
        @Query("food_paring[]") foodPairings: Array<Int>?,
        @Query("search_terms") searchTerms: String?
    ): Response<CellarSection>

    /**
     * PUT on cellar/mouvement/{id} with a scan id, while updateMouvement uses PATCH on the same
     * template with a movement id.
     */
    @PUT("cellar/mouvement/{scan_id}")
    suspend fun addCellarItem(
        @Path("scan_id") scanId: String?,
        @Body payload: EditCellarPayload?
    ): Response<CellarItem>

    /**
     * Edits use PATCH on cellar/{scan_id}, not the mouvement path used to add; the reply is only
     * an InfoMessage.
     */
    @PATCH("cellar/{scan_id}")
    suspend fun updateCellarItem(
        @Path("scan_id") scanId: String?,
        @Body payload: EditCellarPayload?
    ): Response<InfoMessage>

    /**
     * Same cellar/{scan_id} path as updateCellarItem, with DELETE.
     */
    @DELETE("cellar/{scan_id}")
    suspend fun removeCellarItem(@Path("scan_id") scanId: String?): Response<InfoMessage>

    /**
     * Year is a String path segment, e.g. scan/abc/2015/review?page=1&pageSize=10.
     */
    @GET("scan/{scan_id}/{year}/review")
    suspend fun getReviews(
        @Path("scan_id") scanId: String,
        @Path("year") year: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<ReviewsWrapper>

    /**
     * Unlike getReviews, the year goes in the query here as an Int, alongside type_id.
     */
    @GET("scan/{scan_id}/cellar/quantity")
    suspend fun getCellarQuantity(
        @Path("scan_id") scanId: String?,
        @Query("year") year: Int,
        @Query("type_id") typeId: Int
    ): Response<CellarQuantity>

    /**
     * The vintages come back as a ReviewVintages object.
     */
    @GET("scan/{scan_id}/vintages")
    suspend fun getVintages(
        @Path("scan_id") scanId: String
    ): Response<ReviewVintages>

    /**
     * Returns the movements as a bare list of CellarMouvement.
     */
    @GET("cellar/{scan_id}/mouvements")
    suspend fun getMouvements(
        @Path("scan_id") scanId: String?
    ): Response<List<CellarMouvement>>

    /**
     * The same CellarMouvement model is the body and the reply.
     */
    @PATCH("cellar/mouvement/{mouvement_id}")
    suspend fun updateMouvement(
        @Path("mouvement_id") mouvementId: String?,
        @Body mouvement: CellarMouvement?
    ): Response<CellarMouvement>

    /********************* Home ************************/

    @GET("home/community")
    suspend fun getCommunity(
        @Query("page") page: Int
    ): Response<CommunityWrapper>


    /********************* Merchant ************************/

    @GET("merchants")
    suspend fun getMerchants(
        @Query("user_lec_panonceau") panonceau: String?
    ): Response<MerchantsWrapper>

    /**
     * Merchant id fills the path, e.g. 5 gives merchants/5, and the reply is Infos.
     */
    @GET("merchants/{merchant_id}")
    suspend fun getMerchantInfos(
        @Path("merchant_id") merchantId: Int
    ): Response<Infos>

}
