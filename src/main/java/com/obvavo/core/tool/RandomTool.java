/*
 * One shared Random for the app, used by Enhance.random.
 */
package com.obvavo.core.tool;

import java.util.Random;

public class RandomTool {
    public static final Random sRandom = new Random();
}
