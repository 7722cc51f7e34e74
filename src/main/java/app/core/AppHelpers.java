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

import kotlin.collections.EmptyList;
import kotlin.Pair;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import kotlinx.coroutines.CoroutineScope;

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
import app.core.pi2;
import app.core.pu3;
import app.core.q02;
import app.core.rd0;
import app.core.sa0;
import app.core.sb1;
import app.core.t13;
import app.core.u13;
import app.core.uf0;
import app.core.ut1;
import app.core.w72;
import app.core.we0;
import app.core.z72;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import android.os.Build;
import android.text.TextUtils;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import android.view.View;
import android.view.ViewParent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.core.ci0;
import app.core.d94;
import app.core.f5;
import app.core.fm1;
import app.core.gm3;
import app.core.iq1;
import app.core.nl3;
import app.core.on;
import app.core.ps1;
import app.core.qz;
import kotlin.time.DurationUnit;
import app.core.r22;
import app.core.ta0;
import app.core.td;
import app.core.w6;
import app.core.xe0;
import app.core.xo1;
import app.core.y03;
import kotlin.enums.EnumEntries;
import app.core.y32;
import app.core.z22;
import app.core.z42;
import app.core.z93;
import app.core.za0;
import app.core.zj3;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.TreeMap;
import javax.net.ssl.X509TrustManager;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Result.Failure;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class AppHelpers {
    // A deliverable's download key: the task's key, its remote id and the field id, split by the
    // unit separator as CommandManager reads it back.
    public static String composeKey(String key, String remoteId, String fieldId) {
        return key + '\u001f' + remoteId + '\u001f' + fieldId;
    }

    public static final String[] IMAGE_MIME_TYPES = new String[]{
            "image/png",
            "image/jpeg",
            "image/webp",
            "image/gif"
    };
    public static final ba1 RESUME_TOKEN = new ba1("RESUME_TOKEN", 1);
    // Compose material 3's default ripple alphas (dragged, focused, hovered, pressed).
    public static final AlphaSet DEFAULT_ALPHA = new AlphaSet(0.16f, 0.1f, 0.08f, 0.1f);
    public static final rd0 cacheAction = new rd0(-937479337, new ScreenKit.ResourceLabel(R.string.action_cancel), false);
    public static final rd0 cacheActionAlt = new rd0(-506634576, new ScreenKit.ResourceLabel(R.string.action_dismiss), false);
    // Field prime 2^255 - 19 as little-endian 32-bit words.
    public static final int[] CURVE_PRIME = new int[]{-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};

    /** renderSendButton under the name its restart (ConditionalStep) and the AI composer bar call it by. */
    public static void DualActionContent(boolean isStreaming, boolean hasContentToSend, String sendLabel, String stopLabel, Supplier2 onStop,
            Supplier2 onSend, Composer composer, int changed) {
        renderSendButton(isStreaming, hasContentToSend, sendLabel, stopLabel, onStop::invoke, onSend::invoke, (gf0) composer, changed);
    }

    /** The composer's current compound key hash, folded to an int as the composables store it. */
    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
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
                    if (lowBalance == null || lowBalance.availableMicroUSD >= 1000000L) {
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
                refreshAction = new ResetAction(commandManager, 0);
                $composer.k0(refreshAction);
            }
            ut1.l(refreshAction,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0f, 0.0f, 2),
                    "assistant.desktop.refresh"), false, null, null, null,
                    fz.b0(117845760, new MenuContentRenderer(colors, 1), $composer), $composer, 805306368, 508);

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
                    "assistant.desktop.switch"), false, switchShape, null, null, null, WordLabels.SWITCH_HOST,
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
            ModalSheetState sheetState,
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
            Sheets.modalSheet(
                    onDismiss,
                    androidx.compose.ui.platform.a.a(AppComponents.sheetModifier, "home.host.sheet"),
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

            DeviceStatus targetCommand = state.stateOf(screenContent.id);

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
            Sheets.modalSheet(onDismiss, androidx.compose.ui.platform.a.a(AppComponents.sheetModifier, "home.model.sheet"), null, 0.0f, sheetShape,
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
            updated.d = new ContentComposable(chat, mode, enabled, busy, onSelect, onModeChange, onManage, onRetry, onDismiss, $changed);
        }
    }

    /*
     * Holds the home-screen and account composables, two comparisons over session step and gate lists,
     * a tween factory, 256-bit arithmetic over eight 32-bit words, a line-limit check and an
     * accessibility helper for page-scroll actions. Every composable follows one order: start a
     * restart group, fold the caller's `changed` bits with the composer's own comparisons into
     * `dirty`, then either emit nodes or skip to the group end, and always close the group and
     * register a restart block that replays the same arguments. containsValue relies on
     * waitingGateKeys, AccountTopUpBanner nests AccountNoBrowserNotice, and normalize compares against
     * the shared MODULUS words before reducing.
     */
    public static Object cachedValue;
    /**
     * Eight-word value that normalize compares a copied result against to decide whether one
     * reduceOnce pass is needed.
     */
    public static final int[] MODULUS;
    public static final int[] MODULUS_WIDE;
    public static final int[] MODULUS_WIDE_COMPLEMENT;
    public static final int[] MODULUS_COMPLEMENT;

    static {
        // The NIST P-256 prime, its square, and their complements modulo 2^512 and 2^256.
        MODULUS = SIGN_TABLE_A;
        MODULUS_WIDE = SIGN_TABLE_B;
        MODULUS_WIDE_COMPLEMENT = new int[]{-1, -1, -1, 1, 0, 0, 1, -2, 1, -2, 1, -2, -2, 1, -3, 1};
        MODULUS_COMPLEMENT = new int[]{1, 0, 0, -1, -1, -1, -2, 0};
        P256_PRIME = SIGN_TABLE_A;
        // Nothing reads WORD_TABLE, and the first commit keeps no value for it.
        WORD_TABLE = null;
    }

    public static final void HomeEmptyState(boolean showStrictBadge, Supplier2 onBadgeClick, Composer composer, int changed) {
        composer.startRestartGroup(1858296925);
        int dirty;
        // Bits 1–3 describe showStrictBadge; when the caller left them zero, the composer compares
        // the value itself and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedBoolean(showStrictBadge) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBadgeClick) ? 32 : 16;
        }
        // 0x13 keeps bit 0 plus the low bit of each parameter's slot, and 18 means both slots read
        // as unchanged with bit 0 clear, so the body runs unless both inputs are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Outer box fills the width, takes padding and a string tag, and centres its single
            // child, the scrolling column built below.
            Modifier boxModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.c(base,
                    1.0F), 24.0F, 0.0F, 2), "home.empty");
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.boxCenter, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.companion.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            // Every node follows the same sequence: create it when inserting for the first time,
            // otherwise reuse the existing one, then push measure policy, locals, key hash and
            // modifier onto it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(boxPolicy, composer, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocals;
            Updater.set(locals, composer, setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is written only on first insertion or when the remembered value
            // differs, which avoids touching the node on every recomposition.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            Updater.set(boxMaterialized, composer, setModifier);
            // The column scrolls vertically with a remembered scroll state, so the scroll position
            // survives recomposition and long text or large fonts stay reachable.
            Modifier columnModifier = androidx.compose.foundation.layout.c.k(MiscUtils.verticalScroll(base, MiscUtils.rememberScrollState(composer), true), 0.0F, 16.0F, 1);
            HorizontalAlignment centerHorizontally = Alignments.columnCenter;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            Updater.set(columnLocals, composer, setLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(columnMaterialized, composer, setModifier);
            // Brand mark, then an 18 dp spacer, then the headline text form the fixed top of the
            // column.
            CoroutineUtils.image(AppUtils2.painterResource(R.drawable.brand_mark, composer), androidx.compose.foundation.layout.d.m(base, 52.0F), null, null, 0.0F,
                    composer, 432, 120);
            MiscUtils.spacer(composer, androidx.compose.foundation.layout.d.g(base, 18.0F));
            String headline = Strings.stringResource(R.string.home_empty_headline, composer);
            CompositionLocal typographyLocal = TypographyLocals.typography;
            TextStyle headlineStyle = ((Typography) composer.consume(typographyLocal)).headline;
            long headlineColor = colors.textSecondary;
            // ComposerEmpty.EMPTY means nothing is remembered yet; the ActionMapper is created
            // once and stored, so later recompositions pass the same semantics block instance.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == ComposerEmpty.EMPTY) {
                semanticsBlock = new ActionMapper(2);
                composer.updateRememberedValue(semanticsBlock);
            }
            Texts.text(headline, Semantics.semantics(base, false, (UnaryCallback) semanticsBlock), headlineColor, 0L, null, null, 0L, new lp3(3), 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0,
                    65016);
            // The two branches use different replace-group keys, so toggling showStrictBadge swaps
            // the badge's slots in and out instead of reusing them for unrelated content.
            if (showStrictBadge) {
                composer.startReplaceGroup(398152237);
                // The badge row is clipped to a 14 dp rounded shape before the click handler is
                // applied, so the ripple and touch area follow the rounded outline and
                // onBadgeClick fires on tap.
                Modifier badgeModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.a.d(clip(androidx.compose.foundation.layout.d.i(base,
                        48.0F, 0.0F, 2), RoundedShapes.rounded(14.0F)), false, null, new Role(0), onBadgeClick, 11), 12.0F, 0.0F, 2),
                        "ai.strict.badge");
                VerticalAlignment centerVertically = Alignments.rowCenter;
                RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(6.0F, new ArrangementLambda(1, (byte) 0)), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocals();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(rowPolicy, composer, setMeasurePolicy);
                Updater.set(rowLocals, composer, setLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                Updater.set(rowMaterialized, composer, setModifier);
                IconSet iconSet = Icons.defaultIcons;
                ImageVector strictIcon = Icons.strictIcon();
                long accent = colors.accent;
                IconViews.icon(strictIcon, null, androidx.compose.foundation.layout.d.m(base, 15.0F), accent, composer, 432, 0);
                String badgeLabel = Strings.stringResource(R.string.compute_strict_private_short, composer);
                TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).label;
                Texts.text(badgeLabel, null, colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                // end(true) closes the badge row node and end(false) closes its replace group; the
                // order must mirror the starts above or the slot table is corrupted.
                composer.end(true);
                composer.end(false);
            } else {
                // An empty group is still opened and closed so both branches leave a group of
                // their own.
                composer.startReplaceGroup(398961833);
                composer.end(false);
            }
            // The first end(true) closes the column node, the second the outer box node, matching
            // the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original `changed` bits, not `dirty`, so a restart
            // re-runs the comparisons from scratch.
            scope.updateBlock = new FlagApplier(showStrictBadge, onBadgeClick, changed);
        }
    }

    // True when the second list has waiting gates, or pending steps, that the first list does not have.
    public static boolean containsValue(List before, ArrayList after) {
        // getClass() on `before` throws NullPointerException when it is null, before any work is
        // done.
        before.getClass();
        ArrayList keys = new ArrayList<>();
        Iterator iterator = before.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // index is reset on each pass so that, after the break, the copy loop for the current
            // session starts at 0.
            int index = 0;
            if (!hasNext) {
                break;
            }
            RunSession session = (RunSession) iterator.next();
            Iterable steps = session.steps;
            ArrayList pending = new ArrayList<>();
            for (Object item : steps) {
                Step step = (Step) item;
                if (StepStates.PENDING.contains(step.state)) {
                    pending.add(item);
                }
            }
            // Each pending step becomes a StepKey of session id, step id and attempt, so a retry
            // of the same step with a new attempt counts as a different key.
            ArrayList stepKeys = new ArrayList<>(SizeUtils.sizeOrDefault(pending, 10));
            int size = pending.size();
            while (index < size) {
                Object item = pending.get(index);
                index++;
                Step step = (Step) item;
                stepKeys.add(new StepKey(session.id, step.id, step.attempt));
            }
            ListUtils.addAll(keys, stepKeys);
        }
        // Converting to a set drops duplicate keys and makes the later membership checks
        // independent of list order.
        Set pendingKeys = CollectionUtils.toSet(keys);
        // Any waiting gate key in `after` that is not in `before` returns true at once; only when
        // none is new do the pending steps get compared.
        if (((Collection) SetUtils.minus(waitingGateKeys(after), (Iterable) waitingGateKeys(before))).isEmpty()) {
            if (!after.isEmpty()) {
                int size = after.size();
                int index = 0;
                // For each session in `after`, the do-while advances to the first step that is
                // pending and whose key is absent from pendingKeys; running out of steps moves on
                // to the next session. Example: `before` has session s1, step a, attempt 1
                // pending, and `after` has s1, a, attempt 2 pending, so the key is new and the
                // method returns true.
                sessions: while (index < size) {
                    Object item = after.get(index);
                    index++;
                    RunSession session = (RunSession) item;
                    List steps = session.steps;
                    if (steps.isEmpty()) {
                        continue;
                    }
                    Iterator stepIterator = steps.iterator();
                    Step step;
                    do {
                        if (!stepIterator.hasNext()) {
                            continue sessions;
                        }
                        step = (Step) stepIterator.next();
                    } while (!StepStates.PENDING.contains(step.state) || pendingKeys.contains(new StepKey(session.id, step.id, step.attempt)));
                    return true;
                }
            }
            // Reached when `after` is empty or every pending step in it already appeared as
            // pending in `before`.
            return false;
        }
        return true;
    }

    public static final void AccountNoBrowserNotice(AuthState auth, Modifier modifier, Composer composer, int changed) {
        auth.getClass();
        composer.startRestartGroup(-1718981544);
        // Slot 0 compares auth with changed() unless bit 8 asks for an instance comparison; 0x30
        // marks the modifier slot so it is never compared.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(auth) : composer.changedInstance(auth)) ? 4 : 2) | changed : changed) | 0x30;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A null missingBrowser emits nothing but still opens a replace group, so both
            // outcomes keep the same group structure.
            String missingBrowser = auth.missingBrowser;
            usedModifier = EmptyModifier.INSTANCE;
            if (missingBrowser == null) {
                composer.startReplaceGroup(-1284006345);
            } else {
                composer.startReplaceGroup(-1284006344);
                // dirty << 3 & 0x380 moves the modifier slot's bits from bits 4–6 to bits 7–9, the
                // chip's third parameter; 0xc30 fixes the severity and tag slots.
                AppComponents.StatusChip(Strings.stringResourceFormatted(R.string.account_no_browser, new Object[]{missingBrowser}, composer), Severity.CAUTION, usedModifier, "account.nobrowser",
                        null, composer, dirty << 3 & 0x380 | 0xc30, 16);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
            // Only a skipped run keeps the incoming modifier; a run that executes replaces it with
            // EmptyModifier, and that value is what the restart block replays.
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierRestart(auth, usedModifier, changed, 2);
        }
    }

    public static final Set waitingGateKeys(List sessions) {
        ArrayList keys = new ArrayList<>();
        // A gate qualifies when its id starts with "gate-plan-" or "gate-review-" and some step in
        // the same session has the gate's stepId, an equal attempt and WAITING state.
        for (RunSession session : (List<RunSession>) sessions) {
            Iterable gates = session.gates;
            ArrayList waiting = new ArrayList<>();
            Iterator iterator = gates.iterator();
            int index;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // index is reset inside the loop so it is 0 when the break leads to the
                // key-building loop below.
                index = 0;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                Gate gate = (Gate) item;
                if (!StringPrefixes.startsWith(gate.id, "gate-plan-", false) && !StringPrefixes.startsWith(gate.id, "gate-review-", false)) {
                    continue;
                }
                List steps = session.steps;
                if (steps.isEmpty()) {
                    continue;
                }
                for (Step step : (List<Step>) steps) {
                    // The break stops at the first matching step, so a gate is added at most once
                    // even when several steps match.
                    if (step.id.equals(gate.stepId) && Checks.areEqual(step.attempt, gate.attempt) && step.state == StepState.WAITING) {
                        waiting.add(item);
                        break;
                    }
                }
            }
            ArrayList gateKeys = new ArrayList<>(SizeUtils.sizeOrDefault(waiting, 10));
            int size = waiting.size();
            while (index < size) {
                // The key lists session id, step id, gate id and label, so the same gate with a
                // changed label counts as a new key in containsValue.
                String[] parts = new String[4];
                Object item = waiting.get(index);
                index++;
                Gate gate = (Gate) item;
                parts[0] = session.id;
                parts[1] = gate.stepId;
                parts[2] = gate.id;
                parts[3] = gate.label;
                gateKeys.add(Checks.listOf(parts));
            }
            ListUtils.addAll(keys, gateKeys);
        }
        // Duplicate keys across sessions or gates collapse in the returned set.
        return CollectionUtils.toSet(keys);
    }

    public static final void AssistantShareBanner(List list, Supplier2 onAction, Composer composer, int changed) {
        composer.startRestartGroup(31466672);
        // Unlike the other composables, both parameters are always compared by the composer,
        // whatever bits the caller passed.
        int dirty = (composer.changed(list) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            // Only the first payload feeds the message, so the list must hold at least one
            // element; the whole list is still handed to the banner content.
            SharePayload first = (SharePayload) CollectionUtils.first(list);
            String title = first.title;
            String text = first.text;
            // A non-blank title is prefixed: title "Notes" and text "Buy milk" give "Notes: Buy
            // milk"; a blank title leaves just the text.
            String message = !StringChecks.isBlank(title) ? first.title + ": " + text : text;
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            long background = colors.surface;
            BorderStroke border = OrderUtils.borderStroke(1.0F, colors.outline);
            Surfaces.surface(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE,
                    1.0F), 16.0F, 4.0F), "assistant.share.banner"), shape, background, 0L, 0.0F, 0.0F, border,
                    Lambdas.composableLambda(-917449611, new ScreenContentLambda(onAction, list, colors, message, 0), composer), composer, 12582918, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestart(list, onAction, changed, 1);
        }
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: bit 1 gives 300 ms
     * duration, bit 2 gives 0 ms delay, and bit 4 gives Easings.DEFAULT. Example: tween(500, 100,
     * e, 2) returns TweenSpec(500, 0, e).
     */
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int defaultsMask) {
        int duration = (defaultsMask & 1) != 0 ? 300 : durationMillis;
        int delay = (defaultsMask & 2) != 0 ? 0 : delayMillis;
        Easing usedEasing = (defaultsMask & 4) != 0 ? Easings.DEFAULT : easing;
        return new TweenSpec(duration, delay, usedEasing);
    }

    /** tween under the name the drop-down menu's transitions call it by, as an AnimationStyle. */
    public static AnimationStyle createAnimationSpec(int durationMillis, int delayMillis, Easing easing, int defaultsMask) {
        TweenSpec spec = tween(durationMillis, delayMillis, easing, defaultsMask);
        return new AnimationStyle(spec.durationMillis, spec.delay, spec.easing);
    }

    // The constraints a text is laid out in: only softWrap or an ellipsis bounds the width, and an
    // unbounded width takes the text's own (maxIntrinsicWidth), within the given minimum.
    public static long adjustConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        boolean widthMatters = softWrap || overflow == 2 || overflow == 4 || overflow == 5;
        int maxWidth = widthMatters && Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Constraints.INFINITY;
        int minWidth = Constraints.minWidth(constraints);
        int width = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min((int) Math.ceil(maxIntrinsicWidth), maxWidth));
        return Constraints.of(0, width, 0, Constraints.maxHeight(constraints));
    }

    public static final void AccountTopUpBanner(String helper, AuthState auth, AuthSession remoteSession, String recorder, String currentState, Composer composer, int changed) {
        composer.startRestartGroup(1457014012);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(helper) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(auth) : composer.changedInstance(auth)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(remoteSession) : composer.changedInstance(remoteSession)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(recorder) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(currentState) ? 16384 : 8192;
        }
        // The sixth slot, bits 16–18, belongs to the fixed EmptyModifier base, which is compared
        // only when the caller gave no information about it.
        int modifierBits = 0x30000 & changed;
        EmptyModifier base = EmptyModifier.INSTANCE;
        if (modifierBits == 0) {
            dirty |= composer.changed(base) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six three-bit slots; 74898 (0x12492) means
        // all six are unchanged, the only case that skips.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            String topUpLabel = Strings.stringResource(R.string.account_top_up, composer);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, new ArrangementLambda(1, (byte) 0)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, base);
            UiNode.companion.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, UiNodeCompanion.setMeasurePolicy);
            Updater.set(locals, composer, UiNodeCompanion.setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, composer, UiNodeCompanion.setModifier);
            // The top-up action lambda captures remoteSession, currentState and the resolved
            // label; its key is fixed so recompositions reuse the same lambda group.
            ContentBlock topUpAction = Lambdas.composableLambda(-300765609, new TopUpAction(3, remoteSession, currentState, topUpLabel), composer);
            // dirty & 0xe forwards helper's slot and dirty & 0x1c00 forwards recorder's slot, both
            // already at the chip's matching positions; 0x6030 fixes severity and the action slot.
            AppComponents.StatusChip(helper, Severity.CAUTION, null, recorder, topUpAction, composer, dirty & 0xe | 0x6030 | dirty & 0x1c00, 4);
            // dirty >> 3 & 0xe moves auth's bits from slot 1 down to slot 0, and 8 makes the
            // callee compare auth by instance. Example: auth marked changed (32) becomes 4, sent
            // as 12.
            AccountNoBrowserNotice(auth, null, composer, dirty >> 3 & 0xe | 8);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopUpRestart(helper, auth, remoteSession, recorder, currentState, changed);
        }
    }

    public static void normalize(int[] source, int[] target) {
        // The copy fills target from source with eight words at offset 0, so target must hold at
        // least eight ints and source is left untouched.
        NatOps.copy(source, 8, target, 0);
        // Only one conditional reduction is made; a value already below MODULUS passes through
        // unchanged.
        if (MiscUtils.greaterOrEqual(target, MODULUS)) {
            addModulusComplement(target);
        }
    }

    public static final void TraceSheet(BotTrace trace, Supplier2 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1245667110);
        int dirty = changed | (composer.changedInstance(trace) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            ClipboardAccess clipboard = (ClipboardAccess) composer.consume(PlatformLocals.clipboard);
            long background = colors.surface;
            RoundedShape shape = RoundedShapes.sheetShape();
            Sheets.modalSheet(onDismiss, androidx.compose.ui.platform.a.a(AppComponents.sheetModifier, "home.trace.sheet"), null, 0.0F, shape, background, 0L, 0L, null,
                    null, null, Lambdas.composableLambda(-1421668989, new TraceSheetContent(colors, trace, clipboard), composer), composer, 6, 4044);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestart(trace, onDismiss, changed, 3);
        }
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    // Adds 2^224 - 2^192 - 2^96 + 1 to the 256-bit value held in eight 32-bit words, modulo 2^256.
    public static void addModulusComplement(int[] words) {
        // Words are little-endian: word 0 is the lowest, and masking with 0xffffffffL treats each
        // int as unsigned so sums fit in a long with room for a carry.
        long sum0 = (words[0] & 0xffffffffL) + 1L;
        words[0] = (int) sum0;
        long carry = sum0 >> 32;
        // When word 0 does not overflow, words 1 and 2 are unchanged and carry stays 0.
        if (carry != 0L) {
            long sum1 = carry + (words[1] & 0xffffffffL);
            words[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (words[2] & 0xffffffffL);
            words[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        // Subtracting 1 at word 3 supplies the -2^96 term; sum3 may go negative, and the
        // arithmetic shift then yields a borrow of -1.
        long sum3 = (words[3] & 0xffffffffL) - 1L + carry;
        words[3] = (int) sum3;
        long carryMid = sum3 >> 32;
        // carryMid may be -1, 0 or 1, so words 4 and 5 carry a borrow as well as a carry; the test
        // skips them only when nothing moves.
        if (carryMid != 0L) {
            long sum4 = carryMid + (words[4] & 0xffffffffL);
            words[4] = (int) sum4;
            long sum5 = (sum4 >> 32) + (words[5] & 0xffffffffL);
            words[5] = (int) sum5;
            carryMid = sum5 >> 32;
        }
        // Word 6 takes the -2^192 term and word 7 the +2^224 term; any carry out of word 7 is
        // dropped, which makes the sum modulo 2^256. Example: all-zero input leaves word 0 at 1,
        // words 3–5 at 0xffffffff, word 6 at 0xfffffffe and word 7 at 0.
        long sum6 = (words[6] & 0xffffffffL) - 1L + carryMid;
        words[6] = (int) sum6;
        words[7] = (int) ((0xffffffffL & words[7]) + 1L + (sum6 >> 32));
    }

    public static final void checkLineLimits(int minLines, int maxLines) {
        int zero = 0;
        // Both limits must be positive, so checkLineLimits(0, 3) reports on this first check.
        if ((minLines > 0 && maxLines > 0 ? 1 : 0) == 0) {
            Errors.illegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        // Equal limits pass; checkLineLimits(4, 2) fails here because 4 exceeds 2.
        if ((minLines <= maxLines ? 1 : zero) == 0) {
            Errors.illegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    public static final void addPageScrollActions(NodeInfo nodeInfo, ca3 node) {
        x93 config = node.d;
        Map properties = config.values;
        String roleKey = SemanticsConfiguration.ROLE;
        Object roleValue = config.values.get(roleKey);
        Role role = (Role) roleValue;
        // Page actions are added only for scrollable nodes whose role is absent or has a value
        // other than 8.
        if (NodeChecks.isScrollable(node) && (role == null || role.value != 8)) {
            Object pageUpValue = properties.get(SemanticsActions.PAGE_UP);
            LabeledAction pageUp = (LabeledAction) pageUpValue;
            if (pageUp != null) {
                // Each direction maps to its Android accessibility action id and reuses the
                // semantic action's label, and a direction the node does not declare is left off.
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageUp, pageUp.label, null));
            }
            Object pageDownValue = properties.get(SemanticsActions.PAGE_DOWN);
            LabeledAction pageDown = (LabeledAction) pageDownValue;
            if (pageDown != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageDown, pageDown.label, null));
            }
            Object pageLeftValue = properties.get(SemanticsActions.PAGE_LEFT);
            LabeledAction pageLeft = (LabeledAction) pageLeftValue;
            if (pageLeft != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null));
            }
            Object pageRightValue = properties.get(SemanticsActions.PAGE_RIGHT);
            LabeledAction pageRight = (LabeledAction) pageRightValue;
            if (pageRight != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageRight, pageRight.label, null));
            }
        }
    }

    /*
     * Collects unrelated helpers: converting parsed JSON trees into plain Java values and approval
     * requests, formatting a micro-dollar balance, building dynamic proxies, checking permissions,
     * managing a shared wake-lock holder, and two Compose UI functions. On the JSON path,
     * parseApprovalRequest calls jsonToPlain for the subject, and every malformed field ends as
     * invalidJsonError. The wake-lock helpers share the static cache: releaseWakefulIntent does
     * nothing until initWakeLockHolder has run, and it works under lock2. AiTurnActions builds its
     * buttons through ActionButton, and each of these calls opens and closes composer groups that must
     * stay balanced.
     */
  /**
   * Shared holder created lazily by initWakeLockHolder; it stays null until then, and
   * releaseWakefulIntent does nothing while it is null.
   */
  public static WakeLockHolder cache;

  // Converts a JSON element into plain maps, lists, strings, booleans and numbers.
  public static Serializable jsonToPlain(JsonElement element) throws JsonParseException {
    // JSON null is detected by equality with the singleton and maps to a Java null, so callers
    // must accept a null result.
    boolean isNull = element.equals(JsonNull.INSTANCE);
    Long intLong = null;
    if (isNull) {
      return null;
    }
    if (element instanceof JsonObject) {
      Map asJsonMap = (Map) element;
      // LinkedHashMap keeps the key order of the source object, and values are converted
      // recursively, so nested objects and arrays become nested maps and lists.
      LinkedHashMap result = new LinkedHashMap<>(MapUtils.mapCapacity(asJsonMap.size()));
      for (Map.Entry entry : (Set<Map.Entry>) asJsonMap.entrySet()) {
        result.put(entry.getKey(), jsonToPlain((JsonElement) entry.getValue()));
      }
      return result;
    }
    if (element instanceof JsonArray) {
      Iterable asJsonArray = (Iterable) element;
      // Pre-sized from the array's size, or 10 if that size is not known; element order is kept.
      ArrayList result2 = new ArrayList<>(IterableUtils.collectionSizeOrDefault(asJsonArray, 10));
      for (JsonElement item : (Iterable<JsonElement>) asJsonArray) {
        result2.add(jsonToPlain(item));
      }
      return result2;
    }
    if (element instanceof JsonPrimitive) {
      JsonPrimitive prim = (JsonPrimitive) element;
      // Quoted JSON strings return their content unchanged, so the string "true" or "12" stays a
      // String and never reaches the boolean or number checks below.
      if (prim.isString()) {
        return prim.getContent();
      }
      int classInit = JsonElements.CLASS_INIT;
      // Unquoted content is tried in a fixed order: strict boolean, then long, then double.
      // Example: true gives Boolean, 42 gives Long 42, and for 4.5 the long parse fails, so it
      // comes back as Double 4.5.
      if (StringParsing.toBooleanStrictOrNull(prim.getContent()) != null) {
        return JsonElements.getBoolean(prim);
      }
      // A failed long parse is swallowed and leaves intLong null, which sends the value on to the
      // double check.
      try {
        intLong = JsonElements.parseLong(prim);
      } catch (JsonNumberException ignored) {
      }
      if (intLong != null) {
        return JsonElements.getLong(prim);
      }
      Double double1 = JsonElements.getDoubleOrNull(prim);
      // Content that is neither boolean nor numeric ends here with the invalid-JSON error.
      if (double1 == null) {
        int errorInit = JsonParseException.CLASS_INIT;
        throw RuntimeSupport.invalidJsonError();
      }
      return double1;
    }
    // Reached only by a JsonElement that is none of the four handled kinds.
    BranchErrors.noWhenBranchMatched();
    return null;
  }

  public static ApprovalRequest parseApprovalRequest(JsonObject json) {
    // Two try layers: the inner one turns any Exception from a missing or mistyped field into
    // invalidJsonError, and the outer one passes every Throwable, that error included, to
    // sneakyThrow and throws what it returns.
    try {
      try {
        Object initiatorValue = json.get("initiator");
        JsonObject initiatorJson;
        // initiator is optional, and anything other than an object, JSON null included, counts as
        // absent. When it is present it needs string id and kind, while node_id is optional.
        if (initiatorValue instanceof JsonObject) {
          initiatorJson = (JsonObject) initiatorValue;
        } else {
          initiatorJson = null;
        }
        ApprovalInitiator initiator = initiatorJson != null
                ? new ApprovalInitiator(JsonFields.requireString("id", initiatorJson), JsonFields.requireString("kind", initiatorJson), SharedKt.optString("node_id", initiatorJson))
                : null;
        // Required fields throw through requireString when they are absent; turn_id is read as
        // optional.
        String id = JsonFields.requireString("id", json);
        String sessionId = JsonFields.requireString("session_id", json);
        String turnId = SharedKt.optString("turn_id", json);
        EnumEntryList kindEntries = ApprovalKind.ENTRIES;
        kindEntries.getClass();
        // Linear scan of the ApprovalKind entries for the one whose wireValue equals the kind
        // string. The string is read again on every pass, so a missing key throws on the first
        // pass.
        EntriesIterator kindIterator = new EntriesIterator(0, kindEntries);
        Object kindMatch;
        do {
          if (!kindIterator.hasNext()) {
            kindMatch = null;
            break;
          }
          kindMatch = kindIterator.next();
        } while (!((ApprovalKind) kindMatch).wireValue.equals(JsonFields.requireString("kind", json)));
        ApprovalKind kind = (ApprovalKind) kindMatch;
        // When no wire value matches, or there are no entries at all, kind stays null and the
        // whole request is rejected.
        if (kind == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        EnumEntryList riskEntries = RiskLevel.ENTRIES;
        riskEntries.getClass();
        // Same lookup as for kind, matching risk against the RiskLevel wire values.
        EntriesIterator riskIterator = new EntriesIterator(0, riskEntries);
        Object riskMatch;
        do {
          if (!riskIterator.hasNext()) {
            riskMatch = null;
            break;
          }
          riskMatch = riskIterator.next();
        } while (!((RiskLevel) riskMatch).wireValue.equals(JsonFields.requireString("risk", json)));
        RiskLevel risk = (RiskLevel) riskMatch;
        if (risk == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        String title = JsonFields.requireString("title", json);
        JsonElement subjectElement = (JsonElement) json.get("subject");
        // subject must be present; it is converted through jsonToPlain and then cast to Map, so it
        // is expected to be a JSON object.
        if (subjectElement == null) {
          int errorInit = JsonParseException.CLASS_INIT;
          throw RuntimeSupport.invalidJsonError();
        }
        Serializable subjectValue = jsonToPlain(JsonElements.asJsonObject(subjectElement));
        subjectValue.getClass();
        Map subject = (Map) subjectValue;
        Object optionsValue = json.get("options");
        // A missing options key fails this null check with an exception, which the inner catch
        // turns into invalidJsonError.
        optionsValue.getClass();
        JsonArray optionsArray = JsonElements.asJsonArray((JsonElement) optionsValue);
        ArrayList options = new ArrayList<>(IterableUtils.collectionSizeOrDefault(optionsArray, 10));
        // Each option must be a JSON string equal to some ApprovalOption wireValue, and one
        // unknown or non-string item rejects the request. Order and duplicates are kept, and an
        // empty array gives an empty list.
        for (JsonElement option : optionsArray) {
          EnumEntryList optionEntries = ApprovalOption.ENTRIES;
          optionEntries.getClass();
          EntriesIterator optionIterator = new EntriesIterator(0, optionEntries);
          Object optionMatch;
          ApprovalOption candidate;
          do {
            if (!optionIterator.hasNext()) {
              optionMatch = null;
              break;
            }
            optionMatch = optionIterator.next();
            candidate = (ApprovalOption) optionMatch;
          } while (!(option instanceof JsonPrimitive) || !((JsonPrimitive) option).isString()
                  || !candidate.wireValue.equals(((JsonPrimitive) option).getContent()));
          ApprovalOption matched = (ApprovalOption) optionMatch;
          if (matched == null) {
            int errorInit = JsonParseException.CLASS_INIT;
            throw RuntimeSupport.invalidJsonError();
          }
          options.add(matched);
        }
        // expires_at_ms that is absent or JSON null gives null; any other value must pass
        // requireLong.
        Long expiresAtMs = json.get("expires_at_ms") != null && !Equality.areEqual(json.get("expires_at_ms"), JsonNull.INSTANCE)
                ? Long.valueOf(JsonFields.requireLong("expires_at_ms", json)) : null;
        String workerEpoch = JsonFields.requireString("worker_epoch", json);
        String hash = JsonFields.requireString("hash", json);
        // The constructor's argument order differs from the order the JSON is read in: initiator
        // is passed last.
        return new ApprovalRequest(id, sessionId, turnId, kind, risk, title, subject, options, expiresAtMs, workerEpoch, hash, initiator);
      } catch (Exception ignored) {
        int errorInit = JsonParseException.CLASS_INIT;
        throw RuntimeSupport.invalidJsonError();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final String formatAccountBalance(AccountBalance accountBalance, Composer composer) {
    // The balance is in micro-dollars. Long.MIN_VALUE is handled on its own because its absolute
    // value overflows a long.
    long micros = accountBalance.availableMicroUSD;
    long jAbs = micros == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(micros);
    // Nonzero amounts under one cent get four decimals, in units of 100 micros; all others get two
    // decimals, in units of 10000 micros. Lower digits are dropped, not rounded. Example: 2500
    // gives 25 units, whole part 0, fraction 25 padded to four places; 12345678 gives 1234 units,
    // whole 12, fraction 34.
    boolean digitsA = jAbs >= 1 && jAbs < 10000;
    int digits = digitsA ? 4 : 2;
    long j10 = digitsA ? 10000L : 100L;
    long units = jAbs / (digitsA ? 100 : 10000);
    // The sign comes from the original value, while the digits come from the absolute value; zero
    // gets no sign and takes the two-decimal path.
    String str3 = micros < 0 ? "-" : "";
    long j11 = units / j10;
    String formatted = StringUtils.padStart(String.valueOf(units % j10), digits);
    StringBuilder symbol2 = new StringBuilder();
    symbol2.append(str3);
    symbol2.append(j11);
    symbol2.append(".");
    symbol2.append(formatted);
    String numberString = symbol2.toString();
    String usdString = StringUtils.trim("USD").toString();
    Locale current = Locale.ROOT;
    String upperCase = usdString.toUpperCase(current);
    String numberTrimmed = StringUtils.trim(numberString).toString();
    // The code is always USD here, so the dollar branch runs, and a leading minus moves in front
    // of the symbol: -12.34 becomes -$12.34. Any other code would be added after the number,
    // following a space.
    String balanceString = !upperCase.equals("USD") ? numberTrimmed + " " + upperCase : numberTrimmed.length() > 0 && SharedKt.charEquals(numberTrimmed.charAt(0), '-', false) ? "-$".concat(StringUtils.drop(numberTrimmed, 1)) : "$".concat(numberTrimmed);
    // The finished amount fills the account_balance_amount string resource.
    return ChatUtils.getFormattedString(R.string.account_balance_amount, new Object[]{balanceString}, composer);
  }

  // Throws the throwable as it is, checked or not; the return type lets callers write throw.
  public static RuntimeException sneakyThrow(Throwable thrown) {
    throw AppHelpers.<RuntimeException>uncheckedThrow(thrown);
  }

  public static RuntimeException rethrow$(Throwable thrown) {
    return sneakyThrow(thrown);
  }

  private static <T extends Throwable> T uncheckedThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static Object createProxy(final Class clazz, InvocationHandler invocationHandler) {
    // A null handler gives null instead of a proxy.
    if (invocationHandler == null) {
      return null;
    }
    // Proxy.newProxyInstance accepts only interfaces, so clazz must be an interface visible from
    // this class's loader; cast then checks the result against clazz.
    return clazz.cast(Proxy.newProxyInstance(
            AppHelpers.class.getClassLoader(),
            new Class[]{clazz},
            invocationHandler
    ));
  }

  public static void initWakeLockHolder(final Context context) {
    // Only the first call builds the holder. Later calls return without touching it, whatever
    // Context they pass.
    if (cache == null) {
      WakeLockHolder holder = new WakeLockHolder(context);
      cache = holder;
      synchronized (holder.lock) {
        holder.referenceCounted = true;
        return;
      }
    }
  }

  // startWakefulService acquires through wakeLock and releaseWakefulIntent releases through cache,
  // so both name the one holder.
  public static void initWakeLock(final Context context) {
    initWakeLockHolder(context);
    wakeLock = cache;
  }

  /**
   * Returns the platform codes: 0 for granted and -1 for denied.
   */
  public static int checkPermissionGranted(final Context context, final String permission) {
    if (permission != null) {
      // Before API 33 the notification permission is implied by the notification setting.
      if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        // Here granted means app notifications are enabled; no runtime permission check is made.
        if (new NotificationHelper(context).manager.areNotificationsEnabled()) {
          return 0;
        }
        return -1;
      }
      // All other permissions, and notifications on API 33 and up, are checked for this process's
      // pid and uid.
      return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
    // A null permission is reported through Checks.reportNull; if that call returns, the result is
    // 0.
    Checks.reportNull("permission must be non-null");
    return 0;
  }

  public static final Modifier clip(z72 modifier, Shape shape) {
    return ClipModifiers.clip(modifier, shape);
  }

  public static final Modifier2 wrapModifier(z72 $this$clip, Shape shape) {
    // Both variants forward to the same call with 0.0f and different int flags; this one passes
    // the given shape.
    return androidx.compose.ui.graphics.a.c($this$clip, 0.0f, shape, 518143);
  }

  public static final Modifier2 wrapModifierDefault(Modifier2 $this$clip) {
    // Passes no shape, and a different flag value than wrapModifier.
    return androidx.compose.ui.graphics.a.c($this$clip, 0.0f, null, 520191);
  }

  public static void releaseWakefulIntent(Intent intent) {
    synchronized (lock2) {
      // Releases only for intents flagged as wakeful. Because the flag is cleared before the
      // release, a repeated call with the same Intent releases nothing.
      if (cache != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
        cache.release();
      }
    }
  }

  // The icon button under the argument order the composer bar calls it with.
  public static final void iconButton(ImageVector icon, String contentDescription, boolean enabled, Supplier2 onClick, Modifier2 modifier, Composer composer, int changed) {
    ActionButton(icon, contentDescription, onClick, modifier, enabled, composer, 0, 0);
  }

  public static final void ActionButton(final ImageVector icon, final String contentDescription, final Supplier2 onClick, Modifier2 modifier, boolean enabled, Composer composer, final int $changed, final int $default) {
    // Restartable composable: the group key must stay fixed, and each start call below has a
    // matching end or skip.
    composer.startRestartGroup(680183899);
    int $dirty;
    // Each parameter owns a group of bits in $changed, with masks 6, 48, 384, 3072 and 24576. When
    // the caller gave nothing for a slot, the composer is asked, and the higher bit (changed) or
    // the lower bit (unchanged) is recorded; for icon that is 4 or 2.
    if (($changed & 6) == 0) {
      $dirty = (composer.changed(icon) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      $dirty |= composer.changed(contentDescription) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      $dirty |= composer.changedInstance(onClick) ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      $dirty |= composer.changed(modifier) ? 2048 : 1024;
    }
    // Bit 16 of $default means the caller left out enabled. Its slot is then filled with 24576,
    // and enabled becomes true below, whatever value was passed.
    int enabledDefault = $default & 16;
    if (enabledDefault != 0) {
      $dirty |= 24576;
    } else if (($changed & 24576) == 0) {
      $dirty |= composer.changed(enabled) ? 16384 : 8192;
    }
    // The body is skipped only when every slot reads unchanged and bit 0 is clear:
    // 2|16|128|1024|8192 = 9362.
    if (composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
      if (enabledDefault != 0) {
        enabled = true;
      }
      ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme2.localColors);
      // Modifier chain: the caller's modifier gets the 48 size call, then the button shape through
      // wrapModifier, then enabled, a Role and onClick, and last contentDescription through
      // withTestTag.
      Modifier2 modifierA2 = withTestTag(androidx.compose.foundation.a.d(wrapModifier(androidx.compose.foundation.layout.d.m(modifier, 48.0f), CornerShapes.FULL), enabled,
              null, new Role(0), onClick, 10), contentDescription);
      MeasurePolicy style = BoxPolicies.boxMeasurePolicy(Alignment.CENTER, false);
      int saveableCache = Long.hashCode(composer.compoundKeyHash);
      ComposeContext currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
      Modifier2 width3dp = ComposeUi.materializeModifier(composer, modifierA2);
      ComposeNodesHolder.Companion.getClass();
      ComposeApplier arraystring = ComposeNodeDefaults.CONSTRUCTOR;
      // When not inserting, the existing node is reused. The updates below then apply the measure
      // policy, locals, key hash and modifier in that order, and the key hash is rewritten only
      // when inserting or when the remembered hash differs.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(arraystring);
      } else {
        composer.useNode();
      }
      ComposeHelper.updateNode(style, composer, ComposeNodeDefaults.SET_MEASURE_POLICY);
      ComposeHelper.updateNode(currentCompositionLocalMap2, composer, ComposeNodeDefaults.SET_LOCALS);
      NodeSetter generateWhereClause = ComposeNodeDefaults.SET_KEY_HASH;
      if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), saveableCache)) {
        ComposerUtil.applyKeyHash(saveableCache, composer, saveableCache, generateWhereClause);
      }
      ComposeHelper.updateNode(width3dp, composer, ComposeNodeDefaults.SET_MODIFIER);
      // A disabled button draws its icon at 0.38 alpha of the theme icon colour; the icon itself
      // gets a null description.
      long it2 = Constants2.withAlpha(enabled ? 1.0f : 0.38f, themeColors.iconColor);
      Icon2.render(icon, null, androidx.compose.foundation.layout.d.m(Modifier.INSTANCE, 17.0f), it2, composer, $dirty & 14 | 432, 0);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    // When the scope can restart, it stores a SwitchableComposable holding the same arguments, so
    // the button can be recomposed on its own.
    RecomposeScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateBlock = new SwitchableComposable((VectorIcon) icon, contentDescription, onClick, modifier, enabled, $changed, $default, 0);
    }
  }

  public static String joinWithUnitSeparator(final String s, final String s2) {
    // getClass dereferences each argument, so a null string throws NullPointerException before the
    // join.
    s.getClass();
    s2.getClass();
    // Joins with the U+001F unit separator: "a" and "b" give a, then U+001F, then b.
    return new StringBuilder(s).append("\u001f").append(s2).toString();
  }

  public static final void AiTurnActions(final String text, final boolean showManage, final boolean regenerate, final boolean retry, final boolean isReading, final int sourceCount, final Supplier2 onCopy, final Supplier2 onReadAloud, final Supplier2 onRegenerate, final Supplier2 onShowSources, final Supplier2 onManageRateResponse, final Supplier2 onManageRegenerateResponse, Composer composer, final int n) {
    // Lays out the action row for one assistant turn. Every startReplaceGroup below is closed
    // before the row node ends, so any change to a branch must keep the start and end pairs
    // balanced.
    composer.startRestartGroup(363270769);
    // Tracks twelve parameters in two masks: the first ten in changed, with a higher bit for
    // changed and a lower one for unchanged in each slot, and the two manage callbacks in
    // changed2.
    int changed = n | (composer.changed(text) ? 4 : 2) | (composer.changed(showManage) ? 32 : 16) | (composer.changed(regenerate) ? 256 : 128) | (composer.changed(retry) ? 2048 : 1024)
            | (composer.changed(isReading) ? 16384 : 8192) | (composer.changed(sourceCount) ? 131072 : 65536) | (composer.changedInstance(onCopy) ? 1048576 : 524288)
            | (composer.changedInstance(onReadAloud) ? 8388608 : 4194304) | (composer.changedInstance(onRegenerate) ? 67108864 : 33554432)
            | (composer.changedInstance(onShowSources) ? 536870912 : 268435456);
    int changed2 = (composer.changedInstance(onManageRateResponse) ? 4 : 2) | (!composer.changedInstance(onManageRegenerateResponse) ? 16 : 32);
    // The whole row is skipped only when all twelve slots read unchanged.
    if (composer.shouldExecute(changed & 1, (changed & 0x12492493) != 306783378 || (changed2 & 0x13) != 18)) {
      ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme2.localColors);
      ClickFeedback feedback = (ClickFeedback) composer.consume(CompositionLocals.LOCAL_FEEDBACK);
      ClipboardHandle clipboard = (ClipboardHandle) composer.consume(ClipboardSupport.LOCAL_CLIPBOARD);
      // The scope and the expanded flag are remembered once; each is created only when its slot
      // holds the EMPTY marker.
      Object rememberedScope = composer.rememberedValue();
      EmptyMarker empty = ValueHolder.EMPTY;
      if (rememberedScope == empty) {
        rememberedScope = AppSupport.rememberScope(composer);
        composer.updateRememberedValue(rememberedScope);
      }
      CoroutineScope scope = (CoroutineScope) rememberedScope;
      String copiedMessage = ChatUtils.getStringResource(R.string.ai_action_copied, composer);
      // rememberCopyState receives text in its key array and returns the copied flag together with
      // a callback that the copy handler uses.
      Pair copyState = ClipboardSupport.rememberCopyState(new Object[]{text}, composer);
      boolean copied = (Boolean) copyState.getFirst();
      Supplier2 markCopied = (Supplier2) copyState.getSecond();
      Object rememberedExpanded = composer.rememberedValue();
      if (rememberedExpanded == empty) {
        rememberedExpanded = ChatUtils.createMutableState(Boolean.FALSE);
        composer.updateRememberedValue(rememberedExpanded);
      }
      MutableState expanded = (MutableState) rememberedExpanded;
      Modifier base = Modifier.INSTANCE;
      // The row scrolls horizontally with a remembered scroll state, and its children are spaced
      // by 2.0f and centred vertically.
      Modifier2 width3dp = androidx.compose.foundation.layout.d.i(ScrollSupport.horizontalScroll(androidx.compose.foundation.layout.d.e(base, 1.0f),
              ScrollSupport.rememberScrollState(composer), false), 48.0f, 0.0f, 2);
      VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
      RowPolicy style = RowLayouts.rowMeasurePolicy(new SpacedArrangement(2.0f, new AlignmentFunction(1, (byte) 0)), centerVertically, composer, 54);
      int saveableCache = Long.hashCode(composer.compoundKeyHash);
      ComposeContext currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
      Modifier2 width3dp2 = ComposeUi.materializeModifier(composer, width3dp);
      ComposeNodesHolder.Companion.getClass();
      ComposeApplier arraystring = ComposeNodeDefaults.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(arraystring);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeNodeDefaults.SET_MEASURE_POLICY;
      ComposeHelper.updateNode(style, composer, setMeasurePolicy);
      NodeSetter setLocals = ComposeNodeDefaults.SET_LOCALS;
      ComposeHelper.updateNode(currentCompositionLocalMap2, composer, setLocals);
      NodeSetter generateWhereClause = ComposeNodeDefaults.SET_KEY_HASH;
      if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), saveableCache)) {
        ComposerUtil.applyKeyHash(saveableCache, composer, saveableCache, generateWhereClause);
      }
      NodeSetter setModifier = ComposeNodeDefaults.SET_MODIFIER;
      ComposeHelper.updateNode(width3dp2, composer, setModifier);
      composer.startReplaceGroup(-1272062053);
      // Copy and read-aloud appear only for non-blank text.
      if (!StringUtils.isBlank(text)) {
        composer.startReplaceGroup(-1272098014);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector copyIcon = copied ? Icons.copied() : (ImageVector) Icons.COPY.getValue();
        String successCode = ChatUtils.getStringResource(copied ? R.string.ai_action_copied : R.string.ai_action_copy, composer);
        // The copy handler is rebuilt when onCopy's slot reads changed, that is (changed &
        // 0x380000) == 1048576, or when any captured value changes. Otherwise the remembered
        // handler is reused, so ActionButton receives a stable instance.
        boolean copyChanged = (changed & 0x380000) == 1048576 | composer.changedInstance(feedback) | composer.changed(markCopied) | composer.changed(clipboard)
                | composer.changedInstance(scope) | composer.changed(copiedMessage);
        Object copyHandler = composer.rememberedValue();
        if (copyChanged || copyHandler == empty) {
          CopyClickHandler editHandler = new CopyClickHandler(feedback, onCopy, markCopied, clipboard, scope, copiedMessage, 1);
          composer.updateRememberedValue(editHandler);
          copyHandler = editHandler;
        }
        // Passing false together with $default 16 makes ActionButton treat enabled as left out, so
        // these buttons are always enabled.
        ActionButton(copyIcon, successCode, (Supplier2) copyHandler, androidx.compose.ui.platform.a.a(base, "ai.turn.copy"), false, composer, 3072, 16);
        ImageVector readIcon = isReading ? (ImageVector) Icons.STOP.getValue() : (ImageVector) Icons.READ_ALOUD.getValue();
        String readLabel = ChatUtils.getStringResource(isReading ? R.string.home_action_stop_reading : R.string.home_action_read_aloud, composer);
        // The read-aloud handler depends only on feedback and onReadAloud; isReading changes only
        // the icon and the label.
        boolean readChanged = composer.changedInstance(feedback) | (changed & 0x1c00000) == 8388608;
        Object readHandler = composer.rememberedValue();
        if (readChanged || readHandler == empty) {
          readHandler = new ActionClickHandler(feedback, onReadAloud, 0);
          composer.updateRememberedValue(readHandler);
        }
        ActionButton(readIcon, readLabel, (Supplier2) readHandler, androidx.compose.ui.platform.a.a(base, "ai.turn.read_aloud"), false, composer, 3072, 16);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1271103379);
        composer.end(false);
      }
      // Regenerate and retry share one button, shown when either flag is set. The label reads
      // retry when retry is set, while enabled takes the regenerate value.
      if (!regenerate && !retry) {
        composer.startReplaceGroup(-1270586547);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1271045905);
        String scoreLabel = ChatUtils.getStringResource(retry ? R.string.ai_retry : R.string.ai_regenerate, composer);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector imageVector = (ImageVector) Icons.REFRESH.getValue();
        Modifier2 unitTitleLabel = androidx.compose.ui.platform.a.a(base, "ai.turn.regenerate");
        boolean regenerateChanged = composer.changedInstance(feedback) | (changed & 0xe000000) == 67108864;
        Object initDisplayParams = composer.rememberedValue();
        if (regenerateChanged || initDisplayParams == empty) {
          initDisplayParams = new ActionClickHandler(feedback, onRegenerate, 1);
          composer.updateRememberedValue(initDisplayParams);
        }
        // The flags shift regenerate's bits (128 and 256) left by 6 into ActionButton's enabled
        // slot (8192 and 16384), and 0xc00 fills the modifier slot bits. With $default 0, the
        // passed regenerate value is used as enabled.
        ActionButton(imageVector, scoreLabel, (Supplier2) initDisplayParams, unitTitleLabel, regenerate, composer, 0xe000 & changed << 6 | 0xc00, 0);
        composer.end(false);
      }
      // The sources button appears only for a positive count. changed >> 27 & 0xe moves
      // onShowSources's bits (2^28 and 2^29) down to 2 and 4, the first slot of textButton.
      if (sourceCount > 0) {
        composer.startReplaceGroup(-1270540977);
        SharedKt.textButton(onShowSources,
                androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.p(base, 48.0f, 0.0f, 12), "ai.turn.sources"),
                false, null, null, null, RuntimeSupport.composableLambda(-2108822875, new HomeSourcesContent(themeColors, sourceCount), composer), composer,
                changed >> 27 & 0xe | 0x30000000, 508);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1270081619);
        composer.end(false);
      }
      // Without the manage menu, the replace group opened before the copy branch is closed here.
      // With it, the box node is closed first with end(true), then that group.
      if (!showManage) {
        composer.end(false);
      } else {
        MeasurePolicy unitIdentifier = BoxPolicies.boxMeasurePolicy(Alignment.TOP_START, false);
        int unitItem = Long.hashCode(composer.compoundKeyHash);
        ComposeContext unitItemList = composer.currentCompositionLocalMap();
        Modifier2 selectLabel = ComposeUi.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(arraystring);
        } else {
          composer.useNode();
        }
        ComposeHelper.updateNode(unitIdentifier, composer, setMeasurePolicy);
        ComposeHelper.updateNode(unitItemList, composer, setLocals);
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), unitItem)) {
          ComposerUtil.applyKeyHash(unitItem, composer, unitItem, generateWhereClause);
        }
        ComposeHelper.updateNode(selectLabel, composer, setModifier);
        IconRegistry iconRegistry = Icons.REGISTRY;
        ImageVector resEntry = (ImageVector) Icons.MORE.getValue();
        String unitLabel = ChatUtils.getStringResource(R.string.home_action_more, composer);
        Modifier2 label = androidx.compose.ui.platform.a.a(base, "ai.turn.manage");
        // Both toggle handlers capture only the remembered expanded state, so each is created once
        // and never rebuilt.
        Object unitStore = composer.rememberedValue();
        if (unitStore == empty) {
          unitStore = new StateToggleHandler(expanded, 3);
          composer.updateRememberedValue(unitStore);
        }
        ActionButton(resEntry, unitLabel, (Supplier2) unitStore, label, false, composer, 3456, 16);
        // The container is shown while expanded is true, and its content lambda receives both
        // manage callbacks and the same state.
        boolean unitConverter = (Boolean) expanded.getValue();
        Object unitRef = composer.rememberedValue();
        if (unitRef == empty) {
          unitRef = new StateToggleHandler(expanded, 4);
          composer.updateRememberedValue(unitRef);
        }
        ExpandableContainer.show(unitConverter, (Supplier2) unitRef, null, 0L, null, null, null, 0L, 0.0f,
                RuntimeSupport.composableLambda(-1641246912, new ContentRenderer(onManageRateResponse, onManageRegenerateResponse, expanded, themeColors, 1), composer),
                composer, 48, 2044);
        composer.end(true);
        composer.end(false);
      }
      // Closes the row node opened before the buttons.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // A restart calls the function again with the original arguments and the caller's n, not the
      // computed masks.
      endRestartGroup.updateBlock = new AiTurnActionsUpdater(text, showManage, regenerate, retry, isReading, sourceCount, onCopy, onReadAloud, onRegenerate, onShowSources, onManageRateResponse, onManageRegenerateResponse, n);
    }
  }

    /*
     * Static helpers for time-unit arithmetic, JSON conversion and parsing, error-code checks, Android
     * focus search and several Compose pieces of the conversation UI. Every renderer has the same
     * shape. It calls c0 with a fixed key and builds a bit mask from the arguments. It then either
     * runs its body or calls V, depending on composer.S. Finally it hands composer.t() a lambda that
     * calls the same renderer again with the same arguments. toJsonElement turns plain maps, lists and
     * scalars into JSON elements, while parseSessionEvent reads a JSON object back into typed fields
     * and a plain map payload.
     */

	/**
	 * Multiplies the value by the factor chosen by the unit's ordinal: 2 gives 1, 3 gives 1000, 4
	 * gives 60000, 5 gives 3600000 and 6 gives 86400000. Any other ordinal is passed to f5.t and
	 * the method returns 0, whatever the input.
	 */
	public static final long convertToMillis(long currentTimeMillis, @NotNull DurationUnit type) {
		long divider;
		switch (type.ordinal()) {
			case 2:
				divider = 1L;
				break;
			case 3:
				divider = 1000L;
				break;
			case 4:
				divider = 60000L;
				break;
			case 5:
				divider = 3600000L;
				break;
			case 6:
				divider = 86400000L;
				break;
			default:
				f5.t(type, "Wrong unit for millisMultiplier: ");
				return 0L;
		}
		long input = currentTimeMillis;
		// Zero needs no overflow check, because its product is always zero.
		if (input == 0L) {
			return 0L;
		}
		// Results saturate at Long.MAX_VALUE / 2.
		if (input == 1L) {
			// Multiplying by 1 can't overflow, so the factor is returned as is; every listed
			// factor passes this check.
			if (divider <= 4611686018427387903L) {
				return divider;
			}
		} else if (divider == 1L) {
			// A negative input also passes this check and is returned unchanged.
			if (input <= 4611686018427387903L) {
				return currentTimeMillis;
			}
		} else {
			// Adds the bit lengths of both operands, and the product always has fewer bits than
			// that sum. Example: 5 with ordinal 4 gives 128 - 61 - 48 = 19, so 5 * 60000 = 300000
			// is returned directly. A negative input has no leading zeros, so the sum passes 63
			// and the result is the cap.
			int bitLength = 128 - Long.numberOfLeadingZeros(input) - Long.numberOfLeadingZeros(divider);
			// Below 63 bits the product is under 2^62, so it can't exceed the cap.
			if (bitLength < 63) {
				return currentTimeMillis * divider;
			}
			// At exactly 63 bits the product still fits in a signed long but may exceed the cap,
			// so it is compared before being returned.
			if (bitLength <= 63) {
				long thisValue = input * divider;
				if (thisValue <= 4611686018427387903L) {
					return thisValue;
				}
			}
		}
		return 4611686018427387903L;
	}

	public static final void showBalanceLow(final AuthState state, final AuthSession authSession, z72 modifier, gf0 composer, int i) {
		state.getClass();
		authSession.getClass();
		composer.c0(-1540277891);
		// State adds 4 or 2 and session adds 32 or 16, depending on composer.h; 0x180 is always
		// ORed in for the modifier.
		int i2 = (composer.h(state) ? 4 : 2) | i | (composer.h(authSession) ? 32 : 16) | 0x180;
		z72 resultModifier;
		// 0x93 masks down to 2 | 16 | 0x80 = 146 when both composer.h checks came back false.
		if (composer.S(i2 & 1, (i2 & 0x93) != 146)) {
			String label = d12.t0(R.string.conversation_balance, composer);
			// Shifting by 3 moves state's bits from 4/2 to 32/16 and session's bits from 32/16 to
			// 256/128, which the masks 0x70 and 0x380 below keep.
			int shifted = i2 << 3;
			AccountTopUpBanner(label, state, authSession, "conversation.balance", "conversation.topup", composer,
					shifted & 0x380 | (shifted & 0x70 | 0x6e40) | 0x30000);
			resultModifier = w72.J;
		} else {
			composer.V();
			resultModifier = modifier;
		}
		gu2 scope = composer.t();
		if (scope != null) {
			scope.d = new BalanceRowLambda(state, authSession, resultModifier, i, 1);
		}
	}

	@NotNull
	// The accessible label of a modifier's element, as withTestTag sets it.
	public static final Modifier contentDescription(z72 modifier, String description) {
		return z93.a(modifier, false, new TagLambda(description, 6));
	}

	public static final Modifier withTestTag(@NotNull z72 modifier, @NotNull String tag) {
		// Renderers in this class pass their visible label as the tag, so the label doubles as the
		// lookup key for the element.
		return z93.a(modifier, false, new TagLambda(tag, 6));
	}

	public static final void renderHost(final z72 modifier, td density, final rd0 content, gf0 composer, int changed) {
		composer.c0(380139498);
		// The modifier's bit is computed only when the caller left bits 6 clear; 0x1b0 is always
		// ORed in.
		int i = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed) | 0x1b0;
		if (composer.S(i & 1, (i & 0x493) != 1170)) {
			// The density argument is replaced whenever the body runs, and the replaced value is
			// what the recompose lambda keeps.
			density = jj1.K;
			z42 measurePolicy = qz.c(density, false);
			boolean policyChanged = composer.f(measurePolicy);
			Object cached = composer.P();
			// ContentLambda is rebuilt and stored only when the measure policy changed or the slot
			// still holds af0.a, so a stable policy reuses the same instance.
			if (policyChanged || cached == af0.a) {
				cached = new BoxConstraintsBlock(9, measurePolicy, content);
				composer.k0(cached);
			}
			iq1.a(modifier, (sb1) cached, composer, i & 0xe, 0);
		} else {
			composer.V();
		}
		td finalDensity = density;
		gu2 scope = composer.t();
		if (scope != null) {
			scope.d = new BoxHostLambda(modifier, finalDensity, content, changed, 3);
		}
	}

	@NotNull
	public static String joinWithUnitSeparatorAll(@NotNull String first, String second, String third) {
		// Only first is null-checked here; second and third go to jq1.W as given.
		first.getClass();
		// Joined with the ASCII unit separator.
		return sa0.W0(jq1.W(new String[]{
				first, second, third
		}), "\u001f", null, null, null, 62);
	}

	public static final void renderDrawModifier(final z72 modifier, final ob1 scope, gf0 composer, int changed) {
		composer.c0(-932836462);
		// Modifier adds 4 or 2 and scope adds 32 or 16.
		int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(scope) ? 32 : 16);
		if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
			g22.c(composer, androidx.compose.ui.draw.a.a(modifier, scope));
		} else {
			composer.V();
		}
		gu2 recomposeScope = composer.t();
		if (recomposeScope != null) {
			recomposeScope.d = new CanvasRestart(modifier, scope, changed, 10);
		}
	}

	@NotNull
	public static kotlinx.serialization.json.JsonElement toJsonElement(@Nullable Object value) {
		try {
			if (value == null) {
				return JsonNull.INSTANCE;
			}
			if (value instanceof kotlinx.serialization.json.JsonElement) {
				return (kotlinx.serialization.json.JsonElement) value;
			}
			if (value instanceof String) {
				return ps1.c((String) value);
			}
			if (value instanceof Boolean) {
				return ps1.a((Boolean) value);
			}
			if (value instanceof Number) {
				return ps1.b((Number) value);
			}
			if (value instanceof Map) {
				// Keys become String.valueOf(key), so a null key turns into "null" and keys with
				// the same text collapse into one, with the later entry winning; LinkedHashMap
				// keeps the entry order.
				Iterable entries = (Iterable) ((Map) value).entrySet();
				int expectedSize = y32.S(ta0.D0(entries, 10));
				// The map's capacity never drops below 16.
				int capacity = expectedSize < 16 ? 16 : expectedSize;
				Map destination = new LinkedHashMap<>(capacity);
				for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
					destination.put(String.valueOf(entry.getKey()), toJsonElement(entry.getValue()));
				}
				return new kotlinx.serialization.json.JsonObject(destination);
			}
			if (!(value instanceof Iterable)) {
				int code = ErrorException.CODE;
				throw Assertions2.newError();
			}
			Iterable items = (Iterable) value;
			ArrayList destination = new ArrayList<>(ta0.D0(items, 10));
			for (Object item : items) {
				destination.add(toJsonElement(item));
			}
			return new kotlinx.serialization.json.JsonArray(destination);
		} catch (Throwable thrown) {
			// Every throwable, including the unsupported-type error and failures from nested
			// values, passes through rethrow$.
			throw rethrow$(thrown);
		}
	}

	public static final void renderIconButton(final mm1 icon, final String label, final boolean enabled, final db1 callback, final z72 modifier, gf0 composer, final int i) {
		composer.c0(-1672740923);
		int i2 = (composer.f(icon) ? 4 : 2) | i | (composer.f(label) ? 32 : 16) | (composer.g(enabled) ? 256 : 128);
		int i3 = (i & 0xc00) == 0 ? i2 | (composer.h(callback) ? 2048 : 1024) : i2;
		if (composer.S(i3 & 1, (i3 & 0x2493) != 9362)) {
			ThemeColors colors = (ThemeColors) composer.j(AppTheme2.LocalColors);
			// The box is 48dp, shaped by u13.a, clickable only when enabled, and tagged with
			// label.
			z72 taggedModifier = withTestTag(androidx.compose.foundation.a.d(wrapModifier(androidx.compose.foundation.layout.d.m(modifier, 48.0F), u13.a), enabled,
					null, new y03(0), callback, 10), label);
			z42 measurePolicy = qz.c(jj1.O, false);
			int hashCode = Long.hashCode(composer.T);
			hl2 localMap = composer.l();
			z72 materialized = xo1.f0(composer, taggedModifier);
			xe0.b.getClass();
			uf0 factory = we0.b;
			composer.e0();
			// A new node is created with factory when composer.S is set; otherwise n0 is called.
			// Measure policy, locals, key hash and materialized modifier are then set in that
			// order.
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.n0();
			}
			q02.P(measurePolicy, composer, we0.f);
			q02.P(localMap, composer, we0.e);
			hl setCompositeKeyHash = we0.g;
			// The key hash is written only for a new node or when the stored value differs from
			// hashCode.
			if (composer.S || !jq1.r(composer.P(), hashCode)) {
				nf3.u(hashCode, composer, hashCode, setCompositeKeyHash);
			}
			q02.P(materialized, composer, we0.d);
			// A disabled icon keeps the theme icon color at 0.38 alpha, and an enabled one uses it
			// at full alpha.
			long tint = za0.b(enabled ? 1.0F : 0.38F, colors.iconColor);
			fm1.a(icon, null, androidx.compose.foundation.layout.d.m(w72.J, 19.0F), tint, composer, i3 & 0xe | 0x1B0, 0);
			composer.p(true);
		} else {
			composer.V();
		}
		gu2 it = composer.t();
		if (it != null) {
			it.d = new ActionLambda(icon, label, enabled, callback, modifier, i);
		}
	}

	@NotNull
	public static SessionEvent parseSessionEvent(@NotNull kotlinx.serialization.json.JsonObject json) throws ErrorException {
		json.getClass();
		// Any exception in this block becomes the same Assertions2.newError error, so callers
		// can't tell the causes apart. Causes include a missing required field, an unknown kind
		// and a payload that isn't a map.
		try {
			String id = JsonFieldReader.requireString("id", json);
			String sessionId = JsonFieldReader.requireString("session_id", json);
			final long seq = JsonFieldReader.requireLong("seq", json);
			final long tsMs = JsonFieldReader.requireLong("ts_ms", json);
			String workerEpoch = JsonFieldReader.requireString("worker_epoch", json);
			// turn_id and causation_id may be absent; every field read above them is required.
			final String turnId = ColorUtils.optionalString("turn_id", json);
			final String causationId = ColorUtils.optionalString("causation_id", json);
			EnumEntries kinds = EventKind.ENTRIES;
			kinds.getClass();
			w6 iterator = new w6(0, kinds);
			Object match;
			// Scans EventKind.ENTRIES in order for the entry whose wireName equals the kind field.
			// The field is re-read on every step, so a missing kind throws inside the loop.
			do {
				if (!iterator.hasNext()) {
					match = null;
					break;
				}
				match = iterator.next();
			} while (!((EventKind) match).wireName.equals(JsonFieldReader.requireString("kind", json)));
			EventKind kind = (EventKind) match;
			// The scan ran out of entries, which means the wire name matched no EventKind.
			if (kind == null) {
				int code = ErrorException.CODE;
				throw Assertions2.newError();
			}
			kotlinx.serialization.json.JsonElement payload = (kotlinx.serialization.json.JsonElement) json.get("payload");
			if (payload == null) {
				int code = ErrorException.CODE;
				throw Assertions2.newError();
			}
			// The converted payload must be a Map; a JSON array or scalar fails the cast and is
			// caught below.
			final Serializable plain = jsonToPlain(ps1.j(payload));
			plain.getClass();
			final Map map = (Map) plain;
			return new SessionEvent(
					id,
					sessionId,
					seq,
					tsMs,
					workerEpoch,
					turnId,
					causationId,
					kind,
					map
			);
		} catch (Exception e) {
			int code = ErrorException.CODE;
			throw Assertions2.newError();
		}
	}

	/** renderComposerPlusMenu under the name its restart (ScaffoldContent) calls it by. */
	public static void renderScaffold(boolean expanded, boolean canUpload, boolean canCompute, kotlin.jvm.functions.Function0 onToggle,
			kotlin.jvm.functions.Function0 onImage, kotlin.jvm.functions.Function0 onFile, kotlin.jvm.functions.Function0 onPod,
			kotlin.jvm.functions.Function0 onTunnel, Composer composer, int changed) {
		renderComposerPlusMenu(expanded, canUpload, canCompute, (db1) onToggle, (db1) onImage, (db1) onFile, (db1) onPod, (db1) onTunnel, (gf0) composer, changed);
	}

	/**
	 * renderComposerPlusMenu as the AI composer bar (AiComposerBar) calls it: host mode leaves out
	 * the bot toggle, whose badge shows whether a persona is set.
	 */
	public static void attachMenu(boolean expanded, boolean hostMode, boolean hasPersona, Supplier2 onDismiss, Supplier2 onImage,
			Supplier2 onFile, Supplier2 onKnowledge, Supplier2 onBotToggle, Composer composer, int changed) {
		renderComposerPlusMenu(expanded, hostMode, hasPersona, onDismiss::invoke, onImage::invoke, onFile::invoke, onKnowledge::invoke,
				onBotToggle::invoke, (gf0) composer, changed);
	}

	public static final void renderComposerPlusMenu(final boolean expanded, final boolean canUpload, final boolean canCompute, final db1 onToggle, final db1 onImage, final db1 onFile, final db1 onPod, final db1 onTunnel, gf0 composer, final int i) {
		composer.c0(1055794601);
		int i2 = i | (composer.g(expanded) ? 4 : 2) | (composer.g(canUpload) ? 32 : 16) | (composer.g(canCompute) ? 256 : 128)
				| (composer.h(onImage) ? 16384 : 8192) | (composer.h(onFile) ? 131072 : 65536)
				| (composer.h(onPod) ? 1048576 : 524288) | (composer.h(onTunnel) ? 8388608 : 4194304);
		if (composer.S(i2 & 1, (0x492493 & i2) != 4793490)) {
			ThemeColors colors = (ThemeColors) composer.j(AppTheme2.LocalColors);
			long background = colors.menuBackground;
			t13 shape = u13.a(20.0F);
			// Menu content gets the upload and compute flags plus the four action callbacks
			// through ComputePodContent; expanded and onToggle drive the menu itself.
			ExpandableContainer.show(expanded, onToggle, androidx.compose.ui.platform.a.a(w72.J, "home.composer.plus.menu"), 0L, null, null, shape, background, 0.0F,
					Assertions2.composableLambda(1329141646, new ComputePodContent(onImage, onFile, colors, onPod, canUpload, onTunnel, canCompute), composer),
					composer, i2 & 0xe | 0x1b0, 1848);
		} else {
			composer.V();
		}
		gu2 scope = composer.t();
		if (scope != null) {
			scope.d = new ScaffoldContent(expanded, canUpload, canCompute, onToggle, onImage, onFile, onPod, onTunnel, i);
		}
	}

	public static boolean isInsufficientBalance(@NotNull RemoteTask task) {
		task.getClass();
		// Only FAILED tasks are checked; any other status returns false without reading errorCode.
		if (task.status == TerminalState.FAILED) {
			String errorCodeString = task.reason;
			// Splits errorCode on each run of characters other than A-Z and underscore, then looks
			// for an exact token. "ERR:INSUFFICIENT_BALANCE;x" yields ERR, INSUFFICIENT_BALANCE
			// and an empty token, so it matches. "INSUFFICIENT_BALANCE_V2" yields
			// INSUFFICIENT_BALANCE_V and an empty token, and lowercase text splits apart, so
			// neither of those matches.
			final Pattern nonAlphaPattern = Pattern.compile("[^A-Z_]+");
			nonAlphaPattern.getClass();
			// A failed task must carry a non-null errorCode, or getClass throws here.
			errorCodeString.getClass();
			zj3.Z0(0);
			final Matcher matcher = nonAlphaPattern.matcher(errorCodeString);
			List errorCodes;
			// With no separator at all, the whole string becomes the only token.
			if (!matcher.find()) {
				errorCodes = jq1.V(errorCodeString.toString());
			} else {
				ArrayList parts = new ArrayList<>(10);
				int startIndex = 0;
				do {
					parts.add(errorCodeString.subSequence(startIndex, matcher.start()).toString());
					startIndex = matcher.end();
				} while (matcher.find());
				// The piece after the last separator is always added, even when it is empty.
				parts.add(errorCodeString.subSequence(startIndex, errorCodeString.length()).toString());
				errorCodes = parts;
			}
			if (errorCodes.contains("INSUFFICIENT_BALANCE")) {
				return true;
			}
		}
		return false;
	}

	public static final void renderSendButton(final boolean isStreaming, final boolean hasContentToSend, final String sendLabel, final String stopLabel, final db1 onStop, final db1 onSend, gf0 composer, final int i) {
		composer.c0(-691962126);
		int i2 = i | (composer.g(isStreaming) ? 4 : 2) | (composer.g(hasContentToSend) ? 32 : 16);
		i2 |= (composer.f(sendLabel) ? 256 : 128);
		i2 |= (composer.f(stopLabel) ? 2048 : 1024);
		i2 |= (composer.h(onStop) ? 16384 : 8192);
		i2 |= (composer.h(onSend) ? 131072 : 65536);
		if (composer.S(i2 & 1, (0x12493 & i2) != 74898)) {
			ThemeColors colors = (ThemeColors) composer.j(AppTheme2.LocalColors);
			gm3 iconSet = AppIcons.iconSet;
			mm1 icon = isStreaming ? (mm1) AppIcons.stopIcon.getValue() : (mm1) AppIcons.sendIcon.getValue();
			String label = isStreaming ? stopLabel : sendLabel;
			boolean enabled;
			// Streaming always enables the button so it can be stopped; when idle, it is enabled
			// only if there is content. Example: idle with nothing typed gives a disabled send
			// button.
			if (!isStreaming && !hasContentToSend) {
				enabled = false;
			} else {
				enabled = true;
			}
			w72 base = w72.J;
			z72 sized = androidx.compose.foundation.layout.d.m(base, 48.0F);
			t13 shape = u13.a;
			// While streaming, the click goes to onStop under the tag "ai.stop"; otherwise it goes
			// to onSend under "ai.send". The label is added as a second tag.
			z72 modifier3 = withTestTag(androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.d(wrapModifier(sized, shape), enabled, null,
					new y03(0), isStreaming ? onStop : onSend, 10), isStreaming ? "ai.stop" : "ai.send"), label);
			z42 measurePolicy = qz.c(jj1.O, false);
			int hashCode = Long.hashCode(composer.T);
			hl2 localMap = composer.l();
			z72 materialized = xo1.f0(composer, modifier3);
			xe0.b.getClass();
			uf0 factory = we0.b;
			composer.e0();
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.n0();
			}
			q02.P(measurePolicy, composer, we0.f);
			q02.P(localMap, composer, we0.e);
			hl setCompositeKeyHash = we0.g;
			if (composer.S || !jq1.r(composer.P(), hashCode)) {
				nf3.u(hashCode, composer, hashCode, setCompositeKeyHash);
			}
			q02.P(materialized, composer, we0.d);
			// The inner 36dp surface takes the accent colors when enabled and the disabled colors
			// otherwise.
			nl3.a(androidx.compose.foundation.layout.d.m(base, 36.0F), shape, enabled ? colors.accentColor : colors.disabledContainer,
					enabled ? colors.onAccentColor : colors.disabledContent, 0.0F, 0.0F,
					null, Assertions2.composableLambda(836874801, new IconLambda(1, icon), composer), composer, 12582918, 112);
			composer.p(true);
		} else {
			composer.V();
		}
		gu2 it = composer.t();
		if (it != null) {
			it.d = new ConditionalStep(isStreaming, hasContentToSend, sendLabel, stopLabel, onStop, onSend, i);
		}
	}

	public static final long constrainWidth(final long c, final boolean isAutoWidth, final int position, final float density) {
		int maxWidth;
		// && binds tighter than ||, so a false ci0.d(c) alone forces the fallback. Otherwise
		// maxWidth comes from ci0.h(c) only when isAutoWidth is set or position is 2, 4 or 5.
		if (!isAutoWidth && position != 2 && position != 4 && position != 5 || !ci0.d(c)) {
			maxWidth = Integer.MAX_VALUE;
		} else {
			maxWidth = ci0.h(c);
		}
		// When ci0.j(c) already equals maxWidth it is used as is; otherwise z22.u combines
		// r22.w(density) with ci0.j(c) and maxWidth. Zeros fill the first and third arguments of
		// d94.s, and ci0.g(c) goes last.
		return d94.s(0, ci0.j(c) != maxWidth ? z22.u(r22.w(density), ci0.j(c), maxWidth) : maxWidth, 0, ci0.g(c));
	}

	public static final void renderEffectHost(@NotNull db1 content, @NotNull PersonaRepository effectRegistry, gf0 composer, int changed) {
		content.getClass();
		effectRegistry.getClass();
		composer.c0(-1207629629);
		int dirty = changed | (composer.h(effectRegistry) ? 32 : 16);
		if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
			// Five states are read from consecutive slots in a fixed order, so moving or removing
			// one would shift which stored value each later read gets. Each state is created only
			// while its slot holds af0.a, so its value is kept across recompositions.
			Object cached = composer.P();
			on empty = af0.a;
			if (cached == empty) {
				cached = d12.j0("");
				composer.k0(cached);
			}
			ja2 firstText = (ja2) cached;
			Object cached2 = composer.P();
			if (cached2 == empty) {
				cached2 = d12.j0("");
				composer.k0(cached2);
			}
			ja2 secondText = (ja2) cached2;
			Object cached3 = composer.P();
			if (cached3 == empty) {
				cached3 = d12.j0("");
				composer.k0(cached3);
			}
			ja2 thirdText = (ja2) cached3;
			Object cached4 = composer.P();
			if (cached4 == empty) {
				// Both flags start as true.
				cached4 = d12.j0(Boolean.TRUE);
				composer.k0(cached4);
			}
			ja2 firstFlag = (ja2) cached4;
			Object cached5 = composer.P();
			if (cached5 == empty) {
				cached5 = d12.j0(Boolean.TRUE);
				composer.k0(cached5);
			}
			ja2 secondFlag = (ja2) cached5;
			z72 dialogModifier = DialogModifiers.dialogModifier;
			// The same five state objects go to FormContentLambda and FormStateLambda, which share
			// them. FormContentLambda takes the texts as first, third, second.
			d94.a(content, Assertions2.composableLambda(-64902789, new FormContentLambda(effectRegistry, firstText, thirdText, secondText, firstFlag, secondFlag, 1), composer), dialogModifier,
					Assertions2.composableLambda(-1157537991, new ButtonLambda(content, 0, (byte) 0), composer), JsonFieldReader.dialogTitle,
					Assertions2.composableLambda(-649007146, new FormStateLambda(firstText, secondText, thirdText, firstFlag, secondFlag), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
					16272);
		} else {
			composer.V();
		}
		gu2 scope = composer.t();
		if (scope != null) {
			scope.d = new PersonaDialogRestart(content, effectRegistry, changed, 0);
		}
	}

	public static final View findNextFocus(View currentView, View root, int direction) {
		// Only two cases are searched: FOCUS_FORWARD when a next-focus-forward id is set, and
		// FOCUS_BACKWARD when the current view has an id. Every other case returns null.
		if (direction != View.FOCUS_BACKWARD) {
			if (direction == View.FOCUS_FORWARD) {
				int nextFocusForwardId = currentView.getNextFocusForwardId();
				if (nextFocusForwardId != View.NO_ID) {
					IdPredicate idLookup = new IdPredicate(nextFocusForwardId, 1);
					View skippedChild = null;
					// Walk up the hierarchy until a match is found or the root is reached.
					while (true) {
						View viewFound = findViewRecursively(currentView, idLookup, skippedChild);
						if (viewFound != null || currentView == root) {
							return viewFound;
						}
						ViewParent parent = currentView.getParent();
						// A null or non-View parent ends the climb, and the method returns null.
						if (parent == null || !(parent instanceof View)) {
							break;
						}
						View parentView = (View) parent;
						// The child just searched is passed as skippedChild while its parent is
						// searched.
						skippedChild = currentView;
						currentView = parentView;
					}
					return null;
				}
			}
		} else if (currentView.getId() != View.NO_ID) {
			// The backward search matches by FocusPredicate, built from 11, root and the starting
			// view, and climbs the hierarchy the same way as the forward search.
			FocusPredicate targetLookup = new FocusPredicate(11, root, currentView);
			View skippedChild = null;
			while (true) {
				View viewFound = findViewRecursively(currentView, targetLookup, skippedChild);
				if (viewFound != null || currentView == root) {
					return viewFound;
				}
				ViewParent parent = currentView.getParent();
				if (parent == null || !(parent instanceof View)) {
					break;
				}
				View parentView = (View) parent;
				skippedChild = currentView;
				currentView = parentView;
			}
			return null;
		}
		return null;
	}

    /*
     * Gathers static helpers for four jobs: filling kotlinx.serialization JSON builders and
     * pretty-printing JSON, modular arithmetic on eight 32-bit words, typed reads of MutableState
     * values, and loading a content Uri into a checked attachment. The arithmetic works on
     * little-endian int arrays: multiply makes a 16-word product and reduceFieldElement folds it to
     * eight words, while reduceWide hands its leftover carry to addSmall. Each reduction ends with one
     * comparison against CURVE_PRIME or P256_PRIME, which are shared read-only bounds. readAttachment
     * relies on mimeTypeFor when the resolver gives no type, and parseErrorCode maps a failure from
     * another helper to an AttachmentError.
     */
		// Modulus checked after addSmall
		public static final int[] P256_PRIME;
		public static final int[] WORD_TABLE;

		public static final void putBoolean(JsonObjectBuilder jsonObjectBuilder, String key, Boolean b) {
			jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(b));
		}

		public static final void putNumber(JsonObjectBuilder jsonObjectBuilder, String key, Number n) {
			jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(n));
		}

		/**
		 * The callback fills a ListBuilder, not an object builder, and whatever ListBuilder.build
		 * returns is stored under key.
		 */
		public static final void putObject(JsonObjectBuilder jsonObjectBuilder, String key, CompletionHandler w) {
			ListBuilder listBuilder = new ListBuilder();
			w.transform(listBuilder);
			jsonObjectBuilder.put(key, listBuilder.build());
		}

		/**
		 * The callback fills a fresh JsonObjectBuilder, and the built object is stored under key,
		 * so nested objects can be written in place.
		 */
		public static final void putNested(JsonObjectBuilder jsonObjectBuilder, String key, Transform w) {
			JsonObjectBuilder jsonObjectBuilderJsonObject = new JsonObjectBuilder();
			w.transform(jsonObjectBuilderJsonObject);
			jsonObjectBuilder.put(key, jsonObjectBuilderJsonObject.build());
		}

		// A later put of the same name replaces the earlier value.
		public static final void putHeader(HeaderBuilder headers, String name, String value) {
			headers.headers.put(name, value);
		}

		public static final void putString(JsonObjectBuilder jsonObjectBuilder, String key, String str) {
			jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(str));
		}

		public static void putJsonString(JsonObjectBuilder jsonObjectBuilder, String key, String str) {
			putString(jsonObjectBuilder, key, str);
		}

		/**
		 * Whatever size a and b have, result must hold eight words, because reduceFieldElement
		 * reads all sixteen scratch words and writes result[0..7].
		 */
		public static void multiply(int[] a, int[] b, int[] result) {
			int[] x = new int[16];
			TaskRequestUtils.multiplyArrays(a, b, x);
			reduceFieldElement(x, result);
		}

		/**
		 * Each level indents by two spaces: at level 1, closing braces get "  " and members get "
		 * ". An empty object or array still prints a blank line between its brackets, and
		 * primitives fall back to toString.
		 */
		public static String prettyPrintJson(JsonElement element, int level) {
			String indent = Strings.repeat("  ", level);
			String indentInner = Strings.repeat("  ", level + 1);
			if (element instanceof JsonObject) {
				if (((JsonObject) element).isEmpty()) {
					return StringConcat.concat("{\n\n", indent, "}");
				} else {
					// Sorted by key
					Set<Map.Entry<String, JsonElement>> entries = new TreeMap((Map) element).entrySet();
					// This is only a null check on the entry set; TreeMap has already ordered the
					// keys, so output doesn't depend on the object's own key order.
					entries.getClass();
					return CollectionUtils.join(entries, ",\n", "{\n", StringConcat.concat("\n", indent, "}"), new IndentFormatter(level, indentInner, 0), 24);
				}
			}
			if (element instanceof kotlinx.serialization.json.JsonArray) {
				if (((kotlinx.serialization.json.JsonArray) element).isEmpty()) {
					return StringConcat.concat("[\n\n", indent, "]");
				} else {
					return CollectionUtils.join((Iterable) element, ",\n", "[\n", StringConcat.concat("\n", indent, "]"), new IndentFormatter(level, indentInner, 1), 24);
				}
			}
			return element.toString();
		}

		public static InputError parseErrorCode(String str) {
			str.getClass();
			try {
				// Lets the checked SessionException be caught below
				if (false) {
					throw (SessionException) null;
				}
				// The error comes from calling buildStartTask with "-" as its first argument, str
				// as its second and no other data. If the call returns normally the result is
				// null, and any exception other than SessionException escapes.
				TaskRequestUtils.buildStartTask("-", str, null, null, null, null, null, null, null, EmptyList.INSTANCE);
				return null;
			} catch (SessionException e) {
				return e.error;
			}
		}

		// Folds the upper eight words of a 16-word product into the lower eight (multiplier 19).
		public static void reduceFieldElement(int[] product, int[] result) {
			int top = product[7];
			int uVar = top;
			for (int i = 0; i < 8; i++) {
				int s = product[8 + i];
				// Each high word is shifted left one bit and takes bit 31 of the word below, so
				// result briefly holds the product's bits from position 255 up before the low
				// words are added in.
				result[i] = uVar >>> 31 | (s << 1);
				uVar = s;
			}
			long pH = result[0] & 0xffffffffL;
			long pL = product[0] & 0xffffffffL;
			// Word by word, the low product word plus 19 times the shifted high word, plus the
			// carry from the previous step, fits in a long; only the low 32 bits are kept.
			long iUV = (19 * pH) + pL;
			result[0] = (int) iUV;
			long j2 = iUV >>> 32;
			long pH2 = result[1] & 0xffffffffL;
			long pL2 = product[1] & 0xffffffffL;
			long j3 = j2 + pL2 + (19 * pH2);
			result[1] = (int) j3;
			long j4 = j3 >>> 32;
			long pH3 = result[2] & 0xffffffffL;
			long pL3 = product[2] & 0xffffffffL;
			long j5 = j4 + pL3 + (19 * pH3);
			result[2] = (int) j5;
			long j6 = j5 >>> 32;
			long pH4 = result[3] & 0xffffffffL;
			long pL4 = product[3] & 0xffffffffL;
			long j7 = j6 + pL4 + (19 * pH4);
			result[3] = (int) j7;
			long j8 = j7 >>> 32;
			long pH5 = result[4] & 0xffffffffL;
			long pL5 = product[4] & 0xffffffffL;
			long j9 = j8 + pL5 + (19 * pH5);
			result[4] = (int) j9;
			long j10 = j9 >>> 32;
			long pH6 = result[5] & 0xffffffffL;
			long pL6 = product[5] & 0xffffffffL;
			long j11 = j10 + pL6 + (19 * pH6);
			result[5] = (int) j11;
			long j12 = j11 >>> 32;
			long pH7 = result[6] & 0xffffffffL;
			long pL7 = product[6] & 0xffffffffL;
			long j13 = j12 + pL7 + (19 * pH7);
			result[6] = (int) j13;
			long j14 = j13 >>> 32;
			long pH8 = result[7] & 0xffffffffL;
			long pL8 = product[7] & 0xffffffffL;
			long j15 = j14 + pL8 + (19 * pH8);
			int i2 = (int) j15;
			result[7] = i2;
			// The top bit of product[7] was already counted in the shifted high part, so it is
			// subtracted from the new top bit. The outgoing carry (doubled) is added, the sum is
			// multiplied by 19 and given to DelayProvider.reduceTop, and its return value is added
			// to the low 31 bits of word 7.
			result[7] = DelayProvider.reduceTop(7, ((i2 >>> 31) - (top >>> 31) + ((int) (j15 >>> 32) << 1)) * 19, result) + (i2 & Integer.MAX_VALUE);
			// A single conditional call to addNineteen runs only when result is not below
			// CURVE_PRIME; no loop follows.
			if (TaskRequestUtils.isGreaterOrEqual(result, CURVE_PRIME)) {
				subtractPrimeFrom(result);
			}
		}

		// Reduces a 16-word product into eight words; the remaining carry goes to addSmall.
		public static void reduceWide(int[] product, int[] result) {
			// The eight high words are read unsigned and then combined in pairs. Every later sum
			// uses a signed shift by 32, so a negative partial sum passes on a borrow of -1
			// instead of a large positive carry.
			long pL = product[8] & 0xffffffffL;
			long pH = product[9] & 0xffffffffL;
			long pL2 = product[10] & 0xffffffffL;
			long pH2 = product[11] & 0xffffffffL;
			long pL3 = product[12] & 0xffffffffL;
			long pH3 = product[13] & 0xffffffffL;
			long pL4 = product[14] & 0xffffffffL;
			long pH4 = product[15] & 0xffffffffL;
			long x11 = pL - 6;
			long x12 = pH + pL2;
			long x13 = (pL2 + pH2) - pH4;
			long x14 = pH2 + pL3;
			long x15 = pL3 + pH3;
			long x16 = pH3 + pL4;
			long x17 = pL4 + pH4;
			long x8 = x16 - (x11 + pH);
			long iUV = ((product[0] & 0xffffffffL) - x14) - x8;
			result[0] = (int) iUV;
			long j3 = (product[1] & 0xffffffffL) + x12 - x15 - x17 + (iUV >> 32);
			result[1] = (int) j3;
			long j5 = (product[2] & 0xffffffffL) + x13 - x16 + (j3 >> 32);
			result[2] = (int) j5;
			long j7 = (product[3] & 0xffffffffL) + (x14 << 1) + x8 - x17 + (j5 >> 32);
			result[3] = (int) j7;
			long j9 = (product[4] & 0xffffffffL) + (x15 << 1) + pL4 - x12 + (j7 >> 32);
			result[4] = (int) j9;
			long j11 = (product[5] & 0xffffffffL) + (x16 << 1) - x13 + (j9 >> 32);
			result[5] = (int) j11;
			long j13 = (product[6] & 0xffffffffL) + (x17 << 1) + x8 + (j11 >> 32);
			result[6] = (int) j13;
			long j15 = (product[7] & 0xffffffffL) + (pH4 << 1) + x11 - x13 - x15 + (j13 >> 32);
			result[7] = (int) j15;
			// Whatever remains above word 7, plus 6, is passed to addSmall as an unsigned 32-bit
			// amount.
			addSmall((int) ((j15 >> 32) + 6L), result);
		}

		public static void doubleReduce(int carry, int[] result) {
			int top = result[7];
			// The carry is doubled and ORed with bit 31 of word 7 before it is multiplied by 19:
			// carry 1 with that bit set gives (2|1)*19 = 57. Word 7 then keeps only its low 31
			// bits plus what reduceTop returns.
			result[7] = DelayProvider.reduceTop(7, (carry << 1 | top >>> 31) * 19, result) + (top & 0x7fffffff);
			if (TaskRequestUtils.isGreaterOrEqual(result, CURVE_PRIME)) {
				subtractPrimeFrom(result);
			}
		}

		// Folds a small carry word back into an eight-word value.
		public static void addSmall(int amount, int[] result) {
			long carry;
			// The amount is added at words 0 and 7 and subtracted at words 3 and 6, with carries
			// and borrows passed through words 1–2 and 4–5. For example, amount 1 on an all-zero
			// value leaves words 0 through 7 as 1, 0, 0, 0xffffffff, 0xffffffff, 0xffffffff,
			// 0xfffffffe, 0, with no carry out.
			if (amount != 0) {
				long value = amount & 0xffffffffL;
				long sum0 = (result[0] & 0xffffffffL) + value;
				result[0] = (int) sum0;
				long c = sum0 >> 32;
				// Words 1 and 2 are touched only when word 0 overflowed; the carry out of word 2
				// always feeds the word-3 step.
				if (c != 0L) {
					long sum1 = c + (result[1] & 0xffffffffL);
					result[1] = (int) sum1;
					long sum2 = (sum1 >> 32) + (result[2] & 0xffffffffL);
					result[2] = (int) sum2;
					c = sum2 >> 32;
				}
				long sum3 = (result[3] & 0xffffffffL) - value + c;
				result[3] = (int) sum3;
				long c2 = sum3 >> 32;
				if (c2 != 0L) {
					long sum4 = c2 + (result[4] & 0xffffffffL);
					result[4] = (int) sum4;
					long sum5 = (sum4 >> 32) + (result[5] & 0xffffffffL);
					result[5] = (int) sum5;
					c2 = sum5 >> 32;
				}
				long sum6 = (result[6] & 0xffffffffL) - value + c2;
				result[6] = (int) sum6;
				long sum7 = (0xffffffffL & result[7]) + value + (sum6 >> 32);
				result[7] = (int) sum7;
				carry = sum7 >> 32;
			} else {
				carry = 0L;
			}
			// Even with amount 0, subtractPrime still runs when there was a carry out, or when
			// word 7 is all ones and the value is not below P256_PRIME.
			if (carry == 0L && (result[7] != -1 || !TaskRequestUtils.isGreaterOrEqual(result, P256_PRIME))) {
				return;
			}
			addModulusComplement(result);
		}


	/**
	 * Each of these readers casts state.getValue() without checking, so a value of another type
	 * throws ClassCastException. The boolean readers also unbox, so a null value throws.
	 */
	public static final DesktopsState readDesktopsState(MutableState state) {
		return (DesktopsState) state.getValue();
	}

	public static final Map readMap(MutableState state) {
		return (Map) state.getValue();
	}

	public static final BotTrace readBotTrace(MutableState state) {
		return (BotTrace) state.getValue();
	}

	public static final long getTimeValue(TimeValue timeValue) {
		return timeValue.rawValue;
	}

	/**
	 * The hash is taken from rawValue alone, so it agrees with getTimeValue: equal raw values
	 * always hash alike.
	 */
	public static final int hashKey(TimeValue timeValue) {
		return Long.hashCode(timeValue.rawValue);
	}

	/** The same hash of the composer's compound key (the key hash a node is created with). */
	public static final int hashKey(Composer composer) {
		return Long.hashCode(composer.compoundKeyHash);
	}

	public static final boolean readFlag(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final void setFlag(MutableState state, boolean value) {
		state.setValue(value);
	}


	public static final boolean readExpanded(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readActive(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readChecked(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readSelected(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readEnabled(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readVisible(MutableState state) {
		return (Boolean) state.getValue();
	}


	public static final ChatThread readMetadata(MutableState state) {
		return (ChatThread) state.getValue();
	}

	public static final UnifiedShellState readState(MutableState state) {
		return (UnifiedShellState) state.getValue();
	}

	public static final ChatThread readHeaders(MutableState state) {
		return (ChatThread) state.getValue();
	}

	public static final Map readParams(MutableState state) {
		return (Map) state.getValue();
	}


	public static final Integer readInteger(MutableState state) {
		return (Integer) state.getValue();
	}


	// Depth-first search for the first view the predicate accepts, skipping the excluded view.
	public static final View findViewRecursively(View view, CompletionHandler completionHandler, View view2) {
		// The starting view is tested before the exclusion, so view2 is skipped only as a child,
		// and then its whole subtree is skipped. The search is depth-first in child-index order.
		if ((Boolean) completionHandler.transform(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View childAt = viewGroup.getChildAt(i);
				if (childAt != view2) {
					View viewFindViewRecursively = findViewRecursively(childAt, completionHandler, view2);
					if (viewFindViewRecursively != null) {
						return viewFindViewRecursively;
					}
				}
			}
			return null;
		}
		return null;
	}

	public static final AttachmentResult readAttachment(Context context, Uri uri) {
		InputError attachmentError = AttachmentError.INVALID_ATTACHMENT;
		context.getClass();
		uri.getClass();
		try {
			ContentResolver contentResolver = context.getContentResolver();
			// Only the display name is queried. A cursor that throws is closed with the error kept
			// as suppressed and rethrown, and the outer catch then turns it into an error result.
			Cursor cursorQuery = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
			String string = null;
			if (cursorQuery != null) {
				try {
					if (cursorQuery.moveToFirst()) {
						string = cursorQuery.getString(0);
					}
				} catch (Throwable th) {
					JsonFieldReader.closeSuppressed(cursorQuery, th);
					throw th;
				}
				cursorQuery.close();
			}
			// The name falls back in order: the queried display name, then the Uri's last path
			// segment, then "attachment" when both are missing or blank.
			String str = string == null ? "" : string;
			if (EncodingUtil.isBlank(str)) {
				str = uri.getLastPathSegment();
				if (str == null) {
					str = "attachment";
				}
			}
			String str2 = str;
			String type = contentResolver.getType(uri);
			if (type == null) {
				type = "";
			}
			String strMimeTypeFor = EncodingUtil.isBlank(type) ? mimeTypeFor(str2) : type;
			Set<String> set = ApprovalRule.allowedTypes;
			String strNormalizeMimeType = AppUtils2.normalizeMimeType(strMimeTypeFor);
			// The type is checked after normalization, so the allow-list holds normalized types,
			// and the normalized type is the one stored in the attachment.
			if (!ApprovalRule.allowedTypes.contains(strNormalizeMimeType)) {
				return new ErrorResult(AttachmentError.UNSUPPORTED_ATTACHMENT_TYPE);
			}
			InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
			if (inputStreamOpenInputStream == null) {
				return new ErrorResult(attachmentError);
			}
			byte[] bytes = null;
			boolean tooLarge = false;
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] bArr = new byte[8192];
				while (true) {
					int i = inputStreamOpenInputStream.read(bArr);
					if (i < 0) {
						bytes = byteArrayOutputStream.toByteArray();
						break;
					}
					// At most 2 MiB
					if (byteArrayOutputStream.size() + i > 2097152) {
						tooLarge = true;
						break;
					}
					byteArrayOutputStream.write(bArr, 0, i);
				}
			} catch (Throwable th) {
				JsonFieldReader.closeSuppressed(inputStreamOpenInputStream, th);
				throw th;
			}
			inputStreamOpenInputStream.close();
			if (tooLarge) {
				return new ErrorResult(AttachmentError.ATTACHMENT_TOO_LARGE);
			}
			if (bytes == null) {
				return new ErrorResult(attachmentError);
			}
			Set<String> set2 = ApprovalRule.allowedTypes;
			return new Success(AppUtils2.createAttachment(bytes, str2, strNormalizeMimeType));
		} catch (Throwable th) {
			Throwable thExceptionOrNull = ResultUtils.exceptionOrNull(new Failure(th));
			// A SessionException keeps its own error; any other throwable, including IO failures
			// while reading, becomes INVALID_ATTACHMENT.
			return thExceptionOrNull == null ? new ErrorResult(attachmentError) : thExceptionOrNull instanceof SessionException ? new ErrorResult(((SessionException) thExceptionOrNull).error) : new ErrorResult(attachmentError);
		}
	}

	// Maps a file name's extension to a MIME type.
	public static final String mimeTypeFor(String str) {
		// The string that EncodingUtil.replaceChars derives from the name, using '.' and an empty
		// string, is lowercased with Locale.ROOT, so letter case and the device locale don't
		// change the match. Anything unmatched, including an empty result, maps to
		// application/octet-stream.
		String lowerCase = EncodingUtil.replaceChars(str, '.', "").toLowerCase(Locale.ROOT);
		lowerCase.getClass();
		switch (lowerCase) {
			case "csv":
				return "text/csv";
			case "gif":
				return "image/gif";
			case "jpg":
			case "jpeg":
				return "image/jpeg";
			case "json":
				return "application/json";
			case "log":
			case "txt":
				return "text/plain";
			case "pdf":
				return "application/pdf";
			case "png":
				return "image/png";
			case "md":
			case "markdown":
				return "text/markdown";
			case "webp":
				return "image/webp";
			default:
				return "application/octet-stream";
		}
	}

	public abstract X509TrustManager trustManager();

	public abstract int compute(int value, Object input);

	// A read-only snapshot can neither be applied nor abandoned.
	public static void unsupportedOperation() {
		throw new UnsupportedOperationException("Cannot modify a read-only snapshot");
	}


	// The view that view's next-focus id names in root, for the user-set focus order; direction 2
	// (forward) reads the forward id, the others the id set for that direction.
	public static android.view.View findFocusTarget(android.view.View view, android.view.ViewGroup root, int direction) {
		int id;
		switch (direction) {
			case 2:
				id = view.getNextFocusForwardId();
				break;
			case 17:
				id = view.getNextFocusLeftId();
				break;
			case 33:
				id = view.getNextFocusUpId();
				break;
			case 66:
				id = view.getNextFocusRightId();
				break;
			case 130:
				id = view.getNextFocusDownId();
				break;
			default:
				return null;
		}
		if (id == android.view.View.NO_ID) {
			return null;
		}
		android.view.View target = root.findViewById(id);
		return target != view ? target : null;
	}

	// Subtracts the curve prime 2^255 - 19 from eight little-endian limbs that hold at least it:
	// adds 19, then takes away 2^255.
	public static void addNineteen(int[] z) {
		long carry = (z[0] & 0xFFFFFFFFL) + 19;
		z[0] = (int) carry;
		carry >>>= 32;
		for (int i = 1; i < 8 && carry != 0; i++) {
			carry += z[i] & 0xFFFFFFFFL;
			z[i] = (int) carry;
			carry >>>= 32;
		}
		z[7] -= 0x80000000;
	}

	// z = x - y modulo 2^255 - 19 on eight little-endian limbs: a borrow adds the prime back.
	public static void subtractNineteen(int[] x, int[] y, int[] z) {
		long borrow = 0;
		for (int i = 0; i < 8; i++) {
			borrow += (x[i] & 0xFFFFFFFFL) - (y[i] & 0xFFFFFFFFL);
			z[i] = (int) borrow;
			borrow >>= 32;
		}
		if (borrow != 0) {
			long c = (z[0] & 0xFFFFFFFFL) - 19;
			z[0] = (int) c;
			c >>= 32;
			for (int i = 1; i < 8 && c != 0; i++) {
				c += z[i] & 0xFFFFFFFFL;
				z[i] = (int) c;
				c >>= 32;
			}
			z[7] += 0x80000000;
		}
	}

	public static ScrollState rememberScrollState(Composer composer) {
		return Scrolling.rememberScrollState(composer);
	}

	public static Modifier verticalScroll(z72 modifier, ScrollState state, boolean vertical) {
		return Scrolling.scroll(modifier, state, vertical);
	}
}
