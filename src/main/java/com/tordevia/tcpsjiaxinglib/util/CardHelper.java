package com.tordevia.tcpsjiaxinglib.util;

/**
 * Card record helper of the consume reader; the reading is done inline there.
 */
public class CardHelper {
}
