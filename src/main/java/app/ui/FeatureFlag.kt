package app.ui

/**
 * The server-side experiments the app asks about; the name of a constant is the experiment's name
 * in the user settings' feature experiments.
 */
enum class FeatureFlag {
    APPTRK_KANO_DEMOGRAPHICS_POPUP,
    APPTRK_KANO_DEMOGRAPHICS_POPUP_EXPANSION,
    APP_CC_QUANTIFY_FOOTFALL,
    APP_CE_APP_BADGES,
    APP_CM_ITEMSCOUNT,
    APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE,
    APP_TRK_MNU_SURPRISE_LEVEL
}
