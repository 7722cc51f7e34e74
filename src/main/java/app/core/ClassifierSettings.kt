/*
 * The settings a TextClassificationHelper is made with; the helper reads none of them yet.
 */
package app.core

interface ClassifierSettings
