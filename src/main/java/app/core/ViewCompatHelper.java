/*
 * Wraps platform view APIs whose availability depends on the OS release. These cover edge-effect
 * creation and pull distance, translation requests and responses for virtual semantics nodes, and
 * a notification action flag. The EdgeEffect helpers try the newer call first and fall back when
 * it throws. Both translation methods take the same lookup path: host.nodesById() keyed by an int
 * virtual id, then NodeEntry.node and its config entries. sendTranslationRequests emits one
 * request per node that has text, and applyTranslationResponses feeds the returned text back
 * through each node's showTranslation action.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

public abstract class ViewCompatHelper {
    /**
     * Tries the EdgeEffect(Context, AttributeSet) constructor with a null attribute set. Any
     * Throwable, such as that constructor being absent on an older platform, falls back to the
     * one-argument constructor.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable th) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Responses are keyed by virtual node id, and each long key is narrowed to int to find the
     * node. Entries with no response, no text, no node, no showTranslation action or no Transform
     * are skipped without error.
     */
    public static void applyTranslationResponses(TranslationHost host, LongSparseArray longSparseArray) {
        CharSequence text;
        int size = longSparseArray.size();
        for (int i = 0; i < size; i++) {
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(longSparseArray.keyAt(i));
            TranslationResponseValue responseValue = viewTranslationResponse != null ? ViewTranslationCompat.getResponseValue(viewTranslationResponse) : null;
            if (responseValue != null && (text = responseValue.getText()) != null) {
                NodeEntry entry = (NodeEntry) host.nodesById().get((int) longSparseArray.keyAt(i));
                if (entry != null) {
                    jv1 node = entry.node;
                    if (node != null) {
                        SemanticsAction semanticsAction = (SemanticsAction) node.w().entries.get(SemanticsActionKeys.showTranslation);
                        if (semanticsAction != null) {
                            Transform transform = (Transform) semanticsAction.action;
                            if (transform != null) {
                                // The translated text reaches the node's action as a string
                                // wrapped in DensityScale; the Boolean the action returns does not
                                // affect the loop.
                                Boolean bl = (Boolean) transform.transform(new DensityScale(text.toString()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 whenever getDistance throws, for example where the platform lacks it.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    /**
     * Builds one ViewTranslationRequest for each id that resolves to a node carrying a text list.
     * The request is keyed by the host view's autofill id plus node.id. Ids with no entry, no node
     * or no text send nothing to the consumer.
     */
    public static void sendTranslationRequests(TranslationHost host, long[] virtualIds, Consumer consumer) {
        List list;
        for (long virtualId : virtualIds) {
            NodeEntry entry = (NodeEntry) host.nodesById().get((int) virtualId);
            if (entry != null) {
                jv1 node = entry.node;
                if (node != null) {
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(host.view.getAutofillId(), node.K);
                    list = (List) node.w().entries.get(SemanticsPropertyKeys.text);
                    if (list != null) {
                        // Every text entry of the node is joined with newlines into a single
                        // "android:text" value.
                        builder.setValue("android:text", TranslationRequestValue.forText(new DensityScale(TextJoiner.join(list, "\n", null, 62))));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * On fallback, the older onPull still applies the pull, but 0 is reported because that call
     * returns nothing.
     */
    public static float onPullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable th) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
