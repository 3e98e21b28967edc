/*
 * Checks under Robolectric that the app's data-binding layouts, the R class and the generated
 * binding classes agree, with every view built from one themed context per test instance. The
 * first test keeps every R.layout field whose name DataBinderMapperImpl knows under the
 * "layout/<name>_0" tag. It inflates each one through DataBindingUtil, checks the binding is
 * registered on its root, and runs its pending bind. The second test sets BulletItemBinding's text
 * variable and reads the body view's text and visibility back after each bind.
 */
package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.tgtg.DataBinderMapperImpl
import com.app.tgtg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The layouts, R and the generated binding classes agree: every data-binding layout inflates
 * through DataBindingUtil into its binding, which finds all the views it maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * Layouts are inflated against AppTheme, so theme attributes that they reference can resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyDataBindingLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        // getLayoutId returns 0 for a tag it does not map, so only data-binding layouts pass the
        // filter; a field named foo is kept only if the mapper knows "layout/foo_0".
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Guards against a filter that matches almost nothing, which would let the loop below pass
        // without checking anything.
        assertTrue(layouts.size > 40)
        for (field in layouts) {
            // With attachToParent false, the new FrameLayout only supplies layout params and the
            // root stays detached.
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, field.getInt(null), FrameLayout(context), false)
            assertNotNull(field.name, binding)
            // The binding is registered on its root, and its pending bind runs without a missing view.
            assertSame(field.name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
            binding.executePendingBindings()
        }
    }

    @Test
    fun bulletItemShowsItsTextOnlyWhenSet() {
        // Here the root is attached to its FrameLayout parent.
        val binding = BulletItemBinding.inflate(inflater, FrameLayout(context), true)
        binding.setText("Fresh bread")
        binding.executePendingBindings()
        assertEquals("Fresh bread", binding.body.text.toString())
        assertEquals(View.VISIBLE, binding.body.visibility)

        // A null text must hide the body, not leave it shown and empty.
        binding.setText(null)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.body.visibility)
    }
}
