/*
 * Runs a prepared Room query against the order database and turns the cursor rows into Order
 * objects, as a list or as one order. The constructor stores the DAO, the query and a mode, and
 * call() uses the mode to pick one of three loaders. Each loader looks up every column index by
 * name first. It then walks the cursor and rebuilds nested values (pictures, intervals, store
 * location, prices, additional order details with an optional user address) from flattened column
 * groups before building an Order. Text columns that map to typed values go through
 * OrderEnumParser or the static converters on OrderDao. Each loader closes the cursor and releases
 * the query in a finally block, so one instance serves a single call.
 */
package app.consent.state;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.tgtg.model.remote.AdditionalOrderInformation;
import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.OrderType;
import com.app.tgtg.model.remote.item.Address;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupCountry;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.item.Picture;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.item.response.CancellingEntity;
import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.item.response.PaymentState;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.user.requests.UserAddress;

import app.ui.OrderEnumParser;
import app.ui.editaddress.UserAddressType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable, so a caller can run it on another thread and read the result from call(). The raw
 * Callable type makes call() return Object; callers must cast to ArrayList<Order> or Order
 * depending on the mode they passed.
 */
public final class OrderCursorTask implements Callable {
    /**
     * Selects the loader in call(): 0 gives loadOrderList, 1 gives loadOrderListFallback, and
     * every other value, such as 2 or -1, gives loadFirstOrder. It is fixed at construction, so
     * the result type of an instance never changes.
     */
    public final int mode;
    /**
     * The DAO is passed to its own static helpers: getDatabase supplies the database the cursor is
     * opened on, and toOrderType and toUserAddressType convert text columns. It is not used as a
     * receiver in this class.
     */
    public final OrderDao converter;
    /**
     * The prepared statement to run. Every loader releases it in its finally block, so after the
     * first call() it must not be used again by this instance.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three inputs without checking them. A null DAO or query only fails later, when
     * call() reaches DBUtil.query.
     */
    public OrderCursorTask(OrderDao orderDao, RoomSQLiteQuery roomSqlQuery, int mode) {
        this.mode = mode;
        this.converter = orderDao;
        this.query = roomSqlQuery;
    }

    /**
     * Dispatches on mode and returns the loader's result as is. A list result is empty when no
     * rows match, and the single-order result is null in that case. Exceptions from the query or
     * the column lookups propagate to the caller.
     */
    @Override
    public final Object call() {
        // modes 0 and 1 read every row, any other mode only the first one
        switch (this.mode) {
            // Mode 0: every row becomes an Order in cursor order, collected into an ArrayList.
            case 0:
                return loadOrderList();
            // Mode 1 goes to a loader whose column mapping matches loadOrderList line for line, so
            // the two list modes give equal results for the same query.
            case 1:
                return loadOrderListFallback();
            // The default branch covers every mode other than 0 and 1, so an unexpected value
            // still gives a single Order or null rather than an exception.
            default:
                return loadFirstOrder();
        }
    }

