/*
 * Stand-in for Compose UI's IntrinsicMeasurable under the names the merged measure lambdas call.
 */
package app.core;

public interface IntrinsicSource {
    int minWidth(int height);

    int maxWidth(int height);

    int minHeight(int width);

    int maxHeight(int width);
}
