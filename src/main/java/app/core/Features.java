/*
 * Static helpers that the team code shares: small read-only sets, and the parser of team invite
 * links ("torderel-team:" followed by the base64url JSON of the invite).
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class Features {
    private static final String INVITE_PREFIX = "torderel-team:";
    private static final List<String> INVITE_KEYS = Arrays.asList("v", "relay", "team", "name", "inviteId", "secret", "role", "inviter", "expiresAt");

    private Features() {
    }

    public static Set setOf(Object... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    public static Set singleton(Object element) {
        return Collections.singleton(element);
    }

    /** The extra team.created field names that an execution protocol adds. */
    public static Set forProtocol(String field) {
        return Collections.singleton(field);
    }

    /**
     * Parses an invite link, or gives null when the text is not one: a wrong prefix, text that is
     * not canonical base64url or JSON, a missing or extra field, a version other than 1 or 2, or
     * an authority id present under version 1 or missing under version 2.
     */
    public static InviteLink lookup(String link) {
        try {
            if (!link.startsWith(INVITE_PREFIX)) {
                return null;
            }
            byte[] bytes = TeamKeyCodec.base64UrlDecode(link.substring(INVITE_PREFIX.length()));
            JsonElement element = Json.Default.parseToJsonElement(new String(bytes, StandardCharsets.UTF_8));
            if (!(element instanceof JsonObject)) {
                return null;
            }
            JsonObject json = (JsonObject) element;
            long version = JsonFields.requireLong("v", json);
            if (version != 1L && version != 2L) {
                return null;
            }
            JsonFields.checkKeys(json, version == 2L ? concat(INVITE_KEYS, "executionAuthorityId") : INVITE_KEYS, Collections.emptyList());
            JsonElement inviterElement = json.get("inviter");
            if (!(inviterElement instanceof JsonObject)) {
                return null;
            }
            JsonObject inviter = (JsonObject) inviterElement;
            JsonFields.checkKeys(inviter, Arrays.asList("deviceId", "signKey", "boxKey"), Collections.emptyList());
            DeviceKeys keys = new DeviceKeys(JsonFields.requireString("deviceId", inviter), JsonFields.requireString("signKey", inviter), JsonFields.requireString("boxKey", inviter));
            if (TeamKeyCodec.base64UrlDecode(JsonFields.requireString("secret", json)).length != 32
                    || TeamKeyCodec.base64UrlDecode(JsonFields.requireString("inviteId", json)).length != 16) {
                return null;
            }
            return new InviteLink((int) version, JsonFields.requireString("relay", json), JsonFields.requireString("team", json),
                    JsonFields.requireString("name", json), JsonFields.requireString("inviteId", json), JsonFields.requireString("secret", json),
                    JsonFields.requireString("role", json), keys, JsonFields.requireLong("expiresAt", json),
                    version == 2L ? JsonFields.requireString("executionAuthorityId", json) : null);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static InviteLink parseInvite(String link) {
        return lookup(link);
    }

    private static List<String> concat(List<String> list, String extra) {
        List<String> result = new java.util.ArrayList<>(list);
        result.add(extra);
        return result;
    }

    /** The origin (scheme://host[:port]) of a URL, as the one-element set a web message listener accepts. */
    public static Set originsOf(String url) {
        java.net.URI uri = java.net.URI.create(url);
        return singleton(uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : ""));
    }

    /** Not blank and at most max characters long. */
    public static boolean hasValidLength(String value, int max) {
        return !value.trim().isEmpty() && value.length() <= max;
    }

    /** A screen column's window-insets padding (the keyboard's and the system bars'). */
    public static Modifier applyInsets(Modifier modifier) {
        return WindowInsetsModifiers.insetsPadding(modifier);
    }

    /**
     * A list row (material's ListItem): the leading content, if any, beside the headline with the
     * supporting content under it, filling the width with 16 dp of side padding.
     */
    public static void listItem(Object headline, z72 modifier, Object supporting, Object leading, Composer composer, int changed) {
        z72 row = androidx.compose.foundation.layout.c.j(
                androidx.compose.foundation.layout.d.e(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0f), 16.0f, 8.0f);
        ScreenKit.row(composer, row, 16.0f, () -> {
            if (leading != null) {
                ((kotlin.jvm.functions.Function2) leading).invoke(composer, 0);
            }
            ScreenKit.column(composer, null, 2.0f, () -> {
                ((kotlin.jvm.functions.Function2) headline).invoke(composer, 0);
                if (supporting != null) {
                    ((kotlin.jvm.functions.Function2) supporting).invoke(composer, 0);
                }
            });
        });
    }

    /** A text style with its unset values resolved for a layout direction (Compose's resolveDefaults). */
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection layoutDirection) {
        return TextStyles.resolve(style, layoutDirection);
    }

    /** Material's ProvideContentColorTextStyle: content runs with the given content colour and the token's text style merged over the current one. */
    public static void provideStyle(long color, TypographyToken token, Object content, Composer composer, int changed) {
        TextStyle style = ((TextStyle) composer.consume(TextFieldInternals.localStyle)).d(StateFlowSelectorsKt.selectFlow(token, composer));
        CompositionLocals.provide(new ProvidedLocal[]{mi0.a.provides(new za0(color)), TextFieldInternals.localStyle.a(style)}, content, composer, changed);
    }

    public static TextStyle resolveStyle(TextStyle style, LayoutDirection layoutDirection) {
        return resolveDefaults(style, layoutDirection);
    }
}
