/*
 * Distinguishes two kinds of user: ordinary users and charity users.
 */
package com.app.tgtg.model.remote

enum class UserType {
    USER,
    CHARITY_USER
}
