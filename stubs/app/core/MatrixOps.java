/*
 * Stands in for Compose UI's Matrix operations on its 4x4 float array (translation in elements 12
 * and 13, as Objects2.copyMatrix writes it).
 */
package app.core;

public final class MatrixOps {
    private MatrixOps() {
    }

    /** Makes the matrix the identity. */
    public static void reset(float[] matrix) {
        for (int i = 0; i < 16; i++) {
            matrix[i] = i % 5 == 0 ? 1f : 0f;
        }
    }

    /** Applies a translation by (x, y) before the matrix's own transform. */
    public static void translate(float[] matrix, float x, float y) {
        for (int column = 0; column < 4; column++) {
            matrix[12 + column] += matrix[column] * x + matrix[4 + column] * y;
        }
    }
}
