/*
 * Declares the app's HTTP contract with the backend as a Retrofit interface, from which Retrofit
 * builds the implementation at runtime by reading the annotations. Each method maps to one
 * endpoint. Request models travel as the body through @Body, identifiers are spliced into the URL
 * through @Path, and the decoded reply comes back to a suspending caller. Every endpoint except
 * getEnvironmentList uses POST, even those that only fetch data. The interface keeps no state, so
 * its methods can be called in any order and from any coroutine. The region markers only group the
 * methods for reading.
 */
package api

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.PriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerTooltipMarkAsSeenRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import kotlin.Result

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit interface for the backend API. Every call is a suspend function returning
 * kotlin.Result, so failures reach callers as a Result value instead of being thrown, except
 * logout, which returns Unit and has no Result wrapper. Paths without a scheme resolve against the
 * Retrofit base URL, so a leading slash would drop any path segment in that base.
 */
interface ApiService {

    // region *** UserManagement ***

    @POST("api/auth/v4/authByRequestPollingId")
    suspend fun authByRequestPollingId(
        @Body data: AuthByRequestPollingIdRequest,
    ): Result<LoginResponse>

    /**
     * Like the polling-id variant above, this decodes into LoginResponse, so both auth routes hand
     * the caller the same login model.
     */
    @POST("api/auth/v4/authByRequestPin")
    suspend fun authByRequestPin(
        @Body data: AuthByRequestPinRequest,
    ): Result<LoginResponse>

    /**
     * Unlike the other authBy calls, this decodes into EmailAuthenticateResponse rather than
     * LoginResponse, so no login model comes back from this step.
     */
    @POST("api/auth/v4/authByEmail")
    suspend fun authByEmail(
        @Body data: EmailAuthenticateRequest,
    ): Result<EmailAuthenticateResponse>

    /**
     * Another authBy variant that decodes into LoginResponse; among these variants only the
     * request body type differs.
     */
    @POST("api/auth/v4/authByRequestToken")
    suspend fun authByRequestToken(
        @Body data: AuthByRequestTokenRequest,
    ): Result<LoginResponse>

    @POST("api/auth/v4/logout")
    suspend fun logout()

    @POST("api/auth/v4/loginByThirdParty")
    suspend fun loginByThirdParty(
        @Body data: LoginByThirdPartyRequest,
    ): Result<LoginResponse>

    /**
     * All login routes and signUpByThirdParty decode into the same LoginResponse type, whichever
     * credential is sent in the body.
     */
    @POST("api/auth/v4/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(
        @Body data: DirectWebToAppLoginRequest,
    ): Result<LoginResponse>

    /**
     * Email sign-up decodes into EmailSignupResponse rather than LoginResponse, unlike
     * signUpByThirdParty below; these two are the only sign-up endpoints here.
     */
    @POST("api/auth/v4/signUpByEmail")
    suspend fun signUpByEmail(
        @Body data: SignUpByEmailRequest,
    ): Result<EmailSignupResponse>

    @POST("api/auth/v4/signUpByThirdParty")
    suspend fun signUpByThirdParty(
        @Body date: SignUpByThirdPartyRequest,
    ): Result<LoginResponse>

    /**
     * encoded = true makes Retrofit insert the token verbatim instead of percent-encoding it, so
     * the caller must pass a value already valid inside a path segment. For example, a raw '/'
     * inside the token would split it into extra segments and address a different URL. No body is
     * declared, so an empty POST body is sent.
     */
    @POST("api/user/v2/confirmEmail/{token}")
    suspend fun confirmEmail(@Path(encoded = true, value = "token") token: String): Result<ResponseBody>

    /**
     * The reply type is the raw ResponseBody, so no model is decoded here. A caller that needs
     * only success or failure can read that from the Result and ignore the contents.
     */
    @POST("api/user/v2/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(
        @Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest,
    ): Result<ResponseBody>

    @POST("api/user/v2/getPushNotificationSettings")
    suspend fun getPushNotificationSettings(): Result<PushNotificationSettingsRequestResponse>

    /**
     * The trailing slash is part of the relative URL and is kept, so "api/user/v2/" and
     * "api/user/v2" are different addresses to the server.
     */
    @POST("api/user/v2/")
    suspend fun getUserData(): Result<UserData>

