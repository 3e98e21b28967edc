// Facebook SDK's argument checks (com.facebook.internal.Validate) under the name the tree gives them;
// passes through to them.
package validation

import com.facebook.internal.Validate

typealias Checks = Validate

/** Throws when [arg] is null or empty; returns it otherwise. */
fun Validate.checkValue(arg: String?, name: String): String = Validate.notNullOrEmpty(arg, name)
