/*
 * Single function-reference object describing SpeechRecognizer.isRecognitionAvailable. transform
 * calls it for a Context argument and returns the boolean boxed.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import android.content.Context;
import android.speech.SpeechRecognizer;

public final class SpeechRecognizerAvailability extends FunctionReferenceImpl implements Transform {
   public static final SpeechRecognizerAvailability AVAILABILITY = new SpeechRecognizerAvailability(1, SpeechRecognizer.class, "isRecognitionAvailable", "isRecognitionAvailable(Landroid/content/Context;)Z", 0);

   public SpeechRecognizerAvailability(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object transform(Object context) {
      // A non-Context argument fails the cast with ClassCastException; a null one fails the
      // getClass() check.
      final Context context2 = (Context)context;
      context2.getClass();
      return SpeechRecognizer.isRecognitionAvailable(context2);
   }
}
