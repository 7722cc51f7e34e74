/*
 * Decides whether a WebView feature is available by running the base class check first and then
 * the check chosen by featureType. Type 0 also needs the current WebView package's long version
 * code to be at least 636700000. Type 1 needs the MULTI_PROCESS flag and reads the multi-process
 * state from the provider statics. Any other type needs the MULTI_PROFILE flag.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import java.util.WeakHashMap;

public final class WebViewFeature extends FeatureBase {
    public final int featureType;

    public WebViewFeature(String name, int featureType, String value) {
        // The base class always receives 2 as its middle argument here.
        super(name, 2, value);
        this.featureType = featureType;
    }

    @Override
    public final boolean isSupported() {
        int type = this.featureType;
        boolean z = false;
        switch (type) {
            case 0:
                if (super.isSupported()) {
                    WeakHashMap weakHashMap = WebViewHelper.cache;
                    PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
                    // A null current package counts as unsupported.
                    if (currentWebViewPackage != null && currentWebViewPackage.getLongVersionCode() >= 636700000L) {
                        z = true;
                    }
                }
                return z;
            case 1:
                if (super.isSupported() && FeatureSupport.isEnabled("MULTI_PROCESS")) {
                    WeakHashMap weakHashMap = WebViewHelper.cache;
                    if (FeatureSupport.multiProcessFeature.isSupported()) {
                        z = WebViewProviderHolder.factory.getStatics().isMultiProcessEnabled();
                    } else {
                        ThrowHelper.unsupportedOperation("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                }
                return z;
            default:
                return FeatureSupport.isEnabled("MULTI_PROFILE") ? super.isSupported() : false;
        }
    }
}
