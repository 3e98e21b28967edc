package app.ui

/**
 * Features the server runs experiments on; a user's experiments name them by these constant names
 * (FeatureVariantProvider matches by name).
 */
enum class FeatureFlag {
    APP_CM_ITEMSCOUNT,
    APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE,
    APP_TRK_MNU_SURPRISE_LEVEL,
    APP_CE_APP_BADGES,
    APPTRK_KANO_DEMOGRAPHICS_POPUP,
    APPTRK_KANO_DEMOGRAPHICS_POPUP_EXPANSION,
    APP_CC_QUANTIFY_FOOTFALL,
}
