/*
 * Wraps the voucher endpoints, each tagged with the current user's id from UserRepository, and
 * keeps two views of active vouchers. fetchVoucherList updates the hasActiveVouchers flag, and
 * refreshActiveVouchers updates activeVouchersFlow. These two are updated separately, so one can
 * be out of date relative to the other. Only vouchers whose state is ACTIVE count in either place.
 */
package app.repository

import app.api2.TgtgApi
import app.consent.state.AppSettings2
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails as VoucherDetailResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VoucherRepository(
    private val apiService: TgtgApi,
    private val userRepository: UserRepository
) {
    /**
     * The mutable flow is public, so callers can also write to it. activeVouchersState is a
     * read-only view of the same value.
     */
    val activeVouchersFlow = MutableStateFlow<List<Voucher>>(emptyList())
    val activeVouchersState = activeVouchersFlow.asStateFlow()
    /**
     * Changed only when a voucher list is fetched successfully with a non-null list. Otherwise it
     * keeps its last value, and it starts as false.
     */
    var hasActiveVouchers = false

    suspend fun addVoucher(code: String): Result<AddVoucherResponse> {
        val userId = userRepository.getUser().userId
        val deviceId = AppSettings2.appsettings.getString("unique_device_id", "")!!
        return apiService.addVoucher(AddVoucherRequest(userId, code, deviceId))
    }

    suspend fun getVoucherDetail(voucherId: String): Result<VoucherDetailResponse> {
        return apiService.getVoucherDetails(voucherId, VoucherDetailRequest(userRepository.getUser().userId))
    }

    suspend fun getFilteredVouchers(storeId: String): Result<VoucherFilterResponse> {
        return apiService.getVoucherStoreFilters(storeId, VoucherFilterRequest(userRepository.getUser().userId))
    }

    suspend fun fetchVoucherList(): Result<VoucherList> {
        val request = VoucherListRequest(userRepository.getUser().userId)
        val result = apiService.listVouchers(request)
        // A null result, for example a failure or a missing voucher list, gives null here, so the
        // flag is left as it was. The full result is still returned to the caller.
        val activeVouchers = result.getOrNull()?.vouchers?.filter { it.state == VoucherState.ACTIVE }
        if (activeVouchers != null) {
            hasActiveVouchers = activeVouchers.isNotEmpty()
        }
        return result
    }

    suspend fun refreshActiveVouchers(shouldRefresh: Boolean) {
        // Clearing happens before any check, so a call with shouldRefresh set to false, a failed
        // request or a null voucher list all leave observers with an empty list.
        activeVouchersFlow.value = emptyList()

        if (!shouldRefresh) return

        val voucherList = apiService.listVouchers(VoucherListRequest(userRepository.getUser().userId)).getOrNull() ?: return
        val activeVouchers = voucherList.vouchers?.filter { it.state == VoucherState.ACTIVE } ?: return
        // This is set only after a successful fetch, so observers see the empty list first and
        // then the active vouchers.
        activeVouchersFlow.value = activeVouchers
    }
}
