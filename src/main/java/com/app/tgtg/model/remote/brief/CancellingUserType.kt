/*
 * Three plain constants, ADMIN, CONSUMER and STORE, carrying no data.
 */
package com.app.tgtg.model.remote.brief

enum class CancellingUserType {
    ADMIN, CONSUMER, STORE
}
