/*
 * Draws one of two Compose UI blocks, chosen by which constructor built the object: variant 0 is a
 * row with an icon, a title and a subtitle, an optional busy element, a switch and an optional
 * enforced note; variant 1 is a list of rows, one per bot of a DeviceInfo. Both constructors fill
 * the same final fields, and d casts subject and callback back to the types its variant expects,
 * so a field set by one constructor must not be read as the other variant's type. d keeps the
 * composer's group order: each conditional opens a keyed group with b0 and closes it with
 * p(false), and every node started with e0 is closed with p(true) in reverse nesting order. Click
 * and change handlers are cached in the composer slot and rebuilt only when their inputs change.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import kotlin.Function;
import app.core.af0;
import app.core.am3;
import app.core.b23;
import app.core.c23;
import app.core.cp;
import app.core.d12;
import app.core.db1;
import app.core.fm1;
import app.core.fq;
import app.core.g14;
import app.core.gf0;
import app.core.gm3;
import app.core.gr2;
import app.core.hl;
import app.core.hl2;
import app.core.jj1;
import app.core.jq1;
import app.core.kv3;
import app.core.lb0;
import app.core.mf2;
import app.core.mm1;
import app.core.mz3;
import app.core.nb0;
import app.core.nf3;
import app.core.ob0;
import app.core.ob1;
import app.core.oz3;
import app.core.pu3;
import app.core.q02;
import app.core.s01;
import app.core.tb1;
import app.core.ua1;
import app.core.uf0;
import app.core.ut1;
import app.core.w72;
import app.core.we0;
import app.core.xe0;
import app.core.xo1;
import app.core.xw;
import app.core.yw;
import app.core.z72;
import app.core.zj3;

/**
 * Immutable after construction; d copies every field into a local before it branches on variant.
 */
public final class ComputeScreenContent implements tb1 {
	/**
	 * 0 selects the switch row and 1 the bot list; any other value also falls to the bot-list
	 * branch through default.
	 */
	public final int variant;
	/**
	 * AttachmentList in variant 0 and DeviceInfo in variant 1; d casts it without a check.
	 */
	public final Object subject;
	public final ThemeColors colors;
	public final String key;
	/**
	 * Variant 0 uses it to disable the switch and show the note; variant 1 passes it to every
	 * row's click modifier.
	 */
	public final boolean restricted;
	/**
	 * An ob1 change target in variant 0; in variant 1 a tb1 that each bot's click handler
	 * receives.
	 */
	public final Function callback;
	public final boolean active;
	public final boolean busy;

	/**
	 * Builds variant 1; z goes to restricted, z2 to active and z3 to busy, so the argument order
	 * differs from the variant-0 constructor.
	 */
	public ComputeScreenContent(DeviceInfo deviceInfo, ThemeColors themeColors, String str, boolean z, tb1 function, boolean z2, boolean z3) {
		this.variant = 1;
		this.subject = deviceInfo;
		this.colors = themeColors;
		this.key = str;
		this.restricted = z;
		this.callback = function;
		this.active = z2;
		this.busy = z3;
	}

