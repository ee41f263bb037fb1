/* Stand-in for libGDX's Array under its obfuscated name: a growable ordered list. Members under both names. */
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
    /** size */
    public int b;
    public int size;
    public T[] items;

    @SuppressWarnings("unchecked")
    public Array() {
        items = (T[]) new Object[16];
    }

    private void setSize(int newSize) {
        b = size = newSize;
    }

    public void a(T value) {
        if (b == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, b * 2));
        items[b] = value;
        setSize(b + 1);
    }

    @SuppressWarnings("unchecked")
    public void a(T... values) {
        for (T value : values) a(value);
    }

    public T a(int index) {
        if (index < 0 || index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return items[index];
    }

    public boolean a(T value, boolean identity) {
        return b(value, identity) != -1;
    }

    public int b(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
        }
        return -1;
    }

    public boolean c(T value, boolean identity) {
        int index = b(value, identity);
        if (index == -1) return false;
        b(index);
        return true;
    }

    public T b(int index) {
        T value = a(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[b - 1] = null;
        setSize(b - 1);
        return value;
    }

    public T c() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return b(b - 1);
    }

    public void d() {
        java.util.Arrays.fill(items, 0, b, null);
        setSize(0);
    }

    public void a(int index, T value) {
        if (b == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, b * 2));
        System.arraycopy(items, index, items, index + 1, b - index);
        items[index] = value;
        setSize(b + 1);
    }

    public void add(T value) {
        a(value);
    }

    public T get(int index) {
        return a(index);
    }

    public boolean contains(T value, boolean identity) {
        return a(value, identity);
    }

    public int indexOf(T value, boolean identity) {
        return b(value, identity);
    }

    public boolean removeValue(T value, boolean identity) {
        return c(value, identity);
    }

    public T removeIndex(int index) {
        return b(index);
    }

    public void insert(int index, T value) {
        a(index, value);
    }

    public void clear() {
        d();
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                if (index >= b) throw new NoSuchElementException();
                return items[index++];
            }
        };
    }
}
