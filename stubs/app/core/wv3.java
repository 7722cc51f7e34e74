/*
 * Stands in for kotlinx.coroutines' ThreadSafeHeap: a binary min-heap of timed tasks, kept in
 * `a` with `b` entries, each task knowing its index.
 */
package app.core;

import java.util.Arrays;

public class wv3 {
    public DelayedTask2[] a;
    public int b;

    // Adds a task and sifts it up to its place.
    public final synchronized void a(DelayedTask2 task) {
        task.setHeap((h41) this);
        DelayedTask2[] tasks = this.a;
        if (tasks == null) {
            tasks = new DelayedTask2[4];
        } else if (this.b >= tasks.length) {
            tasks = Arrays.copyOf(tasks, tasks.length * 2);
        }
        this.a = tasks;
        int i = this.b++;
        tasks[i] = task;
        task.index = i;
        siftUp(i);
    }

    // Removes the task at index and returns it.
    public final synchronized DelayedTask2 c(int index) {
        DelayedTask2[] tasks = this.a;
        this.b--;
        if (index < this.b) {
            swap(index, this.b);
            int parent = (index - 1) / 2;
            if (index > 0 && tasks[index].compareTo(tasks[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                siftDown(index);
            }
        }
        DelayedTask2 removed = tasks[this.b];
        removed.setHeap(null);
        removed.index = -1;
        tasks[this.b] = null;
        return removed;
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (this.a[parent].compareTo(this.a[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int child = (i * 2) + 1;
            if (child >= this.b) {
                return;
            }
            if (child + 1 < this.b && this.a[child + 1].compareTo(this.a[child]) < 0) {
                child++;
            }
            if (this.a[i].compareTo(this.a[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask2[] tasks = this.a;
        DelayedTask2 first = tasks[j];
        DelayedTask2 second = tasks[i];
        tasks[i] = first;
        tasks[j] = second;
        first.index = i;
        second.index = j;
    }
}
