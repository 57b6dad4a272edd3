package com.obvavo.core.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooth weighted round robin: each pick adds every weight to its item's current value, takes the
 * largest and lowers it by the sum of the weights. Items without a positive weight are never
 * picked; with none left, next() gives null.
 */
public class SmoothWeightedAccess<T> {
    private final List<T> items = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private final List<Integer> currents = new ArrayList<>();

    public synchronized T next() {
        int best = -1;
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            if (weights.get(i) <= 0) {
                continue;
            }
            total += weights.get(i);
            currents.set(i, currents.get(i) + weights.get(i));
            if (best < 0 || currents.get(i) > currents.get(best)) {
                best = i;
            }
        }
        if (best < 0) {
            return null;
        }
        currents.set(best, currents.get(best) - total);
        return items.get(best);
    }

    public static class Companion {
        public static class Builder<T> {
            private final SmoothWeightedAccess<T> access = new SmoothWeightedAccess<>();

            public Builder<T> add(T item, int weight) {
                access.items.add(item);
                access.weights.add(weight);
                access.currents.add(0);
                return this;
            }

            public SmoothWeightedAccess<T> build() {
                return access;
            }
        }
    }
}
