package utils

/** Whether this experiment variant is [name] (variant names are compared without case). */
fun String.isVariant(name: String): Boolean = equals(name, ignoreCase = true)
