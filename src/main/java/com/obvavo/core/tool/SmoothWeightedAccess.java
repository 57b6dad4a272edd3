/*
 * Hands out items in proportion to their weights while spreading each item's turns apart; it is
 * built once through Companion.Builder and then drawn with next. With weights a=2, b=1 and c=0,
 * the current values run a 2 b 1, so a is picked and drops to -1. They then run a 1 b 2 (b), a 3 b
 * 0 (a) and a 2 b 1 (a). That gives a, b, a, a, and c never counts toward the total.
 */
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
    // Each item's weight and current value.
    private final List<int[]> weights = new ArrayList<>();

    public synchronized T next() {
        int best = -1;
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            int[] weight = weights.get(i);
            if (weight[0] > 0) {
                total += weight[0];
                weight[1] += weight[0];
                // Ties keep the earlier item, since only a strictly larger current value replaces
                // best.
                if (best < 0 || weight[1] > weights.get(best)[1]) {
                    best = i;
                }
            }
        }
        if (best < 0) {
            return null;
        }
        weights.get(best)[1] -= total;
        return items.get(best);
    }

    public static class Companion {
        public static class Builder<T> {
            private final SmoothWeightedAccess<T> access = new SmoothWeightedAccess<>();

            public Builder<T> add(T item, int weight) {
                access.items.add(item);
                access.weights.add(new int[]{weight, 0});
                return this;
            }

            public SmoothWeightedAccess<T> build() {
                return access;
            }
        }
    }
}