    /**
     * Maps at most one row. With zero rows it returns null. With several rows only the first is
     * read and the rest are ignored, so the query's ORDER BY decides which order comes back. The
     * cursor and query are freed even when mapping throws.
     */
    private Order loadFirstOrder() {
        OrderDao orderDao = this.converter;
        // The false argument tells DBUtil.query not to copy the cursor into memory first, so rows
        // are read straight from the open database cursor. That cursor must be closed, which the
        // finally block below does.
        Cursor cursor = DBUtil.query(OrderDao.getDatabase(orderDao), this.query, false);
        try {
            // getColumnIndexOrThrow resolves each column by name and throws
            // IllegalArgumentException if the query result lacks it. Every column listed here must
            // therefore be selected by the query, even those a caller does not need. Resolving the
            // indexes once before reading the row keeps the name lookups out of the mapping code.
            int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
            int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
            int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
            int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
            int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
            int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
            int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
            int canBeRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canBeRated");
            int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
            int storeTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeTimeZone");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
            int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
            int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
            int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int pickupWindowChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupWindowChanged");
            int paymentMethodDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethodDisplayName");
            int cancelledOrRefundedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelledOrRefundedAtUtc");
            int supportReqCreatedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supportReqCreatedAtUtc");
            int expectedBankDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expectedBankDays");
            int paymentStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentState");
            int cancellingEntityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellingEntity");
            int isSupportAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupportAvailable");
            int isExcludedFromExpenseRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExcludedFromExpenseRating");
            int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
            int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
            int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
            int hasDynamicPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDynamicPrice");
            // Embedded objects are stored as prefixed column groups, for example cover_currentUrl
            // and cover_pictureId for the cover picture. Each group is rebuilt below from its own
            // pair or set of indexes.
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
            int coverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
            int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
            int pickupStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
            int pickupEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
            int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
            int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
            int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
            int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
            int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
            int totalCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_currency");
            int totalDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_decimals");
            int totalMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_minorUnits");
            int redeemStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
            int redeemEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
            int storeLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
            int storeLogoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
            int charityItemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_charityItemDescription");
            int manifestUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_manifestUrl");
            int nameOfRedeemerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_nameOfRedeemer");
            int pickupDocumentGeneratedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int redeemedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_redeemedAt");
            int trackAndTraceUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_trackAndTraceUrls");
            // The double underscore marks a user address nested inside the additional order
            // details. Its fourteen columns are tested together both for the outer object and for
            // the user address itself.
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_name");
            int userEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_email");
            int userPhoneCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phoneCountryCode");
            int userPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phone");
            int userAddress1Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address1");
            int userAddress2Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address2");
            int userCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_city");
            int userStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_state");
            int userPostalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_postalCode");
            int userCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_country");
            int userStreetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_streetName");
            int userHouseNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumber");
            int userHouseNumberAdditionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumberAddition");
            int userAddressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_userAddressType");
            // Stays null when moveToFirst finds no row, which is how an empty result reaches the
            // caller.
            Order order = null;
            // moveToFirst returns false on an empty cursor, so the body runs for at most the first
            // row.
            if (cursor.moveToFirst()) {
                // Nullable text columns follow one pattern: isNull is checked first, so SQL NULL
                // becomes Java null and any stored text, including an empty string, is kept as is.
                String cancelUntil = cursor.isNull(cancelUntilIndex) ? null : cursor.getString(cancelUntilIndex);
                String confirmationEmail = cursor.isNull(confirmationEmailIndex) ? null : cursor.getString(confirmationEmailIndex);
                String foodHandlingInstruction = cursor.isNull(foodHandlingInstructionIndex) ? null : cursor.getString(foodHandlingInstructionIndex);
                String buffetHandlingInstruction = cursor.isNull(buffetHandlingInstructionIndex) ? null : cursor.getString(buffetHandlingInstructionIndex);
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value counts as true: 1 or 2 give true, 0 gives false. These primitive flags are
                // read without a null check.
                boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                String packagingOptionValue = cursor.isNull(packagingOptionIndex) ? null : cursor.getString(packagingOptionIndex);
                // The raw text, possibly null, goes to OrderEnumParser.toPackagingOptions. What a
                // null or unknown value becomes is decided there.
                PackagingOptions packagingOption = OrderEnumParser.toPackagingOptions(packagingOptionValue);
                boolean isRated = cursor.getInt(isRatedIndex) != 0;
                boolean canBeRated = cursor.getInt(canBeRatedIndex) != 0;
                String itemCollectionInfo = cursor.isNull(itemCollectionInfoIndex) ? null : cursor.getString(itemCollectionInfoIndex);
                String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                String itemName = cursor.isNull(itemNameIndex) ? null : cursor.getString(itemNameIndex);
                String storeTimeZone = cursor.isNull(storeTimeZoneIndex) ? null : cursor.getString(storeTimeZoneIndex);
                // Read as a primitive int with no null check, unlike overallRating below, which
                // keeps NULL as a null Integer.
                int quantity = cursor.getInt(quantityIndex);
                // Boxing keeps "no rating" apart from a rating of 0: NULL gives null, while a
                // stored 0 gives Integer 0.
                Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                String stateValue = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                OrderState state = OrderEnumParser.toOrderState(stateValue);
                String storeBranch = cursor.isNull(storeBranchIndex) ? null : cursor.getString(storeBranchIndex);
                String storeId = cursor.isNull(storeIdIndex) ? null : cursor.getString(storeIdIndex);
                String storeName = cursor.isNull(storeNameIndex) ? null : cursor.getString(storeNameIndex);
                String timeOfPurchase = cursor.isNull(timeOfPurchaseIndex) ? null : cursor.getString(timeOfPurchaseIndex);
                boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                // Unlike most text columns, this is read with getString and no isNull check before
                // it reaches the DAO's converter. The converter is handed the DAO itself as its
                // first argument.
                OrderType orderType = OrderDao.toOrderType(orderDao, cursor.getString(orderTypeIndex));
                boolean pickupWindowChanged = cursor.getInt(pickupWindowChangedIndex) != 0;
                String paymentMethodDisplayName = cursor.isNull(paymentMethodDisplayNameIndex) ? null : cursor.getString(paymentMethodDisplayNameIndex);
                String cancelledOrRefundedAtUtc = cursor.isNull(cancelledOrRefundedAtUtcIndex) ? null : cursor.getString(cancelledOrRefundedAtUtcIndex);
                String supportReqCreatedAtUtc = cursor.isNull(supportReqCreatedAtUtcIndex) ? null : cursor.getString(supportReqCreatedAtUtcIndex);
                // A primitive int like quantity, read without a null check, so it goes to the
                // Order constructor as a plain number.
                int expectedBankDays = cursor.getInt(expectedBankDaysIndex);
                String paymentStateValue = cursor.isNull(paymentStateIndex) ? null : cursor.getString(paymentStateIndex);
                PaymentState paymentState = OrderEnumParser.toPaymentState(paymentStateValue);
                String cancellingEntityValue = cursor.isNull(cancellingEntityIndex) ? null : cursor.getString(cancellingEntityIndex);
                CancellingEntity cancellingEntity = OrderEnumParser.toCancellingEntity(cancellingEntityValue);
                boolean isSupportAvailable = cursor.getInt(isSupportAvailableIndex) != 0;
                boolean isExcludedFromExpenseRating = cursor.getInt(isExcludedFromExpenseRatingIndex) != 0;
                // Nullable flags take two steps, to a boxed Integer and then a boxed Boolean,
                // which gives three states: NULL gives null, 0 gives FALSE and 1 gives TRUE.
                Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                // The same three-state conversion as needsSync: a missing value stays null and is
                // not turned into false.
                Integer hasDynamicPriceValue = cursor.isNull(hasDynamicPriceIndex) ? null : Integer.valueOf(cursor.getInt(hasDynamicPriceIndex));
                Boolean hasDynamicPrice = hasDynamicPriceValue == null ? null : Boolean.valueOf(hasDynamicPriceValue.intValue() != 0);
                // A Picture is built when at least one of its two columns is non-null. If both are
                // NULL the field is null. With a URL present and the id NULL the result is a
                // Picture holding the URL and a null id.
                Picture cover = (cursor.isNull(coverUrlIndex) && cursor.isNull(coverIdIndex)) ? null : new Picture(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex), cursor.isNull(coverIdIndex) ? null : cursor.getString(coverIdIndex));
                Picture logo = (cursor.isNull(logoUrlIndex) && cursor.isNull(logoIdIndex)) ? null : new Picture(cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex), cursor.isNull(logoIdIndex) ? null : cursor.getString(logoIdIndex));
                // The pickup interval follows the all-NULL-means-absent rule of the picture
                // groups. A row with a start and no end still gives a PickupInterval with a null
                // end.
                PickupInterval pickupInterval = (cursor.isNull(pickupStartIndex) && cursor.isNull(pickupEndIndex)) ? null : new PickupInterval(cursor.isNull(pickupStartIndex) ? null : cursor.getString(pickupStartIndex), cursor.isNull(pickupEndIndex) ? null : cursor.getString(pickupEndIndex));
                StoreLocation storeLocation;
                // The store location is dropped only when all ten of its columns are NULL. A row
                // where only latitude and longitude are set still gets a StoreLocation, whose
                // Address holds nulls and a null country.
                if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    storeLocation = null;
                } else {
                    String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                    String streetAddress = cursor.isNull(streetAddressIndex) ? null : cursor.getString(streetAddressIndex);
                    String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    String county = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                    String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                    String stateOrProvince = cursor.isNull(stateOrProvinceIndex) ? null : cursor.getString(stateOrProvinceIndex);
                    // The country is a nested group inside the location: it is null only when both
                    // isoCode and countryName are NULL.
                    PickupCountry country = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.isNull(isoCodeIndex) ? null : cursor.getString(isoCodeIndex), cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex));
                    // An Address is always built once the location exists, even if all its own
                    // columns are NULL, because the absence check above spans the whole location
                    // group.
                    Address address = new Address(streetAddress, city, country, county, postalCode, stateOrProvince);
                    // LatLngInfo is built when either coordinate is non-null. Both are then read
                    // with getDouble, so a NULL partner is passed through whatever getDouble
                    // returns for it.
                    LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                    storeLocation = new StoreLocation(address, information, latLngInfo);
                }
                // Price is absent only when currency, decimals and minorUnits are all NULL.
                // Otherwise decimals and minorUnits are read with getInt and currency is kept
                // nullable.
                Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                // Unlike price, the total price has no absence check, so every Order gets a
                // non-null totalPrice object even when its three columns are NULL.
                Price totalPrice = new Price(cursor.isNull(totalCurrencyIndex) ? null : cursor.getString(totalCurrencyIndex), cursor.getInt(totalDecimalsIndex), cursor.getInt(totalMinorUnitsIndex));
                // Same two-column rule as the pickup interval, applied to the redeem_ prefixed
                // columns.
                PickupInterval redeemInterval = (cursor.isNull(redeemStartIndex) && cursor.isNull(redeemEndIndex)) ? null : new PickupInterval(cursor.isNull(redeemStartIndex) ? null : cursor.getString(redeemStartIndex), cursor.isNull(redeemEndIndex) ? null : cursor.getString(redeemEndIndex));
                // Same two-column rule as the cover and logo, applied to the store_logo_ prefix.
                Picture storeLogo = (cursor.isNull(storeLogoUrlIndex) && cursor.isNull(storeLogoIdIndex)) ? null : new Picture(cursor.isNull(storeLogoUrlIndex) ? null : cursor.getString(storeLogoUrlIndex), cursor.isNull(storeLogoIdIndex) ? null : cursor.getString(storeLogoIdIndex));
                AdditionalOrderInformation additionalOrderInformation;
                // The additional details are null only when all twenty of their columns are NULL,
                // the fourteen user address columns included. So a row with just a user email
                // still gets an AdditionalOrderInformation with the other fields null.
                if (cursor.isNull(charityItemDescriptionIndex) && cursor.isNull(manifestUrlIndex) && cursor.isNull(nameOfRedeemerIndex) && cursor.isNull(pickupDocumentGeneratedIndex) && cursor.isNull(redeemedAtIndex) && cursor.isNull(trackAndTraceUrlsIndex) && cursor.isNull(userNameIndex) && cursor.isNull(userEmailIndex) && cursor.isNull(userPhoneCountryCodeIndex) && cursor.isNull(userPhoneIndex) && cursor.isNull(userAddress1Index) && cursor.isNull(userAddress2Index) && cursor.isNull(userCityIndex) && cursor.isNull(userStateIndex) && cursor.isNull(userPostalCodeIndex) && cursor.isNull(userCountryIndex) && cursor.isNull(userStreetNameIndex) && cursor.isNull(userHouseNumberIndex) && cursor.isNull(userHouseNumberAdditionIndex) && cursor.isNull(userAddressTypeIndex)) {
                    additionalOrderInformation = null;
                } else {
                    String charityItemDescription = cursor.isNull(charityItemDescriptionIndex) ? null : cursor.getString(charityItemDescriptionIndex);
                    String manifestUrl = cursor.isNull(manifestUrlIndex) ? null : cursor.getString(manifestUrlIndex);
                    String nameOfRedeemer = cursor.isNull(nameOfRedeemerIndex) ? null : cursor.getString(nameOfRedeemerIndex);
                    // The same NULL, 0 or nonzero to null, FALSE or TRUE conversion as needsSync,
                    // so "not recorded" stays apart from false.
                    Integer pickupDocumentValue = cursor.isNull(pickupDocumentGeneratedIndex) ? null : Integer.valueOf(cursor.getInt(pickupDocumentGeneratedIndex));
                    Boolean pickupDocumentHasBeenGenerated = pickupDocumentValue == null ? null : Boolean.valueOf(pickupDocumentValue.intValue() != 0);
                    String redeemedAt = cursor.isNull(redeemedAtIndex) ? null : cursor.getString(redeemedAtIndex);
                    String trackAndTraceUrlsValue = cursor.isNull(trackAndTraceUrlsIndex) ? null : cursor.getString(trackAndTraceUrlsIndex);
                    // The stored text, or null, is turned into an ArrayList by
                    // OrderEnumParser.toStringList. The list's format and its handling of null are
                    // defined there.
                    ArrayList trackAndTraceUrls = OrderEnumParser.toStringList(trackAndTraceUrlsValue);
                    UserAddress userAddress = null;
                    // This is the inverse of the all-NULL test: the user address is built as soon
                    // as any one of its fourteen columns is non-null, and otherwise stays null
                    // inside an otherwise filled details object.
                    if (!cursor.isNull(userNameIndex) || !cursor.isNull(userEmailIndex) || !cursor.isNull(userPhoneCountryCodeIndex) || !cursor.isNull(userPhoneIndex) || !cursor.isNull(userAddress1Index) || !cursor.isNull(userAddress2Index) || !cursor.isNull(userCityIndex) || !cursor.isNull(userStateIndex) || !cursor.isNull(userPostalCodeIndex) || !cursor.isNull(userCountryIndex) || !cursor.isNull(userStreetNameIndex) || !cursor.isNull(userHouseNumberIndex) || !cursor.isNull(userHouseNumberAdditionIndex) || !cursor.isNull(userAddressTypeIndex)) {
                        String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                        String userEmail = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                        String userPhoneCountryCode = cursor.isNull(userPhoneCountryCodeIndex) ? null : cursor.getString(userPhoneCountryCodeIndex);
                        String userPhone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                        String userAddress1 = cursor.isNull(userAddress1Index) ? null : cursor.getString(userAddress1Index);
                        String userAddress2 = cursor.isNull(userAddress2Index) ? null : cursor.getString(userAddress2Index);
                        String userCity = cursor.isNull(userCityIndex) ? null : cursor.getString(userCityIndex);
                        String userState = cursor.isNull(userStateIndex) ? null : cursor.getString(userStateIndex);
                        String userPostalCode = cursor.isNull(userPostalCodeIndex) ? null : cursor.getString(userPostalCodeIndex);
                        String userCountry = cursor.isNull(userCountryIndex) ? null : cursor.getString(userCountryIndex);
                        String userStreetName = cursor.isNull(userStreetNameIndex) ? null : cursor.getString(userStreetNameIndex);
                        String userHouseNumber = cursor.isNull(userHouseNumberIndex) ? null : cursor.getString(userHouseNumberIndex);
                        String userHouseNumberAddition = cursor.isNull(userHouseNumberAdditionIndex) ? null : cursor.getString(userHouseNumberAdditionIndex);
                        // Read without an isNull check, as is orderType. The DAO converter
                        // receives the raw value even when other address columns are the reason
                        // this branch was entered.
                        UserAddressType userAddressType = OrderDao.toUserAddressType(orderDao, cursor.getString(userAddressTypeIndex));
                        userAddress = new UserAddress(userName, userEmail, userPhoneCountryCode, userPhone, userAddress1, userAddress2, userCity, userState, userPostalCode, userCountry, userStreetName, userHouseNumber, userHouseNumberAddition, userAddressType);
                    }
                    // The argument order here differs from the column order: the user address
                    // comes before the tracking URL list. Keep it matched to the constructor if
                    // either side changes.
                    additionalOrderInformation = new AdditionalOrderInformation(charityItemDescription, manifestUrl, nameOfRedeemer, pickupDocumentHasBeenGenerated, redeemedAt, userAddress, trackAndTraceUrls);
                }
                // The Order constructor is positional with many same-typed String and boolean
                // arguments, so swapping two neighbours compiles but silently mixes up fields. Any
                // change to column order must be checked against this call and the two matching
                // calls in the list loaders.
                order = new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, canBeRated, itemCollectionInfo, cover, logo, itemId, itemName, pickupInterval, storeLocation, storeTimeZone, price, totalPrice, quantity, overallRating, orderId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, isBuffet, canShowBestBeforeExplainer, orderType, pickupWindowChanged, additionalOrderInformation, paymentMethodDisplayName, cancelledOrRefundedAtUtc, supportReqCreatedAtUtc, expectedBankDays, paymentState, cancellingEntity, isSupportAvailable, isExcludedFromExpenseRating, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged, hasDynamicPrice);
            }
            // Returned inside try, so the finally block still closes the cursor and releases the
            // query before the caller gets the Order or null.
            return order;
        } finally {
            // Closing first frees the cursor's window. This runs whether mapping succeeded or
            // threw, for example on a missing column.
            cursor.close();
            // Gives the statement back to Room. After this the query field must not be run again,
            // so calling call() a second time on the same task is not supported.
            this.query.release();
        }
    }

    /**
     * Maps every row into a list in cursor order. An empty result gives an empty list rather than
     * null, so callers can iterate without a null check.
     */
    private ArrayList<Order> loadOrderList() {
        OrderDao orderDao = this.converter;
        // The same uncopied cursor setup as loadFirstOrder, and it is closed in the finally block
        // for the same reason.
        Cursor cursor = DBUtil.query(OrderDao.getDatabase(orderDao), this.query, false);
        try {
            // The same name-to-index lookups as in loadFirstOrder. A column missing from the query
            // throws here before any row is read.
            int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
            int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
            int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
            int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
            int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
            int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
            int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
            int canBeRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canBeRated");
            int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
            int storeTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeTimeZone");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
            int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
            int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
            int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int pickupWindowChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupWindowChanged");
            int paymentMethodDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethodDisplayName");
            int cancelledOrRefundedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelledOrRefundedAtUtc");
            int supportReqCreatedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supportReqCreatedAtUtc");
            int expectedBankDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expectedBankDays");
            int paymentStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentState");
            int cancellingEntityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellingEntity");
            int isSupportAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupportAvailable");
            int isExcludedFromExpenseRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExcludedFromExpenseRating");
            int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
            int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
            int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
            int hasDynamicPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDynamicPrice");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
            int coverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
            int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
            int pickupStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
            int pickupEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
            int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
            int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
            int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
            int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
            int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
            int totalCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_currency");
            int totalDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_decimals");
            int totalMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_minorUnits");
            int redeemStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
            int redeemEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
            int storeLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
            int storeLogoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
            int charityItemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_charityItemDescription");
            int manifestUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_manifestUrl");
            int nameOfRedeemerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_nameOfRedeemer");
            int pickupDocumentGeneratedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int redeemedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_redeemedAt");
            int trackAndTraceUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_trackAndTraceUrls");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_name");
            int userEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_email");
            int userPhoneCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phoneCountryCode");
            int userPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phone");
            int userAddress1Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address1");
            int userAddress2Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address2");
            int userCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_city");
            int userStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_state");
            int userPostalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_postalCode");
            int userCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_country");
            int userStreetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_streetName");
            int userHouseNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumber");
            int userHouseNumberAdditionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumberAddition");
            int userAddressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_userAddressType");
            // getCount presizes the list to the row count: with 3 rows the list starts with
            // capacity 3 and needs no growth while filling.
            ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // The loop ends when moveToNext returns false, and with zero rows the body never runs.
            while (cursor.moveToNext()) {
                // The values of each row are read into locals again on every pass, so no value
                // carries over from one row to the next.
                String cancelUntil = cursor.isNull(cancelUntilIndex) ? null : cursor.getString(cancelUntilIndex);
                String confirmationEmail = cursor.isNull(confirmationEmailIndex) ? null : cursor.getString(confirmationEmailIndex);
                String foodHandlingInstruction = cursor.isNull(foodHandlingInstructionIndex) ? null : cursor.getString(foodHandlingInstructionIndex);
                String buffetHandlingInstruction = cursor.isNull(buffetHandlingInstructionIndex) ? null : cursor.getString(buffetHandlingInstructionIndex);
                boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                String packagingOptionValue = cursor.isNull(packagingOptionIndex) ? null : cursor.getString(packagingOptionIndex);
                PackagingOptions packagingOption = OrderEnumParser.toPackagingOptions(packagingOptionValue);
                boolean isRated = cursor.getInt(isRatedIndex) != 0;
                boolean canBeRated = cursor.getInt(canBeRatedIndex) != 0;
                String itemCollectionInfo = cursor.isNull(itemCollectionInfoIndex) ? null : cursor.getString(itemCollectionInfoIndex);
                String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                String itemName = cursor.isNull(itemNameIndex) ? null : cursor.getString(itemNameIndex);
                String storeTimeZone = cursor.isNull(storeTimeZoneIndex) ? null : cursor.getString(storeTimeZoneIndex);
                int quantity = cursor.getInt(quantityIndex);
                Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                String stateValue = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                OrderState state = OrderEnumParser.toOrderState(stateValue);
                String storeBranch = cursor.isNull(storeBranchIndex) ? null : cursor.getString(storeBranchIndex);
                String storeId = cursor.isNull(storeIdIndex) ? null : cursor.getString(storeIdIndex);
                String storeName = cursor.isNull(storeNameIndex) ? null : cursor.getString(storeNameIndex);
                String timeOfPurchase = cursor.isNull(timeOfPurchaseIndex) ? null : cursor.getString(timeOfPurchaseIndex);
                boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                // The order type is read without an isNull check and converted through the DAO,
                // row by row.
                OrderType orderType = OrderDao.toOrderType(orderDao, cursor.getString(orderTypeIndex));
                boolean pickupWindowChanged = cursor.getInt(pickupWindowChangedIndex) != 0;
                String paymentMethodDisplayName = cursor.isNull(paymentMethodDisplayNameIndex) ? null : cursor.getString(paymentMethodDisplayNameIndex);
                String cancelledOrRefundedAtUtc = cursor.isNull(cancelledOrRefundedAtUtcIndex) ? null : cursor.getString(cancelledOrRefundedAtUtcIndex);
                String supportReqCreatedAtUtc = cursor.isNull(supportReqCreatedAtUtcIndex) ? null : cursor.getString(supportReqCreatedAtUtcIndex);
                int expectedBankDays = cursor.getInt(expectedBankDaysIndex);
                String paymentStateValue = cursor.isNull(paymentStateIndex) ? null : cursor.getString(paymentStateIndex);
                PaymentState paymentState = OrderEnumParser.toPaymentState(paymentStateValue);
                String cancellingEntityValue = cursor.isNull(cancellingEntityIndex) ? null : cursor.getString(cancellingEntityIndex);
                CancellingEntity cancellingEntity = OrderEnumParser.toCancellingEntity(cancellingEntityValue);
                boolean isSupportAvailable = cursor.getInt(isSupportAvailableIndex) != 0;
                boolean isExcludedFromExpenseRating = cursor.getInt(isExcludedFromExpenseRatingIndex) != 0;
                Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                Integer hasDynamicPriceValue = cursor.isNull(hasDynamicPriceIndex) ? null : Integer.valueOf(cursor.getInt(hasDynamicPriceIndex));
                Boolean hasDynamicPrice = hasDynamicPriceValue == null ? null : Boolean.valueOf(hasDynamicPriceValue.intValue() != 0);
                Picture cover = (cursor.isNull(coverUrlIndex) && cursor.isNull(coverIdIndex)) ? null : new Picture(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex), cursor.isNull(coverIdIndex) ? null : cursor.getString(coverIdIndex));
                Picture logo = (cursor.isNull(logoUrlIndex) && cursor.isNull(logoIdIndex)) ? null : new Picture(cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex), cursor.isNull(logoIdIndex) ? null : cursor.getString(logoIdIndex));
                PickupInterval pickupInterval = (cursor.isNull(pickupStartIndex) && cursor.isNull(pickupEndIndex)) ? null : new PickupInterval(cursor.isNull(pickupStartIndex) ? null : cursor.getString(pickupStartIndex), cursor.isNull(pickupEndIndex) ? null : cursor.getString(pickupEndIndex));
                StoreLocation storeLocation;
                // The ten-column all-NULL test runs per row, so some orders in one list may have a
                // StoreLocation and others null.
                if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    storeLocation = null;
                } else {
                    String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                    String streetAddress = cursor.isNull(streetAddressIndex) ? null : cursor.getString(streetAddressIndex);
                    String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    String county = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                    String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                    String stateOrProvince = cursor.isNull(stateOrProvinceIndex) ? null : cursor.getString(stateOrProvinceIndex);
                    PickupCountry country = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.isNull(isoCodeIndex) ? null : cursor.getString(isoCodeIndex), cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex));
                    Address address = new Address(streetAddress, city, country, county, postalCode, stateOrProvince);
                    LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                    storeLocation = new StoreLocation(address, information, latLngInfo);
                }
                // Price may be null for one row and present for the next, while totalPrice on the
                // line below is built for every row.
                Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                // Built for every row with no absence check, so each Order in the list has a
                // non-null totalPrice.
                Price totalPrice = new Price(cursor.isNull(totalCurrencyIndex) ? null : cursor.getString(totalCurrencyIndex), cursor.getInt(totalDecimalsIndex), cursor.getInt(totalMinorUnitsIndex));
                PickupInterval redeemInterval = (cursor.isNull(redeemStartIndex) && cursor.isNull(redeemEndIndex)) ? null : new PickupInterval(cursor.isNull(redeemStartIndex) ? null : cursor.getString(redeemStartIndex), cursor.isNull(redeemEndIndex) ? null : cursor.getString(redeemEndIndex));
                Picture storeLogo = (cursor.isNull(storeLogoUrlIndex) && cursor.isNull(storeLogoIdIndex)) ? null : new Picture(cursor.isNull(storeLogoUrlIndex) ? null : cursor.getString(storeLogoUrlIndex), cursor.isNull(storeLogoIdIndex) ? null : cursor.getString(storeLogoIdIndex));
                AdditionalOrderInformation additionalOrderInformation;
                // The twenty-column test is evaluated per row, so additional details are null only
                // on rows where every one of those columns is NULL.
                if (cursor.isNull(charityItemDescriptionIndex) && cursor.isNull(manifestUrlIndex) && cursor.isNull(nameOfRedeemerIndex) && cursor.isNull(pickupDocumentGeneratedIndex) && cursor.isNull(redeemedAtIndex) && cursor.isNull(trackAndTraceUrlsIndex) && cursor.isNull(userNameIndex) && cursor.isNull(userEmailIndex) && cursor.isNull(userPhoneCountryCodeIndex) && cursor.isNull(userPhoneIndex) && cursor.isNull(userAddress1Index) && cursor.isNull(userAddress2Index) && cursor.isNull(userCityIndex) && cursor.isNull(userStateIndex) && cursor.isNull(userPostalCodeIndex) && cursor.isNull(userCountryIndex) && cursor.isNull(userStreetNameIndex) && cursor.isNull(userHouseNumberIndex) && cursor.isNull(userHouseNumberAdditionIndex) && cursor.isNull(userAddressTypeIndex)) {
                    additionalOrderInformation = null;
                } else {
                    String charityItemDescription = cursor.isNull(charityItemDescriptionIndex) ? null : cursor.getString(charityItemDescriptionIndex);
                    String manifestUrl = cursor.isNull(manifestUrlIndex) ? null : cursor.getString(manifestUrlIndex);
                    String nameOfRedeemer = cursor.isNull(nameOfRedeemerIndex) ? null : cursor.getString(nameOfRedeemerIndex);
                    Integer pickupDocumentValue = cursor.isNull(pickupDocumentGeneratedIndex) ? null : Integer.valueOf(cursor.getInt(pickupDocumentGeneratedIndex));
                    Boolean pickupDocumentHasBeenGenerated = pickupDocumentValue == null ? null : Boolean.valueOf(pickupDocumentValue.intValue() != 0);
                    String redeemedAt = cursor.isNull(redeemedAtIndex) ? null : cursor.getString(redeemedAtIndex);
                    String trackAndTraceUrlsValue = cursor.isNull(trackAndTraceUrlsIndex) ? null : cursor.getString(trackAndTraceUrlsIndex);
                    ArrayList trackAndTraceUrls = OrderEnumParser.toStringList(trackAndTraceUrlsValue);
                    UserAddress userAddress = null;
                    // As in loadFirstOrder, one non-null user address column is enough to build a
                    // UserAddress for this row.
                    if (!cursor.isNull(userNameIndex) || !cursor.isNull(userEmailIndex) || !cursor.isNull(userPhoneCountryCodeIndex) || !cursor.isNull(userPhoneIndex) || !cursor.isNull(userAddress1Index) || !cursor.isNull(userAddress2Index) || !cursor.isNull(userCityIndex) || !cursor.isNull(userStateIndex) || !cursor.isNull(userPostalCodeIndex) || !cursor.isNull(userCountryIndex) || !cursor.isNull(userStreetNameIndex) || !cursor.isNull(userHouseNumberIndex) || !cursor.isNull(userHouseNumberAdditionIndex) || !cursor.isNull(userAddressTypeIndex)) {
                        String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                        String userEmail = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                        String userPhoneCountryCode = cursor.isNull(userPhoneCountryCodeIndex) ? null : cursor.getString(userPhoneCountryCodeIndex);
                        String userPhone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                        String userAddress1 = cursor.isNull(userAddress1Index) ? null : cursor.getString(userAddress1Index);
                        String userAddress2 = cursor.isNull(userAddress2Index) ? null : cursor.getString(userAddress2Index);
                        String userCity = cursor.isNull(userCityIndex) ? null : cursor.getString(userCityIndex);
                        String userState = cursor.isNull(userStateIndex) ? null : cursor.getString(userStateIndex);
                        String userPostalCode = cursor.isNull(userPostalCodeIndex) ? null : cursor.getString(userPostalCodeIndex);
                        String userCountry = cursor.isNull(userCountryIndex) ? null : cursor.getString(userCountryIndex);
                        String userStreetName = cursor.isNull(userStreetNameIndex) ? null : cursor.getString(userStreetNameIndex);
                        String userHouseNumber = cursor.isNull(userHouseNumberIndex) ? null : cursor.getString(userHouseNumberIndex);
                        String userHouseNumberAddition = cursor.isNull(userHouseNumberAdditionIndex) ? null : cursor.getString(userHouseNumberAdditionIndex);
                        // The user address type is converted per row through the DAO, reading the
                        // column without an isNull check.
                        UserAddressType userAddressType = OrderDao.toUserAddressType(orderDao, cursor.getString(userAddressTypeIndex));
                        userAddress = new UserAddress(userName, userEmail, userPhoneCountryCode, userPhone, userAddress1, userAddress2, userCity, userState, userPostalCode, userCountry, userStreetName, userHouseNumber, userHouseNumberAddition, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(charityItemDescription, manifestUrl, nameOfRedeemer, pickupDocumentHasBeenGenerated, redeemedAt, userAddress, trackAndTraceUrls);
                }
                // Each Order is added right after its row is mapped, so list position i matches
                // cursor row i.
                orders.add(new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, canBeRated, itemCollectionInfo, cover, logo, itemId, itemName, pickupInterval, storeLocation, storeTimeZone, price, totalPrice, quantity, overallRating, orderId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, isBuffet, canShowBestBeforeExplainer, orderType, pickupWindowChanged, additionalOrderInformation, paymentMethodDisplayName, cancelledOrRefundedAtUtc, supportReqCreatedAtUtc, expectedBankDays, paymentState, cancellingEntity, isSupportAvailable, isExcludedFromExpenseRating, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged, hasDynamicPrice));
            }
            // Returned from inside try, so the finally block closes the cursor and releases the
            // query before the list reaches the caller.
            return orders;
        } finally {
            // Runs even if a row fails midway, so a half-built list is dropped while the cursor is
            // still closed.
            cursor.close();
            // Releases the statement after this single use, as in the other loaders.
            this.query.release();
        }
    }

    /**
     * Chosen by mode 1. Its column lookups, per-row mapping and cleanup match loadOrderList, so
     * for the same query it returns an equal list, or an empty list when no rows match.
     */
    private ArrayList<Order> loadOrderListFallback() {
        OrderDao orderDao = this.converter;
        // Opens the same kind of uncopied cursor on the DAO's database, so it too must be closed
        // below.
        Cursor cursor = DBUtil.query(OrderDao.getDatabase(orderDao), this.query, false);
        try {
            // Every column name must be present in the query result. A missing one throws
            // IllegalArgumentException before the list is created.
            int cancelUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelUntil");
            int confirmationEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmationEmail");
            int foodHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodHandlingInstruction");
            int buffetHandlingInstructionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buffetHandlingInstruction");
            int canUserSupplyPackagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canUserSupplyPackaging");
            int packagingOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packagingOption");
            int isRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRated");
            int canBeRatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canBeRated");
            int itemCollectionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemCollectionInfo");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            int itemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
            int storeTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeTimeZone");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int overallRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overallRating");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int storeBranchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeBranch");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int storeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
            int timeOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPurchase");
            int isBuffetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuffet");
            int canShowBestBeforeExplainerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canShowBestBeforeExplainer");
            int orderTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int pickupWindowChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupWindowChanged");
            int paymentMethodDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethodDisplayName");
            int cancelledOrRefundedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelledOrRefundedAtUtc");
            int supportReqCreatedAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supportReqCreatedAtUtc");
            int expectedBankDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expectedBankDays");
            int paymentStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentState");
            int cancellingEntityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellingEntity");
            int isSupportAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupportAvailable");
            int isExcludedFromExpenseRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExcludedFromExpenseRating");
            int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needsSync");
            int hasCollectionTimeChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionTimeChanged");
            int hasCollectionStateChangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCollectionStateChanged");
            int hasDynamicPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDynamicPrice");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_currentUrl");
            int coverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_pictureId");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_currentUrl");
            int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_pictureId");
            int pickupStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalStart");
            int pickupEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_intervalEnd");
            int informationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "information");
            int streetAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetAddress");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
            int stateOrProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateOrProvince");
            int isoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isoCode");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
            int minorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorUnits");
            int totalCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_currency");
            int totalDecimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_decimals");
            int totalMinorUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_price_minorUnits");
            int redeemStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalStart");
            int redeemEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redeem_intervalEnd");
            int storeLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_currentUrl");
            int storeLogoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "store_logo_pictureId");
            int charityItemDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_charityItemDescription");
            int manifestUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_manifestUrl");
            int nameOfRedeemerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_nameOfRedeemer");
            int pickupDocumentGeneratedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int redeemedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_redeemedAt");
            int trackAndTraceUrlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details_trackAndTraceUrls");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_name");
            int userEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_email");
            int userPhoneCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phoneCountryCode");
            int userPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_phone");
            int userAddress1Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address1");
            int userAddress2Index = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_address2");
            int userCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_city");
            int userStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_state");
            int userPostalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_postalCode");
            int userCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_country");
            int userStreetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_streetName");
            int userHouseNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumber");
            int userHouseNumberAdditionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_houseNumberAddition");
            int userAddressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additional_order_details__user_address_userAddressType");
            // Presized from the row count, like the list in loadOrderList.
            ArrayList<Order> orders = new ArrayList<>(cursor.getCount());
            // Starts before row 0 and advances one row per pass until moveToNext returns false.
            while (cursor.moveToNext()) {
                String cancelUntil = cursor.isNull(cancelUntilIndex) ? null : cursor.getString(cancelUntilIndex);
                String confirmationEmail = cursor.isNull(confirmationEmailIndex) ? null : cursor.getString(confirmationEmailIndex);
                String foodHandlingInstruction = cursor.isNull(foodHandlingInstructionIndex) ? null : cursor.getString(foodHandlingInstructionIndex);
                String buffetHandlingInstruction = cursor.isNull(buffetHandlingInstructionIndex) ? null : cursor.getString(buffetHandlingInstructionIndex);
                boolean canUserSupplyPackaging = cursor.getInt(canUserSupplyPackagingIndex) != 0;
                String packagingOptionValue = cursor.isNull(packagingOptionIndex) ? null : cursor.getString(packagingOptionIndex);
                PackagingOptions packagingOption = OrderEnumParser.toPackagingOptions(packagingOptionValue);
                boolean isRated = cursor.getInt(isRatedIndex) != 0;
                boolean canBeRated = cursor.getInt(canBeRatedIndex) != 0;
                String itemCollectionInfo = cursor.isNull(itemCollectionInfoIndex) ? null : cursor.getString(itemCollectionInfoIndex);
                String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                String itemName = cursor.isNull(itemNameIndex) ? null : cursor.getString(itemNameIndex);
                String storeTimeZone = cursor.isNull(storeTimeZoneIndex) ? null : cursor.getString(storeTimeZoneIndex);
                int quantity = cursor.getInt(quantityIndex);
                Integer overallRating = cursor.isNull(overallRatingIndex) ? null : Integer.valueOf(cursor.getInt(overallRatingIndex));
                String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                String stateValue = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                OrderState state = OrderEnumParser.toOrderState(stateValue);
                String storeBranch = cursor.isNull(storeBranchIndex) ? null : cursor.getString(storeBranchIndex);
                String storeId = cursor.isNull(storeIdIndex) ? null : cursor.getString(storeIdIndex);
                String storeName = cursor.isNull(storeNameIndex) ? null : cursor.getString(storeNameIndex);
                String timeOfPurchase = cursor.isNull(timeOfPurchaseIndex) ? null : cursor.getString(timeOfPurchaseIndex);
                boolean isBuffet = cursor.getInt(isBuffetIndex) != 0;
                boolean canShowBestBeforeExplainer = cursor.getInt(canShowBestBeforeExplainerIndex) != 0;
                // The order type goes through the DAO converter without a prior isNull check,
                // matching the other two loaders.
                OrderType orderType = OrderDao.toOrderType(orderDao, cursor.getString(orderTypeIndex));
                boolean pickupWindowChanged = cursor.getInt(pickupWindowChangedIndex) != 0;
                String paymentMethodDisplayName = cursor.isNull(paymentMethodDisplayNameIndex) ? null : cursor.getString(paymentMethodDisplayNameIndex);
                String cancelledOrRefundedAtUtc = cursor.isNull(cancelledOrRefundedAtUtcIndex) ? null : cursor.getString(cancelledOrRefundedAtUtcIndex);
                String supportReqCreatedAtUtc = cursor.isNull(supportReqCreatedAtUtcIndex) ? null : cursor.getString(supportReqCreatedAtUtcIndex);
                int expectedBankDays = cursor.getInt(expectedBankDaysIndex);
                String paymentStateValue = cursor.isNull(paymentStateIndex) ? null : cursor.getString(paymentStateIndex);
                PaymentState paymentState = OrderEnumParser.toPaymentState(paymentStateValue);
                String cancellingEntityValue = cursor.isNull(cancellingEntityIndex) ? null : cursor.getString(cancellingEntityIndex);
                CancellingEntity cancellingEntity = OrderEnumParser.toCancellingEntity(cancellingEntityValue);
                boolean isSupportAvailable = cursor.getInt(isSupportAvailableIndex) != 0;
                boolean isExcludedFromExpenseRating = cursor.getInt(isExcludedFromExpenseRatingIndex) != 0;
                Integer needsSyncValue = cursor.isNull(needsSyncIndex) ? null : Integer.valueOf(cursor.getInt(needsSyncIndex));
                Boolean needsSync = needsSyncValue == null ? null : Boolean.valueOf(needsSyncValue.intValue() != 0);
                boolean hasCollectionTimeChanged = cursor.getInt(hasCollectionTimeChangedIndex) != 0;
                boolean hasCollectionStateChanged = cursor.getInt(hasCollectionStateChangedIndex) != 0;
                Integer hasDynamicPriceValue = cursor.isNull(hasDynamicPriceIndex) ? null : Integer.valueOf(cursor.getInt(hasDynamicPriceIndex));
                Boolean hasDynamicPrice = hasDynamicPriceValue == null ? null : Boolean.valueOf(hasDynamicPriceValue.intValue() != 0);
                Picture cover = (cursor.isNull(coverUrlIndex) && cursor.isNull(coverIdIndex)) ? null : new Picture(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex), cursor.isNull(coverIdIndex) ? null : cursor.getString(coverIdIndex));
                Picture logo = (cursor.isNull(logoUrlIndex) && cursor.isNull(logoIdIndex)) ? null : new Picture(cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex), cursor.isNull(logoIdIndex) ? null : cursor.getString(logoIdIndex));
                PickupInterval pickupInterval = (cursor.isNull(pickupStartIndex) && cursor.isNull(pickupEndIndex)) ? null : new PickupInterval(cursor.isNull(pickupStartIndex) ? null : cursor.getString(pickupStartIndex), cursor.isNull(pickupEndIndex) ? null : cursor.getString(pickupEndIndex));
                StoreLocation storeLocation;
                // The store location is null only when all ten location columns are NULL for this
                // row.
                if (cursor.isNull(informationIndex) && cursor.isNull(streetAddressIndex) && cursor.isNull(cityIndex) && cursor.isNull(countyIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(stateOrProvinceIndex) && cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    storeLocation = null;
                } else {
                    String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                    String streetAddress = cursor.isNull(streetAddressIndex) ? null : cursor.getString(streetAddressIndex);
                    String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    String county = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                    String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                    String stateOrProvince = cursor.isNull(stateOrProvinceIndex) ? null : cursor.getString(stateOrProvinceIndex);
                    PickupCountry country = (cursor.isNull(isoCodeIndex) && cursor.isNull(countryNameIndex)) ? null : new PickupCountry(cursor.isNull(isoCodeIndex) ? null : cursor.getString(isoCodeIndex), cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex));
                    Address address = new Address(streetAddress, city, country, county, postalCode, stateOrProvince);
                    LatLngInfo latLngInfo = (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) ? null : new LatLngInfo(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex));
                    storeLocation = new StoreLocation(address, information, latLngInfo);
                }
                // The unit price is kept null only when its three columns are all NULL.
                Price price = (cursor.isNull(currencyIndex) && cursor.isNull(decimalsIndex) && cursor.isNull(minorUnitsIndex)) ? null : new Price(cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex), cursor.getInt(decimalsIndex), cursor.getInt(minorUnitsIndex));
                // The total price is always constructed, so Order never receives a null total from
                // this loader.
                Price totalPrice = new Price(cursor.isNull(totalCurrencyIndex) ? null : cursor.getString(totalCurrencyIndex), cursor.getInt(totalDecimalsIndex), cursor.getInt(totalMinorUnitsIndex));
                PickupInterval redeemInterval = (cursor.isNull(redeemStartIndex) && cursor.isNull(redeemEndIndex)) ? null : new PickupInterval(cursor.isNull(redeemStartIndex) ? null : cursor.getString(redeemStartIndex), cursor.isNull(redeemEndIndex) ? null : cursor.getString(redeemEndIndex));
                Picture storeLogo = (cursor.isNull(storeLogoUrlIndex) && cursor.isNull(storeLogoIdIndex)) ? null : new Picture(cursor.isNull(storeLogoUrlIndex) ? null : cursor.getString(storeLogoUrlIndex), cursor.isNull(storeLogoIdIndex) ? null : cursor.getString(storeLogoIdIndex));
                AdditionalOrderInformation additionalOrderInformation;
                // The additional details are dropped only when all twenty related columns are
                // NULL.
                if (cursor.isNull(charityItemDescriptionIndex) && cursor.isNull(manifestUrlIndex) && cursor.isNull(nameOfRedeemerIndex) && cursor.isNull(pickupDocumentGeneratedIndex) && cursor.isNull(redeemedAtIndex) && cursor.isNull(trackAndTraceUrlsIndex) && cursor.isNull(userNameIndex) && cursor.isNull(userEmailIndex) && cursor.isNull(userPhoneCountryCodeIndex) && cursor.isNull(userPhoneIndex) && cursor.isNull(userAddress1Index) && cursor.isNull(userAddress2Index) && cursor.isNull(userCityIndex) && cursor.isNull(userStateIndex) && cursor.isNull(userPostalCodeIndex) && cursor.isNull(userCountryIndex) && cursor.isNull(userStreetNameIndex) && cursor.isNull(userHouseNumberIndex) && cursor.isNull(userHouseNumberAdditionIndex) && cursor.isNull(userAddressTypeIndex)) {
                    additionalOrderInformation = null;
                } else {
                    String charityItemDescription = cursor.isNull(charityItemDescriptionIndex) ? null : cursor.getString(charityItemDescriptionIndex);
                    String manifestUrl = cursor.isNull(manifestUrlIndex) ? null : cursor.getString(manifestUrlIndex);
                    String nameOfRedeemer = cursor.isNull(nameOfRedeemerIndex) ? null : cursor.getString(nameOfRedeemerIndex);
                    Integer pickupDocumentValue = cursor.isNull(pickupDocumentGeneratedIndex) ? null : Integer.valueOf(cursor.getInt(pickupDocumentGeneratedIndex));
                    Boolean pickupDocumentHasBeenGenerated = pickupDocumentValue == null ? null : Boolean.valueOf(pickupDocumentValue.intValue() != 0);
                    String redeemedAt = cursor.isNull(redeemedAtIndex) ? null : cursor.getString(redeemedAtIndex);
                    String trackAndTraceUrlsValue = cursor.isNull(trackAndTraceUrlsIndex) ? null : cursor.getString(trackAndTraceUrlsIndex);
                    ArrayList trackAndTraceUrls = OrderEnumParser.toStringList(trackAndTraceUrlsValue);
                    UserAddress userAddress = null;
                    // The user address is built if any of its fourteen columns holds a value.
                    if (!cursor.isNull(userNameIndex) || !cursor.isNull(userEmailIndex) || !cursor.isNull(userPhoneCountryCodeIndex) || !cursor.isNull(userPhoneIndex) || !cursor.isNull(userAddress1Index) || !cursor.isNull(userAddress2Index) || !cursor.isNull(userCityIndex) || !cursor.isNull(userStateIndex) || !cursor.isNull(userPostalCodeIndex) || !cursor.isNull(userCountryIndex) || !cursor.isNull(userStreetNameIndex) || !cursor.isNull(userHouseNumberIndex) || !cursor.isNull(userHouseNumberAdditionIndex) || !cursor.isNull(userAddressTypeIndex)) {
                        String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                        String userEmail = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                        String userPhoneCountryCode = cursor.isNull(userPhoneCountryCodeIndex) ? null : cursor.getString(userPhoneCountryCodeIndex);
                        String userPhone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                        String userAddress1 = cursor.isNull(userAddress1Index) ? null : cursor.getString(userAddress1Index);
                        String userAddress2 = cursor.isNull(userAddress2Index) ? null : cursor.getString(userAddress2Index);
                        String userCity = cursor.isNull(userCityIndex) ? null : cursor.getString(userCityIndex);
                        String userState = cursor.isNull(userStateIndex) ? null : cursor.getString(userStateIndex);
                        String userPostalCode = cursor.isNull(userPostalCodeIndex) ? null : cursor.getString(userPostalCodeIndex);
                        String userCountry = cursor.isNull(userCountryIndex) ? null : cursor.getString(userCountryIndex);
                        String userStreetName = cursor.isNull(userStreetNameIndex) ? null : cursor.getString(userStreetNameIndex);
                        String userHouseNumber = cursor.isNull(userHouseNumberIndex) ? null : cursor.getString(userHouseNumberIndex);
                        String userHouseNumberAddition = cursor.isNull(userHouseNumberAdditionIndex) ? null : cursor.getString(userHouseNumberAdditionIndex);
                        // The address type is converted through the DAO from the raw column value.
                        UserAddressType userAddressType = OrderDao.toUserAddressType(orderDao, cursor.getString(userAddressTypeIndex));
                        userAddress = new UserAddress(userName, userEmail, userPhoneCountryCode, userPhone, userAddress1, userAddress2, userCity, userState, userPostalCode, userCountry, userStreetName, userHouseNumber, userHouseNumberAddition, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(charityItemDescription, manifestUrl, nameOfRedeemer, pickupDocumentHasBeenGenerated, redeemedAt, userAddress, trackAndTraceUrls);
                }
                // Uses the same positional argument order as the other two Order calls, so a
                // change to the constructor must be made in all three places.
                orders.add(new Order(cancelUntil, confirmationEmail, foodHandlingInstruction, buffetHandlingInstruction, canUserSupplyPackaging, packagingOption, isRated, canBeRated, itemCollectionInfo, cover, logo, itemId, itemName, pickupInterval, storeLocation, storeTimeZone, price, totalPrice, quantity, overallRating, orderId, redeemInterval, state, storeBranch, storeId, storeLogo, storeName, timeOfPurchase, isBuffet, canShowBestBeforeExplainer, orderType, pickupWindowChanged, additionalOrderInformation, paymentMethodDisplayName, cancelledOrRefundedAtUtc, supportReqCreatedAtUtc, expectedBankDays, paymentState, cancellingEntity, isSupportAvailable, isExcludedFromExpenseRating, needsSync, hasCollectionTimeChanged, hasCollectionStateChanged, hasDynamicPrice));
            }
            // The finally block still runs after this return, so cleanup happens before the caller
            // sees the list.
            return orders;
        } finally {
            // Closes the cursor whether mapping finished or threw.
            cursor.close();
            // Returns the statement to Room. This task instance cannot run its query again
            // afterwards.
            this.query.release();
        }
    }
}
