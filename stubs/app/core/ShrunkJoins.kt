/*
 * Members that Kotlin files read on Java stand-ins by their shrunk names: an AnnotatedString's
 * text (K) and annotations (J; the stand-in keeps styles only, so none), and a Measurable's parent
 * data (j).
 */
package app.core

val xm.K: String
    get() = text

val xm.J: List<wm>?
    get() = null

fun u42.j(): Any? = parentData
