/*
 * The variant selects between two spaces. Variant 0 is CIE L*a*b*, with L in 0..100 and a and b in
 * -128..128. Any other variant passes its three components through, clamped to -2..2. toXy and toZ
 * convert component values into XYZ, with x and y packed into one long, and fromXyz converts back
 * and packs the result with ColorUtils.pack. Every input is clamped to the variant's range first,
 * so out-of-range values never reach the result.
 */
package app.core;

public final class ColorSpaceConverter extends BaseColorSpace {
   public final int variant;

   public ColorSpaceConverter(int id, int variant, long model, String name) {
      super(id, model, name);
      this.variant = variant;
   }

   @Override
   public final float getMaxValue(int component) {
      switch (this.variant) {
      case 0:
         // Component 0 is lightness; all other components share the a and b bound.
         return component == 0 ? 100.0F : 128.0F;
      default:
         return 2.0F;
      }
   }

   @Override
   public final float getMinValue(int component) {
      switch (this.variant) {
      case 0:
         return component == 0 ? 0.0F : -128.0F;
      default:
         return -2.0F;
      }
   }

   // Packs x in the high 32 bits and y in the low 32 bits.
   @Override
   public final long toXy(float r, float g, float b) {
      long yBits;
      long xBits;
      switch (this.variant) {
      case 0: {
         // Inputs are clamped to L 0..100 and a -128..128 before conversion; b plays no part in x
         // and y.
         if (r < 0.0F) {
            r = 0.0F;
         }
         if (r > 100.0F) {
            r = 100.0F;
         }
         if (g < -128.0F) {
            g = -128.0F;
         }
         float fy = (r + 16.0F) / 116.0F;
         float fx = (g > 128.0F ? 128.0F : g) * 0.002F + fy;
         // Below the threshold, each of x and y switches from a cube to a linear segment. With
         // r=100 and g=0, fy and fx are both 1, so x and y equal the white point's first two
         // entries.
         float x = fx > 0.20689656F ? fx * fx * fx : (fx - 0.13793103F) * 0.12841855F;
         float y = fy > 0.20689656F ? fy * fy * fy : (fy - 0.13793103F) * 0.12841855F;
         float[] whitePoint = JsonFieldReader.WHITE_POINT;
         float scaledX = x * whitePoint[0];
         float scaledY = y * whitePoint[1];
         long xRaw = Float.floatToRawIntBits(scaledX);
         yBits = Float.floatToRawIntBits(scaledY);
         xBits = xRaw << 32;
         break;
      }
      default: {
         if (r < -2.0F) {
            r = -2.0F;
         }
         if (r > 2.0F) {
            r = 2.0F;
         }
         if (g < -2.0F) {
            g = -2.0F;
         }
         float clampedG = g > 2.0F ? 2.0F : g;
         long xRaw = Float.floatToRawIntBits(r);
         yBits = Float.floatToRawIntBits(clampedG);
         xBits = xRaw << 32;
         break;
      }
      }
      // The mask keeps a negative y from sign-extending into the x half, since floatToRawIntBits
      // of a negative float is a negative int.
      return xBits | yBits & 0xffffffffL;
   }

   @Override
   public final float toZ(float r, float g, float b) {
      switch (this.variant) {
      case 0: {
         if (r < 0.0F) {
            r = 0.0F;
         }
         if (r > 100.0F) {
            r = 100.0F;
         }
         if (b < -128.0F) {
            b = -128.0F;
         }
         float fz = (r + 16.0F) / 116.0F - (b > 128.0F ? 128.0F : b) * 0.005F;
         return (fz > 0.20689656F ? fz * fz * fz : 0.12841855F * (fz - 0.13793103F)) * JsonFieldReader.WHITE_POINT[2];
      }
      default:
         if (b < -2.0F) {
            b = -2.0F;
         }
         // Outside variant 0 the result is just b clamped to -2..2; r and g are unused.
         return b > 2.0F ? 2.0F : b;
      }
   }

   @Override
   public final long fromXyz(float r, float g, float b, float alpha, BaseColorSpace colorSpace) {
      switch (this.variant) {
      case 0: {
         float[] whitePoint = JsonFieldReader.WHITE_POINT;
         float x = r / whitePoint[0];
         float y = g / whitePoint[1];
         float z = b / whitePoint[2];
         // Below the threshold the cube root is replaced by a linear segment. An input equal to
         // the white point gives fx=fy=fz=1, and therefore L=100, a=0, b=0.
         float fx = x > 0.008856452F ? (float) Math.cbrt(x) : x * 7.787037F + 0.13793103F;
         float fy;
         if (y > 0.008856452F) {
            fy = (float) Math.cbrt(y);
         } else {
            fy = y * 7.787037F + 0.13793103F;
         }
         float fz = z > 0.008856452F ? (float) Math.cbrt(z) : z * 7.787037F + 0.13793103F;
         float l = 116.0F * fy - 16.0F;
         float a = (fx - fy) * 500.0F;
         float labB = (fy - fz) * 200.0F;
         if (l < 0.0F) {
            l = 0.0F;
         }
         if (l > 100.0F) {
            l = 100.0F;
         }
         if (a < -128.0F) {
            a = -128.0F;
         }
         if (a > 128.0F) {
            a = 128.0F;
         }
         if (labB < -128.0F) {
            labB = -128.0F;
         }
         // Results are clamped back into the L*a*b* range before packing.
         return ColorUtils.pack(l, a, labB > 128.0F ? 128.0F : labB, alpha, colorSpace);
      }
      default: {
         if (r < -2.0F) {
            r = -2.0F;
         }
         if (r > 2.0F) {
            r = 2.0F;
         }
         if (g < -2.0F) {
            g = -2.0F;
         }
         if (g > 2.0F) {
            g = 2.0F;
         }
         if (b < -2.0F) {
            b = -2.0F;
         }
         return ColorUtils.pack(r, g, b > 2.0F ? 2.0F : b, alpha, colorSpace);
      }
      }
   }
}
