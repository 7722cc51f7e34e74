/*
 * Declares a byte source that is also a NIO ReadableByteChannel. It offers calls to request or
 * require a byte count, peek, search, skip, copy into a Buffer2, select among options, and read
 * raw bytes, fixed-width and variable-length numbers, and UTF-8 text.
 */
package app.core;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends okio.Source, ReadableByteChannel {
  int select(SelectOptions options);

  void require(long byteCount);

  long readVarLong() throws EOFException;

  ByteSequence peek(long byteCount);

  boolean request(long byteCount);

  long indexOf(ByteSequence bytes);

  String readUtf8Line();

  byte[] readByteArray();

  byte readByte();

  void readFully(byte[] sink) throws EOFException;

  int readInt();

  long readLong() throws EOFException;

  short readShort();

  String readUtf8();

  void skip(long byteCount);

  void copyTo(long byteCount, Buffer2 sink);

  String readUtf8Bytes(long byteCount);
}
