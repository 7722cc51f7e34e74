/*
 * Connects callback-style HTTP and task completions to a CancellableContinuation. A failure
 * resumes it with a wrapped error. A response has its size checked, is read as UTF-8 text into an
 * HttpResult, and is then closed. A task result resumes it with the task's String, or with null
 * when the task failed.
 */
package app.core;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import kotlinx.coroutines.NotCompleted;
import kotlin.Result.Failure;

public final class ResponseCallback implements Callback3, Callback {
   public final CancellableCall future;

   public ResponseCallback(CancellableCall future, HttpRequestClient client) {
      // The client argument is not kept.
      this(future);
   }

   public ResponseCallback(CancellableCall future) {
      this.future = future;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      CancellableCall future = this.future;
      Object state = future.getState();
      // The continuation is resumed only while its state is a CancelHandler2; a callback arriving
      // in any other state is ignored.
      if (state instanceof NotCompleted) {
         Throwable error = HttpRequestClient.toApiError(e, null);
         future.resumeWith(new Failure(error));
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      int code = response.code();
      CancellableCall future = this.future;
      try {
         try {
            ResponseBody body = response.body();
            BufferedSource source;
            if (body != null) {
               source = body.source();
            } else {
               source = null;
            }

            // Successful bodies may be larger than error bodies.
            long limit;
            if (200 <= code && code < 300) {
               limit = 4194304L;
            } else {
               limit = 65536L;
            }

            // request asks the source to buffer limit + 1 bytes, and true means the body is larger
            // than the limit. E.g. a 2xx body of 5,000,000 bytes exceeds 4,194,304 and ends as a
            // failure through the catch below.
            if (source != null && source.request(limit + 1L)) {
               int errorCode = ErrorException.ERROR_CODE_DEFAULT;
               throw Assertions2.sizeLimitExceeded();
            }

            String text;
            if (source != null) {
               text = source.readUtf8();
            } else {
               text = null;
            }

            // A missing body becomes an empty string, so the result always carries text and the
            // status code.
            HttpResult result = new HttpResult(text == null ? "" : text, code);
            if (future.getState() instanceof NotCompleted) {
               future.resumeWith(result);
            }
         } catch (Exception e) {
            if (future.getState() instanceof NotCompleted) {
               Throwable error = HttpRequestClient.toApiError(e, null);
               future.resumeWith(new Failure(error));
            }
         }
      } catch (Throwable e) {
         // Any Throwable that escapes the inner catch closes the response through
         // Closeables.closeFinally and is then rethrown.
         try {
            throw e;
         } finally {
            Closeables.closeFinally(response, e);
         }
      }

      response.close();
   }

   @Override
   public void onResult(TaskResult task) {
      String value;
      if (task.isSuccessful()) {
         value = (String)task.getResult();
      } else {
         value = null;
      }

      // Unlike the HTTP callbacks, this resumes without checking the continuation state.
      this.future.resumeWith(value);
   }
}
