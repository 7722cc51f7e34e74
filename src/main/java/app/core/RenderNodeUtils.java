/*
 * Releases a RenderNode's recorded display list through a static helper.
 */
package app.core;

import android.view.RenderNode;

public abstract class RenderNodeUtils {

   public static void discardRenderNode(RenderNode node) {
      node.discardDisplayList();
   }
}
