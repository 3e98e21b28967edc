/*
 * Standalone helper functions with no shared state. Some map integer ids to names and back for
 * aspect modes, length units, gradient spreads and JSON token kinds. Others build strings, fold
 * hashes, or register algorithm names on a BouncyCastle ConfigurableProvider. The lookups return
 * the string "null" for an unknown id, while the parsers throw on a null or unknown name. Several
 * registration helpers append an OID or name to a caller's StringBuilder, call addAlgorithm with
 * the result and return a new builder that the caller feeds into the next call.
 */
package app.observer

import android.widget.TextView
import ke.h2_2
import k0.q1_2
import m0.e2_2
import m0.x_2
import m1.b0_2
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.xml.sax.Attributes
import p1.f0_2
import um.v_2
import yj.f_2
import java.io.IOException
import java.util.Arrays
import java.util.HashMap

/** Name of an aspect-ratio scale id, or "null" for an unknown id. */
public fun toAspectMode(mode: Int): String {
    // 1 gives "meet" and 2 gives "slice"; any other id, including 0, gives the four-letter string
    // "null", not a null reference.
    val res = if (mode == 1) {
        "meet"
    } else {
        if (mode == 2) {
            "slice"
        } else {
            "null"
        }
    }
    return res
}

/** Name of a length unit id, or "null" for an unknown id. */
public fun toUnitName(unit: Int): String {
    // Ids 1 to 9 map in order, e.g. 7 gives "pt"; 0, 10 or a negative id gives "null".
    return when (unit) {
        1 -> "px"
        2 -> "em"
        3 -> "ex"
        4 -> "in"
        5 -> "cm"
        6 -> "mm"
        7 -> "pt"
        8 -> "pc"
        9 -> "percent"
        else -> "null"
    }
}

/**
 * Returns the id of a gradient spread name; throws for a null or unknown name.
 */
public fun parseGradientSpread(name: String?): Int {
    var result = 0
    val resultLocal: Int
    // Matching is case-sensitive: "pad" gives 1, "reflect" 2 and "repeat" 3, while "Pad" throws
    // IllegalArgumentException, and null throws NullPointerException.
    resultLocal = if (name != null) {
        if (name == "pad") {
            result = 1
        } else if (name == "reflect") {
            result = 2
        } else {
            if (name == "repeat") result = 3
            else throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$name")
        }
        result
    } else {
        throw NullPointerException("Name is null")
    }
    return resultLocal
}

/** Reverse operation of [toUnitName]. */
public fun parseUnit(name: String?): Int {
    // Matches toUnitName for 1 to 9, e.g. "mm" gives 6; the "null" string that toUnitName returns
    // for unknown ids is not accepted here and throws.
    return when (name) {
        null -> throw NullPointerException("Name is null")
        "px" -> 1
        "em" -> 2
        "ex" -> 3
        "in" -> 4
        "cm" -> 5
        "mm" -> 6
        "pt" -> 7
        "pc" -> 8
        "percent" -> 9
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$name")
    }
}


public fun invokeOnMain(receiver: b0_2, continuation: an.a_2): Any? =
    receiver.a(m1.j_2.Main, continuation)

/** Adds the hash of a `Long` value to a running hash and multiplies by a constant. */
internal fun combineLongHash(receiver: Long, withHash: Int, constant: Int): Int {
    // One fold step, e.g. if v_2.a returns 5 for the receiver, then withHash 10 and constant 31
    // give (5 + 10) * 31 = 465; Int overflow wraps without an error.
    return (v_2.a(receiver) + withHash) * constant
}

/**
 * Adds the hash of a String to a running hash and multiplies by a constant. */
public fun combineStringHash(str: String, combined: Int, prime: Int): Int {
    // e.g. "a".hashCode() is 97, so combined 0 and prime 31 give 3007; overflow wraps silently.
    var result = str.hashCode() + combined
    result *= prime
    return result
}

public fun getLocalNameOrdinal(attrs: Attributes, i: Int): Int =
    h2_2.a(attrs.getLocalName(i)).ordinal

public fun linearCombine(a: Long, b: Long, c: Long, d: Long): Long {
    // e.g. 2, 3, 4, 5 give 2 * 3 + 4 + 5 = 15; Long overflow wraps.
    return a * b + c + d
}

public fun appendMessage(exception: IOException, sb: StringBuilder): String {
    // Appends to the caller's builder, which keeps the text, and returns its whole contents; a
    // null message is appended as "null".
    sb.append(exception.message)
    return sb.toString()
}

public fun appendExceptionString(e: Exception, sb: StringBuilder): String {
    sb.append(e.toString())
    return sb.toString()
}

