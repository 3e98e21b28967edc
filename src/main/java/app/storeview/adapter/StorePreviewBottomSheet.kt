/*
 * Shows a store preview in a bottom sheet, with store header fields and an item list rendered by
 * StoreItemAdapter. onViewCreated wires the close and about buttons and attaches the adapter. It
 * also observes the view model's storeInformation and error LiveData. It then launches a coroutine
 * that fetches the store and writes the result or the error into those same LiveData, which drives
 * the observers. The sheet starts with zero peek height and is half-expanded once information
 * arrives.
 */
package app.storeview.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.BaseBottomSheetFragment
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StorePreviewViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.q_2
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.StorePreviewBottomSheetFragmentBinding
import kotlinx.coroutines.launch
import tracking.ScreenName
import util.hide
import util.isNullOrEmpty
import util.isSoldOut
import util.loadImage
import util.showError
import com.google.android.gms.internal.measurement.CoroutineUtils

class StorePreviewBottomSheet: BaseBottomSheetFragment(4) {

    private val viewModel: StorePreviewViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView. Every !! access below assumes the view
     * exists between those two calls.
     */
    private var _binding: StorePreviewBottomSheetFragmentBinding? = null
    private lateinit var adapter: StoreItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StorePreviewBottomSheetFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        val bottomSheet: View? = dialog?.findViewById(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<View>? = bottomSheet?.let {
            BottomSheetBehavior.from(it)
        }
        // Zero peek height until the storeInformation observer switches to PEEK_HEIGHT_AUTO and
        // half-expands the sheet.
        behavior?.peekHeight = 0

        // The view model's itemStoreId is passed to every row's click call.
        adapter = StoreItemAdapter(requireActivity(), viewModel.itemStoreId)

        val binding = _binding!!

        ViewExtensions.setOnSafeClickListener(binding.imClose) {
            dismiss()
        }

        ViewExtensions.setOnSafeClickListener(binding.storePreviewAbout) {
            // Before store information has loaded, this click does nothing.
            val bundle = viewModel.storeInformation.value ?: return@setOnSafeClickListener Unit
            q_2.K(
                requireActivity(),
                null,
                bundle,
                null,
                viewModel.userId,
                viewModel.storeViewSource
            )
            requireActivity().overridePendingTransition(R.anim.slide_in_from_right_to_left,R.anim.slide_out_from_right_to_left)

        }

        val recyclerView: RecyclerView = binding.rvItemList
        recyclerView.adapter = adapter

        // This is the same rvItemList view as recyclerView above.
        val rvStore: RecyclerView = binding.rvItemList
        rvStore.layoutManager = LinearLayoutManager(activity)

        viewModel.storeInformation.observe(viewLifecycleOwner) { information ->
            if (information != null) {
                val logo = information.logoPicture.currentUrl
                _binding!!.ivStoreLogo.hide()
                loadImage(logo, _binding!!.ivStoreLogo)
                if (isNullOrEmpty(information.storeName)) {
                    _binding!!.storeName.visibility = View.GONE
                } else {
                    _binding!!.storeName.text = information.storeName
                    _binding!!.storeName.visibility = View.VISIBLE
                }
                if (isNullOrEmpty(information.branch)) {
                    _binding!!.branchName.visibility = View.GONE
                } else {
                    _binding!!.branchName.text = information.branch
                    _binding!!.branchName.visibility = View.VISIBLE
                }
                _binding!!.distance.text = CoroutineUtils.formatDistance(information.distance)

                // Because of this cast, the removal below edits the list held by the information
                // object itself.
                val itemIds = information.items as ArrayList<Item>
                adapter.items.clear()
                if (ViewExtensions.isNotNullOrEmpty(itemIds)) {
                    // ignoreItem collects the sold-out items; removing them from itemIds leaves
                    // only the items still on sale there.
                    val ignoreItem = arrayListOf<Item>()
                    for(index in itemIds.indices) {
                        if(itemIds.get(index).isSoldOut()) {
                            ignoreItem.add(itemIds[index])
                        }
                    }
                    // removeAll compares by equality, so every entry equal to a sold-out item is
                    // removed.
                    itemIds.removeAll(ignoreItem.toSet())
                    // Items on sale go first, then the sold-out ones. For example, with [A
                    // available, B sold out, C available], the adapter gets [A, C, B] and
                    // soldOutIndex becomes 2.
                    adapter.items.addAll(itemIds)
                    // soldOutIndex is written only when at least one item is sold out. If all are
                    // sold out, itemIds is empty and the index is 0.
                    if(ViewExtensions.isNotNullOrEmpty(ignoreItem)) {
                        adapter.soldOutIndex = itemIds.size
                        adapter.items.addAll(ignoreItem)
                    }
                }
                // A full refresh is used because the whole list was rebuilt.
                adapter.notifyDataSetChanged()

                //bottom sheet size adjust dynamically
                val dialog = this.dialog
                val bottomSheet: View? = dialog?.findViewById(R.id.design_bottom_sheet)
                val behavior: BottomSheetBehavior<View>? = bottomSheet?.let {
                    BottomSheetBehavior.from(it)
                }
                // PEEK_HEIGHT_AUTO replaces the earlier zero. A halfExpandedRatio of 0.7 opens the
                // sheet to 70% of the parent's height.
                behavior?.apply {
                    peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    val layout = _binding!!.storePreviewBottomSheet
                    layout.requestLayout()
                    halfExpandedRatio = 0.7f
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

        }
        viewModel.error.observe(viewLifecycleOwner) {
            // it!! assumes error is never posted as null. The sheet closes after showing the
            // error.
            requireContext().showError(it!!)
            dismiss()
        }

        // Runs in the view model's scope rather than the view's. Results reach the UI only through
        // the LiveData observed above.
        viewModel.viewModelScope.launch {
            // Without a storeId or user id the coroutine stops and neither LiveData changes, so
            // the sheet stays at zero peek height.
            val storeId = viewModel.storeId ?: return@launch
            val userId = viewModel.userRepository.getUser().userId ?: return@launch
            viewModel.storeRepository.updateStore(userId, storeId, viewModel.fetchLatLngInfo())
                .onSuccess {
                    viewModel.mutableStoreInformation.value = it
                }
                .onFailure {
                    // Posting null first makes the storeInformation observer skip its work. The
                    // error observer then shows the message and dismisses the sheet.
                    viewModel.mutableStoreInformation.value = null
                    viewModel.mutableError.value = it
                }
        }
        viewModel.trackScreen(ScreenName.SCREEN_STORE_PREVIEW)
    }
}
