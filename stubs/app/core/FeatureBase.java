/*
 * Stands in for the WebView support library's API feature as bundled into app.core: a feature
 * under its public name and the name the WebView provider lists it by. The framework offers none
 * of these, so a feature is supported when the provider lists it.
 */
package app.core;

import java.util.Arrays;

public class FeatureBase {
    public final String name;
    public final int kind;
    public final String internalName;

    public FeatureBase(String name, int kind, String internalName) {
        this.name = name;
        this.kind = kind;
        this.internalName = internalName;
    }

    public boolean isSupported() {
        return Arrays.asList(WebViewProviderHolder.factory.getSupportedFeatures2()).contains(internalName);
    }
}
