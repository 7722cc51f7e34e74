/*
 * Gathers unrelated static helpers: typed reads and writes of ja2 state holders, Jetpack Compose
 * screens for a low-balance banner, a missing-desktop pane, the assistant desktop body and two
 * bottom sheets, 256-bit field arithmetic on eight little-endian 32-bit words, and a helper that
 * starts a service with a wake-lock marker. Every composable follows one protocol: open a group
 * with c0, build a $dirty bitmask from $changed and per-argument comparisons, pass it to S to
 * decide between running the body and V, then attach a restart object to the scope from t(). The
 * arithmetic helpers keep no state and write results into caller-supplied arrays. Wake-lock work
 * shares the static wakeLock and is serialised on lock2.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torderel.app.R;
import java.util.List;

import app.core.af0;
import app.core.b23;
import app.core.ba1;
import app.core.c23;
import app.core.cp;
import app.core.d12;
import app.core.db1;
import app.core.df0;
import app.core.ef0;
import app.core.fq;
import app.core.fz;
import app.core.g22;
import app.core.gf0;
import app.core.gu2;
import app.core.gz1;
import app.core.hf0;
import app.core.hl;
import app.core.hl2;
import app.core.if3;
import app.core.ja2;
import app.core.jj1;
import app.core.jq1;
import app.core.ki3;
import app.core.kv3;
import app.core.lb0;
import app.core.m54;
import app.core.mf2;
import app.core.mm1;
import app.core.mz3;
import app.core.nb0;
import app.core.nf3;
import app.core.o03;
import app.core.ob1;
import app.core.oz3;
import app.core.pd0;
import app.core.pi2;
import app.core.pu3;
import app.core.q02;
import app.core.rd0;
import app.core.sa0;
import app.core.sb1;
import app.core.t13;
import app.core.u13;
import app.core.u72;
import app.core.uf0;
import app.core.ut1;
import app.core.w72;
import app.core.we0;
import app.core.z72;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class AppHelpers {
    public static final String[] IMAGE_MIME_TYPES = new String[]{
            "image/png",
            "image/jpeg",
            "image/webp",
            "image/gif"
    };
    public static final ba1 RESUME_TOKEN = new ba1("RESUME_TOKEN", 1);
    public static final rd0 cacheAction = new rd0(-937479337, new CacheActionLambda(18), false);
    public static final rd0 cacheActionAlt = new rd0(-506634576, new CacheActionAltLambda(1), false);
    // Field prime 2^255 - 19 as little-endian 32-bit words.
    public static final int[] CURVE_PRIME = new int[]{-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
    // Square of CURVE_PRIME as little-endian 32-bit words.
    public static final int[] CURVE_PRIME_DOUBLE = new int[]{361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823};
    public static final int[] generatorPoint = new int[2];
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final o03 DEFAULT_SHAPE = new o03(0.16f, 0.1f, 0.08f, 0.1f);
    public static final int[] SIGN_TABLE_A = new int[]{-1, -1, -1, 0, 0, 0, 1, -1};
    public static final int[] SIGN_TABLE_B = new int[]{1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2};
    public static final Object lock = new Object();
    public static final Object lock2 = new Object();
    /**
     * Read by startWakefulService after initWakeLock(context) has run inside the lock2 block, so
     * every caller uses the same shared instance.
     */
    public static m54 wakeLock;
    public static mm1 sharedState;

    /**
     * The cast is unchecked: a holder storing a non-String value throws ClassCastException here,
     * while a null value is returned as null.
     */
    public static final String readString(ja2 state) {
        return (String) state.getValue();
    }

    // Reuses the composition context kept in the current group, or creates and stores a new one.
    public static final ef0 rememberCompositionContext(gf0 $composer) {
        // The group opened here is closed by p(false) just before returning; the two calls must
        // stay paired or later slot reads in the caller go out of step.
        $composer.Y(206, hf0.e);
        if ($composer.S) {
            if3.x($composer.I);
        }
        // Anything in the slot other than a df0, whether an empty marker, null or another type,
        // leads to a fresh holder below.
        Object slot = $composer.H();
        df0 holder;
        if (slot instanceof df0) {
            holder = (df0) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            // A new context captures the composer's T, q, C and h.c0 at the moment it is created;
            // l0 stores the holder so later passes find it in the same slot and reuse it.
            holder = new df0(new ef0($composer, $composer.T, $composer.q, $composer.C, $composer.h.c0));
            $composer.l0(holder);
        }
        ef0 context = holder.J;
        hl2 locals = $composer.l();
        // Locals are pushed into the context on every pass, even when the holder is reused, so the
        // context always sees the current value of l().
        context.f.setValue(locals);
        $composer.p(false);
        return context;
    }

    /**
     * Allocates a 16-word (512-bit) scratch, fills it from x via g22.X, then reduceFieldElement
     * folds it back into the eight-word z.
     */
    public static void square(int[] x, int[] z) {
        int[] wide = new int[16];
        g22.X(x, wide);
        reduceFieldElement(wide, z);
    }

    /**
     * The loop body always runs at least once because count is tested only after the first
     * reduction. Example: count 3 runs g22.X(x), reduce, g22.X(z), reduce, g22.X(z), reduce, then
     * returns; count 0 or a negative count behaves like 1.
     */
    public static void squareTimes(int count, int[] x, int[] z) {
        int[] wide = new int[16];
        g22.X(x, wide);
        while (true) {
            reduceFieldElement(wide, z);
            count--;
            if (count <= 0) {
                return;
            } else {
                g22.X(z, wide);
            }
        }
    }

    /**
     * Same repeat-and-reduce loop as squareTimes, but it reduces with reduceWide and uses scratch
     * supplied by the caller, so repeated calls allocate nothing; the earlier contents of wide are
     * overwritten.
     */
    public static void powerTwo(int[] x, int[] z, int count, int[] wide) {
        g22.X(x, wide);
        while (true) {
            reduceWide(wide, z);
            count--;
            if (count <= 0) {
                return;
            } else {
                g22.X(z, wide);
            }
        }
    }

    /**
     * The whole sequence runs under lock2, so checking the flag, starting the service and calling
     * a() cannot interleave with another caller. It returns null when startService returns null,
     * and the extra stays set on the intent even then.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock2) {
            initWakeLock(context);
            // Reading the flag before writing it matters: only an intent that was not already
            // marked leads to wakeLock.a(), so passing the same intent twice calls it once.
            boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName name = context.startService(intent);
            if (name != null) {
                if (!wasWakeful) {
                    wakeLock.a();
                }
                return name;
            }
        }
        return null;
    }

    // Subtracts the field prime 2^255 - 19 from z in place.
    public static void subtractPrimeFrom(int[] z) {
        // Subtracting 2^255 - 19 is done as adding 19 to word 0 and removing 2^255, which is bit
        // 31 of word 7. Example: z[0] = 0xFFFFFFF0 plus 19 gives 0x1_00000003, so z[0] becomes 3
        // and carry is 1.
        long sum = (z[0] & 0xffffffffL) + 19L;
        z[0] = (int) sum;
        long carry = sum >> 32;
        // gz1.J runs only when word 0 overflowed; its result joins the -2^31 adjustment on word 7,
        // and bits above 32 are dropped by the int cast.
        long propagated = carry != 0L ? gz1.J(7, 1, z) : carry;
        z[7] = (int) ((z[7] & 0xffffffffL) - 2147483648L + propagated);
    }

    // Computes z = x - y modulo 2^255 - 19.
    public static void subtractModPrime(int[] x, int[] y, int[] z) {
        // When g22.Z returns nonzero, the wrapped 256-bit difference gets the prime added back: 19
        // is taken from word 0 and 2^31 (that is 2^255) is added to word 7. Example: x = 5, y = 10
        // wraps to 2^256 - 5, and adding the prime modulo 2^256 leaves 2^255 - 24, which is the
        // prime minus 5.
        if (g22.Z(x, y, z) != 0) {
            long sum = (z[0] & 0xffffffffL) - 19L;
            z[0] = (int) sum;
            long carry = sum >> 32;
            long propagated = carry != 0L ? gz1.t(7, 1, z) : carry;
            z[7] = (int) ((0xffffffffL & z[7]) + 2147483648L + propagated);
        }
    }

    // Computes z = x - y modulo the NIST P-256 prime.
    public static void subtractModP256(int[] x, int[] y, int[] z) {
        // Adding back p = 2^256 - 2^224 + 2^192 + 2^96 - 1 modulo 2^256 becomes -1 on word 0, +1
        // on word 3 (2^96), +1 on word 6 (2^192) and -1 on word 7 (2^224), each carrying into the
        // words above.
        if (g22.Z(x, y, z) != 0) {
            long sum = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) sum;
            // The shift is signed, so a borrow out of word 0 (z[0] was 0, so sum is -1) gives
            // carry -1, and that borrow ripples through words 1 and 2 only when it is nonzero.
            long carry = sum >> 32;
            if (carry != 0L) {
                long word1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) word1;
                long word2 = (word1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) word2;
                carry = word2 >> 32;
            }
            long word3 = (z[3] & 0xffffffffL) + 1L + carry;
            z[3] = (int) word3;
            long carry2 = word3 >> 32;
            if (carry2 != 0L) {
                long word4 = carry2 + (z[4] & 0xffffffffL);
                z[4] = (int) word4;
                long word5 = (word4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) word5;
                carry2 = word5 >> 32;
            }
            long word6 = (z[6] & 0xffffffffL) + 1L + carry2;
            z[6] = (int) word6;
            // Word 7 takes the -1 for 2^224 plus the carry from word 6; anything beyond 32 bits is
            // dropped by the cast, which is the reduction modulo 2^256.
            z[7] = (int) ((z[7] & 0xffffffffL) - 1L + (word6 >> 32));
        }
    }

    public static final void BalanceLowBanner(AuthState state, AuthSession sessionManager, z72 modifier, gf0 $composer, int $changed) {
        $composer.c0(-1152748224);
        // Each argument adds 4, 32 or 256 (changed) or 2, 16 or 128 (unchanged) to its slot, and
        // 0xc00 always fills the third slot, so the bits masked by 0x493 can equal 0x492 (1170)
        // only when nothing changed and bit 0 is clear.
        int $dirty = ($composer.h(state) ? 4 : 2) | $changed | ($composer.h(sessionManager) ? 32 : 16) | 0xc00;
        shown: {
            if ($composer.S($dirty & 1, ($dirty & 0x493) != 1170)) {
                AccountBalance lowBalance = state.balance;
                if (lowBalance != null) {
                    // Only amounts below 1000000 keep the banner: 999999 shows it, 1000000 or more
                    // hides it.
                    if (lowBalance == null || lowBalance.amount >= 1000000L) {
                        lowBalance = null;
                    }
                    if (lowBalance != null) {
                        String lowBalanceMessage = d12.u0(R.string.account_balance_low,
                                new Object[]{formatAccountBalance(lowBalance, $composer)}, $composer);
                        // The tag becomes "ai.balance.low.topup", derived from the banner tag
                        // passed beside it.
                        String topUpTag = "ai.balance.low".concat(".topup");
                        // Shifting left by 3 moves state's slot (0xe) to 0x70 and sessionManager's
                        // slot (0x70) to 0x380, which become the second and third slots of
                        // AccountTopUpBanner where state and sessionManager sit.
                        int shifted = $dirty << 3;
                        AccountTopUpBanner(lowBalanceMessage, state, sessionManager, "ai.balance.low", topUpTag, $composer,
                                shifted & 0x380 | (shifted & 0x70 | 0x240) | 0x30c00);
                        modifier = w72.J;
                        break shown;
                    }
                }
                // When no banner is shown, the restart object omits modifier and the method
                // returns here, before the restart registration at the end.
                gu2 updated = $composer.t();
                if (updated != null) {
                    updated.d = new BannerRestart(state, sessionManager, $changed, 0);
                    return;
                }
                return;
            }
            $composer.V();
        }

        // After the banner is shown, modifier has been replaced by w72.J; when skipped it is the
        // caller's value, and the restart below captures whichever it is.
        z72 localModifier = modifier;
        gu2 updated = $composer.t();
        if (updated != null) {
            updated.d = new BannerModifierRestart(state, sessionManager, localModifier, $changed, 0);
        }
    }

    public static final void DesktopMissingPane(CommandManager commandManager, DesktopsState state, String message, db1 supplier, gf0 $composer, int $changed) {
        $composer.c0(-1072548169);
        int $dirty;
        if (($changed & 6) == 0) {
            // A slot the caller left unsettled (bits 0x6 clear) is compared here; bit 8 of
            // $changed picks h over f for the comparison.
            $dirty = ((($changed & 8) == 0 ? $composer.f(commandManager) : $composer.h(commandManager)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer.f(state) : $composer.h(state)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.f(message) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(supplier) ? 2048 : 1024;
        }
        if ($composer.S($dirty & 1, ($dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            w72 modifier = w72.J;
            z72 columnModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.c(modifier,
                    1.0f), 16.0f, 16.0f), "assistant.body.desktop");
            nb0 measurePolicy = lb0.a(new fq(12.0f, new cp(1, (byte) 0)), jj1.W, $composer, 6);
            // Key hash and locals are read before the node is emitted so they can be written into
            // it further down.
            int currentCompositeKeyHash = Long.hashCode($composer.T);
            hl2 localObserverContext = $composer.l();
            z72 composedModifier = ComposeUi.materializeModifier($composer, columnModifier);

            uf0 applier = we0.b;
            $composer.e0();
            // While S is true a new node is created through the applier, otherwise n0 is called
            // instead; the e0 here is closed by the p(true) that follows the switch button.
            if ($composer.S) {
                $composer.k(applier);
            } else {
                $composer.n0();
            }

            hl updateSlot = we0.f;
            q02.P(measurePolicy, $composer, updateSlot);
            hl state2 = we0.e;
            q02.P(localObserverContext, $composer, state2);

            hl reset = we0.g;
            // The key hash is written again only while inserting or when the value held by the
            // node differs from the current one.
            if ($composer.S || !jq1.r($composer.P(), currentCompositeKeyHash)) {
                nf3.u(currentCompositeKeyHash, $composer, currentCompositeKeyHash, reset);
            }

            hl add = we0.d;
            q02.P(composedModifier, $composer, add);
            z72 boxModifier = androidx.compose.foundation.layout.d.e(modifier, 1.0f);
            c23 rowMeasurePolicy = b23.a(mf2.g, jj1.U, $composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode($composer.T);
            hl2 observerContext2 = $composer.l();
            z72 rowModifier = ComposeUi.materializeModifier($composer, boxModifier);

            // Opens the inner row; it is closed by the p(true) right after the refresh button, so
            // the message and refresh button sit in the row and the notice and switch button below
            // it.
            $composer.e0();
            if ($composer.S) {
                $composer.k(applier);
            } else {
                $composer.n0();
            }

            q02.P(rowMeasurePolicy, $composer, updateSlot);
            q02.P(observerContext2, $composer, state2);

            if ($composer.S || !jq1.r($composer.P(), currentCompositeKeyHash2)) {
                nf3.u(currentCompositeKeyHash2, $composer, currentCompositeKeyHash2, reset);
            }

            q02.P(rowModifier, $composer, add);
            kv3 textStyle = ((mz3) $composer.j(oz3.a)).h;
            long textColor = colors.secondaryText;
            // Shifting $dirty by 6 and masking with 0xe moves message's slot (0x380) down to the
            // first slot of pu3.b, where the text argument sits.
            pu3.b(message, new LayoutWeightElement(1.0f, true), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    textStyle, $composer, $dirty >> 6 & 0xe, 3120, 55288);

            // The refresh action is rebuilt only when commandManager changed, either flagged as 4
            // in its slot or confirmed by h when bit 8 is set; otherwise the remembered instance
            // from P() is reused.
            int refreshChanged = ($dirty & 0xe) != 4 && (($dirty & 8) == 0 || !$composer.h(commandManager)) ? 0 : 1;
            Object refreshAction = $composer.P();
            // af0.a marks an empty slot, so the first composition always builds and stores the
            // action with k0.
            if (refreshChanged != 0 || refreshAction == af0.a) {
                refreshAction = new RefreshDesktopAction(commandManager, 0);
                $composer.k0(refreshAction);
            }
            ut1.l((db1) refreshAction,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2),
                    "assistant.desktop.refresh"), false, null, null, null,
                    fz.b0(117845760, new RefreshIconContent(colors, 1), $composer), $composer, 805306368, 508);

            $composer.p(true);

            ListComponents.DesktopStatusNotice(
                    state,
                    "assistant.desktop.missing",
                    $composer,
                    $dirty >> 3 & 0xe | 0x30
            );

            t13 switchShape = u13.a(999.0f);
            // Shifting $dirty by 9 and masking with 0xe moves supplier's slot (0xe00) into the
            // first slot of ut1.k.
            ut1.k(supplier,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2),
                    "assistant.desktop.switch"), false, switchShape, null, null, null, DesktopPaneLambdas.switchIcon,
                    $composer, $dirty >> 9 & 0xe | 0x30000000, 500);

            $composer.p(true);
        } else {
            $composer.V();
        }
        gu2 recomposeScope = $composer.t();
        if (recomposeScope != null) {
            // The restart object keeps the original $changed, not $dirty, so a rerun compares
            // every argument again.
            recomposeScope.d = new DesktopMissingRestart(commandManager, state, message, supplier, $changed, 0);
        }
    }

    public static final void HomeHostSheet(
            HostSheetState sheetState,
            List items,
            boolean loading,
            db1 onDismiss,
            db1 onAdd,
            sb1 onItemClick,
            sb1 onItemLongClick,
            db1 onRefresh,
            gf0 $composer,
            int $changed
    ) {
        $composer.c0(764254689);
        // onDismiss is not compared here, so its slot gets bits only from $changed.
        int $dirty = $changed
                | ($composer.f(sheetState) ? 4 : 2)
                | ($composer.f(items) ? 32 : 16)
                | ($composer.g(loading) ? 256 : 128)
                | ($composer.h(onAdd) ? 16384 : 8192)
                | ($composer.h(onItemClick) ? 131072 : 65536)
                | ($composer.h(onItemLongClick) ? 1048576 : 524288)
                | ($composer.h(onRefresh) ? 8388608 : 4194304);

        // Skipping needs the masked bits to equal 0x492492, the unchanged pattern for all eight
        // slots; slot 3 (onDismiss) can only supply its bit through $changed.
        if ($composer.S($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            long containerColor = colors.sheetContainer;
            t13 sheetShape = u13.b();
            // The sheet content is wrapped by fz.b0 under a fixed key, capturing the theme colors
            // and every callback except onDismiss, which goes straight to u72.a.
            u72.a(
                    onDismiss,
                    androidx.compose.ui.platform.a.a(pd0.a_2, "home.host.sheet"),
                    null,
                    0.0f,
                    sheetShape,
                    containerColor,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    fz.b0(
                            1476864510,
                            new HostSheetContent(colors, items, loading, onRefresh, onAdd, sheetState, onItemClick, onItemLongClick),
                            $composer
                    ),
                    $composer,
                    6,
                    4044
            );
        } else {
            $composer.V();
        }

        gu2 updated = $composer.t();
        if (updated != null) {
            updated.d = new HostSheetRestart(sheetState, items, loading, onDismiss, onAdd, onItemClick, onItemLongClick, onRefresh, $changed);
        }
    }

    /**
     * Unchecked cast: a holder whose value is not a DictationUiState throws ClassCastException.
     */
    public static final DictationUiState readDictationUiState(ja2 state) {
        return (DictationUiState) state.getValue();
    }

    // Bit 2 of the mask selects the default stiffness, bit 4 the default visibility threshold.
    public static ki3 createSpring(int mask, Object visibilityThreshold) {
        // Example: mask 6 gives stiffness 1500 and a null threshold; mask 0 keeps 400 and the
        // caller's threshold. The first ki3 argument is always 1.0.
        float stiffness = (mask & 2) != 0 ? 1500.0f : 400.0f;
        Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
        return new ki3(1.0f, stiffness, threshold);
    }

    /**
     * Unboxing the value means a holder storing null throws NullPointerException, and a
     * non-Boolean value throws ClassCastException.
     */
    public static final boolean readBoolean(ja2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * The boolean is autoboxed, so readBoolean on the same holder gets back an equal Boolean.
     */
    public static final void writeBoolean(ja2 state, boolean value) {
        state.setValue(value);
    }

    public static final String readText(ja2 accountAppReference) {
        return (String) accountAppReference.getValue();
    }

    public static final void assistantMessage(
            CommandManager store,
            DesktopsState state,
            long desktopId,
            DeviceInfo screenContent,
            Entry message,
            db1 onSelectModel,
            ob1 onUploadFile,
            gf0 $composer,
            int $changed
    ) {
        $composer.c0(-390584396);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.f(store) : $composer.h(store)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer.f(state) : $composer.h(state)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // desktopId is a long and is compared with e, unlike the object arguments, which use f
            // or h.
            $dirty |= $composer.e(desktopId) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(screenContent) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(message) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.h(onSelectModel) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.h(onUploadFile) ? 1048576 : 524288;
        }

        // The skip pattern 0x92492 (599186) covers the seven argument slots, store through
        // onUploadFile, all reporting unchanged.
        if ($composer.S($dirty & 1, ($dirty & 0x92493) != 599186)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);

            List keyGui;
            // Without a message, the list comes from all of screenContent's entries passed through
            // sa0.f1 with a ReverseOrder(6) comparator; with one, only that message's entries are
            // used.
            if (message != null) {
                keyGui = screenContent.entriesFor(message.id);
            } else {
                keyGui = sa0.f1(screenContent.entries, new ReverseOrder(6));
            }

            DesktopStatus targetCommand = state.statusOf(screenContent.id);

            String targetProperty = ComposeUi.desktopTitle(screenContent, null, null, $composer, 6);

            String localMessage = ComposeUi.desktopSubtitle(screenContent, null, $composer, 2);

            z72 responseModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.c(w72.J, 1.0f),
                    "assistant.body.desktop");

            pi2 margin = new pi2(16.0f, 12.0f, 16.0f, 12.0f);
            fq shape2 = new fq(12.0f, new cp(1, (byte) 0));

            // The non-short-circuit | makes every comparison call run on each pass, whatever the
            // earlier operands returned.
            boolean responseLength = $composer.h(screenContent) | $composer.h(colors);

            // Rebuild the content lambda when state, desktopId, the derived title or subtitle,
            // onSelectModel, store, the desktop status (ordinal, or -1 when null), the entry list
            // or onUploadFile differ; screenContent and colors enter through responseLength.
            boolean bufferMask = (($dirty & 0x70) == 32 || ($dirty & 0x40) != 0 && $composer.h(state)) | responseLength
                    | ($dirty & 0x380) == 256 | $composer.f(targetProperty)
                    | $composer.f(localMessage) | (0x70000 & $dirty) == 131072
                    | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.h(store))
                    | $composer.d(targetCommand == null ? -1 : targetCommand.ordinal()) | $composer.h(keyGui)
                    | ($dirty & 0x380000) == 1048576;

            Object secondaryStore = $composer.P();
            // The remembered AssistantBodyContent is reused unless bufferMask is set or the slot
            // is still empty (af0.a); a rebuilt one is stored with k0 so the next pass finds it.
            if (bufferMask || secondaryStore == af0.a) {
                AssistantBodyContent content = new AssistantBodyContent(
                        state,
                        targetCommand,
                        keyGui,
                        onSelectModel,
                        screenContent,
                        colors,
                        desktopId,
                        targetProperty,
                        localMessage,
                        store,
                        onUploadFile
                );
                $composer.k0(content);
                secondaryStore = content;
            }

            ListComponents.lazyColumn(
                    24582,
                    490,
                    null,
                    null,
                    shape2,
                    $composer,
                    null,
                    (ob1) secondaryStore,
                    null,
                    responseModifier,
                    margin,
                    false,
                    false
            );
        } else {
            $composer.V();
        }

        gu2 updated = $composer.t();

        if (updated != null) {
            // The restart keeps the original $changed so a rerun compares all arguments afresh.
            updated.d = new DeferredInvoker(
                    store,
                    state,
                    desktopId,
                    screenContent,
                    message,
                    onSelectModel,
                    onUploadFile,
                    $changed
            );
        }
    }

    public static final void ModelSheet(
            ChatMessage chat,
            ModelMode mode,
            boolean enabled,
            boolean busy,
            ob1 onSelect,
            ob1 onModeChange,
            db1 onManage,
            db1 onRetry,
            db1 onDismiss,
            gf0 $composer,
            int $changed
    ) {
        $composer.c0(-1749733038);
        // onManage and onDismiss are not compared, so their slots get bits only from $changed.
        int $dirty = $changed
                | ($composer.h(chat) ? 4 : 2)
                | ($composer.d(mode.ordinal()) ? 32 : 16)
                | ($composer.g(enabled) ? 256 : 128)
                | ($composer.g(busy) ? 2048 : 1024)
                | ($composer.h(onSelect) ? 16384 : 8192)
                | ($composer.h(onModeChange) ? 131072 : 65536)
                | ($composer.h(onRetry) ? 8388608 : 4194304);
        // The skip pattern 0x2492492 (38347922) spans nine slots; the onManage and onDismiss slots
        // can only supply their bits through $changed.
        if ($composer.S($dirty & 1, (0x2492493 & $dirty) != 38347922)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            Configuration configuration = (Configuration) $composer.j(AndroidCompositionLocals_androidKt.a);
            // Example: 360 dp wide gives compact; 411 dp with font scale 1.3 also gives compact;
            // 411 dp at scale 1.0 does not.
            int screenWidthDp = configuration.screenWidthDp;
            float fontScale = configuration.fontScale;
            // Narrow screens and large fonts switch the sheet to its compact layout.
            boolean compact = screenWidthDp <= 380 || fontScale >= 1.25f;
            long containerColor = colors.sheetContainer;
            t13 sheetShape = u13.b();
            // The content lambda is rebuilt each time the body runs and captures compact along
            // with the other inputs, so rotation or a font-scale change reaches the layout on the
            // next recomposition.
            u72.a(onDismiss, androidx.compose.ui.platform.a.a(pd0.a_2, "home.model.sheet"), null, 0.0f, sheetShape,
                    containerColor, 0L, 0L, null, null, null,
                    fz.b0(-1502624875, new ModelSheetContent(compact, colors, busy, onRetry, mode, onModeChange, chat,
                            onSelect, enabled, onManage), $composer), $composer, 6, 4044);
        } else {
            $composer.V();
        }
        gu2 updated = $composer.t();
        if (updated != null) {
            // Unlike the dirty mask, the restart object captures onManage and onDismiss, so a
            // rerun passes every original argument.
            updated.d = new ModelSheetRestart(chat, mode, enabled, busy, onSelect, onModeChange, onManage, onRetry, onDismiss, $changed);
        }
    }

}
