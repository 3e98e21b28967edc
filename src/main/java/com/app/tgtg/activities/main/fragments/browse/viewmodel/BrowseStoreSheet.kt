package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.storeview.adapter.StorePreviewBottomSheet
import com.app.tgtg.model.remote.item.response.Item

/** Opens the store sheet of the item's store (map rows and list rows of several stores). */
fun BrowseViewModel.openBrowseBusinessDialogFragment(item: Item, fragmentManager: FragmentManager) {
    val storeId = item.store.store_id ?: return
    val sheet = StorePreviewBottomSheet()
    sheet.arguments = bundleOf("storeId" to storeId, "openedFrom" to "Screen_Browse")
    sheet.show(fragmentManager, "StorePreviewFragment")
}
