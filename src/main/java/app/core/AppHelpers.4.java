/*
 * Static helpers for time-unit arithmetic, JSON conversion and parsing, error-code checks, Android
 * focus search and several Compose pieces of the conversation UI. Every renderer has the same
 * shape. It calls c0 with a fixed key and builds a bit mask from the arguments. It then either
 * runs its body or calls V, depending on composer.S. Finally it hands composer.t() a lambda that
 * calls the same renderer again with the same arguments. toJsonElement turns plain maps, lists and
 * scalars into JSON elements, while parseSessionEvent reads a JSON object back into typed fields
 * and a plain map payload.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.torderel.app.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.af0;
import app.core.ci0;
import app.core.d12;
import app.core.d94;
import app.core.db1;
import app.core.f5;
import app.core.fm1;
import app.core.g22;
import app.core.gf0;
import app.core.gm3;
import app.core.gu2;
import app.core.hl;
import app.core.hl2;
import app.core.iq1;
import app.core.ja2;
import app.core.jj1;
import app.core.jq1;
import app.core.mi;
import app.core.mm1;
import app.core.nf3;
import app.core.nl3;
import app.core.o03;
import app.core.ob1;
import app.core.on;
import app.core.ps1;
import app.core.q02;
import app.core.qz;
import app.core.r01;
import app.core.r22;
import app.core.rd0;
import app.core.sa0;
import app.core.sb1;
import app.core.t13;
import app.core.ta0;
import app.core.td;
import app.core.u13;
import app.core.uf0;
import app.core.vb1;
import app.core.w6;
import app.core.w72;
import app.core.we0;
import app.core.xe0;
import app.core.xo1;
import app.core.y03;
import app.core.y31;
import app.core.y32;
import app.core.z22;
import app.core.z42;
import app.core.z72;
import app.core.z93;
import app.core.za0;
import app.core.zj3;

public abstract class AppHelpers {
	public static final String[] IMAGE_MIME_TYPES = new String[]{
			"image/png",
			"image/jpeg",
			"image/webp",
			"image/gif"
	};
	public static final int[] CURVE_PRIME;
	public static final int[] CURVE_PRIME_DOUBLE;
	public static final int[] generatorPoint;
	@NotNull
	public static final StackTraceElement[] EMPTY_STACK_TRACE;
	@NotNull
	public static final o03 DEFAULT_SHAPE;
	public static final Object lock;

	/**
	 * Multiplies the value by the factor chosen by the unit's ordinal: 2 gives 1, 3 gives 1000, 4
	 * gives 60000, 5 gives 3600000 and 6 gives 86400000. Any other ordinal is passed to f5.t and
	 * the method returns 0, whatever the input.
	 */
	public static final long convertToMillis(long currentTimeMillis, @NotNull r01 type) {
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
	public static final z72 withTestTag(@NotNull z72 modifier, @NotNull String tag) {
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
				cached = new ContentLambda(9, measurePolicy, content);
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
			recomposeScope.d = new ContentLambda(modifier, scope, changed, 10);
		}
	}

	@NotNull
	public static kotlinx.serialization.json.b toJsonElement(@Nullable Object value) {
		try {
			if (value == null) {
				return JsonNull.INSTANCE;
			}
			if (value instanceof kotlinx.serialization.json.b) {
				return (kotlinx.serialization.json.b) value;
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
				return new kotlinx.serialization.json.c(destination);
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
			return new kotlinx.serialization.json.a(destination);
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
	public static SessionEvent parseSessionEvent(@NotNull kotlinx.serialization.json.c json) throws ErrorException {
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
			y31 kinds = EventKind.ENTRIES;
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
			kotlinx.serialization.json.b payload = (kotlinx.serialization.json.b) json.get("payload");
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
			mi.a(expanded, onToggle, androidx.compose.ui.platform.a.a(w72.J, "home.composer.plus.menu"), 0L, null, null, shape, background, 0.0F,
					Assertions2.composableLambda(1329141646, new ComputePodContent(onImage, onFile, colors, onPod, canUpload, onTunnel, canCompute), composer),
					composer, i2 & 0xe | 0x1b0, 1848);
		} else {
			composer.V();
		}
		gu2 scope = composer.t();
		if (scope != null) {
			scope.d = new ComposeLambda2(expanded, canUpload, canCompute, onToggle, onImage, onFile, onPod, onTunnel, i);
		}
	}

	public static boolean isInsufficientBalance(@NotNull RemoteTask task) {
		task.getClass();
		// Only FAILED tasks are checked; any other status returns false without reading errorCode.
		if (task.status == TerminalState.FAILED) {
			String errorCodeString = task.errorCode;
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

	public static final void renderEffectHost(@NotNull db1 content, @NotNull vb1 effectRegistry, gf0 composer, int changed) {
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
			scope.d = new ContentLambda(content, effectRegistry, changed, 0);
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
}
