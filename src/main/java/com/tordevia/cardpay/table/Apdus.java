package com.tordevia.cardpay.table;

/**
 * One read command of a read set: the APDU, what its answer is (its key in the result), whether it is hex, and its step.
 */
public class Apdus {
    public String apdu;
    public String type;
    /**
     * isHex is a string flag; type is the answer's key in the result.
     */
    public String isHex;
    public String step;

    public Apdus(String apdu, String type, String isHex, String step) {
        this.apdu = apdu;
        this.type = type;
        this.isHex = isHex;
        this.step = step;
    }
}
