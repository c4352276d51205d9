/*
 * Presenter contract: attachV receives the view, detachV releases it.
 */
package com.cymeto.publicmodule.base;

public interface IPresent<V> {

    void detachV();

    void attachV(V view);

}
