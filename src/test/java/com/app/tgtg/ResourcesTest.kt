/*
 * Checks that a test sees the app's package name and reads its app_name string through the
 * generated R class.
 */
package com.app.tgtg

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With a plain Application, none of the app's start-up code runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun readsAStringResourceThroughR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.app.tgtg", context.packageName)
        assertEquals("Surplus Food", context.getString(R.string.app_name))
    }
}
