// Stand-in for AgentWeb's PermissionInterceptor: may stop a permission request a page makes.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
