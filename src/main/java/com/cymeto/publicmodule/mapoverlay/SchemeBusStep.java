package com.cymeto.publicmodule.mapoverlay;

import com.amap.api.services.route.BusStep;

/**
 * A row of a bus plan: the start, a walk, a ride or the end. Built from the step it shows (null for
 * the start and end rows), taking over its ride and its walk.
 */
public class SchemeBusStep extends BusStep {
    /**
     * All four flags start false; the caller sets the one that matches the row.
     */
    private boolean isWalk;
    private boolean isBus;
    private boolean isStart;
    private boolean isEnd;

    /**
     * A null step, for the start and end rows, leaves the bus line and walk unset. setWalk here is
     * BusStep's overload taking the walk item, not the boolean flag below.
     */
    public SchemeBusStep(BusStep step) {
        if (step != null) {
            setBusLine(step.getBusLine());
            setWalk(step.getWalk());
        }
    }

    public boolean isWalk() {
        return isWalk;
    }

    public void setWalk(boolean walk) {
        isWalk = walk;
    }

    public boolean isBus() {
        return isBus;
    }

    public void setBus(boolean bus) {
        isBus = bus;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
