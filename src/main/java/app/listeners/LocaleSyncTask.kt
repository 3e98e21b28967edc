/*
 * On API 33 and later, writes language tags into the platform locale service. The enabled state of
 * the AppLocalesMetadataHolderService component marks whether this already happened. Current
 * locales come from a live delegate's locale service or from the stored requested locales. Tags
 * are written only when that list is empty, and the component is enabled afterwards.
 * localeSyncDone is set at the end of every run that does not throw.
 */
package app.listeners

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.platform.ClickableFactory
import java.lang.ref.WeakReference

class LocaleSyncTask(
    context: Context
) : Runnable {
    val context: Context

    override fun run() {
        if (Build.VERSION.SDK_INT >= 33) {
            val componentName =
                ComponentName(
                    context,
                    "androidx.appcompat.app.AppLocalesMetadataHolderService"
                )
            // 1 is COMPONENT_ENABLED_STATE_ENABLED; any other state, the default included, lets
            // the sync run.
            if (context.getPackageManager()
                    .getComponentEnabledSetting(componentName) != 1
            ) {
                val locales: g3.i_2
                if (ClickableFactory.isSupported()) {
                    val delegates =
                        EmbeddedCheckoutFragment.activeDelegates
                    val iterator = t.b_2(delegates)
                    var systemService: Any? = null
                    // Uses the locale service of the first live delegate that has a context
                    while (iterator.hasNext()) {
                        val delegate = (iterator.next() as WeakReference<*>).get() as EmbeddedCheckoutFragment?
                            ?: continue
                        val delegateContext = (delegate as DateUtils2).context
                            ?: continue
                        systemService =
                            delegateContext.getSystemService("locale")
                        break
                    }
                    if (systemService != null) {
                        val list: LocaleList = ComponentHostT.getLocales(systemService)
                        locales =
                            g3.i_2(
                                g3.l_2(list)
                            )
                    } else {
                        locales = g3.i_2.b
                    }
                } else {
                    locales =
                        if (EmbeddedCheckoutFragment.requestedLocales == null) g3.i_2.b else EmbeddedCheckoutFragment.requestedLocales
                }
                // Locales already present are never overwritten; tags are written only when the
                // list read above is empty.
                if (locales.a.isEmpty()) {
                    val languageTags: String = kotlin.jvm.internal.p_2.v(context)
                    val localeManager: Any? = context.getSystemService("locale")
                    // Without a locale service the tags are not written, yet the component is
                    // still enabled below, so later runs skip them.
                    if (localeManager != null) {
                        ComponentHostT.setLocales(localeManager, LocaleListFactory.fromTags(languageTags))
                    }
                }
                // State 1 enables the component and flag 1 is DONT_KILL_APP, so later runs skip
                // this block without the app process being stopped.
                context.getPackageManager()
                    .setComponentEnabledSetting(componentName, 1, 1)
            }
        }
        // Also reached below API 33 and when the component is already enabled; an exception above
        // leaves it unset.
        EmbeddedCheckoutFragment.localeSyncDone =
            true
    }

    init {
        this.context = context
    }
}