    /**
     * UserData is both the request body and the decoded reply type.
     */
    @POST("api/user/v2/update")
    suspend fun updateUserData(@Body data: UserData): Result<UserData>

    /**
     * The same type is used in both directions, and it matches the reply type of
     * getPushNotificationSettings.
     */
    @POST("api/user/v2/updatePushNotificationSettings")
    suspend fun updatePushNotificationSettings(
        @Body data: PushNotificationSettingsRequestResponse,
    ): Result<PushNotificationSettingsRequestResponse>

    @POST("api/user/v2/emailChangeRequest")
    suspend fun changeEmail(@Body new_email: EmailChangeRequest): Result<ResponseBody>

    @POST("api/user/v2/mePage")
    suspend fun getMePage(): Result<MePageResponse>

    @POST("api/user/v2/getEmailStatus")
    suspend fun getEmailStatus(): Result<EmailStatusResponse>

    /**
     * The path ends in a slash. getItemPaymentMethods sends the same PaymentMethodsRequest to an
     * item-specific path and decodes the same response type.
     */
    @POST("api/paymentMethod/v1/")
    suspend fun listPaymentMethods(@Body data: PaymentMethodsRequest): Result<PaymentMethodsResponse>

    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getItemPaymentMethods(
        @Path(encoded = true, value = "itemId") itemId: String?,
        @Body data: PaymentMethodsRequest,
    ): Result<PaymentMethodsResponse>

    /**
     * The card to delete is described entirely by DeleteCardRequest in the body; no id is placed
     * in the URL.
     */
    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteSavedCard(
        @Body deleteCardRequest: DeleteCardRequest,
    ): Result<DeleteCardResponse>

    /**
     * The item is identified in the URL and the SetFavoriteRequest goes in the body. The same null
     * and encoding rules apply as for getItemPaymentMethods.
     */
    @POST("api/user/favorite/v1/{itemId}/update")
    suspend fun setFavorite(
        @Path(encoded = true, value = "itemId") itemId: String?,
        @Body data: SetFavoriteRequest,
    ): Result<ResponseBody>

    /**
     * Unlike most endpoints, the path has no version segment, so it resolves to api/badge under
     * the base URL; no body is sent.
     */
    @POST("api/badge")
    suspend fun getUserBadges(): Result<UserBadgesResponse>

    @POST("api/user/v2/updateUserReferralAcceptanceState")
    suspend fun updateReferralAcceptance(
        @Body data: UserReferralUpdateAcceptanceStateRequest,
    ): Result<UserReferralResponse>

    // endregion *** UserManagement ***

