// Updater.set for the R8 short class yj.f_2 (Java can't name the library's set-impl); passes through to it
@file:JvmName("UpdaterSet")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yj

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
