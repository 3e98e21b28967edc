/*
 * Builds the challenge request message as JSON on top of ProtocolMessage. When the message version
 * matches V2_2_0, the constructor registers one requestor extension built from the GUI challenge
 * parameter. toJson then extends the base JSON with challenge data, an optional app URL and an
 * array of registered extensions.
 */
package app.threeds.challenge

import atd.json.ChallengeJson
import atd.parameters.ChallengeParameter
import atd.parameters.GuiChallengeParameter
import atd.protocol.MessageType
import atd.strings.ContactUsTopicAction
import com.adyen.threeds2.internal.d_2
import org.json.JSONArray
import org.json.JSONObject

class ChallengeRequest(
    threeDsServerTransId: String,
    acsTransId: String,
    sdkTransId: String,
    messageVersion: String,
    sdkAppId: String,
    val challengeData: ChallengeParameter<*>? = null,
    private val appUrl: String? = null
) : ProtocolMessage(MessageType.CHALLENGE_REQUEST, threeDsServerTransId, acsTransId, sdkTransId, messageVersion, sdkAppId) {

    /**
     * Keyed by a fixed string, so a second put under the same key would replace the first; only
     * the init block fills it.
     */
    private val extensions = mutableMapOf<String, MessageExtension>()

    init {
        // The extension is added even when challengeData is not a GUI parameter; its primary and
        // secondary values are then null.
        if (matchesVersion(d_2.V2_2_0)) {
            extensions[ContactUsTopicAction.decode(-907941294115895L)] = createRequestorExtension(challengeData as? GuiChallengeParameter)
        }
    }

    override fun toJson(): JSONObject {
        val base = super.toJson()
        val updated = when (val challengeParameter = challengeData) {
            is GuiChallengeParameter -> {
                // Versions 2.1.0 and 2.2.0 only carry a flag instead of the merged parameter data
                if (!matchesVersion(d_2.V2_1_0) && !matchesVersion(d_2.V2_2_0)) {
                    ChallengeJson.merge(base, challengeParameter.toJson())
                } else {
                    base.put(ContactUsTopicAction.decode(-908005718625335L), GuiChallengeParameter.defaultFlag)
                }
            }
            // With no challenge data the base JSON is kept, while any non-GUI parameter is merged
            // whatever the version.
            null -> base
            else -> ChallengeJson.merge(base, challengeParameter.toJson())
        }
        // putOpt skips a null appUrl, so the key is left out rather than written as JSON null.
        updated.putOpt(ContactUsTopicAction.decode(-908576949275703L), appUrl)
        val array = JSONArray()
        extensions.values.forEach {
            it.toJson().also(array::put)
        }
        // The array is written only when at least one extension exists, so it is left out unless
        // the version matched V2_2_0.
        if (array.length() != 0) {
            updated.put(ContactUsTopicAction.decode(-908671438556215L), array)
        }
        return updated
    }

    override fun requiresChallenge() = true

    /**
     * Compares this message's own version with the value derived from the given constant.
     */
    private fun matchesVersion(version: d_2) = version.c() == this.version()

    companion object {
        private val TAG = ContactUsTopicAction.decode(-909135295024183L)
    }

    /**
     * Puts a fixed pair plus the GUI parameter's primary and secondary values into a payload,
     * nested under a fixed key in the extension's data object. JSONObject.put drops a null value,
     * so those keys are absent when no GUI parameter is given.
     */
    private fun createRequestorExtension(challengeParameterGui: GuiChallengeParameter?): MessageExtension {
        val extensionData = JSONObject()
        extensionData.put(ContactUsTopicAction.decode(-908744453000247L), ContactUsTopicAction.decode(-908800287575095L))
        extensionData.put(ContactUsTopicAction.decode(-908813172476983L), challengeParameterGui?.primaryValue())
        extensionData.put(ContactUsTopicAction.decode(-908864712084535L), challengeParameterGui?.secondaryValue())
        return MessageExtension(
            atd.strings.ContactUsTopicAction.decode(-908920546659383L),
            atd.strings.ContactUsTopicAction.decode(-908959201365047L),
            false,
            JSONObject().apply {
                put(
                    atd.strings.ContactUsTopicAction.decode(-909023625874487L),
                    atd.strings.ContactUsTopicAction.decode(-909057985612855L)
                )
                put(
                    atd.strings.ContactUsTopicAction.decode(-909075165482039L),
                    extensionData
                )
            }
        )
    }
}