    // region *** AnaloyticsServices ***

    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): Result<ResponseBody>

    /**
     * The static header withoutAuthorization: true is attached to this request as an ordinary
     * header. Only this method and getAppSettings carry it. The body type is
     * ConsentScreenEventRequest, not the TrackingEventsRequest used by sendTrackingEvents.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/tracking/v1/anonymousEvents")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): Result<ResponseBody>

    /**
     * The PushToken model is the whole body, and the reply is left undecoded as ResponseBody.
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Result<ResponseBody>

    /**
     * The last path segment is snake_case, unlike most paths here, and must be written exactly as
     * shown.
     */
    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): Result<UserSettings>

    /**
     * Carries the same withoutAuthorization marker header as sendAnonymousTrackingEvents, the only
     * other method with it; no body is sent.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/app/v1/app_settings")
    suspend fun getAppSettings(): Result<AppSettings>

    @POST("api/app/v1/onStartup")
    suspend fun getStartup(): Result<StartupResponse>

    @POST("api/user/demographics/update")
    suspend fun updateDemographics(@Body data: UserDemographicsUpdate): Result<ResponseBody>

    // endregion *** AnaloyticsServices ***

    // region *** ItemServices ***

    @POST("api/item/v8/")
    suspend fun listItems(@Body request: ListItemRequest): Result<ListItemResponse>

    /**
     * Sends the same ListItemRequest as listItems, but to the count/ path, and the reply is
     * decoded as a bare Int rather than a wrapper object. The trailing slash is part of the
     * address.
     */
    @POST("api/item/v8/count/")
    suspend fun countItems(@Body request: ListItemRequest): Result<Int>

    /**
     * The request type differs from listItems, but the reply decodes into the same
     * ListItemResponse.
     */
    @POST("api/item/v8/recommendations")
    suspend fun listRecommendations(@Body request: RecommendationsListRequest): Result<ListItemResponse>

    /**
     * This path shares the api/item/v8/ prefix with listItems, countItems and listRecommendations.
     * Because the id is inserted unescaped, an itemId of "recommendations" would produce
     * api/item/v8/recommendations, which is the recommendations endpoint. A null itemId is
     * rejected by Retrofit.
     */
    @POST("api/item/v8/{itemId}")
    suspend fun getItem(@Path(encoded = true, value = "itemId") itemId: String?, @Body request: ItemRequest): Result<Item>

    /**
     * The store id goes in the path and StoreRequest in the body; the null and encoding rules
     * match getItem.
     */
    @POST("api/store/v4/{storeId}")
    suspend fun getStore(@Path(encoded = true, value = "storeId") storeId: String?, @Body request: StoreRequest): Result<StoreInformation>

    @POST("api/manufactureritem/v1/")
    suspend fun listManufacturerItems(
        @Body data: ManufacturerItemsRequest,
    ): Result<ManufacturerItemsResponse>

    /**
     * Shares the manufactureritem/v1 prefix with listManufacturerItems, and the reply is left
     * undecoded.
     */
    @POST("api/manufactureritem/v1/markAsSeen")
    suspend fun markManufacturerTooltipSeen(
        @Body data: ManufacturerTooltipMarkAsSeenRequest,
    ): Result<ResponseBody>

    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportPictures(@Part imageFile: List<MultipartBody.Part>?): Result<SupportPictureUploadResponse>

    @POST("api/support/v2/consumer/refund/choice")
    suspend fun requestRefundChoice(@Body request: ConsumerRefundChoiceRequest): Result<RefundResponse>

    /**
     * The support request id in the URL is the only input. No body is declared, so an empty POST
     * body is sent, and a null id is rejected by Retrofit.
     */
    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmSupportRequest(
        @Path(encoded = true, value = "supportRequestId") supportRequestId: String?
    ): Result<ResponseBody>

    // endregion *** ItemServices ***

    // region *** BusinessServices ***

    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listBusinessLocations(): Result<StoreLocationListResult>


    // endregion *** BusinessServices ***


    // region *** MapServices ***

    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(@Body location: GeoLocation): Result<ReverseLookupResponse>

    /**
     * Search sends a LocationRequest and decodes SearchLocationResponse, while
     * reverseLookupLocation above sends a bare GeoLocation.
     */
    @POST("api/location/v1/search")
    suspend fun searchLocations(@Body locationRequest: LocationRequest): Result<SearchLocationResponse>

    // endregion *** MapServices ***

    // region *** OrderServices ***

    @POST("api/order/v7/create/{itemId}")
    suspend fun createOrder(
        @Path(encoded = true, value = "itemId") itemId: String,
        @Body createOrder: CreateOrderRequest,
    ): Result<CreateOrderResponse>

    /**
     * Active orders take ListActiveOrdersRequest, while the inactive and monthly listings below
     * share ListOrdersRequest.
     */
    @POST("api/order/v7/active")
    suspend fun listActiveOrders(@Body request: ListActiveOrdersRequest): Result<OrderListResult>

    @POST("api/order/v7/inactive")
    suspend fun listInactiveOrders(@Body request: ListOrdersRequest): Result<OrderListResult>

    /**
     * Takes the same ListOrdersRequest as listInactiveOrders, but posts it to the bare
     * api/order/v7/ path and decodes into OrderListMonthlyResult instead of OrderListResult.
     */
    @POST("api/order/v7/")
    suspend fun listMonthlyOrders(@Body request: ListOrdersRequest): Result<OrderListMonthlyResult>

    /**
     * The order id is inserted unescaped after api/order/v7/, the same prefix as the fixed active
     * and inactive paths. An id equal to "active" would therefore reach the listActiveOrders URL.
     * No body is sent.
     */
    @POST("api/order/v7/{orderId}")
    suspend fun getOrder(@Path(encoded = true, value = "orderId") orderId: String): Result<OrderResult>

    /**
     * Appends /status to the same order id and decodes OrderInfo, not the OrderResult returned by
     * getOrder.
     */
    @POST("api/order/v7/{orderId}/status")
    suspend fun getOrderStatus(@Path(encoded = true, value = "orderId") orderId: String): Result<OrderInfo>


    /**
     * Abort and cancel send the same CancelOrderRequest body, but they post to different paths and
     * decode different response types, so swapping one call for the other changes both the
     * endpoint and the result model.
     */
    @POST("api/order/v7/{orderId}/abort")
    suspend fun abortOrder(@Path(encoded = true, value = "orderId") orderId: String, @Body cancelOrderRequest: CancelOrderRequest): Result<AbortOrderResponse>

    @POST("api/order/v7/{orderId}/cancel")
    suspend fun cancelOrder(@Path(encoded = true, value = "orderId") orderId: String, @Body cancelOrderRequest: CancelOrderRequest): Result<CancelOrderResponse>

    @POST("api/order/v7/{orderId}/redeem")
    suspend fun redeemOrder(@Path(encoded = true, value = "orderId") orderId: String, @Body redeemOrderRequest: RedeemOrderRequest): Result<RedeemResponse>

    /**
     * No body is declared, so the order id in the path is the only input.
     */
    @POST("api/order/v7/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(@Path(encoded = true, value = "orderId") orderId: String): Result<ResponseBody>

    /**
     * The OrderRatingItem is sent as the body directly, with the order id in the path.
     */
    @POST("api/order/v7/{orderId}/rate")
    suspend fun rateOrder(
        @Path(encoded = true, value = "orderId") orderId: String,
        @Body orderRating: OrderRatingItem,
    ): Result<ResponseBody>

    @POST("api/order/v7/{orderId}/wouldBuyAgain")
    suspend fun sendWouldBuyAgain(
        @Path(encoded = true, value = "orderId") orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest,
    ): Result<ResponseBody>

    /**
     * The address is posted for one order, and the reply decodes into
     * UserAddressValidationResponse.
     */
    @POST("api/order/v7/{orderId}/validateAndSetAddress")
    suspend fun validateAndSetAddress(
        @Path(encoded = true, value = "orderId") orderId: String,
        @Body userAddress: UserAddress,
    ): Result<UserAddressValidationResponse>

    /**
     * Decodes into the same PaymentResponse as getPayment and authorizePaymentAdditional, so all
     * three payment calls yield one model type.
     */
    @POST("api/order/v7/{orderId}/pay")
    suspend fun createOrderPayment(
        @Path(encoded = true, value = "orderId") orderId: String,
        @Body createPayment: CreatePaymentRequest,
    ): Result<PaymentResponse>

    // endregion *** OrderServices ***

    // region *** PaymentServices ***

    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(@Path(encoded = true, value = "paymentId") paymentId: String): Result<PaymentResponse>

    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getBiometrics(@Path(encoded = true, value = "paymentId") paymentId: String): Result<BiometricsResponse>

    /**
     * Sends an AdditionalAuthRequest for an existing paymentId and, like getPayment, decodes
     * PaymentResponse.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun authorizePaymentAdditional(
        @Path(encoded = true, value = "paymentId") paymentId: String,
        @Body extraAuth: AdditionalAuthRequest,
    ): Result<PaymentResponse>

    // endregion *** PaymentServices ***

    // region *** UserServices ***


    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(@Body selfOnboardRequest: SelfOnboardRequest): Result<ResponseBody>

    @POST("api/order/v7/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path(encoded = true, value = "receiptId") receiptId: String?,
        @Body data: OrderConfirmedEmailRequest,
    ): Result<ResponseBody>

    // endregion *** UserServices ***


    // region *** WidgetServices ***

    @POST("api/widget/v1/getfavorites")
    suspend fun getFavouriteWidgets(@Body data: FavouriteWidgetRequest): Result<FavouriteWidgetResponse>

    // endregion *** WidgetServices ***

    // region *** Impact Services ***

    @POST("api/impact/v1/{userId}/co2eSaved")
    suspend fun getCo2eSaved(@Path(encoded = true, value = "userId") userId: String?) : Result<Co2eSavedResponse>

    @POST("api/impact/v1/{USER_ID}/telvaRex")
    suspend fun getTelvaRex(@Path(encoded = true, value = "USER_ID") userId: String?) : Result<TelvaRexResponse>

    // endregion *** Impact Services ***

    // region *** Charity Services ***

    @POST("api/order/v7/{orderId}/charityPickupDocumentUrl")
    suspend fun getCharityPickupDocument(@Path(encoded = true, value = "orderId") orderId: String) : Result<CharityPickupDocumentResponse>

    // endregion *** Charity Services ***

    // region *** Voucher Services ***

    @POST("api/voucher/v3/")
    suspend fun listVouchers(@Body request: VoucherListRequest) : Result<VoucherList>

    /**
     * Shares the api/voucher/v3/ prefix with getVoucherDetails; this path has a fixed "add"
     * segment in the place of the voucher id.
     */
    @POST("api/voucher/v3/add")
    suspend fun addVoucher(@Body request: AddVoucherRequest) : Result<AddVoucherResponse>

    /**
     * A voucherId equal to "add" would produce the addVoucher URL, because the id is inserted
     * unescaped after api/voucher/v3/. A null id is rejected by Retrofit.
     */
    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(@Path(encoded = true, value = "voucherId") voucherId: String?,
                                  @Body request: VoucherDetailRequest) : Result<VoucherDetails>

    /**
     * Adds storeFilterList under the same voucher id, with a VoucherFilterRequest as the body.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(@Path(encoded = true, value = "voucherId") voucherId: String?,
                                          @Body request: VoucherFilterRequest) : Result<VoucherFilterResponse>

    // endregion *** Voucher Services ***

    // region *** Hidden Store Services ***

    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest) : Result<RemoveHiddenStoreResponse>

    /**
     * Unlocking and removing use separate request and response types, although both post to the
     * hiddenstore/v2 prefix.
     */
    @POST("api/hiddenstore/v2/unlock")
    suspend fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest) : Result<UnlockHiddenStoreResponse>

    // endregion *** Hidden Store Services ***

    // region *** GDPR Data Exchange Service ***

    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(@Path(encoded = true, value = "userId") userId: String?,
                              @Body data: ExportUserRequest
    ) : Result<ResponseBody>

    /**
     * Like exportUserData, this puts the user id in the path and a request model in the body, and
     * both reply with an undecoded ResponseBody.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(@Path(encoded = true, value = "userId") userId: String?,
                               @Body data: DeleteUserRequest
    ) : Result<ResponseBody>

    // endregion *** GDPR Data Exchange Service ***

    // region *** Consumer Support Service ***

    @POST("api/support/v2/consumer/")
    suspend fun createConsumerSupportRequest(
        @Body request : ConsumerSupportRequest
    ) : Result<ConsumerSupportResponse>

    /**
     * The business endpoint is on v1 while the consumer one above is on v2. It returns an
     * undecoded ResponseBody rather than ConsumerSupportResponse.
     */
    @POST("api/support/v1/business/")
    suspend fun createBusinessSupportRequest(@Body request: BusinessSupportRequest) : Result<ResponseBody>

    // endregion *** Consumer Support Service ***

    // region *** Environment Service ***

    @GET("https://meta.backend.example/env/v1/list.json")
    suspend fun getEnvironmentList() : Result<EnvironmentListResult>

    // endregion *** Environment Service ***

    // region *** Price Calculation Service ***

    @POST("api/item/v8/{itemId}/getPriceSpecifications")
    suspend fun getPriceSpecifications(
        @Path(encoded = true, value = "itemId") itemId: String?,
        @Body request: PriceCalculationsRequest,
    ): Result<PriceSpecifications>

    // endregion *** Price Calculation Service ***

    // region *** Discover Service ***

    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(
        @Body data: DiscoverSingleBucketRequest
    ) : Result<DiscoverSingleBucketResponse>

    /**
     * The bare api/discover/v1/ path, with its trailing slash, fetches all buckets, while
     * discoverSingleBucket posts to the bucket sub-path. Each call has its own request and
     * response types.
     */
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(
        @Body data: DiscoverAllBucketsRequest
    ) : Result<DiscoverAllBucketsResponse>

    // endregion *** Discover Service ***
}
