/*
 * Integer helpers for Koblitz-curve scalar work: constant lookup tables indexed by odd numbers, a
 * scaled rounding step, a two-term recurrence, and a pair of coefficients derived from a curve
 * spec. sCoefficients checks the spec, picks mu and a shift from coefficient A and the cofactor,
 * then runs lucasSequence and scales the last pair it returns. roundScaled stands apart from the
 * other methods and reads no shared state. All fields are immutable constants.
 */
package app.core;

import java.math.BigInteger;

public abstract class KoblitzCurveMath
{
	public static final BigInteger MINUS_ONE = BigIntegerConstants.ONE.negate();

	public static final BigInteger MINUS_TWO = BigIntegerConstants.TWO.negate();

	/**
	 * Only odd indices hold entries and even slots are null, so callers must index with an odd
	 * value below the array length of 16.
	 */
	public static final TauPair[] alphaTablePlus = {
			null,
			/*  1 */ new TauPair(4, BigIntegerConstants.ONE, BigIntegerConstants.ZERO),
			null,
			/*  3 */ new TauPair(4, BigIntegerConstants.THREE.negate(), MINUS_ONE),
			null,
			/*  5 */ new TauPair(4, MINUS_ONE, MINUS_ONE),
			null,
			/*  7 */ new TauPair(4, BigIntegerConstants.ONE, MINUS_ONE),
			null,
			/*  9 */ new TauPair(4, MINUS_ONE, BigIntegerConstants.ONE),
			null,
			/* 11 */ new TauPair(4, BigIntegerConstants.ONE, BigIntegerConstants.ONE),
			null,
			/* 13 */ new TauPair(4, BigIntegerConstants.THREE, BigIntegerConstants.ONE),
			null,
			/* 15 */ new TauPair(4, MINUS_ONE, BigIntegerConstants.ZERO) };

	/**
	 * Uses the same odd-only layout as the tables, but only up to index 7, and the digit arrays
	 * differ in length from entry to entry.
	 */
	public static final byte[][] alphaDigitsPlus = {
			null,
			/*  1 */ { 1 },
			null,
			/*  3 */ { -1, 0, 1 },
			null,
			/*  5 */ { 1, 0, 1 },
			null,
			/*  7 */ { -1, 0, 0, 1 } };

	/**
	 * Matches alphaTablePlus slot for slot, except that the entries at 3 through 13 carry the
	 * opposite sign in their last component.
	 */
	public static final TauPair[] alphaTableMinus = {
			null,
			/*  1 */ new TauPair(4, BigIntegerConstants.ONE, BigIntegerConstants.ZERO),
			null,
			/*  3 */ new TauPair(4, BigIntegerConstants.THREE.negate(), BigIntegerConstants.ONE),
			null,
			/*  5 */ new TauPair(4, MINUS_ONE, BigIntegerConstants.ONE),
			null,
			/*  7 */ new TauPair(4, BigIntegerConstants.ONE, BigIntegerConstants.ONE),
			null,
			/*  9 */ new TauPair(4, MINUS_ONE, MINUS_ONE),
			null,
			/* 11 */ new TauPair(4, BigIntegerConstants.ONE, MINUS_ONE),
			null,
			/* 13 */ new TauPair(4, BigIntegerConstants.THREE, MINUS_ONE),
			null,
			/* 15 */ new TauPair(4, MINUS_ONE, BigIntegerConstants.ZERO) };

	/**
	 * Differs from alphaDigitsPlus only in the last digit of entry 7.
	 */
	public static final byte[][] alphaDigitsMinus = {
			null,
			/*  1 */ { 1 },
			null,
			/*  3 */ { -1, 0, 1 },
			null,
			/*  5 */ { 1, 0, 1 },
			null,
			/*  7 */ { -1, 0, 0, -1 }
	};

