// Stand-in for AgentWeb's DefaultWebClient: only the option this app names, whether links may
// open other apps.
package com.just.agentweb;

/**
 * In this stub only the enum; AgentWeb's DefaultWebClient is itself a WebView client.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
