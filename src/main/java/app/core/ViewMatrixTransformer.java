/*
 * Builds the matrix that maps a view's local coordinates into window coordinates by walking up the
 * parent chain. applyTransform resets the output, then transformMatrix recurses to the topmost
 * View first, so each level's scroll offset, position and own transform are multiplied in from the
 * root down. The location array receives the root's window position. The progressValues array
 * doubles as the scratch buffer for every translation and copied view matrix, so its contents are
 * overwritten on each call.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewMatrixTransformer implements ViewTransform {
    public final int[] location;
    public final float[] progressValues;

    /**
     * Copies the paired lists element by element; progress must hold at least indices.size()
     * entries, Integers in indices and Floats in progress, or the unboxing casts fail.
     */
    public ViewMatrixTransformer(ArrayList indices, ArrayList progress) {
        int itemCount = indices.size();
        this.location = new int[itemCount];
        this.progressValues = new float[itemCount];
        int i = 0;

        while (i < itemCount) {
            this.location[i] = (Integer) indices.get(i);
            this.progressValues[i] = (Float) progress.get(i);
            ++i;
        }

    }

    public ViewMatrixTransformer(int start, int end) {
        this.location = new int[]{start, end};
        this.progressValues = new float[]{0.0F, 1.0F};
    }

    public ViewMatrixTransformer(int start, int middle, int end) {
        this.location = new int[]{start, middle, end};
        this.progressValues = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * location is sized 2 because getLocationInWindow writes an x and a y into it.
     */
    public ViewMatrixTransformer(float[] progressValues) {
        this.progressValues = progressValues;
        this.location = new int[2];
    }

    @Override
    public void applyTransform(View view, float[] matrix) {
        MatrixOps.reset(matrix);
        this.transformMatrix(view, matrix);
    }

    public void transformMatrix(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        float[] scratch = this.progressValues;
        // Recursing before this view's own steps puts the ancestors' transforms first in the
        // product.
        if (parent instanceof View) {
            this.transformMatrix((View) parent, matrix);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.reset(scratch);
            MatrixOps.translate(scratch, scrollX, scrollY);
            Notifier.multiply(matrix, scratch);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixOps.reset(scratch);
            MatrixOps.translate(scratch, left, top);
            Notifier.multiply(matrix, scratch);
        } else {
            int[] location = this.location;
            // At the root, the absolute window position takes the place of the left and top
            // offsets used for nested views.
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.reset(scratch);
            MatrixOps.translate(scratch, scrollX, scrollY);
            Notifier.multiply(matrix, scratch);
            float windowX = location[0];
            float windowY = location[1];
            MatrixOps.reset(scratch);
            MatrixOps.translate(scratch, windowX, windowY);
            Notifier.multiply(matrix, scratch);
        }

        Matrix viewMatrix = view.getMatrix();
        // A view whose own matrix is the identity is skipped, which saves the copy and the
        // multiply.
        if (!viewMatrix.isIdentity()) {
            Objects2.copyMatrix(viewMatrix, scratch);
            Notifier.multiply(matrix, scratch);
        }

    }
}
