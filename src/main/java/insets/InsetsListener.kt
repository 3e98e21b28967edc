// Made-up names of material's ViewUtils insets helpers (its OnApplyWindowInsetsListener and RelativePadding), used by ApiClientFactory.doOnApplyWindowInsets; pass through to them
package insets

import com.google.android.material.internal.ViewUtils

/** Told of a view's window insets together with the padding the view had before any insets. */
typealias InsetsListener = ViewUtils.OnApplyWindowInsetsListener

/** A view's padding by start/top/end/bottom. */
typealias RelativePadding = ViewUtils.RelativePadding
