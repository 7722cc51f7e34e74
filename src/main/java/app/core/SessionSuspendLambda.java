/*
 * Bundles several no-argument actions behind one Supplier2. mode picks the action, and each branch
 * casts the bound receiver to its own type. Most branches forward to one method and return Unit,
 * while the key-store branch returns a SecretKey. Every branch runs inside a single try, and its
 * catch rethrows any Throwable unchanged, so checked key-store exceptions leave run() without
 * being wrapped.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.security.keystore.KeyGenParameterSpec;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionSuspendLambda extends FunctionReferenceImpl implements db1 {
   /**
    * Set per instance by the constructor; any value outside 0 to 10 runs the ReportSender branch.
    */
   public final int mode;

   @Override
   public Object invoke() {
      try {
         switch (this.mode) {
           case 0: {
                  FriendsStore launcher = (FriendsStore)((SessionSuspendLambda)this).receiver;
                  launcher.getClass();
                  launcher.enrol();
                  return Unit.INSTANCE;
               }

            case 1: {
                  Object cryptoManager = ((SessionSuspendLambda)this).receiver;
                  // Throws a NullPointerException on a null receiver before the key store is
                  // touched.
                  cryptoManager.getClass();
                  SecretKey key = null;
                  // Get-or-create runs under one lock, so two callers cannot both miss the key and
                  // both generate one under the same alias. The first caller creates the key and
                  // later callers load it.
                  synchronized(StateHolder2.lock) {
                     KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                     keyStore.load((KeyStore.LoadStoreParameter)null);
                     Key existingKey = keyStore.getKey("dev.torderel.local.aes.v1", (char[])null);
                     // An entry under the alias that is not a SecretKey leaves key null, so the
                     // code falls through to generating a new key.
                     if (existingKey instanceof SecretKey) {
                        key = (SecretKey)existingKey;
                     }

                     if (key != null) {
                        return key;
                     }

                     KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                     // Purpose 3 allows both encryption and decryption. The key is 256-bit AES for
                     // GCM without padding, randomized encryption makes the key store choose the
                     // IV when encrypting, and using the key needs no user authentication.
                     KeyGenParameterSpec spec = (new KeyGenParameterSpec.Builder("dev.torderel.local.aes.v1", 3)).setKeySize(256).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setRandomizedEncryptionRequired(true).setUserAuthenticationRequired(false).build();
                     generator.init(spec);
                     key = generator.generateKey();
                  }

                  key.getClass();
                  return key;
               }

            case 2: {
                  ((LogBuffer)((SessionSuspendLambda)this).receiver).reset();
                  return Unit.INSTANCE;
               }

            case 3: {
                  SignalSource source = (SignalSource)((SessionSuspendLambda)this).receiver;
                  SignalChannel channel = source.channel;
                  // When the channel refuses the signal, pending is lowered by 1; a successful
                  // send leaves it unchanged.
                  if (channel.trySend(Unit.INSTANCE) instanceof ResultState) {
                     source.pending.addAndGet(-1);
                  }

                  return Unit.INSTANCE;
               }

            case 4: {
                  ChatSessionManager gameStateManager = (ChatSessionManager)((SessionSuspendLambda)this).receiver;
                  // The gateway's reconnect: it starts over with the last address and token.
                  gameStateManager.reconnect();
                  return Unit.INSTANCE;
               }

            case 5: {
                  ((AuthSession)((SessionSuspendLambda)this).receiver).beginSignIn(null, null, new ActionMapper(6));
                  return Unit.INSTANCE;
               }

            case 6: {
                  AuthSession gitAuthManager = (AuthSession)((SessionSuspendLambda)this).receiver;
                  MutableStateFlow flow = gitAuthManager.publicState.flow;
                  SignInRequest request = ((AuthState)flow.getValue()).request;
                  // Opens the request target only while a request exists and the status is still
                  // SIGNING_IN.
                  if (request != null && ((AuthState)flow.getValue()).status == AuthStatus.SIGNING_IN) {
                     gitAuthManager.launcher.open(request.target);
                  }

                  return Unit.INSTANCE;
               }

            case 7: {
                  AuthSession gitAuthManager = (AuthSession)((SessionSuspendLambda)this).receiver;
                  AppContext context = gitAuthManager.context;
                  // Restarts sign-in only when there is a context and the status is SIGNING_IN. It
                  // increments attempt, resets the state to SIGNED_OUT, then launches a new
                  // SignInTask and keeps its job.
                  if (context != null && ((AuthState)gitAuthManager.publicState.flow.getValue()).status == AuthStatus.SIGNING_IN) {
                     ++gitAuthManager.attempt;
                     MutableStateFlow stateFlow = gitAuthManager.stateFlow;
                     Object value;
                     // If another writer changes the state between the read and the write,
                     // compareAndSet fails and the copy is rebuilt from the fresh value, so no
                     // concurrent update is lost.
                     while (!stateFlow.compareAndSet(value = stateFlow.getValue(), AuthState.copy((AuthState)value, AuthStatus.SIGNED_OUT, false, null, null, false, null, null, null, false, null, false, null, 7486))) {
                        // retry until the state update succeeds
                     }

                     gitAuthManager.job = Coroutines.launch(gitAuthManager.scope, null, null, new SignInTask(gitAuthManager, context, null, 0), 3);
                  }

                  return Unit.INSTANCE;
               }

            case 8: {
                  ((SearchStore)((SessionSuspendLambda)this).receiver).reloadPersonal();
                  return Unit.INSTANCE;
               }

            case 9: {
                  ((ChannelSync)((SessionSuspendLambda)this).receiver).fence();
                  return Unit.INSTANCE;
               }

            case 10: {
                  ((ChannelSync)((SessionSuspendLambda)this).receiver).fence();
                  return Unit.INSTANCE;
               }

            default: {
                  ((ReportSender)((SessionSuspendLambda)this).receiver).flush();
                  return Unit.INSTANCE;
               }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * receiver, owner, name and signature go to FunctionReference, each branch reads receiver back,
    * and mode selects the branch.
    */
   public SessionSuspendLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
      super(arity, receiver, owner, name, signature, flags);
      this.mode = mode;
   }

    @Override
    public Object a() {
        return invoke();
    }
}
