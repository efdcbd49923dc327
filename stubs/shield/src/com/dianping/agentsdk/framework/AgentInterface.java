/**
 * Stand-in for Shield's AgentInterface: what the agent manager calls on every agent, following
 * its host fragment's lifecycle, and the cell the agent lays out.
 */
package com.dianping.agentsdk.framework;

import android.content.Intent;
import android.os.Bundle;

public interface AgentInterface {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    SectionCellInterface getSectionCellInterface();
}
