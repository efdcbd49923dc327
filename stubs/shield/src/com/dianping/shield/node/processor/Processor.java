/**
 * Stand-in for Shield's Processor: one step the cell manager runs over each list item while it
 * builds the page; handleData returns true to stop the steps after it.
 */
package com.dianping.shield.node.processor;

public abstract class Processor {
    public abstract boolean handleData(Object... obj);
}
