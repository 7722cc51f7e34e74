/*
 * The kind of widget a text classification session is opened for: SuspendTask stage 6 maps
 * EDIT_TEXT to the platform's "edittext" widget type and TEXT_VIEW to "textview".
 */
package app.core

enum class TextWidgetType : ClassifierSettings { EDIT_TEXT, TEXT_VIEW }
