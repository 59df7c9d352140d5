// Stand-in for com.qualevik.sdk.face.ScoreBuffer: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import java.util.ArrayDeque;

/** Keeps the best-scored of the last items added within a time window. */
public class ScoreBuffer<T> {
    private final int size;
    private final long windowMillis;
    private final ArrayDeque<Object[]> items = new ArrayDeque<>();

    public ScoreBuffer(int size, long windowMillis) { this.size = size; this.windowMillis = windowMillis; }

    public void add(T item, float score) {
        long now = System.currentTimeMillis();
        items.addLast(new Object[] {item, score, now});
        while (items.size() > size || now - (long) items.peekFirst()[2] > windowMillis) items.removeFirst();
    }

    @SuppressWarnings("unchecked")
    public T getBest() {
        Object[] best = null;
        for (Object[] item : items) if (best == null || (float) item[1] > (float) best[1]) best = item;
        return best == null ? null : (T) best[0];
    }
}
