/*
 * Implements the FieldWriter operations by handing unknown-field work to a handler and reading
 * GeneratedMessage.unknownFields directly. Equality, hashing and serialized size all come from the
 * unknown field set alone. The size is cached in memoizedSize so that later calls skip the loop.
 * newInstance starts from the stored default instance.
 */
package app.core;

import okio.ByteString;

public final class UnknownFieldSetSchema implements FieldWriter {
    public final FieldSetHandler unknownFieldSetHandler;
    public final MessageInfo messageInfo;
    public final MessageLite defaultInstance;

    /**
     * The messageInfo.getClass() call makes construction fail with NullPointerException when
     * messageInfo is null; the other two arguments are stored without a check.
     */
    public UnknownFieldSetSchema(FieldSetHandler unknownFieldSetHandler, MessageInfo messageInfo, MessageLite defaultInstance) {
        this.unknownFieldSetHandler = unknownFieldSetHandler;
        messageInfo.getClass();
        this.messageInfo = messageInfo;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFromTo(Object mutable, Object mutable2) {
        // The whole merge is handed to UnsafeUtil.copyField, which gets the handler and both
        // objects in the order they were received.
        UnsafeUtil.copyField(this.unknownFieldSetHandler, mutable, mutable2);
    }

    @Override
    public final boolean isEqualUnknownFields(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage2) {
        this.unknownFieldSetHandler.getClass();
        // Only the two unknown field sets are compared, so nothing else in the messages affects
        // the result.
        if (!generatedMessage.unknownFields.equals(generatedMessage2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.unknownFieldSetHandler.getClass();
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        if (unknownFieldSet.mutable) {
            unknownFieldSet.mutable = false;
        }
        this.messageInfo.getClass();
        HashUtils.rejectImmutable(obj);
        throw null;
    }

    @Override
    public final void writeTo(Object obj, TypedHolder2 typedHolder2) {
        this.messageInfo.getClass();
        HashUtils.rejectImmutable(obj);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.messageInfo.getClass();
        HashUtils.rejectImmutable(obj);
        throw null;
    }

    @Override
    public final void mergeFrom(Object obj, Reader reader, ExtensionRegistry extensionRegistry) {
        this.unknownFieldSetHandler.getClass();
        FieldSetHandler.clear(obj);
        this.messageInfo.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int getSerializedSize(GeneratedMessage generatedMessage) {
        this.unknownFieldSetHandler.getClass();
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        // A memoizedSize of -1 means the size has not been computed yet. Any other value is
        // returned as it is, so the set must not change once its size is cached.
        int i = unknownFieldSet.memoizedSize;
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
                // Shifting right by 3 drops the three wire-type bits of the tag and leaves the
                // field number, which is counted below as a varint.
                int i3 = unknownFieldSet.tags[i2] >>> 3;
                ByteString byteString = (ByteString) unknownFieldSet.values[i2];
                // Each entry costs two field-1 tags, one field-2 tag, the field number as a varint
                // and the ByteString as length-delimited field 3. For field number 300 the varint
                // part is 2 bytes.
                int tagSize = CodedOutput.tagSize(1) * 2;
                int tagSize2 = CodedOutput.tagSize(2);
                int varintSize = CodedOutput.varintSize(i3);
                i += varintSize + tagSize2 + tagSize + CodedOutput.messageSize(3, byteString);
            }
            unknownFieldSet.memoizedSize = i;
        }
        return i;
    }

    @Override
    public final MessageLite newInstance() {
        MessageLite messageLite = this.defaultInstance;
        // A GeneratedMessage default goes through copy(); the other branch asks dispatch(5) for a
        // builder and builds from it.
        if (messageLite instanceof GeneratedMessage) {
            return ((GeneratedMessage) messageLite).copy();
        }
        return ((GeneratedBuilder) ((GeneratedMessage) messageLite).dispatch(5)).build();
    }

    @Override
    public final int hashCode(GeneratedMessage generatedMessage) {
        this.unknownFieldSetHandler.getClass();
        // The hash depends only on the unknown field set, which matches isEqualUnknownFields:
        // equal sets give equal hashes.
        return generatedMessage.unknownFields.hashCode();
    }
}
