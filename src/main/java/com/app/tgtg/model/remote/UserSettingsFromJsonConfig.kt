/*
 * Json builder settings that let decoding skip keys no class declares.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.json.JsonBuilder

internal val UserSettingsFromJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