public fun concatInt(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

/**
 * A null exception is appended as the text "null".
 */
public fun concatException(prefix: String, e: IOException?): String =
    StringBuilder(prefix).append(e).toString()

public fun concatObject(prefix: String, obj: Any?): String = StringBuilder(prefix).append(obj).toString()

/**
 * Kotlin string concatenation turns each null argument into "null", e.g. ("a", null, "c") gives
 * "anullc".
 */
public fun concat3(a: String?, b: String?, c: String?): String = a + b + c

public fun concatOid(prefix: String, oid: ASN1ObjectIdentifier?): String =
    StringBuilder(prefix).append(oid).toString()

public fun concatOidSuffix(prefix: String, oid: ASN1ObjectIdentifier?, suffix: String?): String =
    StringBuilder(prefix).append(oid).append(suffix).toString()

public fun appendSequenceSize(seq: ASN1Sequence, sb: StringBuilder): String {
    sb.append(seq.size())
    return sb.toString()
}

/**
 * The suffix argument comes first in the result, followed by the runtime class name of the
 * parameters.
 */
public fun appendParameterClassName(parameters: CipherParameters, suffix: String): String =
    suffix + parameters.javaClass.name

/**
 * The value is sb's existing text plus suffix and name, e.g. sb "p." with "X" and "Y" gives
 * "p.XY", stored under key; a new empty builder is returned for the next registration.
 */
public fun registerAlgorithm(sb: StringBuilder, suffix: String?, name: String?,
                             provider: ConfigurableProvider, key: String?): StringBuilder {
    sb.append(suffix)
    sb.append(name)
    provider.addAlgorithm(key, sb.toString())
    return StringBuilder()
}

public fun registerOidAlgorithm(sb: StringBuilder, oid: ASN1ObjectIdentifier?,
                                provider: ConfigurableProvider, className: String?,
                                nextPrefix: String): StringBuilder {
    // The OID is appended as its dotted id, so sb holding "p." and OID 1.2.3 register className
    // under "p.1.2.3".
    sb.append(oid)
    provider.addAlgorithm(sb.toString(), className)
    return StringBuilder(nextPrefix)
}

public fun registerAlgorithmAndBuild(provider: ConfigurableProvider, key: String?,
                                     className: String?, nextPrefix: String): StringBuilder {
    provider.addAlgorithm(key, className)
    return StringBuilder(nextPrefix)
}

/**
 * Applies four node updates, then wraps [updaterComposer] in a new updater.
 */
public fun createScreenState(
    composer: x_2, message: String,
    firstComposer: x_2, firstValue: f0_2, firstSetter: q1_2,
    secondComposer: x_2, secondValue: i2.b_2, secondSetter: q1_2,
    thirdComposer: x_2, thirdValue: i2.j_2, thirdSetter: q1_2,
    fourthComposer: x_2, fourthValue: androidx.compose.ui.platform.h2_2, fourthSetter: q1_2,
    checkedComposer: x_2, checkedMessage: String,
    updaterComposer: x_2
): e2_2 {
    // Throws NullPointerException naming message if composer is null, before any of the updates
    // below run.
    Intrinsics.checkNotNullParameter(composer, message)
    // The four f_2.S calls run in fixed order, first to fourth, all before composer.q().
    f_2.S(firstComposer, firstValue, firstSetter)
    f_2.S(secondComposer, secondValue, secondSetter)
    f_2.S(thirdComposer, thirdValue, thirdSetter)
    f_2.S(fourthComposer, fourthValue, fourthSetter)
    composer.q()
    Intrinsics.checkNotNullParameter(checkedComposer, checkedMessage)
    // Only updaterComposer is kept in the result; the other composers are used just for the steps
    // above.
    return e2_2(updaterComposer)
}

/**
 * intern() returns a pooled instance for an equal identifier, so repeated calls with the same
 * string share one object; a malformed id throws from the constructor.
 */
public fun oidOf(value: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(value).intern()

public fun putFourEntries(receiver: Int, map: HashMap<String, Int>, key1: String,
                          second: Int, key2: String, third: Int, key3: String, fourth: Int, key4: String) {
    // put overwrites, so if two keys are equal the later value wins, e.g. key1 equal to key3
    // leaves third under that key.
    map.put(key1, receiver)
    map.put(key2, second)
    map.put(key3, third)
    map.put(key4, fourth)
}

public fun addOidAlgorithm(sb: StringBuilder, oid: ASN1ObjectIdentifier?,
                           provider: ConfigurableProvider, className: String?) {
    sb.append(oid)
    provider.addAlgorithm(sb.toString(), className)
}

/** Formats the first [count] of [args] with [format] and shows the result in [view]. */
public fun setFormattedText(args: Array<Any?>, count: Int, format: String, message: String, view: TextView) {
    // copyOf pads with nulls when count exceeds args.size and throws for a negative count; e.g.
    // three args with count 2 pass only the first two, and a third format specifier would then
    // throw.
    val text = String.format(format, *Arrays.copyOf(args, count))
    // If text is null, this throws NullPointerException using message, before the view is touched.
    Intrinsics.checkNotNullExpressionValue(text, message)
    view.text = text
}

/** Returns a copy of the octets of the octet string at [index] in [seq]. */
public fun octetsAt(seq: ASN1Sequence, index: Int): ByteArray? =
    org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(index)).octets)

public fun addOidAlgorithmAppend(sb: StringBuilder, oid: ASN1ObjectIdentifier?,
                                 provider: ConfigurableProvider, className: String?,
                                 nextPrefix: String?): StringBuilder {
    sb.append(oid)
    provider.addAlgorithm(sb.toString(), className)
    // Unlike registerOidAlgorithm, the next builder starts empty and then gets nextPrefix, so a
    // null prefix becomes the text "null".
    return StringBuilder().append(nextPrefix)
}

public fun jsonTokenName(token: Int): String {
    // Ids 1 to 10 map in order, e.g. 6 gives "STRING"; any other id gives the string "null".
    return when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
