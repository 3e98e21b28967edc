// R8 short name of the Compose runtime's updateChangedFlags as the badge restart lambda calls it (app/ui/badge/BadgeContentLambda.kt); passes through to it.
package yj

typealias SerializationExceptions = recompose.ComposeFlags
