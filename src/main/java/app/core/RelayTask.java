/*
 * Bundles five unrelated operations behind one Transform and picks one by mode. The six
 * constructor slots and the transform input take a different type in each mode, so a caller must
 * pair each mode with matching arguments or a cast fails with ClassCastException. Mode 0 streams
 * an input into a chunk handler, mode 1 places layout children, mode 2 builds a WebView with a
 * message bridge, and mode 3 launches a registration coroutine. Mode 4 validates a relay grant
 * read from JSON, and any other mode seals handshakes for two device IDs into a JSON builder.
 */
package app.core;

import kotlin.jvm.internal.Ref.IntRef;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.coroutines.CoroutineScope;

public final class RelayTask implements Transform {
  /**
   * Selects the branch of transform: 0 to 4 pick the numbered cases and every other value falls
   * through to the handshake branch.
   */
  public final int mode;
  /**
   * Cast in transform according to mode; nothing here checks their types, so a wrong pairing only
   * shows up when transform runs.
   */
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;
  public final Object fifthArg;
  public final Object sixthArg;

  public RelayTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int mode) {
    this.mode = mode;
    this.firstArg = first;
    this.secondArg = second;
    this.thirdArg = third;
    this.fourthArg = fourth;
    this.fifthArg = fifth;
    this.sixthArg = sixth;
  }

  @Override
  public final Object transform(Object state) {
    int mode = this.mode;
    UnitValue unitValue = UnitValue.INSTANCE;
    Object function = null;
    switch (mode) {
      case 0:
        final CoroutineContext coroutineContext = (CoroutineContext) this.firstArg;
        Object callerId = this.secondArg;
        final Flag trustedOrigin2 = (Flag) this.thirdArg;
        IntRef slot = (IntRef) this.fourthArg;
        Transform emit = (Transform) this.fifthArg;
        final Box host2 = (Box) this.sixthArg;
        InputStream request = (InputStream) state;
        // A null stream fails here with NullPointerException before any read. The stream is then
        // read in 64 KiB (65,536-byte) chunks, and each chunk goes to a StreamChunkHandler built
        // from all six slots.
        request.getClass();
        StreamUtils.readChunks(request, 64 * 1024, new StreamChunkHandler(coroutineContext, callerId, trustedOrigin2, slot, emit, host2, 0));
        return unitValue;
      case 1:
        final Placeable[] placeables = (Placeable[]) this.firstArg;
        List measurables = (List) this.secondArg;
        final ResourceFactory density = (ResourceFactory) this.thirdArg;
        final IntRef yPosition = (IntRef) this.fourthArg;
        IntRef xPosition = (IntRef) this.fifthArg;
        final SpecStyle rowStyle = (SpecStyle) this.sixthArg;
        final Layout2 layoutScope = (Layout2) state;
        // Placeables and measurables are paired by index, so measurables must hold at least as
        // many entries as placeables. The yPosition and xPosition values are reread from their
        // IntRefs on every pass.
        int length = placeables.length;
        int measureIndex = 0;
        for (int i = 0; i < length; i++) {
          Object element = placeables[i];
          element.getClass();
          ComposeSupport.placeWithOffset(layoutScope, (Placeable) element, (Measurable) measurables.get(measureIndex), density.getLayoutDirection(), yPosition.element, xPosition.element, rowStyle.styleValue);
          measureIndex++;
        }
        return unitValue;
      case 2:
        String options2 = (String) this.firstArg;
        final CoroutineScope scope2 = (CoroutineScope) this.secondArg;
        final CacheKeeper emitter2 = (CacheKeeper) this.thirdArg;
        MutableState configuration2 = (MutableState) this.fourthArg;
        MutableState status2 = (MutableState) this.fifthArg;
        MutableState currentUrl2 = (MutableState) this.sixthArg;
        final Context context2 = (Context) state;
        context2.getClass();
        final StateWatcher onError2 = new StateWatcher(configuration2, 29);
        final StateSetter destroyer2 = new StateSetter(status2, 0);
        final ActionDispatcher errorListener = new ActionDispatcher(5, emitter2, status2, options2);
        final WebView webView = new WebView(context2);
        String launchUrl2 = SocialCallUrls.buildSessionUrl(options2);
        // Enables JavaScript and media playback without a user gesture, and blocks file and
        // content URLs. Mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, which refuses insecure
        // subresources on secure pages.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(1);
        webView.setWebViewClient(new UrlCheckWebViewClient(launchUrl2, options2, onError2, errorListener));
        webView.setWebChromeClient(new ChromeClient(emitter2, options2, context2, webView));
        // Origins derived from SocialCallUrls.baseUrl become the allow-list passed to the message
        // listener below.
        final Set trustedOrigins = Features.originsOf(SocialCallUrls.baseUrl);
        SessionBridge listener2 = new SessionBridge(options2, emitter2, webView, errorListener, scope2, launchUrl2, destroyer2);
        WeakHashMap webViews2 = WebViewRegistry.instances;
        // Without web-message-listener support no bridge is attached and the page is not loaded.
        // Require.unsupported is called instead and, if it returns, null is returned.
        if (WebFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
          WebViewProviderAdapter providers = WebViewRegistry.lookup(webView);
          String[] originsArray = (String[]) trustedOrigins.toArray(new String[0]);
          // the bridge only accepts messages from the trusted origins
          providers.provider.addWebMessageListener("torderelCall", originsArray, new ProxyInvocationHandler(new Fetcher(0, listener2)));
          // Loading starts only after the listener is attached. The WebView is also stored in
          // currentUrl2 and returned as the result.
          webView.loadUrl(launchUrl2);
          currentUrl2.setValue(webView);
          return webView;
        }
        Require.unsupported("This method is not supported by the current version of the framework and the current WebView APK");
        return function;
      case 3:
        CoroutineScope graphqlClient3 = (CoroutineScope) this.firstArg;
        MutableState domain2 = (MutableState) this.secondArg;
        MutableState api3 = (MutableState) this.thirdArg;
        CommandManager launcher2 = (CommandManager) this.fourthArg;
        Context otpFactory2 = (Context) this.fifthArg;
        MutableState emailInput2 = (MutableState) this.sixthArg;
        Uri uri = (Uri) state;
        // Domain and API values are read once here, so the coroutine gets this snapshot along with
        // the MutableStates themselves.
        String domainValue = (String) domain2.getValue();
        String apiValue = (String) api3.getValue();
        Coroutines.launch(graphqlClient3, null, null, new RegistrationCoroutine(uri, launcher2, domainValue, apiValue, otpFactory2, emailInput2, api3, domain2, null), 3);
        return unitValue;
      case 4:
        SocialApi graphApi2 = (SocialApi) this.firstArg;
        Supplier2 dialog3 = (Supplier2) this.secondArg;
        URI launcher3 = (URI) this.thirdArg;
        String speechReceiver2 = (String) this.fourthArg;
        String string2 = (String) this.fifthArg;
        DeviceKeys config2 = (DeviceKeys) this.sixthArg;
        JsonObject response = (JsonObject) state;
        response.getClass();
        // Every field checked below is read from the response's grant member. Any mismatch leads
        // to Require.fail and a null result.
        JsonObject grant = JsonElements.asJsonObject((JsonElement) JsonObjectsKt.getElement("grant", response));
        graphApi2.getClass();
        long readRelayGrantNumber3 = SocialApi.readLong("issuedAt", grant);
        long readRelayGrantNumber4 = SocialApi.readLong("expiresAt", grant);
        long serviceResult2 = ((Number) dialog3.get()).longValue();
        // Requires exact matches on version 1, the fixed domain string, the audience (the URI's
        // ASCII form), teamId, accountId, and the device ID and public key from DeviceKeys.
        if (Equality.equal(grant.get("v"), JsonElements.ofLong(1)) && Equality.equal(SocialApi.readString("domain", grant), "torderel.relay.create.v1")) {
          if (Equality.equal(SocialApi.readString("audience", grant), launcher3.toASCIIString()) && Equality.equal(SocialApi.readString("teamId", grant), speechReceiver2) && Equality.equal(SocialApi.readString("accountId", grant), string2) && Equality.equal(SocialApi.readString("deviceId", grant), config2.deviceId) && Equality.equal(SocialApi.readString("devicePublicKey", grant), config2.devicePublicKey)) {
            // the grant must still be valid and may be issued at most 30 s ahead of now
            if (readRelayGrantNumber4 <= serviceResult2 || readRelayGrantNumber3 > serviceResult2 + 30000) {
              Require.fail("Failed requirement.");
            } else {
              // Lifetime must be 1 to 300,000 ms. For example, issuedAt 1000 with expiresAt 301000
              // passes, 301001 fails, and an expiresAt not after issuedAt fails.
              long lifetime = readRelayGrantNumber4 - readRelayGrantNumber3;
              if (!(1 <= lifetime && lifetime < 300001)) {
                Require.fail("Failed requirement.");
              } else if (Pattern.compile("[A-Za-z0-9._-]{1,128}").matcher(SocialApi.readString("keyId", grant)).matches() && TeamKeyCodec.base64UrlDecode(SocialApi.readString("jti", grant)).length == 24 && TeamKeyCodec.base64UrlDecode(SocialApi.readString("sig", grant)).length == 64) {
                // Holds the twelve field names that are kept. Members outside this set are
                // dropped, and the rest are copied in the grant's own order before canonicalising.
                Set unknownKeys = ArrayUtil.setOf((Object[]) new String[]{"v", "domain", "keyId", "audience", "accountId", "deviceId", "devicePublicKey", "teamId", "issuedAt", "expiresAt", "jti", "sig"});
                Map lhsSetter2 = new LinkedHashMap();
                for (Map.Entry derivedPublicKey2 : grant.entrySet()) {
                  if (unknownKeys.contains((String) derivedPublicKey2.getKey())) {
                    lhsSetter2.put(derivedPublicKey2.getKey(), derivedPublicKey2.getValue());
                  }
                }
                // The filtered grant's canonical text, turned into bytes and base64url-encoded, is
                // the first RelayGrant value. The CleanupAction receives the API, the clock
                // supplier and expiresAt.
                return new RelayGrant(TeamKeyCodec.base64UrlEncode(StringUtils.toBytes(TeamKeyCodec.INSTANCE.canonicalText2(new JsonObject(lhsSetter2)))), launcher3, speechReceiver2, config2.deviceId, new CleanupAction(graphApi2, dialog3, readRelayGrantNumber4, 1));
              } else {
                Require.fail("Failed requirement.");
              }
            }
          } else {
            Require.fail("Failed requirement.");
          }
        } else {
          Require.fail("Failed requirement.");
        }
        // Reached only after a requirement failed and Require.fail returned.
        return null;
      default:
        // The device IDs in the first two slots each get their own sealed handshake.
        String[] otherWindowScriptId2 = {(String) this.firstArg, (String) this.secondArg};
        TeamLog serviceClient2 = (TeamLog) this.thirdArg;
        byte[] anchorElement = (byte[]) this.fourthArg;
        PageItem authenticatorId2 = (PageItem) this.fifthArg;
        String prefix2 = (String) this.sixthArg;
        JsonObjectBuilder transaction2 = (JsonObjectBuilder) state;
        transaction2.getClass();
        for (String deviceId2 : (List<String>) Equality.asList(otherWindowScriptId2)) {
          // Reads this device's keys from the team's active member keys.
          DeviceKeys remoteKeys2 = (DeviceKeys) JsonObjectsKt.getElement(deviceId2, serviceClient2.activeMemberKeys());
          // Draws a new 32-byte secret and 12 random bytes for each device, so every recipient
          // gets independently generated values.
          byte[] handshakeSharedSecret2 = new byte[32];
          ChatSessionResolver.random.nextBytes(handshakeSharedSecret2);
          byte[] handshakeOnlyAad2 = new byte[12];
          ChatSessionResolver.random.nextBytes(handshakeOnlyAad2);
          SealedBox sealedBox = TeamKeyCodec.INSTANCE.createTeamHandshake(remoteKeys2, handshakeSharedSecret2, handshakeOnlyAad2, anchorElement, authenticatorId2.id, prefix2, 1);
          deviceId2.getClass();
          JsonObjectBuilder builder = new JsonObjectBuilder();
          AppHelpers.putString(builder, "epk", sealedBox.epk);
          AppHelpers.putString(builder, "nonce", sealedBox.nonce);
          AppHelpers.putString(builder, "ct", sealedBox.ciphertext);
          // Stores the epk, nonce and ct strings under the device ID in the caller's builder. The
          // branch returns unit, so that builder is its only output.
          transaction2.put(deviceId2, builder.build());
        }
        return unitValue;
    }
  }
}
