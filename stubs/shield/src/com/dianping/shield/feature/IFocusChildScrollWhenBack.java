/**
 * Stand-in for Shield's IFocusChildScrollWhenBack: a marker of the page container contract in
 * PageContainerCommonFunctionInterface; nothing here calls into it.
 */
package com.dianping.shield.feature;

public interface IFocusChildScrollWhenBack {
}
