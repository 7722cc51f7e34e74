/*
 * The languages the device is set to, most preferred first, as language tags; the language
 * setting starts from the first of them that the app supports.
 */
package app.core;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;

public final class ConversationSource implements Supplier2 {
    public final Object call() {
        LocaleList locales = LocaleList.getDefault();
        List<String> tags = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            tags.add(locales.get(i).toLanguageTag());
        }
        return tags;
    }

    public final Object invoke() {
        return call();
    }

    public final Object run() {
        return call();
    }
}
