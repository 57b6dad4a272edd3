/*
 * Static helpers that tolerate null input. forEach skips a null list. random gives null for a null
 * or empty list; otherwise it draws an index from 0 to size-1 with the shared RandomTool
 * generator.
 */
package com.obvavo.core.tool;

import java.util.List;

public class Enhance {
    public interface Consumer<T> {
        void accept(T t);
    }

    // Logs whatever the runnable throws.
    public static void tryCatchRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            LogTool.d(Enhance.class.getSimpleName(), "tryCatchRun caught " + throwable);
        }
    }

    public static <T> void forEach(List<T> list, Consumer<T> consumer) {
        if (list != null) {
            for (T item : list) {
                consumer.accept(item);
            }
        }
    }

    public static <T> T random(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(RandomTool.sRandom.nextInt(list.size()));
    }
}
