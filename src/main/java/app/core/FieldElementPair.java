/*
 * Table of precomputed binary-curve points stored flat in one long array. There are size entries,
 * each made of words longs of x followed by words longs of y. multiply fetches an entry by
 * scanning every slot, square indexes it directly, and both rebuild the point through
 * createElement.
 */
package app.core;

public final class FieldElementPair implements PointLookupTable {
  public final BinaryCurve field;

  public final int size;

  public final int words;

  public final long[] coefficients;

  public final int[] positions;

  public FieldElementPair(BinaryCurve field, int size, int words, long[] coefficients, int[] positions) {
    this.field = field;
    this.size = size;
    this.words = words;
    this.coefficients = coefficients;
    this.positions = positions;
  }

  @Override
  public final CurvePoint multiply(int index) {
    // Every entry is visited and XOR-accumulated under a mask, so the memory accessed does not
    // depend on index. For example, with index 2 and j 2 the mask is -1 >> 31 = -1 and the entry
    // is kept, while with j 3 the mask is (1 - 1) >> 31 = 0 and it contributes nothing.
    long[] xs = new long[this.words];
    long[] ys = new long[this.words];
    int offset = 0;
    for(int j = 0; j < this.size; ++j) {
      // All bits set when j == index, otherwise zero; selects the entry without branching.
      long mask = (j ^ index) - 1 >> 31;
      for(int k = 0; k < this.words; ++k) {
        xs[k] ^= this.coefficients[offset + k] & mask;
        ys[k] ^= this.coefficients[offset + this.words + k] & mask;
      }
      // Advances to the next entry, whose x half and y half each take words longs.
      offset += this.words * 2;
    }
    return this.createElement(xs, ys);
  }

  @Override
  public final CurvePoint square(int index) {
    long[] xs = new long[this.words];
    long[] ys = new long[this.words];
    // Direct lookup of one entry. With words 3 and index 2 the offset is 12, so x is read from 12
    // to 14 and y from 15 to 17. An index outside 0 to size-1 reads outside the table or throws.
    int offset = index * this.words * 2;
    for(int j = 0; j < this.words; ++j) {
      xs[j] = this.coefficients[offset + j];
      ys[j] = this.coefficients[offset + this.words + j];
    }
    return this.createElement(xs, ys);
  }

  /**
   * Wraps each coordinate array as a field element with the field's degree and the shared
   * positions array, then builds the curve point with a trailing 0.
   */
  public final BinaryCurvePoint createElement(long[] xs, long[] ys) {
    int degree = this.field.degree;
    BinaryFieldElement vector3DFormat = new BinaryFieldElement(degree, this.positions, new LongArray2(xs));
    BinaryFieldElement vector3DFormat1 = new BinaryFieldElement(degree, this.positions, new LongArray2(ys));
    return new BinaryCurvePoint(this.field, vector3DFormat, vector3DFormat1, 0);
  }

  @Override
  public final int getLength() {
    return this.size;
  }
}
