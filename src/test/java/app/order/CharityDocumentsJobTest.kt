package app.order

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.charity.CharityRepository
import app.charity.DocumentType
import com.app.tgtg.activities.charity.CharityDocumentsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J29: a charity order's downloaded pickup document, through CharityDocumentsViewModel as
 * SwitchingProvider2 (id 7) builds it. (Rendering a PDF page needs PdfRenderer's native code,
 * which Robolectric does not run: only the look-up of the downloaded file is tested.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CharityDocumentsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun viewModel(orderId: String) = CharityDocumentsViewModel(
        SavedStateHandle(mapOf("TYPE" to DocumentType.PICKUP_DOCUMENT, "ORDER_ID" to orderId)),
        CharityRepository(context)
    )

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aMissingDocumentIsAnError() {
        val viewModel = viewModel("o2")
        viewModel.loadDocument()
        await { viewModel.error.value != null }
        assertEquals("No such file", viewModel.error.value?.message)
    }
}
