/*
 * Lists fourteen named constants for discover bucket attributes, running from bucket type to
 * filler type.
 */
package com.app.tgtg.model.remote.discover.response

enum class DiscoverBucketAttrs {
    BUCKET_TYPE,
    DISPLAY_TYPE,
    TITLE,
    DESCRIPTION,
    ITEMS,
    STORES,
    SUBTEXT,
    BUTTON,
    DONATION,
    JOB_CONTEXT,
    JOB_HEADLINE,
    RATING_COLLECTED_ON,
    RATING_QUESTION,
    FILLER_TYPE,
}