	public static RoundedScalar roundScaled(BigInteger value, BigInteger s, BigInteger g, byte mu, int bitLength)
	{
		// With bitLength 163, precision is (163+5)/2 = 84 and the right shift below is 163 - 94 -
		// 2 + mu, so 68 for mu 1 and 66 for mu -1.
		int precision = (bitLength + 5) / 2;
		BigInteger product = s.multiply(value.shiftRight(bitLength - (precision + 10) - 2 + mu));
		// Adds g times the product's bits above bitLength back into the product before the final
		// shift by precision.
		BigInteger sum = product.add(g.multiply(product.shiftRight(bitLength)));
		BigInteger shifted = sum.shiftRight(precision);
		// round to nearest: add one when the highest dropped bit is set
		BigInteger rounded = sum.testBit(precision - 1) ? shifted.add(BigIntegerConstants.ONE) : shifted;
		return new RoundedScalar(10, rounded);
	}

	public static BigInteger[] lucasSequence(byte mu, int k, boolean shift)
	{
		// Rejects any mu other than 1 or -1 before doing any work.
		if (mu != 1 && mu != -1)
		{
			Require.throwIllegalArgument("mu must be 1 or -1");
			return null;
		}

		BigInteger u0, u1;
		// shift selects the seed pair: (2, mu) instead of (0, 1).
		if (shift)
		{
			u0 = BigIntegerConstants.TWO;
			u1 = BigInteger.valueOf(mu);
		}
		else
		{
			u0 = BigIntegerConstants.ZERO;
			u1 = BigIntegerConstants.ONE;
		}
		// Runs k-1 steps, so a k of 1 or less returns the seed pair unchanged; e.g. mu 1, no
		// shift, k 3: (0,1) -> (1,1) -> (1,-1).
		for (int i = 1; i < k; i++)
		{
			BigInteger twiceU0 = u0.shiftLeft(1);
			// Holds mu times u1, which feeds the recurrence below.
			BigInteger newU1 = mu == 1 ? u1 : u1.negate();
			// u<k+1> = mu * u<k> - 2 * u<k-1>
			BigInteger newU0 = newU1.subtract(twiceU0);

			u0 = u1;
			u1 = newU0;
		}

		return new BigInteger[] { u0, u1 };
	}

	public static BigInteger[] sCoefficients(CurveSpec spec)
	{
		if (!spec.isKoblitz())
		{
			Require.throwIllegalArgument("si is defined for Koblitz curves only");
			return null;
		}

		int curveOrderBitLength = spec.getFieldSize();
		int a = spec.coefficientA.toBigInteger().intValue();
		BigInteger cOfpointOrder = spec.cofactor;
		// mu is -1 when A is 0 and 1 for any other A.
		byte mu = (byte) (a == 0 ? -1 : 1);
		int shiftVal;
		if (cOfpointOrder == null)
		{
			Require.throwIllegalArgument("h (Cofactor) must be 2 or 4");
			return null;
		}
		// Cofactor 2 gives a shift of 1 and cofactor 4 a shift of 2; a null or any other cofactor
		// is rejected.
		if (cOfpointOrder.equals(BigIntegerConstants.TWO))
		{
			shiftVal = 1;
		}
		else if (cOfpointOrder.equals(BigIntegerConstants.FOUR))
		{
			shiftVal = 2;
		}
		else
		{
			Require.throwIllegalArgument("h (Cofactor) must be 2 or 4");
			return null;
		}

		int n = curveOrderBitLength + 3;

		// Runs the unshifted recurrence with k = field size + 3 - a; e.g. field size 163 and A = 1
		// give k = 165.
		BigInteger[] ui = lucasSequence(mu, n - a, false);

		// For mu 1, both terms are negated before use.
		if (mu == 1)
		{
			ui[0] = ui[0].negate();
			ui[1] = ui[1].negate();
		}

		BigInteger[] s = new BigInteger[2];

		// shiftRight floors, so a negative sum such as -7 shifted by 2 gives -2, not -1; the
		// second coefficient is negated after the shift.
		s[0] = (BigIntegerConstants.ONE.add(ui[1])).shiftRight(shiftVal);
		s[1] = (BigIntegerConstants.ONE.add(ui[0])).shiftRight(shiftVal).negate();

		return s;
	}
}
