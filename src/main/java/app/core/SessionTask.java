/*
 * Deferred action on a ReportSender for one BotMonitor's id, where kind picks the action. Kind 0
 * starts a session job for the id, and any other kind removes the id from the repository and
 * refreshes state. Both do their work while holding the session's monitor and do nothing once the
 * session is closed.
 */
package app.core;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SessionTask implements Supplier2 {
  public final int kind;

  public final ReportSender session;

  public final BotMonitor request;

  public SessionTask(ReportSender relaySession, BotMonitor deviceInfo, int i) {
    super();
    this.kind = i;
    this.session = relaySession;
    this.request = deviceInfo;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0: {
        ReportSender relaySession = this.session;
        BotMonitor deviceInfo = this.request;
        // A null session makes both actions a no-op. When the session is set, request must be
        // non-null because its id is read.
        if(relaySession != null) {
          String id = deviceInfo.id;
          synchronized(relaySession) {
            if(relaySession.closed) {
              // On a closed session, a CompletableDeferred is made and completed with null instead
              // of launching a job.
              CompletableDeferredKt.CompletableDeferred((Job) null).complete(null);
            }
            else {
              // The job is launched lazily, added to activeJobs and given its cleanup callback
              // before start, so it cannot run or finish before it is tracked.
              Job job = Coroutines.launch(relaySession.scope, null, CoroutineStart.LAZY, new SessionBlock(relaySession, id, null, 0x10), 1);
              relaySession.activeJobs.add(job);
              job.invokeOnCompletion(new JobCleanup(10, relaySession, job));
              job.start();
            }
          }
        }
        return UnitValue.INSTANCE;
      }
      default: {
        ReportSender relaySession = this.session;
        BotMonitor deviceInfo = this.request;
        if(relaySession != null) {
          String id = deviceInfo.id;
          synchronized(relaySession) {
            if(!relaySession.closed) {
              relaySession.repository.remove(id);
              relaySession.refreshState();
            }
          }
        }
        return UnitValue.INSTANCE;
      }
    }
  }
}
