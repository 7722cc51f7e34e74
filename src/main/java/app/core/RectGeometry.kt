/*
 * Point-in-rectangle test for Kotlin callers: left and top edges inside, right and bottom outside.
 */
package app.core

import androidx.compose.ui.geometry.Offset

fun rectContainsPoint(point: Offset, bounds: RectBounds): Boolean =
    point.x >= bounds.left && point.x < bounds.right && point.y >= bounds.top && point.y < bounds.bottom
