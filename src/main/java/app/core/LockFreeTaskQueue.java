/*
 * Keeps queued Runnables in a chain of QueueSegment objects, of which only the current one is
 * referenced, through the volatile field _cur$volatile read and swapped with Unsafe at curOffset.
 * addTask, removeFirstOrNull and close each work on the current segment. When that segment reports
 * that the call must move on, they compare-and-swap the field to cur.nextSegment() and loop.
 */
package app.core;

public class LockFreeTaskQueue {
   public static final long curOffset;
   private volatile Object _cur$volatile = new QueueSegment(8, false);

   static {
      try {
         curOffset = UnsafeAccess.UNSAFE
                 .objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final boolean addTask(Runnable node) {
      while (true) {
         QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE
                 .getObjectVolatile(this, curOffset);
         int added = cur.addTask(node);
         // 0 means the task was added and 1 means advance to the next segment and retry. 2 refuses
         // the task and returns false, and any other value simply retries.
         switch (added) {
         case 0: return true;
         case 1: {
            QueueSegment next = cur.nextSegment();
            do {
               // trying to put the next segment in cur place
               if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, cur, next))
                  break; // Successfully replaced, will now continue to add to next
               // Someone else replaced it, the current segment has to be read again
               if (UnsafeAccess.UNSAFE.getObjectVolatile(this, curOffset) != cur)
                  break;
            } while (true); // Keep trying to replace cur with next
            break;
         }
         case 2: return false;
         }
      }
   }
   public final void close() {
      while (true) {
         QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE
                 .getObjectVolatile(this, curOffset);
         // Returns only once the current segment reports closed, advancing one segment at a time
         // until it does.
         if (cur.isClosed()) return;
         QueueSegment next = cur.nextSegment();
         do {
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, cur, next))
               break;
            if (UnsafeAccess.UNSAFE.getObjectVolatile(this, curOffset) != cur)
               break;
         } while (true);
      }
   }

   public final int size() {
      QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE
                .getObjectVolatile(this, curOffset);
      long state = UnsafeAccess.UNSAFE.getLongVolatile(cur, QueueSegment.stateOffset);
      // tail index minus head index, kept within the 30-bit index range
      return 0x3fffffff & (int)((state & 0xfffffffc0000000L) >> 30) - (int)(state & 0x3fffffffL);
   }
   public final Object removeFirstOrNull() {
      while (true) {
         QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE
                 .getObjectVolatile(this, curOffset);
         Object result = cur.removeFirst();
         // Only the REMOVED sentinel advances the segment; any other result, null included, is
         // returned as is.
         if (result != QueueSegment.REMOVED) return result;
         QueueSegment next = cur.nextSegment();
         do {
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, cur, next))
               break;
            if (UnsafeAccess.UNSAFE.getObjectVolatile(this, curOffset) != cur)
               break;
         } while (true);
      }
   }
   /**
    * Erasure makes the cast to T unchecked, so a checked Throwable escapes unwrapped; the return
    * type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }
}
