package com.app.tgtg.listeners

/** A screen that can show the lists' one-off message (the browse list asks its activity). */
interface ShowMessageListener {
    fun showMessage()
}
