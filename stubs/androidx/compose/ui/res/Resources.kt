/*
 * Stand-in for Compose UI's stringResource: the string in the composition's resources
 * (LocalResources), formatted with the arguments given.
 */
package androidx.compose.ui.res

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.AndroidLocals

@Composable
fun stringResource(id: Int): String =
    (currentComposer.consume(AndroidLocals.LocalResources) as Resources).getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any?): String =
    (currentComposer.consume(AndroidLocals.LocalResources) as Resources).getString(id, *formatArgs)
