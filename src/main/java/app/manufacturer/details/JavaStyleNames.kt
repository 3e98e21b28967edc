/*
 * Each function hands straight back one property or member of its receiver, so these getters and
 * short names read the same values as the Kotlin properties, with no caching or conversion.
 * Receivers typed as nullable are still dereferenced with !!, so the caller must rule out null.
 */
package app.manufacturer.details

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.app.tgtg.model.remote.item.Address
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.PickupCountry
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.app.tgtg.model.remote.payment.Price

/*
 * The manufacturer item page's binding code (ItemDetailsCallback, ManufacturerItemClickListener)
 * reads the models through their Java getters and the lifecycle classes through the release
 * build's short names (LiveData.d getValue, MutableLiveData.l setValue, SavedStateHandle.b get,
 * OnBackPressedDispatcher.d onBackPressed); these pass through to the properties and members.
 */

fun Item.getStore(): StoreInformation = store
fun Item.getInformation(): ItemInformation = information
fun Item.getItemState() = itemState
fun StoreInformation.getStoreLocation(): StoreLocation = storeLocation
fun StoreLocation.getAddress(): Address = address
fun Address.getPickupCountry(): PickupCountry? = pickupCountry
/**
 * The receiver is declared nullable, but it is dereferenced with !!: a null PickupCountry throws
 * NullPointerException instead of returning null.
 */
fun PickupCountry?.getIsoCode(): String? = this!!.isoCode
fun ItemInformation.getCoverPicture(): Picture = coverPicture
fun ItemInformation.getManufacturerInformation(): ManufacturerInformation? = manufacturerInformation
fun ItemInformation.getDietCategories(): List<String> = dietCategories
fun ItemInformation.getDisplayPrice(): Price? = displayPrice
fun ItemInformation.getDisplayValue(): Price? = displayValue
fun ItemInformation.getDescription(): String? = description
fun Picture.getCurrentUrl(): String? = currentUrl
fun Price.getMinorUnits(): Int = minorUnits
/**
 * Like getIsoCode, this throws on a null ManufacturerInformation, and getFaqList below does the
 * same.
 */
fun ManufacturerInformation?.getItemsSoldToday(): Int? = this!!.itemsSoldToday
fun ManufacturerInformation?.getFaqList(): List<ItemDetailsFaqItem>? = this!!.faqList
fun ManufacturerInformation.getProductCount(): Int? = productCount
fun ManufacturerInformation.getEstimatedDelivery(): String? = estimatedDelivery
fun ItemDetailsFaqItem.getQuestion(): String? = question

/**
 * Returns null both when no value was ever set and when the value set was null.
 */
fun <T> LiveData<T>.d(): T? = value
/**
 * setValue must be called on the main thread, and it delivers the value to active observers at
 * once.
 */
fun <T> MutableLiveData<T>.l(value: T) = setValue(value)
/**
 * The cast to T is unchecked: a stored value of another type fails only where the result is used.
 */
fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
fun OnBackPressedDispatcher.d() = onBackPressed()
