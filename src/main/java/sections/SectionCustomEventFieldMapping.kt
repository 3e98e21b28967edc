/*
 * Pairs a Conversions API custom event field with an optional section.
 */
package sections

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPISection

data class SectionCustomEventFieldMapping(val section: ConversionsAPISection?, val field: ConversionsAPICustomEventField)
