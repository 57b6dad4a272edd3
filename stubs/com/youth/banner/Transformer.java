// Stand-in for the youth banner carousel library, which no registry serves: a small working carousel with only the members the adapter calls.
package com.youth.banner;

/**
 * An enum here; the library's Transformer is a class of transformer class constants.
 */
public enum Transformer {
    Accordion
}
