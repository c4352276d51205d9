package com.tordevia.rechargehttpssdk.utils;

/**
 * The class loader the Hessian proxies are made with, taken from the calling thread.
 */
public class ConvertUtil {
    /**
     * A process-wide static that stays null until something assigns it.
     */
    public static ClassLoader loader;
}
