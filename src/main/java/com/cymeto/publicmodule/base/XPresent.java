package com.cymeto.publicmodule.base;

/**
 * Base presenter: keeps the view it was attached to until detachV, when the view is torn down.
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
