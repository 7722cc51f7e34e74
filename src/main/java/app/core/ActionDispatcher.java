package app.core;

import kotlinx.coroutines.channels.SendChannel;
import android.app.RemoteAction;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.autofill.AutofillManager;
import android.view.textclassifier.TextClassification;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

// Bundles up to three captured values; kind selects which callback runs in transform.
public final class ActionDispatcher implements Transform, kotlin.jvm.functions.Function1 {
  /**
   * Selects the switch branch in transform. Any value without its own case, including values above
   * 28, runs the default branch, which treats the three fields as style-range state.
   */
  public final int kind;

  /**
   * Read as obj3 in transform. Its cast target depends on kind; in most branches it holds the main
   * collaborator, such as a manager, a callback or a store.
   */
  public final Object firstArg;

  /**
   * Read as obj2 in transform. Its type is fixed by the constructor used for the kind, for example
   * a channel key for kind 7 or an AtomicBoolean for kind 10.
   */
  public final Object secondArg;

  /**
   * Read as obj in transform. The String-typed constructor only narrows its declared type; the
   * branch still casts it.
   */
  public final Object thirdArg;

  public ActionDispatcher(String todoId, JsonObject expected, JsonObject replacement) {
    this.kind = 15;
    this.thirdArg = todoId;
    this.firstArg = expected;
    this.secondArg = replacement;
  }

  // Kind 10 is a job's completion handler (TaskRunner's download launch), called as a Function1.
  @Override
  public final Object invoke(Object p1) {
    return transform(p1);
  }

