/*
 * Serializable holder pairing a card number with a nickname, both as public mutable strings.
 */
package com.tordevia.tcpsjiaxinglib.model;

import java.io.Serializable;

public final class KeyValuePair implements Serializable {

    private static final long serialVersionUID = -7072531408122390291L;

    public String cardNo;
    public String nickname;
}
