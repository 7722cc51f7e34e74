/*
 * Collects unrelated helpers: converting parsed JSON trees into plain Java values and approval
 * requests, formatting a micro-dollar balance, building dynamic proxies, checking permissions,
 * managing a shared wake-lock holder, and two Compose UI functions. On the JSON path,
 * parseApprovalRequest calls jsonToPlain for the subject, and every malformed field ends as
 * invalidJsonError. The wake-lock helpers share the static cache: releaseWakefulIntent does
 * nothing until initWakeLockHolder has run, and it works under lock2. AiTurnActions builds its
 * buttons through ActionButton, and each of these calls opens and closes composer groups that must
 * stay balanced.
 */
package app.core;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torderel.app.R;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Holds only static members and is not instantiated directly.
 */
public abstract class AppHelpers {
  /**
   * Shared holder created lazily by initWakeLockHolder; it stays null until then, and
   * releaseWakefulIntent does nothing while it is null.
   */
  public static WakeLockHolder cache;
  public static final TokenSymbol RESUME_TOKEN = new TokenSymbol("RESUME_TOKEN", 1);
  public static final int[] CURVE_PRIME;
  public static final int[] generatorPoint;
  /**
   * Monitor used by releaseWakefulIntent, so the flag check, the flag clear and the release on
   * cache happen as one step.
   */
  public static final Object lock2;

  // Converts a JSON element into plain maps, lists, strings, booleans and numbers.
  public static Serializable jsonToPlain(JsonElement element) throws JsonParseException {
    // JSON null is detected by equality with the singleton and maps to a Java null, so callers
    // must accept a null result.
    boolean isNull = element.equals(JsonNull.INSTANCE);
    Long intLong = null;
    if (isNull) {
      return null;
    }
    if (element instanceof JsonObject) {
      Map asJsonMap = (Map) element;
      // LinkedHashMap keeps the key order of the source object, and values are converted
      // recursively, so nested objects and arrays become nested maps and lists.
      LinkedHashMap result = new LinkedHashMap<>(MapUtils.mapCapacity(asJsonMap.size()));
      for (Map.Entry entry : (Set<Map.Entry>) asJsonMap.entrySet()) {
        result.put(entry.getKey(), jsonToPlain((JsonElement) entry.getValue()));
      }
      return result;
    }
    if (element instanceof JsonArray) {
      Iterable asJsonArray = (Iterable) element;
      // Pre-sized from the array's size, or 10 if that size is not known; element order is kept.
      ArrayList result2 = new ArrayList<>(IterableUtils.collectionSizeOrDefault(asJsonArray, 10));
      for (JsonElement item : (Iterable<JsonElement>) asJsonArray) {
        result2.add(jsonToPlain(item));
      }
      return result2;
    }
    if (element instanceof JsonPrimitive) {
      JsonPrimitive prim = (JsonPrimitive) element;
      // Quoted JSON strings return their content unchanged, so the string "true" or "12" stays a
      // String and never reaches the boolean or number checks below.
      if (prim.isString()) {
        return prim.getContent();
      }
      int classInit = JsonElements.CLASS_INIT;
      // Unquoted content is tried in a fixed order: strict boolean, then long, then double.
      // Example: true gives Boolean, 42 gives Long 42, and for 4.5 the long parse fails, so it
      // comes back as Double 4.5.
      if (StringParsing.toBooleanStrictOrNull(prim.getContent()) != null) {
        return JsonElements.getBoolean(prim);
      }
      // A failed long parse is swallowed and leaves intLong null, which sends the value on to the
      // double check.
      try {
        intLong = JsonElements.parseLong(prim);
      } catch (JsonNumberException ignored) {
      }
      if (intLong != null) {
        return JsonElements.getLong(prim);
      }
      Double double1 = JsonElements.getDoubleOrNull(prim);
      // Content that is neither boolean nor numeric ends here with the invalid-JSON error.
      if (double1 == null) {
        int errorInit = JsonParseException.CLASS_INIT;
        throw RuntimeSupport.invalidJsonError();
      }
      return double1;
    }
    // Reached only by a JsonElement that is none of the four handled kinds.
    BranchErrors.noWhenBranchMatched();
    return null;
  }

