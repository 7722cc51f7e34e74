/*
 * Runs as a named task that cancels one stream on a shared Connection. It writes a reset frame for
 * the stream id and then removes that id from the connection's pending pushes. The constructors
 * only record the connection, the id and the mode.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public final class StreamCloseTask extends StreamTask {
   public final Connection owner;
   public final int mode;
   /**
    * Stream id passed to resetStream and used as the key removed from pendingPushes.
    */
   public final int descriptor;

   @Override
   public long closeStream() {
      switch (this.mode) {
        case 0: {
               ((StreamCloseTask)this).owner.pushHandler.getClass();

               // The reset is written before the id is removed. An IOException from the write also
               // skips the removal, and -1 is still returned.
               try {
                  ((StreamCloseTask)this).owner.frameWriter.resetStream(((StreamCloseTask)this).descriptor, 9);
                  // The removal holds the connection's monitor, so it cannot interleave with other
                  // code that synchronizes on the same object.
                  synchronized(((StreamCloseTask)this).owner) {
                     ((StreamCloseTask)this).owner.pendingPushes.remove(((StreamCloseTask)this).descriptor);
                  }
               } catch (IOException e) {
                  // ignored
               }

               return -1L;
            }

         default: {
               ((StreamCloseTask)this).owner.pushHandler.getClass();

               try {
                  ((StreamCloseTask)this).owner.frameWriter.resetStream(((StreamCloseTask)this).descriptor, 9);
                  synchronized(((StreamCloseTask)this).owner) {
                     ((StreamCloseTask)this).owner.pendingPushes.remove(((StreamCloseTask)this).descriptor);
                  }
               } catch (IOException e) {
                  // ignored
               }

               return -1L;
            }
      }
   }

   public StreamCloseTask(String name, Connection owner, int streamId, List responseHeaders) {
      super(name, true);
      // Mode 1 selects the default branch of closeStream.
      this.mode = 1;
      this.owner = owner;
      this.descriptor = streamId;
   }

   public StreamCloseTask(String name, Connection owner, int streamId, List responseHeaders, boolean inFinished) {
      super(name, true);
      // Mode 0 selects the first branch of closeStream.
      this.mode = 0;
      this.owner = owner;
      this.descriptor = streamId;
   }
}
