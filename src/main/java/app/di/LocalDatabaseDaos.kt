package app.di

import app.consent.state.BriefOrderDao
import com.app.tgtg.gateway.local.LocalDatabase

/**
 * The brief orders' DAO of the local database (its table is in LocalDatabase_Impl's schema), as
 * SwitchingProvider2 takes it for the auto refund's view model.
 */
fun LocalDatabase.briefOrderDao(): BriefOrderDao = BriefOrderDao(this)