  public static ApprovalRequest parseApprovalRequest(JsonObject json) {
    // Two try layers: the inner one turns any Exception from a missing or mistyped field into
    // invalidJsonError, and the outer one passes every Throwable, that error included, to
    // sneakyThrow and throws what it returns.
    try {
      try {
        Object initiatorValue = json.get("initiator");
        JsonObject initiatorJson;
        // initiator is optional, and anything other than an object, JSON null included, counts as
        // absent. When it is present it needs string id and kind, while node_id is optional.
        if (initiatorValue instanceof JsonObject) {
          initiatorJson = (JsonObject) initiatorValue;
        } else {
          initiatorJson = null;
        }
        ApprovalInitiator initiator = initiatorJson != null
                ? new ApprovalInitiator(JsonFields.requireString("id", initiatorJson), JsonFields.requireString("kind", initiatorJson), SharedKt.optString("node_id", initiatorJson))
                : null;
        // Required fields throw through requireString when they are absent; turn_id is read as
        // optional.
        String id = JsonFields.requireString("id", json);
        String sessionId = JsonFields.requireString("session_id", json);
        String turnId = SharedKt.optString("turn_id", json);
        EnumEntryList kindEntries = ApprovalKind.ENTRIES;
        kindEntries.getClass();
        // Linear scan of the ApprovalKind entries for the one whose wireValue equals the kind
        // string. The string is read again on every pass, so a missing key throws on the first
        // pass.
        EntriesIterator kindIterator = new EntriesIterator(0, kindEntries);
        Object kindMatch;
        do {
          if (!kindIterator.hasNext()) {
            kindMatch = null;
            break;
          }
          kindMatch = kindIterator.next();
        } while (!((ApprovalKind) kindMatch).wireValue.equals(JsonFields.requireString("kind", json)));
        ApprovalKind kind = (ApprovalKind) kindMatch;
        // When no wire value matches, or there are no entries at all, kind stays null and the
        // whole request is rejected.
        if (kind == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        EnumEntryList riskEntries = RiskLevel.ENTRIES;
        riskEntries.getClass();
        // Same lookup as for kind, matching risk against the RiskLevel wire values.
        EntriesIterator riskIterator = new EntriesIterator(0, riskEntries);
        Object riskMatch;
        do {
          if (!riskIterator.hasNext()) {
            riskMatch = null;
            break;
          }
          riskMatch = riskIterator.next();
        } while (!((RiskLevel) riskMatch).wireValue.equals(JsonFields.requireString("risk", json)));
        RiskLevel risk = (RiskLevel) riskMatch;
        if (risk == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        String title = JsonFields.requireString("title", json);
        JsonElement subjectElement = (JsonElement) json.get("subject");
        // subject must be present; it is converted through jsonToPlain and then cast to Map, so it
        // is expected to be a JSON object.
        if (subjectElement == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        Serializable subjectValue = jsonToPlain(JsonElements.asJsonObject(subjectElement));
        subjectValue.getClass();
        Map subject = (Map) subjectValue;
        Object optionsValue = json.get("options");
        // A missing options key fails this null check with an exception, which the inner catch
        // turns into invalidJsonError.
        optionsValue.getClass();
        JsonArray optionsArray = JsonElements.asJsonArray((JsonElement) optionsValue);
        ArrayList options = new ArrayList<>(IterableUtils.collectionSizeOrDefault(optionsArray, 10));
        // Each option must be a JSON string equal to some ApprovalOption wireValue, and one
        // unknown or non-string item rejects the request. Order and duplicates are kept, and an
        // empty array gives an empty list.
        for (JsonElement option : optionsArray) {
          EnumEntryList optionEntries = ApprovalOption.ENTRIES;
          optionEntries.getClass();
          EntriesIterator optionIterator = new EntriesIterator(0, optionEntries);
          Object optionMatch;
          ApprovalOption candidate;
          do {
            if (!optionIterator.hasNext()) {
              optionMatch = null;
              break;
            }
            optionMatch = optionIterator.next();
            candidate = (ApprovalOption) optionMatch;
          } while (!(option instanceof JsonPrimitive) || !((JsonPrimitive) option).isString()
                  || !candidate.wireValue.equals(((JsonPrimitive) option).getContent()));
          ApprovalOption matched = (ApprovalOption) optionMatch;
          if (matched == null) {
            int errorInit = JsonParseException.CLASS_INIT;
            throw RuntimeSupport.invalidJsonError();
          }
          options.add(matched);
        }
        // expires_at_ms that is absent or JSON null gives null; any other value must pass
        // requireLong.
        Long expiresAtMs = json.get("expires_at_ms") != null && !Equality.areEqual(json.get("expires_at_ms"), JsonNull.INSTANCE)
                ? Long.valueOf(JsonFields.requireLong("expires_at_ms", json)) : null;
        String workerEpoch = JsonFields.requireString("worker_epoch", json);
        String hash = JsonFields.requireString("hash", json);
        // The constructor's argument order differs from the order the JSON is read in: initiator
        // is passed last.
        return new ApprovalRequest(id, sessionId, turnId, kind, risk, title, subject, options, expiresAtMs, workerEpoch, hash, initiator);
      } catch (Exception ignored) {
        int errorInit = JsonParseException.CLASS_INIT;
        throw RuntimeSupport.invalidJsonError();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final String formatAccountBalance(AccountBalance accountBalance, Composer composer) {
    // The balance is in micro-dollars. Long.MIN_VALUE is handled on its own because its absolute
    // value overflows a long.
    long micros = accountBalance.availableMicroUSD;
    long jAbs = micros == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(micros);
    // Nonzero amounts under one cent get four decimals, in units of 100 micros; all others get two
    // decimals, in units of 10000 micros. Lower digits are dropped, not rounded. Example: 2500
    // gives 25 units, whole part 0, fraction 25 padded to four places; 12345678 gives 1234 units,
    // whole 12, fraction 34.
    boolean digitsA = jAbs >= 1 && jAbs < 10000;
    int digits = digitsA ? 4 : 2;
    long j10 = digitsA ? 10000L : 100L;
    long units = jAbs / (digitsA ? 100 : 10000);
    // The sign comes from the original value, while the digits come from the absolute value; zero
    // gets no sign and takes the two-decimal path.
    String str3 = micros < 0 ? "-" : "";
    long j11 = units / j10;
    String formatted = StringUtils.padStart(String.valueOf(units % j10), digits);
    StringBuilder symbol2 = new StringBuilder();
    symbol2.append(str3);
    symbol2.append(j11);
    symbol2.append(".");
    symbol2.append(formatted);
    String numberString = symbol2.toString();
    String usdString = StringUtils.trim("USD").toString();
    Locale current = Locale.ROOT;
    String upperCase = usdString.toUpperCase(current);
    String numberTrimmed = StringUtils.trim(numberString).toString();
    // The code is always USD here, so the dollar branch runs, and a leading minus moves in front
    // of the symbol: -12.34 becomes -$12.34. Any other code would be added after the number,
    // following a space.
    String balanceString = !upperCase.equals("USD") ? numberTrimmed + " " + upperCase : numberTrimmed.length() > 0 && SharedKt.charEquals(numberTrimmed.charAt(0), '-', false) ? "-$".concat(StringUtils.drop(numberTrimmed, 1)) : "$".concat(numberTrimmed);
    // The finished amount fills the account_balance_amount string resource.
    return ChatUtils.getFormattedString(R.string.account_balance_amount, new Object[]{balanceString}, composer);
  }

  public static Object createProxy(final Class clazz, InvocationHandler invocationHandler) {
    // A null handler gives null instead of a proxy.
    if (invocationHandler == null) {
      return null;
    }
    // Proxy.newProxyInstance accepts only interfaces, so clazz must be an interface visible from
    // this class's loader; cast then checks the result against clazz.
    return clazz.cast(Proxy.newProxyInstance(
            AppHelpers.class.getClassLoader(),
            new Class[]{clazz},
            invocationHandler
    ));
  }

  public static void initWakeLockHolder(final Context context) {
    // Only the first call builds the holder. Later calls return without touching it, whatever
    // Context they pass.
    if (cache == null) {
      WakeLockHolder holder = new WakeLockHolder(context);
      cache = holder;
      synchronized (holder.lock) {
        holder.referenceCounted = true;
        return;
      }
    }
  }

  /**
   * Returns the platform codes: 0 for granted and -1 for denied.
   */
  public static int checkPermissionGranted(final Context context, final String permission) {
    if (permission != null) {
      // Before API 33 the notification permission is implied by the notification setting.
      if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        // Here granted means app notifications are enabled; no runtime permission check is made.
        if (new NotificationHelper(context).manager.areNotificationsEnabled()) {
          return 0;
        }
        return -1;
      }
      // All other permissions, and notifications on API 33 and up, are checked for this process's
      // pid and uid.
      return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
    // A null permission is reported through Checks.reportNull; if that call returns, the result is
    // 0.
    Checks.reportNull("permission must be non-null");
    return 0;
  }

  public static final Modifier2 wrapModifier(Modifier2 $this$clip, GraphicsShape shape) {
    // Both variants forward to the same call with 0.0f and different int flags; this one passes
    // the given shape.
    return androidx.compose.ui.graphics.a.c($this$clip, 0.0f, shape, 518143);
  }

  public static final Modifier2 wrapModifierDefault(Modifier2 $this$clip) {
    // Passes no shape, and a different flag value than wrapModifier.
    return androidx.compose.ui.graphics.a.c($this$clip, 0.0f, null, 520191);
  }

  public static void releaseWakefulIntent(Intent intent) {
    synchronized (lock2) {
      // Releases only for intents flagged as wakeful. Because the flag is cleared before the
      // release, a repeated call with the same Intent releases nothing.
      if (cache != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
        cache.release();
      }
    }
  }

  public static final void ActionButton(final ImageVector icon, final String contentDescription, final Supplier2 onClick, Modifier2 modifier, boolean enabled, Composer composer, final int $changed, final int $default) {
    // Restartable composable: the group key must stay fixed, and each start call below has a
    // matching end or skip.
    composer.startRestartGroup(680183899);
    int $dirty;
    // Each parameter owns a group of bits in $changed, with masks 6, 48, 384, 3072 and 24576. When
    // the caller gave nothing for a slot, the composer is asked, and the higher bit (changed) or
    // the lower bit (unchanged) is recorded; for icon that is 4 or 2.
    if (($changed & 6) == 0) {
      $dirty = (composer.changed(icon) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= composer.changed(contentDescription) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      $dirty |= composer.changedInstance(onClick) ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      $dirty |= composer.changed(modifier) ? 2048 : 1024;
    }
    // Bit 16 of $default means the caller left out enabled. Its slot is then filled with 24576,
    // and enabled becomes true below, whatever value was passed.
    int enabledDefault = $default & 16;
    if (enabledDefault != 0) {
      $dirty |= 24576;
    } else if (($changed & 24576) == 0) {
      $dirty |= composer.changed(enabled) ? 16384 : 8192;
    }
    // The body is skipped only when every slot reads unchanged and bit 0 is clear:
    // 2|16|128|1024|8192 = 9362.
    if (composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
      if (enabledDefault != 0) {
        enabled = true;
      }
      ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme2.localColors);
      // Modifier chain: the caller's modifier gets the 48 size call, then the button shape through
      // wrapModifier, then enabled, a Role and onClick, and last contentDescription through
      // withTestTag.
      Modifier2 modifierA2 = withTestTag(androidx.compose.foundation.a.d(wrapModifier(androidx.compose.foundation.layout.d.m(modifier, 48.0f), CornerShapes.BUTTON_SHAPE), enabled,
              null, new Role(0), onClick, 10), contentDescription);
      MeasurePolicy style = BoxPolicies.boxMeasurePolicy(Alignment.CENTER, false);
      int saveableCache = Long.hashCode(composer.compoundKeyHash);
      ComposeContext currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
      Modifier2 width3dp = ComposeUi.materializeModifier(composer, modifierA2);
      ComposeNodesHolder.Companion.getClass();
      ComposeApplier arraystring = ComposeNodeDefaults.CONSTRUCTOR;
      // When not inserting, the existing node is reused. The updates below then apply the measure
      // policy, locals, key hash and modifier in that order, and the key hash is rewritten only
      // when inserting or when the remembered hash differs.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(arraystring);
      } else {
        composer.useNode();
      }
      ComposeHelper.updateNode(style, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
      ComposeHelper.updateNode(currentCompositionLocalMap2, composer, ComposeNodeDefaults.SET_LOCALS);
      NodeSetter generateWhereClause = ComposeNodeDefaults.SET_KEY_HASH;
      if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), saveableCache)) {
        ComposerUtil.applyKeyHash(saveableCache, composer, saveableCache, generateWhereClause);
      }
      ComposeHelper.updateNode(width3dp, composer, ComposeNodeDefaults.SET_MODIFIER);
      // A disabled button draws its icon at 0.38 alpha of the theme icon colour; the icon itself
      // gets a null description.
      long it2 = Constants2.withAlpha(enabled ? 1.0f : 0.38f, themeColors.iconColor);
      Icon2.render(icon, null, androidx.compose.foundation.layout.d.m(Modifier.INSTANCE, 17.0f), it2, composer, $dirty & 14 | 432, 0);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    // When the scope can restart, it stores a SwitchableComposable holding the same arguments, so
    // the button can be recomposed on its own.
    RecomposeScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateBlock = new SwitchableComposable(icon, contentDescription, onClick, modifier, enabled, $changed, $default, 0);
    }
  }

  public static String joinWithUnitSeparator(final String s, final String s2) {
    // getClass dereferences each argument, so a null string throws NullPointerException before the
    // join.
    s.getClass();
    s2.getClass();
    // Joins with the U+001F unit separator: "a" and "b" give a, then U+001F, then b.
    return new StringBuilder(s).append("\u001f").append(s2).toString();
  }

  public static final void AiTurnActions(final String text, final boolean showManage, final boolean regenerate, final boolean retry, final boolean isReading, final int sourceCount, final Supplier2 onCopy, final Supplier2 onReadAloud, final Supplier2 onRegenerate, final Supplier2 onShowSources, final Supplier2 onManageRateResponse, final Supplier2 onManageRegenerateResponse, Composer composer, final int n) {
    // Lays out the action row for one assistant turn. Every startReplaceGroup below is closed
    // before the row node ends, so any change to a branch must keep the start and end pairs
    // balanced.
    composer.startRestartGroup(363270769);
    // Tracks twelve parameters in two masks: the first ten in changed, with a higher bit for
    // changed and a lower one for unchanged in each slot, and the two manage callbacks in
    // changed2.
    int changed = n | (composer.changed(text) ? 4 : 2) | (composer.changed(showManage) ? 32 : 16) | (composer.changed(regenerate) ? 256 : 128) | (composer.changed(retry) ? 2048 : 1024)
            | (composer.changed(isReading) ? 16384 : 8192) | (composer.changed(sourceCount) ? 131072 : 65536) | (composer.changedInstance(onCopy) ? 1048576 : 524288)
            | (composer.changedInstance(onReadAloud) ? 8388608 : 4194304) | (composer.changedInstance(onRegenerate) ? 67108864 : 33554432)
            | (composer.changedInstance(onShowSources) ? 536870912 : 268435456);
    int changed2 = (composer.changedInstance(onManageRateResponse) ? 4 : 2) | (!composer.changedInstance(onManageRegenerateResponse) ? 16 : 32);
    // The whole row is skipped only when all twelve slots read unchanged.
    if (composer.shouldExecute(changed & 1, (changed & 0x12492493) != 306783378 || (changed2 & 0x13) != 18)) {
      ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme2.localColors);
      ClickFeedback feedback = (ClickFeedback) composer.consume(CompositionLocals.LOCAL_FEEDBACK);
      ClipboardHandle clipboard = (ClipboardHandle) composer.consume(ClipboardSupport.LOCAL_CLIPBOARD);
      // The scope and the expanded flag are remembered once; each is created only when its slot
      // holds the EMPTY marker.
      Object rememberedScope = composer.rememberedValue();
      EmptyMarker empty = ValueHolder.EMPTY;
      if (rememberedScope == empty) {
        rememberedScope = AppSupport.rememberScope(composer);
        composer.updateRememberedValue(rememberedScope);
      }
      ScopeHandle scope = (ScopeHandle) rememberedScope;
      String copiedMessage = ChatUtils.getStringResource(R.string.ai_action_copied, composer);
      // rememberCopyState receives text in its key array and returns the copied flag together with
      // a callback that the copy handler uses.
      Pair copyState = ClipboardSupport.rememberCopyState(new Object[]{text}, composer);
      boolean copied = (Boolean) copyState.first;
      Supplier2 markCopied = (Supplier2) copyState.second;
      Object rememberedExpanded = composer.rememberedValue();
      if (rememberedExpanded == empty) {
        rememberedExpanded = ChatUtils.createMutableState(Boolean.FALSE);
        composer.updateRememberedValue(rememberedExpanded);
      }
      MutableState expanded = (MutableState) rememberedExpanded;
      Modifier base = Modifier.INSTANCE;
      // The row scrolls horizontally with a remembered scroll state, and its children are spaced
      // by 2.0f and centred vertically.
      Modifier2 width3dp = androidx.compose.foundation.layout.d.i(ScrollSupport.horizontalScroll(androidx.compose.foundation.layout.d.e(base, 1.0f),
              ScrollSupport.rememberScrollState(composer), false), 48.0f, 0.0f, 2);
      VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
      RowPolicy style = RowLayouts.rowMeasurePolicy(new SpacedArrangement(2.0f, new AlignmentFunction(1, (byte) 0)), centerVertically, composer, 54);
      int saveableCache = Long.hashCode(composer.compoundKeyHash);
      ComposeContext currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
      Modifier2 width3dp2 = ComposeUi.materializeModifier(composer, width3dp);
      ComposeNodesHolder.Companion.getClass();
      ComposeApplier arraystring = ComposeNodeDefaults.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(arraystring);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
      ComposeHelper.updateNode(style, composer, setMeasurePolicy);
      NodeSetter setLocals = ComposeNodeDefaults.SET_LOCALS;
      ComposeHelper.updateNode(currentCompositionLocalMap2, composer, setLocals);
      NodeSetter generateWhereClause = ComposeNodeDefaults.SET_KEY_HASH;
      if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), saveableCache)) {
        ComposerUtil.applyKeyHash(saveableCache, composer, saveableCache, generateWhereClause);
      }
      NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
      ComposeHelper.updateNode(width3dp2, composer, setModifier);
      composer.startReplaceGroup(-1272062053);
      // Copy and read-aloud appear only for non-blank text.
      if (!StringUtils.isBlank(text)) {
        composer.startReplaceGroup(-1272098014);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector copyIcon = copied ? Icons.copied() : (ImageVector) Icons.COPY.getValue();
        String successCode = ChatUtils.getStringResource(copied ? R.string.ai_action_copied : R.string.ai_action_copy, composer);
        // The copy handler is rebuilt when onCopy's slot reads changed, that is (changed &
        // 0x380000) == 1048576, or when any captured value changes. Otherwise the remembered
        // handler is reused, so ActionButton receives a stable instance.
        boolean copyChanged = (changed & 0x380000) == 1048576 | composer.changedInstance(feedback) | composer.changed(markCopied) | composer.changed(clipboard)
                | composer.changedInstance(scope) | composer.changed(copiedMessage);
        Object copyHandler = composer.rememberedValue();
        if (copyChanged || copyHandler == empty) {
          CopyClickHandler editHandler = new CopyClickHandler(feedback, onCopy, markCopied, clipboard, scope, copiedMessage, 1);
          composer.updateRememberedValue(editHandler);
          copyHandler = editHandler;
        }
        // Passing false together with $default 16 makes ActionButton treat enabled as left out, so
        // these buttons are always enabled.
        ActionButton(copyIcon, successCode, (Supplier2) copyHandler, androidx.compose.ui.platform.a.a(base, "ai.turn.copy"), false, composer, 3072, 16);
        ImageVector readIcon = isReading ? (ImageVector) Icons.STOP.getValue() : (ImageVector) Icons.READ_ALOUD.getValue();
        String readLabel = ChatUtils.getStringResource(isReading ? R.string.home_action_stop_reading : R.string.home_action_read_aloud, composer);
        // The read-aloud handler depends only on feedback and onReadAloud; isReading changes only
        // the icon and the label.
        boolean readChanged = composer.changedInstance(feedback) | (changed & 0x1c00000) == 8388608;
        Object readHandler = composer.rememberedValue();
        if (readChanged || readHandler == empty) {
          readHandler = new ActionClickHandler(feedback, onReadAloud, 0);
          composer.updateRememberedValue(readHandler);
        }
        ActionButton(readIcon, readLabel, (Supplier2) readHandler, androidx.compose.ui.platform.a.a(base, "ai.turn.read_aloud"), false, composer, 3072, 16);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1271103379);
        composer.end(false);
      }
      // Regenerate and retry share one button, shown when either flag is set. The label reads
      // retry when retry is set, while enabled takes the regenerate value.
      if (!regenerate && !retry) {
        composer.startReplaceGroup(-1270586547);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1271045905);
        String scoreLabel = ChatUtils.getStringResource(retry ? R.string.ai_retry : R.string.ai_regenerate, composer);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector imageVector = (ImageVector) Icons.REFRESH.getValue();
        Modifier2 unitTitleLabel = androidx.compose.ui.platform.a.a(base, "ai.turn.regenerate");
        boolean regenerateChanged = composer.changedInstance(feedback) | (changed & 0xe000000) == 67108864;
        Object initDisplayParams = composer.rememberedValue();
        if (regenerateChanged || initDisplayParams == empty) {
          initDisplayParams = new ActionClickHandler(feedback, onRegenerate, 1);
          composer.updateRememberedValue(initDisplayParams);
        }
        // The flags shift regenerate's bits (128 and 256) left by 6 into ActionButton's enabled
        // slot (8192 and 16384), and 0xc00 fills the modifier slot bits. With $default 0, the
        // passed regenerate value is used as enabled.
        ActionButton(imageVector, scoreLabel, (Supplier2) initDisplayParams, unitTitleLabel, regenerate, composer, 0xe000 & changed << 6 | 0xc00, 0);
        composer.end(false);
      }
      // The sources button appears only for a positive count. changed >> 27 & 0xe moves
      // onShowSources's bits (2^28 and 2^29) down to 2 and 4, the first slot of textButton.
      if (sourceCount > 0) {
        composer.startReplaceGroup(-1270540977);
        SharedKt.textButton(onShowSources,
                androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.p(base, 48.0f, 0.0f, 12), "ai.turn.sources"),
                false, null, null, null, RuntimeSupport.composableLambda(-2108822875, new HomeSourcesContent(themeColors, sourceCount), composer), composer,
                changed >> 27 & 0xe | 0x30000000, 508);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1270081619);
        composer.end(false);
      }
      // Without the manage menu, the replace group opened before the copy branch is closed here.
      // With it, the box node is closed first with end(true), then that group.
      if (!showManage) {
        composer.end(false);
      } else {
        MeasurePolicy unitIdentifier = BoxPolicies.boxMeasurePolicy(Alignment.TOP_START, false);
        int unitItem = Long.hashCode(composer.compoundKeyHash);
        ComposeContext unitItemList = composer.currentCompositionLocalMap();
        Modifier2 selectLabel = ComposeUi.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(arraystring);
        } else {
          composer.useNode();
        }
        ComposeHelper.updateNode(unitIdentifier, composer, setMeasurePolicy);
        ComposeHelper.updateNode(unitItemList, composer, setLocals);
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), unitItem)) {
          ComposerUtil.applyKeyHash(unitItem, composer, unitItem, generateWhereClause);
        }
        ComposeHelper.updateNode(selectLabel, composer, setModifier);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector resEntry = (ImageVector) Icons.MORE.getValue();
        String unitLabel = ChatUtils.getStringResource(R.string.home_action_more, composer);
        Modifier2 label = androidx.compose.ui.platform.a.a(base, "ai.turn.manage");
        // Both toggle handlers capture only the remembered expanded state, so each is created once
        // and never rebuilt.
        Object unitStore = composer.rememberedValue();
        if (unitStore == empty) {
          unitStore = new StateToggleHandler(expanded, 3);
          composer.updateRememberedValue(unitStore);
        }
        ActionButton(resEntry, unitLabel, (Supplier2) unitStore, label, false, composer, 3456, 16);
        // The container is shown while expanded is true, and its content lambda receives both
        // manage callbacks and the same state.
        boolean unitConverter = (Boolean) expanded.getValue();
        Object unitRef = composer.rememberedValue();
        if (unitRef == empty) {
          unitRef = new StateToggleHandler(expanded, 4);
          composer.updateRememberedValue(unitRef);
        }
        ExpandableContainer.show(unitConverter, (Supplier2) unitRef, null, 0L, null, null, null, 0L, 0.0f,
                RuntimeSupport.composableLambda(-1641246912, new ContentRenderer(onManageRateResponse, onManageRegenerateResponse, expanded, themeColors, 1), composer),
                composer, 48, 2044);
        composer.end(true);
        composer.end(false);
      }
      // Closes the row node opened before the buttons.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // A restart calls the function again with the original arguments and the caller's n, not the
      // computed masks.
      endRestartGroup.updateBlock = new AiTurnActionsUpdater(text, showManage, regenerate, retry, isReading, sourceCount, onCopy, onReadAloud, onRegenerate, onShowSources, onManageRateResponse, onManageRegenerateResponse, n);
    }
  }
}
