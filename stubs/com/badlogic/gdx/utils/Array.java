/* Stand-in for libGDX's Array: a growable ordered list. */
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
    public int size;
    public T[] items;

    @SuppressWarnings("unchecked")
    public Array() {
        items = (T[]) new Object[16];
    }

    private void setSize(int newSize) {
        size = newSize;
    }

    public void add(T value) {
        // Grows to double here; libGDX grows to 1.75 times, at least 8.
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, size * 2));
        items[size] = value;
        setSize(size + 1);
    }

    @SuppressWarnings("unchecked")
    public void addAll(T... values) {
        for (T value : values) add(value);
    }

    public T get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
        }
        return -1;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    public T removeIndex(int index) {
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[size - 1] = null;
        setSize(size - 1);
        return value;
    }

    public T pop() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return removeIndex(size - 1);
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        setSize(0);
    }

    public void insert(int index, T value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, size * 2));
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        setSize(size + 1);
    }

    @Override
    public Iterator<T> iterator() {
        // A new iterator per call, so nested loops work and remove() is unsupported; libGDX reuses
        // cached iterators that support remove().
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                if (index >= size) throw new NoSuchElementException();
                return items[index++];
            }
        };
    }
}
