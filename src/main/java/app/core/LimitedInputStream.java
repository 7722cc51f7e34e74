/*
 * Caps how many bytes pass through a wrapped stream. Read, skip and available never exceed
 * remaining, which starts at 1048577, and mark/reset save and restore that budget along with the
 * stream position.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Limits reads from the wrapped stream to a fixed byte budget. */
public final class LimitedInputStream extends FilterInputStream {
   public long markPosition = -1L;
   public long remaining = 1048577L;

   public LimitedInputStream(InputStream wrapped) {
      super(wrapped);
   }

   @Override
   public final int available() throws IOException {
      return (int) Math.min(in.available(), remaining);
   }

   @Override
   public final synchronized void mark(int readLimit) {
      in.mark(readLimit);
      markPosition = remaining;
   }

   @Override
   public final int read(byte[] b, int offset, int length) throws IOException {
      // Once the budget is spent this reports end of stream, even if the wrapped stream has more.
      if (remaining == 0) {
         return -1;
      }
      // E.g. with remaining 10 and length 4096, at most 10 bytes are requested; only the count
      // actually read is subtracted.
      int maxRead = (int) Math.min(length, remaining);
      int bytesRead = in.read(b, offset, maxRead);
      if (bytesRead != -1) {
         remaining -= bytesRead;
      }
      return bytesRead;
   }

   @Override
   public final synchronized void reset() throws IOException {
      if (!in.markSupported()) {
         throw new IOException("Mark not supported");
      }
      if (markPosition == -1) {
         throw new IOException("Mark not set");
      }
      in.reset();
      // Restoring the saved budget keeps the cap in step with the rewound position.
      remaining = markPosition;
   }

   @Override
   public final long skip(long n) throws IOException {
      long maxSkip = Math.min(n, remaining);
      long skipped = in.skip(maxSkip);
      remaining -= skipped;
      return skipped;
   }

   @Override
   public final int read() throws IOException {
      if (remaining == 0) {
         return -1;
      }
      int result = in.read();
      if (result != -1) {
         remaining -= 1;
      }
      return result;
   }
}
