/*
 * Holds three public string key prefixes, each ending in a colon, shared as compile-time
 * constants.
 */
package com.dianping.shield.consts;

public class ShieldConst {
    public static final String AGENT_VISIBILITY_KEY = "agent_visibility:";
    public static final String AGENT_VISIBILITY_LIST_KEY = "agent_visibility_list:";
    public static final String SECTION_TITLE_LIST_KEY = "section_title_list:";
}
