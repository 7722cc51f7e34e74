/*
 * Implements one Transform whose behaviour is picked by the integer kind, so each instance acts as
 * a single small function. The branches cover a range of jobs: notifying the observers under the
 * snapshot lock, building random byte arrays, pruning stamped sets in a Builder and keeping their
 * count, character tests used while parsing, counting member events, registering JSON descriptor
 * elements, formatting JSON members and hex bytes, and running FieldWriter.write. Each branch
 * casts the argument to the type it expects, so a caller must pair a kind with a matching argument
 * or get a ClassCastException. Most branches return UnitValue.INSTANCE, and the others return the
 * value they computed or null.
 */
package app.core;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlinx.coroutines.CompletableDeferred;

public final class SwitchFunction2 implements Transform {
    /**
     * Chooses the branch of transform. It is fixed at construction, and any value the switch has
     * no case for, including negatives, falls through to default.
     */
    public final int kind;

    /**
     * Always sets kind to 22, whatever arguments are passed, so transform only casts its argument
     * to PlacementScope and returns UnitValue.INSTANCE.
     */
    public SwitchFunction2(int i, LazyListMeasuredPage lazyListMeasuredPage) {
        this.kind = 22;
    }

    /**
     * Runs the branch chosen by kind on obj and returns that branch's result.
     */
    @Override // app.core.Transform
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                // Holds SnapshotKt.lock for the whole loop, so observers are called one after
                // another and never at the same time as other code that takes the same lock.
                synchronized (SnapshotKt.lock) {
                    List list = SnapshotKt.observers;
                    // The size is read once before the loop, so the list must not grow or shrink
                    // while the observers run.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Transform) list.get(i)).transform(obj);
                    }
                }
                return UnitValue.INSTANCE;
            // Kinds 1 to 3 return the argument unchanged. The getClass call throws a
            // NullPointerException if the argument is null.
            case 1:
                kotlinx.serialization.json.JsonObject cVar = (kotlinx.serialization.json.JsonObject) obj;
                cVar.getClass();
                return cVar;
            case 2:
                kotlinx.serialization.json.JsonObject cVar4 = (kotlinx.serialization.json.JsonObject) obj;
                cVar4.getClass();
                return cVar4;
            case 3:
                kotlinx.serialization.json.JsonObject cVar7 = (kotlinx.serialization.json.JsonObject) obj;
                cVar7.getClass();
                return cVar7;
            // Kinds 4 and 5 return a new array of the requested length filled from
            // GroupKeys.random, for example 16 gives 16 random bytes. A negative length throws
            // NegativeArraySizeException.
            case 4:
                int intValue = ((Integer) obj).intValue();
                byte[] bArr = new byte[intValue];
                GroupKeys.random.nextBytes(bArr);
                return bArr;
            case 5:
                int intValue2 = ((Integer) obj).intValue();
                byte[] bArr2 = new byte[intValue2];
                GroupKeys.random.nextBytes(bArr2);
                return bArr2;
            // Walks every Builder entry whose value is a Set. A key whose set holds today's stamp
            // is cut down to a set of that one stamp and counted, and any other such key is
            // removed. Example: A={today, old} and B={old} leave A={today}, remove B and store 1
            // under countKey.
            case 6:
                Builder builder = (Builder) obj;
                TextValue textValue = KeyConstants.countKey;
                Map map = builder.asMap();
                Map entries = builder.entries;
                Iterator it = map.entrySet().iterator();
                // Counts the keys that kept today's stamp. The count is written under countKey at
                // the end.
                long j = 0;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getValue() instanceof Set) {
                        TextValue textValue2 = (TextValue) entry.getKey();
                        Set set = (Set) entry.getValue();
                        // The stamp is recomputed for each entry from the current time, so every
                        // check uses the stamp for the moment it runs.
                        String stamp = KeyConstants.dateStamp(System.currentTimeMillis());
                        if (set.contains(stamp)) {
                            // keep only the current stamp for this key
                            Object[] objArr = {stamp};
                            // Builds a new one-element set and wraps it unmodifiable, so the
                            // stored value cannot be changed through the builder later.
                            HashSet hashSet = new HashSet(1);
                            Object obj2 = objArr[0];
                            Objects.requireNonNull(obj2);
                            if (!hashSet.add(obj2)) {
                                Require.fail(obj2, "duplicate element: ");
                                return null;
                            }
                            builder.set(textValue2, Collections.unmodifiableSet(hashSet));
                            j++;
                        } else {
                            // Calls checkMutable before removing the key straight from the backing
                            // entries map, the same guard used for countKey below.
                            textValue2.getClass();
                            builder.checkMutable();
                            entries.remove(textValue2);
                        }
                    }
                }
                // With no surviving keys, countKey is removed instead of storing 0, so an empty
                // result leaves no count entry behind.
                if (j == 0) {
                    textValue.getClass();
                    builder.checkMutable();
                    entries.remove(textValue);
                    return null;
                }
                builder.set(textValue, j);
                return null;
            case 7:
                Layout2 layout2 = (Layout2) obj;
                return UnitValue.INSTANCE;
            case 8:
                ((CompletableDeferred) obj).complete(null);
                return UnitValue.INSTANCE;
            case 9:
                // Kinds 9 to 14 test a single character and return a Boolean: '-' for 9 and 10,
                // 'T' or 't' for 11, ':' for 12 and 13.
                if (((Character) obj).charValue() == '-') {
                    return true;
                }
                return false;
            case 10:
                if (((Character) obj).charValue() == '-') {
                    return true;
                }
                return false;
            case 11:
                char charValue = ((Character) obj).charValue();
                if (charValue == 'T' || charValue == 't') {
                    return true;
                }
                return false;
            case 12:
                if (((Character) obj).charValue() == ':') {
                    return true;
                }
                return false;
            case 13:
                if (((Character) obj).charValue() == ':') {
                    return true;
                }
                return false;
            case 14:
                char charValue2 = ((Character) obj).charValue();
                // ':' is the character right after '9', so this range accepts exactly the ASCII
                // digits 0 to 9.
                if ('0' <= charValue2 && charValue2 < ':') {
                    return true;
                }
                return false;
            // Returns one plus the number of events whose "type" string is one of the three member
            // change types. Example: two matching events among five gives 3.
            case 15:
                PageItem pageItem = (PageItem) obj;
                pageItem.getClass();
                List list2 = pageItem.events;
                int count = 0;
                if (!list2.isEmpty()) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        kotlinx.serialization.json.JsonObject cVar2 = (kotlinx.serialization.json.JsonObject) it2.next();
                        // The pre-increment inside the condition bumps count only for matches. If
                        // count wraps past Integer.MAX_VALUE it turns negative and
                        // throwCountOverflow is called.
                        if (ArrayUtil.asList(new String[]{"member.joined", "member.removed", "member.roleChanged"}).contains(JsonFieldReader.getString("type", cVar2)) && ++count < 0) {
                            Equality.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                return Long.valueOf(1L + count);
            case 16:
                // Registers the five JSON element kinds on the descriptor builder in a fixed
                // order, each paired with its own DescriptorSupplier id.
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                descriptorBuilder.getClass();
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(20)));
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier(21)));
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(22)));
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier(23)));
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier(24)));
                return UnitValue.INSTANCE;
            case 17:
                // Renders one map entry as the quoted key, a colon and the value's string form,
                // for example "id":5.
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                String str = (String) entry2.getKey();
                kotlinx.serialization.json.JsonElement bVar = (kotlinx.serialization.json.JsonElement) entry2.getValue();
                StringBuilder sb = new StringBuilder();
                StringQuoting.appendQuoted(sb, str);
                sb.append(':');
                sb.append(bVar);
                return sb.toString();
            case 18:
                // Masks the byte with 0xff so negative bytes format as two lowercase hex digits,
                // for example -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 0xff)}, 1));
            case 19:
                ((Integer) obj).getClass();
                return null;
            case 20:
                Layout2 layout22 = (Layout2) obj;
                return UnitValue.INSTANCE;
            case 21:
                // Reads the first two list elements as numbers, so the list needs at least two
                // items or get throws IndexOutOfBoundsException.
                List list3 = (List) obj;
                return new BoardSource(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
            case 22:
                Layout2 placementScope = (Layout2) obj;
                return UnitValue.INSTANCE;
            case 23:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return UnitValue.INSTANCE;
            case 24:
                List list4 = (List) obj;
                return UnitValue.INSTANCE;
            case 25:
                ItemScope itemScope = (ItemScope) obj;
                return UnitValue.INSTANCE;
            case 26:
                ((Long) obj).getClass();
                return UnitValue.INSTANCE;
            // Kinds 27, 28 and every unlisted kind reject a null PropertyOwner through getClass,
            // pass it to FieldWriter.write and return UnitValue.INSTANCE.
            case 27:
                PropertyOwner propertyOwner = (PropertyOwner) obj;
                propertyOwner.getClass();
                FieldWriter.write(propertyOwner);
                return UnitValue.INSTANCE;
            case 28:
                PropertyOwner propertyOwner2 = (PropertyOwner) obj;
                propertyOwner2.getClass();
                FieldWriter.write(propertyOwner2);
                return UnitValue.INSTANCE;
            default:
                PropertyOwner propertyOwner3 = (PropertyOwner) obj;
                propertyOwner3.getClass();
                FieldWriter.write(propertyOwner3);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Stores the branch selector given by the caller.
     */
    public SwitchFunction2(int i) {
        this.kind = i;
    }

    /**
     * Always selects kind 6, the stamp-pruning branch. The KeyConstants argument is not kept.
     */
    public SwitchFunction2(KeyConstants keyConstants) {
        this.kind = 6;
    }
}
