// Hand-restored names of Amplitude's write-queue message (com.amplitude.core.platform.WriteQueueMessage: an EVENT with its event, or a FLUSH) and its type; pass through to them
package platform

typealias PipelineMessage = com.amplitude.core.platform.WriteQueueMessage

typealias PipelineMessageType = com.amplitude.core.platform.WriteQueueMessageType
