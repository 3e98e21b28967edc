/*
 * Gives a fragment Hilt's wiring. Its component comes from a FragmentComponentManager created on
 * first use. getContext and onGetLayoutInflater hand out context wrappers tied to this fragment,
 * and the default view model factory is Hilt's wrapper around the fragment's own factory. The
 * context wrapper is made in onAttach, or on the first getContext after attachment, and is then
 * reused.
 */
package app.discover

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseActivityHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * DiscoverFragment's Hilt base (what Hilt generates as Hilt_DiscoverFragment): the fragment's
 * component comes from Hilt's FragmentComponentManager, its context and inflater are wrapped for
 * Hilt, and its view models come from Hilt's factory. DiscoverFragment has no injected fields.
 */
abstract class BaseFragment : BaseActivityHost(), GeneratedComponentManagerHolder {

    private var contextWrapper: ContextWrapper? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun getContext(): Context? {
        // Before the fragment is attached it has no base context, so null is returned instead of
        // building a wrapper around nothing.
        if (super.getContext() == null) return null
        ensureContextWrapper()
        return contextWrapper
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built at most once, so every later getContext returns the same wrapper instance.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater in a wrapped context means views inflated for this fragment can
        // reach its component, not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
