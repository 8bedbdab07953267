package com.squareup.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Lookup table from integer keys to values, backed by an array when the keys are dense
 * and by a map otherwise.
 */
abstract class y<T> {

    private static final float MIN_ARRAY_DENSITY = 0.75f;
    /** largest key for which the array form is always used */
    private static final int MAX_ALWAYS_ARRAY_KEY = 64;

    /** Orders entries for the values list. */
    private static final Comparator<? super Map.Entry<Integer, ?>> ORDER = new z();

    /**
     * create Map implementation
     *
     * @param input input key/value mapping
     * @param <T>   value type
     * @return Map implementation complying to input
     */
    public static <T> y<T> q(Map<Integer, T> input) {
        // Empty input gives -1, and -1 <= 64, so it takes the array form with a zero-length array.
        int maxKey = maxKeyOf(input);
        if (useArray(input.size(), maxKey))
            return a_2.b(input, maxKey);
        else
            return b.t(input);
    }

    private static boolean useArray(int inputsize, int maxKey) {
        // Any max key up to 64 uses the array. Above that, 80 keys with max 100 gives 0.8 > 0.75
        // (array), but 10 keys with max 100 gives 0.1 (map).
        return maxKey <= MAX_ALWAYS_ARRAY_KEY || ((float) inputsize) / maxKey > MIN_ARRAY_DENSITY;
    }

    private static <T> int maxKeyOf(Map<Integer, T> input) {
        int mightBeMax = -1;
        for (int key : input.keySet()) {
            if (key > mightBeMax)
                mightBeMax = key;
        }
        return mightBeMax;
    }

    /**
     * helper method to collect the input values in comparator order.
     */
    private static <T> List<T> sortedValues(Map<Integer, T> input) {
        // A TreeSet keeps one of any entries that ORDER ranks equal, so the values list can be
        // shorter than the input.
        TreeSet<Map.Entry<Integer, T>> ordered = new TreeSet<Map.Entry<Integer, T>>(ORDER);
        ordered.addAll(input.entrySet());
        final List<T> ents = new ArrayList<>();
        for (Map.Entry<Integer, T> ent : ordered)
            ents.add(ent.getValue());
        return ents;
    }

    /**
     * Built once at construction; later changes to the input never reach it.
     */
    List<T> values;

    protected y(Map<Integer, T> input) {
        this.values = sortedValues(input);
    }

    public Collection<T> values() {
        return values;
    }

    /**
     * helper method to look up the value for a key.
     *
     * @param key key to search on
     * @return null if key is not present, else the mapped value.
     */
    public abstract T get(int key);

    public abstract boolean containsKey(int key);

    static final class b<T> extends y<T> {

        Map<Integer, T> map;

        /**
         * Map form for sparse keys; lookups go straight to the input map.
         */
        public static <T> b<T> t(Map<Integer, T> input) {
            return new b<>(input);
        }

        private b(Map<Integer, T> input) {
            super(input);
            // Keeps the caller's map reference, so later changes show in get and containsKey but not in values.
            this.map = input;
        }

        @Override
        public T get(int key) {
            return map.get(key);
        }

        @Override
        public boolean containsKey(int key) {
            return map.containsKey(key);
        }
    }

    static final class a_2<T> extends y<T> {

        int maxKey = -1;
        Object[] array;

        public static <T> a_2<T> b(Map<Integer, T> input, int max) {
            return new a_2<>(input, max);
        }

        private a_2(Map<Integer, T> input, int max) {
            super(input);
            this.maxKey = max;
            // Length max + 1 so index max is valid; slot 0 stays empty because keys must be
            // positive.
            this.array = new Object[maxKey + 1];
            for (Map.Entry<Integer, T> ent : input.entrySet()) {
                Integer key = ent.getKey();
                // Zero or negative keys are rejected, but only after super has built the values
                // list.
                if (key <= 0)
                    throw new IllegalArgumentException("Input map key is negative or zero");
                array[key] = ent.getValue();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get(int key) {
            // Keys above max give null; negative keys are not checked and raise
            // ArrayIndexOutOfBoundsException.
            return key > maxKey ? null : ((T) array[key]);
        }

        @Override
        public boolean containsKey(int key) {
            // Presence means a non-null slot, so a key mapped to null reports false here.
            return key > maxKey ? false : array[key] != null;
        }
    }
}
