/* Stand-in for libGDX's SnapshotArray: an Array whose iteration works on a copy, so it may be changed while iterated. */
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

public class SnapshotArray<T> extends Array<T> {
    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(Arrays.copyOf(items, size)).iterator();
    }
}
