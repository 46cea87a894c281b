/*
 * Static helpers that start an Intent aimed at ContainerActivity.class. The shorter overloads pass
 * -1 for toolbarId and null for the Serializable down to the four-argument version, which builds
 * and starts the Intent.
 */
package com.cynera.record.activity;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class ContainerActivity {

    public static void openFragment(Context context, int contentId) {
        openFragment(context, contentId, -1);
    }

    public static void openFragment(Context context, int contentId, int toolbarId) {
        openFragment(context, contentId, toolbarId, null);
    }

    public static void openFragment(Context context, int contentId, int toolbarId, Serializable o) {
        // Only the target class is set on the Intent, and no extras are added.
        Intent intent=new Intent(context, ContainerActivity.class);
        context.startActivity(intent);
    }
}