	@Override
	public final Object d(Object obj, Object obj2, Object obj3) {
		int i = this.variant;
		g14 obj4 = g14.a;
		boolean z = this.busy;
		boolean z2 = this.active;
		boolean z3 = this.restricted;
		String str = this.key;
		ThemeColors themeColors = this.colors;
		Object obj5 = this.subject;
		Function function = this.callback;
		switch (i) {
			case 0:
				final ob0 defaultHolder = (ob0) obj;
				final gf0 composer = (gf0) obj2;
				int i2 = (Integer) obj3;
				final AttachmentList attachmentList = (AttachmentList) obj5;
				final ob1 transform = (ob1) function;
				defaultHolder.getClass();
				// The second argument is false only when bits 0 and 4 of the flags equal exactly
				// 16: for i2 = 16 it is false, for i2 = 17 it is true; when composer.S returns
				// false the block is skipped through V.
				if (composer.S(i2 & 1, (i2 & 17) != 16)) {
					long j;
					w72 companion = w72.J;
					float f = 14;
					float f2 = 10;
					z72 modifier2J = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(companion, 1.0f), f, f2);
					fq arrangement = new fq(6.0f, new cp(1, (byte) 0));
					xw horizontalAlignment = jj1.W;
					nb0 columnA = lb0.a(arrangement, horizontalAlignment, composer, 6);
					// Composite hash of the current position; below it is compared with the value
					// in the slot to decide whether nodeSetter3 has to write it again.
					int iHashCode = Long.hashCode(composer.T);
					hl2 composeContextL = composer.l();
					z72 modifier2F0 = xo1.f0(composer, modifier2J);
					xe0.b.getClass();
					uf0 composeApplier = we0.b;
					// Starts a node: when composer.S is true a new node is made through
					// composeApplier, otherwise n0 is called; the we0 setters then write the
					// measure policy, the context, the hash and the modifier, in that order.
					composer.e0();
					if (composer.S) {
						composer.k(composeApplier);
					} else {
						composer.n0();
					}
					hl nodeSetter = we0.f;
					q02.P(columnA, composer, nodeSetter);
					hl nodeSetter2 = we0.e;
					q02.P(composeContextL, composer, nodeSetter2);
					hl nodeSetter3 = we0.g;
					if (composer.S || !jq1.r(composer.P(), iHashCode)) {
						nf3.u(iHashCode, composer, iHashCode, nodeSetter3);
					}
					hl nodeSetter4 = we0.d;
					q02.P(modifier2F0, composer, nodeSetter4);
					// Inner row at full width, with 48 given as its height bound; its children are
					// spaced 10 apart.
					z72 modifier2M = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(companion, 1.0f), 48.0f, 0.0f, 2);
					yw verticalAlignment = jj1.U;
					c23 rowPolicy = b23.a(new fq(10.0f, new cp(1, (byte) 0)), verticalAlignment, composer, 54);
					int iHashCode2 = Long.hashCode(composer.T);
					hl2 composeContextL2 = composer.l();
					z72 modifier2F02 = xo1.f0(composer, modifier2M);
					composer.e0();
					if (composer.S) {
						composer.k(composeApplier);
					} else {
						composer.n0();
					}
					q02.P(rowPolicy, composer, nodeSetter);
					q02.P(composeContextL2, composer, nodeSetter2);
					if (composer.S || !jq1.r(composer.P(), iHashCode2)) {
						nf3.u(iHashCode2, composer, iHashCode2, nodeSetter3);
					}
					q02.P(modifier2F02, composer, nodeSetter4);
					gm3 icon3 = AppIcons.iconSet;
					mm1 image = (mm1) AppIcons.CLOUD.getValue();
					// The icon tint follows active: accent when set, secondaryText when not.
					if (z2) {
						j = themeColors.accent;
					} else {
						j = themeColors.secondaryText;
					}
					fm1.a(image, null, androidx.compose.foundation.layout.d.m(companion, 19.0f), j, composer, 432, 0);
					// Weight 1 with fill true gives the text column the row width left over
					// between the icon and the trailing controls.
					LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
					nb0 columnA2 = lb0.a(new fq(2.0f, new cp(1, (byte) 0)), horizontalAlignment, composer, 6);
					int iHashCode3 = Long.hashCode(composer.T);
					hl2 composeContextL3 = composer.l();
					z72 modifier2F03 = xo1.f0(composer, layoutWeightElement);
					composer.e0();
					if (composer.S) {
						composer.k(composeApplier);
					} else {
						composer.n0();
					}
					q02.P(columnA2, composer, nodeSetter);
					q02.P(composeContextL3, composer, nodeSetter2);
					if (composer.S || !jq1.r(composer.P(), iHashCode3)) {
						nf3.u(iHashCode3, composer, iHashCode3, nodeSetter3);
					}
					q02.P(modifier2F03, composer, nodeSetter4);
					String stringResource = d12.t0(R.string.compute_strict_private_title, composer);
					s01 slotFlow = oz3.a;
					// The title style is typography slot i passed through kv3.a together with
					// ua1.N.
					kv3 textStyleA = kv3.a(((mz3) composer.j(slotFlow)).i, 0L, 0L, ua1.N, null, 0L, 0L, null, null, 16777211);
					long j2 = themeColors.primaryText;
					pu3.b(stringResource, null, j2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleA, composer, 0, 0, 65530);
					String stringResource2 = d12.t0(R.string.compute_strict_private_mobile_sub, composer);
					kv3 textStyle = ((mz3) composer.j(slotFlow)).l;
					long j3 = themeColors.secondaryText;
					pu3.b(stringResource2, null, j3, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 3120, 55290);
					composer.p(true);
					// While busy, gr2.a draws an accent-coloured element in a 16-size box before
					// the switch; the else branch opens and closes an empty group under its own
					// key, so both paths leave the group structure balanced.
					if (z) {
						composer.b0(725253616);
						z72 modifier2M2 = androidx.compose.foundation.layout.d.m(companion, 16.0f);
						float f3 = 2;
						gr2.a(f3, 0, 390, 24, themeColors.accent, 0L, composer, modifier2M2);
						composer.p(false);
					} else {
						composer.b0(725368533);
						composer.p(false);
					}
					// The switch is only usable when neither restricted nor busy.
					boolean z4 = !z3 && !z;
					am3 switchColors = AppComponents.switchColors(composer);
					// The test tag is key plus ".switch"; for a key "gpu" the tag is "gpu.switch".
					z72 modifier2A = androidx.compose.ui.platform.a.a(companion, str.concat(".switch"));
					// The single | makes both change checks run and record their values; the
					// cached SwitchChangeHandler is rebuilt when either input changed or when the
					// slot still holds af0.a.
					boolean zF = composer.h(attachmentList) | composer.f(transform);
					Object objP = composer.P();
					if (zF || objP == af0.a) {
						objP = new SwitchChangeHandler(attachmentList, transform, 0);
						composer.k0(objP);
					}
					// active is passed as the switch's first argument and z4 decides whether it
					// can be used; the cached handler receives the changes.
					androidx.compose.material3.a.a(z2, (ob1) objP, modifier2A, z4, switchColors, composer, 0, 72);
					composer.p(true);
					// The note is emitted after the row has closed, so it appears below the row
					// inside the outer column; its tag is key plus ".enforced".
					if (z3) {
						composer.b0(-268553125);
						String stringResource3 = d12.t0(R.string.compute_strict_enforced_note, composer);
						kv3 textStyle2 = ((mz3) composer.j(slotFlow)).o_3;
						long j4 = themeColors.noteText;
						pu3.b(stringResource3, androidx.compose.ui.platform.a.a(companion, str.concat(".enforced")), j4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65528);
						composer.p(false);
					} else {
						composer.b0(-268272079);
						composer.p(false);
					}
					// Closes the outer column, the first node that was started.
					composer.p(true);
				} else {
					composer.V();
				}
				return obj4;
			default:
				// Variant 1: fields set by the DeviceInfo constructor, with callback cast to tb1.
				DeviceInfo deviceInfo = (DeviceInfo) obj5;
				final tb1 contentFunction = (tb1) function;
				final ob0 defaultHolder2 = (ob0) obj;
				final gf0 composer2 = (gf0) obj2;
				int i3 = (Integer) obj3;
				defaultHolder2.getClass();
				if (composer2.S(i3 & 1, (i3 & 17) != 16)) {
					int i4 = 0;
					// One row per element of deviceInfo.bots, in list order; an empty list emits
					// nothing.
					for (Object obj6 : deviceInfo.bots) {
						int i5 = i4 + 1;
						// If the counter wraps negative, jq1.A0 is called and the loop ends by
						// throwing.
						if (i4 < 0) {
							jq1.A0();
							throw null;
						}
						final RemoteHostBot remoteHostBot = (RemoteHostBot) obj6;
						// A divider goes only before the rows after the first, so n bots give n-1
						// dividers; both branches close their group at the p(false) that follows.
						if (i4 > 0) {
							composer2.b0(177073032);
							ut1.g(null, 0.0f, themeColors.divider, composer2, 0, 3);
						} else {
							composer2.b0(1194342826);
						}
						composer2.p(false);
						// A row counts as selected when key equals the bot id according to jq1.r.
						boolean zR = jq1.r(str, remoteHostBot.id);
						w72 companion2 = w72.J;
						z72 modifier2M3 = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(companion2, 1.0f), 52.0f, 0.0f, 2);
						// The BotOptionClick is rebuilt when contentFunction, the bot, active or
						// busy has changed, or when the slot is still empty.
						boolean zF2 = composer2.f(contentFunction) | composer2.h(remoteHostBot);
						boolean zG = zF2 | composer2.g(z2) | composer2.g(z);
						Object objP2 = composer2.P();
						if (zG || objP2 == af0.a) {
							objP2 = new BotOptionClick(contentFunction, remoteHostBot, z2, z);
							composer2.k0(objP2);
						}
						// Full width with 52 given as the height bound; the click modifier
						// receives restricted and the cached handler, and the padding of 14 and 10
						// sits inside the clickable area.
						z72 modifier2J2 = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.a.d(modifier2M3, z3, null, null, (db1) objP2, 14), 14.0f, 10.0f);
						// Tags the row by bot id; a bot with id "a1" gets "host.bot.option.a1".
						z72 modifier2A2 = androidx.compose.ui.platform.a.a(modifier2J2, "host.bot.option.".concat(remoteHostBot.id));
						c23 rowPolicy2 = b23.a(mf2.g, jj1.U, composer2, 54);
						int iHashCode4 = Long.hashCode(composer2.T);
						hl2 composeContextL4 = composer2.l();
						z72 modifier2F04 = xo1.f0(composer2, modifier2A2);
						xe0.b.getClass();
						uf0 composeApplier2 = we0.b;
						composer2.e0();
						if (composer2.S) {
							composer2.k(composeApplier2);
						} else {
							composer2.n0();
						}
						hl nodeSetter5 = we0.f;
						q02.P(rowPolicy2, composer2, nodeSetter5);
						hl nodeSetter6 = we0.e;
						q02.P(composeContextL4, composer2, nodeSetter6);
						hl nodeSetter7 = we0.g;
						if (composer2.S || !jq1.r(composer2.P(), iHashCode4)) {
							nf3.u(iHashCode4, composer2, iHashCode4, nodeSetter7);
						}
						hl nodeSetter8 = we0.d;
						// nf3.d is given the row modifier, nodeSetter8, weight 1 and fill true;
						// the element it returns becomes the text column's modifier.
						LayoutWeightElement layoutWeightElementD = nf3.d(composer2, modifier2F04, nodeSetter8, 1.0f, true);
						nb0 columnA3 = lb0.a(new fq(2.0f, new cp(1, (byte) 0)), jj1.W, composer2, 6);
						int iHashCode5 = Long.hashCode(composer2.T);
						hl2 composeContextL5 = composer2.l();
						z72 modifier2F05 = xo1.f0(composer2, layoutWeightElementD);
						composer2.e0();
						if (composer2.S) {
							composer2.k(composeApplier2);
						} else {
							composer2.n0();
						}
						q02.P(columnA3, composer2, nodeSetter5);
						q02.P(composeContextL5, composer2, nodeSetter6);
						if (composer2.S || !jq1.r(composer2.P(), iHashCode5)) {
							nf3.u(iHashCode5, composer2, iHashCode5, nodeSetter7);
						}
						q02.P(modifier2F05, composer2, nodeSetter8);
						String str2 = remoteHostBot.name;
						s01 slotFlow2 = oz3.a;
						kv3 textStyle3 = ((mz3) composer2.j(slotFlow2)).i;
						long j5 = themeColors.primaryText;
						// The name passes 1 where the description below passes 2.
						pu3.b(str2, null, j5, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle3, composer2, 0, 3120, 55290);
						String str3 = remoteHostBot.description;
						// The description is shown only when it is non-null and zj3.Q0 returns
						// false for it.
						if (str3 != null && !zj3.Q0(str3)) {
							String str4 = str3;
							composer2.b0(-910770780);
							kv3 textStyle4 = ((mz3) composer2.j(slotFlow2)).l;
							long j6 = themeColors.secondaryText;
							pu3.b(str4, null, j6, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, textStyle4, composer2, 0, 3120, 55290);
							composer2.p(false);
						} else {
							composer2.b0(-910770781);
							composer2.p(false);
						}
						composer2.p(true);
						// A selected row ends with the AppIcons.CHECK icon, 18 in size and tinted accent.
						if (zR) {
							composer2.b0(-253941414);
							gm3 icons = AppIcons.iconSet;
							mm1 icon3B = AppIcons.get(AppIcons.CHECK);
							long j7 = themeColors.accent;
							fm1.a(icon3B, null, androidx.compose.foundation.layout.d.m(companion2, 18.0f), j7, composer2, 432, 0);
							composer2.p(false);
						} else {
							composer2.b0(-253826962);
							composer2.p(false);
						}
						// Closes the row before the next bot is drawn.
						composer2.p(true);
						i4 = i5;
					}
				} else {
					composer2.V();
				}
				return obj4;
		}
	}

	/**
	 * Builds variant 0; here the first boolean is restricted and the second and third are active
	 * and busy.
	 */
	public ComputeScreenContent(boolean z, ThemeColors themeColors, String str, boolean z2, boolean z3, AttachmentList attachmentList, ob1 function) {
		this.variant = 0;
		this.restricted = z;
		this.colors = themeColors;
		this.key = str;
		this.active = z2;
		this.busy = z3;
		this.subject = attachmentList;
		this.callback = function;
	}
}
