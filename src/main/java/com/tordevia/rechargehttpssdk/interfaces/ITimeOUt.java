package com.tordevia.rechargehttpssdk.interfaces;

/**
 * A call failed: no answer in time, or an answer that could not be read.
 */
public interface ITimeOUt {
    /**
     * Called with no details, so both failure kinds look alike.
     */
    void timeOut();
}
