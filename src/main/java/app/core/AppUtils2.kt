/*
 * Groups unrelated helpers in one object. Most are 224-bit unsigned arithmetic on seven-word
 * IntArrays, where index 0 holds the least significant 32 bits, double-width results take 14 words
 * and carries or borrows come back as an Int. The rest validate and build attachments, turn a
 * drawable resource into a painter (as a vector parsed from XML or as a bitmap), fill a
 * ViewStructure for autofill from semantics entries, find a metadata block in a memory-mapped font
 * buffer, and draw the sign-in screens. Each sign-in function derives a dirty mask from its
 * parameters, does its work only when gf.S allows (calling gf.V otherwise), and then stores a
 * restart lambda in the scope returned by gf.t. buildAttachments and createAttachment both rely on
 * isValidFileName and normalizeMimeType and apply the same 2097152-byte limit per file; nothing
 * here keeps state between calls.
 */
package app.core

import android.content.Context
import app.core.ApprovalRule as Attachment
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewParent
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.torderel.app.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.net.URI
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Base64
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils2 {
    /**
     * Returns u.j() only when it is an a23; any other node and null both give null.
     */
    fun getTextNodeOrNull(u: u42): a23? {
        val o = u.j()
        return if (o is a23) o else null
    }

    /**
     * Returns the part of au.a between cv3.g(au.b) and cv3.f(au.b).
     */
    fun getSelectedText(au: au3): xm {
        return au.a.subSequence(cv3.g(au.b), cv3.f(au.b))
    }

    /**
     * Reads two values from AndroidCompositionLocals_androidKt through gf.j and casts the second
     * to Context, whose resources supply the string for id i.
     */
    // The same read from a composer typed by its widest name (it is a gf0 at run time).
    @JvmStatic
    fun getStringResource(i: Int, composer: Composer): String = getStringResource(i, composer as gf0)

    @JvmStatic
    fun getStringResource(i: Int, gf: gf0): String {
        gf.j(AndroidCompositionLocals_androidKt.a)
        return (gf.j(
            AndroidCompositionLocals_androidKt.b
        ) as Context).resources.getString(i)
    }

    /**
     * The end is clamped to au.a.K.length, so asking for more characters than remain returns only
     * what is left. For example, a position of 8 in a 10-character text with i = 5 gives the range
     * 8 to 10.
     */
    fun getTextAfterCursor(au: au3, i: Int): xm {
        return au.a.subSequence(
            cv3.f(au.b),
            Math.min(cv3.f(au.b) + i, au.a.K.length)
        )
    }

    /**
     * The start is clamped at 0. For example, a position of 3 with i = 10 gives max(0, -7) = 0, so
     * the range is 0 to 3.
     */
    fun getTextBeforeCursor(au: au3, i: Int): xm {
        return au.a.subSequence(
            Math.max(0, cv3.g(au.b) - i),
            cv3.g(au.b)
        )
    }

    /**
     * A null a23 yields 0.0f instead of throwing.
     */
    fun floatValueOrZero(a1: a23?): Float {
        return a1?.a ?: 0.0f
    }

    // Compares two 224-bit values word by word as unsigned numbers.
    fun isGreaterOrEqualBigInt(
        x: IntArray,
        y: IntArray
    ): Boolean {
        // Starts at word 6, the most significant, and returns at the first word that differs. The
        // loop falls through only when all seven words are equal, which also gives true.
        var i = 6
        while (i >= 0) {
            // Flipping the sign bit makes a signed comparison follow unsigned order. 0xFFFFFFFF
            // becomes 0x7FFFFFFF, the largest value, and 0 becomes Int.MIN_VALUE, the smallest.
            val i1 = x[i] xor Int.MIN_VALUE
            val i2 = y[i] xor Int.MIN_VALUE
            if (i1 < i2) {
                return false
            } else if (i1 > i2) {
                break
            }
            --i
        }
        return true
    }

    /**
     * Scans the annotation list J of this xm for an entry whose a is a tz1 and for which ym.b
     * returns true when given the whole text span 0 to K.length and the entry's bounds b and c. A
     * null or empty list gives false.
     */
    fun xm.hasLinkAnnotation(): Boolean {
        val length = K.length
        val list = this.J
        if (list != null) {
            val size = list.size
            var i = 0
            while (i < size) {
                val range = list.get(i) as wm
                if (range.a is tz1 && ym.b(
                        0,
                        length,
                        range.b,
                        range.c
                    )
                ) {
                    return true
                }
                ++i
            }
        }
        return false
    }

    /**
     * Shifts i right by i1 and keeps the low five bits, so the result is 0 to 31. For example, 672
     * with i1 = 5 gives 21.
     */
    fun extractBitsA(i: Int, i1: Int): Int {
        return i shr i1 and 0x1f
    }

    /**
     * Same computation as extractBitsA: i shifted right by i1 and masked to five bits.
     */
    @JvmStatic
    fun extractBitsB(i: Int, i1: Int): Int {
        return i shr i1 and 0x1f
    }

    /**
     * Builds an array two slots longer than the input. tq.a0 is given the range 0 until i with
     * destination 0, and tq.Y is given destination i + 2 with the range i until the end. first and
     * second then go into slots i and i + 1, so i may be anything from 0 to array.size.
     */
    fun insertTwoElements(
        array: Array<Any?>,
        i: Int,
        first: Any?,
        second: Any?
    ): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size + 2)
        tq.a0(array, result, 0, i, 6)
        tq.Y(array, result, i + 2, i, array.size)
        result[i] = first
        result[i + 1] = second
        return result
    }

    /**
     * True only when word 0 is exactly 1 and words 1 through 6 are 0, that is, when the 224-bit
     * value equals one.
     */
    fun isOne(x: IntArray): Boolean {
        if (x[0] != 1) {
            return false
        }
        var i = 1
        while (i < 7) {
            if (x[i] != 0) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * Accepts a name only when every rule passes. It must not be empty, ErrorReporter.nameLength
     * must be at most 128, zj3.i1 must leave it unchanged, and it must not be "." itself. None of
     * the zj3 checks may be true for '/', '\\', "..", the NUL character, '\n' or '\r'. The last
     * word goes to ErrorReporter.isAllowedName.
     */
    @JvmStatic
    fun isValidFileName(s: String): Boolean {
        if (s.length == 0) {
            return false
        }
        if (ErrorReporter.nameLength(s) > 128) {
            return false
        }
        // A name that zj3.i1 would change is rejected rather than altered, so callers must apply
        // zj3.i1 first, as buildAttachments and createAttachment do.
        if (zj3.i1(s).toString() != s) {
            return false
        }
        if (s == ".") {
            return false
        }
        if (zj3.I0(s, '/')) {
            return false
        }
        if (zj3.I0(s, '\\')) {
            return false
        }
        if (zj3.H0(s, "..", false)) {
            return false
        }
        if (zj3.I0(s, Character.MIN_VALUE)) {
            return false
        }
        if (zj3.I0(s, '\n')) {
            return false
        }
        return if (zj3.I0(s, '\r')) {
            false
        } else ErrorReporter.isAllowedName(s)
    }

    /**
     * True only when all seven words are zero.
     */
    fun isZero(x: IntArray): Boolean {
        var i = 0
        while (i < 7) {
            if (x[i] != 0) {
                return false
            }
            ++i
        }
        return true
    }

    // Full 224 x 224 bit product of x and y into the 14-word array zz.
    fun multiplyWide(x: IntArray, y: IntArray, zz: IntArray) {
        // Schoolbook multiplication. The first row writes x[0] times y into zz[0..7], and each
        // later row i adds x[i] times y into zz[i..i + 6] and stores its carry in zz[i + 7]. zz
        // needs 14 words and must be a separate array from x and y, because the first row
        // overwrites words that later rows would still read from x.
        val l = y[0].toLong() and 0xffffffffL
        val l1 = y[1].toLong() and 0xffffffffL
        val l2 = y[2].toLong() and 0xffffffffL
        val l3 = y[3].toLong() and 0xffffffffL
        val l4 = y[4].toLong() and 0xffffffffL
        val l5 = y[5].toLong() and 0xffffffffL
        val l6 = y[6].toLong() and 0xffffffffL
        val l7 = x[0].toLong() and 0xffffffffL
        val l8 = l7 * l
        zz[0] = l8.toInt()
        val l9 = l7 * l1 + (l8 ushr 32)
        zz[1] = l9.toInt()
        val l10 = l7 * l2 + (l9 ushr 32)
        zz[2] = l10.toInt()
        val l11 = l7 * l3 + (l10 ushr 32)
        zz[3] = l11.toInt()
        val l12 = l7 * l4 + (l11 ushr 32)
        zz[4] = l12.toInt()
        val l13 = l7 * l5 + (l12 ushr 32)
        zz[5] = l13.toInt()
        val l14 = l7 * l6 + (l13 ushr 32)
        zz[6] = l14.toInt()
        zz[7] = (l14 ushr 32).toInt()
        var i = 1
        while (i < 7) {
            val l15 = x[i].toLong() and 0xffffffffL
            // Each sum fits in a Long read as unsigned: (2^32 - 1)^2 + 2 * (2^32 - 1) = 2^64 - 1.
            // That is why ushr, not shr, extracts the carry.
            val l16 = l15 * l + (zz[i].toLong() and 0xffffffffL)
            zz[i] = l16.toInt()
            val l17 = l15 * l1 + (zz[i + 1].toLong() and 0xffffffffL) + (l16 ushr 32)
            zz[i + 1] = l17.toInt()
            val l18 = l15 * l2 + (zz[i + 2].toLong() and 0xffffffffL) + (l17 ushr 32)
            zz[i + 2] = l18.toInt()
            val l19 = l15 * l3 + (zz[i + 3].toLong() and 0xffffffffL) + (l18 ushr 32)
            zz[i + 3] = l19.toInt()
            val l20 = l15 * l4 + (zz[i + 4].toLong() and 0xffffffffL) + (l19 ushr 32)
            zz[i + 4] = l20.toInt()
            val l21 = l15 * l5 + (zz[i + 5].toLong() and 0xffffffffL) + (l20 ushr 32)
            zz[i + 5] = l21.toInt()
            val l22 = l15 * l6 + (zz[i + 6].toLong() and 0xffffffffL) + (l21 ushr 32)
            zz[i + 6] = l22.toInt()
            zz[i + 7] = (l22 ushr 32).toInt()
            ++i
        }
    }

    // Adds the product of x and y into zz and returns the final carry.
    fun multiplyAddWide(
        x: IntArray,
        y: IntArray,
        zz: IntArray
    ): Int {
        // Unlike multiplyWide, this adds to the existing contents of zz instead of overwriting
        // them. The row carries pass through carry into zz[i + 7], and the value returned is the
        // carry out of zz[13], either 0 or 1.
        val l = y[0].toLong() and 0xffffffffL
        val l1 = y[1].toLong() and 0xffffffffL
        val l2 = y[2].toLong() and 0xffffffffL
        val l3 = y[3].toLong() and 0xffffffffL
        val l4 = y[4].toLong() and 0xffffffffL
        val l5 = y[5].toLong() and 0xffffffffL
        val l6 = y[6].toLong() and 0xffffffffL
        var carry = 0L
        var i = 0
        while (i < 7) {
            val l8 = x[i].toLong() and 0xffffffffL
            val l9 = (zz[i].toLong() and 0xffffffffL) + l8 * l
            zz[i] = l9.toInt()
            val l10 = l8 * l1 + (zz[i + 1].toLong() and 0xffffffffL) + (l9 ushr 32)
            zz[i + 1] = l10.toInt()
            val l11 = l8 * l2 + (zz[i + 2].toLong() and 0xffffffffL) + (l10 ushr 32)
            zz[i + 2] = l11.toInt()
            val l12 = l8 * l3 + (zz[i + 3].toLong() and 0xffffffffL) + (l11 ushr 32)
            zz[i + 3] = l12.toInt()
            val l13 = l8 * l4 + (zz[i + 4].toLong() and 0xffffffffL) + (l12 ushr 32)
            zz[i + 4] = l13.toInt()
            val l14 = l8 * l5 + (zz[i + 5].toLong() and 0xffffffffL) + (l13 ushr 32)
            zz[i + 5] = l14.toInt()
            val l15 = l8 * l6 + (zz[i + 6].toLong() and 0xffffffffL) + (l14 ushr 32)
            zz[i + 6] = l15.toInt()
            // zz[i + 7] gets the row's high word plus its old contents plus the previous row's
            // carry. Without chaining carry here, overflow past word i + 7 would be lost.
            val l16 = (l15 ushr 32) + (zz[i + 7].toLong() and 0xffffffffL) + carry
            zz[i + 7] = l16.toInt()
            carry = l16 ushr 32
            ++i
        }
        return carry.toInt()
    }

    /**
     * zj3.g1 is given ';', then the result passes through zj3.i1 and through nf3.l with
     * Locale.ROOT as both locale arguments. Both attachment builders compare the result with
     * Attachment.supportedTypes, so the set must use the same spelling this produces.
     */
    @JvmStatic
    fun normalizeMimeType(s: String): String {
        val s2 =
            zj3.i1(zj3.g1(s, ';')).toString()
        val locale = Locale.ROOT
        return nf3.l(locale, s2, locale)
    }

    /**
     * Turns resource id i into a painter. The TypedValue for i is cached in valueCache. If zj3.K0
     * matches its string against ".xml", the XML is parsed into an image vector that is cached
     * weakly by theme and id. Otherwise the drawable is loaded as a bitmap and kept through gf.P
     * and gf.k0. It returns null when the root element isn't vector or a path lacks pathData. It
     * throws XmlPullParserException for a missing start tag or a viewport size of zero or less,
     * and ic0 when the raster load fails.
     */
    fun loadPainterResource(i: Int, gf: gf0): ti2? {
        val context = gf.j(AndroidCompositionLocals_androidKt.b) as Context
        val resources = gf.j(AndroidCompositionLocals_androidKt.c) as Resources
        val valueCache = gf.j(AndroidCompositionLocals_androidKt.e) as qz2
        // The lookup, the getValue call and both slot writes all happen under one lock on
        // valueCache, so two threads can't interleave a miss with a half-written slot. The key
        // goes into cache.b and the TypedValue into cache.c at the same index, which cache.d(i)
        // supplies; the two arrays must stay in step. resolveRefs = true makes getValue follow
        // references to the final value.
        val value: TypedValue = synchronized(valueCache) {
            var cached = valueCache.a.b(i) as TypedValue?
            if (cached == null) {
                cached = TypedValue()
                resources.getValue(i, cached, true)
                val cache = valueCache.a
                val slot = cache.d(i)
                val values = cache.c
                cache.b[slot] = i
                values[slot] = cached
            }
            cached
        }
        val string = value.string
        // A null string, as for some resource types, skips the vector branch and is handled by the
        // raster branch below.
        if (string != null && zj3.K0(string, ".xml")) {
            gf.b0(-1771786530)
            val theme = context.theme
            val changingConfigurations = value.changingConfigurations
            val imageCache = gf.j(AndroidCompositionLocals_androidKt.d) as pm1
            val key = om1(theme, i)
            // Entries are held through WeakReference, so one that has been collected reads as null
            // and the XML is parsed again. Keying on om1(theme, i) keeps the same id under another
            // theme as a separate entry.
            val reference = imageCache.a.get(key) as WeakReference<*>?
            var entry: nm1? = if (reference != null) reference.get() as nm1? else null
            if (entry == null) {
                val xml: XmlResourceParser = resources.getXml(i)
                // Skips events until START_TAG (2) or END_DOCUMENT (1). Reaching the end of the
                // document first means there is no root element, which throws just below.
                var next = xml.next()
                while (next != 2 && next != 1) {
                    next = xml.next()
                }
                if (next != 2) {
                    throw XmlPullParserException("No start tag found")
                }
                if (xml.name != "vector") {
                    f5.s("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    return null
                }
                val set: AttributeSet = Xml.asAttributeSet(xml)
                val parser = vk(xml)
                val vectorAttrs = xo1.c
                // Without a theme, attributes come from resources alone. With a theme,
                // obtainStyledAttributes can also resolve theme attribute references. The group,
                // path and clip-path cases below make the same choice.
                val array: TypedArray = if (theme == null) resources.obtainAttributes(set, vectorAttrs)
                else theme.obtainStyledAttributes(set, vectorAttrs, 0, 0)
                parser.c(array.changingConfigurations)
                // autoMirrored is read from index 5 only when the attribute is literally present
                // in the android namespace; otherwise it is false. After each read, parser.c
                // receives the array's changing configurations, and parser.b is combined into the
                // cached entry's configurations at the end.
                val autoMirrored = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored")
                    != null) array.getBoolean(5, false) else false
                parser.c(array.changingConfigurations)
                val viewportWidth = parser.b(array, "viewportWidth", 7, 0.0f)
                val viewportHeight = parser.b(array, "viewportHeight", 8, 0.0f)
                // Both viewport sizes must be above zero, or parsing stops with an exception whose
                // message starts with the array's position description.
                if (viewportWidth <= 0.0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                }
                if (viewportHeight <= 0.0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                }
                val width = array.getDimension(3, 0.0f)
                parser.c(array.changingConfigurations)
                val height = array.getDimension(2, 0.0f)
                parser.c(array.changingConfigurations)
                // Resolves the tint. No value at index 1 gives za0.g, as does a value of type 2
                // (TypedValue.TYPE_ATTRIBUTE, a theme attribute left unresolved). Otherwise the
                // literal tint attribute becomes a ColorStateList whose default color is converted
                // by ut1.c.
                val tint: Long
                if (array.hasValue(1)) {
                    val tintValue = TypedValue()
                    array.getValue(1, tintValue)
                    if (tintValue.type == 2) {
                        tint = za0.g
                    } else {
                        val list: ColorStateList?
                        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                            val attrValue = TypedValue()
                            array.getValue(1, attrValue)
                            val type = attrValue.type
                            if (type == 2) {
                                throw UnsupportedOperationException("Failed to resolve attribute at index 1: " + attrValue)
                            }
                            // Types 28 to 31 are TypedValue's color-int range, so the data word is
                            // the color itself. Any other type is treated as a resource id whose
                            // XML is inflated by ib0.a. An inflation failure is logged under
                            // CSLCompat and leaves the list null, which falls back to za0.g.
                            if (type >= 28 && type <= 31) {
                                list = ColorStateList.valueOf(attrValue.data)
                            } else {
                                val arrayResources = array.resources
                                val resourceId = array.getResourceId(1, 0)
                                list = try {
                                    ib0.a(arrayResources, arrayResources.getXml(resourceId), theme)
                                } catch (e: Exception) {
                                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                    null
                                }
                            }
                        } else {
                            list = null
                        }
                        parser.c(array.changingConfigurations)
                        tint = if (list != null) ut1.c(list.defaultColor) else za0.g
                    }
                } else {
                    tint = za0.g
                }
                // The raw tintMode value is mapped onto another code set. -1, meaning absent, and
                // any value not listed both map to 5, so an unknown mode does not stop parsing.
                val tintModeAttr = array.getInt(6, -1)
                parser.c(array.changingConfigurations)
                val tintMode = when (tintModeAttr) {
                    -1 -> 5
                    3 -> 3
                    5 -> 5
                    9 -> 9
                    14 -> 13
                    15 -> 14
                    16 -> 12
                    else -> 5
                }
                // getDimension returns pixels, and dividing by density gives density-independent
                // units. For example, 96 px at density 3.0 gives 32. The array is recycled only
                // after its last read.
                val defaultWidth = width / resources.displayMetrics.density
                val defaultHeight = height / resources.displayMetrics.density
                array.recycle()
                // builder.i is the stack of open groups. Groups are pushed onto it, paths are
                // added to the children list j of its top element, and a closing group pops into
                // the element below it. When builder.k is set, each of these steps first calls
                // yn1.b with the single-use message.
                val builder = lm1(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
                var groupDepth = 0
                // Runs until END_DOCUMENT (1), or until an END_TAG (3) seen at depth below 1.
                // pathData is reset to w21.J for every event and replaced only when a path or
                // clip-path carries a path string.
                while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                    var pathData: List<*> = w21.J
                    val current: XmlPullParser = parser.a
                    val pathParser = parser.c
                    val eventType = current.eventType
                    if (eventType != 2) {
                        // On the END_TAG of a group, groupDepth is raised by one for the group
                        // itself, and then that many entries are popped. Each clip-path seen since
                        // the last group end added one, so a group closes together with the clip
                        // groups opened inside it. Each popped km1 is copied field by field into
                        // an m34 and appended to the children of the new top, then groupDepth
                        // resets to 0.
                        if (eventType == 3 && "group" == current.name) {
                            groupDepth++
                            for (k in 0 until groupDepth) {
                                val stack = builder.i
                                if (builder.k) {
                                    yn1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                val group = stack.removeAt(stack.size - 1) as km1
                                val children = (stack.get(stack.size - 1) as km1).j
                                children.add(m34(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                            }
                            groupDepth = 0
                        }
                    } else {
                        val name = current.name
                        if (name != null) {
                            when (name) {
                                "group" -> {
                                    // The transform attributes use the defaults passed in: 0 for
                                    // rotation, pivots and translation, and 1 for both scales. A
                                    // missing name becomes "". The pushed km1 then receives the
                                    // paths that follow until its END_TAG.
                                    val groupAttrs = xo1.d
                                    val array1: TypedArray = if (theme == null) {
                                        resources.obtainAttributes(set, groupAttrs)
                                    } else {
                                        theme.obtainStyledAttributes(set, groupAttrs, 0, 0)
                                    }
                                    parser.c(array1.changingConfigurations)
                                    val rotation = parser.b(array1, "rotation", 5, 0.0f)
                                    val pivotX = array1.getFloat(1, 0.0f)
                                    parser.c(array1.changingConfigurations)
                                    val pivotY = array1.getFloat(2, 0.0f)
                                    parser.c(array1.changingConfigurations)
                                    val scaleX = parser.b(array1, "scaleX", 3, 1.0f)
                                    val scaleY = parser.b(array1, "scaleY", 4, 1.0f)
                                    val translateX = parser.b(array1, "translateX", 6, 0.0f)
                                    val translateY = parser.b(array1, "translateY", 7, 0.0f)
                                    val groupName = array1.getString(0)
                                    parser.c(array1.changingConfigurations)
                                    val s = groupName ?: ""
                                    array1.recycle()
                                    if (builder.k) {
                                        yn1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val group = km1(s, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512)
                                    builder.i.add(group)
                                }
                                "path" -> {
                                    val pathAttrs = xo1.e
                                    val array1: TypedArray = if (theme == null) {
                                        resources.obtainAttributes(set, pathAttrs)
                                    } else {
                                        theme.obtainStyledAttributes(set, pathAttrs, 0, 0)
                                    }
                                    parser.c(array1.changingConfigurations)
                                    // A path without a literal pathData attribute makes the whole
                                    // load return null after f5.s, so nothing is stored in
                                    // imageCache for this id.
                                    if (current.getAttributeValue("http://schemas.android.com/apk/res/android",
                                            "pathData") == null) {
                                        f5.s("No path data available")
                                        return null
                                    }
                                    val pathName = array1.getString(0)
                                    parser.c(array1.changingConfigurations)
                                    val s = pathName ?: ""
                                    val pathString = array1.getString(2)
                                    parser.c(array1.changingConfigurations)
                                    if (pathString != null) {
                                        pathData = sc.a(pathParser, pathString)
                                    }
                                    val fillColor = parser.a(array1, theme, "fillColor", 1)
                                    val fillAlpha = parser.b(array1, "fillAlpha", 12, 1.0f)
                                    // Cap and join are read only when z22.N is true for parser.a
                                    // and the attribute name; otherwise they are -1. For the cap,
                                    // 1 and 2 are kept and anything else gives 0. For the join, 0
                                    // and 1 are kept and anything else gives 2, so a missing join
                                    // becomes 2 while a missing cap becomes 0.
                                    val lineCapAttr = if (!z22.N(parser.a, "strokeLineCap")) -1 else array1.getInt(8, -1)
                                    parser.c(array1.changingConfigurations)
                                    val lineCap = when (lineCapAttr) {
                                        1 -> 1
                                        2 -> 2
                                        else -> 0
                                    }
                                    val lineJoinAttr = if (!z22.N(parser.a, "strokeLineJoin")) -1 else array1.getInt(9, -1)
                                    parser.c(array1.changingConfigurations)
                                    val lineJoin = if (lineJoinAttr != 0) (if (lineJoinAttr != 1) 2 else 1) else 0
                                    val miterLimit = parser.b(array1, "strokeMiterLimit", 10, 1.0f)
                                    val strokeColor = parser.a(array1, theme, "strokeColor", 3)
                                    val strokeAlpha = parser.b(array1, "strokeAlpha", 11, 1.0f)
                                    val strokeWidth = parser.b(array1, "strokeWidth", 4, 1.0f)
                                    val trimPathEnd = parser.b(array1, "trimPathEnd", 6, 1.0f)
                                    val trimPathOffset = parser.b(array1, "trimPathOffset", 7, 0.0f)
                                    val trimPathStart = parser.b(array1, "trimPathStart", 5, 0.0f)
                                    val fillTypeAttr = if (!z22.N(parser.a, "fillType")) 0 else array1.getInt(13, 0)
                                    parser.c(array1.changingConfigurations)
                                    array1.recycle()
                                    // A shader takes priority over a plain color. With no shader
                                    // and a color int of 0, fill is null, so a fully transparent 0
                                    // means no brush rather than a transparent one. The stroke
                                    // below follows the same rule.
                                    val fillShader = fillColor.b as Shader?
                                    val fillColorInt = fillColor.a
                                    val fill: m00? = if (fillShader != null || fillColorInt != 0) {
                                        if (fillShader != null) n00(fillShader) else bi3(ut1.c(fillColorInt))
                                    } else {
                                        null
                                    }
                                    val strokeShader = strokeColor.b as Shader?
                                    val strokeColorInt = strokeColor.a
                                    val stroke: m00? = if (strokeShader != null || strokeColorInt != 0) {
                                        if (strokeShader != null) n00(strokeShader) else bi3(ut1.c(strokeColorInt))
                                    } else {
                                        null
                                    }
                                    // Any fillType value other than 0 maps to 1. The finished q34
                                    // is added to the children of whichever km1 is on top of
                                    // builder.i at that moment.
                                    val fillType = if (fillTypeAttr == 0) 0 else 1
                                    if (builder.k) {
                                        yn1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val stack = builder.i
                                    (stack.get(stack.size - 1) as km1).j
                                        .add(q34(s, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd, trimPathOffset))
                                }
                                "clip-path" -> {
                                    // A clip-path becomes a km1 with an identity transform (scales
                                    // 1, everything else 0) that carries the clip path data.
                                    // groupDepth is raised so that this km1 is popped at the
                                    // END_TAG of the enclosing group, not at its own end tag.
                                    val clipAttrs = xo1.f
                                    val array1: TypedArray = if (theme == null) {
                                        resources.obtainAttributes(set, clipAttrs)
                                    } else {
                                        theme.obtainStyledAttributes(set, clipAttrs, 0, 0)
                                    }
                                    parser.c(array1.changingConfigurations)
                                    val clipName = array1.getString(0)
                                    parser.c(array1.changingConfigurations)
                                    val s = clipName ?: ""
                                    val pathString = array1.getString(1)
                                    parser.c(array1.changingConfigurations)
                                    if (pathString != null) {
                                        pathData = sc.a(pathParser, pathString)
                                    }
                                    array1.recycle()
                                    if (builder.k) {
                                        yn1.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val group = km1(s, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                                    builder.i.add(group)
                                    groupDepth++
                                }
                            }
                        }
                    }
                    xml.next()
                }
                // The entry combines the resource's own changingConfigurations with parser.b.
                // builder.b() produces the vector, and the entry is stored weakly under key for
                // later calls with the same theme and id.
                val configurations = changingConfigurations or parser.b
                val imageVector = builder.b()
                entry = nm1(imageVector, configurations)
                imageCache.a.put(key, WeakReference(entry))
            }
            val painter = ty1.I(entry.a, gf)
            gf.p(false)
            return painter
        }
        // In the raster branch, a bitmap is loaded again when gf.f(string), gf.d(i) or gf.f(theme)
        // is true, or when gf.P still returns af0.a. Otherwise the stored bi is reused.
        gf.b0(-1771631096)
        val theme = context.theme
        val changed = gf.f(string) or gf.d(i)
        val changedTheme = gf.f(theme) or changed
        var cached = gf.P()
        if (changedTheme || cached === af0.a) {
            try {
                val drawable: Drawable = resources.getDrawable(i, null)
                // Only a BitmapDrawable is accepted. A failed cast to BitmapDrawable, and any
                // other load error, is rethrown as ic0 naming the resource string.
                val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
                cached = bi(bitmap)
            } catch (e: Exception) {
                throw ic0("Error attempting to load resource: " + string, e)
            }
            gf.k0(cached)
        }
        val image = cached as bi
        val width = image.a.width
        // Width goes into the high 32 bits and height into the low 32. For example, 100 by 50
        // gives (100 shl 32) or 50 = 429496729650.
        val size = (image.a.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
        val painter = cx(image, size)
        gf.p(false)
        return painter
    }

    /**
     * Fills structure for semantics node jv. A first pass over jv.w() gathers action, content
     * type, editable text, maximum length, password, role, selection and toggle entries, and sets
     * description, focus, clickable, long-clickable and focusable directly. A second pass over a
     * possibly merged configuration sets enabled state and collects text. The node's id, autofill
     * type, hints, checked state, sensitivity, visibility, class name, input details and value are
     * then written, and jo2(structure) is handed to ru.a.s under jv.K.
     */
    fun populateAutofillStructure(structure: ViewStructure, jv: jv1, id: AutofillId, s: String, ru: ru2) {
        var autofillType: Int? = 1
        val config = jv.w()
        var action: ah? = null
        var editable = false
        var toggleState: cx3? = null
        var contentType: ti0? = null
        var selected: Boolean? = null
        var role: y03? = null
        var password = false
        var maxLength: Int? = null
        var editableText: xm? = null
        if (config != null) {
            val map = config.J
            val keys = map.b
            val values = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    // Each Long in metadata packs eight one-byte slot tags, and
                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080. The test passes whenever at
                    // least one tag byte has its high bit clear, which is the same byte below 128
                    // that the per-slot check uses. Groups with no such byte are skipped whole.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every group before lastIndex and 7 for the group at
                        // lastIndex. With lastIndex 2, group 0 gives (-2).inv() = 1 and 1 ushr 31
                        // = 0, so count is 8; group 2 gives 0.inv() = -1 and ushr 31 = 1, so count
                        // is 7. A count below 8 ends the scan after that group.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                // Slot j of group g is entry g * 8 + j in both keys and values.
                                // Shifting slot right by 8 after each slot brings the next tag
                                // byte into the low eight bits.
                                val index = (group shl 3) + j
                                val key = keys[index] as ka3
                                val value = values[index]
                                if (key == ga3.r) {
                                    action = value as ah
                                } else if (key == ga3.a) {
                                    val description = sa0.R0(value as List<*>) as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == ga3.q) {
                                    contentType = value as ti0
                                } else if (key == ga3.E) {
                                    editableText = value as xm
                                } else if (key == ga3.k) {
                                    structure.setFocused(value as Boolean)
                                } else if (key == ga3.N) {
                                    maxLength = value as Int
                                } else if (key == ga3.J) {
                                    password = true
                                } else if (key == ga3.x) {
                                    role = value as y03
                                } else if (key == ga3.H) {
                                    selected = value as Boolean
                                } else if (key == ga3.I) {
                                    toggleState = value as cx3
                                } else if (key == w93.b) {
                                    structure.setClickable(true)
                                } else if (key == w93.c) {
                                    structure.setLongClickable(true)
                                } else if (key == w93.v) {
                                    structure.setFocusable(true)
                                } else if (key == w93.j) {
                                    editable = true
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        // Merge the configurations of unmerged descendants into a copy of this node's configuration.
        var merged = jv.w()
        // Merging runs only when merged.L is set and merged.M is clear; otherwise the second pass
        // reads jv.w() as it is. Children are merged into the object returned by merged.a()
        // through c.
        if (merged != null && merged.L && !merged.M) {
            merged = merged.a()
            val queue = v92((((jv.n() as t92).K) as la2).L)
            queue.b(jv.n())
            // v92 is used as a stack: the last element is taken each round, so descendants are
            // visited depth first. A child whose configuration has L set is skipped together with
            // its whole subtree. A child with M set adds its own entries, but its children are not
            // pushed.
            while (queue.h()) {
                val child = queue.j(queue.b - 1) as jv1
                val childConfig = child.w()
                if (childConfig != null && !childConfig.L) {
                    merged.c(childConfig)
                    if (!childConfig.M) {
                        queue.b(child.n())
                    }
                }
            }
        }
        var texts: List<*>? = null
        if (merged != null) {
            val map = merged.J
            val keys = map.b
            val values = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val index = (group shl 3) + j
                                val key = keys[index] as ka3
                                val value = values[index]
                                if (key == ga3.i) {
                                    structure.setEnabled(false)
                                } else if (key == ga3.A) {
                                    texts = value as List<*>
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        // The virtual id is jv.K, or -1 when jv.u() is null. The same value goes to setAutofillId
        // and setId, with s as the package name and no type or entry name.
        var semanticsId: Int? = jv.K
        if (jv.u() == null) {
            semanticsId = null
        }
        val virtualId = semanticsId ?: -1
        structure.setAutofillId(id, virtualId)
        structure.setId(virtualId, s, null, null)
        // autofillType starts at 1 (View.AUTOFILL_TYPE_TEXT). A node with neither an action entry
        // nor the editable flag gets 2 (AUTOFILL_TYPE_TOGGLE) if it has a toggle state, or no type
        // at all, in which case setAutofillType is not called.
        if (action == null && !editable) {
            autofillType = if (toggleState != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        if (contentType != null) {
            val hints = fz.C(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        ru.a.s(jv.K, jo2(structure))
        if (selected != null) {
            structure.setSelected(selected)
        }
        // A toggle state takes priority, and the node is checked only when it equals cx3.On.
        // Without a toggle state, a selected flag makes the node checkable and checked to match,
        // unless the role's a is 4.
        if (toggleState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleState == cx3.On)
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // hasPasswordHint is true when tq.k0 finds the value from tq.i0(fz.C(si0.b)) at index 0 or
        // above in the hints from contentType. Either that or a password entry marks the data as
        // sensitive, which also sets the password input type for editable nodes below.
        val passwordHint = tq.i0(fz.C(si0.b)) as String?
        var hasPasswordHint = false
        if (contentType != null) {
            val hints = fz.C(contentType)
            if (hints != null && tq.k0(hints, passwordHint) >= 0) {
                hasPasswordHint = true
            }
        }
        val sensitive = password || hasPasswordHint
        if (sensitive) {
            structure.setDataIsSensitive(true)
        }
        // The node is INVISIBLE when jv.n0.d.d1() is true and VISIBLE otherwise; GONE is never set
        // here.
        structure.setVisibility(if (!jv.n0.d.d1()) View.VISIBLE else View.INVISIBLE)
        // Starting from an empty string, each item's K is combined with the text so far through
        // eu1.n and '\n'. The class name can be set up to three times and the last one wins, so
        // EditText for editable nodes beats a role-based name, which beats TextView.
        if (texts != null) {
            val size = texts.size
            var text = ""
            for (k in 0 until size) {
                val item = texts.get(k) as xm
                text = eu1.n(StringBuilder(text), item.K, '\n')
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // A role-based class name applies only to a node whose jv.n() list is empty, and only when
        // z22.u0 returns a name for role.a.
        if ((jv.n() as t92).isEmpty() && role != null) {
            val className = z22.u0(role.a)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        if (editable) {
            structure.setClassName("android.widget.EditText")
            if (maxLength != null) {
                structure.setMaxTextLength(maxLength)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(editableText.K))
            }
            if (sensitive) {
                // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
                // (128). The current value above is exported only when an editable-text entry was
                // present.
                structure.setInputType(129)
            }
        }
    }

    /**
     * Finds a metadata block in a font file mapped into buffer and returns a g62 that records
     * where it sits, or logs through r41.l and returns null. The big-endian header must list no
     * more than 100 tables, and its records are scanned for one tag. Inside that table, data-map
     * records are scanned for either of two tags, and the first match is read little-endian to
     * fill the g62.
     */
    fun readFontMetadata(buffer: MappedByteBuffer): g62? {
        // duplicate() shares the content but has its own position and byte order, so the caller's
        // buffer keeps its own.
        val byteBuffer = buffer.duplicate()
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
        (byteBuffer as Buffer).position(byteBuffer.position() + 4)

        // The header is read as 4 skipped bytes, an unsigned 16-bit count and 6 skipped bytes.
        // Then comes one 16-byte record per table: a 4-byte tag, 4 skipped bytes, a 4-byte offset
        // and 4 more skipped bytes.
        val i1 = byteBuffer.short.toInt() and 0xFFFF
        if (i1 > 100) {
            r41.l("Cannot read metadata.")
            return null
        }
        (byteBuffer as Buffer).position(byteBuffer.position() + 6)

        var i = 0
        var metadataOffset = -1L
        var tagsOffset: Long
        // Stops at the first record whose tag matches. If none does, metadataOffset stays -1 and
        // the method falls through to the failure log. The offset is masked to its unsigned value,
        // so offsets of 2^31 and above stay positive in the Long.
        while (i < i1) {
            val tag = byteBuffer.int
            (byteBuffer as Buffer).position(byteBuffer.position() + 4)
            tagsOffset = byteBuffer.int.toLong() and 0xFFFFFFFFL
            (byteBuffer as Buffer).position(byteBuffer.position() + 4)
            if (1835365473 == tag) {
                metadataOffset = tagsOffset
                break
            }
            i++
        }

        if (metadataOffset != -1L) {
            // The jump is relative to the current position. With the match on the third record,
            // the position is 12 + 3 * 16 = 60, so an offset of 400 gives a delta of 340. Inside
            // the table, 12 bytes are skipped before the unsigned map count.
            val delta = (metadataOffset - byteBuffer.position()).toInt()
            (byteBuffer as Buffer).position(byteBuffer.position() + delta)

            (byteBuffer as Buffer).position(byteBuffer.position() + 12)
            val dataMapsCount = byteBuffer.int.toLong() and 0xFFFFFFFFL
            var j = 0
            while (j < dataMapsCount) {
                val dataMapTag = byteBuffer.int
                val dataMapOffset = byteBuffer.int.toLong() and 0xFFFFFFFFL
                byteBuffer.int

                // Each map record is 12 bytes: a tag, an offset relative to the start of the
                // table, and one int that is read and dropped. Records with other tags are
                // skipped, and the first record with either accepted tag ends the method.
                if (1164798569 != dataMapTag && 1701669481 != dataMapTag) {
                    j++
                    continue
                }
                (byteBuffer as Buffer).position((dataMapOffset + metadataOffset).toInt())
                val metadata = g62()
                // The map is little-endian, so the byte order must switch before these reads. The
                // absolute getInt and getShort calls do not move the position. J is the map start
                // plus the int stored there, K is J minus the int stored at J, and L is the 16-bit
                // value at K; M keeps the buffer.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)

                val stringTableOffset = byteBuffer.getInt(byteBuffer.position())
                val stringOffset = byteBuffer.position() + stringTableOffset
                metadata.M = byteBuffer
                metadata.J = stringOffset
                val metadataStringOffset = stringOffset - byteBuffer.getInt(stringOffset)
                metadata.K = metadataStringOffset
                metadata.L = (metadata.M as ByteBuffer).getShort(metadataStringOffset).toInt()
                return metadata
            }
        }

        r41.l("Cannot read metadata.")
        return null
    }

    /**
     * Builds an array two slots shorter. tq.a0 is given the range 0 until i, and tq.Y is given
     * destination i with the range i + 2 until the end. An input of fewer than two elements makes
     * arrayOfNulls throw for a negative size.
     */
    fun removeTwoElements(i: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 2)
        tq.a0(array, result, 0, i, 6)
        tq.Y(array, result, i, i + 2, array.size)
        return result
    }

    /**
     * Same as removeTwoElements with a gap of one: the result is one slot shorter and the second
     * copy starts at i + 1. An empty input throws for a negative size.
     */
    fun removeOneElement(i: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 1)
        tq.a0(array, result, 0, i, 6)
        tq.Y(array, result, i, i + 1, array.size)
        return result
    }

    /**
     * Creates a uu2 holder, runs e with oa2.Default and a y43 built from the holder and f, and
     * returns the holder's J once e returns. The result is whatever y43 leaves in J.
     */
    suspend fun r53.delayFloat(f: Float): Float {
        val consumed = uu2()
        e(
            oa2.Default,
            y43(consumed, f, null)
        )
        return consumed.J
    }

    // Squares the 224-bit value x into the 14-word array zz.
    fun squareWide(x: IntArray, zz: IntArray) {
        // First writes the squares of x[6] down to x[1] into zz[2..13], shifted right by one bit,
        // with i1 carrying each square's lowest bit into the word below. Next it adds the square
        // of x[0] and the cross products. Finally every word is shifted left by one bit, which
        // doubles the cross products and undoes the halving of the squares. zz needs 14 words.
        val l = x[0].toLong() and 0xffffffffL
        var i = 14
        var i1 = 0
        var i2 = 6
        // i starts at 14 and drops by 2 per pass, so the square of x[6] fills zz[13] and zz[12]
        // and the square of x[1] fills zz[3] and zz[2]. The loop ends after x[1] because i3 then
        // reaches 0.
        while (true) {
            val i3 = i2 - 1
            val l1 = x[i2].toLong() and 0xffffffffL
            val l2 = l1 * l1
            zz[i - 1] = (i1 shl 31) or (l2 ushr 33).toInt()
            i -= 2
            zz[i] = (l2 ushr 1).toInt()
            i1 = l2.toInt()
            if (i3 <= 0) {
                break
            }
            i2 = i3
        }
        // The square of x[0] is added unshifted at zz[0]. Its bit 32 and the carried bit from the
        // square of x[1] are joined into zz[1] with the doubled product of x[1] and x[0].
        val l3 = l * l
        zz[0] = l3.toInt()
        val l4 = x[1].toLong() and 0xffffffffL
        val l5 = zz[2].toLong() and 0xffffffffL
        val l6 = l4 * l + ((l3 ushr 33) or ((i1 shl 31).toLong() and 0xffffffffL))
        val i4 = l6.toInt()
        zz[1] = ((l3 ushr 32).toInt() and 1) or (i4 shl 1)
        val l7 = x[2].toLong() and 0xffffffffL
        val l8 = zz[3].toLong() and 0xffffffffL
        val i5 = zz[4]
        val l9 = l7 * l + (l5 + (l6 ushr 32))
        val i6 = l9.toInt()
        zz[2] = (i6 shl 1) or (i4 ushr 31)
        val c = nf3.c(l7, l4, l9 ushr 32, l8)
        val l10 = (i5.toLong() and 0xffffffffL) + (c ushr 32)
        val l11 = x[3].toLong() and 0xffffffffL
        val l12 = (zz[5].toLong() and 0xffffffffL) + (l10 ushr 32)
        val l13 = (zz[6].toLong() and 0xffffffffL) + (l12 ushr 32)
        val l14 = l11 * l + (c and 0xffffffffL)
        val i7 = l14.toInt()
        zz[3] = (i6 ushr 31) or (i7 shl 1)
        val c1 = nf3.c(l11, l4, l14 ushr 32, l10 and 0xffffffffL)
        val c2 = nf3.c(l11, l7, c1 ushr 32, l12 and 0xffffffffL)
        val l15 = l13 + (c2 ushr 32)
        val l16 = x[4].toLong() and 0xffffffffL
        val l17 = (zz[7].toLong() and 0xffffffffL) + (l15 ushr 32)
        val l18 = (zz[8].toLong() and 0xffffffffL) + (l17 ushr 32)
        val l19 = l16 * l + (c1 and 0xffffffffL)
        val i8 = l19.toInt()
        zz[4] = (i7 ushr 31) or (i8 shl 1)
        val c3 = nf3.c(l16, l4, l19 ushr 32, c2 and 0xffffffffL)
        val c4 = nf3.c(l16, l7, c3 ushr 32, l15 and 0xffffffffL)
        val c5 = nf3.c(l16, l11, c4 ushr 32, l17 and 0xffffffffL)
        val l20 = l18 + (c5 ushr 32)
        val l21 = x[5].toLong() and 0xffffffffL
        val l22 = (zz[9].toLong() and 0xffffffffL) + (l20 ushr 32)
        val l23 = (zz[10].toLong() and 0xffffffffL) + (l22 ushr 32)
        val l24 = l21 * l + (c3 and 0xffffffffL)
        val i9 = l24.toInt()
        zz[5] = (i8 ushr 31) or (i9 shl 1)
        val c7 = nf3.c(l21, l4, l24 ushr 32, c4 and 0xffffffffL)
        val c8 = nf3.c(l21, l7, c7 ushr 32, c5 and 0xffffffffL)
        val c9 = nf3.c(l21, l11, c8 ushr 32, l20 and 0xffffffffL)
        val c10 = nf3.c(l21, l16, c9 ushr 32, l22 and 0xffffffffL)
        val l25 = l23 + (c10 ushr 32)
        val l26 = x[6].toLong() and 0xffffffffL
        val l27 = (zz[11].toLong() and 0xffffffffL) + (l25 ushr 32)
        val l28 = (zz[12].toLong() and 0xffffffffL) + (l27 ushr 32)
        val l29 = l26 * l + (c7 and 0xffffffffL)
        val i10 = l29.toInt()
        zz[6] = (i9 ushr 31) or (i10 shl 1)
        val c11 = nf3.c(l26, l4, l29 ushr 32, c8 and 0xffffffffL)
        val c12 = nf3.c(l26, l7, c11 ushr 32, c9 and 0xffffffffL)
        val c13 = nf3.c(l26, l11, c12 ushr 32, c10 and 0xffffffffL)
        val c14 = nf3.c(l26, l16, c13 ushr 32, l25 and 0xffffffffL)
        val c15 = nf3.c(l26, l21, c14 ushr 32, l27 and 0xffffffffL)
        val l30 = l28 + (c15 ushr 32)
        // From here each word is written shifted left by one, taking in the top bit of the word
        // below it; this single pass is what doubles the cross products.
        val i11 = c11.toInt()
        zz[7] = (i11 shl 1) or (i10 ushr 31)
        val i12 = c12.toInt()
        zz[8] = (i11 ushr 31) or (i12 shl 1)
        val i13 = c13.toInt()
        zz[9] = (i12 ushr 31) or (i13 shl 1)
        val i14 = c14.toInt()
        zz[10] = (i13 ushr 31) or (i14 shl 1)
        val i15 = c15.toInt()
        zz[11] = (i14 ushr 31) or (i15 shl 1)
        val i16 = l30.toInt()
        zz[12] = (i15 ushr 31) or (i16 shl 1)
        // The last carry, l30 ushr 32, is added to zz[13] before that word's shift. After this, zz
        // holds the full 448-bit square.
        zz[13] = ((zz[13] + (l30 ushr 32).toInt()) shl 1) or (i16 ushr 31)
    }

    // z = x - y; returns the borrow (0 or -1).
    fun subtractWide(
        x: IntArray,
        y: IntArray,
        z: IntArray
    ): Int {
        // Each step uses the arithmetic shr 32 of the signed difference as the borrow, which is 0
        // or -1. For example, 0 - 1 gives -1, storing 0xFFFFFFFF in z[0] and taking 1 from the
        // next word. Each word is read before z's word is written, so z may be the same array as x
        // or y.
        val l = (x[0].toLong() and 0xffffffffL) - (y[0].toLong() and 0xffffffffL)
        z[0] = l.toInt()
        val l1 = (x[1].toLong() and 0xffffffffL) - (y[1].toLong() and 0xffffffffL) + (l shr 32)
        z[1] = l1.toInt()
        val l2 = (x[2].toLong() and 0xffffffffL) - (y[2].toLong() and 0xffffffffL) + (l1 shr 32)
        z[2] = l2.toInt()
        val l3 = (x[3].toLong() and 0xffffffffL) - (y[3].toLong() and 0xffffffffL) + (l2 shr 32)
        z[3] = l3.toInt()
        val l4 = (x[4].toLong() and 0xffffffffL) - (y[4].toLong() and 0xffffffffL) + (l3 shr 32)
        z[4] = l4.toInt()
        val l5 = (x[5].toLong() and 0xffffffffL) - (y[5].toLong() and 0xffffffffL) + (l4 shr 32)
        z[5] = l5.toInt()
        val l6 = (x[6].toLong() and 0xffffffffL) - (y[6].toLong() and 0xffffffffL) + (l5 shr 32)
        z[6] = l6.toInt()
        return (l6 shr 32).toInt()
    }

    fun subtractSlice(
        x: IntArray,
        xOff: Int,
        y: IntArray,
        yOff: Int,
        z: IntArray
    ) {
        // Subtracts the seven words of y starting at yOff from the seven words of x starting at
        // xOff, writing into z[0..6]. The final borrow is dropped, so when y's part is larger, z
        // holds the difference plus 2^224.
        val l = (x[xOff].toLong() and 0xffffffffL) - (y[yOff].toLong() and 0xffffffffL)
        z[0] = l.toInt()
        val l1 = (x[xOff + 1].toLong() and 0xffffffffL) - (y[yOff + 1].toLong() and 0xffffffffL) + (l shr 32)
        z[1] = l1.toInt()
        val l2 = (x[xOff + 2].toLong() and 0xffffffffL) - (y[yOff + 2].toLong() and 0xffffffffL) + (l1 shr 32)
        z[2] = l2.toInt()
        val l3 = (x[xOff + 3].toLong() and 0xffffffffL) - (y[yOff + 3].toLong() and 0xffffffffL) + (l2 shr 32)
        z[3] = l3.toInt()
        val l4 = (x[xOff + 4].toLong() and 0xffffffffL) - (y[yOff + 4].toLong() and 0xffffffffL) + (l3 shr 32)
        z[4] = l4.toInt()
        val l5 = (x[xOff + 5].toLong() and 0xffffffffL) - (y[yOff + 5].toLong() and 0xffffffffL) + (l4 shr 32)
        z[5] = l5.toInt()
        z[6] = ((x[xOff + 6].toLong() and 0xffffffffL) - (y[yOff + 6].toLong() and 0xffffffffL) + (l5 shr 32)).toInt()
    }

    /**
     * When gf.S allows, hands fz.f a modifier from d.e(w72.J, 1.0f), an fq spacing of 8 with the
     * jj1.X alignment, and a content lambda wrapping oe3(ua1, 1) through fz.b0. Otherwise it calls
     * gf.V. In both cases, the scope from gf.t, if any, stores me3(ua1, i, 1), which captures the
     * caller's i rather than dirty.
     */
    fun SignInContent(ua1: SignInState, gf: gf0, i: Int) {
        gf.c0(-23568267)
        // 4 is set when gf.h(ua1) is true and 2 otherwise, and the caller's i is merged in. For
        // example, i = 0 with gf.h false gives 2, so (dirty and 3) != 2 is false; with gf.h true
        // the value is 4 and the test is true.
        val dirty = (if (gf.h(ua1)) 4 else 2) or i
        if (gf.S(dirty and 1, (dirty and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.d.e(w72.J, 1.0f)
            val alignment = jj1.X
            fz.f(
                modifier,
                fq(8.0f, j1(5, alignment)),
                null,
                null,
                0,
                0,
                fz.b0(942796976, oe3(ua1, 1), gf),
                gf,
                1572918,
                60
            )
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = me3(ua1, i, 1)
        }
    }

    /**
     * Builds a 28-byte magnitude and reads it as a positive number through BigInteger(1, bs), so
     * even a word with its top bit set never yields a negative result.
     */
    fun toBigInteger(x: IntArray): BigInteger {
        val bs = ByteArray(28)
        var i = 0
        while (i < 7) {
            val word = x[i]
            if (word != 0) {
                // Word i goes to d12.G with byte offset (6 - i) * 4, so x[6] starts at byte 0 and
                // x[0] at byte 24. Zero words are skipped because a new ByteArray already holds
                // zeros.
                d12.G(word, bs, (6 - i) shl 2)
            }
            ++i
        }
        return BigInteger(1, bs)
    }

    /**
     * Stores a Boolean state from d12.j0(false) and a callback qi1(showDialog, 27) once each,
     * reusing them while gf.P returns something other than af0.a. That callback and the string
     * "signin.reset" go to ut1.l. While the state holds true, d94.a receives a dismiss callback
     * qi1(showDialog, 28) and lambdas built from ua1 and showDialog.
     */
    fun PasswordResetSection(ua1: SignInState, gf: gf0, i: Int) {
        gf.c0(-463200045)
        val dirty = i or (if (gf.h(ua1)) 4 else 2)
        if (gf.S(dirty and 1, (dirty and 3) != 2)) {
            // Every remembered value here and in the other sign-in functions follows one pattern:
            // gf.P is read, and only when it returns af0.a is a new value built and passed to
            // gf.k0. Changing the order of these reads changes which stored value each one gets.
            var remembered = gf.P()
            val empty = af0.a
            if (remembered === empty) {
                remembered = d12.j0(java.lang.Boolean.FALSE)
                gf.k0(remembered)
            }
            val showDialog = remembered as ja2
            var onReset = gf.P()
            if (onReset === empty) {
                onReset = qi1(showDialog, 27)
                gf.k0(onReset)
            }
            ut1.l(
                onReset as db1,
                androidx.compose.ui.platform.a.a(w72.J, "signin.reset"),
                false,
                null,
                null,
                null,
                k42.i,
                gf,
                805306422,
                508
            )
            // Each branch passes its own key to gf.b0 and ends with gf.p(false). The branch
            // without the dialog still opens and closes its own pair, so both branches pair their
            // calls the same way.
            if (showDialog.value as Boolean) {
                gf.b0(537653914)
                val dialogModifier = AppComponents.sheetModifier
                var onDismiss = gf.P()
                if (onDismiss === empty) {
                    onDismiss = qi1(showDialog, 28)
                    gf.k0(onDismiss)
                }
                d94.a(
                    onDismiss as db1, fz.b0(-453494042, e42(6, ua1, showDialog), gf), dialogModifier,
                    fz.b0(-1076775644, d3(showDialog, 12), gf), k42.l, k42.m, null, 0L, 0L, 0L, 0L, null, gf,
                    1772598, 0, 16272
                )
                gf.p(false)
            } else {
                gf.b0(538227631)
                gf.p(false)
            }
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = me3(ua1, i, 0)
        }
    }

    /**
     * Validates up to four incoming attachments and returns new Attachment objects carrying the
     * decoded size, the zj3.i1 form of the name, the normalized MIME type and the original base64
     * text. An empty list returns w21.J. Every failure throws AttachmentException with a specific
     * AttachmentError, and the list is checked in order, so the first bad entry decides the error.
     */
    @JvmStatic
    fun buildAttachments(list: List<Attachment>): List<*> {
        if (list.isEmpty()) {
            return w21.J
        }
        // Five or more entries fail before any entry is inspected.
        if (list.size > 4) throw AttachmentException(AttachmentError.TOO_MANY_ATTACHMENTS)

        val decoder = Base64.getDecoder()
        val arrayList = ArrayList<Attachment>(list.size)
        var l = 0L
        for (attachment in list) {
            val name = attachment.fileName
            val size = attachment.byteCount
            val content = attachment.dataBase64
            // The name is passed through zj3.i1 before validation. Because isValidFileName rejects
            // any name that zj3.i1 would change, this step must stay first.
            val s = zj3.i1(name).toString()
            val valid = isValidFileName(s)
            val invalid = AttachmentError.INVALID_ATTACHMENT
            if (!valid) throw AttachmentException(invalid)
            val s2 = normalizeMimeType(attachment.mimeType)
            if (!Attachment.allowedTypes.contains(s2)) {
                throw AttachmentException(AttachmentError.UNSUPPORTED_ATTACHMENT_TYPE)
            }
            val fullContent: ByteArray = try {
                // Empty content is accepted without decoding only when the declared size is also
                // 0. Empty content with a non-zero size decodes to zero bytes and then fails the
                // size comparison as invalid. Base64 text that the standard decoder rejects raises
                // IllegalArgumentException, which becomes INVALID_ATTACHMENT.
                if (content.length == 0 && size == 0) {
                    ByteArray(0)
                } else {
                    decoder.decode(content)
                }
            } catch (e: IllegalArgumentException) {
                throw AttachmentException(invalid)
            }
            // 2097152 is 2 * 1024 * 1024 bytes per attachment, the same limit createAttachment
            // applies.
            if (fullContent.size > 2097152) {
                throw AttachmentException(
                    AttachmentError.ATTACHMENT_TOO_LARGE
                )
            }
            // The declared size must match the decoded length exactly; an entry that passes keeps
            // the decoded length as its size.
            if (size != fullContent.size) {
                throw AttachmentException(invalid)
            }
            l += fullContent.size.toLong()
            // The running total may reach 1024 * 4096 = 4194304 bytes. For example, three
            // attachments of 1572864 bytes each reach 4718592 on the third, which throws even
            // though each one alone is under the per-file limit.
            if (l > 1024 * 4096) throw AttachmentException(AttachmentError.ATTACHMENTS_TOTAL_TOO_LARGE)
            arrayList.add(Attachment(fullContent.size, s, s2, content))
        }
        return arrayList
    }

    /**
     * Puts the raw bits of f in the high 32 bits and those of f2 in the low 32; for example,
     * (1.0f, 0.0f) gives 0x3F80000000000000. The mask on f2 stops a negative float's sign
     * extension from overwriting f's half.
     */
    @JvmStatic
    fun packFloats(f: Float, f2: Float): Long {
        val l = java.lang.Float.floatToRawIntBits(f).toLong()
        val l3 = java.lang.Float.floatToRawIntBits(f2).toLong()
        return l shl 32 or (l3 and 0xFFFFFFFFL)
    }

    /**
     * Runs sb under an iw3 built from l and the caller's continuation. A limit of 0 or less
     * returns null at once without running sb. Catching an hw3 whose J is this call's own iw3 also
     * returns null, and an hw3 belonging to any other iw3 is rethrown.
     */
    @JvmStatic
    suspend fun runWithTimeoutOrNull(
        l: Long,
        sb: sb1
    ): Any? {
        if (l <= 0L) {
            return null
        }
        // coroutine is held outside the lambda so the catch block can compare identity with e.J.
        var coroutine: iw3? = null
        try {
            return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val timeoutCoroutine = iw3(l, continuation)
                coroutine = timeoutCoroutine
                val handle = cz3.N(timeoutCoroutine.M.g()).q(timeoutCoroutine.N, timeoutCoroutine, timeoutCoroutine.L)
                fz.N(timeoutCoroutine, true, qx0(handle))
                b02.K(timeoutCoroutine, false, timeoutCoroutine, sb)
            }
        } catch (e: hw3) {
            if (e.J !== coroutine) {
                throw e
            }
            return null
        }
    }

    /**
     * Draws the email and password form. It stores the email text state, a password state xt3 and
     * an l92, then places SignInButton, an email field, a password field, a submit button and an
     * error notice when ub1.error is set. Inputs are disabled while ub1.busy is true, and the
     * sign-in and submit callbacks are rebuilt when ua1, the autofill handle or focusManager
     * changes.
     */
    fun SignInPasswordForm(
        ub1: SignInUiState,
        ua1: SignInState,
        gf: gf0,
        i: Int
    ) {
        gf.c0(137554410)
        // ub1 contributes 4 or 2 and ua1 contributes 32 or 16.
        val dirty = i or (if (gf.h(ub1)) 4 else 2) or (if (gf.h(ua1)) 32 else 16)
        // The mask 0x13 (16 + 2 + 1) equals 18 only when both parameters took the 2 and 16 values
        // and bit 0 of i is clear. For example, i = 0 with gf.h false for both gives 18, so gf.S
        // receives false as its second argument.
        if (gf.S(dirty and 1, (dirty and 0x13) != 18)) {
            val autofill = gf.j(vf0.d) as rt?
            val focusManager = gf.j(vf0.i) as i91
            var remembered = gf.P()
            val empty = af0.a
            if (remembered === empty) {
                remembered = d12.j0("")
                gf.k0(remembered)
            }
            val ja = remembered as ja2
            var rememberedState = gf.P()
            if (rememberedState === empty) {
                rememberedState = xt3()
                gf.k0(rememberedState)
            }
            val passwordState = rememberedState as xt3
            val b = d12.t0(R.string.signin_password_label, gf)
            var rememberedStatus = gf.P()
            if (rememberedStatus === empty) {
                rememberedStatus = l92()
                gf.k0(rememberedStatus)
            }
            val status = rememberedStatus as l92
            val busy = ub1.busy
            val changedHandles = gf.h(autofill) or gf.h(focusManager)
            val enabled = !busy
            val actionBits = dirty and 0x70
            // actionBits == 32 is true when ua1 took the 32 value, either from gf.h or from the
            // caller's i. onSubmit below rebuilds on the same set of conditions, in a different
            // order.
            val changedSignIn = changedHandles or (actionBits == 32 || gf.h(ua1))
            var onSignIn = gf.P()
            if (changedSignIn || onSignIn === empty) {
                onSignIn = s0(ua1, autofill, passwordState, focusManager, 19)
                gf.k0(onSignIn)
            }
            // Forwards ub1's bits of dirty (mask 0xe) with 8 added as SignInButton's i.
            SignInButton(ub1, onSignIn as db1, gf, (dirty and 0xe) or 8)
            val w = w72.J
            val columnModifier = androidx.compose.foundation.layout.d.e(w, 1.0f)
            val measurePolicy = lb0.a(fq(12.0f, cp(1, 0.toByte())), jj1.W, gf, 6)
            val hashCode = gf.T.hashCode()
            val locals = gf.l()
            val materialized = xo1.f0(gf, columnModifier)
            val factory = we0.b
            gf.e0()
            if (gf.S) {
                gf.k(factory)
            } else {
                gf.n0()
            }
            q02.P(measurePolicy, gf, we0.f)
            q02.P(locals, gf, we0.e)
            val setHash = we0.g
            if (gf.S || gf.P() != hashCode) {
                nf3.u(hashCode, gf, hashCode, setHash)
            }
            q02.P(materialized, gf, we0.d)
            val email = ja.value as String
            val emailEnabled = !busy
            val emailShape = u13.a(12.0f)
            val emailKeyboard = cu1(6, 123)
            val emailTagged = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(w, 1.0f), "signin.email")
            var emailSemantics = gf.P()
            if (emailSemantics === empty) {
                emailSemantics = h53(9)
                gf.k0(emailSemantics)
            }
            val emailModifier = z93.a(emailTagged, false, emailSemantics as ob1)
            var onEmailChange = gf.P()
            if (onEmailChange === empty) {
                onEmailChange = wk2(ja, 12)
                gf.k0(onEmailChange)
            }
            ph2.a(
                email, onEmailChange as ob1, emailModifier, emailEnabled, null, k42.h, null, null, false, null,
                emailKeyboard, null, true, 0, 0, emailShape, null, gf, 1572912, 12779520, 6127536
            )
            val keyboardOptions = cu1(7, 121)
            val baseStyle = (gf.j(oz3.a) as mz3).j
            val colorScheme = eb0.a
            // The text color is the q color of the scheme at alpha 1.0, or 0.38 while busy, so the
            // password text dims together with the disabled field.
            val textStyle = kv3.a(
                baseStyle, za0.b(if (!busy) 1.0f else 0.38f, (gf.j(colorScheme) as db0).q), 0L, null, null,
                0L, 0L, null, null, 16777214
            )
            val cursorBrush = bi3((gf.j(colorScheme) as db0).a)
            val passwordTagged = androidx.compose.ui.platform.a.a(
                androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.e(w, 1.0f), 56.0f, 1),
                "signin.password"
            )
            val changedLabel = gf.f(b)
            var passwordSemantics = gf.P()
            if (changedLabel || passwordSemantics === empty) {
                passwordSemantics = rx1(18, b, passwordState)
                gf.k0(passwordSemantics)
            }
            val passwordModifier = z93.a(passwordTagged, false, passwordSemantics as ob1)
            val decorator = ou1(passwordState, enabled, status, b)
            to0.g(
                passwordState, passwordModifier, enabled, textStyle, keyboardOptions, status, cursorBrush, decorator, 0,
                '\u0000', null, gf, 805306374
            )
            // Submission needs the form not to be busy, zj3.Q0 to be false for the email text, and
            // at least one character in the password state's current text.
            val canSubmit = !busy && !zj3.Q0(ja.value as String) && passwordState.b().L.length > 0
            val submitShape = u13.a(10.0f)
            val submitModifier = androidx.compose.ui.platform.a.a(
                androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(w, 1.0f), 48.0f, 0.0f, 2),
                "signin.password.submit"
            )
            val changedSubmit = (actionBits == 32 || gf.h(ua1)) or gf.h(autofill) or gf.h(focusManager)
            var onSubmit = gf.P()
            if (changedSubmit || onSubmit === empty) {
                val submit = e3(ua1, passwordState, ja, autofill, focusManager)
                gf.k0(submit)
                onSubmit = submit
            }
            ut1.k(
                onSubmit as db1, submitModifier, canSubmit, submitShape, null, null, null,
                fz.b0(-1272064766, le3(ub1, 0), gf), gf, 805306416, 496
            )
            // No error still opens and closes a gf.b0 and gf.p(false) pair under its own key. With
            // an error, the message comes from d12.t0(j12.X(error)) and is shown with
            // Severity.ERROR.
            val error = ub1.error
            if (error == null) {
                gf.b0(1444607335)
                gf.p(false)
            } else {
                gf.b0(1444607336)
                val message = d12.t0(j12.X(error), gf)
                var errorSemantics = gf.P()
                if (errorSemantics === empty) {
                    errorSemantics = h53(7)
                    gf.k0(errorSemantics)
                }
                val errorModifier = z93.a(w, false, errorSemantics as ob1)
                AppComponents.banner(message, Severity.ERROR, errorModifier, "signin.password.error", null, gf, 3120, 16)
                gf.p(false)
            }
            gf.p(true)
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = vu(ub1, ua1, i, 1)
        }
    }

    /**
     * Cancels the current autofill session and then clears the password state and calls
     * focusManager's b with 8. The finally block runs the clearing and the focus call even when
     * the cast or cancel() throws; that exception still propagates afterwards.
     */
    fun cancelAutofillAndClear(autofill: rt?, passwordState: xt3, focusManager: i91) {
        try {
            if (autofill != null) {
                ((autofill as cf).a.K as AutofillManager).cancel()
            }
        } finally {
            j12.j(passwordState)
            (focusManager as k91).b(8, true, true)
        }
    }

    /**
     * Passes db, a fixed 56-unit height, the tag "signin.button", a shape of radius 10 and colors
     * from AppComponents.buttonColors to ut1.a. The button is enabled only while ub1.busy is false, and its label
     * lambda is le3(ub1, 1).
     */
    @JvmStatic
    fun SignInButton(
        ub1: SignInUiState,
        db: db1,
        gf: gf0,
        i: Int
    ) {
        gf.c0(109652439)
        // ub1 contributes 4 or 2 and db contributes 32 or 16. The same 0x13 and 18 test as in
        // SignInPasswordForm decides between drawing and gf.V.
        val dirty = (if (gf.h(ub1)) 4 else 2) or i or (if (gf.h(db)) 32 else 16)
        if (gf.S(dirty and 1, (dirty and 0x13) != 18)) {
            val enabled = !ub1.busy
            val colors = AppComponents.buttonColors(gf)
            val shape = u13.a(10.0f)
            // dirty shr 3 and 0xe moves db's 32 or 16 down to 4 or 2; for example, 32 shr 3 = 4.
            // 0x30000030 is then OR-ed in as fixed flags.
            ut1.a(
                db,
                androidx.compose.ui.platform.a.a(
                    androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(w72.J, 1.0f), 56.0f, 0.0f, 2),
                    "signin.button"
                ),
                enabled, shape, colors, null, null, null,
                fz.b0(399880647, le3(ub1, 1), gf), gf, (dirty shr 3 and 0xe) or 0x30000030, 480
            )
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = e42(ub1, db, i, 5)
        }
    }

    /**
     * Hands f02.g a content lambda u1(z, ub1, ua1, g) built through fz.b0, with every other
     * argument left at its default. The restart lambda t1 keeps all four parameters and i.
     */
    fun SignInDialog(
        ub1: SignInUiState,
        ua1: SignInState,
        z: Boolean,
        g: g12,
        gf: gf0,
        i: Int
    ) {
        gf.c0(-1669544561)
        // Each parameter takes its own pair of bits: ub1 4 or 2, ua1 32 or 16, z 256 or 128, and g
        // 2048 or 1024.
        val dirty = i or (if (gf.h(ub1)) 4 else 2) or (if (gf.h(ua1)) 32 else 16) or
            (if (gf.g(z)) 256 else 128) or (if (gf.h(g)) 2048 else 1024)
        // 0x493 is 1171 (1024 + 128 + 16 + 2 + 1), and 1170 is that minus bit 0. The test fails
        // only when all four parameters took their lower value and bit 0 of i is clear.
        if (gf.S(dirty and 1, (dirty and 0x493) != 1170)) {
            f02.g(
                null, null, null, null, null, 0, 0L, 0L, null,
                fz.b0(640653214, u1(z, ub1, ua1, g), gf), gf, 805306368, 511
            )
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = t1(ub1, ua1, z, g, i, 5)
        }
    }

    /**
     * Draws s inside an nl3.a container with CAUTION colors from AppComponents.getStatusColors, the theme's c shape and a
     * one-unit border in theme.g; the content is m50(s, 15).
     */
    @JvmStatic
    fun SignInNotice(
        s: String,
        modifier: z72,
        gf: gf0,
        i: Int
    ) {
        gf.c0(-2012833626)
        // 0x30 is always OR-ed in, so modifier never affects the test. When gf.f(s) is false and i
        // is 0, dirty is 2 or 0x30 = 50, and 50 and 0x13 = 18, so gf.S receives false.
        val dirty = (if (gf.f(s)) 4 else 2) or i or 0x30
        val usedModifier: z72
        if (gf.S(dirty and 1, (dirty and 0x13) != 18)) {
            val theme = gf.j(AppTheme2.colors) as ThemeColors
            val colors = AppComponents.getStatusColors(Severity.CAUTION, gf)
            val containerColor = (colors.first as Color).value
            val contentColor = (colors.second as Color).value
            val shape = (gf.j(jc3.a) as ic3).c
            val border = d94.b(1.0f, theme.g)
            val w = w72.J
            nl3.a(
                androidx.compose.foundation.layout.d.e(w, 1.0f), shape, containerColor, contentColor, 0.0f, 0.0f, border,
                fz.b0(-2075009685, m50(s, 15), gf), gf, 12582912, 48
            )
            // When the body runs, usedModifier is w72.J, and that goes into the restart lambda nd0
            // in place of the passed modifier. When it is skipped, the passed modifier is kept.
            usedModifier = w
        } else {
            gf.V()
            usedModifier = modifier
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = nd0(s, usedModifier, i, 2)
        }
    }

    /**
     * Shows one of two states based on ub1.pending, followed by a cancel control bound to
     * ua1.cancelSignIn. With no pending request, it shows a progress indicator and the contacting
     * text. With one, it shows the approval text, a bordered container for the request, a waiting
     * row, an optional no-browser notice and a reopen control bound to ua1.reopenSignInPage.
     */
    fun SignInPendingContent(
        ub1: SignInUiState,
        ua1: SignInState,
        gf: gf0,
        i: Int
    ) {
        gf.c0(1080936220)
        val dirty = i or (if (gf.h(ub1)) 4 else 2) or (if (gf.h(ua1)) 32 else 16)
        if (gf.S(dirty and 1, (dirty and 0x13) != 18)) {
            val pending = ub1.pending
            val w = w72.J
            val empty = af0.a
            // The two branches use different gf.b0 keys and both end with gf.p(false), so the
            // structure stays paired whichever branch runs.
            if (pending == null) {
                gf.b0(-1493740252)
                gr2.a(0.0f, 0, 0, 31, 0L, 0L, gf, null)
                val text = d12.t0(R.string.signin_contacting, gf)
                val style = (gf.j(oz3.a) as mz3).j
                pu3.b(
                    text, androidx.compose.ui.platform.a.a(w, "signin.contacting"), 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, style, gf, 48, 0, 65532
                )
                gf.p(false)
            } else {
                gf.b0(-1493483417)
                val theme = gf.j(AppTheme2.colors) as ThemeColors
                val text = d12.t0(R.string.signin_approve, gf)
                val typography = oz3.a
                val style = (gf.j(typography) as mz3).h
                pu3.b(text, null, 0L, 0L, null, null, 0L, lp3(3), 0L, 0, false, 0, 0, style, gf, 0, 0, 65022)
                val containerColor = theme.A
                val shape = (gf.j(jc3.a) as ic3).d
                val border = d94.b(1.0f, theme.D)
                nl3.a(
                    androidx.compose.foundation.layout.d.e(w, 1.0f), shape, containerColor, 0L, 0.0f, 0.0f, border,
                    fz.b0(24902555, ne3(pending, 2), gf), gf, 12582918, 56
                )
                val alignment = jj1.U
                val measurePolicy = b23.a(fq(12.0f, cp(1, 0.toByte())), alignment, gf, 54)
                val hashCode = gf.T.hashCode()
                val locals = gf.l()
                val materialized = xo1.f0(gf, w)
                val factory = we0.b
                gf.e0()
                if (gf.S) {
                    gf.k(factory)
                } else {
                    gf.n0()
                }
                q02.P(measurePolicy, gf, we0.f)
                q02.P(locals, gf, we0.e)
                val setHash = we0.g
                if (gf.S || gf.P() != hashCode) {
                    nf3.u(hashCode, gf, hashCode, setHash)
                }
                q02.P(materialized, gf, we0.d)
                gr2.a(2.0f, 0, 390, 26, 0L, 0L, gf, androidx.compose.foundation.layout.d.m(w, 20.0f))
                val waiting = d12.t0(R.string.signin_waiting, gf)
                val waitingStyle = (gf.j(typography) as mz3).k
                pu3.b(
                    waiting, androidx.compose.ui.platform.a.a(w, "signin.waiting"), 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, waitingStyle, gf, 48, 0, 65532
                )
                gf.p(true)
                // The notice argument is the pending URL rebuilt from its scheme, authority and
                // path only, through the five-argument java.net.URI constructor with null query
                // and fragment. A URL that this constructor rejects throws URISyntaxException
                // here.
                if (ub1.browserUnavailable) {
                    gf.b0(-1491849686)
                    val args = arrayOfNulls<Any>(1)
                    val url = pending.url
                    // Shown without query and fragment.
                    args[0] = URI(url.scheme, url.authority, url.path, null, null).toString()
                    AppComponents.banner(
                        d12.u0(R.string.signin_no_browser, args, gf), Severity.CAUTION, null, "signin.nobrowser", null,
                        gf, 3120, 20
                    )
                    gf.p(false)
                } else {
                    gf.b0(-1491699770)
                    gf.p(false)
                }
                // The reopen reference is rebuilt only when ua1 changes by gf.h or took the 32
                // value in dirty; otherwise the stored bl2 is reused. The cancel reference below
                // follows the same rule.
                val changedReopen = (dirty and 0x70) == 32 || gf.h(ua1)
                var onReopen = gf.P()
                if (changedReopen || onReopen === empty) {
                    val reference = bl2(0, ua1, SignInState::class.java, "reopenSignInPage", "reopenSignInPage()V", 0, 6)
                    gf.k0(reference)
                    onReopen = reference
                }
                ut1.k(
                    onReopen as db1,
                    androidx.compose.ui.platform.a.a(
                        androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(w, 1.0f), 48.0f, 0.0f, 2),
                        "signin.reopen"
                    ),
                    false, null, null, null, null, k42.n, gf, 805306416, 508
                )
                gf.p(false)
            }
            val changedCancel = (dirty and 0x70) == 32 || gf.h(ua1)
            var onCancel = gf.P()
            if (changedCancel || onCancel === empty) {
                onCancel = bl2(0, ua1, SignInState::class.java, "cancelSignIn", "cancelSignIn()V", 0, 7)
                gf.k0(onCancel)
            }
            ut1.l(
                onCancel as db1,
                androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(w, 48.0f, 0.0f, 2), "signin.cancel"),
                false, null, null, null, k42.o, gf, 805306416, 508
            )
        } else {
            gf.V()
        }
        val scope = gf.t()
        if (scope != null) {
            scope.d = vu(ub1, ua1, i, 2)
        }
    }

    // z = x + y; returns the carry.
    fun addWide(x: IntArray, y: IntArray, z: IntArray): Int {
        // Each word is read before z's word is written, so z may be the same array as x or y. The
        // returned carry is 0 or 1.
        val l = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL)
        z[0] = l.toInt()
        val l1 = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (l ushr 32)
        z[1] = l1.toInt()
        val l2 = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (l1 ushr 32)
        z[2] = l2.toInt()
        val l3 = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (l2 ushr 32)
        z[3] = l3.toInt()
        val l4 = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (l3 ushr 32)
        z[4] = l4.toInt()
        val l5 = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (l4 ushr 32)
        z[5] = l5.toInt()
        val l6 = (x[6].toLong() and 0xffffffffL) + (y[6].toLong() and 0xffffffffL) + (l5 ushr 32)
        z[6] = l6.toInt()
        // The carry out of word 6 is returned rather than stored, so a caller that needs 225 bits
        // must keep it.
        return (l6 ushr 32).toInt()
    }

    // z = x + y + z; returns the carry.
    fun addWideThree(
        x: IntArray,
        y: IntArray,
        z: IntArray
    ): Int {
        // Every word of z is read before it is overwritten. Three 32-bit words plus an incoming
        // carry of up to 2 stay below 3 * 2^32, so the returned carry is at most 2.
        val l = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL) + (z[0].toLong() and 0xffffffffL)
        z[0] = l.toInt()
        val l1 = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (z[1].toLong() and 0xffffffffL) + (l ushr 32)
        z[1] = l1.toInt()
        val l2 = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (z[2].toLong() and 0xffffffffL) + (l1 ushr 32)
        z[2] = l2.toInt()
        val l3 = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (z[3].toLong() and 0xffffffffL) + (l2 ushr 32)
        z[3] = l3.toInt()
        val l4 = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (z[4].toLong() and 0xffffffffL) + (l3 ushr 32)
        z[4] = l4.toInt()
        val l5 = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (z[5].toLong() and 0xffffffffL) + (l4 ushr 32)
        z[5] = l5.toInt()
        val l6 = (x[6].toLong() and 0xffffffffL) + (y[6].toLong() and 0xffffffffL) + (z[6].toLong() and 0xffffffffL) + (l5 ushr 32)
        z[6] = l6.toInt()
        return (l6 ushr 32).toInt()
    }

    // Adds x (from xOff) and the carry-in to z (from zOff) in place; returns the carry.
    fun multiplyAddShort(
        xOff: Int,
        x: IntArray,
        zOff: Int,
        z: IntArray,
        carryIn: Int
    ): Int {
        // carryIn is read as unsigned, so -1 counts as 0xFFFFFFFF. In the first word three values
        // of up to 2^32 - 1 can carry 2, and that can reach the end, so the returned carry is at
        // most 2. z needs at least zOff + 7 words and x at least xOff + 7.
        val l = (x[xOff].toLong() and 0xffffffffL) + (z[zOff].toLong() and 0xffffffffL) + (carryIn.toLong() and 0xffffffffL)
        z[zOff] = l.toInt()
        val l2 = (x[xOff + 1].toLong() and 0xffffffffL) + (z[zOff + 1].toLong() and 0xffffffffL) + (l ushr 32)
        z[zOff + 1] = l2.toInt()
        val l4 = (x[xOff + 2].toLong() and 0xffffffffL) + (z[zOff + 2].toLong() and 0xffffffffL) + (l2 ushr 32)
        z[zOff + 2] = l4.toInt()
        val l6 = (x[xOff + 3].toLong() and 0xffffffffL) + (z[zOff + 3].toLong() and 0xffffffffL) + (l4 ushr 32)
        z[zOff + 3] = l6.toInt()
        val l8 = (x[xOff + 4].toLong() and 0xffffffffL) + (z[zOff + 4].toLong() and 0xffffffffL) + (l6 ushr 32)
        z[zOff + 4] = l8.toInt()
        val l10 = (x[xOff + 5].toLong() and 0xffffffffL) + (z[zOff + 5].toLong() and 0xffffffffL) + (l8 ushr 32)
        z[zOff + 5] = l10.toInt()
        val l12 = (x[xOff + 6].toLong() and 0xffffffffL) + (z[zOff + 6].toLong() and 0xffffffffL) + (l10 ushr 32)
        z[zOff + 6] = l12.toInt()
        return (l12 ushr 32).toInt()
    }

    // Adds words 7..13 of x to words 14..20 of zz, storing the sum in both; returns the carry.
    fun addHighHalf(x: IntArray, zz: IntArray): Int {
        // x needs at least 14 words and zz at least 21. Each sum is written to x and then copied
        // into zz, so both end with the same seven words, and the returned carry out of the top
        // word is 0 or 1.
        val l = (x[7].toLong() and 0xffffffffL) + (zz[14].toLong() and 0xffffffffL)
        x[7] = l.toInt()
        zz[14] = x[7]
        val l1 = (x[8].toLong() and 0xffffffffL) + (zz[15].toLong() and 0xffffffffL) + (l ushr 32)
        x[8] = l1.toInt()
        zz[15] = x[8]
        val l2 = (x[9].toLong() and 0xffffffffL) + (zz[16].toLong() and 0xffffffffL) + (l1 ushr 32)
        x[9] = l2.toInt()
        zz[16] = x[9]
        val l3 = (x[10].toLong() and 0xffffffffL) + (zz[17].toLong() and 0xffffffffL) + (l2 ushr 32)
        x[10] = l3.toInt()
        zz[17] = x[10]
        val l4 = (x[11].toLong() and 0xffffffffL) + (zz[18].toLong() and 0xffffffffL) + (l3 ushr 32)
        x[11] = l4.toInt()
        zz[18] = x[11]
        val l5 = (x[12].toLong() and 0xffffffffL) + (zz[19].toLong() and 0xffffffffL) + (l4 ushr 32)
        x[12] = l5.toInt()
        zz[19] = x[12]
        val l6 = (x[13].toLong() and 0xffffffffL) + (zz[20].toLong() and 0xffffffffL) + (l5 ushr 32)
        x[13] = l6.toInt()
        zz[20] = x[13]
        return (l6 ushr 32).toInt()
    }

    /**
     * Follows za.h(0) while za.c() differs from bb3.b and za.f() is true, and returns the first za
     * that fails either test. cb is passed along unchanged. Each step adds a stack frame, so the
     * recursion depth equals the chain length.
     */
    fun unwrapUntilStable(za: za3, cb: cb3): za3 {
        return if (za.c() != bb3.b && za.f()) unwrapUntilStable(
            za.h(0),
            cb
        ) else za
    }

    /**
     * Copies the seven words of x into zz[offset] through zz[offset + 6]; zz must have at least
     * offset + 7 words.
     */
    fun copyToOffset(offset: Int, x: IntArray, zz: IntArray) {
        for (i in 0..6) {
            zz[offset + i] = x[i]
        }
    }

    /**
     * Copies words 0 to 6 of x into z; any extra words in z are left as they were.
     */
    fun copyWide(x: IntArray, z: IntArray) {
        for (i in 0..6) {
            z[i] = x[i]
        }
    }

    /**
     * The checked tag is "TRuntime." followed by tag, at DEBUG level, and String.format runs only
     * when that level is loggable.
     */
    fun logFormatted(tag: String, message: String, arg: Any?) {
        if (Log.isLoggable(
                "TRuntime.$tag",
                Log.DEBUG
            )
        ) {
            Log.d("TRuntime.$tag", String.format(message, arg))
        }
    }

    // Subtracts the smaller of the high half of x and y from the larger into z; true if x's half was larger or equal.
    fun conditionalSwap(x: IntArray, y: IntArray, z: IntArray): Boolean {
        // z receives the absolute difference between x's high half and y, and the result tells
        // which one was subtracted from the other.
        var needSwap = true

        // Words 13 down to 7 of x are compared with words 6 down to 0 of y, with the sign bit
        // flipped so that signed comparison follows unsigned order. Equal halves leave needSwap
        // true, so the subtraction is x's high half minus y, which gives zero.
        for (i in 6 downTo 0) {
            val a = x[7 + i] xor Int.MIN_VALUE
            val b = y[i] xor Int.MIN_VALUE
            if (a < b) {
                needSwap = false
                break
            } else if (a > b) {
                break
            }
        }
        if (needSwap) {
            subtractSlice(x, 7, y, 0, z)
        } else {
            subtractSlice(y, 0, x, 7, z)
        }
        return needSwap
    }

    /**
     * Logs e at ERROR under "TRuntime." followed by tag, but only when Log.isLoggable allows ERROR
     * for that combined tag.
     */
    fun logError(tag: String, message: String, e: Exception) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, e)
        }
    }

    /**
     * True only when all seven words match; the scan starts at word 6 and returns at the first
     * difference.
     */
    fun equalsWide(x: IntArray, y: IntArray): Boolean {
        for (i in 6 downTo 0) {
            if (x[i] != y[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Converts a non-negative value of at most 224 bits into seven words with the least
     * significant first. A negative value, or one needing more bits, calls vz2.a() and returns
     * null.
     */
    fun BigInteger.toIntArray(): IntArray? {
        if (this.signum() < 0 || this.bitLength() > 224) {
            vz2.a()
            return null
        } else {
            val result = IntArray(7)
            var x = this

            for (i in 0..6) {
                // toInt keeps the low 32 bits as a signed Int. For example, 2^32 + 5 gives the
                // words 5, 1 and then zeros, and a low word of 0xFFFFFFFF is stored as -1.
                result[i] = x.toInt()
                x = x.shiftRight(32)
            }
            return result
        }
    }

    /**
     * Builds an Attachment from raw bytes, a source uri and a MIME type, throwing
     * AttachmentException for an unsupported type or more than 2097152 bytes. The file name is
     * taken from uri and cleaned, and it falls back to "attachment" plus an extension for the type
     * when nothing valid is left. The bytes are stored as standard base64 text together with their
     * length.
     */
    @Throws(
        IOException::class,
        AttachmentException::class
    )
    @JvmStatic
    fun createAttachment(
        bytes: ByteArray,
        uri: String,
        s2: String
    ): Attachment {
        // The type and size are checked before the name is touched, so an unsupported or oversized
        // file fails with those errors whatever its name.
        val mimeType2 = normalizeMimeType(s2)
        if (!Attachment.allowedTypes.contains(mimeType2)) {
            throw AttachmentException(AttachmentError.UNSUPPORTED_ATTACHMENT_TYPE)
        }
        if (bytes.size > 2097152) {
            throw AttachmentException(AttachmentError.ATTACHMENT_TOO_LARGE)
        }
        // Holds only '.', so the search below finds the first character that is not a dot.
        val INVALID_CHARS = charArrayOf('.')
        var sanitizedFileName = uri
        sanitizedFileName = zj3.f1(sanitizedFileName, '/', sanitizedFileName)
        sanitizedFileName = zj3.f1(sanitizedFileName, '\\', sanitizedFileName)
        sanitizedFileName = gk3.B0(sanitizedFileName, "..", "_")
        // Drops every control character below a space, along with '/', '\\' and DEL (0x7F).
        sanitizedFileName = sanitizedFileName.filter { it >= ' ' && it != '/' && it != '\\' && it != '\u007F' }
        sanitizedFileName = zj3.i1(sanitizedFileName).toString()
        val limit = 128
        // Leading dots are dropped.
        val atIndex = sanitizedFileName.indexOfFirst { ch ->
            !INVALID_CHARS.any { invalidChar -> invalidChar == ch }
        }
        // A name that reaches this point as ".hidden" becomes "hidden", and one made only of dots
        // becomes empty, which leads to the fallback below.
        val lastFileNameWithoutExtension = if (atIndex >= 0) {
            sanitizedFileName.subSequence(atIndex, sanitizedFileName.length)
        } else {
            ""
        }
        // zj3.h1 is given the limit of 128, then zj3.i1 is applied, matching the form that
        // isValidFileName requires.
        var sanitized = zj3.i1(
            zj3.h1(lastFileNameWithoutExtension.toString(), limit)
        ).toString()
        val validName =
            sanitized.isNotEmpty() && isValidFileName(sanitized)
        // An empty result or one that fails isValidFileName is replaced by a name built from the
        // type. For example, image/png gives "attachment.png", and a type outside the list gives
        // just "attachment".
        if (!validName) {
            val extension =
                when (normalizeMimeType(mimeType2)) {
                    "image/jpeg" -> ".jpg"
                    "image/png" -> ".png"
                    "image/gif" -> ".gif"
                    "image/webp" -> ".webp"
                    "application/pdf" -> ".pdf"
                    "text/plain" -> ".txt"
                    "text/markdown" -> ".md"
                    "text/csv" -> ".csv"
                    "application/json" -> ".json"
                    else -> ""
                }
            sanitized = "attachment$extension"
        }

        // The Attachment records bytes.size as its size, so it agrees with the decoded length that
        // buildAttachments checks.
        val contentBase64 = Base64.getEncoder().encodeToString(
            bytes
        )
        return Attachment(bytes.size, sanitized, mimeType2, contentBase64)
    }

    /**
     * Walks from this view up through q02.z, returning the first tag stored under
     * R.id.view_tree_view_model_store_owner that is an ad0. The walk stops with null when a parent
     * isn't a View, which includes reaching the root.
     */
    fun View.findViewModelStoreOwner(): ad0? {
        var it: View? = this
        while (it != null) {
            val owner: ad0? =
                it.getTag(R.id.view_tree_view_model_store_owner) as? ad0
            if (owner != null) {
                return owner
            }
            val parent: ViewParent? = q02.z(it)
            it = if (parent is View) parent else null
        }
        return null
    }

    /**
     * Returns 1 for an odd 224-bit value and 0 for an even one; only the lowest bit of word 0
     * decides.
     */
    fun isOdd(x: IntArray): Int {
        return x[0] and 1
    }

    /**
     * Looks ka up through x.J.g and returns that value, or null when the lookup gives null.
     */
    fun getConfigValue(x: x93, ka: ka3): Any? {
        val value = x.J.g(ka)
        return if (value == null) null else value
    }

    /**
     * Uses the application context when there is one, falling back to this context, and opens a
     * fixed-name SharedPreferences file with mode 0 (Context.MODE_PRIVATE). Any other code that
     * opens the same name reads and writes the same file.
     */
    fun Context.getMessagingPreferences(): SharedPreferences {
        val context = this.applicationContext ?: this
        return context.getSharedPreferences("com.google.firebase.messaging", 0)
    }

    // The names that other screens call the sign-in functions by.
    @JvmStatic
    fun noticeText(s: String, modifier: z72?, gf: Composer, i: Int) = SignInNotice(s, modifier ?: w72.J, gf as gf0, i)

    @JvmStatic
    fun primaryAction(ub1: SignInUiState, db: Supplier2, gf: Composer, i: Int) = SignInButton(ub1, db as db1, gf as gf0, i)

    @JvmStatic
    fun secondaryActions(ua1: SignInState, gf: Composer, i: Int) = PasswordResetSection(ua1, gf as gf0, i)

    @JvmStatic
    fun fallbackActions(ub1: SignInUiState, ua1: SignInState, gf: Composer, i: Int) = SignInPasswordForm(ub1, ua1, gf as gf0, i)

    @JvmStatic
    fun sessionFooter(ua1: SignInState, gf: Composer, i: Int) = SignInContent(ua1, gf as gf0, i)

    @JvmStatic
    fun SecurityCard(ua1: SignInState, gf: Composer, i: Int) = SignInContent(ua1, gf as gf0, i)

    @JvmStatic
    fun pendingContent(ub1: SignInUiState, ua1: SignInState, gf: Composer, i: Int) = SignInPendingContent(ub1, ua1, gf as gf0, i)

    @JvmStatic
    fun painterResource(i: Int, gf: Composer): ti2? = loadPainterResource(i, gf as gf0)

    @JvmStatic
    fun cancelAutofill(autofill: SpeechCallbacks?, passwordState: SpeechSession, focusManager: ErrorCallback) =
        cancelAutofillAndClear(autofill as rt?, passwordState as xt3, focusManager as i91)
}
