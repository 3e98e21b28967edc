package com.app.tgtg.activities.charity

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charity.CharityRepository
import app.charity.DocumentType
import app.charity.loadDocument
import kotlinx.coroutines.launch

/**
 * A charity order's downloaded document (intent extras TYPE and ORDER_ID), its first page
 * rendered into [bitmap]; a missing or unreadable file ends in [error].
 */
class CharityDocumentsViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: CharityRepository,
) : ViewModel() {

    val bitmap = MutableLiveData<Bitmap>()
    val error = MutableLiveData<Throwable>()

    fun loadDocument() {
        val type = savedStateHandle.get<DocumentType>("TYPE") ?: DocumentType.PICKUP_DOCUMENT
        val file = repository.findDocumentFile(type, savedStateHandle.get<String>("ORDER_ID"))
        viewModelScope.launch {
            try {
                loadDocument(file, this@CharityDocumentsViewModel)
            } catch (e: Exception) {
                error.value = e
            }
        }
    }
}
