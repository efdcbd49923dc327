/**
 * Stand-in for Shield's ExposeAction: the action an agent hands to callExposeAction; startExpose
 * turns on exposure counting (CellExposedInterface) for the page.
 */
package com.dianping.shield.entity;

public class ExposeAction {
    public final boolean start;

    private ExposeAction(boolean start) {
        this.start = start;
    }

    public static ExposeAction startExpose() {
        return new ExposeAction(true);
    }
}
