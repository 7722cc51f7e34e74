package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] back to zero with its default spec. */
fun resetToZero(animatable: Animatable<Float, AnimationVector1D>): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(0f)
}
