package com.tordevia.rechargehttpssdk.interfaces;

/**
 * The device has no network.
 */
public interface IWithoutInternet {
    /**
     * Takes no arguments, so every no-network case is handled alike.
     */
    void withoutInternet();
}