  @Override
  public final Object transform(Object p1) {
    int i2 = this.kind;
    UnitValue unitVar = UnitValue.INSTANCE;
    ColorValue color = null;
    // Stays null unless a branch assigns it. Branches that return result without setting it
    // therefore return null.
    Object result = null;
    Object obj = this.thirdArg;
    Object obj2 = this.secondArg;
    Object obj3 = this.firstArg;
    switch (i2) {
      case 0: {
        CommandManager commandManager = (CommandManager) obj3;
        DeviceInfo deviceInfo = (DeviceInfo) obj2;
        String str = (String) obj;
        String localDevicePublicKeyEncoded = (String) p1;
        // p1 must be the encoded local device public key string. The remaining positional nulls
        // and the final int are passed through unchanged to updatePlan$default.
        CommandManager.updatePlan$default(commandManager, deviceInfo.id, str, null, null, "forge", localDevicePublicKeyEncoded, null, null, null, 972);
        return unitVar;
      }
      case 1: {
        RoomSession session = (RoomSession) obj3;
        RoomSession.Editor scheduler = (RoomSession.Editor) obj2;
        Flag holder = (Flag) obj;
        PlainTextEditorState plainTextEditorState = (PlainTextEditorState) p1;
        // The editor state is attached before its text is read, so normalization sees the bound
        // value.
        EditorBindings.attach(plainTextEditorState, session.editor);
        ObservableValue content = plainTextEditorState.text;
        Object normalized = session.normalize(content.getValue());
        // Changes are pushed only when normalize altered the text. The new value goes to both the
        // editor content and the scheduler content, focus is cleared, onChange fires, and
        // holder.value is set to true to record that a rewrite happened.
        if (!Checks.areEqual(normalized, content.getValue())) {
          session.editor.content.setValue(normalized);
          scheduler.content.setValue(normalized);
          plainTextEditorState.focused.setValue(Boolean.FALSE);
          plainTextEditorState.onChange.invoke();
          holder.value = true;
        }
        return unitVar;
      }
      case 2: {
        Transform connect = (Transform) obj3;
        SyncManager syncManager = (SyncManager) obj2;
        Supplier2 close = (Supplier2) obj;
        ConnectTarget event = (ConnectTarget) p1;
        // Ordinal 0 only routes to "cloud-compute". Ordinals 1 to 5 first enable TEAM_RELAY,
        // BOT_CENTER, E2EE_MESSAGES, CONTACTS or KNOWLEDGE in that order and then route to
        // "collab". Any other ordinal calls Unreachable.fail and returns null without closing.
        int ordinal = event.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal != 4) {
                  if (ordinal != 5) {
                    Unreachable.fail();
                    return null;
                  }
                  syncManager.features.enable(FeatureType.KNOWLEDGE);
                  connect.transform(new Route("collab", 6, null));
                }
                else {
                  syncManager.features.enable(FeatureType.CONTACTS);
                  connect.transform(new Route("collab", 6, null));
                }
              }
              else {
                syncManager.features.enable(FeatureType.E2EE_MESSAGES);
                connect.transform(new Route("collab", 6, null));
              }
            }
            else {
              syncManager.features.enable(FeatureType.BOT_CENTER);
              connect.transform(new Route("collab", 6, null));
            }
          }
          else {
            syncManager.features.enable(FeatureType.TEAM_RELAY);
            connect.transform(new Route("collab", 6, null));
          }
        }
        else {
          connect.transform(new Route("cloud-compute", 6, null));
        }
        // Runs after the route transform for every handled ordinal, so the route is requested
        // before close is invoked.
        close.invoke();
        return unitVar;
      }
      case 3: {
        DefaultIcon icon = (DefaultIcon) obj3;
        String label = (String) obj;
        IconScope iconScope = (IconScope) obj2;
        // p1 is not used. The handle is built only from the captured icon, label and icon scope.
        return new DisposeHandle(1, icon, label, iconScope);
      }
      case 4: {
        Transform callback = (Transform) obj3;
        MutableState valueState = (MutableState) obj2;
        MutableState lastEmitted = (MutableState) obj;
        TextFieldValue newValue = (TextFieldValue) p1;
        // The full value, including its selection, is always stored. The callback depends only on
        // the text.
        valueState.setValue(newValue);
        // Compares only the text against the last emitted text. Example: last "ab" and a new value
        // "ab" with a moved cursor emits nothing, while a new value "abc" emits "abc".
        boolean unchanged = Checks.areEqual((String) lastEmitted.getValue(), newValue.annotated.text);
        DensityScale annotated = newValue.annotated;
        lastEmitted.setValue(annotated.text);
        if (!unchanged) {
          callback.transform(annotated.text);
        }
        return unitVar;
      }
      case 5:
        CacheKeeper.endCall((CacheKeeper) obj3, (String) obj, (MutableState) obj2, (Boolean) p1);
        return unitVar;
      case 6: {
        ScrollNode scrollNode = (ScrollNode) obj3;
        CancellableJob scope = (CancellableJob) obj2;
        ScrollingScope scrollingScope = (ScrollingScope) obj;
        float floatValue = (Float) p1;
        // The direction sign f is 1 for forward scrolling and -1 otherwise. It is applied before
        // the offset conversion and applied again to the consumed result, which returns that
        // result to the caller's sign.
        float f = scrollNode.scrollForward ? 1.0f : -1.0f;
        float f2 = f * floatValue;
        ScrollLogic logic = scrollNode.scrollLogic;
        long e = logic.reverseIfNeeded(logic.toOffset(f2));
        ScrollLogic target = scrollingScope.logic;
        // The offset goes through reverseIfNeeded on the way in and on the way out, so the
        // dispatched delta and the measured consumption use the same orientation.
        float f4 = logic.toFloat(logic.reverseIfNeeded(target.dispatchScroll(target.outerScope, e, 1))) * f;
        // The animation is cancelled when less than the requested distance was consumed. Example:
        // a request of 10 with 4 consumed cancels with the message "(4.0 < 10.0)", and full
        // consumption leaves the scope running.
        if (Math.abs(f4) < Math.abs(floatValue)) {
          CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + f4 + " < " + floatValue + ")");
          cancellationException.initCause(null);
          scope.cancel(cancellationException);
        }
        return unitVar;
      }
      case 7: {
        String channelId = (String) obj;
        String channelKey = (String) obj2;
        CommandManager commandManager2 = (CommandManager) obj3;
        OwnerScope ownerScope = (OwnerScope) p1;
        // Builds a key such as "conversation:c1:k" for channel "c1" and key "k". The same string
        // is used for subscribe and is stored in the returned subscription.
        String conversationKey = "conversation:" + channelId + ":" + channelKey;
        // The conversation is marked open before subscribing. The returned
        // ConversationSubscription holds the owner scope, the manager, both ids and the key.
        commandManager2.selectTask(channelId, channelKey, true);
        commandManager2.setToken(conversationKey, channelId);
        return new ConversationSubscription(ownerScope, commandManager2, channelId, channelKey, conversationKey);
      }
      case 8: {
        EventState eventState = (EventState) obj3;
        long j = ((TextFieldValue) obj2).selection;
        IndexMapper mapping = (IndexMapper) obj;
        PaintScope drawScope = (PaintScope) p1;
        Measure layoutResult = eventState.layoutResult();
        // Nothing, not even the text, is drawn when no layout result exists yet.
        if (layoutResult != null) {
          DrawCanvas canvas = drawScope.drawContext().canvas();
          long j2 = ((TextSpanRange) eventState.primaryRange.getValue()).packed;
          long y = ((TextSpanRange) eventState.secondaryRange.getValue()).packed;
          TextLayout textLayout = layoutResult.layout;
          PaintBrush yVar = eventState.paint;
          long j3 = eventState.highlightColor;
          // At most one highlight is drawn. The primary range takes precedence, then the secondary
          // range, then the captured TextValue's selection. Each range is mapped through the
          // IndexMapper, and drawing is skipped when the mapped start equals the mapped end.
          if (!TextSpanRange.isCollapsed(j2)) {
            yVar.setColor(j3);
            int orig = mapping.map(TextSpanRange.start(j2));
            int target = mapping.map(TextSpanRange.end(j2));
            if (orig != target) canvas.drawPath(textLayout.pathForRange(orig, target), yVar);
          } else if (!TextSpanRange.isCollapsed(y)) {
            long bg = textLayout.input.style.color();
            ColorValue c = new ColorValue(bg);
            // 16 is the packed value of an unspecified color
            if (bg != 16L) {
              color = c;
              result = color;
            }
            // Uses ColorValue.DEFAULT when the style color is the unspecified value; otherwise it
            // uses the text style's own color.
            long value = result != null ? color.value : ColorValue.DEFAULT;
            // The secondary range is tinted with the text color at one fifth of its alpha.
            // Example: alpha 1.0 becomes 0.2 and alpha 0.5 becomes 0.1.
            yVar.setColor(ColorValue.withAlpha(ColorValue.alpha(value) * 0.2f, value));
            int startSel = mapping.map(TextSpanRange.start(y));
            int endSel = mapping.map(TextSpanRange.end(y));
            if (startSel != endSel) canvas.drawPath(textLayout.pathForRange(startSel, endSel), yVar);
          }
          else if (!TextSpanRange.isCollapsed(j)) {
            yVar.setColor(j3);
            int el = mapping.map(TextSpanRange.start(j));
            int er = mapping.map(TextSpanRange.end(j));
            if (el != er) canvas.drawPath(textLayout.pathForRange(el, er), yVar);
          }
          // The text is painted after any highlight, so the highlight sits beneath the glyphs.
          TextPainter.paint(canvas, textLayout);
        }
        return unitVar;
      }
      case 9: {
        ContextMenuModel model = (ContextMenuModel) obj3;
        Context context = (Context) obj2;
        MenuState menuState = (MenuState) obj;
        MenuBuilder builder = (MenuBuilder) p1;
        List items = model.items;
        int size = items.size();
        // Entries are added in the model's order. Items that are not built-in, classification or
        // separator items add nothing.
        for (int i3 = 0; i3 < size; i3++) {
          MenuItem item = (MenuItem) items.get(i3);
          if (item instanceof BuiltInItem) {
            BuiltInItem builtIn = (BuiltInItem) item;
            LabelProvider labelProvider = new LabelProvider(2, builtIn);
            ComposableBlock iconBlock;
            // An iconRes of zero means no icon block, so the entry shows only its label.
            if (builtIn.iconRes == 0) {
              iconBlock = null;
            } else {
              MenuItemIcon iconProvider = new MenuItemIcon(3, builtIn);
              iconBlock = new ComposableBlock(-1930700965, iconProvider, true);
            }
            MenuBuilder.addItem(builder, labelProvider, iconBlock, new ItemClickHandler(23, builtIn, menuState), 6);
          } else if (item instanceof ClassificationItem) {
            ClassificationItem classificationItem = (ClassificationItem) item;
            // Classification items are skipped entirely when no Context is available, because
            // their click handler needs it.
            if (context != null) {
              int actionIndex = classificationItem.actionIndex;
              TextClassification classification = classificationItem.classification;
              // A negative actionIndex uses the classification's own label, icon and Context-based
              // handler. Otherwise the RemoteAction at that index is used.
              if (actionIndex < 0) {
                LabelProvider labelProvider = new LabelProvider(5, classification);
                Drawable icon = classification.getIcon();
                ComposableBlock iconBlock;
                if (icon != null) {
                  MenuItemIcon iconProvider = new MenuItemIcon(5, icon);
                  iconBlock = new ComposableBlock(-1123224187, iconProvider, true);
                } else {
                  iconBlock = null;
                }
                MenuBuilder.addItem(builder, labelProvider, iconBlock, new ClassificationClickHandler(27, context, classification), 6);
              } else {
                RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                boolean isFirst = actionIndex == 0;
                LabelProvider labelProvider = new LabelProvider(6, action);
                ComposableBlock iconBlock;
                // The first action always gets an icon block. Later actions get one only when
                // shouldShowIcon returns true.
                if (!isFirst && !action.shouldShowIcon()) {
                  iconBlock = null;
                } else {
                  MenuItemIcon iconProvider = new MenuItemIcon(6, action);
                  iconBlock = new ComposableBlock(-1261173016, iconProvider, true);
                }
                MenuBuilder.addItem(builder, labelProvider, iconBlock, new RemoteActionClickHandler(14, action), 6);
              }
            }
          } else if (item instanceof SeparatorItem) {
            builder.entries.add(Separator.INSTANCE);
          }
        }
        return unitVar;
      }
      case 10: {
        AtomicBoolean atomicBoolean = (AtomicBoolean) obj2;
        CommandManager commandManager3 = (CommandManager) obj3;
        String str3 = (String) obj;
        Throwable th = (Throwable) p1;
        // When the captured flag is already set, activities are left untouched.
        if (!atomicBoolean.get()) {
          MutableStateFlow activities = commandManager3.state;
          Object expected;
          DesktopsState current;
          // Compare-and-set retry loop. If another writer changes activities between the read and
          // the write, compareAndSet fails and the entry is re-read and re-evaluated against the
          // fresh value.
          do {
            Object value7;
            expected = value7 = activities.getValue();
            current = (DesktopsState) value7;
            // The request entry is removed only while it still holds DownloadPreparing. Otherwise
            // current is unchanged and the same state is written back.
            if (Checks.areEqual(current.downloads.get(str3), DownloadPreparing.INSTANCE)) {
              current = DesktopsState.copy(current, null, 0, 0, false, null, null, 0L, null, null, null, MapUtils.minus(str3, current.downloads), 0, null, null, 30719);
            }
          } while (!activities.compareAndSet(expected, current));
        }
        return unitVar;
      }
      case 11: {
        ChatMessageStore messageIndex = (ChatMessageStore) obj3;
        String s = (String) obj;
        String s1 = (String) obj2;
        DirectRoomHistory roomHistory = (DirectRoomHistory) p1;
        return ChatMessageStore.markRead(roomHistory, s, s1);
      }
      case 12: {
        DeviceKeys credential = (DeviceKeys) obj3;
        Map currentRoles = (Map) obj2;
        CollabIdentity identity = (CollabIdentity) obj;
        HeaderBuilder headers = (HeaderBuilder) p1;
        AppHelpers.putHeader(headers, "deviceId", credential.deviceId);
        AppHelpers.putHeader(headers, "signKey", credential.signKey);
        String r;
        // The role comes from currentRoles keyed by device id. A null map and a missing entry are
        // handled alike: the role is "owner" when the credential equals the identity's owner and
        // "member" otherwise.
        if (currentRoles == null || (r = (String) MapUtils.getValue(credential.deviceId, currentRoles)) == null) {
          if (credential.equals(identity.publicIdentity)) {
            r = "owner";
          } else {
            r = "member";
          }
        }
        AppHelpers.putHeader(headers, "role", r);
        return unitVar;
      }
      case 13: {
        PointerVelocityTracker tracker = (PointerVelocityTracker) obj3;
        AxisTracker yTracker = (AxisTracker) tracker.yTracker;
        AxisTracker xTracker = (AxisTracker) tracker.xTracker;
        NodeHandle nodeHandle = (NodeHandle) obj2;
        AbstractStreamSession flingTarget = (AbstractStreamSession) obj;
        // The pointer change is recorded before the velocity is computed, so the final sample is
        // included.
        VelocityTracking.addPointerInput(tracker, (PointerChange) p1, 0L);
        ModifierNode node = (ModifierNode) nodeHandle;
        // The same maximum fling velocity from the view configuration is packed into both axes and
        // passed to each axis tracker's calculateVelocity.
        float maxVelocity = NodeUtils.requireLayoutNode(node).viewConfiguration.maximumFlingVelocity();
        long maximum = VelocityMath.pack(maxVelocity, maxVelocity);
        float maxX = PackedVelocity.x(maximum);
        float fallback = 0.0f;
        // Rejects a maximum that is zero, negative or NaN on either axis, because a comparison
        // with NaN is false.
        if (!(maxX > 0.0f) || !(PackedVelocity.y(maximum) > 0.0f)) {
          Preconditions.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maximum));
        }
        long velocity = VelocityMath.pack(xTracker.calculateVelocity(PackedVelocity.x(maximum)), yTracker.calculateVelocity(PackedVelocity.y(maximum)));
        // Both trackers' samples, write indices and the last timestamp are reset after computing,
        // so the next gesture starts from empty history.
        ArrayUtils.clear(xTracker.samples);
        xTracker.index = 0;
        ArrayUtils.clear(yTracker.samples);
        yTracker.index = 0;
        tracker.lastTime = 0L;
        SendChannel sink = flingTarget.timer;
        if (sink != null) {
          VelocityDefaults defaults = VelocityDefaultsHolder.INSTANCE;
          // NaN on either axis is replaced with 0 before sending. Example: (NaN, 120) is sent as
          // (0, 120). Nothing is sent when the target has no sink.
          long sanitized = VelocityMath.pack(Float.isNaN(PackedVelocity.x(velocity)) ? 0.0f : PackedVelocity.x(velocity),
              !Float.isNaN(PackedVelocity.y(velocity)) ? PackedVelocity.y(velocity) : fallback);
          sink.offer(new SeekStop(sanitized));
        }
        return unitVar;
      }
      case 14: {
        CollabPins collabPins = (CollabPins) obj3;
        JsonObject fields = (JsonObject) obj2;
        LinkedHashMap pinRevisions = (LinkedHashMap) obj;
        Map document = (JsonObject) p1;
        JsonObject pins = JsonElements.asObject((JsonElement) MapUtils.getValue("pins", document));
        PinRef pin = collabPins.pin;
        long revision = collabPins.revision;
        // With no stored entry for this pin id, the checks are skipped and the fields are written
        // directly.
        JsonElement pinElement = (JsonElement) pins.get(pin.id);
        JsonObject values;
        if (pinElement != null) {
          values = JsonElements.asObject(pinElement);
        } else {
          values = null;
        }
        if (values != null) {
          // The write is rejected when the local revision is older than the stored one or the
          // channel differs. Example: stored revision 5 with local 4 fails the check.
          if (revision < JsonFields.getLong("revision", values) || !Checks.areEqual(fields.get("channel"), values.get("channel"))) {
            Require.fail("Check failed.");
            return result;
          }
          // At equal revisions the members must also match. At a higher local revision, for
          // example 6 against 5, the members may differ.
          if (revision == JsonFields.getLong("revision", values) && !Checks.areEqual(fields.get("members"), values.get("members"))) {
            Require.fail("Check failed.");
            return result;
          }
          // Every device listed under the stored heads must map in pinRevisions to an equal value.
          // Otherwise Require.fail is called.
          for (Map.Entry<String, JsonElement> entry : JsonElements.asObject((JsonElement) MapUtils.getValue("heads", values)).entrySet()) {
            String deviceId = entry.getKey();
            JsonElement remoteHead = entry.getValue();
            if (Checks.areEqual(JsonElements.primitive((String) pinRevisions.get(deviceId)), remoteHead)) {
              continue;
            }
            Require.fail("Check failed.");
            return result;
          }
        }
        String pinId = pin.id;
        Map updatedPins;
        // Copy-on-write: the pins map and the document are copied into new LinkedHashMaps, which
        // keep key order, or a singleton when empty. The input JsonObjects are never modified.
        if (pins.isEmpty()) {
          updatedPins = Collections.singletonMap(pinId, fields);
        } else {
          AbstractMap pinsCopy = new LinkedHashMap<>(pins);
          pinsCopy.put(pinId, fields);
          updatedPins = pinsCopy;
        }
        JsonObject pinsObject = new JsonObject(updatedPins);
        Map updatedDocument;
        if (document.isEmpty()) {
          updatedDocument = Collections.singletonMap("pins", pinsObject);
        } else {
          AbstractMap documentCopy = new LinkedHashMap<>(document);
          documentCopy.put("pins", pinsObject);
          updatedDocument = documentCopy;
        }
        result = new JsonObject(updatedDocument);
        return result;
      }
      case 15: {
        String todoId = (String) obj;
        JsonObject expectedEntry = (JsonObject) obj3;
        JsonObject todoEntry = (JsonObject) obj2;
        Map root = (JsonObject) p1;
        JsonObject todos = JsonElements.asObject((JsonElement) MapUtils.getValue("todos", root));
        // The replacement is written only when the stored entry equals the captured expected
        // entry. Otherwise Require.fail is called and result is left null.
        if (Checks.areEqual(todos.get(todoId), expectedEntry)) {
          Map updatedTodos;
          // As with pins, new maps are built at both levels so the incoming root is not mutated.
          if (todos.isEmpty()) {
            updatedTodos = Collections.singletonMap(todoId, todoEntry);
          } else {
            LinkedHashMap todosCopy = new LinkedHashMap<>(todos);
            updatedTodos = todosCopy;
            todosCopy.put(todoId, todoEntry);
          }
          JsonObject todosObject = new JsonObject(updatedTodos);
          Map updatedRoot;
          if (root.isEmpty()) {
            updatedRoot = Collections.singletonMap("todos", todosObject);
          } else {
            AbstractMap rootCopy = new LinkedHashMap<>(root);
            rootCopy.put("todos", todosObject);
            updatedRoot = rootCopy;
          }
          result = new JsonObject(updatedRoot);
        } else {
          Require.fail("Check failed.");
        }
        return result;
      }
      case 16: {
        Transform callback = (Transform) obj3;
        Set set = (Set) obj2;
        String s = (String) obj;
        // true adds the string and false removes it. The callback receives the set returned by
        // SetUtils.
        callback.transform(((Boolean) p1).booleanValue() ? SetUtils.plus(set, s) : SetUtils.minus(set, s));
        return unitVar;
      }
      case 17: {
        String channelKey = (String) obj;
        String channelId = (String) obj3;
        PrefKey writeKey = (PrefKey) obj2;
        MutablePrefs snapshot = (MutablePrefs) p1;
        Long zero = 0L;
        PrefKey countKey = CollabKeys.COUNT_KEY;
        PrefKey currentKey = CollabKeys.CURRENT_KEY;
        String channelKey2 = "";
        // When the current key already equals channelKey, no new entry is added and the count is
        // unchanged. The only possible change is re-filing the key under writeKey when its stored
        // name differs from channelId.
        if (((String) SettingsHelpers.getOrDefault(snapshot, currentKey, "")).equals(channelKey)) {
          PrefKey oldKey = CollabKeys.findKey(snapshot, channelKey);
          if (oldKey != null && !oldKey.name.equals(channelId)) {
            CollabKeys.removeKey(snapshot, channelKey);
            Collection keys = (Collection) SettingsHelpers.getOrDefault(snapshot, writeKey, new HashSet<>());
            HashSet updated = new HashSet<>(keys);
            updated.add(channelKey);
            snapshot.set(writeKey, updated);
          }
        }
        else {
          long count = (Long) SettingsHelpers.getOrDefault(snapshot, countKey, zero);
          // At 30 stored keys the smallest entry is evicted first.
          if (count + 1L == 30L) {
            long storedCount = (Long) SettingsHelpers.getOrDefault(snapshot, countKey, zero);
            Set minSet = new HashSet<>();
            String minKey = null;
            for (Map.Entry entry : (Set<Map.Entry>) snapshot.asMap().entrySet()) {
              if (entry.getValue() instanceof Set) {
                Set set = (Set) entry.getValue();
                for (String item : (Set<String>) set) {
                  // Keeps the lexicographically smallest string across all set-valued preferences.
                  // The <= 0 test keeps the first match on ties, and the key name and set of the
                  // holder are tracked alongside it.
                  if (minKey != null && minKey.compareTo(item) <= 0) {
                    continue;
                  }
                  channelKey2 = ((PrefKey) entry.getKey()).name;
                  minKey = item;
                  minSet = set;
                }
              }
            }
            HashSet updatedSet = new HashSet<>(minSet);
            updatedSet.remove(minKey);
            snapshot.set(new PrefKey(channelKey2), updatedSet);
            count = storedCount - 1L;
            snapshot.set(countKey, count);
          }
          // The current channel key is added to the writeKey set. The count is then incremented
          // and the current key is set to channelKey.
          Collection set2 = (Collection) SettingsHelpers.getOrDefault(snapshot, writeKey, new HashSet<>());
          HashSet set3 = new HashSet<>(set2);
          set3.add(channelKey);
          snapshot.set(writeKey, set3);
          snapshot.set(countKey, count + 1L);
          snapshot.set(currentKey, channelKey);
        }
        // Returns null rather than UnitValue.INSTANCE, unlike most branches.
        return null;
      }
      case 18: {
        State isEditorFocused = (MutableState) obj3;
        ArrayList arrayList3 = (ArrayList) obj2;
        List list3 = (List) obj;
        EditorScope editorState = (EditorScope) p1;
        // Batching stays on while both style lists are applied, the captured ArrayList first and
        // then the List.
        editorState.batching = true;
        int l2 = arrayList3.size();
        for (int i3 = 0; i3 < l2; i3++) {
          ((RangeStyle) arrayList3.get(i3)).apply(editorState);
        }
        int l3 = list3.size();
        for (int i4 = 0; i4 < l3; i4++) {
          ((RangeStyle) list3.get(i4)).apply(editorState);
        }
        editorState.batching = false;
        isEditorFocused.getValue();
        return unitVar;
      }
      case 19: {
        LifecycleHost lifecycleHost = (LifecycleHost) obj3;
        OwnerScope syncScope = (OwnerScope) obj2;
        Transform planAssetFetcher = (Transform) obj;
        // The holder is shared by the observer and the returned handle.
        ObjectHolder planAssetFetchedRef = new ObjectHolder();
        SyncObserver fetchOnSync = new SyncObserver(syncScope, planAssetFetchedRef, planAssetFetcher);
        // The observer is registered right away. The returned DisposeHandle of kind 2 carries the
        // host, the observer and the holder.
        lifecycleHost.lifecycle().addObserver(fetchOnSync);
        return new DisposeHandle(2, lifecycleHost, fetchOnSync, planAssetFetchedRef);
      }
      case 20: {
        MutableState isPrivate = (MutableState) obj3;
        ClipboardManager clipboard = (ClipboardManager) obj2;
        String label = (String) obj;
        DisposableScope disposableScope = (DisposableScope) p1;
        return new DisposeHandle(disposableScope, isPrivate, clipboard, label);
      }
      case 21: {
        FriendsState friendsState = (FriendsState) obj3;
        Transform subscription = (Transform) obj2;
        FriendActions actions = (FriendActions) obj;
        LazyListScope scope = (LazyListScope) p1;
        // An empty friends list adds one placeholder item. items is still called, with a count of
        // 0.
        if (friendsState.friends.isEmpty()) {
          LazyListScope.item(scope, null, Coroutines.EMPTY_ITEM, 3);
        }
        List friends = friendsState.friends;
        KeySelector keySelector = new KeySelector(11);
        int count = friends.size();
        KeyLambda keys = new KeyLambda(18, keySelector, friends);
        ContentTypeLambda contentTypes = new ContentTypeLambda(10, friends);
        FriendRowContent row = new FriendRowContent(friends, friendsState, subscription, actions, 1);
        scope.items(count, keys, contentTypes, new ComposableBlock(802480018, row, true));
        return unitVar;
      }
      case 22: {
        FriendsState friendsState = (FriendsState) obj3;
        Supplier2 onHeaderClick = (Supplier2) obj2;
        Transform subscription = (Transform) obj;
        LazyListScope scope = (LazyListScope) p1;
        HeaderContent header = new HeaderContent(16, friendsState, onHeaderClick);
        // The header item is added before the peer rows, so it appears first in the list.
        LazyListScope.item(scope, null, new ComposableBlock(-1073009348, header, true), 3);
        List peers = friendsState.peers;
        KeySelector keySelector = new KeySelector(13);
        int count = peers.size();
        KeyLambda keys = new KeyLambda(19, keySelector, peers);
        ContentTypeLambda contentTypes = new ContentTypeLambda(11, peers);
        PeerRowContent row = new PeerRowContent(peers, friendsState, subscription, 3);
        scope.items(count, keys, contentTypes, new ComposableBlock(802480018, row, true));
        return unitVar;
      }
      case 23: {
        ImportSink sink = (ImportSink) obj3;
        AtomicBoolean done = (AtomicBoolean) obj2;
        ImportProgress progress = (ImportProgress) obj;
        // Reads the stream in chunks of up to 1500000 units. Each chunk goes to a handler that
        // shares the sink, done flag and progress.
        StreamUtils.readChunks((InputStream) p1, 1500000, new ChunkHandler(15, sink, done, progress));
        return unitVar;
      }
      case 24: {
        KeyRegistry registry = (KeyRegistry) obj3;
        KeyEntry entry = (KeyEntry) obj;
        KeyMap keys = registry.activeKeys;
        // A key may be active only once. A repeat calls throwJoined with a message like "Key X was
        // used multiple times". A new key is removed from pendingKeys, registered, and wrapped in
        // a DisposeHandle of kind 4.
        if (!keys.containsKey(obj2)) {
          registry.pendingKeys.remove(obj2);
          keys.put(obj2, entry);
          result = new DisposeHandle(4, registry, obj2, entry);
        } else {
          Messages.throwJoined("Key ", obj2, " was used multiple times ");
        }
        return result;
      }
      case 25: {
        RecordStore store = (RecordStore) obj3;
        Flag isNewRecord = (Flag) obj2;
        RecordKey deviceKey = (RecordKey) obj;
        JsonObject document2 = (JsonObject) p1;
        ((Guard) store.lock).check();
        // The record is new when the "records" object has no entry for the device key id. This is
        // recorded before applyRecord changes the document.
        isNewRecord.value = !JsonEdits.getObject("records", document2).containsKey(deviceKey.id);
        return RecordStore.applyRecord(document2, deviceKey, null);
      }
      case 26: {
        RecordStore store = (RecordStore) obj3;
        ObjectHolder record = (ObjectHolder) obj2;
        String deviceId = (String) obj;
        JsonObject document = (JsonObject) p1;
        ((Guard) store.lock).check();
        JsonObject records = JsonEdits.getObject("records", document);
        Object recordObj = record.value;
        // The record holder must have been filled before this runs. A null value raises an
        // uninitialized-property error, and the check is repeated for each read.
        if (recordObj == null) {
          Checks.throwUninitialized("record");
          throw null;
        }
        Map recordMap = JsonElements.asObject((JsonElement) MapUtils.getValue(((RecordKey) recordObj).id, records));
        Object recordObj2 = record.value;
        if (recordObj2 == null) {
          Checks.throwUninitialized("record");
          throw null;
        }
        String recordId = ((RecordKey) recordObj2).id;
        // Appends deviceId as a JSON primitive to the record's "remaining" array. The record map
        // is copied and written back under records and the record id through withNested.
        ArrayList remaining = CollectionUtils.plus(JsonElements.asArray((JsonElement) MapUtils.getValue("remaining", recordMap)), JsonElements.primitive(deviceId));
        JsonArray remainingArray = new JsonArray(remaining);
        Map updatedRecord;
        if (recordMap.isEmpty()) {
          updatedRecord = Collections.singletonMap("remaining", remainingArray);
        } else {
          AbstractMap recordCopy = new LinkedHashMap<>(recordMap);
          recordCopy.put("remaining", remainingArray);
          updatedRecord = recordCopy;
        }
        return JsonEdits.withNested(document, "records", recordId, new JsonObject(updatedRecord));
      }
      case 27: {
        AutofillHost autofillHost = (AutofillHost) obj3;
        AutofillSession autofillSession = (AutofillSession) obj2;
        AutofillView view = (AutofillView) obj;
        boolean isAutofillEnabled = (Boolean) p1;
        // When enabled, the manager commits if a host exists. The finally block releases the
        // session even when commit throws. When disabled, the session is cancelled instead.
        if (isAutofillEnabled) {
          try {
            if (autofillHost != null) ((AutofillManager) ((AndroidAutofill) autofillHost).holder.manager).commit();
          } finally {
            JsonEdits.release(autofillSession);
          }
        } else {
          AutofillHelpers.cancel(autofillHost, autofillSession, view);
        }
        return unitVar;
      }
      case 28: {
        ChatScope scope = (ChatScope) obj3;
        SearchStore ownerStore = (SearchStore) obj2;
        String query = (String) obj;
        OwnerScope ownerScope = (OwnerScope) p1;
        // The search runs as a coroutine in the chat scope. The returned JobDisposer ties that job
        // to the owner scope.
        Job job = Coroutines.launch(scope, null, null, new SearchTask(ownerStore, query, null, 2), 3);
        return new JobDisposer(ownerScope, job, 5);
      }
      default: {
        Flag hasStableNumbers = (Flag) obj3;
        StyledRange prevRange = (StyledRange) obj2;
        TextStyleSpan currentStyle = (TextStyleSpan) obj;
        StyledRange range = (StyledRange) p1;
        StyledRange wrapped;
        // The flag comes from the previous call: it is true only when that call's range equaled
        // prevRange.
        if (hasStableNumbers.value) {
          Object measurable = range.item;
          int end = range.end;
          int start = range.start;
          // A style span whose bounds match prevRange is rebuilt with currentStyle, or with a
          // default TextStyleSpan when currentStyle is null. Every other range is returned as it
          // came in.
          if (measurable instanceof TextStyleSpan && start == prevRange.start && end == prevRange.end) {
            TextStyleSpan style = currentStyle == null
                ? new TextStyleSpan(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                null, 65535) : currentStyle;
            wrapped = new StyledRange(start, end, style);
          } else {
            wrapped = range;
          }
        } else {
          wrapped = range;
        }
        // Updated after the wrap decision, so equality on this call affects only the next call.
        hasStableNumbers.value = prevRange.equals(range);
        return wrapped;
      }
    }
  }

  /**
   * The general form with a String third argument. It stores the fields in firstArg, secondArg,
   * thirdArg order.
   */
  public ActionDispatcher(int kind, Object firstArg, Object secondArg, String thirdArg) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.secondArg = secondArg;
  }

  /**
   * Kind 7 fields: channel id in thirdArg, channel key in secondArg, manager in firstArg. This
   * matches the casts in case 7.
   */
  public ActionDispatcher(String channelId, String channelKey, CommandManager commandManager) {
    this.kind = 7;
    this.thirdArg = channelId;
    this.secondArg = channelKey;
    this.firstArg = commandManager;
  }

  /**
   * The general form used by most kinds. Arguments map to firstArg, secondArg and thirdArg in
   * order.
   */
  public ActionDispatcher(int kind, Object firstArg, Object secondArg, Object thirdArg) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * Kind 10 fields: done flag in secondArg, manager in firstArg, request id in thirdArg.
   */
  public ActionDispatcher(AtomicBoolean done, CommandManager commandManager, String requestId) {
    this.kind = 10;
    this.secondArg = done;
    this.firstArg = commandManager;
    this.thirdArg = requestId;
  }

  /**
   * Kind 6 stores the scroll node, the job to cancel and the scrolling scope.
   */
  public ActionDispatcher(ScrollNode scrollNode, ScrollAnimationState animationState, CancellableJob scope,
      ScrollingScope scrollingScope) {
    this.kind = 6;
    this.firstArg = scrollNode;
    this.secondArg = scope;
    this.thirdArg = scrollingScope;
  }

  /**
   * Kind 17 fields: channel key in thirdArg, channel id in firstArg, write key in secondArg.
   */
  public ActionDispatcher(CollabKeys collabKeys, String channelKey, String channelId, PrefKey writeKey) {
    this.kind = 17;
    this.thirdArg = channelKey;
    this.firstArg = channelId;
    this.secondArg = writeKey;
  }

  /**
   * Kind 18 fields: the focus state in firstArg, and the two style lists in secondArg and thirdArg
   * in the order they are applied.
   */
  public ActionDispatcher(MutableState isEditorFocused, ArrayList styles, List extraStyles, boolean flag) {
    this.kind = 18;
    this.firstArg = isEditorFocused;
    this.secondArg = styles;
    this.thirdArg = extraStyles;
  }
}
